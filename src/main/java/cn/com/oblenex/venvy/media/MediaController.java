package cn.com.oblenex.venvy.media;

import android.app.Activity;

/**
 * The controller the fragment player makes; needLock adds the lock button.
 */
public class MediaController extends cn.com.oblenex.venvy.controller.MediaController {

    public MediaController(Activity activity, boolean needLock) {
        super(activity, needLock);
    }
}
