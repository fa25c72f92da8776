/*
 * Shows controls over a player through MediaPlayerControl, with the views found in mRootView,
 * which MediaControllerView supplies. mShowing tracks whether the controls are visible, and timed
 * FADE_OUT and SHOW_PROGRESS messages go through mHandler. The controls stay hidden until show()
 * is called, and show() makes them visible only once a player has been set. Taps on the video
 * reach mGestures through the GestureDetector; the pause button and seek bar report to this
 * controller through their listener classes.
 */
package cn.com.oblenex.venvy.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.MediaPlayerControl;
import cn.com.oblenex.venvy.util.AppUtils;
import cn.com.oblenex.venvy.util.ResourceUtils;

/**
 * The controls over the video: play/pause, a seek bar with the position and length, the title.
 * They show on request or on a tap on the video, hide after three seconds, and stay while the
 * video has ended.
 */
public class MediaController extends MediaControllerView {
    /**
     * Message codes for mHandler, and the hide delay in ms that show() and the pause button use.
     */
    static final int FADE_OUT = 1;
    static final int SHOW_PROGRESS = 2;
    static final int DEFAULT_TIMEOUT = 3000;

    boolean mShowing;
    /**
     * While true, setProgress leaves the bar and the time texts alone.
     */
    boolean mDragging;
    TextView mPauseButton;
    SeekBar mProgress;
    TextView mCurrentTime;
    TextView mEndTime;
    final ForwardingHandler mHandler = new ForwardingHandler(this);
    private final GestureForwarder mGestures = new GestureForwarder(this);
    private GestureDetector mGestureDetector;

    public MediaController(Context context) {
        super(context);
        initControllerView();
    }

    private void initControllerView() {
        Context context = getContext();
        mPauseButton = (TextView) mRootView.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_controller_play"));
        mPauseButton.setOnClickListener(new PauseButtonClickListener(this));
        mProgress = (SeekBar) mRootView.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_controller_seek"));
        // The bar works in thousandths of the length, which matches the scaling in setProgress.
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBarForwarder(this));
        mCurrentTime = (TextView) mRootView.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_controller_time_current"));
        mEndTime = (TextView) mRootView.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_controller_time_total"));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture;
                // without it, no single tap would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mGestures.onSingleTap();
                return true;
            }
        });
        // Starts hidden, to match mShowing being false.
        controlsView().setVisibility(View.GONE);
    }

    private View controlsView() {
        return mRootView.findViewById(ResourceUtils.getViewId(getContext(), "sdk_ijk_controller_root"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        // Refreshes the button so its label matches the new player's state.
        super.setMediaPlayer(player);
        updatePausePlay();
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controls and hides them after timeout ms; 0 keeps them until hide.
     */
    public void show(int timeout) {
        // Only the first call, with a player present, makes the controls visible; later calls
        // refresh and reschedule.
        if (!mShowing && mPlayer != null) {
            setProgress();
            controlsView().setVisibility(View.VISIBLE);
            mShowing = true;
        }
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        // Removing the pending FADE_OUT before posting a new one restarts the countdown, so
        // repeated calls extend it; with timeout 0 none is queued.
        mHandler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    public void hide() {
        if (mShowing) {
            // Progress updates stop while hidden; show() posts them again.
            mHandler.removeMessages(SHOW_PROGRESS);
            controlsView().setVisibility(View.GONE);
            mShowing = false;
        }
    }

    /**
     * The button names what a tap does: pause while playing, play otherwise.
     */
    public void updatePausePlay() {
        // With no player the button reads "play".
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mPauseButton.setText(ResourceUtils.getStringId(getContext(),
                playing ? "sdk_video_pause_text" : "sdk_video_play_text"));
    }

    void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * Moves the seek bar (in thousandths of the length) and the time texts to the player's
     * position, and returns that position.
     */
    long setProgress() {
        // Returns 0 without a player or during a drag, so the thumb is not pulled from under the
        // user's finger.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (duration > 0) {
            // For example, position 45000 of duration 180000 gives 250; a duration of zero or less
            // leaves the bar where it was.
            mProgress.setProgress((int) (1000L * position / duration));
        }
        // The buffer value times 10 fits the 0–1000 range; for example, 37 becomes 370.
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        mEndTime.setText(AppUtils.formatDuration(duration));
        mCurrentTime.setText(AppUtils.formatDuration(position));
        return position;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The button and the bar follow the enabled state as well as the view.
        mPauseButton.setEnabled(enabled);
        mProgress.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void onVideoCompletion() {
        super.onVideoCompletion();
        // Cancelling FADE_OUT keeps the controls up after the end, and the label turns to "play"
        // once the player stops.
        mShowing = true;
        mHandler.removeMessages(FADE_OUT);
        updatePausePlay();
    }

    @Override
    public void release() {
        // Drops every queued message, so none runs after release.
        mHandler.removeCallbacksAndMessages(null);
        super.release();
    }
}
