/*
 * Delivers a typed ApiResult to app code once a cloud call finishes.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

public interface ResultCallback<T> {
    void onResult(ApiResult<T> apiResult);
}
