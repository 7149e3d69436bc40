/*
 * Records in private preferences that device names were uploaded. apply() writes the true flag
 * asynchronously, and nothing here reads or clears it.
 */
package com.Dalvibex.LEDWiFiFlux.Data;

import android.content.Context;

/**
 * What the app keeps in its SharedPreferences.
 */
public final class DataManager {

    public static final String PREFERENCES = "DataManager";
    public static final String DEVICE_NAMES_UPLOADED = "DeviceNamesUploaded";

    public static void onDeviceNamesUploaded(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(DEVICE_NAMES_UPLOADED, true).apply();
    }
}
