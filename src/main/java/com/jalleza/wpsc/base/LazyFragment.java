package com.jalleza.wpsc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A pager page that builds its content only when it is first shown: onCreateView returns an
 * empty frame, and onCreateViewLazy runs once the page is visible (at once when it is not in a
 * pager). The page then calls setContentView, binds its views and calls initLazyLoadding, after
 * which the show* methods work as in BaseActivity over getLoadingTargetView().
 */
public abstract class LazyFragment<P extends BasePresenter, T> extends StateFragment<P, T> {
    private LayoutInflater mInflater;
    private FrameLayout mRootLayout;
    private View mContentView;
    private Bundle mSavedInstanceState;
    private boolean mIsInit;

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
}
