/*
 * Gives subclasses the view callbacks a presenter drives. Every state method goes through one
 * VaryViewHelper and acts on whatever view getLoadingTargetView returns at that moment; the
 * helper's retry button calls onReload. Subclasses set mPresenter and override the empty hooks
 * (showDataSuccess, onNetworkError, onReload) that they need.
 */
package com.jalleza.wpsc.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.jalleza.wpsc.util.ToastShow;

/**
 * What BaseFragment and LazyFragment share: the presenter's requests end with the page, progress
 * shows in the hosting BaseActivity, and the show* methods work as in BaseActivity over
 * getLoadingTargetView().
 */
abstract class StateFragment<P extends BasePresenter, T> extends Fragment implements BaseViewI<T> {
    /**
     * Subclasses assign this; while it is null, onDestroy makes no unsubscribe call.
     */
    protected P mPresenter;
    /**
     * The helper is made with the fragment, so its retry button always reaches this fragment's
     * onReload.
     */
    private final VaryViewHelper mVaryViewHelper = new VaryViewHelper(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReload();
        }
    });

    /**
     * Called on every state change; when it returns null, the helper does nothing.
     */
    protected abstract View getLoadingTargetView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
    }

    @Override
    public void showProgress() {
        // instanceof is also false when getActivity() is null, so a detached fragment skips
        // progress without failing.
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
        // Skips null or empty messages and a detached fragment, where getActivity() is null.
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
        // Empty and load-error share one state view and differ only in message and icon; an icon
        // of 0 hides the image.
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
