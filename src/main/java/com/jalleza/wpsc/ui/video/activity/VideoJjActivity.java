/*
 * Screen that registers a headset-plug receiver in initView and builds a Fragment_Video from the
 * intent's MediaVideoBean. It hands the bean on as separate string arguments, not as the bean
 * itself, and unregisters the receiver in onDestroy.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.receiver.HeadsetPlugReceiver;
import com.jalleza.wpsc.ui.video.fragment.Fragment_Video;

/**
 * Plays the "video" MediaVideoBean full screen in Fragment_Video, which closes this screen when
 * the video ends or cannot be opened. While it lives, headset plugs are listened to, so an unplug
 * pauses the video.
 */
public class VideoJjActivity extends BaseActivity {

    private HeadsetPlugReceiver headsetPlugReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_jj;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        // Must stay paired with the unregister in onDestroy, because unregistering a receiver that
        // was never registered throws.
        registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // After a rotation or a restore, the fragment manager already holds the old fragment, so
        // no second one is stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.video_jj_container) == null) {
            // The intent must carry the "video" extra; without it, bean is null and the next line
            // throws.
            MediaVideoBean bean = (MediaVideoBean) getIntent().getSerializableExtra("video");
            // The keys carry the video address, its name, the share page and the cover image.
            Bundle args = new Bundle();
            args.putString("url", bean.getUrl());
            args.putString("title", bean.getName());
            args.putString("share", bean.getShareUrl());
            args.putString("imgurl", bean.getCoverUrl());
            Fragment_Video fragment = new Fragment_Video();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.video_jj_container, fragment).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(headsetPlugReceiver);
        super.onDestroy();
    }
}
