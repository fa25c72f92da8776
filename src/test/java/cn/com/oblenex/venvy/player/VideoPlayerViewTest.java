/*
 * Checks that the tag-polling thread the video screen starts ends when that screen is destroyed.
 * The test starts both servers and opens VideoJjActivity with a video whose Url is served by the
 * app server. It waits for a TagUpdateThread owned by that activity to appear, then runs the
 * activity through pause, stop and destroy, and expects the thread to have ended within one
 * second.
 */
package cn.com.oblenex.venvy.player;

import static com.jalleza.wpsc.TestLooper.waitFor;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.server.VenvyServer;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.video.activity.VideoJjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SDK's video view with its tags, as the app's video screen shows it, against both servers.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest extends FreshApp {
    /**
     * Scans every live JVM thread for a TagUpdateThread whose owner's mContext is this very
     * activity, compared by identity, so a poller from another screen does not match; returns null
     * when none is alive.
     */
    private static Thread tagPoller(VideoJjActivity activity) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof TagUpdateThread && ((TagUpdateThread) t).owner.mContext == activity).findFirst().orElse(null);
    }

    @Test
    public void theTagPollerGoesWithTheScreen() throws InterruptedException {
        String app = WpscServer.start();
        VenvyServer.start();
        // The video's Url is built from the address WpscServer.start returned, so the file is
        // fetched from that server; Gson fills the bean from the JSON keys Id, Name and Url.
        MediaVideoBean bean = new Gson().fromJson("{\"Id\":\"V1\",\"Name\":\"蔬菜农残快检演示\",\"Url\":\"" + app + "/media/v1.mp4\"}", MediaVideoBean.class);
        ActivityController<VideoJjActivity> screen = Robolectric.buildActivity(VideoJjActivity.class, new Intent().putExtra("video", bean)).setup();
        // The poller starts asynchronously, so the test runs the main looper and polls, for up to
        // 30 s, until it exists.
        waitFor(() -> tagPoller(screen.get()) != null);
        // The thread is captured before destroy so it can still be joined and checked after the
        // screen is gone.
        Thread poller = tagPoller(screen.get());
        screen.pause().stop().destroy();
        // join gives up after 1000 ms without an error, so the assert below is what fails the test
        // if the thread is still running.
        poller.join(1000);
        assertFalse(poller.isAlive());
    }
}
