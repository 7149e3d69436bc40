/*
 * Passes a command reply's Result string through unparsed as ApiResult<String> data on success, or
 * the error code and message otherwise, to the caller's ResultCallback.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

final class RequestCommandCallback implements ResponseListener {
    private final ResultCallback callback;

    RequestCommandCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RequestResult result) {
        ApiResult<String> apiResult = new ApiResult<>();
        if (result.ok) {
            apiResult.setData(result.result);
        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }
        callback.onResult(apiResult);
    }
}
