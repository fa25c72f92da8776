/*
 * Bottom-anchored dialog that offers three time choices (anytime, weekday, holiday) plus a cancel
 * entry, and reports the chosen label string to a listener. createDialog builds and positions the
 * window. setMessage must run next, because it binds the views with ButterKnife and makes this
 * dialog their click handler. setTimeColor works on the same bound fields, so it also belongs
 * after setMessage. A tap on a time entry sends the matching string resource to
 * CollectCheckListener, and the cancel entry dismisses the dialog.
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

public class CollectDialog extends Dialog implements View.OnClickListener {


    @Bind(R.id.collect_anytime_tv)
    TextView collectAnytimeTv;
    @Bind(R.id.collect_weekday_tv)
    TextView collectWeekdayTv;
    @Bind(R.id.collect_holiday_tv)
    TextView collectHolidayTv;
    @Bind(R.id.collect_cancle_tv)
    TextView collectCancleTv;

    /**
     * Receives the label on each time click. onClick calls it directly, so setMessage must have
     * supplied it before any time entry is tapped.
     */
    private CollectCheckListener mCollectListener;
    /**
     * Used for color and string resource lookups in setTimeColor and onClick.
     */
    private Context context;

    public CollectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CollectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The content view is set before the window is read, then the window's own attributes are
     * edited to full width, content height and bottom gravity; touching outside the dialog cancels
     * it.
     */
    public static CollectDialog createDialog(Context context) {
        CollectDialog collectDialog = new CollectDialog(context, R.style.TelDialog);
        collectDialog.setContentView(R.layout.collect_goods_dialog);
        Window window = collectDialog.getWindow();
        //设置窗口出现动画
        window.setWindowAnimations(R.style.bottomWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        lp.gravity = Gravity.BOTTOM;//设置对齐格式
        // lp is the window's own attribute object, and this call pushes the edited width, height
        // and gravity so they take effect.
        collectDialog.onWindowAttributesChanged(lp);
        collectDialog.setCanceledOnTouchOutside(true);

        return collectDialog;
    }

    public CollectDialog setMessage(CollectCheckListener mCollectListener) {
        // Fills the @Bind fields from this dialog's content view; until this runs they are null.
        ButterKnife.bind(this);
        collectAnytimeTv.setOnClickListener(this);
        collectHolidayTv.setOnClickListener(this);
        collectWeekdayTv.setOnClickListener(this);
        collectCancleTv.setOnClickListener(this);
        this.mCollectListener = mCollectListener;
        return this;
    }

    /**
     * An item of 1 highlights anytime, 2 weekday and 3 holiday with check_color, and the other two
     * turn black. Any other value, for example 0, turns all three black. The cancel entry's color
     * is never touched.
     */
    public CollectDialog setTimeColor(int item) {
        if (item == 1) {
            collectAnytimeTv.setTextColor(context.getResources().getColor(R.color.check_color));
            collectHolidayTv.setTextColor(context.getResources().getColor(R.color.black));
            collectWeekdayTv.setTextColor(context.getResources().getColor(R.color.black));
        } else if (item == 2) {
            collectWeekdayTv.setTextColor(context.getResources().getColor(R.color.check_color));
            collectAnytimeTv.setTextColor(context.getResources().getColor(R.color.black));
            collectHolidayTv.setTextColor(context.getResources().getColor(R.color.black));
        } else if (item == 3) {
            collectHolidayTv.setTextColor(context.getResources().getColor(R.color.check_color));
            collectAnytimeTv.setTextColor(context.getResources().getColor(R.color.black));
            collectWeekdayTv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            collectHolidayTv.setTextColor(context.getResources().getColor(R.color.black));
            collectAnytimeTv.setTextColor(context.getResources().getColor(R.color.black));
            collectWeekdayTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the four bound ids are handled. A time click leaves the dialog open, and only the
        // cancel entry dismisses it.
        switch (v.getId()) {
            case R.id.collect_anytime_tv:
                mCollectListener.onTimeCheck(context.getResources().getString(R.string.any_time));
                break;
            case R.id.collect_weekday_tv:
                mCollectListener.onTimeCheck(context.getResources().getString(R.string.workday_time));
                break;
            case R.id.collect_holiday_tv:
                mCollectListener.onTimeCheck(context.getResources().getString(R.string.holiday_time));
                break;
            case R.id.collect_cancle_tv:
                this.dismiss();
                break;
        }
    }

    /**
     * The argument is the resolved label string, not the item number that setTimeColor takes.
     */
    public interface CollectCheckListener {
        public void onTimeCheck(String time);
    }
}
