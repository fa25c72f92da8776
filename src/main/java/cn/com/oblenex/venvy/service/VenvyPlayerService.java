/*
 * Runs an IjkMediaPlayer inside an Android service and hands the service itself to bound clients
 * through ServiceBinder. openVideo resets the player, attaches any valid surface, sets the source
 * and prepares asynchronously; onPrepared then calls finishPrepare, which marks the player
 * initialized, applies a pending seek and tells the PlayerListener. Reopening a source that
 * already prepared successfully skips all of this and finishes at once. The initialized flag gates
 * every query and transport call, which return zero or do nothing until preparation ends. Player
 * events go to the listener when one is set, and resetPlayer drops both the listener and the
 * remembered source.
 */
package cn.com.oblenex.venvy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;

import java.io.IOException;

import cn.com.oblenex.venvy.log.Logger;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VenvyPlayerService extends Service implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener {
    private String dataSource;
    private int bufferPercent;
    private boolean initialized;
    private boolean forceSeek;
    /**
     * Fraction of the duration, between 0 and 1, to seek to once preparation ends; -1 means no
     * pending seek, and finishPrepare puts it back to -1.
     */
    private float seekFraction = -1.0F;
    private IjkMediaPlayer mediaPlayer;
    private final IBinder binder = new ServiceBinder(this);
    private PlayerListener listener;
    /**
     * Set by openVideo when the requested source equals the one already prepared, so finishPrepare
     * can skip the seek for a reopen.
     */
    private boolean reuse;
    private int videoWidth = -1;
    private int videoHeight = -1;
    private long startPosition = -1L;
    private TelephonyManager telephony;
    private boolean sizeKnown = false;
    private boolean prepared = false;
    private PhoneStateListener callStateListener;
    /**
     * Written only by setState and by start, which sets 0; isPlayable accepts just 1 or -1, so
     * after start it reports false until setState changes the value.
     */
    private int mCurrentState;
    /**
     * Kept so openVideo can attach the surface again after resetting the player.
     */
    private SurfaceHolder mSurfaceHolder;
    private String title;
    private String tagline;

    /**
     * The call listener is created here but only registered with the telephony service in
     * onCreate.
     */
    public VenvyPlayerService() {
        this.callStateListener = new CallStateListener(this);
    }

    /**
     * Registers this service for buffering, completion, prepared, size, error and info events; a
     * freshly created player therefore reports straight back into the callbacks below.
     */
    private void initPlayer() {
        this.mediaPlayer = new IjkMediaPlayer();
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnInfoListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initialized = false;
        this.telephony = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Paired with the LISTEN_NONE call in onDestroy, which stops these callbacks when the
        // service ends.
        this.telephony.listen(this.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command creates the player only when none exists, so a playing one is kept.
        if (this.mediaPlayer == null) {
            this.initPlayer();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.telephony.listen(this.callStateListener, PhoneStateListener.LISTEN_NONE);
        // Reset runs before release so the listener's before and after reset callbacks fire while
        // the player still exists; release then frees the player and nulls the field.
        this.resetPlayer();
        this.releasePlayer();
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public final void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Only resets: the player object stays for the next openVideo, but the listener and source are
     * dropped, so the next open cannot take the reuse path.
     */
    public final void release() {
        this.resetPlayer();
    }

    /**
     * Runs from onPrepared, or directly from openVideo on reuse; the listener must be set, as
     * openVideo does before preparing.
     */
    private void finishPrepare() {
        this.initialized = true;
        // A fresh open seeks only for a fraction strictly between 0 and 1, e.g. 0.5 on a 120000 ms
        // video seeks to 60000 ms; forceSeek seeks whatever the fraction.
        if ((!this.reuse && (this.seekFraction > 0F && this.seekFraction < 1F)) || forceSeek) {
            this.seekTo(this.seekFraction);
        }

        // Cleared so a later prepare does not repeat the seek.
        this.seekFraction = -1.0F;
        this.listener.onPrepared();
    }

    private void resetPlayer() {
        if (this.mediaPlayer != null) {
            // The reset callbacks fire only when a player exists, but listener and source are
            // cleared either way.
            if (listener != null) {
                listener.onBeforeReset();
            }
            this.mediaPlayer.reset();
            this.initialized = false;
            this.prepared = false;
            this.sizeKnown = false;

            if (this.listener != null) {
                this.listener.onAfterReset();
            }
        }

        this.listener = null;
        // With no remembered source, the next openVideo compares unequal and prepares again.
        this.dataSource = null;
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
    }

    public final boolean isPlayable() {
        return initialized && (this.mCurrentState == 1 || this.mCurrentState == -1);
    }

    public final void clearSurface() {
        // Only forgets the stored holder, and only once initialized; the display already set on
        // the player is left as it is.
        if (this.initialized && this.mSurfaceHolder != null) {
            this.mSurfaceHolder = null;
        }

    }

    /**
     * Returns true only on the reuse path, where preparation finishes synchronously. Otherwise it
     * returns false and onPrepared completes the open later. Errors while setting the source are
     * logged, leave initialized false and reach the listener as onError.
     */
    public final boolean openVideo(String dataSource, String title, float seekFraction, PlayerListener listener, boolean forceSeek) {
        if (this.mediaPlayer == null) {
            this.initPlayer();
        }
        this.title = title;
        this.listener = listener;
        // Compared before the field is overwritten; a null request never counts as the same
        // source.
        boolean sameSource = dataSource != null && dataSource.equals(this.dataSource);
        this.dataSource = dataSource;
        this.seekFraction = seekFraction;
        this.startPosition = -1L;
        this.videoWidth = -1;
        this.videoHeight = -1;
        this.tagline = "";
        this.forceSeek = forceSeek;
        // True when an earlier prepare succeeded for this same source.
        this.reuse = this.initialized && sameSource;

        // The listener hears about the open before either the synchronous or the asynchronous path
        // runs.
        this.listener.onOpenStart();

        // A reopen without forceSeek keeps the prepared player untouched; forceSeek sends even the
        // same source through a full reset and prepare.
        if (this.reuse && !this.forceSeek) {
            this.finishPrepare();
        } else if (this.dataSource != null && this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.initialized = false;
            this.prepared = false;
            this.sizeKnown = false;
            try {
                this.mediaPlayer.setScreenOnWhilePlaying(true);
                // Only a holder with a valid surface is attached now; a later setDisplay call
                // supplies one that becomes ready afterwards.
                if (this.mSurfaceHolder != null && this.mSurfaceHolder.getSurface() != null && this.mSurfaceHolder.getSurface().isValid()) {
                    this.mediaPlayer.setDisplay(this.mSurfaceHolder);
                }
                this.mediaPlayer.setDataSource(this.dataSource);
                this.mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException ex) {
                Logger.logError("openVideo", ex);
                this.listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN);
            } catch (IllegalStateException ex) {
                Logger.logError("openVideo", ex);
                this.listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN);
            } catch (IOException ex) {
                Logger.logError("openVideo", ex);
                this.listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN);
            }
        }

        // False on the asynchronous path, because initialized only turns true in finishPrepare.
        return this.initialized;
    }

    public final float getAspectRatio() {
        // Width over height, e.g. 1920 by 1080 gives about 1.78; a zero height or an unprepared
        // player gives 0.
        return this.initialized && this.mediaPlayer != null && this.mediaPlayer.getVideoHeight() != 0 ? (float) this.mediaPlayer.getVideoWidth() / this.mediaPlayer.getVideoHeight() : 0.0F;
    }

    public final int getBufferPercent() {
        return this.initialized ? this.bufferPercent : 0;
    }

    public final void seekTo(float seekFraction) {
        if (this.initialized) {
            // Duration in milliseconds times the fraction, truncated to int, e.g. 90000 × 0.25
            // seeks to 22500.
            this.mediaPlayer.seekTo((int) ((float) this.getDuration() * seekFraction));
        }

    }

    public final long getCurrentPosition() {
        return this.initialized ? this.mediaPlayer.getCurrentPosition() : 0L;
    }

    public final long getDuration() {
        return this.initialized ? this.mediaPlayer.getDuration() : 0L;
    }

    public final int getVideoHeight() {
        return this.initialized ? this.mediaPlayer.getVideoHeight() : 0;
    }

    public final int getVideoWidth() {
        return this.initialized ? this.mediaPlayer.getVideoWidth() : 0;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean isPlaying() {
        return this.initialized && this.mediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Stored on every update but reported by getBufferPercent only once initialized.
        this.bufferPercent = percent;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Without a listener the service resets the player on its own.
        if (this.listener != null) {
            this.listener.onCompletion();
        } else {
            this.resetPlayer();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (this.listener != null) {
            this.listener.onError(what);
        }
        // Returns true whether or not a listener is set.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Without a listener the service pauses on buffering start and resumes on buffering end
        // itself; every other info code is ignored.
        switch (what) {
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (this.listener != null) {
                    this.listener.onBufferingStart();
                } else {
                    this.mediaPlayer.pause();
                }
                break;
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (this.listener != null) {
                    this.listener.onBufferingEnd();
                } else {
                    this.mediaPlayer.start();
                }
                break;
        }
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        this.prepared = true;
        this.finishPrepare();
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Set but not read in this class; the listener is expected to query the size through the
        // getters.
        this.sizeKnown = true;
        if (this.listener != null) {
            this.listener.onVideoSizeChanged();
        }

    }

    public final void setDisplay(SurfaceHolder holder) {
        // Remembered even when no player exists yet, so the next openVideo can attach it.
        this.mSurfaceHolder = holder;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setDisplay(holder);
        }

    }

    public final void setState(int state) {
        this.mCurrentState = state;
    }

    public final void start() {
        if (this.initialized) {
            this.mediaPlayer.start();
            // pause below leaves this state unchanged.
            this.mCurrentState = 0;
        }
    }

    public final void pause() {
        if (this.initialized) {
            this.mediaPlayer.pause();
        }
    }
}
