package com.jalleza.wpsc.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleza.wpsc.R;

/**
 * Swaps a page's loading target view for a loading view or a state view (icon, message and a
 * retry button), in the same place of the same parent, and swaps the target back for showContent.
 */
class VaryViewHelper {
    private final View.OnClickListener retry;
    private View target;
    private View loadingView;
    private View stateView;
    private View current;

    VaryViewHelper(View.OnClickListener retry) {
        this.retry = retry;
    }

    void showLoading(View target) {
        if (!tie(target)) {
            return;
        }
        if (loadingView == null) {
            loadingView = LayoutInflater.from(target.getContext()).inflate(R.layout.base_loading_view, null);
        }
        show(loadingView);
    }

    void showNetError(View target) {
        showState(target, "网络不给力，请检查网络设置", R.mipmap.netework_error_icon);
    }

    void showState(View target, String message, int iconRes) {
        if (!tie(target)) {
            return;
        }
        if (stateView == null) {
            stateView = LayoutInflater.from(target.getContext()).inflate(R.layout.base_state_view, null);
            stateView.findViewById(R.id.base_state_retry).setOnClickListener(retry);
        }
        ImageView icon = (ImageView) stateView.findViewById(R.id.base_state_img);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) stateView.findViewById(R.id.base_state_tv)).setText(message);
        show(stateView);
    }

    void showContent(View target) {
        if (tie(target)) {
            show(target);
        }
    }

    /**
     * Works over the given target from now on (a new one starts with no swapped views); false when
     * the page has none.
     */
    private boolean tie(View newTarget) {
        if (newTarget != target) {
            target = newTarget;
            current = newTarget;
            loadingView = null;
            stateView = null;
        }
        return target != null;
    }

    private void show(View view) {
        if (view == current) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        current = view;
    }
}
