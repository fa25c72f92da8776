/*
 * Back taps on the toolbar reach onBackClick through BackClickListener. Taps on the my_xing frame
 * reach xingOnclick through the view binder, which opens a RatingDialog. initView fills the header
 * from the intent's WPBean. initData builds the three fragments and their tab titles and hands
 * them to one pager adapter that the tab layout follows.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.ui.video.MyPagerAdapter;
import com.jalleza.wpsc.ui.video.fragment.FragmentMediaNews;
import com.jalleza.wpsc.ui.video.fragment.FragmentMediaPic;
import com.jalleza.wpsc.ui.video.fragment.FragmentMediaVideo;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the header of one WPBean and three tabs: its videos, news and photos.
 */
public class VideoListActivity extends BaseActivity {
    @Bind(R.id.my_toolbar)
    MyToolbar myToolbar;

    @Bind(R.id.view_list_tablayout)
    TabLayout viewListTablayout;
    @Bind(R.id.video_list_viewpager)
    ViewPager videoListViewpager;
    @Bind(R.id.media_brief)
    TextView mediaBrief;
    @Bind(R.id.media_type)
    TextView mediaType;
    @Bind(R.id.media_name)
    TextView mediaName;
    @Bind(R.id.video_list_banner)
    ImageView vodeoListBannerImg;
    @Bind(R.id.my_xing)
    FrameLayout myXing;

    private MyPagerAdapter adapter;

    private List<Fragment> fragmentList;
    private List<String> mTitles;
    private WPBean wpBean;


    @Override
    public int getLayoutId() {
        return R.layout.view_wp_video_list;
    }

    @Override
    protected void initToolbar() {
        myToolbar.setRightImg(R.mipmap.share_white);
        myToolbar.setLeftImg(R.mipmap.back);
        // Color.parseColor turns the six-digit hex string into an opaque color and throws
        // IllegalArgumentException on a malformed string.
        myToolbar.setBackgroundColor(Color.parseColor("#EEA60A"));
        myToolbar.setRightImgListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {

            }
        });
        // The listener keeps a reference to this activity and calls onBackClick, which finishes
        // it.
        myToolbar.setLeftImgListerner(BackClickListener.get(this));

    }

    /**
     * Package-private so that BackClickListener, in the same package, can call it.
     */
    final void onBackClick(View v) {
        finish();
    }

    /**
     * The view binder routes my_xing clicks here through a debouncing listener.
     */
    @OnClick(R.id.my_xing)
    public void xingOnclick(){
         new RatingDialog(this).show();
    }

    @Override
    protected void initView() {
        wpBean = (WPBean)getIntent().getSerializableExtra("wpBean");

        // Without a "wpBean" extra, the header views keep their layout defaults.
        if(wpBean != null){
            mediaBrief.setText(wpBean.getBrief());
            mediaName.setText(wpBean.getName());
            // Type and play time share one text view, separated by two spaces, and
            // GeneralUtil.timeParse formats the play time.
            mediaType.setText("类型："+wpBean.getType()+"  时长："+GeneralUtil.timeParse(wpBean.getPlayTime()));

            // The banner shows a content-colored placeholder while loading and the default play
            // image if loading fails.
            Picasso.with(context)
                    .load(wpBean.getCoverImg())
                    .error(R.mipmap.play_defalt_img)
                    .placeholder(R.color.content_color)
                    .into(vodeoListBannerImg);
        }
    }

    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();

        // Each tab pages its own list from the server for the "wpBean" of this activity's intent.
        fragmentList.add(new FragmentMediaVideo());
        fragmentList.add(new FragmentMediaNews());
        fragmentList.add(new FragmentMediaPic());

        // The order must match fragmentList.
        mTitles = new ArrayList<>();
        mTitles.add("微屏视频");
        mTitles.add("微屏新闻");
        mTitles.add("微屏相册");


        // Uses the support FragmentManager, so the pager's fragments are managed by this activity.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        videoListViewpager.setAdapter(adapter);
        // setupWithViewPager links tab selection and page swipes both ways;
        // setTabsFromPagerAdapter then rebuilds the tabs from the adapter's page titles.
        viewListTablayout.setupWithViewPager(videoListViewpager);
        viewListTablayout.setTabsFromPagerAdapter(adapter);


    }
}
