/*
 * Attaches the identity layout's views to IdentityActivity's @Bind fields and detaches them again.
 * bind looks up each id in source through the ButterKnife Finder, then casts the view to the
 * field's type. The quoted field name appears in the error if the lookup or the cast fails. unbind
 * sets every field back to null.
 */
package com.jalleza.wpsc.ui.register.identity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Twelve views are bound with one pair of calls each. A new @Bind field in the activity needs
    // its pair here, with the same id on both calls, and a matching null in unbind.
    View view;
        view = finder.findRequiredView(source, R.id.identity_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.identity_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.register_address_tv, "field 'registerAddressTv'");
        target.registerAddressTv = finder.castView(view, R.id.register_address_tv, "field 'registerAddressTv'");
        view = finder.findRequiredView(source, R.id.resiter_birthday_tv, "field 'resiterBirthdayTv'");
        target.resiterBirthdayTv = finder.castView(view, R.id.resiter_birthday_tv, "field 'resiterBirthdayTv'");
        view = finder.findRequiredView(source, R.id.identity_birthday_view, "field 'identityBirthdayView'");
        target.identityBirthdayView = finder.castView(view, R.id.identity_birthday_view, "field 'identityBirthdayView'");
        view = finder.findRequiredView(source, R.id.identity_address_view, "field 'identityAddressView'");
        target.identityAddressView = finder.castView(view, R.id.identity_address_view, "field 'identityAddressView'");
        view = finder.findRequiredView(source, R.id.identity_sex_tv, "field 'identitySexTv'");
        target.identitySexTv = finder.castView(view, R.id.identity_sex_tv, "field 'identitySexTv'");
        view = finder.findRequiredView(source, R.id.identity_sex_view, "field 'identitySexView'");
        target.identitySexView = finder.castView(view, R.id.identity_sex_view, "field 'identitySexView'");
        view = finder.findRequiredView(source, R.id.identity_num_et, "field 'identityNumEt'");
        target.identityNumEt = finder.castView(view, R.id.identity_num_et, "field 'identityNumEt'");
        view = finder.findRequiredView(source, R.id.identity_phonenum_et, "field 'identityPhonenumEt'");
        target.identityPhonenumEt = finder.castView(view, R.id.identity_phonenum_et, "field 'identityPhonenumEt'");
        view = finder.findRequiredView(source, R.id.identity_email_et, "field 'identityEmailEt'");
        target.identityEmailEt = finder.castView(view, R.id.identity_email_et, "field 'identityEmailEt'");
        view = finder.findRequiredView(source, R.id.identity_name_et, "field 'identityNameEt'");
        target.identityNameEt = finder.castView(view, R.id.identity_name_et, "field 'identityNameEt'");
        view = finder.findRequiredView(source, R.id.identity_other_info_view, "field 'identityOtherInfoView'");
        target.identityOtherInfoView = finder.castView(view, R.id.identity_other_info_view, "field 'identityOtherInfoView'");
    }

    @Override
    public void unbind(T target) {
        // After this, any code that reads these fields, such as AddressSelectListener writing
        // registerAddressTv, would see null.
        target.mToolbar = null;
        target.registerAddressTv = null;
        target.resiterBirthdayTv = null;
        target.identityBirthdayView = null;
        target.identityAddressView = null;
        target.identitySexTv = null;
        target.identitySexView = null;
        target.identityNumEt = null;
        target.identityPhonenumEt = null;
        target.identityEmailEt = null;
        target.identityNameEt = null;
        target.identityOtherInfoView = null;
    }
}
