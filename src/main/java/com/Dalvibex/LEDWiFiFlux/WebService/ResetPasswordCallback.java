/*
 * Maps the reset-password reply to an ApiResult<Boolean> for the caller: data true with code 0
 * when the server answers OK, else its error code and message.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

final class ResetPasswordCallback implements ResponseListener {

    private final ResultCallback callback;

    ResetPasswordCallback(ResultCallback callback) {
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
