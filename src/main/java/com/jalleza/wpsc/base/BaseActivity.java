package com.jalleza.wpsc.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.jalleza.wpsc.MyApplication;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.event.PushMessageEvent;
import com.jalleza.wpsc.ui.PushWebActivity;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base of every screen. onCreate sets the layout, binds the views, attaches the presenter from
 * getPresenter() (if any), then runs initToolbar, initView and initData in that order. Each screen
 * is registered with EventBus and with MyApplication's list of open screens while it lives.
 * The show* methods swap getLoadingTargetView() for a loading, empty, error or no-network view;
 * the retry button of the last three calls onReload().
 */
public abstract class BaseActivity<P extends BasePresenter, T> extends AppCompatActivity implements BaseViewI<T> {
    /**
     * Public: helper classes beside a screen (not subclasses) call its presenter.
     */
    public P mPresenter;
    protected Context context;
    private Dialog mProgressDialog;
    private final VaryViewHelper mVaryViewHelper = new VaryViewHelper(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReload();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MyApplication.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initToolbar();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initToolbar();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The presenter attached in onCreate; null when the screen makes its own.
     */
    public P getPresenter() {
        return null;
    }

    /**
     * The view that the loading, empty and error views take the place of; null when the screen
     * has none.
     */
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
        MyApplication.getInstance().removeActivity(this);
    }

    /**
     * A push message that arrives while the app is in front shows in a dialog on the newest open
     * screen; confirming it opens the message's page when it has one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPushMessage(final PushMessageEvent event) {
        if (MyApplication.getInstance().getTopActivity() != this || isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(event.getTitle()) ? event.getContent() : event.getTitle() + "\n" + event.getContent();
        final ConfirmDialog dialog = ConfirmDialog.createDialog(this);
        dialog.setDialogInfo(R.mipmap.push_message_info_icon, text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(event.getUrl())) {
                    Intent intent = new Intent(BaseActivity.this, PushWebActivity.class);
                    intent.putExtra("url", event.getUrl());
                    intent.putExtra("title", event.getTitle());
                    startActivity(intent);
                }
            }
        });
        dialog.setCancleClickListener(null);
        dialog.show();
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(R.layout.base_progress_dialog);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showDataSuccess(T data) {
    }

    /**
     * Shows the message, if any, as an error toast.
     */
    @Override
    public void showDataError(String errorMessage, int errorType) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastShow.getInstance(getApplicationContext()).toastShow(errorMessage, ToastShow.ERROR_FLAG);
        }
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showLoadingView() {
        mVaryViewHelper.showLoading(getLoadingTargetView());
    }

    @Override
    public void showEmptyView(String errorMessage, int iconRes) {
        mVaryViewHelper.showState(getLoadingTargetView(), errorMessage, iconRes);
    }

    @Override
    public void showLoadErrorView(String errorMessage, int iconRes) {
        mVaryViewHelper.showState(getLoadingTargetView(), errorMessage, iconRes);
    }

    @Override
    public void showNetErrorView() {
        mVaryViewHelper.showNetError(getLoadingTargetView());
    }

    @Override
    public void showContent() {
        mVaryViewHelper.showContent(getLoadingTargetView());
    }

    @Override
    public void onReload() {
    }
}
