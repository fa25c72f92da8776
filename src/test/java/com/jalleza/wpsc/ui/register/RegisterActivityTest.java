/*
 * Drives the registration wizard end to end under Robolectric against the local WpscServer. Each
 * test builds RegisterActivity, clicks its rows, builds every screen it starts for a result from
 * the captured intent, and feeds that screen's result back with receiveResult. Helpers type into
 * views, click and then idle the main looper so posted work runs, and poll with waitFor for server
 * answers. Order matters: a step screen must finish before its result is handed back, and the
 * server must already hold a captcha before submit types it. The orders and users the server
 * records are then read back to check what the app sent.
 */
package com.jalleza.wpsc.ui.register;

import static com.jalleza.wpsc.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.Product;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.confirm.ConfirmActivity;
import com.jalleza.wpsc.ui.pay.PayModeActivity;
import com.jalleza.wpsc.ui.register.bank.BankActivity;
import com.jalleza.wpsc.ui.register.identity.IdentityActivity;
import com.jalleza.wpsc.ui.register.product.ShopProductsActivity;
import com.jalleza.wpsc.util.ACache;
import com.jalleza.wpsc.util.DeviceUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.ToastShow;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The registration wizard against the stand-in server: RegisterActivity with its identity, bank
 * and product steps, ConfirmActivity's order, and PayModeActivity opening with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends FreshApp {
    /**
     * Rebuilt before every test by open. Every helper that clicks register rows or hands results
     * back acts on this instance.
     */
    private RegisterActivity reg;

    @Before
    public void open() {
        // Started before the activity is built so the requests the activity sends while setting up
        // have something to answer them.
        WpscServer.start();
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Setup counts as done only when all four asynchronous answers have landed: an
        // eight-character cloud id, the default product text, a captcha the server has recorded
        // for this device, and the drawn captcha image. Tests rely on each of these.
        waitFor(() -> text(reg, R.id.register_clould_tv).length() == 8 && !text(reg, R.id.register_product_info_tv).isEmpty()
                && captcha() != null && img(reg).getDrawable() != null);
    }

    @Test
    public void newAccountWithoutCloudIdEndsInAnUnpaidOrder() {
        // Kept so it can be compared later with the id handed to the pay screen.
        String cloudId = text(reg, R.id.register_clould_tv);
        assertEquals("食品安全快检箱*套", text(reg, R.id.register_product_info_tv));
        type(reg, R.id.register_pwd_et, "abc123");
        type(reg, R.id.register_repwd_et, "abc123");

        // step takes the intent RegisterActivity started for a result and builds IdentityActivity
        // from it. The identity screen therefore sees exactly the bean and flags the register
        // screen sent.
        Activity identity = step(R.id.register_add_identity_view, IdentityActivity.class);
        // Both conditions are needed because the latest dialog may be a different one until the
        // picker exists with its submit button.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.pickerview_submit) != null);
        click(dialog(), R.id.pickerview_submit); // the address picker opens once the areas arrive
        assertEquals("北京市北京市东城区", text(identity, R.id.register_address_tv));
        type(identity, R.id.identity_name_et, "王小明");
        type(identity, R.id.identity_num_et, "110105199005120014");
        type(identity, R.id.identity_phonenum_et, "13912345678");
        type(identity, R.id.identity_email_et, "xm@example.com");
        click(identity, R.id.identity_sex_view);
        click(dialog(), R.id.sex_man_tv);
        click(identity, R.id.identity_birthday_view);
        // Wheel values are zero-based rows. Row 4 gives month 5 and row 11 gives day 12, and row
        // 90 gives 1990, so the year wheel starts at 1900.
        pick(90, 4, 11);
        assertEquals("1990年5月12", text(identity, R.id.resiter_birthday_tv));
        // finishStep saves, waits for the server to accept, then passes the result to
        // RegisterActivity. The two asserts after it check that the bean was merged into the
        // register screen.
        finishStep(identity);
        assertEquals("男", text(reg, R.id.register_sex_tv));
        assertEquals("1990年5月12", text(reg, R.id.resiter_birthday_tv));

        // The bank step types no holder name, yet the account row shows the name from the identity
        // step. The identity step must therefore be finished first for this assert to hold.
        finishStep(bank("工行北京分行"));
        assertEquals("王小明", text(reg, R.id.resiter_bank_account_tv));

        // Eight characters make the check control clickable. aServiceCodeWithoutRolesShowsNoRole
        // shows that seven leave it unclickable.
        type(reg, R.id.register_service_code_et, "88888888");
        click(reg, R.id.regiseter_servicecode_check_tv);
        // The role view becomes visible only after the server answers the check, so it is polled.
        waitFor(() -> reg.findViewById(R.id.role_view).getVisibility() == View.VISIBLE);
        assertEquals("王五（食安创客）", text(reg, R.id.role_info_tv2));
        // Picks the second role row. The stored order checked below then carries ServiceCode
        // R1002.
        click(reg, R.id.reigster_service_role_view2);

        // The agreement link is a plain start, not one for a result, so it is read with
        // getNextStartedActivity. Building DealActivity from that intent shows which page its web
        // view loads.
        click(reg, R.id.register_agreement_tv);
        Intent deal = shadowOf(reg).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        Activity dealScreen = Robolectric.buildActivity(DealActivity.class, deal).setup().get();
        assertTrue(shadowOf((android.webkit.WebView) dealScreen.findViewById(R.id.deal_webview)).getLastLoadedUrl().endsWith("/H5/Agreement"));

        // submit types the server's captcha, ticks the agreement and waits until ConfirmActivity
        // is started.
        Activity confirm = submit();
        waitFor(() -> !dialog().isShowing()); // the area lists come from the cache IdentityActivity filled
        click(confirm, R.id.radio_person);
        // Choosing the personal radio makes the order's Invoice field "1", which order checks on
        // the server.
        Intent pay = order(confirm, "1");

        assertEquals(cloudId, pay.getStringExtra("CloudId"));
        assertEquals("abc123", pay.getStringExtra("Password"));
        // The price travels as a double extra. The default of 0 makes a missing extra fail here.
        assertEquals(398.0, pay.getDoubleExtra("Price", 0), 0);
        // The server's stored order is checked, not only the intents: the area code comes from the
        // picker's first entry and ConvenientTime from the weekday choice made in order.
        JsonObject order = orderOnServer(pay.getStringExtra("OrderId"));
        assertEquals("R1002", order.get("ServiceCode").getAsString());
        assertEquals("110101", order.get("Area3").getAsString());
        assertEquals("仅限工作日配送", order.get("ConvenientTime").getAsString());
        // The identity reaches the server's user record for the new cloud id as well as the order.
        assertEquals("王小明", WpscServer.user(cloudId).get("Name").getAsString());
    }

    @Test
    public void existingCloudIdWithAnotherProduct() {
        // Ticking the box swaps the generated id for an input field and hides the repeat-password
        // row, as the asserts below check.
        switchCloudId();
        assertEquals(View.VISIBLE, reg.findViewById(R.id.register_clould_et).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.register_repwd_view).getVisibility());
        type(reg, R.id.register_clould_et, "10000001");
        type(reg, R.id.register_pwd_et, "123456");

        // With a cloud id, the identity step saves with only name, id number and phone filled.
        Activity identity = step(R.id.register_add_identity_view, IdentityActivity.class);
        type(identity, R.id.identity_name_et, "张三");
        type(identity, R.id.identity_num_et, "11010519491231002X");
        type(identity, R.id.identity_phonenum_et, "13800000001");
        finishStep(identity);
        finishStep(bank("建行天河支行"));
        // Editing keeps the bean in this mode's slot.
        click(reg, R.id.register_bank_info_update_view);
        // Editing is started for a result with isHaveClouldId set. Both start queues are drained
        // so later reads see only newer starts.
        Intent edit = shadowOf(reg).getNextStartedActivityForResult().intent;
        shadowOf(reg).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("isHaveClouldId", false));
        Activity bank = Robolectric.buildActivity(BankActivity.class, edit).setup().get();
        assertEquals("建行天河支行", text(bank, R.id.bank_address_et));
        type(bank, R.id.bank_address_et, "建行天河支行营业部");
        finishStep(bank);
        assertEquals("建行天河支行营业部", text(reg, R.id.register_bank_adress_tv));

        // The shop loads its classes and products from the server, so the description is polled
        // before any tap.
        Activity shop = step(R.id.register_product_view, ShopProductsActivity.class);
        waitFor(() -> !text(shop, R.id.product_desc_tv).isEmpty());
        // The right arrow moves to the next product in the current class.
        click(shop, R.id.product_right_img);
        assertEquals("农残检测仪*台", text(shop, R.id.product_desc_tv));
        pickClass(shop, 1);
        assertEquals("检测耗材", text(shop, R.id.class_check_tv));
        // The shop formats the price with a fullwidth yen sign, while RegisterActivity uses the
        // halfwidth one. The two asserts therefore use different characters.
        assertEquals("￥99.00", text(shop, R.id.product_price_tv));
        click(shop, R.id.product_confirm_btn);
        finishStep(shop);
        assertEquals("¥99.00", text(reg, R.id.register_product_price_tv));

        type(reg, R.id.register_service_code_et, "66666666");
        click(reg, R.id.regiseter_servicecode_check_tv);
        // With this code the first role checkbox ends up ticked after the server answers, without
        // any role click here.
        waitFor(() -> ((CheckBox) reg.findViewById(R.id.role_checkbox1)).isChecked());

        Activity confirm = submit();
        waitFor(() -> !dialog().isShowing());
        // The company radio reveals the company fields. The typed company name becomes the order's
        // Invoice value, which order asserts.
        click(confirm, R.id.radio_company);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.confirm_company_lay).getVisibility());
        type(confirm, R.id.confirm_company_name, "某某食品有限公司");
        Intent pay = order(confirm, "某某食品有限公司");
        assertEquals("10000001", pay.getStringExtra("CloudId"));
        assertEquals("123456", pay.getStringExtra("Password"));
        assertEquals(99.0, pay.getDoubleExtra("Price", 0), 0);
        assertEquals("R1003", orderOnServer(pay.getStringExtra("OrderId")).get("ServiceCode").getAsString());
    }

    @Test
    public void aClassWithoutProductsOffersNone() {
        // Clears the first class's product list in the server's data. The tick on the next line
        // then makes RegisterActivity reload against it.
        WpscServer.products().get(0).getAsJsonObject().add("Prodcuts", new JsonArray());
        click(reg, R.id.clould_have_cb); // the reload finds no first product to preset
        Activity shop = step(R.id.register_product_view, ShopProductsActivity.class);
        // The empty first class is still shown as the selected class once loading finishes.
        waitFor(() -> text(shop, R.id.class_check_tv).equals("检测设备"));
        pickClass(shop, 1);
        assertEquals("￥99.00", text(shop, R.id.product_price_tv));
        pickClass(shop, 0);
        // Returning to the empty class clears the price. Confirming then leaves the screen open,
        // because no product is chosen.
        assertEquals("", text(shop, R.id.product_price_tv));
        click(shop, R.id.product_confirm_btn);
        assertFalse(shop.isFinishing());
        pickClass(shop, 1);
        click(shop, R.id.product_confirm_btn);
        finishStep(shop);
        assertEquals("¥99.00", text(reg, R.id.register_product_price_tv));
        // Counts every toast shown in the test, so any error message caused by the empty class
        // would fail here.
        assertEquals(0, ShadowToast.shownToastCount()); // no "加载失败"
    }

    @Test
    public void productsLeftOrTappedBeforeTheirAnswerDoNoHarm() {
        // A bare bean is enough for the shop screen, and the same intent serves both instances.
        Intent intent = new Intent().putExtra("RegisterBean", new RegisterDateBean());
        Activity shop;
        synchronized (WpscServer.class) { // the server answers once both screens have asked
            // The first screen is created and destroyed while the server is held. Its answer
            // therefore arrives only after it is gone, and must not touch the destroyed screen.
            Robolectric.buildActivity(ShopProductsActivity.class, intent).setup().destroy();
            shop = Robolectric.buildActivity(ShopProductsActivity.class, intent).setup().get();
            // The arrow tap comes before any product has loaded. It must not crash or change which
            // product shows afterwards.
            click(shop, R.id.product_right_img);
        }
        // Polled once the lock is released and the server can answer.
        waitFor(() -> !text(shop, R.id.product_desc_tv).isEmpty());
        assertEquals("食品安全快检箱*套", text(shop, R.id.product_desc_tv));
        assertEquals(0, ShadowToast.shownToastCount()); // the closed screen's answer shows no "加载失败"
    }

    @Test
    public void nextStopsAtEachCheckAndTheServerRefusesAWrongCaptcha() {
        // Ticks the box so the cloud id field is the first thing next checks.
        switchCloudId();
        type(reg, R.id.register_clould_et, ""); // a logged-in user finds the id filled in
        next("请输入云码。");
        type(reg, R.id.register_clould_et, "1234");
        // A four-character id is refused, whereas the valid ids used elsewhere have eight
        // characters.
        next("请输入正确的云码。");
        // Unticks again so the remaining checks run in the no-cloud-id mode, where the repeat
        // password is required.
        switchCloudId();
        next("请输入密码。");
        type(reg, R.id.register_pwd_et, "abc123");
        next("请再次输入密码。");
        type(reg, R.id.register_repwd_et, "abc124");
        next("两次密码输入不一致。");
        type(reg, R.id.register_repwd_et, "abc123");
        next("请添加身份信息。");
        // From here each step is answered by returnTo with a ready bean instead of building its
        // screen, so no server round trip is needed.
        RegisterDateBean bean = new RegisterDateBean();
        bean.setName("王小明");
        bean.setIndentityCardNum("110105199005120014");
        bean.setMobileNum("13912345678");
        bean.setSex("男");
        bean.setBirthday("1990年5月12");
        bean.setE_mai("xm@example.com");
        bean.setAddress("北京市北京市东城区");
        // The same bean object is returned each time with more fields set. Every later check
        // therefore sees all earlier steps filled.
        returnTo(R.id.register_add_identity_view, bean, false);
        next("请添加银行信息。");
        bean.setBankAddress("工行北京分行");
        bean.setBankCardnum("6222020200112233445");
        returnTo(R.id.register_add_bankinfo_view, bean, false);
        next("请输入服务码。");
        type(reg, R.id.register_service_code_et, "88888888");
        next("请选购商品。");
        Product product = new Product();
        product.setProductID("P001");
        product.setProductName("食品安全快检箱");
        bean.setProduct(product);
        returnTo(R.id.register_product_view, bean, false);
        next("请输入图片验证码。");
        // Any non-empty captcha passes the local checks. The wrong value is caught only by the
        // server below.
        type(reg, R.id.register_validate_et, "????");
        next("请阅读并同意注册协议。");
        // None of the refused checks started another screen.
        assertNull(shadowOf(reg).getNextStartedActivity());

        click(reg, R.id.regiseter_agreement_cb);
        // Clearing the image lets the wait below see a fresh captcha image loaded after the
        // refusal.
        img(reg).setImageDrawable(null);
        click(reg, R.id.register_next_tv);
        // The refusal shows the server's message, redraws the image and leaves a captcha on
        // record.
        waitFor(() -> "图片验证码错误".equals(toast()) && img(reg).getDrawable() != null && captcha() != null);
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void aServiceCodeWithoutRolesShowsNoRole() {
        type(reg, R.id.register_service_code_et, "1234567");
        // Fewer than eight characters keep the check control unclickable.
        assertFalse(reg.findViewById(R.id.regiseter_servicecode_check_tv).isClickable());
        type(reg, R.id.register_service_code_et, "12345678");
        click(reg, R.id.regiseter_servicecode_check_tv);
        // This code has no roles on the server, so the no-role text shows and the role list stays
        // hidden.
        waitFor(() -> reg.findViewById(R.id.no_role_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reg.findViewById(R.id.role_view).getVisibility());
    }

    @Test
    public void identityNeedsBirthdaySexEmailAndAddressOnlyWithoutCloudId() {
        // The same three fields are tried in both modes. Without a cloud id, saving stops at the
        // birthday check; with one, it finishes and returns the bean.
        for (boolean haveId : new boolean[]{false, true}) {
            Intent intent = new Intent().putExtra("RegisterBean", new RegisterDateBean()).putExtra("isHaveClouldId", haveId);
            Activity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
            type(identity, R.id.identity_name_et, "张三");
            type(identity, R.id.identity_num_et, "11010519491231002X");
            type(identity, R.id.identity_phonenum_et, "13800000001");
            click(identity, R.id.toolbar_right_tv);
            if (!haveId) {
                assertEquals("请选择出生年月日", toast());
                assertFalse(identity.isFinishing());
            } else {
                // Saving waits for the server, so finishing is polled.
                waitFor(identity::isFinishing);
                RegisterDateBean back = (RegisterDateBean) shadowOf(identity).getResultIntent().getSerializableExtra("RegisterBean");
                assertEquals("张三", back.getName());
            }
        }
        // Editing again: the picker is built from the birthday text the picker wrote.
        RegisterDateBean bean = new RegisterDateBean();
        bean.setBirthday("1990年5月12");
        Intent intent = new Intent().putExtra("RegisterBean", bean).putExtra("isCompile", true);
        // Waits for the area list cached under "address" before building the screen in edit mode.
        waitFor(() -> ACache.get(RuntimeEnvironment.getApplication()).getAsObject("address") != null);
        Activity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        click(identity, R.id.identity_birthday_view);
        // These are the rows pick(90, 4, 11) used to produce this birthday text, so parsing the
        // text restores the same wheel positions.
        assertEquals(90, wheel(0).getValue());
        assertEquals(4, wheel(1).getValue());
        assertEquals(11, wheel(2).getValue());
    }

    // ----- helpers

    /** Ticks or unticks "have a cloud id" and waits for the default product that the switch reloads. */
    private void switchCloudId() {
        ((TextView) reg.findViewById(R.id.register_product_info_tv)).setText("");
        // The product text was emptied first, so the wait below sees the reloaded default rather
        // than the old one.
        click(reg, R.id.clould_have_cb);
        waitFor(() -> !text(reg, R.id.register_product_info_tv).isEmpty());
    }

    /** Clicks a row of RegisterActivity and builds the screen it starts for a result. */
    private <T extends Activity> Activity step(int row, Class<T> screen) {
        click(reg, row);
        // Robolectric records a for-result start in both queues. Draining the plain queue too
        // keeps later getNextStartedActivity calls from returning this step.
        ShadowActivity.IntentForResult started = shadowOf(reg).getNextStartedActivityForResult();
        shadowOf(reg).getNextStartedActivity();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The screen is built from the captured intent, so it receives whatever extras
        // RegisterActivity put in.
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Opens the product screen's class list and taps a class. */
    private static void pickClass(Activity shop, int row) {
        // Opens the class list before the list's rows are looked up.
        click(shop, R.id.class_check_view);
        RecyclerView classes = (RecyclerView) shop.findViewById(R.id.product_class_rv);
        // Measuring and laying out by hand gives the list child views, so getChildAt(row) finds a
        // row to click.
        classes.measure(0, 0);
        classes.layout(0, 0, 480, 400);
        classes.getChildAt(row).performClick();
    }

    /** Saves a step (toolbar or its own button), waits for the server's yes and hands the result back. */
    private void finishStep(Activity screen) {
        // Some screens already finish from their own button. Save is clicked only when the screen
        // is still open.
        if (!screen.isFinishing()) {
            click(screen, R.id.toolbar_right_tv);
        }
        waitFor(screen::isFinishing);
        // The screen's own starting intent is passed so RegisterActivity can match the result to
        // the request it made.
        shadowOf(reg).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private Activity bank(String branch) {
        // Fills only the branch and card number; the account holder comes from the identity step.
        Activity bank = step(R.id.register_add_bankinfo_view, BankActivity.class);
        type(bank, R.id.bank_address_et, branch);
        type(bank, R.id.bank_num_et, "6222020200112233445");
        return bank;
    }

    private void returnTo(int row, RegisterDateBean bean, boolean haveId) {
        // Answers the request the row started with RESULT_OK and the given bean, as the step
        // screen would, without building that screen.
        click(reg, row);
        Intent request = shadowOf(reg).getNextStartedActivityForResult().intent;
        shadowOf(reg).getNextStartedActivity();
        shadowOf(reg).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("RegisterBean", bean).putExtra("isHaveClouldId", haveId));
    }

    /** Types the captcha the server drew, agrees and goes on to ConfirmActivity. */
    private Activity submit() {
        // The captcha is read from the server's record, which open waited for.
        type(reg, R.id.register_validate_et, captcha());
        click(reg, R.id.regiseter_agreement_cb);
        click(reg, R.id.register_next_tv);
        // RegisterActivity moves on only after the server accepts the captcha, so the start is
        // polled.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent intent = shadowOf(reg).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmActivity.class, intent).setup().get();
    }

    /** Fills the shipping form, orders, and returns the PayModeActivity intent. */
    private Intent order(Activity confirm, String invoice) {
        type(confirm, R.id.confirm_address_name, "王小明");
        click(confirm, R.id.confirm_address_area_lay);
        click(dialog(), R.id.pickerview_submit);
        assertEquals("北京市北京市东城区", text(confirm, R.id.confirm_address_area));
        type(confirm, R.id.confirm_address_detail, "东长安街1号");
        type(confirm, R.id.confirm_address_tel, "13912345678");
        // A five-digit post code is refused first to cover that check; the six-digit one below
        // passes.
        type(confirm, R.id.confirm_post_code, "10001");
        click(confirm, R.id.confirm_next);
        assertEquals("请输入正确的邮政编码。", toast());
        type(confirm, R.id.confirm_post_code, "100010");
        click(confirm, R.id.confirm_sendtime_lay);
        // Chooses the weekday delivery option, which newAccountWithoutCloudIdEndsInAnUnpaidOrder
        // later finds in ConvenientTime.
        click(dialog(), R.id.collect_weekday_tv);
        click(confirm, R.id.confirm_next);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("MixedOrder", pay.getStringExtra("OrderType"));
        // Placing the order finishes both the confirm and the register screens.
        assertTrue(confirm.isFinishing() && reg.isFinishing());
        assertEquals(invoice, orderOnServer(pay.getStringExtra("OrderId")).get("Invoice").getAsString());
        return pay;
    }

    private static JsonObject orderOnServer(String orderId) {
        // Scans the server's orders for the id. Any order found must still be unpaid, and a
        // missing one fails the test.
        for (int i = 0; i < WpscServer.orders().size(); i++) {
            JsonObject o = WpscServer.orders().get(i).getAsJsonObject();
            if (o.get("OrderId").getAsString().equals(orderId)) {
                assertEquals("未付款", o.get("Status").getAsString());
                return o;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    private void next(String message) {
        // Clicks next and expects it to stop with exactly this toast.
        click(reg, R.id.register_next_tv);
        assertEquals(message, toast());
    }

    /** The code the server drew for this device's captcha, or null before it is drawn. */
    private static String captcha() {
        // The server keys captchas by the MD5 of the device info, so the same key is computed
        // here.
        String id = MD5Util.ToMD5(DeviceUtil.getDeviceInfo(RuntimeEnvironment.getApplication()));
        return WpscServer.captchas().has(id) ? WpscServer.captchas().get(id).getAsString() : null;
    }

    /** Turns the picker's wheels to the given rows and confirms. */
    private static void pick(int... rows) {
        for (int i = 0; i < rows.length; i++) {
            // Each index sets the wheel of the same position, so pick needs one value per wheel,
            // at most three.
            wheel(i).setValue(rows[i]);
        }
        click(dialog(), R.id.pickerview_submit);
    }

    private static NumberPicker wheel(int i) {
        // Maps a wheel index 0 to 2 onto the picker's three wheel ids.
        int[] ids = {R.id.pickerview_wheel1, R.id.pickerview_wheel2, R.id.pickerview_wheel3};
        return (NumberPicker) dialog().findViewById(ids[i]);
    }

    private static Dialog dialog() {
        // The most recently created dialog, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the app's toast (ToastShow's own view). */
    private static String toast() {
        return toastInfo().getText().toString();
    }

    private static TextView toastInfo() {
        // ToastShow keeps its last toast in a static field, and the text is read from that toast's
        // custom view.
        return (TextView) ToastShow.toast.getView().findViewById(R.id.toast_info);
    }

    private static void clearToast() {
        // Before any toast exists there is nothing to clear. Otherwise the text is emptied so
        // toast() never reads a message left by an earlier step.
        if (ToastShow.toast != null) {
            toastInfo().setText("");
        }
    }

    private static ImageView img(Activity a) {
        return (ImageView) a.findViewById(R.id.register_validate_img);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        // Clears the toast first so that an assert after this click sees only what the click
        // itself showed.
        clearToast();
        a.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as showing dialogs or finishing,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog d, int id) {
        // Unlike the activity click, this one keeps the current toast text.
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
