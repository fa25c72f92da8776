package com.jalleza.wpsc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalleza.wpsc.util.ToastShow;

/**
 * Base of the main screen's pages. onCreateView inflates getLayoutId() and binds the views;
 * initView(root) and then initData run once onCreateView has returned, as in BaseActivity. The show*
 * methods work as in BaseActivity, over this page's getLoadingTargetView().
 */
public abstract class BaseFragment<P extends BasePresenter, T> extends Fragment implements BaseViewI<T> {
    protected P mPresenter;
    private final VaryViewHelper mVaryViewHelper = new VaryViewHelper(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReload();
        }
    });

    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    protected abstract void initData();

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
