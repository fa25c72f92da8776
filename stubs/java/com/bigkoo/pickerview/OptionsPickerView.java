// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (no registry serves the
// library), in both forms the app calls: the Context constructor with setters, and the Builder.
// Up to three linked wheels: the second shows the list for the first wheel's choice, the third the
// list for the first two. Confirm hands the three indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int titleSize;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int sizeSp) {
            this.titleSize = sizeSp;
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

        public OptionsPickerView build() {
            OptionsPickerView picker = new OptionsPickerView(context);
            picker.setOnoptionsSelectListener(listener);
            if (title != null) {
                picker.setTitle(title);
            }
            if (titleSize > 0) {
                picker.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            }
            if (submitColor != null) {
                picker.submitButton.setTextColor(submitColor);
            }
            if (cancelColor != null) {
                picker.cancelButton.setTextColor(cancelColor);
            }
            return picker;
        }
    }

    private List<T> items1 = Collections.emptyList();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private boolean linkage = true;
    private final boolean[] cyclic = new boolean[3];
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillSecond(0);
                    fillThird(0);
                }
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillThird(0);
                }
            }
        });
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3) {
        setPicker(options1, options2, options3, true);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3, boolean linkage) {
        this.items1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < 3; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], texts(items1), option1, cyclic[0]);
        fillSecond(option2);
        fillThird(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        int i1 = clamp(wheels[0].getValue(), items1.size());
        int i2 = clamp(wheels[1].getValue(), second(i1).size());
        int i3 = clamp(wheels[2].getValue(), third(i1, i2).size());
        if (listener != null) {
            listener.onOptionsSelect(i1, i2, i3);
        }
    }

    private void fillSecond(int selected) {
        fill(wheels[1], texts(second(wheels[0].getValue())), selected, cyclic[1]);
    }

    private void fillThird(int selected) {
        fill(wheels[2], texts(third(wheels[0].getValue(), wheels[1].getValue())), selected, cyclic[2]);
    }

    private List<T> second(int i1) {
        int row = linkage ? i1 : 0;
        if (items2 == null || row < 0 || row >= items2.size() || items2.get(row) == null) {
            return Collections.emptyList();
        }
        return items2.get(row);
    }

    private List<? extends T> third(int i1, int i2) {
        int row1 = linkage ? i1 : 0;
        int row2 = linkage ? i2 : 0;
        if (items3 == null || row1 < 0 || row1 >= items3.size() || items3.get(row1) == null) {
            return Collections.emptyList();
        }
        List<? extends List<T>> level = items3.get(row1);
        if (row2 < 0 || row2 >= level.size() || level.get(row2) == null) {
            return Collections.emptyList();
        }
        return level.get(row2);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }
}
