/*
 * Watches headset plug broadcasts. When the headset is unplugged after the first broadcast this
 * instance received, it shows a toast and posts a HeadsetEvent on the default EventBus.
 */
package com.jalleza.wpsc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalleza.wpsc.event.HeadsetEvent;

import de.greenrobot.event.EventBus;

/**
 * 耳机插拔广播接收器
 */

public class HeadsetPlugReceiver extends BroadcastReceiver {

    private final static String TAG = "HeadsetPlugReceiver";
    private int first = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
                // first starts at 0 and becomes 1 after any broadcast with state 0 or 1. Because
                // of this, the first broadcast this instance handles never shows the toast or
                // posts the event.
                if (first > 0) {
                    Toast.makeText(context, "耳机拔出", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new HeadsetEvent());
                }
                first = 1;
            } else if (intent.getIntExtra("state", 0) == 1) {
                if (first > 0) {
                }
                first = 1;
            }

        }
    }

}
