/*
 * Binds the seventeen views of ConfirmActivity's layout to its annotated fields and releases them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same seventeen fields back to null.
 * bind must run once the layout is in place and before the activity touches any of these fields,
 * and unbind clears the references when the binding ends.
 */
package com.jalleza.wpsc.ui.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class ConfirmActivity$$ViewBinder<T extends ConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with an error quoting the description
   * string when the id is absent from source, so a layout missing any one of these ids stops
   * binding at that view. castView then converts the found View to the field's type, and a view of
   * another type fails the same way. The single view variable is reused for every lookup, and
   * fields are filled in the order written here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.confirm_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.confirm_address_name, "field 'confirm_address_name'");
    target.confirm_address_name = finder.castView(view, R.id.confirm_address_name, "field 'confirm_address_name'");
    view = finder.findRequiredView(source, R.id.confirm_address_area, "field 'confirm_address_area'");
    target.confirm_address_area = finder.castView(view, R.id.confirm_address_area, "field 'confirm_address_area'");
    view = finder.findRequiredView(source, R.id.confirm_address_detail, "field 'confirm_address_detail'");
    target.confirm_address_detail = finder.castView(view, R.id.confirm_address_detail, "field 'confirm_address_detail'");
    view = finder.findRequiredView(source, R.id.confirm_address_tel, "field 'confirm_address_tel'");
    target.confirm_address_tel = finder.castView(view, R.id.confirm_address_tel, "field 'confirm_address_tel'");
    view = finder.findRequiredView(source, R.id.confirm_post_code, "field 'confirm_post_code'");
    target.confirm_post_code = finder.castView(view, R.id.confirm_post_code, "field 'confirm_post_code'");
    view = finder.findRequiredView(source, R.id.confirm_post_time, "field 'confirm_post_time'");
    target.confirm_post_time = finder.castView(view, R.id.confirm_post_time, "field 'confirm_post_time'");
    view = finder.findRequiredView(source, R.id.confirm_company_name, "field 'confirm_company_name'");
    target.confirm_company_name = finder.castView(view, R.id.confirm_company_name, "field 'confirm_company_name'");
    view = finder.findRequiredView(source, R.id.confirm_next, "field 'confirm_next'");
    target.confirm_next = finder.castView(view, R.id.confirm_next, "field 'confirm_next'");
    view = finder.findRequiredView(source, R.id.confirm_address_area_lay, "field 'confirm_address_area_lay'");
    target.confirm_address_area_lay = finder.castView(view, R.id.confirm_address_area_lay, "field 'confirm_address_area_lay'");
    view = finder.findRequiredView(source, R.id.confirm_radio_group, "field 'confirm_radio_group'");
    target.confirm_radio_group = finder.castView(view, R.id.confirm_radio_group, "field 'confirm_radio_group'");
    view = finder.findRequiredView(source, R.id.confirm_company_lay, "field 'confirm_company_lay'");
    target.confirm_company_lay = finder.castView(view, R.id.confirm_company_lay, "field 'confirm_company_lay'");
    view = finder.findRequiredView(source, R.id.confirm_sendtime_lay, "field 'confirm_sendtime_lay'");
    target.confirm_sendtime_lay = finder.castView(view, R.id.confirm_sendtime_lay, "field 'confirm_sendtime_lay'");
    // The three radio buttons are bound apart from confirm_radio_group so the activity can recolor
    // each one while the group reports which id is checked.
    view = finder.findRequiredView(source, R.id.radio_null, "field 'radio_null'");
    target.radio_null = finder.castView(view, R.id.radio_null, "field 'radio_null'");
    view = finder.findRequiredView(source, R.id.radio_person, "field 'radio_person'");
    target.radio_person = finder.castView(view, R.id.radio_person, "field 'radio_person'");
    view = finder.findRequiredView(source, R.id.radio_company, "field 'radio_company'");
    target.radio_company = finder.castView(view, R.id.radio_company, "field 'radio_company'");
    // confirm_price is the last binding; initData writes the formatted price into it.
    view = finder.findRequiredView(source, R.id.confirm_price, "field 'confirm_price'");
    target.confirm_price = finder.castView(view, R.id.confirm_price, "field 'confirm_price'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the target holds no view
   * references after unbinding; any later use of these fields in the activity meets null.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.confirm_address_name = null;
    target.confirm_address_area = null;
    target.confirm_address_detail = null;
    target.confirm_address_tel = null;
    target.confirm_post_code = null;
    target.confirm_post_time = null;
    target.confirm_company_name = null;
    target.confirm_next = null;
    target.confirm_address_area_lay = null;
    target.confirm_radio_group = null;
    target.confirm_company_lay = null;
    target.confirm_sendtime_lay = null;
    target.radio_null = null;
    target.radio_person = null;
    target.radio_company = null;
    target.confirm_price = null;
  }
}
