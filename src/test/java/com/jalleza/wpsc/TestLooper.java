package com.jalleza.wpsc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The tests' wait (the stand-in servers answer on other threads), and the toast it reads off the
 * screen.
 */
public final class TestLooper {
    private TestLooper() {
    }

    /** Runs what is due on the main looper, without moving its clock, until cond holds (30 s at most). */
    public static void waitFor(BooleanSupplier cond) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // What the user saw last, to tell a wrong answer from a late one.
        fail("condition not reached; latest toast: " + toast()
                + "; next screen: " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * The view with this id, once it stands in the screen: a loading view holds a list's place
     * until its first answer.
     */
    public static <T extends View> T waitForView(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** The text of the app's latest toast (ToastShow's own view); null when none has shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView info = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_info);
        return info == null ? null : info.getText().toString();
    }
}
