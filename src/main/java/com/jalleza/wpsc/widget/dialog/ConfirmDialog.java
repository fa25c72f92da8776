/*
 * Centered dialog with an icon, a message and cancel/confirm entries; touching outside does not
 * close it. After createDialog inflates the layout, setDialogInfo looks up the views, fills in the
 * icon and text and attaches the confirm listener. setCancleClickListener works on the cancel view
 * that setDialogInfo found, so it only has an effect after that call. With a null listener, this
 * dialog handles the cancel click itself and dismisses.
 */
package com.jalleza.wpsc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleza.wpsc.R;

/**
 * 自定义有Logo和Title的Dialog
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context = null;
    private TextView mInfoTv;
    private TextView mCancleTv;
    private TextView mConfirmTv;
    private ImageView mDialogIcon;

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ConfirmDialog createDialog(Context context) {
        ConfirmDialog dialog = new ConfirmDialog(context, R.style.ConfirmDialog);
        dialog.setContentView(R.layout.dialog_confirm_layout);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * The empty body means focus changes trigger nothing for this dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * resoulce is a drawable id for the icon. The confirm listener is attached only when both the
     * view and the listener are non-null, so a null listener leaves confirm without a handler. The
     * info and icon views are used unchecked, so the layout must contain them.
     */
    public ConfirmDialog setDialogInfo(int resoulce, String strContent, View.OnClickListener onclicklistener) {
        mInfoTv = (TextView) findViewById(R.id.confirm_dialoginfo_tv);
        mDialogIcon = (ImageView) findViewById(R.id.confirm_dialog_icon);
        mCancleTv = (TextView) findViewById(R.id.dialog_cancel_tv);
        mConfirmTv = (TextView) findViewById(R.id.dialog_confirm_tv);
        mInfoTv.setText(strContent);
        mDialogIcon.setImageResource(resoulce);
        if (mConfirmTv != null && onclicklistener != null) {
            mConfirmTv.setOnClickListener(onclicklistener);
        }
        return this;
    }

    /**
     * Does nothing until setDialogInfo has stored mCancleTv.
     */
    public void setCancleClickListener(View.OnClickListener onclicklistener) {
        if (mCancleTv != null) {
            if (onclicklistener != null) {
                mCancleTv.setOnClickListener(onclicklistener);
            } else {
                mCancleTv.setOnClickListener(this);
            }
        }
    }

    /**
     * Reached only when setCancleClickListener was given null; only the cancel id dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_tv:
                ConfirmDialog.this.dismiss();
                break;
            default:
                break;
        }
    }
}
