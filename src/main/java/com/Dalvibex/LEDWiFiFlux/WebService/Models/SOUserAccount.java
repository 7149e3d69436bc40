/*
 * Parses a JSON array of users with Gson. The returned list has a fixed size, so add and remove
 * throw.
 */
package com.Dalvibex.LEDWiFiFlux.WebService.Models;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * A user bound to a device; UniID is what unbinding that user takes.
 */
public class SOUserAccount {
    public String UserID;
    public String UniID;

    public static List<SOUserAccount> json2Model(String json) {
        return Arrays.asList(new Gson().fromJson(json, SOUserAccount[].class));
    }
}
