/*
 * Keeps the running Application in a static field when it is created and reads the app's version
 * name from its package info.
 */
package com.Dalvibex.LEDWiFiFlux.Common;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The application: its one instance and the app's version, which the cloud requests carry.
 */
public class App extends Application {

    private static App instance;

    public String appVersion = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        try {
            // If the lookup throws, appVersion keeps its initial value and the error is only
            // printed.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
