/*
 * Drives the account screens under Robolectric against the HTTP server that WpscServer.start()
 * brings up, checking both what the screens show and what the server then holds. Each test builds
 * activities, types into fields, clicks views, then polls with TestLooper.waitFor until an
 * asynchronous answer shows up as a toast, a finishing activity or changed server state. Launched
 * screens are read from the application's started-activity queue by next(), one pop per launch, in
 * click order. Scanning is fed by encoding a QR code into a temporary PNG whose path goes in the
 * zxing.frame system property, which tearDown clears.
 */
package com.jalleza.wpsc.ui.login;

import static com.jalleza.wpsc.TestLooper.toast;
import static com.jalleza.wpsc.TestLooper.waitFor;
import static com.jalleza.wpsc.TestLooper.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.PushWebActivity;
import com.jalleza.wpsc.ui.login.change.ChangeActivity;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.ui.login.scan.McaptureActivity;
import com.jalleza.wpsc.ui.login.scan.ScanLoginActivity;
import com.jalleza.wpsc.ui.notice.NoticeActivity;
import com.jalleza.wpsc.ui.user.UserActivity;
import com.jalleza.wpsc.ui.user.feedback.FeedBackActivity;
import com.jalleza.wpsc.util.WPSCConfig;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screens against the stand-in server: login, user centre, password, feedback,
 * notices, QR login and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends FreshApp {
    /**
     * Base URL from WpscServer.start(); tests prepend it to paths such as /H5/Ad and /Web/QRLogin.
     */
    private String server;

    @Before
    public void setUp() {
        server = WpscServer.start();
    }

    @After
    public void tearDown() {
        // Clears the frame path that scan() set, so it does not carry into the next test in the
        // same JVM.
        System.clearProperty("zxing.frame");
    }

    @Test
    public void loginShowsUserCentre() {
        // login() only clicks the button and the login completes asynchronously, so the test polls
        // isFinishing before opening the user centre, which reads the stored login.
        waitFor(login("10000001", "123456")::isFinishing);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("10000001", text(user, R.id.user_clouldid_tv));
        assertEquals("张三", text(user, R.id.user_name_tv));
        // Each click starts one activity, and next() pops it from the queue, so these three checks
        // consume the launches in click order.
        user.findViewById(R.id.user_update_pwd_tv).performClick();
        assertEquals(ChangeActivity.class.getName(), next().getComponent().getClassName());
        user.findViewById(R.id.user_feedback_view).performClick();
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
        user.findViewById(R.id.user_service_view).performClick();
        assertEquals("tel:4000000000", next().getDataString());

        // Logout goes through a confirm dialog; only its confirm view finishes the screen and
        // clears the stored login status.
        user.findViewById(R.id.user_logout_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        assertTrue(user.isFinishing());
        assertFalse(WPSCConfig.getInstance(user).getLoginStatus());
    }

    @Test
    public void loginChecksEachField() {
        // An empty ID is refused before any request, so the toast is read at once without waiting.
        LoginActivity login = login("", "123456");
        assertEquals("请输入云码。", toast());
        // Seven digits where a valid ID has eight, so this hits the length rule; fields are
        // validated in order, so each step fixes the field that failed before.
        type(login, R.id.login_clouldid_et, "1000001");
        login.findViewById(R.id.login_tv).performClick();
        assertEquals("请输入正确的云码。", toast());
        type(login, R.id.login_clouldid_et, "10000001");
        type(login, R.id.login_pwd_et, "");
        login.findViewById(R.id.login_tv).performClick();
        assertEquals("请输入密码。", toast());
        // Both fields now pass the local checks, so this click reaches the server and the refusal
        // arrives later, which is why the toast is polled.
        type(login, R.id.login_pwd_et, "654321");
        login.findViewById(R.id.login_tv).performClick();
        waitFor(() -> "云码或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(WPSCConfig.getInstance(login).getLoginStatus());
    }

    @Test
    public void changePasswordThenLoginWithIt() {
        waitFor(login("10000002", "654321")::isFinishing);
        // The new password goes into both the new and the repeat field, so only the old password
        // decides the outcome.
        ChangeActivity change = changePassword("654321", "abc1234");
        waitFor(change::isFinishing);
        assertEquals("修改成功。", toast());
        // Reads the server's stored Pwd directly, to prove the change reached it and not only that
        // the screen closed.
        assertEquals("abc1234", WpscServer.user("10000002").get("Pwd").getAsString());
        // No URL that a log keeps, and nothing the device stores, holds the password in clear.
        assertFalse(WpscServer.requests().toString().contains("abc1234"));
        assertFalse(WPSCConfig.getInstance(change).getSharePreferences().getAll().toString().contains("abc1234"));
        waitFor(login("10000002", "abc1234")::isFinishing);
    }

    @Test
    public void wrongOldPasswordIsNamed() {
        waitFor(login("10000002", "654321")::isFinishing);
        // The old password is wrong, so the server refuses and the screen must stay open.
        ChangeActivity change = changePassword("000000", "abc1234");
        waitFor(() -> "请输入正确的原密码。".equals(toast()));
        assertFalse(change.isFinishing());
        // After the refusal the old-password field holds focus and the server's password is
        // unchanged.
        assertTrue(change.findViewById(R.id.change_old_pwd).hasFocus());
        assertEquals("654321", WpscServer.user("10000002").get("Pwd").getAsString());
    }

    @Test
    public void feedbackReachesServer() {
        waitFor(login("10000001", "123456")::isFinishing);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedback, R.id.feedback_info_tv, "希望增加夜间模式");
        feedback.findViewById(R.id.feedback_submit_tv).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈！", toast());
        // Takes the last held feedback entry as the one just submitted.
        JsonObject held = WpscServer.feedback().get(WpscServer.feedback().size() - 1).getAsJsonObject();
        assertEquals("10000001", held.get("CloudID").getAsString());
        assertEquals("希望增加夜间模式", held.get("Backcontent").getAsString());
    }

    @Test
    public void noticesPageAndExpand() {
        // Twenty-two notices are added to those the server already holds. The first page shows 20
        // rows, and loading the next page brings the count to 25, so three notices were there
        // before these.
        for (int i = 0; i < 22; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("Title", "公告" + i);
            n.addProperty("PubDate", "2017-05-01 08:00:00");
            WpscServer.notices().add(n);
        }
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = waitForView(notices, R.id.notice_recycler);
        waitFor(() -> rows(list) == 20);
        // Scrolling far past the list height reaches the bottom, which triggers the next page
        // load.
        list.scrollBy(0, 100000);
        waitFor(() -> rows(list) == 25);

        list.scrollToPosition(0);
        // Rows are laid out only after the scroll settles, so the test waits until position 0 has
        // a view before casting it.
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        ViewGroup first = (ViewGroup) list.getLayoutManager().findViewByPosition(0);
        // The first row is a notice the server already held, not one of the 22 added above.
        assertEquals("关于开展夏季食品安全周活动的通知", ((TextView) first.findViewById(R.id.notice_title_tv)).getText().toString());
        assertEquals("2017-06-18", ((TextView) first.findViewById(R.id.notice_time_tv)).getText().toString());
        assertEquals("6月20日至26日开展夏季食品安全周活动。", ((TextView) first.findViewById(R.id.notice_detail_tv)).getText().toString());
        // The title toggles the expandable layout: the first click grows its height above zero and
        // the second brings it back to zero, each polled because the change can span several
        // frames.
        first.findViewById(R.id.notice_title_view).performClick();
        waitFor(() -> first.findViewById(R.id.notidce_expandablelayout).getHeight() > 0);
        first.findViewById(R.id.notice_title_view).performClick();
        waitFor(() -> first.findViewById(R.id.notidce_expandablelayout).getHeight() == 0);
    }

    @Test
    public void scanWebsiteQrAndConfirmLogin() throws Exception {
        waitFor(login("10000001", "123456")::isFinishing);
        // Asks the server for a fresh QR login, as the website would, and keeps its Guid so the
        // test can check what the app sends back.
        JsonObject qr = websiteQr();
        String guid = qr.get("Guid").getAsString();
        McaptureActivity scanner = scan(qr.get("Url").getAsString());
        // Decoding happens after setup, so the test waits until the scanner has started the next
        // screen.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent confirm = next();
        // The confirm screen receives the guid, not the scanned URL, in its result_string extra.
        assertEquals(guid, confirm.getStringExtra("result_string"));
        assertTrue(scanner.isFinishing());

        // The started intent is fed into a real ScanLoginActivity so that its extras arrive
        // exactly as the app sent them.
        ScanLoginActivity scanLogin = Robolectric.buildActivity(ScanLoginActivity.class, confirm).setup().get();
        scanLogin.findViewById(R.id.confirm_login_tv).performClick();
        waitFor(() -> "扫码登录成功！".equals(toast()));
        // The server keys the QR login by guid and marks it signed in under the scanning user's
        // cloud ID.
        JsonObject held = WpscServer.qrLogins().getAsJsonObject(guid);
        assertTrue(held.get("SignedIn").getAsBoolean());
        assertEquals("10000001", held.get("CloudID").getAsString());
    }

    @Test
    public void scannerRefusesExpiredAndForeignCodes() throws Exception {
        waitFor(login("10000001", "123456")::isFinishing);
        JsonObject qr = websiteQr();
        // Sets Expires to 0 on the server's record for this guid, which the asserted toast shows
        // is refused as expired.
        WpscServer.qrLogins().getAsJsonObject(qr.get("Guid").getAsString()).addProperty("Expires", 0);
        McaptureActivity expired = scan(qr.get("Url").getAsString());
        waitFor(expired::isFinishing);
        waitFor(() -> "维码已过期，请刷新网站上的维码。".equals(toast()));
        assertNull(shadowOf(expired).peekNextStartedActivity());

        // A server URL on another path is a readable QR code but not a login code; it is refused
        // synchronously, so isFinishing and the toast are checked without waiting.
        McaptureActivity foreign = scan(server + "/H5/Share?id=V1");
        assertTrue(foreign.isFinishing());
        assertEquals("请扫描微屏数乘登录维码", toast());
        // Neither refused scan starts the confirm screen.
        assertNull(shadowOf(foreign).peekNextStartedActivity());
    }

    @Test
    public void pushMessageShowsDialogAndNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The login screen is paused and stopped, so an activity exists but none is in the
        // foreground when the push arrives.
        LoginActivity front = Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().get();
        // The app sits in the background with its task alive: the task list still names only
        // the app's own task, and its process has left the foreground.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = front.getComponentName();
        shadowOf(am).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // IMPORTANCE_CACHED is a background importance, so any foreground check on this process
        // fails.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        String url = server + "/H5/Ad";
        // The broadcast is restricted to the app's package and carries the push payload as a JSON
        // string with title, content and url.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT,
                        "{\"title\":\"夏季活动\",\"content\":\"本周六开展活动\",\"url\":\"" + url + "\"}"));
        // Runs the main looper for 10 ms so that the work queued by the broadcast has run before
        // the asserts.
        idle();

        // The first posted notification carries the push title, and its content intent keeps the
        // pushed URL, so tapping it leads to the same page as the dialog.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("夏季活动", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(url, shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("url"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog joins title and content with a newline.
        assertEquals("夏季活动\n本周六开展活动", ((TextView) dialog.findViewById(R.id.confirm_dialoginfo_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_tv).performClick();
        // The page is started from the stopped login screen, so it is read from that activity's
        // shadow rather than the application's.
        Intent page = shadowOf(front).getNextStartedActivity();
        assertEquals(PushWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("夏季活动", page.getStringExtra("title"));
    }

    @Test
    public void pushPageLoadsAndShares() {
        String url = server + "/H5/Ad";
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "夏季活动");
        PushWebActivity page = Robolectric.buildActivity(PushWebActivity.class, intent).setup().get();
        ViewGroup x5 = (ViewGroup) page.findViewById(R.id.wv_tech_content);
        // The container's first child is taken to be a WebView, and its shadow records the last
        // URL it was asked to load.
        assertEquals(url, shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl());

        // With the share target package absent, choosing it reports that the package is missing.
        page.findViewById(R.id.toolbar_right_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        assertEquals("您还没有安装微信。", toast());

        // Registering com.tencent.mm with the shadow package manager lets the second attempt go on
        // to the send intent.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(wechat);
        page.findViewById(R.id.toolbar_right_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        Intent sent = next();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(url));
        // The success toast comes after the send, so it is polled.
        waitFor(() -> "分享成功！".equals(toast()));
    }

    /**
     * Builds a fresh login screen, fills both fields and clicks, returning without waiting;
     * callers either wait for finishing or read a toast.
     */
    private LoginActivity login(String cloudId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_clouldid_et, cloudId);
        type(login, R.id.login_pwd_et, password);
        login.findViewById(R.id.login_tv).performClick();
        return login;
    }

    /**
     * Fills in the old password and the same new password twice, clicks confirm and returns before
     * the server answers.
     */
    private ChangeActivity changePassword(String old, String fresh) {
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        type(change, R.id.change_old_pwd, old);
        type(change, R.id.change_new_pwd, fresh);
        type(change, R.id.change_renew_pwd, fresh);
        change.findViewById(R.id.change_confirm).performClick();
        return change;
    }

    /** What the website shows: a fresh guid and the login URL its QR code carries. */
    private JsonObject websiteQr() throws Exception {
        // Reads the /Web/QRLogin response as UTF-8 JSON and returns its Data object;
        // try-with-resources closes the stream.
        try (InputStreamReader in = new InputStreamReader(new URL(server + "/Web/QRLogin").openStream(), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Data");
            assertTrue(data.get("Url").getAsString().startsWith("http:"));
            return data;
        }
    }

    /** Points the camera at a QR code of text and opens the scanner. */
    private McaptureActivity scan(String text) throws Exception {
        // Encodes the text into a 300 by 300 QR matrix and paints it pixel by pixel, with set bits
        // black (0) and clear bits white (0xFFFFFF).
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The PNG is deleted on JVM exit. Its path is published before the scanner is built,
        // because setup starts the scan.
        File frame = File.createTempFile("frame", ".png");
        frame.deleteOnExit();
        ImageIO.write(img, "png", frame);
        System.setProperty("zxing.frame", frame.getPath());
        McaptureActivity scanner = Robolectric.buildActivity(McaptureActivity.class).setup().get();
        // A short looper pass lets the scanner handle the frame before the caller checks the
        // outcome.
        idle();
        return scanner;
    }

    private static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Counts only data rows by going through the header/footer wrapper to its inner adapter,
        // and returns 0 while no adapter is set, so waitFor can poll before the first load.
        return adapter == null ? 0 : ((com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) adapter)
                .getInnerAdapter().getItemCount();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // Pops the next activity the application started, or null if none is queued; every call
        // consumes one entry.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        // Advances the paused main looper by 10 ms and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

}
