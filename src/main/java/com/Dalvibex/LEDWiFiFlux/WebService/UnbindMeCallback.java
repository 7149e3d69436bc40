/*
 * Reports unbinding the current user from a device as an ApiResult<Boolean>: true on success,
 * otherwise the error code and message, always passed to the caller's ResultCallback.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

final class UnbindMeCallback implements ResponseListener {
    private final ResultCallback callback;

    UnbindMeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RequestResult result) {
        ApiResult<Boolean> apiResult = new ApiResult<>();
        if (result.ok) {
            apiResult.setData(true);
        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }
        callback.onResult(apiResult);
    }
}
