/*
 * Fills ShareDialog's four LinearLayout fields (three share targets and the exit view) by resource
 * id from the source, and unbind nulls them. castView casts to the field's declared type, so each
 * id must name a LinearLayout in the layout or binding fails.
 */
package com.jalleza.wpsc.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ShareDialog$$ViewBinder<T extends com.jalleza.wpsc.widget.dialog.ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_qq, "field 'mShareQq'");
    target.mShareQq = finder.castView(view, R.id.share_qq, "field 'mShareQq'");
    view = finder.findRequiredView(source, R.id.share_wx, "field 'mShareWx'");
    target.mShareWx = finder.castView(view, R.id.share_wx, "field 'mShareWx'");
    view = finder.findRequiredView(source, R.id.share_wxpy, "field 'mShareWxpy'");
    target.mShareWxpy = finder.castView(view, R.id.share_wxpy, "field 'mShareWxpy'");
    view = finder.findRequiredView(source, R.id.exit_dialog_view, "field 'mExitDialogView'");
    target.mExitDialogView = finder.castView(view, R.id.exit_dialog_view, "field 'mExitDialogView'");
  }

  @Override
  public void unbind(T target) {
    target.mShareQq = null;
    target.mShareWx = null;
    target.mShareWxpy = null;
    target.mExitDialogView = null;
  }
}
