/*
 * Runs the launch screen. initView posts a 1.5 s tick, and each tick either counts down over the
 * welcome image or, when the first-launch flag in WPSCConfig is set, switches to a three-page
 * guide pager. The flag is set when the stored version name is missing or differs from the
 * installed one, and it is cleared once the pager is built. During the countdown the presenter
 * requests an ad image, which showDataSuccess loads over a size-based fallback. Tapping the ad
 * opens its page URL instead of the main screen.
 */
package com.jalleza.wpsc.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nineoldandroids.view.ViewHelper;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.SplashBean;
import com.jalleza.wpsc.ui.PushWebActivity;
import com.jalleza.wpsc.ui.main.MainActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.radiobutton.CircleIndicator;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity<SplashPresenter,SplashBean> implements SplashContract.View{
    @Bind(R.id.welcom_img)
    ImageView welcomImg;
    @Bind(R.id.splash_time_tv)
    TextView splashTimeTv;
    @Bind(R.id.splash_indicator)
    CircleIndicator splashIndicator;
    @Bind(R.id.welcome_image_pager)
    ViewPager welcomeImagePager;
    /**
     * Each tick decrements this before testing it. With no tap, ticks come at 1.5 s (3s, ad
     * request), 2.5 s (2s), 3.5 s (1s) and 4.5 s (0, main screen).
     */
    private int mCountTime = 4;
    private ArrayList<View> mListViews;
    private View itemview;
    private ImageView img;
    private LayoutInflater pagerinflater;
    private SplashPagerAdapter adapter;
    private TextView experienceBtn;
    /**
     * Null until showDataSuccess runs, so taps on the welcome image do nothing before then.
     */
    private SplashBean splashBean;
    /**
     * Set on the 3s tick, before the ad request is sent, and reused by showDataSuccess as Glide's
     * placeholder and error image.
     */
    private int finalDrawableResouce;


    @Override
    public int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView() {
        mPresenter = new SplashPresenter();
        mPresenter.attachView(this,this);
        welcomImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (splashBean!=null && !GeneralUtil.isEmpty(splashBean.getPageUrl())){
                    // Removing the pending tick stops the countdown from also starting
                    // MainActivity after the hand-off to the web page.
                    handler.removeMessages(1);
                    Intent intent = new Intent(SplashActivity.this,PushWebActivity.class);
                    intent.putExtra("url",splashBean.getPageUrl());
                    intent.putExtra("isSplash",true);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // Posted before the version check, so a tick is scheduled even when the early return below
        // is taken.
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1500);
        String lastVersion = WPSCConfig.getInstance(getApplicationContext()).getVersionNames();
        String version = GeneralUtil.getVersion(getApplicationContext());
        // A missing stored or current version counts as a change: the flag is set and the current
        // version saved, so moving from one version name to another replays the guide pager.
        if (!GeneralUtil.isEmpty(lastVersion) && !GeneralUtil.isEmpty(version)) {
            if(lastVersion.equals(version)) {
                // When the versions match, the method ends here and splashTimeTv keeps its layout
                // visibility.
                return;
            }else {
                WPSCConfig.getInstance(getApplicationContext()).setIsFirst(true);
                WPSCConfig.getInstance(getApplicationContext()).setVersionNames(version);
            }


        } else {
            WPSCConfig.getInstance(getApplicationContext()).setIsFirst(true);
            WPSCConfig.getInstance(getApplicationContext()).setVersionNames(version);
        }

        if(WPSCConfig.getInstance(getApplicationContext()).getIsFirst()){
            splashTimeTv.setVisibility(View.GONE);
        }else{
            splashTimeTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick left pending would reach the unbound views or start the main screen.
        handler.removeMessages(1);
        ButterKnife.unbind(this);
        if (mPresenter!=null){
            mPresenter.unsubcrible();
        }
    }

    /**
     * Built with the no-argument constructor during field initialization, so it uses the looper of
     * the thread constructing the activity. Only what == 1 is handled.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //判断是否为第一次启动
                    if (!WPSCConfig.getInstance(getApplicationContext()).getIsFirst()) {
                        mCountTime --;
                        if (mCountTime > 0) {
                            splashTimeTv.setText(mCountTime + "s");
                            if (mCountTime == 3){
                                //第一次显示，请求后台获取广告图
                                int width = GeneralUtil.getWindowWidth(getApplicationContext());
                                int height = GeneralUtil.getWindowHeight(getApplicationContext());
                                int drawableResouce = R.mipmap.splash;
                                // These string checks are exact pixel matches: width 1152 or 1536
                                // picks splash_1152, otherwise height 1776 picks splash_1776,
                                // otherwise the default splash mipmap.
                                if ((width + "").equals("1152")) {
                                    drawableResouce = R.mipmap.splash_1152;
                                } else if ((width + "").equals("1536")) {
                                    drawableResouce = R.mipmap.splash_1152;
                                } else if ((height + "").equals("1776")) {
                                    drawableResouce = R.mipmap.splash_1776;
                                }
                                splashTimeTv.setVisibility(View.VISIBLE);
                                ViewTreeObserver vto = welcomImg.getViewTreeObserver();
                                finalDrawableResouce = drawableResouce;
                                // The request needs welcomImg's measured height, which exists only
                                // after layout. Global layout fires on every pass, so the listener
                                // removes itself on its first call to send only one request.
                                vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener () {
                                    @Override
                                    public void onGlobalLayout() {
                                        welcomImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        int height = welcomImg.getHeight();
                                        // The requested height is the window height minus the
                                        // image height, e.g. 1920 − 1600 = 320.
                                        mPresenter.getSplashImg(GeneralUtil.getWindowWidth(SplashActivity.this),GeneralUtil.getWindowHeight(SplashActivity.this) - height);
                                    }
                                });

                            }
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        }else {

                            showPagers();

                        }
                    }else {
                        // With the flag set, the first tick goes straight to the pager, with no
                        // countdown.
                        showPagers();

                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Re-reads the flag. When it is set, the splash views are swapped for the pager and indicator;
     * otherwise MainActivity replaces this screen.
     */
    private void showPagers() {
        if(WPSCConfig.getInstance(getApplicationContext()).getIsFirst()){
            splashTimeTv.setVisibility(View.GONE);
            welcomImg.setVisibility(View.GONE);

            splashTimeTv.setVisibility(View.GONE);
            welcomeImagePager.setVisibility(View.VISIBLE);
            splashIndicator.setVisibility(View.VISIBLE);
            initViewPager();
        }else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }

    }

    private void initViewPager() {
        pagerinflater = LayoutInflater.from(getApplicationContext());
        mListViews = new ArrayList<View>();
        for(int i = 0;i<3;i++){
            itemview = pagerinflater.inflate(R.layout.welcome_pager_item,null);
            img = (ImageView) itemview.findViewById(R.id.welcome_item_img);
            switch (i) {
                case 0:
                    img.setImageResource(R.mipmap.welcome_one);
                    break;
                case 1:
                    img.setImageResource(R.mipmap.welcome_two);
                    break;
                case 2:
                    img.setImageResource(R.mipmap.welcome_three);
                    // Only the last page shows this button, and it is the pager's exit to
                    // MainActivity.
                    experienceBtn = (TextView) itemview.findViewById(R.id.experience_btn);
                    experienceBtn.setVisibility(View.VISIBLE);
                    experienceBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
            mListViews.add(itemview);
        }

        adapter = new SplashPagerAdapter(mListViews);
        welcomeImagePager.setAdapter(adapter);
        splashIndicator.setViewPager(welcomeImagePager);
        splashIndicator.setOnPageChageListner(new CircleIndicator.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 keep the dots; on the last page, index 2, they are hidden.
                if(position<2) {
                    splashIndicator.setVisibility(View.VISIBLE);
                }else {
                    splashIndicator.setVisibility(View.GONE);
                }
            }
        });
        welcomeImagePager.setPageTransformer(true, new MyTransFormer());

        // Cleared only once the pager is built, so a later launch of the same version gets the
        // countdown.
        WPSCConfig.getInstance(getApplicationContext()).setIsFirst(false);
    }


    @SuppressLint("NewApi")
    class MyTransFormer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Throws ClassCastException unless the page root is a RelativeLayout whose first child
            // is an ImageView.
            RelativeLayout currentView = (RelativeLayout) page;
            ImageView img = (ImageView) currentView.getChildAt(0);
            ViewHelper.setTranslationX(img, -(page.getWidth() *  position));
        }
    }


    @Override
    public void showDataSuccess(SplashBean datas) {
        // The bean is kept even without an image URL, so a pageUrl alone still enables the tap
        // handler.
        if (datas != null) {
            splashBean = datas;
            if (!GeneralUtil.isEmpty(splashBean.getUrl())){
                MLog.i("mus","广告图URL: "+splashBean.getUrl() +"    默认图:"+finalDrawableResouce);
                Glide.with(this)
                        .load(splashBean.getUrl())
                        .placeholder(finalDrawableResouce)
                        .error(finalDrawableResouce)
                        .into(welcomImg);
            }

        }
    }
}
