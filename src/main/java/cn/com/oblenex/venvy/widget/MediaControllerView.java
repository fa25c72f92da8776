package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.MediaPlayerControl;
import cn.com.oblenex.venvy.util.OrientationUtils;
import cn.com.oblenex.venvy.util.ResourceUtils;

import com.ali.fixHelper;

import java.util.List;

/**
 * FrameLayout laid over its anchor (the video view) in the anchor's parent. It holds the tag layer,
 * always shown, and the controls, which subclasses show and hide.
 */
public class MediaControllerView extends FrameLayout {
    public Activity mContext;


    private FrameLayout.LayoutParams layoutParams;
    private boolean mFirstScreenOrt;

    private int offsetY;
    protected View mRootView;
    private View mVideoJjRootView;
    private View mVideoJjTagView;
    private View mAnchor;
    private Window mWindow;
    /**
     * The player the controls drive; set by setMediaPlayer.
     */
    protected MediaPlayerControl mPlayer;

    static {
        fixHelper.fixfunc(new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public MediaControllerView(Context context) {
        // Passes null attrs, so no XML attributes apply to this instance.
        this(context, null);
    }


    public MediaControllerView(Context context, AttributeSet attrs) {
        // FrameLayout's two-argument constructor uses a default style attribute of 0.
        super(context, attrs);
        initMediaController(context);
    }


    public MediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMediaController(context);
    }


    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public native void showSystemUi(boolean isImmersive);

    /**
     * Keeps the activity and its window, notes whether the screen started in portrait, and
     * inflates the controller layout into this view.
     */
    private void initMediaController(Context context) {
        if (context instanceof Activity) {
            mContext = (Activity) context;
            mWindow = mContext.getWindow();
        }
        mFirstScreenOrt = OrientationUtils.isPortrait(context);
        mRootView = inflateLayout();
    }

    /**
     * The layer the tags are placed on.
     */
    public View getTagView() {
        return mVideoJjTagView;
    }

    private View inflateLayout() {
        Context context = getContext();
        View root = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "venvy_media_controller_sdk"), this, false);
        addView(root, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoJjRootView = root.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_controller_root"));
        mVideoJjTagView = root.findViewById(ResourceUtils.getViewId(context, "sdk_ijk_show_tag_layout"));
        return root;
    }


    /**
     * Set the controller margin from the given start position
     */
    private native void setMediaControllerMargin(int[] startPos);


    /**
     * Set the file name
     */
    public void setFileName(String name) {
        TextView title = (TextView) mRootView.findViewById(ResourceUtils.getViewId(getContext(), "sdk_ijk_controller_title"));
        title.setText(name);
    }

    /**
     * Video completion calls
     */
    public void onVideoCompletion() {
        mVideoJjRootView.setVisibility(View.VISIBLE);
    }


    /**
     * Resources Recycling End
     */
    public void release() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mPlayer = null;
        mAnchor = null;
    }

    /**
     * Player this controller drives.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    /**
     * Set the layout
     */
    public native void setVideoCofLand();

    public native void setVideoCofPort();

    /**
     * size Controller
     */
    public void setMediaControllerSize(int viewWidth, int viewHeight, View view) {
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        setLayoutParams(layoutParams);
    }

    /**
     * Lays this view over the anchor, centred in the anchor's parent, in place of any earlier
     * anchor.
     */
    public void setAnchorView(View view) {
        mAnchor = view;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
        ((ViewGroup) view.getParent()).addView(this, layoutParams);
    }

    /**
     * Returns nothing, so any result reaches the caller only through the supplied list.
     */
    public native void getVideoQuality(List<Integer> viewList);

}
