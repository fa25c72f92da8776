// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (no registry serves the
// library), in the Builder form the app calls: year, month and day wheels (1900 to 2100, the day
// wheel following the month) starting at the given date or today; confirm hands the chosen day
// (at 00:00) to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    /**
     * The year span is fixed in this stub, unlike the library, whose Builder can narrow it with
     * setRange.
     */
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Date date;
        private String title;
        private String cancelText;
        private String submitText;
        private Integer submitColor;
        private Integer cancelColor;
        private boolean outSideCancelable = true;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        /** Only YEAR_MONTH_DAY exists here. */
        public Builder setType(Type type) {
            return this;
        }

        /** There is no lunar calendar here. */
        public Builder setLunarVisible(boolean visible) {
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        /** The framework wheels keep their own text size. */
        public Builder setContentSize(int sizeSp) {
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public TimePickerView build() {
            TimePickerView picker = new TimePickerView(context, listener, date, cyclic);
            if (title != null) {
                picker.titleView.setText(title);
            }
            if (cancelText != null) {
                picker.cancelButton.setText(cancelText);
            }
            if (submitText != null) {
                picker.submitButton.setText(submitText);
            }
            if (submitColor != null) {
                picker.submitButton.setTextColor(submitColor);
            }
            if (cancelColor != null) {
                picker.cancelButton.setTextColor(cancelColor);
            }
            picker.dialog.setCanceledOnTouchOutside(outSideCancelable);
            return picker;
        }
    }

    private final OnTimeSelectListener listener;
    private final boolean cyclic;

    private TimePickerView(Context context, OnTimeSelectListener listener, Date date, boolean cyclic) {
        super(context);
        this.listener = listener;
        this.cyclic = cyclic;
        Calendar start = Calendar.getInstance();
        if (date != null) {
            start.setTime(date);
        }
        String[] years = new String[LAST_YEAR - FIRST_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (FIRST_YEAR + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        fill(wheels[0], years, start.get(Calendar.YEAR) - FIRST_YEAR, cyclic);
        fill(wheels[1], months, start.get(Calendar.MONTH), cyclic);
        fillDays(start.get(Calendar.DAY_OF_MONTH) - 1);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(wheels[2].getValue());
            }
        };
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(FIRST_YEAR + wheels[0].getValue(), wheels[1].getValue(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillDays(int selected) {
        String[] days = new String[daysInMonth()];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        fill(wheels[2], days, selected, cyclic);
    }

    @Override
    protected void onSubmit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(FIRST_YEAR + wheels[0].getValue(), wheels[1].getValue(), 1);
        c.set(Calendar.DAY_OF_MONTH, clamp(wheels[2].getValue(), daysInMonth()) + 1);
        if (listener != null) {
            listener.onTimeSelect(c.getTime());
        }
    }
}
