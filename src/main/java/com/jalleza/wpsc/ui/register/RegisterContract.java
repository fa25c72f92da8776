/*
 * Pairs the requests the registration screen makes on its presenter with the callbacks the
 * presenter makes back on the view. Product lists arrive through the base view's generic data
 * callback. Roles, the cloud id, the registration result, errors and the validation image each
 * have their own callback.
 */
package com.jalleza.wpsc.ui.register;

import android.graphics.Bitmap;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.bean.RoleBean;
import com.jalleza.wpsc.bean.ShopProductsBean;

import java.util.List;

public interface RegisterContract {
    interface Presenter{
       void getProducts();
       void getClouldId();
       void getRoleByServiceCode(String clouldId);
       void registerRole(RegisterDateBean registerDate, String code, boolean isHaveCloud);

    }
    interface View extends BaseViewI<List<ShopProductsBean>> {

       void registerError(int status);
       void rolesResult(List<RoleBean> roles);
       void cloudIdResult(String cloudId);
       void onNextSuccess(Double arrears);
       void rolesError(String message, int status);
       void bitmapSuccess(Bitmap bitmap);
    }
}
