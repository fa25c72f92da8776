/*
 * Builds a full-width dialog anchored to the bottom that holds a rating bar and a submit button.
 * Submit reads the bar, asks for a choice while it is zero, and otherwise thanks the user and
 * closes.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.util.ToastShow;

/**
 * Bottom-sheet star rating of a WeiPing. There is no rating request on the server, so the chosen
 * stars are only acknowledged. A tap outside closes it without rating.
 */
public class RatingDialog extends Dialog {

    public RatingDialog(final Context context) {
        super(context, R.style.TelDialog);
        setContentView(R.layout.dialog_rating);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomWindowAnim);
        // The window's own params are changed in place: full width, height wrapping the layout,
        // and gravity at the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);

        final RatingBar ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        findViewById(R.id.rating_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast drops any half star: 3.5 becomes 3, and 0.5 becomes 0, which counts as
                // no choice.
                int stars = (int) ratingBar.getRating();
                if (stars == 0) {
                    // Returns without dismissing, so the user can still pick stars.
                    ToastShow.getInstance(context).toastShow("请先选择星级", ToastShow.INQUIRY_FLAG);
                    return;
                }
                ToastShow.getInstance(context).toastShow("感谢您的" + stars + "星评分", ToastShow.SUCCESS_FLAG);
                dismiss();
            }
        });
    }
}
