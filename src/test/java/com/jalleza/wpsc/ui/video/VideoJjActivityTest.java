/*
 * Plays a video in VideoJjActivity against in-process servers and checks what the SDK player and
 * its controller do. Each test first starts the app's server, whose base address prefixes the
 * video and share links, and then the SDK's server. open builds a MediaVideoBean from JSON, starts
 * the activity with it and keeps the player view. Time is moved by hand: play advances the paused
 * main looper's clock, which is what moves the player's position and the tag times, while settle
 * only lets background replies come in. Server-side effects are checked through
 * VenvyServer.reports counts, and a screen is destroyed before any reopen and after each test.
 */
package com.jalleza.wpsc.ui.video;

import static com.jalleza.wpsc.TestLooper.toast;
import static com.jalleza.wpsc.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.oblenex.venvy.dialog.TagDialog;
import cn.com.oblenex.venvy.param.JjVideoView;

import com.google.gson.Gson;
import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.server.VenvyServer;
import com.jalleza.wpsc.server.WpscServer;
import com.jalleza.wpsc.ui.video.activity.VideoJjActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video of a 微屏 page played in VideoJjActivity: Fragment_Video on the SDK's JjVideoView, the
 * SDK's server and the app's server in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJjActivityTest extends FreshApp {
    /**
     * Base address returned by WpscServer.start; open puts it in front of both the video path and
     * the share link.
     */
    private String app;
    private ActivityController<VideoJjActivity> screen;
    private VideoJjActivity activity;
    private JjVideoView video;

    @Before
    public void servers() {
        app = WpscServer.start();
        VenvyServer.start();
    }

    private void open(String path) {
        MediaVideoBean bean = new Gson().fromJson("{\"Id\":\"V1\",\"Name\":\"蔬菜农残快检演示\",\"Url\":\"" + app + path
                + "\",\"ShareUrl\":\"" + app + "/H5/Share?id=V1\"}", MediaVideoBean.class);
        Intent intent = new Intent().putExtra("video", bean);
        // Destroys the previous screen when open runs twice in one test, so only one activity and
        // one player are live at a time.
        if (screen != null) {
            screen.destroy();
        }
        // setup takes the activity through create, start and resume before the test looks at its
        // views.
        screen = Robolectric.buildActivity(VideoJjActivity.class, intent).setup();
        activity = screen.get();
        video = (JjVideoView) activity.findViewById(R.id.video);
    }

    /** The screen goes, and with it the player and the tags. */
    @After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    private void openAndPlay() {
        open("/media/v1.mp4");
        waitFor(() -> video.isPlaying());
    }

    /** Lets replies and the tag poller's ticks arrive without moving the clock. */
    private static void settle() {
        // Thirty rounds of waitFor with a condition that already holds, each followed by a 10 ms
        // sleep, give background threads about 300 ms of real time to post their results.
        for (int i = 0; i < 30; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Moves the paused main looper's clock by ms and runs whatever falls due; the player's
     * position and the tag times advance only through this.
     */
    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Resolves the SDK's view ids by name through getIdentifier, so a renamed id fails only when
     * the test runs, not when it compiles.
     */
    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    @Test
    public void videoOpensPlaysPausesAndClosesAtItsEnd() {
        open("/media/v1.mp4");
        waitFor(() -> video.isPlaying());
        // Once playing, the loading overlay is gone, and the controller shows the bean's Name as
        // its title and 暂停 (pause) on the play button.
        assertEquals(View.GONE, activity.findViewById(R.id.sdk_ijk_progress_bar_layout).getVisibility());
        assertEquals(View.VISIBLE, view("sdk_ijk_controller_root").getVisibility());
        assertEquals("蔬菜农残快检演示", text("sdk_ijk_controller_title"));
        assertEquals("暂停", text("sdk_ijk_controller_play"));

        view("sdk_ijk_controller_play").performClick();
        assertFalse(video.isPlaying());
        assertEquals("播放", text("sdk_ijk_controller_play"));
        // While paused, 5 s of clock must leave the position unchanged.
        long at = video.getCurrentPosition();
        play(5000);
        assertEquals(at, video.getCurrentPosition());
        view("sdk_ijk_controller_play").performClick();
        assertTrue(video.isPlaying());

        // After a further nominal duration the video ends, the activity finishes itself, and the
        // SDK server gets exactly one video report for VS1.
        play(IjkMediaPlayer.NOMINAL_DURATION_MS);
        assertTrue(activity.isFinishing());
        waitFor(() -> VenvyServer.reports("video", "VS1") == 1);
    }

    @Test
    public void openFailureToastsAndCloses() {
        // Nothing listens on port 1 of the loopback address, so the SDK's requests fail and the
        // activity closes with the network toast.
        System.setProperty("venvy.server", "http://127.0.0.1:1");
        open("/media/v1.mp4");
        waitFor(() -> activity.isFinishing());
        assertEquals("您的网络情况不太稳定，请过会儿再试。", toast());

        // With the SDK server back, the second open fails only on the missing /media/none.mp4; the
        // reset lets toast() see the new toast, whose text is the same message.
        VenvyServer.start();
        ShadowToast.reset();
        open("/media/none.mp4");
        waitFor(() -> activity.isFinishing());
        assertEquals("您的网络情况不太稳定，请过会儿再试。", toast());
    }

    @Test
    public void headsetUnplugPauses() {
        openAndPlay();
        // State 1 (plugged in) must not pause; settle gives the receiver time to act, since there
        // is no change to wait for.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        settle();
        assertTrue(video.isPlaying());
        // State 0 (unplugged) pauses the video and hides the controller.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        waitFor(() -> !video.isPlaying());
        assertEquals("播放", text("sdk_ijk_controller_play"));
        assertEquals(View.GONE, view("sdk_ijk_controller_root").getVisibility());
    }

    @Test
    public void shareWithoutTheAppToasts() {
        openAndPlay();
        // The test device has no QQ or WeChat package, so the stub Platform's package lookup fails
        // and onError is called; the activity then shows a not-installed toast for each.
        view("sdk_ijk_controller_share_qq").performClick();
        assertEquals("您还没有安装QQ。", toast());
        view("sdk_ijk_controller_share_wxpy").performClick();
        assertEquals("您还没有安装微信。", toast());
    }

    @Test
    public void tagShowsAtItsTimeAndOpensItsDialog() {
        openAndPlay();
        ViewGroup tags = (ViewGroup) view("sdk_ijk_show_tag_layout");
        // No tag after 1.0 s of clock; after another 1.1 s (2.1 s in all) there is exactly one
        // tag, titled 农残快检卡, and one tagshow report for T1.
        play(1000);
        settle();
        assertEquals(0, tags.getChildCount());
        play(1100);
        waitFor(() -> tags.getChildCount() == 1);
        View tag = tags.getChildAt(0);
        assertEquals("农残快检卡", ((TextView) tag.findViewById(R.id.sdk_tag_title)).getText().toString());
        waitFor(() -> VenvyServer.reports("tagshow", "T1") == 1);

        // Clicking the tag pauses the video and opens a TagDialog whose title fills in later; the
        // dialog has two links, and a tagclick report keyed by the title follows.
        tag.performClick();
        assertFalse(video.isPlaying());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TagDialog && dialog.isShowing());
        TextView title = (TextView) dialog.findViewById(R.id.sdk_tag_dialog_title);
        waitFor(() -> title.getText().toString().equals("农残快检卡"));
        ListView links = (ListView) dialog.findViewById(R.id.sdk_tag_dialog_links);
        assertEquals(2, links.getAdapter().getCount());
        waitFor(() -> VenvyServer.reports("tagclick", "农残快检卡") == 1);

        // Closing the dialog resumes playing, and one more second of clock removes the tag from
        // the layout.
        dialog.findViewById(R.id.sdk_tag_dialog_close).performClick();
        waitFor(() -> video.isPlaying());
        play(1000);
        waitFor(() -> tags.getChildCount() == 0);
    }
}
