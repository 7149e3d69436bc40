/*
 * Raw outcome of one web request; httpStatus is only set on errors and stays 0 on success.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

public final class RequestResult {
    public boolean ok = false;
    public int errorCode = 0;
    public String errorMessage = "";
    public String result = "";
    public int httpStatus;
}
