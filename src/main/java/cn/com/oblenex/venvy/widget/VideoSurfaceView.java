package cn.com.oblenex.venvy.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.oblenex.venvy.util.ScreenUtil;

/**
 * The surface the fragment player draws on. It hands the holder's events to a SurfaceCallback and
 * sizes itself to the video within its parent.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    /**
     * The holder's events, as the player needs them.
     */
    public interface SurfaceCallback {
        void onSurfaceCreated(SurfaceHolder holder);

        void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(SurfaceHolder holder);
    }

    /**
     * The height the video is shown at.
     */
    public int mVideoHeight;

    private Activity mActivity;
    private SurfaceCallback mCallback;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts handing the holder's events to callback; pushBuffers asks for a push-buffer surface.
     */
    @SuppressWarnings("deprecation")
    public void initialize(Activity activity, SurfaceCallback callback, boolean pushBuffers) {
        mActivity = activity;
        mCallback = callback;
        SurfaceHolder holder = getHolder();
        holder.removeCallback(this);
        holder.addCallback(this);
        holder.setType(pushBuffers ? SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS : SurfaceHolder.SURFACE_TYPE_NORMAL);
    }

    /**
     * Sizes the view for a videoWidth x videoHeight video within its parent (the screen before the
     * parent is laid out): its own size (ORIGIN, when it fits), the whole box (STRETCH), the box's
     * width or height kept (SCALE, mode 1, fits inside; ZOOM fills). The ratio is userRatio, else
     * aspectRatio, else the video's own.
     */
    public void setVideoLayout(int layoutMode, float userRatio, int videoWidth, int videoHeight, float aspectRatio) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        View parent = (View) getParent();
        Context context = mActivity != null ? mActivity : getContext();
        int boxWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth() : ScreenUtil.getScreenWidth(context);
        int boxHeight = parent != null && parent.getHeight() > 0 ? parent.getHeight() : ScreenUtil.getScreenHeight(context);
        float ratio = userRatio > 0 ? userRatio : aspectRatio > 0 ? aspectRatio : (float) videoWidth / videoHeight;
        boolean wider = (float) boxWidth / boxHeight > ratio;
        int width;
        int height;
        if (layoutMode == VIDEO_LAYOUT_ORIGIN && videoWidth <= boxWidth && videoHeight <= boxHeight) {
            width = videoWidth;
            height = videoHeight;
        } else if (layoutMode == VIDEO_LAYOUT_STRETCH) {
            width = boxWidth;
            height = boxHeight;
        } else if (layoutMode == VIDEO_LAYOUT_ZOOM ? wider : !wider) {
            width = boxWidth;
            height = (int) Math.ceil(boxWidth / ratio);
        } else {
            height = boxHeight;
            width = (int) Math.ceil(boxHeight * ratio);
        }
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        getHolder().setFixedSize(videoWidth, videoHeight);
        mVideoHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCallback != null) {
            mCallback.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCallback != null) {
            mCallback.onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCallback != null) {
            mCallback.onSurfaceDestroyed(holder);
        }
    }
}
