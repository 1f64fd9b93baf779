/*
 * Keeps the running Application in a static field when it is created, so any code can reach it
 * through getInstance, and starts utilcode.
 */
package com.talvitia.mongo.Application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class AppApplication extends Application {
    private static AppApplication instance;

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode's toasts and activity stack need the application
        Utils.init(this);
    }
}
