package cn.com.oblenex.venvy.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * How the tag dialog comes in.
 */
public enum DialogAnimation {
	/**
	 * Flips in about the horizontal axis.
	 */
	Flipv;

	void start(View view) {
		ObjectAnimator.ofFloat(view, "rotationX", 90f, 0f).setDuration(300).start();
	}
}
