/*
 * Exercises VideoPlayerFragment inside its example host activity under Robolectric: setUp starts
 * an in-process server and binds the host to a service instance the test keeps, open launches the
 * host with a source URI and flags, and the tests then drive the controller views, the paused main
 * looper and the service directly. Playback time moves only when play advances the looper clock,
 * so positions are checked with assertNear. Local sources are small files written into the app's
 * files directory.
 */
package cn.com.oblenex.venvy.controller;

import static com.jalleza.wpsc.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.oblenex.venvy.example.VideoPlayerHostActivity;
import cn.com.oblenex.venvy.service.VenvyPlayerService;
import cn.com.oblenex.venvy.util.CacheUtil;

import com.jalleza.wpsc.FreshApp;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.server.VenvyServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The SDK's player screen in its example host: VideoPlayerFragment playing through the bound
 * VenvyPlayerService, with the SDK's server in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest extends FreshApp {
    private Application app;
    private String server;
    private VenvyPlayerService service;
    private ActivityController<VideoPlayerHostActivity> host;
    private VideoPlayerFragment fragment;

    @Before
    public void setUp() {
        // Its base URL prefixes the segment paths expected in the web-page tests.
        server = VenvyServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.setupService(VenvyPlayerService.class);
        // Makes any bindService for VenvyPlayerService hand back this instance's binder, so the
        // fragment and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VenvyPlayerService.class), service.onBind(null));
    }

    private void open(Uri uri, int platform, boolean fromStart) {
        Intent intent = new Intent(app, VideoPlayerHostActivity.class).setData(uri)
                .putExtra("sdk_platform", platform).putExtra("fromStart", fromStart);
        host = Robolectric.buildActivity(VideoPlayerHostActivity.class, intent).setup();
        // The host puts the fragment in android.R.id.content; each open replaces host and
        // fragment, so later lookups use the latest screen.
        fragment = (VideoPlayerFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A portrait 360x640 video: an MP4 track header (tkhd) that names its size. */
    private Uri localVideo(String name, boolean exists) throws IOException {
        File file = new File(app.getFilesDir(), name);
        // With exists false nothing is written, giving a URI to a missing file for the error
        // cases.
        if (exists) {
            FileOutputStream out = new FileOutputStream(file);
            // A 1 KB buffer: the header at the start, the width and height written at offsets 84
            // and 88 shifted left 16 bits, zeros elsewhere.
            out.write(ByteBuffer.allocate(1024).putInt(92).put("tkhd".getBytes()).putInt(84, 360 << 16).putInt(88, 640 << 16).array());
            out.close();
        }
        return Uri.fromFile(file);
    }

    private static void play(long ms) {
        // Runs main-looper tasks due within ms of simulated time; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Within the few ms the looper's own work moves the clock. */
    private static void assertNear(long expected, long position) {
        // Accepts positions up to 499 ms late but never early: for 30000, any value from 30000 to
        // 30499 passes.
        assertTrue(expected + " ~ " + position, position >= expected && position < expected + 500);
    }

    private String text(int id) {
        return ((TextView) host.get().findViewById(id)).getText().toString();
    }

    @Test
    public void hostPlaysALocalVideoThroughTheService() throws IOException {
        Uri uri = localVideo("v.mp4", true);
        open(uri, 1, true);
        waitFor(() -> fragment.isPlaying());
        assertEquals(View.GONE, host.get().findViewById(R.id.sdk_ijk_progress_bar_layout).getVisibility());
        assertEquals("v.mp4", text(R.id.sdk_ijk_controller_title));
        ViewGroup.LayoutParams surface = host.get().findViewById(R.id.sdk_ijk_surfaceView).getLayoutParams();
        // 360/640 = 0.5625, the portrait shape named in the header, within 0.01.
        assertEquals(360f / 640f, (float) surface.width / surface.height, 0.01f);
        // A start command for the service keeps the player it plays on.
        service.onStartCommand(new Intent(app, VenvyPlayerService.class), 0, 1);
        assertTrue(fragment.isPlaying());

        host.get().findViewById(R.id.sdk_ijk_controller_play).performClick();
        assertFalse(fragment.isPlaying());
        // While paused, the button offers play again.
        assertEquals(app.getString(R.string.sdk_video_play_text), text(R.id.sdk_ijk_controller_play));
        host.get().findViewById(R.id.sdk_ijk_controller_play).performClick();
        assertTrue(fragment.isPlaying());

        // Half way along the seek bar: the player buffers over a popup, then goes on from there.
        SeekBar bar = (SeekBar) host.get().findViewById(R.id.sdk_ijk_controller_seek);
        // Progress 500 lands at 30000 ms below, half of the 60 s that the final "01:00 / 01:00"
        // shows.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
        play(0);
        assertTrue(fragment.mBufferView.isShowing());
        assertFalse(fragment.isPlaying());
        // Idling for exactly SEEK_BUFFERING_MS ends the buffering, so the popup closes and
        // playback resumes.
        play(IjkMediaPlayer.SEEK_BUFFERING_MS);
        assertFalse(fragment.mBufferView.isShowing());
        assertTrue(fragment.isPlaying());
        assertNear(30000, fragment.getCurrentPosition());

        // Another 30 s reaches the end of the 60 s clip, so playback stops by itself.
        play(30000);
        assertFalse(fragment.isPlaying());
        host.pause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Pausing the host stores 1.0 under uri + ".last" and the shown time text under the URI
        // itself.
        assertEquals(1.0f, prefs.getFloat(uri + ".last", 0f), 0f);
        assertEquals("01:00 / 01:00", prefs.getString(uri.toString(), null));
    }

    @Test
    public void aQualityPlaysItsOwnListFromWhereTheLastStopped() throws InterruptedException {
        // Platform 0 with a page URL; its segments come back under the in-process server's /media
        // path.
        open(Uri.parse("http://www.iqiyi.example/v_show/id_XM1.html"), 0, true);
        waitFor(() -> fragment.isPlaying());
        assertEquals("农残快检卡使用", text(R.id.sdk_ijk_controller_title));
        // The highest list has two segments, played as one ffconcat list.
        assertEquals(CacheUtil.getCachePath(app), fragment.mPath);
        String page = server + "/media/v_show/id_XM1.html/";
        // Segments of 300 and 250 s, each with its own file line and duration line.
        assertEquals("ffconcat version 1.0\nfile " + page + "m1080P/1.ts\nduration 300\nfile " + page
                + "m1080P/2.ts\nduration 250\n", CacheUtil.readFile(fragment.mPath));
        play(10000);
        // Ten seconds in, the test waits for mTags to fill before opening the quality list.
        waitFor(() -> !fragment.mTags.isEmpty());

        host.get().findViewById(R.id.sdk_ijk_controller_quality).performClick();
        ListView qualities = (ListView) host.get().findViewById(R.id.sdk_ijk_controller_quality_list);
        // The page has no 720P list, so the second row (高清) is the third slot, mHD.
        assertEquals(4, qualities.getCount());
        shadowOf(qualities).performItemClick(1);
        assertEquals(app.getString(R.string.sdk_video_quality_hd_string), text(R.id.sdk_ijk_controller_quality));
        waitFor(() -> fragment.isPlaying());
        assertEquals(page + "mHD/1.ts", fragment.mPath);
        // Switching quality keeps the 10 s position instead of restarting.
        assertNear(10000, fragment.getCurrentPosition());

        // The progress poller goes with the screen.
        Thread poller = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof ProgressPoller && ((ProgressPoller) t).fragment == fragment).findFirst().get();
        host.pause().stop().destroy();
        // Allows up to 1 s for the poller to end after destroy.
        poller.join(1000);
        assertFalse(poller.isAlive());
    }

    @Test
    public void aHunantvPageWithOnlyItsSdListPlaysThatList() {
        open(Uri.parse("http://www.hunantv.example/v_show/id_HN1.html"), 0, true);
        waitFor(() -> fragment.isPlaying());
        // With no higher list on this page, its single mTvM3u8HD segment is played.
        assertEquals(server + "/media/v_show/id_HN1.html/mTvM3u8HD/1.ts", fragment.mPath);
    }

    @Test
    public void aReopenedVideoGoesOnWhereItWasLeft() throws IOException {
        Uri uri = localVideo("v.mp4", true);
        // With fromStart false and no saved position, the first run starts at 0.
        open(uri, 1, false);
        waitFor(() -> fragment.isPlaying());
        assertNear(0, fragment.getCurrentPosition());
        play(20000);
        // Destroying after 20 s saves the position that the second open resumes from.
        host.pause().stop().destroy();

        open(uri, 1, false);
        waitFor(() -> fragment.isPlaying());
        assertNear(20000, fragment.getCurrentPosition());
    }

    @Test
    public void anotherVideoHandedToTheScreenPlaysFromItsStart() throws IOException {
        open(localVideo("v.mp4", true), 1, true);
        waitFor(() -> fragment.isPlaying());
        play(20000);
        Uri other = localVideo("w.mp4", true);
        // A new source handed to the live fragment; its intent carries no fromStart.
        fragment.setResourceVideo(new Intent().setData(other).putExtra("sdk_platform", 1));
        // Both conditions together, so the old video still playing does not satisfy the wait.
        waitFor(() -> other.toString().equals(fragment.mPath) && fragment.isPlaying());
        // Starts near 0 even though the first video had reached 20 s.
        assertNear(0, fragment.getCurrentPosition());
    }

    @Test
    public void aSourceThatCannotBeOpenedReportsItsError() throws IOException {
        open(localVideo("missing.mp4", false), 1, true);
        String invalid = app.getString(R.string.sdk_video_invalid_address_string);
        waitFor(() -> text(R.id.sdk_ijk_progress_bar_text).equals(invalid));
        // The progress layout stays shown and carries the error text.
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.sdk_ijk_progress_bar_layout).getVisibility());
        assertFalse(fragment.isPlaying());
    }

    @Test
    public void anErrorWhileNoListenerIsSetIsDropped() throws IOException {
        open(localVideo("v.mp4", true), 1, true);
        waitFor(() -> fragment.isPlaying());
        // Opens a missing file on the service with the fragment's listener, then clears the
        // listener at once, so the open fails while no listener is set.
        service.openVideo(localVideo("missing.mp4", false).getPath(), null, 1.1f, fragment.mPlayerListener, false);
        service.setListener(null);
        // Waits until the IjkMediaPlayer-open thread has finished, then idles the looper so any
        // posted callback runs.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("IjkMediaPlayer-open")));
        play(0);
        // The failed open leaves the service uninitialized, and reaching this line shows the
        // dropped error threw nothing.
        assertFalse(service.isInitialized());
    }
}
