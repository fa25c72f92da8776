/*
 * Bottom share sheet with three share targets whose clicks are forwarded to a ShareClickLinstener.
 * createDialog sets up the window and setMessage binds and wires the views. The listener is set
 * separately through setShareClickLinstener or the public field, and it must be set before any
 * target is tapped because onClick calls it directly. A share click never dismisses the dialog.
 */
package com.jalleza.wpsc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ShareDialog extends Dialog implements View.OnClickListener {


    @Bind(R.id.exit_dialog_view)
    LinearLayout mExitDialogView;
    @Bind(R.id.share_qq)
    LinearLayout mShareQq;
    @Bind(R.id.share_wx)
    LinearLayout mShareWx;
    @Bind(R.id.share_wxpy)
    LinearLayout mShareWxpy;
    private Context context;
    /**
     * Null until assigned, and onClick dereferences it without a check.
     */
    public ShareClickLinstener mShareClickLinstener;

    /**
     * Independent of setMessage; the two can run in either order as long as both finish before a
     * tap.
     */
    public void setShareClickLinstener(ShareClickLinstener shareClickLinstener) {
        this.mShareClickLinstener = shareClickLinstener;
    }

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the TelDialog theme, then edits the window's attributes for full width, content height
     * and bottom gravity and reapplies them; touching outside cancels.
     */
    public static ShareDialog createDialog(Context context) {
        ShareDialog shareDialog = new ShareDialog(context, R.style.TelDialog);
        shareDialog.setContentView(R.layout.dialog_share);
        Window window = shareDialog.getWindow();
        //设置窗口出现动画
        window.setWindowAnimations(R.style.bottomWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        lp.gravity = Gravity.BOTTOM;//设置对齐格式
        shareDialog.onWindowAttributesChanged(lp);
        shareDialog.setCanceledOnTouchOutside(true);

        return shareDialog;
    }

    /**
     * Binds this dialog's views and wires the three share targets. mExitDialogView is bound but
     * gets no click listener here.
     */
    public ShareDialog setMessage() {
        ButterKnife.bind(this);
        mShareQq.setOnClickListener(this);
        mShareWx.setOnClickListener(this);
        mShareWxpy.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any unhandled id, including exit_dialog_view, falls through with no action.
        switch (v.getId()) {
            case R.id.share_qq:
                mShareClickLinstener.onShareQQ();
                break;
            case R.id.share_wx:
                mShareClickLinstener.onShareWX();
                break;
            case R.id.share_wxpy:
                mShareClickLinstener.onShareWXPY();
                break;
        }
    }

    /**
     * Each method stands for one share target, matching share_qq, share_wx and share_wxpy in
     * onClick.
     */
    public interface ShareClickLinstener {
        void onShareQQ();

        void onShareWX();

        void onShareWXPY();
    }
}
