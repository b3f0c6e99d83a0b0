/*
 * Lifecycle callback that keeps a wall-clock stamp of the moment the app's activities stopped.
 * Each stop lowers startedCount and stamps lastStoppedTime when the count lands on zero. Each
 * resume sets the stamp back to zero, and the start and resume hooks also format the current time
 * with DateUtils.
 */
package com.torbezo.ui.activity.publicact;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.torbezo.utils.DateUtils;

import java.text.ParseException;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Milliseconds since the epoch from System.currentTimeMillis, or 0 when an activity has
     * resumed since the last stamp.
     */
    private  long lastStoppedTime;
    private int startedCount = 0;
    private Context context;

    public ActivityForegroundTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            DateUtils.formatTime(currentTimeMillis, "yy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            DateUtils.formatTime(currentTimeMillis, "yy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        lastStoppedTime = 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only a stop that leaves the count at exactly zero stamps the time; any other value
        // leaves the old stamp in place.
        startedCount--;
        if (startedCount == 0) {
            lastStoppedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("TAG","onActivityDestroyedonActivityDestroyed");
    }
}
