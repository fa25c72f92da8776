package cn.com.oblenex.venvy.controller;

import android.widget.RelativeLayout;

import cn.com.oblenex.venvy.domain.tags.VideoSDKTagDotUser;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagMsg;
import cn.com.oblenex.venvy.net.ReportUtil;

/**
 * On each tick, shows or hides every tag by playback position and moves tags that follow a dot
 * path.
 */
final class ProgressTask implements Runnable {
    final ProgressPoller poller;

    ProgressTask(ProgressPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        long currentPosition = this.poller.fragment.getCurrentPosition();
        for (int i = 0; i < this.poller.fragment.mTags.size(); i++) {
            VideoSDKTagDotUser dot_user;
            // A tag with dots starts at its first dot and ends at its last. Without dots it uses
            // dot_user and a fixed length.
            int size = this.poller.fragment.mTags.get(i).getTagMsg().getDot().size();
            if (size > 0) {
                dot_user = this.poller.fragment.mTags.get(i).getTagMsg().getDot().get(0);
            } else {
                dot_user = this.poller.fragment.mTags.get(i).getTagMsg().getDot_user();
            }
            RelativeLayout tagLayout = this.poller.fragment.mTags.get(i).getTagLayout();
            double startTime = Long.valueOf(dot_user.getTime()).longValue();
            double endTime;
            if (size == 0) {
                // Without dots, the tag lasts mTagShowTime ms, or 5000 when that is 0; for
                // example, a start of 12000 ends at 17000.
                endTime = (this.poller.fragment.mTagShowTime == 0 ? 5000L : this.poller.fragment.mTagShowTime) + startTime;
            } else {
                endTime = Double.valueOf(this.poller.fragment.mTags.get(i).getTagMsg().getDot().get(size - 1).getTime()).doubleValue();
            }
            // the tag is shown while the playback position lies between its start and end time
            if (!(startTime > currentPosition) && !(endTime < currentPosition)) {
                // The pop-up flag makes the add and the show report happen once per appearance,
                // not on every 25 ms tick.
                if (!dot_user.isPopUpFlag()) {
                    dot_user.setIsPopUpFlag(true);
                    this.poller.fragment.mShowTagLayout.addView(tagLayout);
                    ReportUtil.reportTagShow(this.poller.fragment.mAppKey, this.poller.fragment.mBundleID, this.poller.fragment.mBase64AppKey, this.poller.fragment.mTags.get(i).getTagMsg().get_id());
                    if (size == 0) {
                        this.poller.fragment.updateTagPos(tagLayout, dot_user);
                    }
                }
                if (size > 0) {
                    VideoSDKTagMsg tagMsg = this.poller.fragment.mTags.get(i).getTagMsg();
                    // Moves the tag to the first dot whose time is still ahead of playback; once
                    // past the last dot, nothing moves.
                    for (int j = 0; j < size; j++) {
                        VideoSDKTagDotUser dot = tagMsg.getDot().get(j);
                        if (currentPosition < Double.valueOf(dot.getTime()).doubleValue()) {
                            this.poller.fragment.updateTagPos(tagLayout, dot);
                            break;
                        }
                    }
                }
            } else if (dot_user.isPopUpFlag()) {
                // Clears the flag on leaving the window so the tag can show again on a later pass.
                dot_user.setIsPopUpFlag(false);
                this.poller.fragment.mShowTagLayout.removeView(tagLayout);
            }
        }
    }
}
