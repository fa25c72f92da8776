/*
 * Shows the signed-in user's profile screen and routes its taps. initView reads the head icon URL,
 * cloud id and user name from WPSCConfig into fields and registers the activity as the click
 * listener. initData later writes those fields into the views, so it depends on initView having
 * run first. onClick uses the tapped view's id to open another screen, the app market, a phone
 * call or a logout confirmation. Confirming logout stores an empty UserInfoBean, registers push
 * again under a name chosen by login status, and closes the screen.
 */
package com.jalleza.wpsc.ui.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.ui.login.change.ChangeActivity;
import com.jalleza.wpsc.ui.myorder.ui.MyOrderActivity;
import com.jalleza.wpsc.ui.user.feedback.FeedBackActivity;
import com.jalleza.wpsc.util.BitmapGlideUtils;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.dialog.ConfirmDialog;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * 用户展示界面
 */

public class UserActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.user_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.user_head_icon)
    ImageView userHeadIcon;
    @Bind(R.id.user_clouldid_tv)
    TextView userClouldidTv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_update_pwd_tv)
    TextView userUpdatePwdTv;
    @Bind(R.id.user_encourage_view)
    LinearLayout userEncourageView;
    @Bind(R.id.user_feedback_view)
    LinearLayout userFeedbackView;
    @Bind(R.id.user_service_view)
    LinearLayout userServiceView;
    @Bind(R.id.user_order_view)
    LinearLayout userOrderView;
    @Bind(R.id.user_logout_tv)
    TextView userLogoutTv;

    /**
     * Filled by initView from WPSCConfig and shown in the views by initData.
     */
    private String mheadUrl;
    private String mClouldId;
    private String mName;

    @Override
    protected void initView() {
        mheadUrl = WPSCConfig.getInstance(getApplicationContext()).getUserIconUrl();
        mClouldId = WPSCConfig.getInstance(getApplicationContext()).getCloudId();
        mName = WPSCConfig.getInstance(getApplicationContext()).getUsername();

        userUpdatePwdTv.setOnClickListener(this);
        userEncourageView.setOnClickListener(this);
        userFeedbackView.setOnClickListener(this);
        userServiceView.setOnClickListener(this);
        userOrderView.setOnClickListener(this);
        userLogoutTv.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar)
                .setTitle("我的双创")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Needs the fields set by initView. The head image loads as a bitmap, and the default head
     * drawable shows both while loading and when the URL fails; BitmapGlideUtils transforms the
     * bitmap before it is placed in userHeadIcon.
     */
    @Override
    protected void initData() {
        userClouldidTv.setText(mClouldId);
        userNameTv.setText(mName);
        //加载图片
        Glide.with(getApplicationContext())
                .load(mheadUrl)
                .asBitmap()
                .placeholder(R.mipmap.head_defalt_img)
                .error(R.mipmap.head_defalt_img)
                .transform(new BitmapGlideUtils(getApplicationContext(), 50))
                .into(userHeadIcon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated view binder once the superclass has set up
        // the activity; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_update_pwd_tv: //修改密码
                startActivity(new Intent(this, ChangeActivity.class));
                break;
            case R.id.user_order_view: //我的订单
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case R.id.user_encourage_view: //启动市场
                try {
                    // The market scheme is opened by an installed app store for this package name.
                    // startActivity throws ActivityNotFoundException when no app handles it, and
                    // the catch turns that into an info toast.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //处理没有安装应用市场的情况
                    ToastShow.getInstance(this).toastShow("未找到应用平台。", ToastShow.INFO_FLAG);
                }
                break;
            case R.id.user_feedback_view: //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.user_service_view: //服务热线
                GeneralUtil.gotoPhone(getApplicationContext(), "tel:4000000000");
                break;
            case R.id.user_logout_tv: //退出登录
                showLogoutDialog();
                break;
        }
    }

    /**
     * 注销弹窗
     */
    ConfirmDialog dialog;

    /**
     * Creates the confirmation dialog only on the first call and reuses it afterwards, so the
     * confirm listener and the null cancel listener are set once. On confirm, an empty
     * UserInfoBean is stored with false, push is registered again, and the activity finishes.
     * initXG must run after setUserInfo because it reads the login status that was just written.
     */
    public void showLogoutDialog() {
        if (dialog == null) {
            dialog = ConfirmDialog.createDialog(this);
            dialog.setDialogInfo(R.mipmap.logout_icon, "您是否要退出当前账户？", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WPSCConfig.getInstance(getApplicationContext()).setUserInfo(new UserInfoBean(), false);
                    initXG();
                    finish();
                }
            });
            dialog.setCancleClickListener(null);
        }
        dialog.show();
    }

    //退出登录 关闭弹窗
    public void closeLogoutDialog() {
        // Does nothing if showLogoutDialog has never run, since the dialog is only created there.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //设置信鸽服务
    private void initXG() {
        // Default push account name, used unless WPSCConfig reports a logged-in user, in which
        // case the cloud id replaces it; the callbacks only log the token, or the error code and
        // message.
        String username = "zmwj";
        if (WPSCConfig.getInstance(context).getLoginStatus()) {
            username = WPSCConfig.getInstance(context).getCloudId();
        }
        XGPushManager.registerPush(getApplicationContext(), username,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        MLog.i("mus", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        MLog.i("mus", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
    }
}
