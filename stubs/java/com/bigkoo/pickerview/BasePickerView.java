// Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview; no registry serves the
// library): a bottom dialog with a title, cancel and confirm buttons and up to three wheels
// (framework NumberPickers, layout pickerview_dialog). Confirm closes the dialog and hands the
// wheels' choice to the subclass.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalleza.wpsc.R;

public abstract class BasePickerView {
    protected final Dialog dialog;
    protected final TextView titleView;
    protected final Button cancelButton;
    protected final Button submitButton;
    protected final NumberPicker[] wheels;

    protected BasePickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.pickerview_dialog, null);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleView = (TextView) root.findViewById(R.id.pickerview_title);
        cancelButton = (Button) root.findViewById(R.id.pickerview_cancel);
        submitButton = (Button) root.findViewById(R.id.pickerview_submit);
        wheels = new NumberPicker[]{(NumberPicker) root.findViewById(R.id.pickerview_wheel1),
                (NumberPicker) root.findViewById(R.id.pickerview_wheel2),
                (NumberPicker) root.findViewById(R.id.pickerview_wheel3)};
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    protected abstract void onSubmit();

    /** Shows the texts on the wheel (one empty, disabled row when there are none) and selects one. */
    protected static void fill(NumberPicker wheel, String[] texts, int selected, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (texts.length == 0) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setEnabled(false);
        } else {
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setEnabled(true);
        }
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    protected static int clamp(int value, int size) {
        return Math.max(0, Math.min(value, size - 1));
    }
}
