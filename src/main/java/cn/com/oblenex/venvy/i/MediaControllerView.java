package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import cn.com.oblenex.venvy.param.MediaPlayerControl;

import com.ali.fixHelper;

import java.util.List;

/**
 * FrameLayout hosting the media controller UI. Almost all of its behaviour is implemented
 * natively.
 */
public class MediaControllerView extends FrameLayout {
    public Activity mContext;


    private FrameLayout.LayoutParams layoutParams;
    private boolean mFirstScreenOrt;

    private int offsetY;
    protected View mRootView;
    private View mVideoJjRooView;
    private View mVideoJjTagView;
    private View mAnchor;
    private Window mWindow;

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
    }


    public MediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public native void showSystemUi(boolean isImmersive);

    private native void initMediaController(Context context);

    public native View getTagView();

    private native View inflateLayout();


    /**
     * Set the controller margin from the given start position
     */
    private native void setMediaControllerMargin(int[] startPos);


    /**
     * Set the file name
     */
    public native void setFileName(String name);

    /**
     * Video completion calls
     */
    public native void onVideoCompletion();


    /**
     * Resources Recycling End
     */
    public native void release();

    /**
     * Player this controller drives.
     */
    public native void setMediaPlayer(MediaPlayerControl player);

    /**
     * Set the layout
     */
    public native void setVideoCofLand();

    public native void setVideoCofPort();

    /**
     * size Controller
     */
    public native void setMediaControllerSize(int viewWidth, int viewHeight, View view);

    public native void setAnchorView(View view);

    /**
     * Returns nothing, so any result reaches the caller only through the supplied list.
     */
    public native void getVideoQuality(List<Integer> viewList);

}
