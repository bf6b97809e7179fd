package com.quasarix.androidqushuiyin;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: holds the list of open screens and whether ads, and with them the VIP
 * checks, are in force.
 */
public class ZZApplication extends Application {

    // While true, the VIP tools open only for VIP users.
    public static boolean isShowAd = true;
    private static ZZApplication instance;
    final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ZZApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
