/*
 * Plays a video inside a fragment by driving a bound VenvyPlayerService (mPlay) and resolving the
 * stream address through network replies addressed to mPlayerHandler. setResourceVideo hands the
 * caller's intent to parseIntent, which reads the extras and, by the "sdk_platform" value, posts
 * the address through ReportUtil or loads a JSON resource list. Reply methods such as onPostHttp,
 * onGetHttp and onJsonParseHttp fill per-quality URL lists, pick a starting quality, set mPath and
 * post OPEN_FILE. Multi-segment sources are written as an ffconcat list into the cache file, so
 * the player opens a single path. The media controller calls back through the MediaPlayerControl
 * methods; start, pause, seekTo and the position getters act only when isInitialized holds, which
 * needs parseIntent to have run, mPlay to be set and the player to report itself initialized.
 */
package cn.com.oblenex.venvy.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.oblenex.venvy.callback.PlayerCallback;
import cn.com.oblenex.venvy.dialog.DialogAnimation;
import cn.com.oblenex.venvy.dialog.TagDialog;
import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.domain.netsource.VideoSDKNetRourceBean;
import cn.com.oblenex.venvy.domain.netsource.VideoSDKNetSourceUrl;
import cn.com.oblenex.venvy.domain.news.VideoSDKNewBean;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseBean;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseSDItem;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseSeg;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagBean;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagDotUser;
import cn.com.oblenex.venvy.net.SourceLoader;
import cn.com.oblenex.venvy.net.ReportUtil;
import cn.com.oblenex.venvy.param.MediaPlayerControl;
import cn.com.oblenex.venvy.param.OnJjOutsideLinkClickListener;
import cn.com.oblenex.venvy.player.BaseVideoFragment;
import cn.com.oblenex.venvy.popup.TipPopup;
import cn.com.oblenex.venvy.service.PlayerListener;
import cn.com.oblenex.venvy.service.VenvyPlayerService;
import cn.com.oblenex.venvy.tag.TagView;
import cn.com.oblenex.venvy.util.AppUtils;
import cn.com.oblenex.venvy.util.CacheUtil;
import cn.com.oblenex.venvy.util.OrientationUtils;
import cn.com.oblenex.venvy.util.PositionStore;
import cn.com.oblenex.venvy.util.ResourceUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;
import cn.com.oblenex.venvy.util.UriUtils;
import cn.com.oblenex.venvy.widget.VideoSurfaceView;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：视频播放实现类
 */
public class VideoPlayerFragment extends BaseVideoFragment implements PlayerCallback, MediaPlayerControl, VideoSurfaceView.SurfaceCallback {
    private static final String TAG = "Video++";
    /**
     * resultFinish compares against this value to delay EmptyTask by 2000 ms, and applyResult
     * shows the invalid-address text for it.
     */
    public static final int RESULT_FAILED = -7;
    /**
     * Built once in the static block so it matches both screen-on and screen-off broadcasts;
     * manageReceivers registers mScreenReceiver with it.
     */
    private static final IntentFilter SCREEN_FILTER;

    static {
        SCREEN_FILTER = new IntentFilter(Intent.ACTION_SCREEN_ON);
        SCREEN_FILTER.addAction(Intent.ACTION_SCREEN_OFF);
    }

    /**
     * Shared by every instance; manageReceivers registers UserPresentReceiver and
     * HeadsetPlugReceiver with these two filters.
     */
    private static final IntentFilter USER_PRESENT_FILTER = new IntentFilter(Intent.ACTION_USER_PRESENT);
    private static final IntentFilter HEADSET_FILTER = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    /**
     * Upper bounds in pixels that scale() applies to the zoomed video width and height.
     */
    private static final int VIDEO_MAXIMUM_WIDTH = 2048;
    private static final int VIDEO_MAXIMUM_HEIGHT = 2048;
    /**
     * Message codes for mPlayerHandler. The fragment posts OPEN_FILE whenever mPath is ready,
     * removes pending BUFFER_PROGRESS messages in applyResult and posts SCREEN_PORT or SCREEN_LAND
     * after a rotation.
     */
    static final int OPEN_FILE = 0;
    static final int OPEN_START = 1;
    static final int OPEN_SUCCESS = 2;
    static final int OPEN_FAILED = 3;
    static final int HW_FAILED = 4;
    static final int LOAD_PREFS = 5;
    static final int BUFFER_START = 11;
    static final int BUFFER_PROGRESS = 12;
    static final int BUFFER_COMPLETE = 13;
    static final int CLOSE_START = 21;
    static final int CLOSE_COMPLETE = 22;

    static final int SUCCESS__NET_GET_TAG = 200; //拿到打点信息
    static final int SUCCESS_NET_NEW = 100; //新的传入模式
    static final int SUCCESS_NEW_PARSIE = 300; //解析播放地址
    static final int SUCCESS_NEW_DG = 400;  // 积木互动信息
    static final int SUCCESS_LOCAL = 500;
    static final int FAIL_NET = 501;
    static final int SUCCESS_NET_RES = 600;
    /**
     * Posted 100 ms after onConfigurationChanged, chosen by the orientation read at that moment.
     */
    static final int SCREEN_LAND = 502;
    static final int SCREEN_PORT = 503;

    /**
     * Chooses whether manageReceivers registers or unregisters, so the two calls in
     * onActivityCreated and onDestroy pair up.
     */
    private boolean mReceiverRegistered = false;
    /**
     * Created in onActivityCreated and reused for the rebind in onViewCreated and the unbind in
     * onDestroy, so the same object must stay in this field.
     */
    private ServiceConnection mPlayerServiceConnection;
    boolean mHeadsetPlaying = false;
    /**
     * Read by onResume: once set, playback restarts after the tag dialog has been shown and
     * closed.
     */
    boolean mCloseComplete = false;
    /**
     * When set, savePosition stores 1.0 as the last position instead of the current fraction.
     */
    boolean mEnd = false;
    private ScreenReceiver mScreenReceiver;
    /**
     * Fraction of the video from the "startPosition" extra, defaulting to -1; getStartPosition
     * uses it only when it lies strictly between 0 and 1.
     */
    private float mStartPos;
    /**
     * Defaults to true from the "fromStart" extra; a quality switch clears it so the reopened
     * stream does not use the from-start value.
     */
    private boolean mFromStart;
    /**
     * Checked before unbinding in onDestroy and before reopening the file in onSurfaceCreated.
     */
    boolean mServiceConnected = false;
    /**
     * Source address from the intent; its string form plus ".last" is the key for the saved
     * playback fraction. onReadJsonFile sets it to null when the JSON cannot be parsed, which
     * stops savePosition and setFileName from writing anything.
     */
    Uri mUri;
    boolean mSurfaceCreated = false;
    private boolean mNeedLock;
    /**
     * Set at the start of parseIntent; onResume, onPause, the later part of onDestroy and
     * isInitialized all do nothing until it is true.
     */
    private boolean mCreated = false;
    private HeadsetPlugReceiver mHeadsetPlugReceiver;
    /**
     * Address the next OPEN_FILE opens: a direct URL, an m3u8 URL or the cache path of a written
     * concat list. setVideoQuality clears it before loadQuality sets a new one.
     */
    String mPath;
    boolean mSaveUri;

