package com.jalleza.wpsc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the main screen's pages. onCreateView inflates getLayoutId() and binds the views;
 * initView(root) and then initData run once onCreateView has returned, as in BaseActivity. The show*
 * methods work as in BaseActivity, over this page's getLoadingTargetView().
 */
public abstract class BaseFragment<P extends BasePresenter, T> extends StateFragment<P, T> {
    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    protected abstract void initData();

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
