/*
 * On a successful name upload it tells DataManager through onDeviceNamesUploaded, using the stored
 * Context; because the constructor sets callback to null, the ApiResult it builds reaches no
 * caller.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import android.content.Context;

import com.Dalvibex.LEDWiFiFlux.Data.DataManager;

final class UpdateDeviceNameCallback implements ResponseListener {
    private final Context context;
    private final ResultCallback callback;

    UpdateDeviceNameCallback(Context ctx) {
        context = ctx;
        callback = null;
    }

    @Override
    public final void onResult(RequestResult result) {
        ApiResult<Boolean> apiResult = new ApiResult<>();
        if (result.ok) {
            apiResult.setData(true);

            DataManager.onDeviceNamesUploaded(this.context);

        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }
        // The null check keeps onResult from failing while no callback is set.
        if (callback != null) {
            callback.onResult(apiResult);
        }
    }
}
