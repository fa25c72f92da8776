/*
 * Shows a failed list load either as a retryable footer or as a full-page error view.
 */
package com.jalleza.wpsc.util;

import android.view.View;

import com.cundong.recyclerview.LoadView;
import com.cundong.recyclerview.LoadingFooter;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;

import java.util.List;

public class ErrorUtils {
    public static void getError(List mLists, int mPageIndex, final LoadView mLoadView, BaseActivity mContext) {
        // Page 3 with 20 items already shown gets the footer, while page 1 or an empty list gets
        // the full-page view.
        if (mLists.size() > 0 && mPageIndex > 1) {
            mLoadView.LoadStateError(LoadingFooter.State.NetWorkError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error footer switches it back to its loading state.
                    mLoadView.LoadState(LoadingFooter.State.Loading);
                }
            });
        } else {
            mContext.showLoadErrorView("加载失败", R.mipmap.msg_load_error);
        }
    }
}
