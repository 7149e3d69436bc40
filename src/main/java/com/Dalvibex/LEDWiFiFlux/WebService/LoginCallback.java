/*
 * Maps the login reply to an ApiResult<Boolean>; on success it also sets the shared
 * FluxWebApi.loggedIn flag before calling the caller's ResultCallback, while a failure leaves the
 * flag as it was.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

final class LoginCallback implements ResponseListener {

    private final ResultCallback callback;

    LoginCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RequestResult result) {
        ApiResult<Boolean> apiResult = new ApiResult<>();

        if (result.ok) {
            FluxWebApi.loggedIn = true;
            apiResult.setData(true);
        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }

        callback.onResult(apiResult);
    }
}
