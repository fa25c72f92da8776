package com.jalleza.wpsc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.jalleza.wpsc.util.ToastShow;

/**
 * A pager page that builds its content only when it is first shown: onCreateView returns an
 * empty frame, and onCreateViewLazy runs once the page is visible (at once when it is not in a
 * pager). The page then calls setContentView, binds its views and calls initLazyLoadding, after
 * which the show* methods work as in BaseActivity over getLoadingTargetView().
 */
public abstract class LazyFragment<P extends BasePresenter, T> extends Fragment implements BaseViewI<T> {
    protected P mPresenter;
    private LayoutInflater mInflater;
    private FrameLayout mRootLayout;
    private View mContentView;
    private Bundle mSavedInstanceState;
    private boolean mIsInit;
    private final VaryViewHelper mVaryViewHelper = new VaryViewHelper(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReload();
        }
    });

    protected abstract View getLoadingTargetView();

    public P getPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mSavedInstanceState = savedInstanceState;
        mRootLayout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            initLazy();
        }
        return mRootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mRootLayout != null) {
            initLazy();
        }
    }

    private void initLazy() {
        if (!mIsInit) {
            mIsInit = true;
            onCreateViewLazy(mSavedInstanceState);
        }
    }

    /**
     * Runs once per view, when the page is first visible.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void setContentView(int layoutId) {
        mContentView = mInflater.inflate(layoutId, mRootLayout, false);
        mRootLayout.removeAllViews();
        mRootLayout.addView(mContentView);
    }

    protected View getContentView() {
        return mContentView;
    }

    /**
     * Ties the loading, empty and error views to getLoadingTargetView(); call it after binding.
     */
    protected void initLazyLoadding() {
        showContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIsInit) {
            ButterKnife.unbind(this);
        }
        mIsInit = false;
        mRootLayout = null;
        mContentView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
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
        if (!TextUtils.isEmpty(errorMessage) && getActivity() != null) {
            ToastShow.getInstance(getActivity().getApplicationContext()).toastShow(errorMessage, ToastShow.ERROR_FLAG);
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
