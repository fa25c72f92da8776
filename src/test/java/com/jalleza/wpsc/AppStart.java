package com.jalleza.wpsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleza.wpsc.server.VenvyServer;
import com.jalleza.wpsc.server.WpscServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test: surefire's default patterns do not match its name). It starts the
 * stand-in server, launches the manifest's launcher activity in Robolectric and prints each screen
 * the app shows: the activity and its visible texts, then its dialogs and toasts, following every
 * activity the app starts. Where a screen waits for the user, it acts as one: it pages an intro
 * forward and, on the last page, taps the one button shown. It ends when a screen stays unchanged.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final long STEP_MS = 250, QUIET_MS = 5000;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + WpscServer.start());
        System.out.println("video SDK's stand-in server: " + VenvyServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            String shown = null;
            int toasts = 0, dialogs = 0;
            for (long quiet = 0; quiet < QUIET_MS; quiet += STEP_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                Thread.sleep(20);
                String now = "== " + type.getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + "\n" + texts(activity.getWindow().getDecorView(), true);
                if (!now.equals(shown)) {
                    System.out.print(now);
                    shown = now;
                    quiet = 0;
                }
                List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
                for (; dialogs < shownDialogs.size(); dialogs++) {
                    System.out.print("-- dialog\n" + texts(shownDialogs.get(dialogs).getWindow().getDecorView(), true));
                }
                List<Toast> shownToasts = shadowOf(app).getShownToasts();
                for (; toasts < shownToasts.size(); toasts++) {
                    View view = shownToasts.get(toasts).getView();
                    System.out.print("-- toast\n" + (view == null ? "   " + ShadowToast.getTextOfLatestToast() + "\n" : texts(view, false)));
                }
                Intent started = shadowOf(app).getNextStartedActivity();
                if (started != null && started.getComponent() == null) {
                    System.out.println("-> " + started);
                } else if (started != null) {
                    System.out.println("-> " + started.getComponent().getShortClassName());
                    intent = started;
                    break;
                }
                if (quiet + STEP_MS >= QUIET_MS && actAsUser(activity.getWindow().getDecorView())) {
                    quiet = 0;
                }
            }
        }
        System.out.println("== end");
    }

    /** Pages a shown pager forward; on its last page, taps the one shown clickable text. */
    private static boolean actAsUser(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found, true);
        for (View v : found) {
            if (v instanceof ViewPager) {
                ViewPager pager = (ViewPager) v;
                if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                    return true;
                }
            }
        }
        View button = null;
        for (View v : found) {
            if (v instanceof TextView && v.isClickable() && !(v instanceof android.widget.CompoundButton)) {
                if (button != null) {
                    return false;
                }
                button = v;
            }
        }
        if (button != null && found.stream().anyMatch(v -> v instanceof ViewPager)) {
            System.out.println("-- tap " + ((TextView) button).getText());
            button.performClick();
            return true;
        }
        return false;
    }

    private static String texts(View root, boolean onScreen) {
        List<View> found = new ArrayList<>();
        collect(root, found, onScreen);
        StringBuilder out = new StringBuilder();
        for (View v : found) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.append("   ").append(((TextView) v).getText().toString().replace("\n", " / ")).append('\n');
            }
        }
        return out.toString();
    }

    /** Views in drawing order; with onScreen, only those shown and on screen. */
    private static void collect(View view, List<View> found, boolean onScreen) {
        if (onScreen && (!view.isShown() || (view.getParent() instanceof View && !view.getGlobalVisibleRect(new Rect())))) {
            return;
        }
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, onScreen);
            }
        }
    }
}
