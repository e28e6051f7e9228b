package com.symevik.shutiao.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the open activities so that logout and exit can close them all. Entries are weak, so an
 * activity that is destroyed without being removed is dropped by the garbage collector.
 */
public class AppManager {
    private static AppManager instance;
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Leaves the app by closing every screen.
     */
    public void AppExit() {
        finishAllActivity();
    }
}
