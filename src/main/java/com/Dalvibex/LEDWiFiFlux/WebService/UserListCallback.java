/*
 * Converts a successful reply into a list of SOUserAccount via json2Model and always passes an
 * ApiResult to the caller.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOUserAccount;

import java.util.List;

final class UserListCallback implements ResponseListener {
    private final ResultCallback callback;

    UserListCallback(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onResult(RequestResult result) {
        ApiResult<List<SOUserAccount>> apiResult = new ApiResult<>();

        if (result.ok) {
            String jdata = result.result;
            List<SOUserAccount> lst = null;
            try {
                lst = SOUserAccount.json2Model(jdata);
                apiResult.setData(lst);
            } catch (Exception e) {
                // A conversion failure is reported as code -99 with the exception's message, so
                // the caller sees an error even though the server answered OK.
                apiResult.setError(-99, e.getLocalizedMessage());
                e.printStackTrace();
            }
        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }
        callback.onResult(apiResult);
    }
}
