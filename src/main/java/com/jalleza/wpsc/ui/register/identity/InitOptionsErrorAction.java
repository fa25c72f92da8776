/*
 * Passes an error from the init Observable to onInitOptionsError, cast to Throwable. That handler
 * is empty, so nothing reacts to such errors.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action1;

final class InitOptionsErrorAction implements Action1 {
  private final IdentityActivity activity;

  private InitOptionsErrorAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object e) {
    activity.onInitOptionsError((Throwable) e);
  }

  public static Action1 create(IdentityActivity activity) {
    return new InitOptionsErrorAction(activity);
  }
}
