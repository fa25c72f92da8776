package cn.com.oblenex.venvy.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.oblenex.venvy.param.OnJjBufferCompleteListener;
import cn.com.oblenex.venvy.param.OnJjBufferStartListener;
import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;
import cn.com.oblenex.venvy.param.OnJjCompletionListener;
import cn.com.oblenex.venvy.param.OnJjOnOpenFailedListener;
import cn.com.oblenex.venvy.param.OnJjOpenStartListener;
import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;
import cn.com.oblenex.venvy.param.OnJjOutsideLinkClickListener;
import cn.com.oblenex.venvy.param.OnJjSeekCompleteListener;
import cn.com.oblenex.venvy.tag.TagView;
import cn.com.oblenex.venvy.util.AppUtils;
import cn.com.oblenex.venvy.util.ResourceUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;
import cn.com.oblenex.venvy.util.UriUtils;
import cn.com.oblenex.venvy.widget.MediaController;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A SurfaceView that plays one video. setResourceVideo takes the intent the fragment player takes:
 * the video is registered with the SDK's server first (sdk_platform 1: a direct URL, 0: a site
 * page parsed into quality lists, 4: a JSON source), then opened on an IjkMediaPlayer whose events
 * the listener helpers of this package handle. The video's tags come from the server too and show
 * on the controller's tag layer at their times; a tapped tag opens its detail in a TagDialog.
 */
public class VideoPlayerView extends SurfaceView implements MediaPlayerControl, PlayerCallback {
    static String TAG = "VideoPlayerView";

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    /**
     * Layout modes: the video's own size, fitted into the parent, stretched to it, or filling it.
     */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    Context mContext;
    String mAppKey;
    String mPageName;
    String mBase64AppKey;
    List<TagView> mTags = new ArrayList<>();
    long mTagShowTime;
    RelativeLayout mShowTagLayout;
    int mCurrentBufferPercentage;
    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;
    boolean mCodecEnabled;
    View mMediaBufferingIndicator;
    MediaController mMediaController;
    IMediaPlayer mMediaPlayer;
    OnJjOpenStartListener mOnJjOpenStart;
    OnJjOnOpenFailedListener mOnJjErrorListener;
    OnJjOpenSuccessListener mOnJjOpenSuccess;
    OnJjCompletionListener mOnJjCompletionListener;
    OnJjBufferStartListener mBufferStartListener;
    OnJjBufferCompleteListener mBufferCompleteListener;
    OnJjBufferingUpdateListener mOnJjBufferingUpdateListener;
    OnJjSeekCompleteListener mOnJjSeekCompleteListener;
    OnJjOutsideLinkClickListener mOutsideLinkClickListener;
    Handler mPlayerHandler;
    long mSeekToTime;
    long mSeekWhenPrepared;
    int mSurfaceWidth;
    int mSurfaceHeight;
    SurfaceHolder mSurfaceHolder;
    int mVideoWidth;
    int mVideoHeight;
    int mVideoSarNum;
    int mVideoSarDen;
    int mVideoLayout = VIDEO_LAYOUT_SCALE;

    private Uri mUri;
    private String mPath;
    private String mOpenedPath;
    private String mDisplayName;
    private int mUrlPlatform;
    private boolean mHighToLow = true;
    private boolean isNeedJson;
    private boolean mSingleUrl;
    private TagDialog mTagDialog;
    private TagUpdateThread mTagThread;
    private final List<List<VideoSDKParseSDItem>> mQualityLists = new ArrayList<>();
    private final List<String> mQualityUrls = new ArrayList<>();

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    /**
     * The app is named to the server by the app_key meta-data of the host activity's manifest
     * entry (empty when it has none) and by its package name.
     */
    private void initVideoView(Context context) {
        mContext = context;
        mPlayerHandler = new MessageHandler(this);
        getHolder().addCallback(new SurfaceCallback(this));
        setFocusable(true);
        mAppKey = null;
        if (context instanceof Activity) {
            try {
                mAppKey = AppUtils.getAppKey((Activity) context);
            } catch (RuntimeException e) {
                mAppKey = null;
            }
        }
        if (mAppKey == null) {
            mAppKey = "";
        }
        mPageName = context.getPackageName();
        mBase64AppKey = Base64.encodeToString(mAppKey.getBytes(), Base64.NO_WRAP);
    }

