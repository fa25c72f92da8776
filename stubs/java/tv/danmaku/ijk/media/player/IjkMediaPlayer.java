// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (no registry serves
// ijkplayer, and the real one is native ffmpeg). A device stand-in that decodes nothing:
// - prepareAsync opens the source off the main thread (http/https: a GET answered below 400;
//   a file path or file:// URI: a readable file); then, on the looper the player was made on,
//   onVideoSizeChanged (the width and height in a file's MP4 track header, tkhd, when it has one,
//   else a nominal 640x360), onBufferingUpdate(100) and onPrepared, or onError(MEDIA_ERROR_UNKNOWN,
//   MEDIA_ERROR_IO) when it cannot be opened (onCompletion too if onError returns false).
// - Every source lasts NOMINAL_DURATION_MS. The position runs with SystemClock.uptimeMillis while
//   started, so advancing the (test) clock plays; at the end comes onCompletion.
// - seekTo moves the position at once, reports MEDIA_INFO_BUFFERING_START, holds the clock for
//   SEEK_BUFFERING_MS, then reports MEDIA_INFO_BUFFERING_END and onSeekComplete.
// - stop ends playback until the next prepareAsync; setOption is accepted (there is no decoder).
// - reset drops the source and every pending callback; release also drops the listeners.
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps all player state in Java fields and raises every callback itself through a Handler on the
 * creating looper, whereas the real IjkMediaPlayer forwards calls to its native ffmpeg player and
 * relays that player's events; a generation counter, bumped by prepareAsync, stop and reset, makes
 * callbacks posted before the bump do nothing.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int NOMINAL_WIDTH = 640;
    public static final int NOMINAL_HEIGHT = 360;
    public static final long NOMINAL_DURATION_MS = 60000L;
    public static final long SEEK_BUFFERING_MS = 200L;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, END }

    private final Handler handler;
    private final Object token = new Object();
    private final Object completionToken = new Object();
    private State state = State.IDLE;
    private int generation;
    private String dataSource;
    private SurfaceHolder display;
    private boolean screenOnWhilePlaying;
    private long positionMs;
    private long clockStart;
    private int width;
    private int height;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** There is no decoder, so no option changes anything. */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        updateScreenOn();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateScreenOn();
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        final int gen = ++generation;
        final String source = dataSource;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean opened = canOpen(source);
                final int[] size = sizeOf(source);
                post(gen, 0, new Runnable() {
                    @Override
                    public void run() {
                        if (opened) {
                            prepared(size);
                        } else {
                            fail(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                        }
                    }
                });
            }
        }, "IjkMediaPlayer-open").start();
    }

    private void prepared(int[] size) {
        state = State.PREPARED;
        positionMs = 0;
        width = size[0];
        height = size[1];
        if (onVideoSizeChangedListener != null) {
            // The last two arguments are the sample aspect ratio, which this stub always reports
            // as 1:1, while the real player passes the ratio of the stream it opened.
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
        }
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, 100);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    private void fail(int what, int extra) {
        state = State.ERROR;
        updateScreenOn();
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (state == State.END) {
            throw new IllegalStateException("start after release");
        }
        if (state == State.COMPLETED) {
            positionMs = 0;
        } else if (state != State.PREPARED && state != State.PAUSED) {
            return;
        }
        state = State.STARTED;
        clockStart = SystemClock.uptimeMillis();
        scheduleCompletion();
        updateScreenOn();
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state != State.STARTED) {
            return;
        }
        positionMs = getCurrentPosition();
        state = State.PAUSED;
        cancelCompletion();
        updateScreenOn();
    }

    @Override
    public void stop() throws IllegalStateException {
        if (!hasMedia()) {
            return;
        }
        handler.removeCallbacksAndMessages(token);
        cancelCompletion();
        generation++;
        state = State.STOPPED;
        positionMs = 0;
        updateScreenOn();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        positionMs = Math.max(0, Math.min(msec, NOMINAL_DURATION_MS));
        if (state == State.COMPLETED) {
            state = State.PAUSED;
        }
        if (state == State.STARTED) {
            // Unlike the real player, whose position comes from its native clock, this stub sets
            // clockStart SEEK_BUFFERING_MS ahead, so getCurrentPosition holds at the sought
            // position while buffering is simulated; for example, seeking to 10000 at uptime 5000
            // gives clockStart 5200, and the position reads 10000 until 5200 because the played
            // time is clamped at 0.
            clockStart = SystemClock.uptimeMillis() + SEEK_BUFFERING_MS;
            scheduleCompletion();
        }
        final int gen = generation;
        post(gen, 0, new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_BUFFERING_START, 0);
                }
            }
        });
        post(gen, SEEK_BUFFERING_MS, new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_BUFFERING_END, 0);
                }
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state == State.STARTED) {
            long played = Math.max(0, SystemClock.uptimeMillis() - clockStart);
            return Math.min(NOMINAL_DURATION_MS, positionMs + played);
        }
        if (state == State.COMPLETED) {
            return NOMINAL_DURATION_MS;
        }
        return positionMs;
    }

    @Override
    public long getDuration() {
        return hasMedia() ? NOMINAL_DURATION_MS : 0;
    }

    @Override
    public int getVideoWidth() {
        return hasMedia() ? width : 0;
    }

    @Override
    public int getVideoHeight() {
        return hasMedia() ? height : 0;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(token);
        cancelCompletion();
        generation++;
        state = State.IDLE;
        dataSource = null;
        positionMs = 0;
        updateScreenOn();
    }

    @Override
    public void release() {
        reset();
        state = State.END;
        display = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    private boolean hasMedia() {
        return state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.COMPLETED;
    }

    private void scheduleCompletion() {
        cancelCompletion();
        final int gen = generation;
        long at = Math.max(clockStart, SystemClock.uptimeMillis()) + (NOMINAL_DURATION_MS - positionMs);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != State.STARTED) {
                    return;
                }
                positionMs = NOMINAL_DURATION_MS;
                state = State.COMPLETED;
                updateScreenOn();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        }, completionToken, at);
    }

    private void cancelCompletion() {
        handler.removeCallbacksAndMessages(completionToken);
    }

    /** Runs r on the player's looper after delayMs, unless the player was reset in between. */
    private void post(final int gen, long delayMs, final Runnable r) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    r.run();
                }
            }
        }, token, SystemClock.uptimeMillis() + delayMs);
    }

    private void updateScreenOn() {
        if (display != null) {
            display.setKeepScreenOn(screenOnWhilePlaying && state == State.STARTED);
        }
    }

    /**
     * The 16.16 width and height that close a local file's tkhd box (after 80 bytes of version 0
     * fields, or 92 of version 1); the nominal size for a stream or a file without one.
     */
    private static int[] sizeOf(String source) {
        int[] size = {NOMINAL_WIDTH, NOMINAL_HEIGHT};
        try {
            if (!source.startsWith("http://") && !source.startsWith("https://")) {
                byte[] data = Files.readAllBytes(new File(source.startsWith("file:") ? Uri.parse(source).getPath() : source).toPath());
                int at = new String(data, StandardCharsets.ISO_8859_1).indexOf("tkhd");
                int widthAt = at + (at >= 0 && data[at + 4] == 1 ? 92 : 80);
                if (at >= 0 && widthAt + 8 <= data.length) {
                    size[0] = ByteBuffer.wrap(data).getInt(widthAt) >>> 16;
                    size[1] = ByteBuffer.wrap(data).getInt(widthAt + 4) >>> 16;
                }
            }
        } catch (IOException | RuntimeException e) {
            // not a readable file: the nominal size
        }
        return size;
    }

    private static boolean canOpen(String source) {
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                // Reachability is probed with a plain HttpURLConnection GET with 15 second
                // timeouts, unlike the real player, which opens the stream through ffmpeg.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    return connection.getResponseCode() < 400;
                } finally {
                    connection.disconnect();
                }
            }
            String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source;
            File file = new File(path);
            return path.startsWith("/") && file.isFile() && file.canRead();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
