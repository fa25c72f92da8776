/*
 * Connects the views of the registration screen's layout to the fields of RegisterActivity, and
 * later clears them. bind does one lookup per field against the given source and casts each result
 * into that field's declared type. unbind writes null into the same fields. Both methods cover the
 * same fixed set of fields, so a field added to or removed from RegisterActivity needs a matching
 * lookup in bind and a matching null in unbind. The target type is generic, so any subclass of
 * RegisterActivity can be bound through this class.
 */
package com.jalleza.wpsc.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

/**
 * Implements ButterKnife's ViewBinder for RegisterActivity. It assigns the target's fields
 * directly, and that works because those fields have no access modifier and this class sits in the
 * same package; making them private would break these assignments.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only lives between a findRequiredView call
    // and the castView that follows it.
    View view;
    // The toolbar, which RegisterActivity's initToolbar turns into a titled bar whose left image
    // closes the screen.
    view = finder.findRequiredView(source, R.id.register_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.register_toolbar, "field 'mToolbar'");
    // Cloud-code group. The checkbox chooses between typing an existing code into registerClouldEt
    // and using one fetched from the server, shown in registerClouldTv with the refresh image
    // beside it. RegisterActivity's checkbox listener swaps the visibility of these views.
    view = finder.findRequiredView(source, R.id.clould_have_cb, "field 'clouldHaveCb'");
    target.clouldHaveCb = finder.castView(view, R.id.clould_have_cb, "field 'clouldHaveCb'");
    view = finder.findRequiredView(source, R.id.register_clould_view, "field 'registerClouldView'");
    target.registerClouldView = finder.castView(view, R.id.register_clould_view, "field 'registerClouldView'");
    view = finder.findRequiredView(source, R.id.register_clould_et, "field 'registerClouldEt'");
    target.registerClouldEt = finder.castView(view, R.id.register_clould_et, "field 'registerClouldEt'");
    view = finder.findRequiredView(source, R.id.register_clould_tv, "field 'registerClouldTv'");
    target.registerClouldTv = finder.castView(view, R.id.register_clould_tv, "field 'registerClouldTv'");
    view = finder.findRequiredView(source, R.id.register_refresh_img, "field 'registerRefreshImg'");
    target.registerRefreshImg = finder.castView(view, R.id.register_refresh_img, "field 'registerRefreshImg'");
    // Password, repeat password and the repeat row. The repeat row is hidden and its check is
    // skipped when the cloud-code checkbox is checked.
    view = finder.findRequiredView(source, R.id.register_pwd_et, "field 'registerPwdEt'");
    target.registerPwdEt = finder.castView(view, R.id.register_pwd_et, "field 'registerPwdEt'");
    view = finder.findRequiredView(source, R.id.register_repwd_et, "field 'registerRepwdEt'");
    target.registerRepwdEt = finder.castView(view, R.id.register_repwd_et, "field 'registerRepwdEt'");
    view = finder.findRequiredView(source, R.id.register_repwd_view, "field 'registerRepwdView'");
    target.registerRepwdView = finder.castView(view, R.id.register_repwd_view, "field 'registerRepwdView'");
    // Identity group: an add row and an update row that both open the identity screen, followed by
    // text views that show sex, name, ID number, phone, mail, address and birthday from the
    // current bean once identity data exists.
    view = finder.findRequiredView(source, R.id.register_add_identity_view, "field 'registerAddIdentityView'");
    target.registerAddIdentityView = finder.castView(view, R.id.register_add_identity_view, "field 'registerAddIdentityView'");
    view = finder.findRequiredView(source, R.id.register_identity_update_view, "field 'registerIdentityUpdateView'");
    target.registerIdentityUpdateView = finder.castView(view, R.id.register_identity_update_view, "field 'registerIdentityUpdateView'");
    view = finder.findRequiredView(source, R.id.register_sex_tv, "field 'registerSexTv'");
    target.registerSexTv = finder.castView(view, R.id.register_sex_tv, "field 'registerSexTv'");
    view = finder.findRequiredView(source, R.id.register_name_tv, "field 'registerNameTv'");
    target.registerNameTv = finder.castView(view, R.id.register_name_tv, "field 'registerNameTv'");
    view = finder.findRequiredView(source, R.id.register_identity_tv, "field 'registerIdentityTv'");
    target.registerIdentityTv = finder.castView(view, R.id.register_identity_tv, "field 'registerIdentityTv'");
    view = finder.findRequiredView(source, R.id.register_phonenum_tv, "field 'registerPhonenumTv'");
    target.registerPhonenumTv = finder.castView(view, R.id.register_phonenum_tv, "field 'registerPhonenumTv'");
    view = finder.findRequiredView(source, R.id.register_mail_tv, "field 'registerMailTv'");
    target.registerMailTv = finder.castView(view, R.id.register_mail_tv, "field 'registerMailTv'");
    view = finder.findRequiredView(source, R.id.register_address_tv, "field 'registerAddressTv'");
    target.registerAddressTv = finder.castView(view, R.id.register_address_tv, "field 'registerAddressTv'");
    view = finder.findRequiredView(source, R.id.resiter_birthday_tv, "field 'resiterBirthdayTv'");
    target.resiterBirthdayTv = finder.castView(view, R.id.resiter_birthday_tv, "field 'resiterBirthdayTv'");
    // The filled identity block and the sex, email, address and birthday rows inside it;
    // RegisterActivity hides these four rows while the cloud-code checkbox is checked.
    view = finder.findRequiredView(source, R.id.regiseter_identity_view, "field 'regiseterIdentityView'");
    target.regiseterIdentityView = finder.castView(view, R.id.regiseter_identity_view, "field 'regiseterIdentityView'");
    view = finder.findRequiredView(source, R.id.register_sex_view, "field 'registerSexView'");
    target.registerSexView = finder.castView(view, R.id.register_sex_view, "field 'registerSexView'");
    view = finder.findRequiredView(source, R.id.register_emial_view, "field 'registerEmialView'");
    target.registerEmialView = finder.castView(view, R.id.register_emial_view, "field 'registerEmialView'");
    view = finder.findRequiredView(source, R.id.register_address_view, "field 'registerAddressView'");
    target.registerAddressView = finder.castView(view, R.id.register_address_view, "field 'registerAddressView'");
    view = finder.findRequiredView(source, R.id.regiseter_birthday_view, "field 'regiseterBirthdayView'");
    target.regiseterBirthdayView = finder.castView(view, R.id.regiseter_birthday_view, "field 'regiseterBirthdayView'");
    // Bank group: the update row, bank address, card number and account name, plus the add row and
    // the filled block, which replace each other once the bean holds a card number.
    view = finder.findRequiredView(source, R.id.register_bank_info_update_view, "field 'registerBankInfoUpdateView'");
    target.registerBankInfoUpdateView = finder.castView(view, R.id.register_bank_info_update_view, "field 'registerBankInfoUpdateView'");
    view = finder.findRequiredView(source, R.id.register_bank_adress_tv, "field 'registerBankAdressTv'");
    target.registerBankAdressTv = finder.castView(view, R.id.register_bank_adress_tv, "field 'registerBankAdressTv'");
    view = finder.findRequiredView(source, R.id.register_bank_num_tv, "field 'registerBankNumTv'");
    target.registerBankNumTv = finder.castView(view, R.id.register_bank_num_tv, "field 'registerBankNumTv'");
    view = finder.findRequiredView(source, R.id.resiter_bank_account_tv, "field 'resiterBankAccountTv'");
    target.resiterBankAccountTv = finder.castView(view, R.id.resiter_bank_account_tv, "field 'resiterBankAccountTv'");
    view = finder.findRequiredView(source, R.id.register_add_bankinfo_view, "field 'resiterAddBankInfoView'");
    target.resiterAddBankInfoView = finder.castView(view, R.id.register_add_bankinfo_view, "field 'resiterAddBankInfoView'");
    view = finder.findRequiredView(source, R.id.register_bank_info_view, "field 'registerBankInfoView'");
    target.registerBankInfoView = finder.castView(view, R.id.register_bank_info_view, "field 'registerBankInfoView'");
    // Product summary: the "name*unit" text, the price text and the row that opens the product
    // chooser.
    view = finder.findRequiredView(source, R.id.register_product_info_tv, "field 'registerProductInfoTv'");
    target.registerProductInfoTv = finder.castView(view, R.id.register_product_info_tv, "field 'registerProductInfoTv'");
    view = finder.findRequiredView(source, R.id.register_product_price_tv, "field 'registerProductPriceTv'");
    target.registerProductPriceTv = finder.castView(view, R.id.register_product_price_tv, "field 'registerProductPriceTv'");
    view = finder.findRequiredView(source, R.id.register_product_view, "field 'registerProductView'");
    target.registerProductView = finder.castView(view, R.id.register_product_view, "field 'registerProductView'");
    // Service-code input and its check button; the button is only clickable once the input reaches
    // eight characters.
    view = finder.findRequiredView(source, R.id.register_service_code_et, "field 'registerServiceCodeEt'");
    target.registerServiceCodeEt = finder.castView(view, R.id.register_service_code_et, "field 'registerServiceCodeEt'");
    view = finder.findRequiredView(source, R.id.regiseter_servicecode_check_tv, "field 'regiseterServicecodeCheckTv'");
    target.regiseterServicecodeCheckTv = finder.castView(view, R.id.regiseter_servicecode_check_tv, "field 'regiseterServicecodeCheckTv'");
    // Three fixed role rows, each made of a checkbox, a label and a clickable row.
    // RegisterActivity fills at most three roles from a service-code lookup and keeps only one
    // checkbox checked at a time.
    view = finder.findRequiredView(source, R.id.role_checkbox1, "field 'roleCheckbox1'");
    target.roleCheckbox1 = finder.castView(view, R.id.role_checkbox1, "field 'roleCheckbox1'");
    view = finder.findRequiredView(source, R.id.role_info_tv1, "field 'roleInfoTv1'");
    target.roleInfoTv1 = finder.castView(view, R.id.role_info_tv1, "field 'roleInfoTv1'");
    view = finder.findRequiredView(source, R.id.reigster_service_role_view1, "field 'reigsterServiceRoleView1'");
    target.reigsterServiceRoleView1 = finder.castView(view, R.id.reigster_service_role_view1, "field 'reigsterServiceRoleView1'");
    view = finder.findRequiredView(source, R.id.role_checkbox2, "field 'roleCheckbox2'");
    target.roleCheckbox2 = finder.castView(view, R.id.role_checkbox2, "field 'roleCheckbox2'");
    view = finder.findRequiredView(source, R.id.role_info_tv2, "field 'roleInfoTv2'");
    target.roleInfoTv2 = finder.castView(view, R.id.role_info_tv2, "field 'roleInfoTv2'");
    view = finder.findRequiredView(source, R.id.reigster_service_role_view2, "field 'reigsterServiceRoleView2'");
    target.reigsterServiceRoleView2 = finder.castView(view, R.id.reigster_service_role_view2, "field 'reigsterServiceRoleView2'");
    view = finder.findRequiredView(source, R.id.role_checkbox3, "field 'roleCheckbox3'");
    target.roleCheckbox3 = finder.castView(view, R.id.role_checkbox3, "field 'roleCheckbox3'");
    view = finder.findRequiredView(source, R.id.role_info_tv3, "field 'roleInfoTv3'");
    target.roleInfoTv3 = finder.castView(view, R.id.role_info_tv3, "field 'roleInfoTv3'");
    view = finder.findRequiredView(source, R.id.reigster_service_role_view3, "field 'reigsterServiceRoleView3'");
    target.reigsterServiceRoleView3 = finder.castView(view, R.id.reigster_service_role_view3, "field 'reigsterServiceRoleView3'");
    // roleView wraps the role rows. noRoleTv is shown in its place when no role is found; despite
    // its name it is cast to LinearLayout, because that is its field type in RegisterActivity.
    view = finder.findRequiredView(source, R.id.role_view, "field 'roleView'");
    target.roleView = finder.castView(view, R.id.role_view, "field 'roleView'");
    view = finder.findRequiredView(source, R.id.no_role_tv, "field 'noRoleTv'");
    target.noRoleTv = finder.castView(view, R.id.no_role_tv, "field 'noRoleTv'");
    // Captcha input and image (tapping the image fetches a new one), agreement checkbox and
    // agreement link, and the button that submits the whole form.
    view = finder.findRequiredView(source, R.id.register_validate_et, "field 'registerValidateEt'");
    target.registerValidateEt = finder.castView(view, R.id.register_validate_et, "field 'registerValidateEt'");
    view = finder.findRequiredView(source, R.id.register_validate_img, "field 'registerValidateImg'");
    target.registerValidateImg = finder.castView(view, R.id.register_validate_img, "field 'registerValidateImg'");
    view = finder.findRequiredView(source, R.id.regiseter_agreement_cb, "field 'regiseterAgreementCb'");
    target.regiseterAgreementCb = finder.castView(view, R.id.regiseter_agreement_cb, "field 'regiseterAgreementCb'");
    view = finder.findRequiredView(source, R.id.register_agreement_tv, "field 'registerAgreementTv'");
    target.registerAgreementTv = finder.castView(view, R.id.register_agreement_tv, "field 'registerAgreementTv'");
    view = finder.findRequiredView(source, R.id.register_next_tv, "field 'registerNextTv'");
    target.registerNextTv = finder.castView(view, R.id.register_next_tv, "field 'registerNextTv'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.clouldHaveCb = null;
    target.registerClouldView = null;
    target.registerClouldEt = null;
    target.registerClouldTv = null;
    target.registerRefreshImg = null;
    target.registerPwdEt = null;
    target.registerRepwdEt = null;
    target.registerRepwdView = null;
    target.registerAddIdentityView = null;
    target.registerIdentityUpdateView = null;
    target.registerSexTv = null;
    target.registerNameTv = null;
    target.registerIdentityTv = null;
    target.registerPhonenumTv = null;
    target.registerMailTv = null;
    target.registerAddressTv = null;
    target.resiterBirthdayTv = null;
    target.regiseterIdentityView = null;
    target.registerSexView = null;
    target.registerEmialView = null;
    target.registerAddressView = null;
    target.regiseterBirthdayView = null;
    target.registerBankInfoUpdateView = null;
    target.registerBankAdressTv = null;
    target.registerBankNumTv = null;
    target.resiterBankAccountTv = null;
    target.resiterAddBankInfoView = null;
    target.registerBankInfoView = null;
    target.registerProductInfoTv = null;
    target.registerProductPriceTv = null;
    target.registerProductView = null;
    target.registerServiceCodeEt = null;
    target.regiseterServicecodeCheckTv = null;
    target.roleCheckbox1 = null;
    target.roleInfoTv1 = null;
    target.reigsterServiceRoleView1 = null;
    target.roleCheckbox2 = null;
    target.roleInfoTv2 = null;
    target.reigsterServiceRoleView2 = null;
    target.roleCheckbox3 = null;
    target.roleInfoTv3 = null;
    target.reigsterServiceRoleView3 = null;
    target.roleView = null;
    target.noRoleTv = null;
    target.registerValidateEt = null;
    target.registerValidateImg = null;
    target.regiseterAgreementCb = null;
    target.registerAgreementTv = null;
    target.registerNextTv = null;
  }
}
