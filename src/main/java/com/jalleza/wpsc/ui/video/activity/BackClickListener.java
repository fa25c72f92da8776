/*
 * Forwards clicks to VideoListActivity.onBackClick, which finishes that activity; each get call
 * returns a new listener bound to the given activity.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final VideoListActivity activity;

  private BackClickListener(VideoListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
      activity.onBackClick(v);
  }

  public static View.OnClickListener get(VideoListActivity activity) {
    return new BackClickListener(activity);
  }
}
