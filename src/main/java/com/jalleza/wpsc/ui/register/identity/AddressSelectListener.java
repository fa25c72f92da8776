/*
 * Handles a confirmed pick in the province, city and district wheel. The three indices choose
 * entries from the activity's nested option lists, and their area names are joined into the
 * address text. The indices are stored on the activity and, when mRegisterData exists, on that
 * bean as well; checkInfoSuccess reads the bean's copies to find the area id.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalleza.wpsc.util.MLog;

/**
 * 地址选择的监听器
 */

class AddressSelectListener implements OptionsPickerView.OnOptionsSelectListener{

    final IdentityActivity activity;

    AddressSelectListener(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        MLog.i("mus","onOptionsSelect");
        String address = activity.options1Items.get(options1).getAreaName()
                + activity.options2Items.get(options1).get(options2).getAreaName()
                + activity.options3Items.get(options1).get(options2).get(options3).getAreaName();
        activity.registerAddressTv.setText(address);
        if(null != activity.mRegisterData){
            activity.mRegisterData.setOptions1(options1);
            activity.mRegisterData.setOptions2(options2);
            activity.mRegisterData.setOptions3(options3);
        }
        activity.mOptions1 = options1;
        activity.mOptions2 = options2;
        activity.mOptions3 = options3;
    }
}
