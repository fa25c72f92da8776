/*
 * Adds share buttons to the inherited controller. The constructor makes the share area visible and
 * registers this object on the three buttons. onClick maps the tapped view's id to one method of
 * the listener given to setVideoShareLinsenter, and taps do nothing while no listener is set.
 */
package cn.com.oblenex.venvy.widget;

import android.app.Activity;
import android.view.View;

import cn.com.oblenex.venvy.util.ResourceUtils;

/**
 * The media controller with share buttons (QQ, WeChat, WeChat Moments); a tap hands the share to
 * the app's VideoShareLinsenter.
 */
public class UsetMediaContoller extends MediaController implements View.OnClickListener {

    /**
     * What the share buttons call.
     */
    public interface VideoShareLinsenter {
        void shareQQ();

        void shareWX();

        void shareWXPY();
    }

    private VideoShareLinsenter mShareLinsenter;

    public UsetMediaContoller(Activity activity) {
        super(activity);
        mRootView.findViewById(ResourceUtils.getViewId(activity, "sdk_ijk_controller_share")).setVisibility(View.VISIBLE);
        // These ids must match the ones that onClick compares against.
        for (String id : new String[]{"sdk_ijk_controller_share_qq", "sdk_ijk_controller_share_wx", "sdk_ijk_controller_share_wxpy"}) {
            mRootView.findViewById(ResourceUtils.getViewId(activity, id)).setOnClickListener(this);
        }
    }

    public void setVideoShareLinsenter(VideoShareLinsenter linsenter) {
        mShareLinsenter = linsenter;
    }

    @Override
    public void onClick(View v) {
        if (mShareLinsenter == null) {
            return;
        }
        int id = v.getId();
        if (id == ResourceUtils.getViewId(getContext(), "sdk_ijk_controller_share_qq")) {
            mShareLinsenter.shareQQ();
        } else if (id == ResourceUtils.getViewId(getContext(), "sdk_ijk_controller_share_wx")) {
            mShareLinsenter.shareWX();
        } else {
            mShareLinsenter.shareWXPY();
        }
    }
}
