/*
 * Shows a swipeable gallery of the MediaPicBean list passed in the intent, with a page counter,
 * and shares the current item through a dialog. The BaseActivity hooks set up the toolbar, read
 * the intent extras into mLists and currentPosition, and then build one MyPhotoView per item for
 * the pager. The page-change listener keeps url, currentPosition and the counter in step. The
 * three share callbacks read those fields to fill sharemap before handing it to ShareUtils.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.ShareSDK;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.MediaPicBean;
import com.jalleza.wpsc.ui.video.adapter.PicAdapter;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ShareUtils;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.dialog.ShareDialog;
import com.jalleza.wpsc.widget.view.MyPhotoView;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.jalleza.wpsc.widget.view.PicassoImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetialActivity extends BaseActivity implements ShareDialog.ShareClickLinstener{

    @Bind(R.id.my_toolbar)
    MyToolbar toolbar;
    @Bind(R.id.photo_img)
    PicassoImageView photoImg;
    @Bind(R.id.pic_pager)
    ViewPager viewPager;
    @Bind(R.id.page_index_tv)
    TextView pageIndex;

    /**
     * Holds one photo view per list item, in list order, so pager index i shows mLists item i.
     */
    private List<PhotoView> views = new ArrayList<>();
    private List<MediaPicBean> mLists;
    private PicAdapter adapter;
    private MyToolbar.Builder mBuilder;
    private String url;
    private int currentPosition;
    private ShareDialog shareDialog;
    /**
     * One map is reused by every share callback, so a key written by an earlier share stays until
     * a later share overwrites it.
     */
    Map<String, Object> sharemap = new HashMap<>();
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initToolbar() {
        // initToolbar runs before initView, so the title is read here.
        title = getIntent().getStringExtra("title");
        mBuilder = new MyToolbar.Builder(toolbar).setLeftImg(R.mipmap.back);
        mBuilder.setLeftImgListerner(v -> finish())
                .setRightImg(R.mipmap.share_black)
                .setRightImgListener(v -> showShareDialog());
        // Falls back to a fixed title when GeneralUtil.isEmpty reports the "title" extra empty.
        if (!GeneralUtil.isEmpty(title)) {
            mBuilder.setTitle(title);
        } else {
            mBuilder.setTitle("图片");
        }
    }

    @Override
    protected void initView() {
        mLists = (List<MediaPicBean>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        currentPosition = getIntent().getIntExtra("position",0);

        // Shown 1-based: position 0 of a 5-item list reads "1/5". mLists must be present and
        // currentPosition in range, or this line or the next throws.
        pageIndex.setText(currentPosition+1+"/"+mLists.size());
        url = mLists.get(currentPosition).getImgUrl();

    }

    @Override
    protected void initData() {
        ShareSDK.initSDK(this);
        if (mLists != null) {
            for (int i = 0; i < mLists.size(); i++) {
                // Each item inflates item_pager_pic with no parent and keeps only its photo view,
                // which the adapter then pages.
                View v = LayoutInflater.from(context).inflate(R.layout.item_pager_pic, null);
                MyPhotoView photoView = (MyPhotoView) v.findViewById(R.id.photo_view);
                // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory for a
                // list of full images at the cost of alpha.
                Picasso.with(context)
                        .load(mLists.get(i).getImgUrl())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.color.content_color)
                        .error(R.mipmap.pic_defalt_img)
                        .into(photoView);
                views.add(photoView);
            }
        }
        adapter = new PicAdapter(views);
        viewPager.setAdapter(adapter);

        // photoImg is loaded separately with the starting item's image, and nothing is loaded into
        // it when url is empty.
        if (!GeneralUtil.isEmpty(url)) {
            Picasso.with(context)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.color.content_color)
                    .error(R.mipmap.pic_defalt_img)
                    .into(photoImg);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // url and currentPosition must change together so a later share uses the link and
                // image of the same item.
                url = mLists.get(position).getImgUrl();
                currentPosition = position;
                pageIndex.setText(position+1+"/"+mLists.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached first, so this jump to the start item is seen by onPageSelected
        // whenever it changes the page.
        viewPager.setCurrentItem(currentPosition);


        // Title and text are set once here, while the link keys are filled in on each share.
        sharemap.put("title", "微屏数乘相册分享");
        sharemap.put("text", "");

    }



    /**
     * 展示分享
     */
    public void showShareDialog() {

        // The dialog is created on first use and reused after that; this activity is registered as
        // its listener so that the onShare methods below receive the choice.
        if (shareDialog == null) {
            shareDialog = ShareDialog.createDialog(context).setMessage();
            shareDialog.setShareClickLinstener(this);
        }
        shareDialog.show();
    }

    /**
     * 取消分享
     */
    public void stopShareDialog() {
        // Does nothing if the dialog was never created.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onShareQQ() {
        // Shares only if the checked app package is installed and otherwise shows a toast; either
        // way the dialog is closed afterwards.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mobileqq")) {
            // The link is the item's share URL with its id appended, for example "base/" and id 7
            // give "base/7"; url and titleurl get the same value.
            sharemap.put("url", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            sharemap.put("titleurl", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            // url holds the image of the page shown last, as kept by onPageSelected.
            if (url != null) {
                sharemap.put("imageurl", url);
            }
            MLog.v("ShareLog", "QQ");
            ShareUtils.getInstance(context)
                    .share("qq", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装QQ", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWX() {
        // Same steps as onShareQQ with a different platform key; onShareWXPY below checks the same
        // package and differs only in the key "wxpy".
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            sharemap.put("url", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            sharemap.put("titleurl", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            if (url != null) {
                sharemap.put("imageurl", url);
            }
            ShareUtils.getInstance(context)
                    .share("wx", sharemap);

        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWXPY() {
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            sharemap.put("url", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            sharemap.put("titleurl", mLists.get(currentPosition).getShareUrl() + mLists.get(currentPosition).getId());
            if (url != null) {
                sharemap.put("imageurl", url);
            }
            ShareUtils.getInstance(context)
                    .share("wxpy", sharemap);

        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }
}
