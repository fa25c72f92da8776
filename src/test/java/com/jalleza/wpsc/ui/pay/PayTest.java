/*
 * Drives the order list and the payment screens under Robolectric against the server from
 * WpscServer.start(), then checks both the screens and the server's stored orders and balances.
 * Most tests sign in by calling the login endpoint through the app's Http service and storing the
 * user, which skips the login screen. A flow moves from the order list to PayModeActivity and on
 * to a payment screen. Each hop is taken by next(), which waits for a started intent, checks its
 * class and builds that activity from it. Asynchronous results are awaited with TestLooper.waitFor
 * on toasts, rows or server state.
 */
package com.jalleza.wpsc.ui.pay;

import static com.jalleza.wpsc.TestLooper.toast;
import static com.jalleza.wpsc.TestLooper.waitFor;
import static com.jalleza.wpsc.TestLooper.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.http.Http;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.ui.myorder.ui.MyOrderActivity;
import com.jalleza.wpsc.ui.pay.transferpay.TransferPayActivity;
import com.jalleza.wpsc.ui.pay.wlt.WltPayActivity;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.WPSCConfig;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order (wallet, UnionPay, transfer) and the order list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends FreshApp {
    @Before
    public void server() {
        // The returned base URL is not kept, because no test here builds a URL itself.
        WpscServer.start();
    }

    private static void login(String cloudId, String pwd) {
        // The password is sent as its MD5 alongside the cloud ID. The call blocks on the first
        // emission of the login observable and stores the user as logged in, so later screens find
        // its token; a failed request throws here and fails the test.
        Map<String, String> map = new HashMap<>();
        map.put("CloudID", cloudId);
        map.put("Md5Pwd", MD5Util.ToMD5(pwd));
        UserInfoBean user = Http.getInstance().getWpscService().login(map).toBlocking().first().getData();
        WPSCConfig.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user, true);
    }

    /** Waits for the next screen the app starts and opens it. */
    private static <T extends Activity> T next(Class<T> type) {
        // Peeks until something has started, then pops exactly one intent, so the class check
        // applies to the screen just launched.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent itself, so it gets the extras the app
        // actually sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Activity lookups go through the decor view, so both overloads share one search.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Scans only attached children, so a row not yet bound or scrolled away gives null; callers
     * poll until it appears.
     */
    private static View row(RecyclerView list, String orderId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.order_number).equals(orderId)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static JsonObject unpaidMixedOrder() {
        // An unpaid order of 398.0 for the test user; tests add it to the server's orders before
        // the list loads so that the first load includes it.
        JsonObject mixed = new JsonObject();
        mixed.addProperty("OrderId", "M20170621001");
        mixed.addProperty("CloudID", "10000001");
        mixed.addProperty("Kind", "Mixed");
        mixed.addProperty("Money", 398.0);
        mixed.addProperty("Status", "未付款");
        return mixed;
    }

    private static String serverStatus(String orderId) {
        // Searches the server's own order list by OrderId; null means the server no longer holds
        // the order, which the delete test relies on.
        for (int i = 0; i < WpscServer.orders().size(); i++) {
            JsonObject o = WpscServer.orders().get(i).getAsJsonObject();
            if (o.get("OrderId").getAsString().equals(orderId)) {
                return o.get("Status").getAsString();
            }
        }
        return null;
    }

    private static PayModeActivity payMode(String orderId, String type, double price) {
        // Opens the pay-mode screen directly with the three extras the order list would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayModeActivity.class)
                .putExtra("OrderId", orderId).putExtra("OrderType", type).putExtra("Price", price);
        return Robolectric.buildActivity(PayModeActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidServiceOrderPaidFromWalletShowsPaid() {
        login("10000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView services = waitForView(orders, R.id.service_recycler);
        // The list loads asynchronously, so the test waits until the unpaid row is bound.
        waitFor(() -> row(services, "S20170601001") != null);
        View unpaid = row(services, "S20170601001");
        assertEquals("未付款", text(unpaid, R.id.order_status));
        // An order that is not unpaid shows no pay button.
        assertEquals(View.GONE, row(services, "M20170520001").findViewById(R.id.order_gopay).getVisibility());
        unpaid.findViewById(R.id.order_gopay).performClick();

        PayModeActivity mode = next(PayModeActivity.class);
        // The 50.0 price is shown with a currency sign and two decimals.
        assertEquals("¥50.00", text(mode, R.id.pay_mode_price));
        mode.findViewById(R.id.pay_wlt_view).performClick();
        mode.findViewById(R.id.pay_mode_next_btn).performClick();
        WltPayActivity wlt = next(WltPayActivity.class);
        // The balance is fetched after the screen opens, so it is awaited; paying 50.00 out of
        // 500.00 leaves 450.0 on the server, checked below.
        waitFor(() -> text(wlt, R.id.wlt_balance_tv).equals("¥500.00"));
        assertEquals("¥50.00", text(wlt, R.id.wlt_price_tv));
        ((EditText) wlt.findViewById(R.id.wlt_password_et)).setText("123456");
        wlt.findViewById(R.id.wlt_pay_tv).performClick();

        next(PaySuccessActivity.class);
        // Reaching the success screen has finished both the mode screen and the wallet screen.
        assertTrue(mode.isFinishing() && wlt.isFinishing());
        assertEquals("已付款", serverStatus("S20170601001"));
        assertEquals(450.0, WpscServer.user("10000001").get("Balance").getAsDouble(), 0.001);
        // The list that is still open refreshes after the payment, so the same row turns paid and
        // hides its pay button.
        waitFor(() -> row(services, "S20170601001") != null
                && text(row(services, "S20170601001"), R.id.order_status).equals("已付款"));
        assertEquals(View.GONE, row(services, "S20170601001").findViewById(R.id.order_gopay).getVisibility());
    }

    @Test
    public void unpaidProductOrderOffersPay() {
        login("10000001", "123456");
        WpscServer.orders().add(unpaidMixedOrder());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView products = waitForView(orders, R.id.product_recycler);
        waitFor(() -> row(products, "M20170621001") != null);
        View pay = row(products, "M20170621001").findViewById(R.id.order_gopay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals(View.GONE, row(products, "M20170520001").findViewById(R.id.order_gopay).getVisibility());
        pay.performClick();

        PayModeActivity mode = next(PayModeActivity.class);
        // The 398.0 price of the added order shows as ¥398.00.
        assertEquals("¥398.00", text(mode, R.id.pay_mode_price));
        mode.findViewById(R.id.pay_wlt_view).performClick();
        mode.findViewById(R.id.pay_mode_next_btn).performClick();
        WltPayActivity wlt = next(WltPayActivity.class);
        ((EditText) wlt.findViewById(R.id.wlt_password_et)).setText("123456");
        wlt.findViewById(R.id.wlt_pay_tv).performClick();
        next(PaySuccessActivity.class);
        assertEquals("已付款", serverStatus("M20170621001"));
    }

    @Test
    public void loginExpiredBeforePayOpensLoginOnce() throws InterruptedException {
        login("10000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView services = waitForView(orders, R.id.service_recycler);
        waitFor(() -> row(services, "S20170601001") != null);
        // Signing in elsewhere replaces the token this screen holds.
        WpscServer.user("10000001").addProperty("Token", "elsewhere");
        // This click sends the replaced token, the server rejects it, and the app opens login.
        row(services, "S20170601001").findViewById(R.id.order_gopay).performClick();

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No reload with the stale token follows, so no second login screen.
        Thread.sleep(300);
        // The sleep gives any second request time to come back; idle then runs the callbacks it
        // posted, after which no further launch may be queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(orders.isFinishing());
    }

    @Test
    public void walletRefusesEmptyOrWrongPasswordAndShortBalance() {
        login("10000001", "123456");
        WpscServer.orders().add(unpaidMixedOrder());
        // The wallet screen is opened directly with the extras pay mode would hand it.
        Intent intent = new Intent().putExtra("OrderId", "M20170621001").putExtra("OrderType", "MixedOrder").putExtra("Price", 398.0);
        WltPayActivity wlt = Robolectric.buildActivity(WltPayActivity.class, intent).setup().get();
        EditText pwd = (EditText) wlt.findViewById(R.id.wlt_password_et);

        // An empty password is refused locally, so that toast is read at once; the wrong password
        // and the short balance need the server, so their toasts are polled.
        wlt.findViewById(R.id.wlt_pay_tv).performClick();
        assertEquals("请输入登录密码", toast());
        pwd.setText("000000");
        wlt.findViewById(R.id.wlt_pay_tv).performClick();
        waitFor(() -> toast().equals("密码错误"));
        // A balance of 100.0 is below the 398.0 price, so the right password still fails on funds.
        WpscServer.user("10000001").addProperty("Balance", 100.0);
        pwd.setText("123456");
        wlt.findViewById(R.id.wlt_pay_tv).performClick();
        waitFor(() -> toast().equals("余额不足"));

        // None of the three attempts starts a screen, the order stays unpaid and the balance is
        // untouched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("未付款", serverStatus("M20170621001"));
        assertEquals(100.0, WpscServer.user("10000001").get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void unionPayAfterRegistrationLoginComesBackCancelled() {
        // No earlier login here: the CloudId and Password extras make the pay-mode screen sign in
        // on its own, so the test waits until a token is stored.
        Intent intent = new Intent().putExtra("OrderId", "S20170601001").putExtra("OrderType", "ServiceOrder")
                .putExtra("Price", 50.0).putExtra("CloudId", "10000001").putExtra("Password", "123456");
        PayModeActivity mode = Robolectric.buildActivity(PayModeActivity.class, intent).setup().get();
        waitFor(() -> !WPSCConfig.getInstance(mode).getNewLoginToken().isEmpty());
        assertEquals("10000001", WPSCConfig.getInstance(mode).getCloudId());
        mode.findViewById(R.id.pay_unionpay_view).performClick();
        assertTrue(((CheckBox) mode.findViewById(R.id.pay_unionpay_cb)).isChecked());
        // With UnionPay chosen, the next button starts the plugin screen for a result.
        mode.findViewById(R.id.pay_mode_next_btn).performClick();

        ShadowActivity shadow = shadowOf(mode);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), request.intent.getComponent().getClassName());
        // The plugin runs as a real activity. Its back control sets a result, which receiveResult
        // hands to the pay-mode screen as the system would.
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
        plugin.findViewById(R.id.uppay_back).performClick();
        shadow.receiveResult(request.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());

        // A cancelled result shows the cancel toast, whose text ends in a space, keeps the
        // pay-mode screen open and leaves the order unpaid.
        assertEquals("您已取消了本次订单的支付！ ", toast());
        assertFalse(mode.isFinishing());
        assertEquals("未付款", serverStatus("S20170601001"));
    }

    @Test
    public void transferShowsTheServersAccountAndDials() {
        login("10000001", "123456");
        PayModeActivity mode = payMode("S20170601001", "ServiceOrder", 50.0);
        mode.findViewById(R.id.pay_jh_view).performClick();
        mode.findViewById(R.id.pay_mode_next_btn).performClick();
        TransferPayActivity transfer = next(TransferPayActivity.class);
        // The bank details are fetched from the server after the screen opens; the labels contain
        // tab characters, so the expected text includes them.
        waitFor(() -> text(transfer, R.id.transferpay_bank_tv).equals("银\t\t行：中国建设银行"));
        assertEquals("卡\t\t号：6217000010001234567", text(transfer, R.id.transferpay_branchcardnum_tv));
        transfer.findViewById(R.id.transfer_pay_call_tv).performClick();
        // The call button's dial intent is read from the application's started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void deletingAnOrderRemovesItFromListAndServer() {
        login("10000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView services = waitForView(orders, R.id.service_recycler);
        waitFor(() -> row(services, "S20170401001") != null);
        // The count taken before the delete means the check below needs only a drop of one,
        // whatever else the adapter counts.
        int before = services.getAdapter().getItemCount();
        row(services, "S20170401001").findViewById(R.id.order_delete).performClick();
        // Delete goes through a confirm dialog; after confirming, the server drops the order and
        // only that row leaves the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();

        waitFor(() -> services.getAdapter().getItemCount() == before - 1);
        assertNull(serverStatus("S20170401001"));
        waitFor(() -> row(services, "S20170401001") == null);
        assertTrue(row(services, "S20170601001") != null);
    }

    @Test
    public void expiredTokenSignsOutAndOpensLogin() {
        // A stored user holding just a cloud ID and an old token counts as logged in, so each
        // request from the order screen carries a token the server rejects.
        UserInfoBean stale = new Gson().fromJson("{\"CloudID\":\"10000001\",\"Token\":\"old\"}", UserInfoBean.class);
        WPSCConfig.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(stale, true);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();

        // Both lists' requests answer 5, and each answer signs out and opens login. Both are
        // awaited: an answer left over would sign out the next test's user.
        List<String> started = new ArrayList<>();
        waitFor(() -> {
            // Each poll pops at most one intent and records it, so both launches are counted even
            // when they arrive in separate passes.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next.getComponent().getClassName());
            }
            return started.size() == 2;
        });
        assertTrue(orders.isFinishing());
        assertEquals(Arrays.asList(LoginActivity.class.getName(), LoginActivity.class.getName()), started);
        WPSCConfig config = WPSCConfig.getInstance(RuntimeEnvironment.getApplication());
        // After both rejections the stored token is empty and the login status is cleared.
        assertTrue(config.getNewLoginToken().isEmpty() && !config.getLoginStatus());
    }
}
