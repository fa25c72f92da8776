package com.jalleza.wpsc;

import android.app.Activity;
import android.app.Application;

import com.jalleza.wpsc.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. It keeps the activities that BaseActivity reports (oldest first), so a
 * lost session or an outdated client can close every screen but the main one.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity that is still open, or null.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity except MainActivity.
     */
    public void exitNoMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
