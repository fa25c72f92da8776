/*
 * Drives the app's first screens in Robolectric against WpscServer: the splash countdown, the
 * first-run intro and the ad, the main screen's toolbar and back-twice exit, home list paging and
 * pull-to-refresh, the board's map markers and apply button, and the version-update dialog and its
 * failed download. FreshApp's @Before clears the statics before this class's setUp starts the
 * server. Started screens are read one at a time from the application shadow's queue through next.
 * The later helper moves the main looper's clock for timed steps, while waitFor only runs due work
 * and polls for answers from server threads. Server state is set through WpscServer before an
 * activity is built, because the activity queries it on start.
 */
package com.jalleza.wpsc.ui;

import static com.jalleza.wpsc.TestLooper.toast;
import static com.jalleza.wpsc.TestLooper.waitFor;
import static com.jalleza.wpsc.TestLooper.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.ui.login.scan.McaptureActivity;
import com.jalleza.wpsc.ui.main.MainActivity;
import com.jalleza.wpsc.ui.notice.NoticeActivity;
import com.jalleza.wpsc.ui.register.RegisterActivity;
import com.jalleza.wpsc.ui.splash.SplashActivity;
import com.jalleza.wpsc.ui.user.UserActivity;
import com.jalleza.wpsc.ui.video.activity.VideoListActivity;
import com.jalleza.wpsc.util.ACache;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.WPSCConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start against the stand-in server: splash and intro, the main screen's toolbar and tabs, the
 * home list, the board and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends FreshApp {
    /**
     * Base address from WpscServer.start, used to check the URL the ad opens.
     */
    private String server;
    private Application app;

    @Before
    public void setUp() {
        server = WpscServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void splashCountsDownToMainWithHomeList() {
        // Skips the intro so the splash shows the ad and its countdown.
        notFirstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 1.6 s of looper time the label reads 3s; 3 s more (4.6 s in all) ends the splash.
        later(1600);
        assertEquals("3s", text(splash, R.id.splash_time_tv));
        later(3000);
        assertTrue(splash.isFinishing());
        // next removes the intent from the queue, so later checks see only newer starts.
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = waitForView(activity, R.id.home_recycler);
        // Waits for both the first rows and the version check's toast.
        waitFor(() -> list.getChildCount() > 0 && "已是最新版本！".equals(toast()));
        // The first page holds 5 items.
        assertEquals(5, items(list));
        View row = list.getChildAt(0);
        assertEquals("朝阳区食品安全宣传", ((TextView) row.findViewById(R.id.wp_name_tv)).getText().toString());
        // The area list is cached for the register wizard.
        waitFor(() -> ACache.get(app).getAsObject("address_option3") != null);
        // The cached area list holds 11 top-level entries.
        assertEquals(11, ((List<?>) ACache.get(app).getAsObject("address")).size());

        // A row tap opens VideoListActivity with the row's WPBean as the wpBean extra.
        row.findViewById(R.id.home_item_line).performClick();
        Intent open = next();
        assertEquals(VideoListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("朝阳区食品安全宣传", ((WPBean) open.getSerializableExtra("wpBean")).getName());
        // Scrolling to the end of a full page loads the next, shorter one.
        list.scrollBy(0, 5000);
        // The second page adds 2 items, 5 + 2 = 7.
        waitFor(() -> items(list) == 7);
    }

    @Test
    public void homePullDuringALaterPageClosesAndANewViewShowsTheItemsHeld() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = waitForView(main, R.id.home_recycler);
        waitFor(() -> list.getChildCount() > 0);
        in.srain.cube.views.ptr.PtrFrameLayout ptr = waitForView(main, R.id.home_refresh_layout);
        // Back at the top while the next page loads, a pull-down is ignored and its header closes.
        list.scrollBy(0, 5000);
        list.scrollBy(0, -5000);
        pullAndHold(ptr);
        // The pull shows the header while the page is still loading.
        assertTrue(ptr.isRefreshing());
        waitFor(() -> items(list) == 7);
        later(600);
        // Once the page has arrived and 600 ms have passed, the header has closed.
        assertFalse(ptr.isRefreshing());

        // The page's view made again, as a pager does, shows every item held.
        String top = ((TextView) list.getChildAt(0).findViewById(R.id.wp_name_tv)).getText().toString();
        android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
        android.support.v4.app.Fragment home = fm.findFragmentById(R.id.container);
        // Detach and attach destroy and rebuild the fragment's view while keeping the fragment
        // itself; commitNow applies each step at once.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        RecyclerView again = waitForView(main, R.id.home_recycler);
        waitFor(() -> again.getChildCount() > 0);
        // The rebuilt view shows all 7 items, not just the first page, and keeps the same first
        // row.
        assertEquals(7, items(again));
        assertEquals(top, ((TextView) again.getChildAt(0).findViewById(R.id.wp_name_tv)).getText().toString());
    }

    /**
     * A finger drawn 300 px down from the top of the view and held there (a release starts the
     * header's scroll, which runs on a clock that idling does not move).
     */
    private static void pullAndHold(View view) {
        // Down at (10, 10), then six moves at y = 60, 110 … 310, which ends 300 px below the
        // start; no up is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 310; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
    }

    @Test
    public void firstRunShowsIntroThenMain() {
        // Without notFirstRun the app is on its first run, so the intro pager shows instead of the
        // ad image.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later(1600);
        ViewPager pager = (ViewPager) splash.findViewById(R.id.welcome_image_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.welcom_img).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // The first-run flag is already cleared while the intro shows.
        assertFalse(WPSCConfig.getInstance(app).getIsFirst());
        // Index 2 is the last of the 3 pages: the indicator hides, but nothing starts until the
        // button is tapped.
        pager.setCurrentItem(2);
        later(500);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_indicator).getVisibility());
        assertNull(next());
        View pageThree = pager.getChildAt(pager.getChildCount() - 1);
        TextView go = pageThree.findViewById(R.id.experience_btn);
        assertTrue(go.isShown());
        go.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adTapOpensItsPageAndStopsTheCountdown() {
        notFirstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later(1600);
        View ad = splash.findViewById(R.id.welcom_img);
        // A tap does nothing until the ad's page has arrived.
        waitFor(() -> {
            ad.performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent page = next();
        assertEquals(PushWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server + "/H5/Ad", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("isSplash", false));
        assertTrue(splash.isFinishing());
        // By now the countdown would have ended, yet nothing else starts: the ad tap stopped it.
        later(5000);
        assertNull(next());
    }

    @Test
    public void toolbarOpensLoginUntilLoggedInAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, both toolbar icons open login; the message text opens notices either
        // way.
        main.findViewById(R.id.toolbar_left_img).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.toolbar_right_img).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.toolbar_message_tv).performClick();
        assertEquals(NoticeActivity.class.getName(), next().getComponent().getClassName());

        // Logging in and granting the camera permission change the targets: the right icon opens
        // the user screen, the left one the scanner.
        WPSCConfig.getInstance(app).updateLoginStatus(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.toolbar_right_img).performClick();
        assertEquals(UserActivity.class.getName(), next().getComponent().getClassName());
        later(600);
        main.findViewById(R.id.toolbar_left_img).performClick();
        assertEquals(McaptureActivity.class.getName(), next().getComponent().getClassName());

        // The first back only shows the toast; a second back, with no clock movement in between,
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void boardShowsEveryLocationAndItsButtonFollowsTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.foot_wpxq_rb).performClick();
        later(100);
        assertEquals("微屏县区", text(main, R.id.toolbar_title_tv));
        MapView map = (MapView) main.findViewById(R.id.map);
        View apply = main.findViewById(R.id.require_sack);
        TextView applyText = (TextView) main.findViewById(R.id.require_sack_text);
        int enabled = main.getResources().getColor(R.color.check_color);
        // Both the 7 markers and the apply text's enabled colour depend on server answers, so the
        // test waits for the two together.
        waitFor(() -> markers(map).size() == 7 && applyText.getCurrentTextColor() == enabled);
        List<String> names = new ArrayList<>();
        for (View m : markers(map)) {
            names.add(m.getContentDescription().toString());
        }
        assertTrue(names.contains("朝阳食安微屏") && names.contains("福田农贸微屏"));
        // A tap on the map before any marker is tapped changes nothing.
        tap(map);
        assertEquals(7, map.getChildCount());
        // A marker tap adds its info window, whose texts the test reads; a tap on the map
        // afterwards removes them.
        markers(map).get(0).performClick();
        later(100);
        assertTrue(texts(map).contains("众创总监：李四"));
        tap(map);
        assertFalse(texts(map).contains("众创总监：李四"));
        apply.performClick();
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        // Features not yet built answer with toasts, and the bottom tab stays on the board.
        main.findViewById(R.id.sign_sayd).performClick();
        assertEquals("功能开发中，敬请期待。", toast());
        main.findViewById(R.id.foot_wpxiaoq_rb).performClick();
        assertEquals("功能建设中，敬请期待。", toast());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.foot_wpxq_rb)).isChecked());

        // With the server reporting the button closed, a new main screen fetches it again and the
        // apply view becomes unclickable and grey.
        WpscServer.buttonStatus(false);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.foot_wpxq_rb).performClick();
        View closed = again.findViewById(R.id.require_sack);
        waitFor(() -> !closed.isClickable());
        assertEquals(main.getResources().getColor(R.color.text_gray_color),
                ((TextView) again.findViewById(R.id.require_sack_text)).getCurrentTextColor());
    }

    @Test
    public void newerVersionAsksToUpdate() {
        // Reporting an older installed version makes the main screen open the update dialog on
        // start.
        WpscServer.version().addProperty("IsLatestVersion", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本V2.1.0, 是否立即体验?", text(dialog, R.id.confirm_dialoginfo_tv));
        // The stored version joins the version number and the date with '&'.
        assertEquals("2.1.0&2017-06-20", WPSCConfig.getInstance(app).getVersion());
        // A full back press, down then up, leaves the dialog open; only its cancel button closes
        // it, and the activity stays.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void failedUpdateDownloadClosesItsDialogAndNotification() {
        WpscServer.version().addProperty("IsLatestVersion", false);
        // The write permission is granted so the download can start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A newer build replaces the offered one on the server, so the offered file is gone.
        WpscServer.version().addProperty("VersionNum", "2.1.1");
        // Confirming replaces the question with a download dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        // A failed download shows its toast, closes the dialog and leaves no notification.
        waitFor(() -> "下载失败！".equals(toast()));
        assertFalse(download.isShowing());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void backDuringCountdownStartsNothingLater() {
        notFirstRun();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        later(1600);
        // Back, then teardown, during the countdown: 4 s later no screen has been started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        later(4000);
        assertNull(next());
    }

    /**
     * Marks the installed version as already seen and the first run as done, so the splash shows
     * its countdown, not the intro.
     */
    private void notFirstRun() {
        WPSCConfig.getInstance(app).setVersionNames(GeneralUtil.getVersion(app));
        WPSCConfig.getInstance(app).setIsFirst(false);
    }

    /**
     * Counts each map child with a content description as a marker; the test reads the location
     * name from that description.
     */
    private static List<View> markers(MapView map) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) {
                found.add(map.getChildAt(i));
            }
        }
        return found;
    }

    /** A finger down and up on the map's top-left corner, where no marker lies. */
    private static void tap(View map) {
        // Both events carry time 0 and point (1, 1).
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The items the home list's adapter holds, without its footer. */
    private static int items(RecyclerView list) {
        // Unwraps the header-and-footer adapter and counts its inner adapter, so the footer row is
        // not counted; any other adapter type throws ClassCastException.
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * Walks depth-first and collects every TextView's text, including hidden views.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest started intent; null when none is queued.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the main looper's clock run on by ms. */
    private static void later(long ms) {
        // Unlike waitFor, this moves the clock, so delayed posts and countdown ticks due within ms
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

}
