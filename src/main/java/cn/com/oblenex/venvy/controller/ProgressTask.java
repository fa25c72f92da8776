package cn.com.oblenex.venvy.controller;

import android.widget.RelativeLayout;

import cn.com.oblenex.venvy.domain.tags.VideoSDKTagDotUser;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagMsg;
import cn.com.oblenex.venvy.report.ReportUtil;
import cn.com.oblenex.venvy.tag.TagView;

/**
 * On each tick, shows or hides every tag by playback position and moves tags that follow a dot
 * path.
 */
final class ProgressTask implements Runnable {
    final ProgressPoller owner;

    ProgressTask(ProgressPoller poller) {
        this.owner = poller;
    }

    @Override
    public final void run() {
        long currentPosition = this.owner.fragment.getCurrentPosition();
        for (int i = 0; i < this.owner.fragment.mTags.size(); i++) {
            VideoSDKTagDotUser dot_user;
            // A tag with dots starts at its first dot and ends at its last. Without dots it uses
            // dot_user and a fixed length.
            int size = ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg().getDot().size();
            if (size > 0) {
                dot_user = (VideoSDKTagDotUser) ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg().getDot().get(0);
            } else {
                dot_user = ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg().getDot_user();
            }
            RelativeLayout tagLayout = ((TagView) this.owner.fragment.mTags.get(i)).getTagLayout();
            double startTime = (double) Long.valueOf(dot_user.getTime()).longValue();
            double endTime;
            if (size == 0) {
                // Without dots, the tag lasts mTagShowTime ms, or 5000 when that is 0; for
                // example, a start of 12000 ends at 17000.
                endTime = (this.owner.fragment.mTagShowTime == 0 ? 5000L : this.owner.fragment.mTagShowTime) + startTime;
            } else {
                endTime = Double.valueOf(((VideoSDKTagDotUser) ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg().getDot().get(size - 1)).getTime()).doubleValue();
            }
            // the tag is shown while the playback position lies between its start and end time
            if (!(startTime > currentPosition) && !(endTime < currentPosition)) {
                // The pop-up flag makes the add and the show report happen once per appearance,
                // not on every 25 ms tick.
                if (!dot_user.isPopUpFlag()) {
                    dot_user.setIsPopUpFlag(true);
                    this.owner.fragment.mShowTagLayout.addView(tagLayout);
                    ReportUtil.reportTagShow(this.owner.fragment.mAppKey, this.owner.fragment.mBundleID, this.owner.fragment.mBase64AppKey, ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg().get_id());
                    if (size == 0) {
                        this.owner.fragment.updateTagPos(tagLayout, dot_user);
                    }
                }
                if (size > 0) {
                    VideoSDKTagMsg tagMsg = ((TagView) this.owner.fragment.mTags.get(i)).getTagMsg();
                    // Moves the tag to the first dot whose time is still ahead of playback; once
                    // past the last dot, nothing moves.
                    for (int i2 = 0; i2 < size; i2++) {
                        VideoSDKTagDotUser videoSDKTagDotUser = (VideoSDKTagDotUser) tagMsg.getDot().get(i2);
                        if (((double) currentPosition) < Double.valueOf(videoSDKTagDotUser.getTime()).doubleValue()) {
                            this.owner.fragment.updateTagPos(tagLayout, videoSDKTagDotUser);
                            break;
                        }
                    }
                }
            } else if (dot_user.isPopUpFlag()) {
                // Clears the flag on leaving the window so the tag can show again on a later pass.
                dot_user.setIsPopUpFlag(false);
                this.owner.fragment.mShowTagLayout.removeView(tagLayout);
            }
        }
    }
}
