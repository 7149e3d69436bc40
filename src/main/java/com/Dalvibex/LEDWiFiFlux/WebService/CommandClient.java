/*
 * Sends one named command as a form POST through BasicHttpClient and returns the outcome directly
 * as a RequestResult rather than through a Handler. The command name travels in the zg-app-cmd
 * header and the parameters collected by addParam form the body. The reply must be a JSON object
 * with an OK flag plus either Result or err_code and err_msg. Call addParam for every parameter
 * before execute, since execute posts whatever the map holds at that moment.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandClient {
    com.turbomanage.httpclient.BasicHttpClient client;
    com.turbomanage.httpclient.ParameterMap params;

    public CommandClient(String commandName) {
        // Without an explicit URL the command goes to the AB003 handler under cloudBaseUrl, whose
        // value is read when the client is constructed.
        client = new com.turbomanage.httpclient.BasicHttpClient(FluxWebApi.cloudBaseUrl + "/WebHome/DeviceCloud/AB003.ashx");
        client.addHeader("zg-app-cmd", commandName);
        client.ensureCookieManager();
        params = new com.turbomanage.httpclient.ParameterMap();
    }

    public CommandClient(String commandName, String url) {
        client = new com.turbomanage.httpclient.BasicHttpClient(url);
        client.addHeader("zg-app-cmd", commandName);
        client.ensureCookieManager();
        params = new com.turbomanage.httpclient.ParameterMap();
    }

    private static RequestResult errorResult(int errCode, String errMsg, int status) {
        RequestResult r = new RequestResult();
        r.ok = false;
        r.errorCode = errCode;
        r.errorMessage = errMsg;
        r.httpStatus = status;
        return r;
    }

    /**
     * Error codes: -1 with status 0 when there is no response or the status isn't 200, 99 when the
     * body isn't the expected JSON, otherwise the server's own err_code with status 200.
     */
    public final RequestResult execute() {
        RequestResult result = new RequestResult();
        String res = "";

        com.turbomanage.httpclient.HttpResponse response = null;

        response = client.execute(new com.turbomanage.httpclient.HttpPost("", params));

        if (response != null && response.getStatus() == 200) {
            int status = response.getStatus();
            res = response.getBodyAsString();
            try {
                JSONObject jso = new JSONObject(res);
                boolean ok = jso.getBoolean("OK");
                if (ok) {
                    String jsData = jso.getString("Result");
                    result = new RequestResult();
                    result.ok = true;
                    result.result = jsData;
                } else {
                    int errCode = jso.getInt("err_code");
                    String errMsg = jso.getString("err_msg");
                    result = errorResult(errCode, errMsg, status);
                }
            } catch (JSONException e) {
                String errMsg = e.getMessage();
                result = errorResult(99, errMsg, status);
            }
        } else {
            result = errorResult(-1, "not reoponse", 0);
        }
        return result;
    }

    public final void addParam(String paramName, String paramValue) {
        params.add(paramName, paramValue);
    }
}
