/*
 * Writes a birthday chosen in the time picker into the birthday text, formatted by
 * GeneralUtil.getTime. A null date leaves the text unchanged. initTimePicker later reads that text
 * to preset the picker.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.bigkoo.pickerview.TimePickerView;
import com.jalleza.wpsc.util.GeneralUtil;

import java.util.Date;

/**
 * 生日的选择
 */
class BirthdaySelectListener implements TimePickerView.OnTimeSelectListener {

    final IdentityActivity activity;

    BirthdaySelectListener(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        if(null != date){
            activity.resiterBirthdayTv.setText(GeneralUtil.getTime(date));
        }

    }
}
