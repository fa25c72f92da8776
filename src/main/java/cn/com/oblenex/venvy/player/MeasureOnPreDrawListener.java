/*
 * Records the fragment's root view height and width just before a draw, only once. After the first
 * pass isMeasured is true, and a non-zero stored height also blocks later reads. Returning true
 * lets every draw go on.
 */
package cn.com.oblenex.venvy.player;

import android.view.ViewTreeObserver;

final class MeasureOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BaseVideoFragment fragment;

    MeasureOnPreDrawListener(BaseVideoFragment baseVideoFragment) {
        this.fragment = baseVideoFragment;
    }

    @Override
    public final boolean onPreDraw() {
        if (!this.fragment.isMeasured && this.fragment.mRootViewHeight == 0) {
            this.fragment.mRootViewHeight = this.fragment.mRootView.getHeight();
            this.fragment.mRootViewWidth = this.fragment.mRootView.getWidth();
            // The flag is set even if getHeight was still 0, so in that case the stored size stays
            // 0.
            this.fragment.isMeasured = true;
        }
        return true;
    }
}
