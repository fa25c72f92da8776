/*
 * Bottom sheet dialog for picking man or woman, plus a cancel entry. createDialog configures the
 * window. setMessage binds the views with ButterKnife and registers both this click handler and
 * the SexCheckListener. setSexColor marks an existing choice. A tap on either option reports its
 * label string and recolors both options, keeping the dialog open, while cancel dismisses.
 */
package com.jalleza.wpsc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class SexDialog extends Dialog implements View.OnClickListener {


    @Bind(R.id.sex_man_tv)
    TextView sexManTv;
    @Bind(R.id.sex_woman_tv)
    TextView sexWomanTv;
    @Bind(R.id.sex_cancle_tv)
    TextView sexCancleTv;
    private Context context;
    private SexCheckListener mSexListener;

    public SexDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static SexDialog createDialog(Context context) {
        // Uses the TelDialog theme, the bottomWindowAnim style, full width, content height and
        // bottom gravity, reapplied through onWindowAttributesChanged; touching outside cancels.
        SexDialog sexDalog = new SexDialog(context, R.style.TelDialog);
        sexDalog.setContentView(R.layout.sex_dialog);
        Window window = sexDalog.getWindow();
        //设置窗口出现动画
        window.setWindowAnimations(R.style.bottomWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        lp.gravity = Gravity.BOTTOM;//设置对齐格式
        sexDalog.onWindowAttributesChanged(lp);
        sexDalog.setCanceledOnTouchOutside(true);

        return sexDalog;
    }

    /**
     * A sex of 1 highlights man, 2 highlights woman, and any other value sets both black. It reads
     * the bound fields, so setMessage must run first even though it is declared later.
     */
    public SexDialog setSexColor(int sex) {
        if (sex == 1) {
            sexManTv.setTextColor(context.getResources().getColor(R.color.check_color));
            sexWomanTv.setTextColor(context.getResources().getColor(R.color.black));
        } else if (sex == 2) {
            sexWomanTv.setTextColor(context.getResources().getColor(R.color.check_color));
            sexManTv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            sexWomanTv.setTextColor(context.getResources().getColor(R.color.black));
            sexManTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return this;
    }

    /**
     * Binding happens here rather than in createDialog, so this call is required before any click
     * or setSexColor.
     */
    public SexDialog setMessage(SexCheckListener mSexListener) {
        ButterKnife.bind(this);
        sexManTv.setOnClickListener(this);
        sexWomanTv.setOnClickListener(this);
        sexCancleTv.setOnClickListener(this);
        this.mSexListener = mSexListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is called first, then the colors end up the same as setSexColor(1)
            // would leave them.
            case R.id.sex_man_tv:
                mSexListener.onSexCheck(context.getResources().getString(R.string.man_text));
                sexManTv.setTextColor(context.getResources().getColor(R.color.check_color));
                sexWomanTv.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case R.id.sex_woman_tv:
                mSexListener.onSexCheck(context.getResources().getString(R.string.woman_text));
                sexWomanTv.setTextColor(context.getResources().getColor(R.color.check_color));
                sexManTv.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case R.id.sex_cancle_tv:
                this.dismiss();
                break;
        }
    }

    /**
     * Receives the man_text or woman_text string, not the 1/2 code that setSexColor takes.
     */
    public interface SexCheckListener {
        public void onSexCheck(String sex);
    }
}
