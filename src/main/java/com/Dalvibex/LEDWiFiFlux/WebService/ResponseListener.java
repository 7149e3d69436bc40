/*
 * Receives the raw RequestResult of a WebRequest on its handler's thread.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

public interface ResponseListener {
    void onResult(RequestResult result);
}
