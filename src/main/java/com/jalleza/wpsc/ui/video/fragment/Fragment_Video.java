/*
 * Plays one video passed in through the fragment arguments and lets the user share it.
 * onCreateView finds the player and loading views. onViewCreated reads the url, title, share link
 * and image into sharemap, then calls initVideo, which wires the player callbacks and hands the
 * player an Intent whose data is the url. The loading overlay and its animation stay up until
 * opening succeeds; a failed open or the end of playback finishes the host activity. Share calls
 * from the media controller read sharemap, and playback is paused on stop and on a headset event
 * delivered through EventBus.
 */
package com.jalleza.wpsc.ui.video.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.param.OnJjBufferCompleteListener;
import cn.com.oblenex.venvy.param.OnJjBufferStartListener;
import cn.com.oblenex.venvy.param.OnJjCompletionListener;
import cn.com.oblenex.venvy.param.OnJjOnOpenFailedListener;
import cn.com.oblenex.venvy.param.OnJjOpenStartListener;
import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;
import cn.com.oblenex.venvy.widget.UsetMediaContoller;
import cn.sharesdk.framework.ShareSDK;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.event.HeadsetEvent;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ShareUtils;
import com.jalleza.wpsc.util.ToastShow;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing the controller's share listener lets the controller built in initVideo call
 * shareQQ, shareWX and shareWXPY on this fragment.
 */
public class Fragment_Video extends Fragment implements UsetMediaContoller.VideoShareLinsenter {
    private JjVideoView mVideoView;
    private View mLoadView;
    private TextView mLoadText, mLoadBufferTextView;
    private String title;

    /**
     * Taken from the logo drawable on first use, started in initVideo and stopped once the player
     * reports a successful open.
     */
    private AnimationDrawable animationDrawable;

    private ImageView loadVideo;

    /**
     * Created in initVideo, so onStop and headsetevent rely on initVideo having run before they
     * touch it.
     */
    private UsetMediaContoller contoller;

    private String shareUrl;
    private String imgurl;