    // ---- what the host sets

    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mMediaController == null || getParent() == null) {
            return;
        }
        mMediaController.setMediaPlayer(this);
        mMediaController.setAnchorView(this);
        mMediaController.setEnabled(isInPlaybackState());
        mShowTagLayout = (RelativeLayout) mMediaController.getTagView();
        if (mDisplayName != null) {
            mMediaController.setFileName(mDisplayName);
        }
    }

    public void setMediaBufferingView(View view) {
        mMediaBufferingIndicator = view;
    }

    public void setVideoQualityHighToLow(boolean isHighToLow) {
        mHighToLow = isHighToLow;
    }

    public void setMediaCodecEnabled(boolean enabled) {
        mCodecEnabled = enabled;
    }

    public void setOnJjOpenStart(OnJjOpenStartListener l) {
        mOnJjOpenStart = l;
    }

    public void setOnJjOpenFailedListener(OnJjOnOpenFailedListener l) {
        mOnJjErrorListener = l;
    }

    public void setOnJjOpenSuccess(OnJjOpenSuccessListener l) {
        mOnJjOpenSuccess = l;
    }

    public void setOnJjCompletionListener(OnJjCompletionListener l) {
        mOnJjCompletionListener = l;
    }

    public void setOnJjBufferStart(OnJjBufferStartListener l) {
        mBufferStartListener = l;
    }

    public void setOnJjBufferComplete(OnJjBufferCompleteListener l) {
        mBufferCompleteListener = l;
    }

    /**
     * Reads the video from the intent (data URI, or a URL in EXTRA_TEXT or EXTRA_STREAM) with the
     * extras videotitle, sdk_platform and tagtime (how long, in ms, a tag without dots shows), and
     * asks the server for it.
     */
    public void setResourceVideo(Intent intent) {
        Uri uri = UriUtils.getUriFromIntent(intent);
        if (uri == null) {
            return;
        }
        mUri = uri;
        mDisplayName = intent.getStringExtra("videotitle");
        mUrlPlatform = intent.getIntExtra("sdk_platform", 0);
        Object tagTime = intent.getExtras() == null ? null : intent.getExtras().get("tagtime");
        mTagShowTime = tagTime instanceof Number ? ((Number) tagTime).longValue() : 0;
        if (mMediaController != null && mDisplayName != null) {
            mMediaController.setFileName(mDisplayName);
        }
        if (mUrlPlatform == 0) {
            ReportUtil.postNewVideo(mAppKey, mPageName, mBase64AppKey, mUri.toString(), mPlayerHandler);
        } else if (mUrlPlatform == 1) {
            ReportUtil.postVideoUrl(mAppKey, mPageName, mBase64AppKey, mUri.toString(), mPlayerHandler);
        } else if (mUrlPlatform == 4) {
            if (!TextUtils.isEmpty(mUri.getScheme())) {
                isNeedJson = false;
                ReportUtil.postVideoUrl(mAppKey, mPageName, mBase64AppKey, mUri.toString(), mPlayerHandler);
            } else {
                isNeedJson = true;
                readJsonFile(mUri.toString());
            }
        }
    }

    /**
     * Reads a local JSON source off the main thread and hands it on as the server would (600).
     */
    private void readJsonFile(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
                    VideoSDKNetRourceBean source = new Gson().fromJson(reader, VideoSDKNetRourceBean.class);
                    mPlayerHandler.obtainMessage(600, source).sendToTarget();
                } catch (Exception e) {
                    mPlayerHandler.sendEmptyMessage(501);
                }
            }
        }).start();
    }

    // ---- server replies (through MessageHandler)

    /**
     * A registered video: platform 0 asks for its first source page's quality lists, 1 plays the
     * URL the server gives, 4 loads the JSON source the server gives (unless it was a local file).
     * Its tags are asked for and the play is reported either way.
     */
    final void onPostHttp(VideoSDKNewBean newBean) {
        String videoId = newBean.getMsg().getId();
        if (mUrlPlatform == 0) {
            ReportUtil.parseVideo(mAppKey, mPageName, mBase64AppKey, newBean.getMsg().getSource().get(0).getLink(), mPlayerHandler);
        } else if (mUrlPlatform == 1) {
            mPath = newBean.getMsg().getLocalInfo().getUrl();
            openVideo();
        } else if (mUrlPlatform == 4 && !isNeedJson) {
            SourceLoader.loadSource(newBean.getMsg().getLocalInfo().getUrl(), mPlayerHandler);
        }
        ReportUtil.getVideoTags(mAppKey, mPageName, mBase64AppKey, videoId, mPlayerHandler);
        ReportUtil.reportVideo(mAppKey, mPageName, mBase64AppKey, videoId);
    }

    /**
     * The quality lists of a parsed site page, best first, in the order each site names them;
     * the best one that has segments plays.
     */
    final void onGetParse(VideoSDKParseBean parseBean) {
        VideoSDKParseSeg seg = parseBean.getMsg().getSegs();
        String site = parseBean.getMsg().getSite();
        if (mDisplayName == null) {
            mDisplayName = parseBean.getMsg().getTitle();
        }
        List<List<VideoSDKParseSDItem>> ladder;
        if ("youku".equals(site)) {
            ladder = Arrays.asList(seg.getM1080P(), seg.getmSuperHD(), seg.getmSD());
        } else if ("tudou".equals(site)) {
            ladder = Arrays.asList(seg.getmMobileM3u8Orignal(), seg.getmMobileM3u8720P(), seg.getmMobileM3u8HD(), seg.getmMobileM3u8SD());
        } else if ("iqiyi".equals(site)) {
            ladder = Arrays.asList(seg.getM1080P(), seg.getM720P(), seg.getmHD(), seg.getmFluency(), seg.getmSpeede());
        } else if ("letv".equals(site)) {
            ladder = Arrays.asList(seg.getmLetvM3u8SuperHD(), seg.getmLetvM3u8Mp4HD(), seg.getmLetvM3u8SD());
        } else if ("qq".equals(site)) {
            ladder = Arrays.asList(seg.getM1080P(), seg.getM720P(), seg.getmHD(), seg.getmSD());
        } else if ("sohu".equals(site)) {
            ladder = Arrays.asList(seg.getmOrignal(), seg.getmSuperHD(), seg.getmHD(), seg.getmSD());
        } else if ("hunantv".equals(site)) {
            ladder = Arrays.asList(seg.getmTvM3u8MP41080p(), seg.getmTvM3u8SuperHD(), seg.getmTvM3u8HD());
        } else if ("pptv".equals(site)) {
            ladder = Arrays.asList(seg.getmBlue(), seg.getmSuperHD(), seg.getmHD(), seg.getmSD());
        } else {
            ladder = new ArrayList<>();
        }
        // the m3u8 sites give one playlist per quality rather than segments
        mSingleUrl = "tudou".equals(site) || "letv".equals(site) || "hunantv".equals(site);
        mQualityLists.clear();
        mQualityUrls.clear();
        for (List<VideoSDKParseSDItem> items : ladder) {
            if (items != null && !items.isEmpty()) {
                mQualityLists.add(items);
            }
        }
        if (!mQualityLists.isEmpty()) {
            loadQuality(0);
        }
    }

    /**
     * A JSON source: at most one URL per resolution (1080, 720, 480, 240; the first entry ending
     * in each wins). The highest plays, or the lowest when the host asked for low to high.
     */
    final void onJsonParseHttp(VideoSDKNetRourceBean netRourceBean) {
        String[] resolutions = {"1080", "720", "480", "240"};
        String[] urls = new String[resolutions.length];
        for (VideoSDKNetSourceUrl sourceUrl : netRourceBean.getUrls()) {
            for (int k = 0; k < resolutions.length; k++) {
                if (sourceUrl.getResolution().endsWith(resolutions[k]) && urls[k] == null) {
                    urls[k] = sourceUrl.getSecurityUrl();
                    if (isNeedJson) {
                        ReportUtil.postVideoUrl(mAppKey, mPageName, mBase64AppKey, urls[k], mPlayerHandler);
                    }
                    break;
                }
            }
        }
        mQualityLists.clear();
        mQualityUrls.clear();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                mQualityUrls.add(url);
            }
        }
        if (!mQualityUrls.isEmpty()) {
            loadQuality(mHighToLow ? 0 : mQualityUrls.size() - 1);
        }
    }

    /**
     * Adds a TagView per tag and starts the tag poller once there are tags and a layer to show
     * them on.
     */
    final void onGetTagHttp(VideoSDKTagBean tagBean) {
        if (tagBean.getMsg() == null) {
            return;
        }
        for (int j = 0; j < tagBean.getMsg().size(); j++) {
            mTags.add(new TagView(mContext, tagBean.getMsg().get(j), this));
        }
        if (mTagThread == null && !mTags.isEmpty() && mShowTagLayout != null && mContext instanceof Activity) {
            mTagThread = new TagUpdateThread(this);
            mTagThread.setDaemon(true);
            mTagThread.start();
        }
    }

    /**
     * Fills the open tag dialog; closing it resumes playback.
     */
    final void onGetDgHttp(VideoSDKDgBean dgBean) {
        if (mTagDialog == null) {
            return;
        }
        mTagDialog.setData(dgBean.getMsg(), (Activity) mContext);
        mTagDialog.setOnDismissListener(new DismissListener(this));
        mTagDialog.setOnLinkClickListener(new OutsideLinkClickListener(this, dgBean));
    }

    /**
     * A tapped tag: pause, open its dialog and ask the server for its detail.
     */
    @Override
    public void onTagClick(String tagId, String tag) {
        mTagDialog = TagDialog.getInstance((Activity) mContext);
        mTagDialog.prepare().withEffect(DialogAnimation.Flipv).show();
        pause();
        ReportUtil.getTagInfo(mAppKey, mPageName, mBase64AppKey, tagId, mPlayerHandler);
        ReportUtil.reportTagClick(mAppKey, mPageName, mBase64AppKey, tag);
    }

    /**
     * Places a tag at fractions of the shown video size, 33 dp high; for example x "0.5" on a width
     * of 1080 gives a left margin of 540.
     */
    final void updateTagPos(RelativeLayout layout, VideoSDKTagDotUser tagDotUser) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(mContext, 33.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.leftMargin = (int) (mVideoWidth * Double.valueOf(tagDotUser.getX()));
        params.topMargin = (int) (mVideoHeight * Double.valueOf(tagDotUser.getY()));
        layout.setLayoutParams(params);
    }

    /**
     * Plays quality index of the current lists: a JSON source's URL, one segment's URL, or several
     * segments written as an ffconcat list in the cache.
     */
    private void loadQuality(int quality) {
        if (!mQualityUrls.isEmpty()) {
            mPath = mQualityUrls.get(quality);
        } else {
            List<VideoSDKParseSDItem> seg = mQualityLists.get(quality);
            if (seg.size() == 1 || mSingleUrl) {
                mPath = seg.get(0).getUrl();
            } else {
                File list = new File(mContext.getCacheDir(), "venvy_segments.ffconcat");
                try (FileWriter writer = new FileWriter(list, false)) {
                    writer.write("ffconcat version 1.0\n");
                    for (VideoSDKParseSDItem item : seg) {
                        writer.write("file " + item.getUrl() + "\nduration " + item.getSeconds() + "\n");
                    }
                } catch (IOException e) {
                    new ErrorListener(this).onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    return;
                }
                mPath = list.getAbsolutePath();
            }
        }
        openVideo();
    }

    // ---- playback

    /**
     * Opens mPath on a new player (once it is known; a surface that comes later is attached when
     * it comes). Opening the path that is already open only attaches the surface.
     */
    void openVideo() {
        if (mPath == null) {
            return;
        }
        if (mMediaPlayer != null && mCurrentState != STATE_ERROR && mPath.equals(mOpenedPath)) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
            return;
        }
        release(false);
        if (mOnJjOpenStart != null) {
            mOnJjOpenStart.onJjOpenStart(mContext.getString(ResourceUtils.getStringId(mContext, "sdk_video_connect_loading_text")));
        }
        IjkMediaPlayer player = new IjkMediaPlayer();
        if (mCodecEnabled) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }
        mMediaPlayer = player;
        mOpenedPath = mPath;
        mMediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mMediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        mMediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mMediaPlayer.setOnErrorListener(new ErrorListener(this));
        mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        mMediaPlayer.setOnInfoListener(new InfoListener(this));
        mMediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mCurrentBufferPercentage = 0;
        try {
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            new ErrorListener(this).onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        attachMediaController();
    }

    private void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mOpenedPath = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release(true);
    }

    boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    /**
     * Plays on after a suspend, on the player that was kept.
     */
    void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            mTargetState = STATE_PLAYING;
        }
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * Another quality of the current lists, resumed at the current position.
     */
    @Override
    public void setVideoQuality(int quality) {
        int count = mQualityUrls.isEmpty() ? mQualityLists.size() : mQualityUrls.size();
        if (quality < 0 || quality >= count) {
            return;
        }
        mSeekToTime = getCurrentPosition();
        mOpenedPath = null;
        loadQuality(quality);
    }

    @Override
    public void removeLoadingView() {
        if (mMediaBufferingIndicator != null) {
            mMediaBufferingIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenu() {
    }

    /**
     * Zooms the shown video by coef, between half size and 2048 pixels on its longer side, and
     * returns the zoom applied.
     */
    @Override
    public float scale(float coef) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null || mVideoWidth == 0 || mVideoHeight == 0) {
            return 1f;
        }
        float zoom = Math.max(0.5f, Math.min(coef, 2048f / Math.max(mVideoWidth, mVideoHeight)));
        lp.width = (int) (mVideoWidth * zoom);
        lp.height = (int) (mVideoHeight * zoom);
        setLayoutParams(lp);
        return zoom;
    }

    /**
     * Sizes the view for the video in the given mode within its parent (the screen before the
     * parent is laid out); mVideoWidth/Height become the shown size, which the surface takes.
     */
    void setVideoLayout(int layout) {
        mVideoLayout = layout;
        ViewGroup.LayoutParams lp = getLayoutParams();
        View parent = (View) getParent();
        if (lp == null || parent == null || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        int boxWidth = parent.getWidth() > 0 ? parent.getWidth() : ScreenUtil.getScreenWidth(mContext);
        int boxHeight = parent.getHeight() > 0 ? parent.getHeight() : ScreenUtil.getScreenHeight(mContext);
        float videoRatio = (float) mVideoWidth / mVideoHeight;
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            videoRatio = videoRatio * mVideoSarNum / mVideoSarDen;
        }
        boolean wider = (float) boxWidth / boxHeight > videoRatio;
        int width;
        int height;
        if (layout == VIDEO_LAYOUT_ORIGIN && mVideoWidth <= boxWidth && mVideoHeight <= boxHeight) {
            width = mVideoWidth;
            height = mVideoHeight;
        } else if (layout == VIDEO_LAYOUT_STRETCH) {
            width = boxWidth;
            height = boxHeight;
        } else if (layout == VIDEO_LAYOUT_ZOOM ? wider : !wider) {
            width = boxWidth;
            height = (int) Math.ceil(boxWidth / videoRatio);
        } else {
            height = boxHeight;
            width = (int) Math.ceil(boxHeight * videoRatio);
        }
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        mVideoWidth = width;
        mVideoHeight = height;
        getHolder().setFixedSize(width, height);
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mMediaController != null) {
            mMediaController.setMediaControllerSize(width, height, this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mMediaController != null && mShowTagLayout == null) {
            attachMediaController();
        }
    }

    /**
     * The player, pending replies, tags and the tag poller go with the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        release(true);
        mPlayerHandler.removeCallbacksAndMessages(null);
        mTags.clear();
        if (mTagThread != null) {
            mTagThread.interrupt();
            mTagThread = null;
        }
        super.onDetachedFromWindow();
    }
}
