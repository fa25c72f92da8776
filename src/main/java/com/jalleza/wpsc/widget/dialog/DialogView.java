package com.jalleza.wpsc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalleza.wpsc.R;

/**
 * Dialog factory.
 */
public class DialogView {
    /**
     * A dialog showing content that neither the back key nor a touch outside closes; only code
     * dismisses it.
     */
    public static Dialog dialogNoBackContent(View content, Context context) {
        Dialog dialog = new Dialog(context, R.style.ConfirmDialog);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
