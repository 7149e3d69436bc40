/*
 * Holds only the module's MAC address and its module ID.
 */
package com.Dalvibex.LEDWiFiFlux.WebService.Models;

/**
 * A WiFi module bound to the user's cloud account.
 */
public class SOModuleItem {
    public String MacAddress;
    public String ModuleID;
}
