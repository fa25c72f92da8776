/*
 * Centered dialog with one text line and cancel/confirm entries. createDialog inflates the layout
 * and centers it. setDialogInfo must follow: it fills the text, attaches an optional confirm
 * listener and routes cancel to onClick, which dismisses.
 */
package com.jalleza.wpsc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleza.wpsc.R;

public class DefaultDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView mInfoTv;
    private TextView mCancleTv;
    private TextView mConfirmTv;
    private ImageView mDialogIcon;

    public DefaultDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static DefaultDialog createDialog(Context context) {
        DefaultDialog dialog = new DefaultDialog(context, R.style.ConfirmDialog);
        dialog.setContentView(R.layout.dialog_default);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    /**
     * The empty override makes focus changes do nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Cancel always goes to this dialog's onClick, so it dismisses whatever confirm listener is
     * given. Confirm gets a handler only when onclicklistener is non-null.
     */
    public DefaultDialog setDialogInfo(String strContent, View.OnClickListener onclicklistener) {
        mInfoTv = (TextView) findViewById(R.id.dialoginfo_title_tv);
        mCancleTv = (TextView) findViewById(R.id.dialog_cancel_tv);
        mConfirmTv = (TextView) findViewById(R.id.dialog_confirm_tv);
        mInfoTv.setText(strContent);
        if (mConfirmTv != null && onclicklistener != null) {
            mConfirmTv.setOnClickListener(onclicklistener);
        }
        mCancleTv.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.dialog_cancel_tv:
                DefaultDialog.this.dismiss();
                break;
            default:
                break;
        }
    }
}
