/*
 * Gson names the JSON keys after the fields, so the list becomes objects with MacAddress and
 * DeviceName.
 */
package com.Dalvibex.LEDWiFiFlux.WebService.Models;

import com.google.gson.Gson;

import java.util.List;

/**
 * The name the user gave a device.
 */
public class SODeviceNameInfo {
    public String MacAddress;
    public String DeviceName;

    public static String module2Json(List<SODeviceNameInfo> deviceNameInfos) {
        return new Gson().toJson(deviceNameInfos);
    }
}
