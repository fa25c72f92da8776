/*
 * Shows one message through ToastShow with SUCCESS_FLAG and one through the form without a flag,
 * and checks after each call that TestLooper.toast() returns that message, so each call replaces
 * the latest toast text.
 */
package com.jalleza.wpsc.util;

import static com.jalleza.wpsc.TestLooper.toast;
import static org.junit.Assert.assertEquals;

import com.jalleza.wpsc.FreshApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's toast, in both its forms, shows the message in its own view. */
@RunWith(RobolectricTestRunner.class)
public class ToastShowTest extends FreshApp {
    @Test
    public void bothFormsShowTheMessage() {
        ToastShow show = ToastShow.getInstance(RuntimeEnvironment.getApplication());
        show.toastShow("已保存", ToastShow.SUCCESS_FLAG);
        assertEquals("已保存", toast());
        show.toastShow("已发送");
        assertEquals("已发送", toast());
    }
}
