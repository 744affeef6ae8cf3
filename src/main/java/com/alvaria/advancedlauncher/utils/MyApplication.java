/*
 * Stores the running Application in the static instance field during onCreate; before that, the
 * field is null.
 */
package com.alvaria.advancedlauncher.utils;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication instance;
    @Override
    public final void onCreate() {
        super.onCreate();
        this.instance = this;
    }
}
