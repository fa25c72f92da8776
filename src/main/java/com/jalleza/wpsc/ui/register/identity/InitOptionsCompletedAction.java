/*
 * Calls onInitOptionsCompleted when the init Observable completes, and that call builds the
 * birthday picker after a prefilled form is shown.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action0;

final class InitOptionsCompletedAction implements Action0 {
  private final IdentityActivity activity;

  private InitOptionsCompletedAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.onInitOptionsCompleted();
  }

  public static Action0 create(IdentityActivity activity) {
    return new InitOptionsCompletedAction(activity);
  }
}