    /**
     * Handed to the player in initVideo as its buffering view.
     */
    private View mLoadBufferView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, null);
        mVideoView = (JjVideoView) view.findViewById(R.id.video);
        mLoadView = view.findViewById(R.id.sdk_ijk_progress_bar_layout);
        loadVideo = (ImageView) view.findViewById(R.id.sdk_ijk_progress_bar_logo);
        mLoadText = (TextView) view.findViewById(R.id.sdk_ijk_progress_bar_text);

        mLoadBufferView=view.findViewById(R.id.sdk_load_layout);
        mLoadBufferTextView=(TextView)view.findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        // The share SDK is initialised here, before the controller exists and can trigger any
        // share call.
        ShareSDK.initSDK(getActivity());
        return view;
    }

    /**
     * Filled once in onViewCreated; all three share methods pass this same map, which differs only
     * by the channel key they use.
     */
    Map<String, Object> sharemap = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments carrying "url"; without a bundle this line
        // throws.
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        title = bundle.getString("title");
        shareUrl=bundle.getString("share");
        imgurl=bundle.getString("imgurl");
        MLog.v("DaLongRMB", url);
        sharemap.put("title", title);
        sharemap.put("text", "");
        // The one share link fills both the url and titleurl keys.
        sharemap.put("url", shareUrl);
        sharemap.put("titleurl", shareUrl);
        // imageurl is added only when an image was supplied, so a share without one carries no
        // such key.
        if(imgurl!=null) {
            sharemap.put("imageurl", imgurl);
        }
        // Runs after onCreateView, so the views initVideo uses are already bound.
        initVideo(url);
    }

    private void initVideo(String url) {

        // This fragment registers as the controller's share listener before the controller is
        // attached to the player.
        contoller = new UsetMediaContoller(getActivity());
        contoller.setVideoShareLinsenter(this);
        mVideoView.setMediaController(contoller);
        Intent intent = new Intent();

        mVideoView.setMediaBufferingView(mLoadBufferView);
        mVideoView.setVideoQualityHighToLow(true);
        // The cast requires the logo to hold an AnimationDrawable; caching it lets a repeated
        // initVideo reuse the same animation.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) loadVideo.getDrawable();
        }
        //旋转提示框启动旋转动画
        animationDrawable.start();
        // Text the player reports at open start is shown in the loading overlay.
        mVideoView.setOnJjOpenStart(new OnJjOpenStartListener() {
            @Override
            public void onJjOpenStart(String text) {
                MLog.v("DaLongVideoss", "开始加载数据");
                mLoadText.setText(text);
            }
        });
        // A failed open shows a network toast and closes the whole screen rather than retrying.
        mVideoView.setOnJjOpenFailedListener(new OnJjOnOpenFailedListener() {
            @Override
            public boolean onJjOpenFailed(int what, int extra) {
                ToastShow.getInstance(getActivity()).toastShow("您的网络情况不太稳定，请过会儿再试。", ToastShow.NETWORK_FLAG);
                getActivity().finish();
                return false;
            }
        });
        // On success the overlay is hidden, the controls shown and the spinner stopped, which ends
        // the loading phase begun above.
        mVideoView.setOnJjOpenSuccess(new OnJjOpenSuccessListener() {
            @Override
            public void onJjOpenSuccess() {
                MLog.v("DaLongVideoss", "开始播放");
                //开始播放时，关闭提示框与停止提示框旋转动画
                mLoadView.setVisibility(View.GONE);
                contoller.show();
                if (animationDrawable != null)
                    animationDrawable.stop();
            }
        });
        // At the end of the video, playback is stopped and the activity finished, so there is no
        // replay on this screen.
        mVideoView.setOnJjCompletionListener(new OnJjCompletionListener() {
            @Override
            public void onJjCompletion() {
                mVideoView.stopPlayback();
                getActivity().finish();
            }
        });
        mVideoView.setOnJjBufferStart(new OnJjBufferStartListener() {
            @Override
            public void onJjBufferStartListener(int percent) {

            }
        });
        mVideoView.setOnJjBufferComplete(new OnJjBufferCompleteListener() {
            @Override
            public void onJjBufferCompleteListener(int percent) {

            }
        });
        //硬解码开关
        mVideoView.setMediaCodecEnabled(true);//try true，MediaCodec开启 try false软解码
        // These extras, with the url set as data below, form the request handed to
        // setResourceVideo; the player reads them.
        intent.putExtra("fromStart", true);
        intent.putExtra("lockScreen", false);
        intent.putExtra("sdk_platform", 1);
        // When GeneralUtil.isEmpty reports no title, a fixed default title is sent instead.
        if (!GeneralUtil.isEmpty(title)){
            intent.putExtra("videotitle", title);
        }else {
            intent.putExtra("videotitle", "定制食品");
        }
        intent.putExtra("tagtime", 1000);
        intent.setData(Uri.parse(url));
        mVideoView.setResourceVideo(intent);
        Log.v("dalongs", mVideoView.getVideoWidth() + "    " + mVideoView.getVideoHeight());
    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.v("DaLongVideoss", "onStop");
        MLog.v("DaLongVideo","isPlaying"+mVideoView.isPlaying());
        // Pauses only a playing video, then syncs the controller's play/pause button and hides it;
        // no shown code resumes playback afterwards.
        if (mVideoView.isPlaying()){
            MLog.v("DaLongVideo","isPlaying");
            mVideoView.pause();
            contoller.updatePausePlay();
            contoller.hide();
        }
    }

    @Override
    public void shareQQ() {
        // Shares only when the target app's package is installed, otherwise shows an error toast;
        // the two other share methods follow the same pattern.
        if (GeneralUtil.checkAppIsInstall(getActivity(), "com.tencent.mobileqq")) {
            ShareUtils.getInstance(getActivity()).share("qq", sharemap);
        } else {
            ToastShow.getInstance(getActivity()).toastShow("您还没有安装QQ。", ToastShow.ERROR_FLAG);
        }
    }

    @Override
    public void shareWX() {
        if (GeneralUtil.checkAppIsInstall(getActivity(), "com.tencent.mm")) {
            ShareUtils.getInstance(getActivity()).share("wx", sharemap);
        } else {
            ToastShow.getInstance(getActivity()).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
    }


    /**
     * Checks the same package as shareWX and differs only in the channel key "wxpy".
     */
    @Override
    public void shareWXPY() {
        if (GeneralUtil.checkAppIsInstall(getActivity(), "com.tencent.mm")) {
            ShareUtils.getInstance(getActivity()).share("wxpy", sharemap);
        } else {
            ToastShow.getInstance(getActivity()).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so headset events reach
        // this fragment for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does the same pause as onStop; the event's contents are not read.
     */
    @Subscribe
    public void headsetevent(HeadsetEvent event) {
        if (mVideoView.isPlaying()) {
            MLog.v("DaLongVideo", "isPlaying");
            mVideoView.pause();
            contoller.updatePausePlay();
            contoller.hide();
        }
    }
}