    /**
     * Set by setVideoQuality; writerVideoPath and loadM3u8Video then save the position and clear
     * mFromStart before reopening.
     */
    boolean mSwitch;

    VenvyPlayerService mPlay;
    /**
     * Total length in milliseconds taken from the segment seconds; getDuration prefers it over the
     * player's duration whenever it is nonzero.
     */
    private int mVideoLength; //序列片时间
    String mDisplayName;
    /**
     * Display mode passed to every setVideoLayout call on the surface view.
     */
    int mVideoMode = 1;
    @SuppressLint("HandlerLeak")
    Handler mPlayerHandler = new PlayerMessageHandler(this);
    RelativeLayout mShowTagLayout;


    /**
     * The meaning of each list depends on mPlatform: onGetHttp fills them and loadQuality reads
     * the same slots. For the "iqiyi" site, 1080P segments go into mYq1080p and 720P segments into
     * m1080P.
     */
    private List<VideoSDKParseSDItem> mSd = new ArrayList<>();
    private List<VideoSDKParseSDItem> mHd = new ArrayList<>();
    private List<VideoSDKParseSDItem> mSuperHd = new ArrayList<>();
    private List<VideoSDKParseSDItem> m1080P = new ArrayList<>();
    private List<VideoSDKParseSDItem> mYq1080p = new ArrayList<>();
    /**
     * Quality labels appended in the same order the lists are filled; attachMediaController hands
     * them to the controller with mPlatform.
     */
    private List<String> mQualityData = new ArrayList<>();
    List<TagView> mTags = new ArrayList<>();
    /**
     * 0 to 7 come from the site name in onGetHttp and 8 from onJsonParseHttp; the value picks the
     * branch in loadQuality and switchQualityVideo.
     */
    private int mPlatform;
    /**
     * From the "sdk_platform" extra, defaulting to 0. 0 posts the address through postNewVideo and
     * later parseVideo, 1 opens the local-info URL, 4 loads a JSON resource list, and 2 gets the
     * simple controls in portrait.
     */
    int mUrlPlatform;
    /**
     * First URL found for each resolution in onJsonParseHttp; a later entry with the same
     * resolution does not replace it.
     */
    private String m1080Url;
    private String m720pUrl;
    private String m480pUrl;
    private String m240pUrl;
    /**
     * From the "tagtime" extra, defaulting to 0.
     */
    long mTagShowTime;
    /**
     * Order in which onJsonParseHttp tries the resolutions for the first open;
     * setVideoQualityHighToLow sets it.
     */
    private boolean mHighToLow = true;
    /**
     * True after onReadJsonFile, false after onJsonServer. When true, each chosen resolution URL
     * is posted through postVideoUrl and onPostHttp skips SourceLoader.
     */
    private boolean isNeedJson;
    private UserPresentReceiver mUserPresentReceiver;
    TipPopup mBufferView;
    OnJjOutsideLinkClickListener mOutsideLinkClickListener;
    /**
     * Null until the first tag click. Whether it exists and is showing gates the automatic start
     * in onResume and the reopen in onSurfaceCreated.
     */
    private TagDialog mTagDialog;
    /**
     * Started once by runThread and interrupted in onDestroy.
     */
    private ProgressPoller mProgressPoller;
    PlayerListener mPlayerListener = new ServicePlayerListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // BIND_AUTO_CREATE creates the service if it is not running. The volume keys are tied to
        // the music stream, and the receivers are registered here because mReceiverRegistered
        // starts false.
        super.onActivityCreated(savedInstanceState);
        mPlayerServiceConnection = new PlayerServiceConnection(this);
        Intent intent = new Intent(mActivity, VenvyPlayerService.class);
        mActivity.bindService(intent, mPlayerServiceConnection, Context.BIND_AUTO_CREATE);
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        manageReceivers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mPortrait is refreshed before the delayed message, so whatever handles it reads the new
        // orientation.
        mPortrait = OrientationUtils.isPortrait(mActivity);
        if (mPortrait) {
            mPlayerHandler.sendEmptyMessageDelayed(SCREEN_PORT, 100);
        } else {
            mPlayerHandler.sendEmptyMessageDelayed(SCREEN_LAND, 100);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service and the receivers registered in onActivityCreated are released even if
        // parseIntent never ran; the receivers go by the second call to manageReceivers.
        if (mServiceConnected) {
            // The flag is cleared so a second onDestroy path cannot unbind twice.
            mActivity.unbindService(mPlayerServiceConnection);
            mServiceConnected = false;
        }
        if (mReceiverRegistered) {
            manageReceivers();
        }
        if (mProgressPoller != null) {
            mProgressPoller.interrupt();
        }
        // The rest of the cleanup runs only if parseIntent has run.
        if (mCreated) {
            // Deletes the concat list that writerVideoPath writes to the cache path.
            File mediaFile = new File(CacheUtil.getCachePath(mActivity));
            mediaFile.delete();
            // The surface is cleared and the player released only when it is not playing.
            if (isInitialized()) {
                if (!mPlay.isPlaying()) {
                    mPlay.clearSurface();
                    release();
                }
            }

            if (mMediaController != null) {
                mMediaController.release();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCreated) {
            if (isInitialized()) {
                KeyguardManager manager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
                // && binds tighter than ||, so playback starts when the keyguard is not
                // restricting input and no dialog exists, or when mCloseComplete is set and the
                // dialog exists but is hidden. For example, a locked screen with no dialog does
                // not start playback.
                if (!manager.inKeyguardRestrictedInputMode() && mTagDialog == null || mCloseComplete && (mTagDialog != null && !mTagDialog.isShowing())) {
                    startPlayer();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCreated) {
            if (isInitialized()) {
                // The position is saved before pausing so the stored fraction matches where
                // playback stopped.
                savePosition();
                if (mPlay != null) {
                    if (mPlay.isPlaying()) {
                        stopPlayer();
                    }
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInitialized()) {
            // Pauses only through the isInitialized check, so an unparsed fragment is left alone.
            mPlay.pause();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the surface callback, which drives onSurfaceCreated,
        // onSurfaceChanged and onSurfaceDestroyed.
        mSurfaceView.initialize(mActivity, this, false);
        if (mCreated) {
            // When the view is recreated after parseIntent, the service is bound again with the
            // same connection object.
            Intent bindIntent = new Intent(mActivity, VenvyPlayerService.class);
            mActivity.bindService(bindIntent, mPlayerServiceConnection, Context.BIND_AUTO_CREATE);

        }
    }

    /**
     * Collects the URI, the playback fraction and the duration, and saves the position; for
     * example 30000 ms of 120000 ms gives 0.25. Only RESULT_FAILED changes the UI, by showing the
     * invalid-address text.
     */
    private void applyResult(int result) {
        // Removes any pending buffer-progress updates before the result is handled.
        mPlayerHandler.removeMessages(BUFFER_PROGRESS);
        Intent resultIntent = new Intent();
        if (mUri != null) {
            resultIntent.putExtra("filePath", mUri.toString());
        }
        if (isInitialized()) {
            resultIntent.putExtra("position",
                    (double) mPlay.getCurrentPosition() / mPlay.getDuration());
            resultIntent.putExtra("duration", mPlay.getDuration());
            savePosition();
        }
        switch (result) {
            case RESULT_FAILED:
                if (mVideoLoadText != null) {
                    mVideoLoadText.setText(getString(ResourceUtils.getStringId(mActivity, "sdk_video_invalid_address_string")));
                }
                break;
        }
    }

    @Override
    public void removeLoadingView() {

    }

    /**
     * Builds the controller and the buffer popup once, sized to the root view in portrait with
     * simple controls for platform 2. The tag layout, media player, quality labels and file name
     * are rebound on every call.
     */
    final void attachMediaController() {
        if (mMediaController == null) {
            mMediaController = new MediaController(mActivity, mNeedLock);
            mMediaController.setAnchorView(mRootView);

            mBufferView = new TipPopup(mActivity);

            mPortrait = OrientationUtils.isPortrait(mActivity);
            if (mPortrait) {
                mMediaController.setPortraitHeight(mRootViewHeight);
                mBufferView.setLayout(mRootViewWidth, mRootViewHeight);
                if (mUrlPlatform == 2) {
                    mMediaController.showSimpleControls();
                } else {
                    mMediaController.showFullControls();
                }
            }

        }
        // Looked up inside the controller, so the controller must already exist at this point.
        if (mShowTagLayout == null) {
            mShowTagLayout = (RelativeLayout) mMediaController.findViewById(ResourceUtils.getViewId(mActivity, "sdk_ijk_show_tag_layout"));
        }

        if (mPortrait) {
            mShowTagLayout.setVisibility(View.GONE);
        }
        mMediaController.setMediaPlayer(this);
        mMediaController.setQualityData(mQualityData, mPlatform);
        setFileName();
    }

    /**
     * Returns 1.1 when mFromStart is set, mStartPos when it lies between 0 and 1, and otherwise
     * the stored "<uri>.last" float with 7.7 as its default. For example, mFromStart false and
     * mStartPos 0.4 returns 0.4, while mStartPos -1 reads the stored value.
     */
    final float getStartPosition() {
        float pos;
        if (mFromStart) {
            pos = 1.1f;
        } else if (mStartPos <= 0.0F || mStartPos >= 1.0F) {
            pos = PreferenceManager.getDefaultSharedPreferences(mActivity).getFloat(mUri + ".last", 7.7F);
        } else {
            pos = mStartPos;
        }

        return pos;
    }

    final void hideVideoLoadingLayout() {
        // Skips the dismiss when the activity is finishing or the popup was never created.
        if (isActivityAlive() && mBufferView != null) {
            mBufferView.dismiss();
        }
    }

    final boolean isActivityAlive() {
        return !(mActivity == null || mActivity.isFinishing());
    }

    private boolean isInitialized() {
        // Checks all three conditions in order, so mPlay is never dereferenced before it is set.
        return mCreated && mPlay != null && mPlay.isInitialized();
    }

    /**
     * Returns true only when a foreground process has a name equal to this class's full name; an
     * empty process list gives false.
     */
    final boolean isRootActivity() {
        Context context = mActivity;
        String className = this.getClass().getName();
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> listProcess = manager
                .getRunningAppProcesses();

        if (listProcess.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : listProcess) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                if (processInfo.processName.equals(className)) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 不同平台不同清晰度选择
     *
     * @param whichVideo
     */
    private void loadQuality(int whichVideo) {
        CacheUtil.clearCache(mActivity);
        switch (mPlatform) {
            case 0:
                switch (whichVideo) {
                    case 0:
                        writerVideoPath(m1080P);
                        break;
                    case 1:
                        writerVideoPath(mSuperHd);
                        break;
                    case 2:
                        writerVideoPath(mHd);
                        break;
                }

                break;
            case 1:
                switch (whichVideo) {
                    case 0:
                        loadM3u8Video(m1080P.get(0).getUrl());
                        break;
                    case 1:
                        loadM3u8Video(mSuperHd.get(0).getUrl());
                        break;
                    case 2:
                        loadM3u8Video(mHd.get(0).getUrl());
                        break;
                    case 3:
                        loadM3u8Video(mSd.get(0).getUrl());
                        break;
                }

                break;
            case 2:
                switch (whichVideo) {
                    case 0:
                        writerVideoPath(mYq1080p);
                        break;
                    case 1:
                        writerVideoPath(m1080P);
                        break;
                    case 2:
                        writerVideoPath(mSuperHd);
                        break;
                    case 3:
                        writerVideoPath(mHd);
                        break;
                    case 4:
                        writerVideoPath(mSd);
                        break;
                }
                break;
            case 3:
                switch (whichVideo) {
                    case 1:
                        loadM3u8Video(mSuperHd.get(0).getUrl());
                        break;
                    case 2:
                        loadM3u8Video(mHd.get(0).getUrl());
                        break;
                    case 3:
                        loadM3u8Video(mSd.get(0).getUrl());
                        break;
                }
                break;
            case 4:
                switch (whichVideo) {
                    case 0:
                        writerVideoPath(m1080P);
                        break;
                    case 1:
                        writerVideoPath(mSuperHd);
                        break;
                    case 2:
                        writerVideoPath(mHd);
                        break;
                    case 3:
                        writerVideoPath(mSd);
                        break;
                }
                break;
            case 5:
                switch (whichVideo) {
                    case 0:
                        writerVideoPath(m1080P);
                        break;
                    case 1:
                        writerVideoPath(mSuperHd);
                        break;
                    case 2:
                        writerVideoPath(mHd);
                        break;
                    case 3:
                        writerVideoPath(mSd);
                        break;
                }
                break;
            case 6:
                switch (whichVideo) {
                    case 1:
                        loadM3u8Video(mSuperHd.get(0).getUrl());
                        break;
                    case 0:
                        loadM3u8Video(m1080P.get(0).getUrl());
                        break;
                    case 2:
                        loadM3u8Video(mHd.get(0).getUrl());
                        break;
                    case 3:
                        loadM3u8Video(mSd.get(0).getUrl());
                        break;
                }
                break;
            case 7:
                switch (whichVideo) {
                    case 0:
                        writerVideoPath(m1080P);
                        break;
                    case 1:
                        writerVideoPath(mSuperHd);
                        break;
                    case 2:
                        writerVideoPath(mHd);
                        break;
                    case 3:
                        writerVideoPath(mSd);
                        break;
                }
                break;
            case 8:
                switch (whichVideo) {
                    case 0:
                        if (!TextUtils.isEmpty(m1080Url)) {
                            loadM3u8Video(m1080Url);
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(m720pUrl)) {
                            loadM3u8Video(m720pUrl);
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(m480pUrl)) {
                            loadM3u8Video(m480pUrl);
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(m240pUrl)) {
                            loadM3u8Video(m240pUrl);
                        }
                        break;
                }
                break;
        }
    }

    final void loadVPlayerPrefs() {
        // isInitialized is checked twice, and setVideoLayout runs only when the surface view
        // exists.
        if (isInitialized()) {
            if (mSurfaceView != null) {
                if (isInitialized()) {
                    setVideoLayout();
                }
            }
        }
    }

    /**
     * A nonzero current position means a stream is already open, so the cache is cleared. On a
     * quality switch the position is saved and mFromStart cleared before mPath is replaced and
     * OPEN_FILE posted.
     */
    private void loadM3u8Video(String path) {
        long seek = 0;
        seek = getCurrentPosition();
        if (seek != 0L) {
            CacheUtil.clearCache(mActivity);
        }
        if (mSwitch) {
            savePosition();
            mFromStart = false;
        }
        mPath = path;
        mPlayerHandler.sendEmptyMessage(OPEN_FILE);
    }

    /**
     * Each call flips between registering all three receivers and unregistering them, so calls
     * must alternate starting from the unregistered state.
     */
    private void manageReceivers() {
        if (!mReceiverRegistered) {
            mScreenReceiver = new ScreenReceiver(this);
            mActivity.registerReceiver(mScreenReceiver, SCREEN_FILTER);
            mUserPresentReceiver = new UserPresentReceiver(this);
            mActivity.registerReceiver(mUserPresentReceiver, USER_PRESENT_FILTER);
            mHeadsetPlugReceiver = new HeadsetPlugReceiver(this);
            mActivity.registerReceiver(mHeadsetPlugReceiver, HEADSET_FILTER);
            mReceiverRegistered = true;
        } else {
            try {
                if (mScreenReceiver != null) {
                    mActivity.unregisterReceiver(mScreenReceiver);
                }
                if (mUserPresentReceiver != null) {
                    mActivity.unregisterReceiver(mUserPresentReceiver);
                }
                if (mHeadsetPlugReceiver != null) {
                    mActivity.unregisterReceiver(mHeadsetPlugReceiver);
                }
            } catch (IllegalArgumentException e) {
                // don't worry about this
            }
            mReceiverRegistered = false;
        }
    }

    /**
     * Uses mTagDialog, which onTagClick creates, so this needs a tag click to have happened first.
     */
    final void onGetDgHttp(VideoSDKDgBean dgBean) {
        mTagDialog.setData(dgBean.getMsg(), mActivity);
        mTagDialog.setOnDismissListener(new DismissListener(this));
        mTagDialog.setOnLinkClickListener(new LinkClickHandler(this, dgBean));
    }

    /**
     * Maps the site name to mPlatform 0 to 7 and appends each available segment list with its
     * label. The lists are appended to and not cleared here. An empty or unknown site leaves
     * mPlatform unchanged, and the starting index from switchQualityVideo is still loaded.
     */
    final void onGetHttp(VideoSDKParseBean parseBean) {
        VideoSDKParseSeg seg = parseBean.getMsg().getSegs();
        String parse = parseBean.getMsg().getSite();
        mDisplayName = parseBean.getMsg().getTitle();
        if (!TextUtils.isEmpty(parse)) {
            if (parse.equals("youku")) {
                mPlatform = 0;
                if (seg.getM1080P() != null) {
                    m1080P.addAll(seg.getM1080P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }

                if (seg.getmSuperHD() != null) {
                    mSuperHd.addAll(seg.getmSuperHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }

                if (seg.getmSD() != null) {
                    mHd.addAll(seg.getmSD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_sd_string")));

                }
            } else if (parse.equals("tudou")) {
                mPlatform = 1;
                if (seg.getmMobileM3u8Orignal() != null) {
                    m1080P.addAll(seg.getmMobileM3u8Orignal());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_1080_string")));
                }

                if (seg.getmMobileM3u8720P() != null) {
                    mSuperHd.addAll(seg.getmMobileM3u8720P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }

                if (seg.getmMobileM3u8HD() != null) {
                    mHd.addAll(seg.getmMobileM3u8HD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));

                }
                if (seg.getmMobileM3u8SD() != null) {
                    mSd.addAll(seg.getmMobileM3u8SD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_smooth_string")));
                }

            } else if (parse.equals("iqiyi")) {
                mPlatform = 2;
                if (seg.getM1080P() != null) {
                    mYq1080p.addAll(seg.getM1080P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_1080_string")));
                }

                if (seg.getM720P() != null) {
                    m1080P.addAll(seg.getM720P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmHD() != null) {
                    mSuperHd.addAll(seg.getmHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmFluency() != null) {
                    mHd.addAll(seg.getmFluency());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_smooth_string")));
                }
                if (seg.getmSpeede() != null) {
                    mSd.addAll(seg.getmSpeede());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_speed_string")));
                }
            } else if (parse.equals("letv")) {
                mPlatform = 3;
                if (seg.getmLetvM3u8SuperHD() != null) {
                    mSuperHd.addAll(seg.getmLetvM3u8SuperHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmLetvM3u8Mp4HD() != null) {
                    mHd.addAll(seg.getmLetvM3u8Mp4HD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmLetvM3u8SD() != null) {
                    mSd.addAll(seg.getmLetvM3u8SD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_smooth_string")));
                }
            } else if (parse.equals("qq")) {
                mPlatform = 4;
                if (seg.getM1080P() != null) {
                    m1080P.addAll(seg.getM1080P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_1080_string")));
                }
                if (seg.getM720P() != null) {
                    mSuperHd.addAll(seg.getM720P());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmHD() != null) {
                    mHd.addAll(seg.getmHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmSD() != null) {
                    mSd.addAll(seg.getmSD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_sd_string")));
                }

            } else if (parse.equals("sohu")) {
                mPlatform = 5;
                if (seg.getmOrignal() != null) {
                    m1080P.addAll(seg.getmOrignal());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_1080_string")));
                }
                if (seg.getmSuperHD() != null) {
                    mSuperHd.addAll(seg.getmSuperHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmHD() != null) {
                    mHd.addAll(seg.getmHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmSD() != null) {
                    mSd.addAll(seg.getmSD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_sd_string")));
                }
            } else if (parse.equals("hunantv")) {
                mPlatform = 6;
                if (seg.getmTvM3u8MP41080p() != null) {
                    mSuperHd.addAll(seg.getmTvM3u8MP41080p());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmTvM3u8SuperHD() != null) {
                    mHd.addAll(seg.getmTvM3u8SuperHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmTvM3u8HD() != null) {
                    mSd.addAll(seg.getmTvM3u8HD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_sd_string")));
                }

            } else if (parse.equals("pptv")) {
                mPlatform = 7;
                if (seg.getmBlue() != null) {
                    m1080P.addAll(seg.getmBlue());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_1080_string")));
                }
                if (seg.getmSuperHD() != null) {
                    mSuperHd.addAll(seg.getmSuperHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_super_hd_string")));
                }
                if (seg.getmHD() != null) {
                    mHd.addAll(seg.getmHD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_hd_string")));
                }
                if (seg.getmSD() != null) {
                    mSd.addAll(seg.getmSD());
                    mQualityData.add(getString(ResourceUtils.getStringId(mActivity, "sdk_video_quality_smooth_string")));
                }
            }
        }
        // Starts with the first quality index that has data, as chosen by switchQualityVideo.
        loadQuality(switchQualityVideo());
    }

    /**
     * Builds one TagView per tag entry and keeps it in mTags; this fragment is passed as the tag's
     * callback, and onTagClick handles the clicks.
     */
    final void onGetTagHttp(VideoSDKTagBean tagBean) {
        int length = tagBean.getMsg().size();
        if (length > 0) {
            for (int j = 0; j < length; j++) {
                TagView tagView = new TagView(mActivity, tagBean.getMsg().get(j), this);
                mTags.add(tagView);
            }
        }
    }

    /**
     * Sets platform 8 and keeps the first URL whose resolution string ends in "1080", "720", "480"
     * or "240". For example "1920x1080" fills m1080Url unless it is already set. The labels are
     * then added from high to low, and one resolution is opened according to mHighToLow.
     */
    final void onJsonParseHttp(VideoSDKNetRourceBean netRourceBean) {
        mPlatform = 8;
        int length = netRourceBean.getUrls().size();
        if (length > 0) {
            for (int j = 0; j < length; j++) {
                VideoSDKNetSourceUrl sourceUrl = netRourceBean.getUrls().get(j);
                if (sourceUrl.getResolution().endsWith("1080") && m1080Url == null) {
                    m1080Url = sourceUrl.getSecurityUrl();
                    if (isNeedJson) {
                        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, m1080Url, mPlayerHandler);
                    }
                } else if (sourceUrl.getResolution().endsWith("720") && m720pUrl == null) {
                    m720pUrl = sourceUrl.getSecurityUrl();
                    if (isNeedJson) {
                        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, m720pUrl, mPlayerHandler);
                    }
                } else if (sourceUrl.getResolution().endsWith("480") && m480pUrl == null) {
                    m480pUrl = sourceUrl.getSecurityUrl();
                    if (isNeedJson) {
                        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, m480pUrl, mPlayerHandler);
                    }
                } else if (sourceUrl.getResolution().endsWith("240") && m240pUrl == null) {
                    m240pUrl = sourceUrl.getSecurityUrl();
                    if (isNeedJson) {
                        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, m240pUrl, mPlayerHandler);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(m1080Url)) {
            mQualityData.add("1080P");
        }
        if (!TextUtils.isEmpty(m720pUrl)) {
            mQualityData.add("720P");
        }
        if (!TextUtils.isEmpty(m480pUrl)) {
            mQualityData.add("480P");
        }
        if (!TextUtils.isEmpty(m240pUrl)) {
            mQualityData.add("240P");
        }

        // High-to-low opens the best available resolution first; otherwise the lowest available is
        // opened. When no URL was found, nothing is opened.
        if (mHighToLow) {
            if (!TextUtils.isEmpty(m1080Url)) {
                mPath = m1080Url;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m720pUrl)) {
                mPath = m720pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m480pUrl)) {
                mPath = m480pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m240pUrl)) {
                mPath = m240pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            }
        } else {
            if (!TextUtils.isEmpty(m240pUrl)) {
                mPath = m240pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m480pUrl)) {
                mPath = m480pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m720pUrl)) {
                mPath = m720pUrl;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            } else if (!TextUtils.isEmpty(m1080Url)) {
                mPath = m1080Url;
                mPlayerHandler.sendEmptyMessage(OPEN_FILE);
            }
        }

    }

    /**
     * For an address with a scheme the JSON is fetched remotely, so the per-resolution reposting
     * in onJsonParseHttp is turned off.
     */
    private void onJsonServer(String url) {
        isNeedJson = false;
        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, url, mPlayerHandler);
    }

    private void onNewLocalVideo(String url) {
        ReportUtil.postVideoUrl(mAppKey, mBundleID, mBase64AppKey, url, mPlayerHandler);
    }

    private void onNewVideo(String url) {
        ReportUtil.postNewVideo(mAppKey, mBundleID, mBase64AppKey, url, mPlayerHandler);
    }

    /**
     * The next step depends on mUrlPlatform: 0 asks for the parsed stream of the first source
     * link, 1 opens the local-info URL directly, and 4 loads the source list unless it came from a
     * local JSON file. Tags are fetched and the video is reported in every case.
     */
    final void onPostHttp(VideoSDKNewBean newBean) {
        String videoId = newBean.getMsg().getId();
        if (mUrlPlatform == 0) {
            ReportUtil.parseVideo(mAppKey, mBundleID, mBase64AppKey, newBean.getMsg().getSource().get(0).getLink(), mPlayerHandler);
        } else if (mUrlPlatform == 1) {
            mPath = newBean.getMsg().getLocalInfo().getUrl();
            mPlayerHandler.sendEmptyMessage(OPEN_FILE);
        } else if (mUrlPlatform == 4) {
            if (!isNeedJson) {
                SourceLoader.loadSource(newBean.getMsg().getLocalInfo().getUrl(), mPlayerHandler);
            }
        }
        ReportUtil.getVideoTags(mAppKey, mBundleID, mBase64AppKey, videoId, mPlayerHandler);
        ReportUtil.reportVideo(mAppKey, mBundleID, mBase64AppKey, videoId);
    }

    /**
     * Marks the data as local JSON and parses it with Gson. Any exception, including a bad file,
     * clears mUri instead of being rethrown.
     */
    final void onReadJsonFile(String path) {
        isNeedJson = true;
        String json = CacheUtil.readFile(path);
        try{
            Gson parseJson = new Gson();
            VideoSDKNetRourceBean source = parseJson.fromJson(json, VideoSDKNetRourceBean.class);
            onJsonParseHttp(source);
        }catch (Exception e){
            mUri = null;
        }
    }

    /**
     * Sets mCreated before anything else, so the lifecycle guards open even when the intent has no
     * URI. The extras are read only when a URI is present, and mUrlPlatform then chooses the
     * request.
     */
    private void parseIntent(Intent intent) {
        mCreated = true;
        Uri uri = UriUtils.getUriFromIntent(intent);
        String uriToString;
        if (uri != null) {
            uriToString = uri.toString();
            if (!uriToString.equals(uri.toString())) {
                uri = Uri.parse(uriToString);
            }
            mUri = uri;

            mNeedLock = intent.getBooleanExtra("lockScreen", false);
            mDisplayName = intent.getStringExtra("videotitle");
            mFromStart = intent.getBooleanExtra("fromStart", true);
            mSaveUri = intent.getBooleanExtra("saveUri", true);
            mStartPos = intent.getFloatExtra("startPosition", -1.0F);
            mUrlPlatform = intent.getIntExtra("sdk_platform", 0);
            mTagShowTime = intent.getLongExtra("tagtime", 0);
        }

        if (mUri != null) {
            if (mUrlPlatform == 0) {
                onNewVideo(mUri.toString());
            } else if (mUrlPlatform == 1) {
                onNewLocalVideo(mUri.toString());
            } else if (mUrlPlatform == 4) {
                // A URI with a scheme is sent to the server; one without a scheme is loaded by
                // JsonLoader on a new thread, off the calling thread.
                if (!TextUtils.isEmpty(mUri.getScheme())) {
                    onJsonServer(mUri.toString());
                } else {
                    new Thread(new JsonLoader(this)).start();
                }
            }

        }
    }

    private void release() {
        // Calls both release methods of the service, in this order.
        if (mPlay != null) {
            mPlay.release();
            mPlay.releasePlayer();
        }
    }

    /**
     * applyResult runs at once; only EmptyTask is delayed.
     */
    final void resultFinish(int result) {
        applyResult(result);
        // RESULT_FAILED delays EmptyTask by 2000 ms. Every other result posts it with no
        // delay.
        mPlayerHandler.postDelayed(new EmptyTask(this), result == RESULT_FAILED ? 2000L : 0L);
    }

    /**
     * One poller serves every open; onDestroy stops it.
     */
    final void runThread() {
        // Creates and starts the poller on the first call only; later calls, such as one for each
        // newly opened file, reuse it.
        if (mProgressPoller == null) {
            mProgressPoller = new ProgressPoller(this);
            mProgressPoller.start();
        }
    }

    /**
     * Stores two values under the URI: a text of formatted current position " / " formatted
     * duration (adding 0.5 rounds the position) and the fraction under "<uri>.last". For example
     * 45000 ms of 180000 ms stores 0.25, and mEnd stores 1.0.
     */
    private void savePosition() {
        if (mPlay != null) {
            if (mUri != null) {
                PositionStore.putString(mActivity, mUri.toString(),
                        AppUtils.formatDuration((int) (+.5 + mPlay.getCurrentPosition()))
                                + " / "
                                + AppUtils.formatDuration(mPlay.getDuration()));
                if (mEnd) {
                    PositionStore.putFloat(mActivity, mUri + ".last", 1.0f);
                } else {
                    PositionStore.putFloat(
                            mActivity,
                            mUri + ".last",
                            (float) ((double) mPlay.getCurrentPosition() / (double) mPlay
                                    .getDuration()));
                }
            }
        }
    }

    /**
     * Local or scheme-less URIs take their name from CacheUtil.getName; others use the last path
     * segment, with the literal "null" as the fallback. An existing mDisplayName, such as the
     * intent title or the parsed title, is kept.
     */
    private void setFileName() {
        if (mUri != null) {
            String fileName;
            if (mUri.getScheme() == null || mUri.getScheme().equals("file")) {
                fileName = CacheUtil.getName(mUri.toString());
            } else {
                fileName = mUri.getLastPathSegment();
            }

            if (fileName == null) {
                fileName = "null";
            }

            if (mDisplayName == null) {
                mDisplayName = fileName;
            }
            mMediaController.setFileName(mDisplayName);
        }
    }

    /**
     * After the surface view is laid out, mVideoWidth and mVideoHeight are scaled down by the
     * larger of the two video-to-surface ratios so the picture fits. For example a 1920x1080 video
     * on a 960x960 surface gives ratios 2.0 and 1.125, so the result is 960x540. updateTagPos
     * positions tags against these values.
     */
    final void setVideoLayout() {
        mSurfaceView.setVideoLayout(mVideoMode, 0.0F, mPlay.getVideoWidth(), mPlay.getVideoHeight(), mPlay.getAspectRatio());
        mVideoWidth = mPlay.getVideoWidth();
        mVideoHeight = mPlay.getVideoHeight();

        // 按视频与画布的较大缩放比换算显示尺寸
        float yBs = (float) mVideoHeight / (float) mSurfaceView.getHeight();
        float xBs = (float) mVideoWidth / (float) mSurfaceView.getWidth();

        if (yBs > xBs) {
            mVideoHeight = (int) Math.ceil(mVideoHeight / yBs);
            mVideoWidth = (int) Math.ceil(mVideoWidth / yBs);
        } else {
            mVideoHeight = (int) Math.ceil(mVideoHeight / xBs);
            mVideoWidth = (int) Math.ceil(mVideoWidth / xBs);
        }

    }

    final void showVideoLoadingLayout() {
        // Shown only when the loading layout is gone, the activity is alive and the popup exists,
        // with its progress reset to "0".
        if (mVideoLoadingLayout.getVisibility() == View.GONE && isActivityAlive() && mBufferView != null) {
            mBufferView.setProgressText(String.valueOf(0));
            mBufferView.show();
        }
    }

    final void startPlayer() {
        if (isInitialized()) {
            // Starts only while the screen receiver's screenOn flag is set, and only if the player
            // is not already playing; the buffer popup is hidden first.
            if (mScreenReceiver.screenOn) {
                if (!mPlay.isPlaying()) {
                    hideVideoLoadingLayout();
                    mPlay.start();
                }
            }
        }
    }

    final void stopPlayer() {
        if (isInitialized()) {
            mPlay.pause();
        }
    }

    /**
     * 切换视频清晰度
     */
    private int switchQualityVideo() {
        int quality = 0;
        switch (mPlatform) {
            case 0:
                if (m1080P.size() == 0) {
                    if (mSuperHd.size() != 0) {
                        quality = 1;
                    } else if (mHd.size() != 0) {
                        quality = 2;
                    }
                }
                break;
            case 1:
                if (m1080P.size() == 0) {
                    if (mSuperHd.size() != 0) {
                        quality = 1;
                    } else if (mHd.size() != 0) {
                        quality = 2;
                    } else if (mSd.size() != 0) {
                        quality = 3;
                    }
                }

                break;
            case 2:
                if (mYq1080p.size() == 0) {
                    if (m1080P.size() != 0) {
                        quality = 1;
                    } else if (mSuperHd.size() != 0) {
                        quality = 2;
                    } else if (mHd.size() != 0) {
                        quality = 3;
                    } else if (mSd.size() != 0) {
                        quality = 4;
                    }
                }
                break;
            case 3:
                if (mSuperHd.size() != 0) {
                    quality = 1;
                } else if (mHd.size() != 0) {
                    quality = 2;
                } else if (mSd.size() != 0) {
                    quality = 3;
                }
                break;
            case 4:
                if (m1080P.size() == 0) {
                    if (mSuperHd.size() != 0) {
                        quality = 1;
                    } else if (mHd.size() != 0) {
                        quality = 2;
                    } else if (mSd.size() != 0) {
                        quality = 3;
                    }
                }

                break;
            case 5:
                if (m1080P.size() == 0) {
                    if (mSuperHd.size() != 0) {
                        quality = 1;
                    } else if (mHd.size() != 0) {
                        quality = 2;
                    } else if (mSd.size() != 0) {
                        quality = 3;
                    }
                }
                break;
            case 6:
                if (mSuperHd.size() != 0) {
                    quality = 1;
                } else if (mHd.size() != 0) {
                    quality = 2;
                } else if (mSd.size() != 0) {
                    quality = 3;
                }
                break;
            case 7:
                if (m1080P.size() == 0) {
                    if (mSuperHd.size() != 0) {
                        quality = 1;
                    } else if (mHd.size() != 0) {
                        quality = 2;
                    } else if (mSd.size() != 0) {
                        quality = 3;
                    }
                }
                break;
        }
        return quality;
    }

    final void updateTagPos(RelativeLayout layout, VideoSDKTagDotUser tagDotUser) {
        // The tag position is the stored x or y fraction times the display size from
        // setVideoLayout. For example x "0.5" with width 960 gives a left margin of 480. The
        // height is fixed at 33 dp.
        RelativeLayout.LayoutParams tagLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(mActivity, 33.0F));
        int posX = (int) (mVideoWidth * (Double.valueOf(tagDotUser.getX())));
        int posY = (int) (mVideoHeight * (Double.valueOf(tagDotUser.getY())));
        tagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tagLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tagLayoutParams.leftMargin = posX;
        tagLayoutParams.topMargin = posY;
        layout.setLayoutParams(tagLayoutParams);
    }

    /**
     * More than one segment is written as an ffconcat list of "file" and "duration" lines, and
     * mPath is set to that cache file. A single segment's URL is used directly, and its seconds
     * times 1000 becomes mVideoLength. Either way OPEN_FILE is posted at the end.
     */
    private void writerVideoPath(List<VideoSDKParseSDItem> seg) {
        int length = seg.size();
        FileWriter fileWriter = null;
        BufferedWriter bufferWriter = null;
        if (length > 1) {
            if (mPlay != null) {
                // A nonzero position means a list is already in use, so the old file is deleted
                // before this one is written in append mode.
                if (mPlay.getCurrentPosition() != 0L) {
                    File mediaFile = new File(CacheUtil.getCachePath(mActivity));
                    mediaFile.delete();
                }
            }

            CacheUtil.createCacheDir(mActivity);
            File mediafile = new File(CacheUtil.getCachePath(mActivity));
            // The segment seconds are summed only when no length is known yet; for example 300 and
            // 280 seconds give 580000 ms.
            boolean noduration = mVideoLength == 0;
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    if (noduration)
                        mVideoLength += Long.valueOf(seg.get(i).getSeconds()) * 1000;
                    try {
                        if (fileWriter == null) {
                            // The writer opens lazily on the first segment and writes the header
                            // once; each segment is flushed on its own.
                            fileWriter = new FileWriter(mediafile, true);
                            bufferWriter = new BufferedWriter(fileWriter);
                            bufferWriter.write("ffconcat version 1.0");
                            bufferWriter.newLine();
                        }
                        bufferWriter.write("file "
                                + seg.get(i).getUrl());
                        bufferWriter.newLine();
                        bufferWriter.write("duration "
                                + seg.get(i).getSeconds());
                        bufferWriter.newLine();
                        bufferWriter.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                bufferWriter.close();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mPath = CacheUtil.getCachePath(mActivity);
        } else {
            mPath = seg.get(0).getUrl();
            String time = seg.get(0).getSeconds();
            mVideoLength = Integer.valueOf(time) * 1000;
        }
        if (mSwitch) {
            savePosition();
            mFromStart = false;
        }
        mPlayerHandler.sendEmptyMessage(OPEN_FILE);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The layout is recomputed for the new surface size once the service reference exists.
        if (mPlay != null)
            setVideoLayout();

    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
        // The file is reopened only when the service is connected, a path is known and no tag
        // dialog is showing; the display is then attached if the player exists.
        if ((mServiceConnected && !TextUtils.isEmpty(mPath) && mTagDialog == null)
                || (mServiceConnected && !TextUtils.isEmpty(mPath) && mTagDialog != null && !mTagDialog.isShowing())) {
            mPlayerHandler.sendEmptyMessage(OPEN_FILE);
        }
        if (mPlay != null)
            mPlay.setDisplay(holder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // A playing stream is paused and setState(1) is applied; start then runs if isPlayable
        // reports true.
        if (mPlay != null && mPlay.isInitialized()) {
            if (mPlay.isPlaying()) {
                mPlay.pause();
                mPlay.setState(1);
            }

            if (mPlay.isPlayable()) {
                mPlay.start();
            }
        }
    }

    @Override
    public void onTagClick(String tagId, String tag) {
        // Shows the dialog, pauses playback, requests the tag's info with mPlayerHandler as the
        // reply target and reports the click.
        mTagDialog = TagDialog.getInstance(mActivity);
        mTagDialog.prepare().withEffect(DialogAnimation.Flipv).show();
        if (isInitialized()) {
            mPlay.pause();
        }
        ReportUtil.getTagInfo(mAppKey, mBundleID, mBase64AppKey, tagId, mPlayerHandler);
        ReportUtil.reportTagClick(mAppKey, mBundleID, mBase64AppKey, tag);
    }

    @Override
    public void pause() {
        if (isInitialized()) {
            mPlay.pause();
        }
    }

    @Override
    public long getDuration() {
        long duration = 0;
        // Returns 0 until the player is initialized, and the concat total when mVideoLength is
        // known.
        if (isInitialized()) {
            if (mVideoLength != 0) {
                duration = mVideoLength;
            } else {
                duration = (int) mPlay.getDuration();
            }
        }
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;
        if (isInitialized()) {
            // The position is cast to int, so values beyond the int range wrap.
            position = (int) mPlay.getCurrentPosition();
        }
        return position;
    }

    @Override
    public void seekTo(long pos) {
        if (isInitialized()) {
            // Milliseconds are turned into a fraction of the player's duration before seeking; for
            // example 30000 of 120000 seeks to 0.25.
            float position = (float) ((double) pos / mPlay.getDuration());
            mPlay.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInitialized() && mPlay.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Multiplies the player's buffer value by 100, and returns 0 before initialisation.
        return isInitialized() ? 100 * mPlay.getBufferPercent() : 0;
    }

    public long goBack() {
        return 0;
    }

    public long goForward() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        // Portrait returns true at once. In landscape an unlocked controller first closes a
        // showing buffer popup, or else toggles the orientation; both paths return false, as does
        // a locked controller.
        boolean goBack = mPortrait;

        if (mPortrait) {
            return mPortrait;
        }

        if (mMediaController != null) {
            if (!mMediaController.isLocked()) {
                if (mBufferView != null && mBufferView.isShowing()) {
                    mBufferView.dismiss();
                    goBack = false;
                    return goBack;
                }
                OrientationUtils.toggleOrientation(mActivity);
            }
        }

        return goBack;
    }

    @Override
    public void setVideoQuality(int quality) {
        // Marks a switch so the saved position is used, clears the old path and loads the chosen
        // index.
        mSwitch = true;
        mPath = null;
        loadQuality(quality);
    }

    public void snapshot() {
    }

    public void toggleVideoMode(int mode) {

    }

    @Override
    public float scale(float zoom) {
        // The player's video size is read into locals, so the fields set by setVideoLayout are not
        // changed here.
        int videoWidth = mPlay.getVideoWidth();
        int videoHeight = mPlay.getVideoHeight();
        float scale;
        float destinationZoom;
        float aspectRatio = mPlay.getAspectRatio();
        float lastSurfaceHeight = mSurfaceView.mVideoHeight / (float) videoHeight;
        float lastZoom = zoom - 1.f;
        destinationZoom = lastSurfaceHeight + lastZoom;
        if (videoWidth * destinationZoom >= VIDEO_MAXIMUM_WIDTH) {
            destinationZoom = VIDEO_MAXIMUM_WIDTH / (float) videoWidth;
        }
        if (videoHeight * destinationZoom >= VIDEO_MAXIMUM_HEIGHT) {
            destinationZoom = VIDEO_MAXIMUM_HEIGHT / (float) videoHeight;
        }
        if (destinationZoom < 0.5f) {
            destinationZoom = 0.5f;
        }
        scale = destinationZoom;
        // The surface view's mVideoHeight is set before setVideoLayout so the new scale is
        // applied.
        mSurfaceView.mVideoHeight = (int) (scale * videoHeight);
        mSurfaceView.setVideoLayout(mVideoMode, 0.0F, videoWidth, videoHeight, aspectRatio);
        return scale;
    }

    @Override
    public void showMenu() {

    }

    public void setOnJjOutsideLinkClick(OnJjOutsideLinkClickListener listener) {
        mOutsideLinkClickListener = listener;
    }

    /**
     * Public entry point: the intent is parsed and the first network request is started here.
     */
    public void setResourceVideo(Intent intent) {
        parseIntent(intent);
    }

    /**
     * Must be called before the JSON resource list arrives to affect the first resolution chosen.
     */
    public void setVideoQualityHighToLow(boolean isHighToLow) {
        mHighToLow = isHighToLow;
    }

    @Override
    public void start() {
        // Starts directly, without the screen-on check that startPlayer adds.
        if (isInitialized()) {
            mPlay.start();
        }
    }

    @Override
    public void stop() {

    }

    public void next() {

    }

    public void previous() {

    }
}
