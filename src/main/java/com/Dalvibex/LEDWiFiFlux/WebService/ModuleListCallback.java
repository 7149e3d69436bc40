/*
 * Parses a successful reply's Result string as a JSON array and maps each element to SOModuleItem
 * with Gson, handing the list to the caller; failures pass the error code and message instead.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOModuleItem;

import java.util.ArrayList;
import java.util.List;

final class ModuleListCallback implements ResponseListener {

    private final ResultCallback callback;

    ModuleListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RequestResult result) {
        ApiResult<List<SOModuleItem>> apiResult = new ApiResult<>();
        if (result.ok) {
            String jdata = result.result;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The Result must be a JSON array; e.g. "[]" yields an empty list that still counts as
            // success with code 0.
            com.google.gson.JsonArray jArray = com.google.gson.JsonParser.parseString(jdata).getAsJsonArray();
            List<SOModuleItem> modules = new ArrayList<>();
            for (com.google.gson.JsonElement elem : jArray) {
                SOModuleItem module = gson.fromJson(elem, SOModuleItem.class);
                modules.add(module);
            }
            apiResult.setData(modules);
        } else {
            apiResult.setError(result.errorCode, result.errorMessage);
        }
        callback.onResult(apiResult);
    }
}
