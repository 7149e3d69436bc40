package com.Dalvibex.LEDWiFiFlux.WebService;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandClient {
    com.turbomanage.httpclient.b client;
    com.turbomanage.httpclient.i params;

    public CommandClient(String commandName) {
        client = new com.turbomanage.httpclient.b("http://cloud.example/WebHome/DeviceCloud/AB003.ashx");
        client.a("zg-app-cmd", commandName);
        client.a();
        params = new com.turbomanage.httpclient.i();
    }

    public CommandClient(String commandName, String url) {
        client = new com.turbomanage.httpclient.b(url);
        client.a("zg-app-cmd", commandName);
        client.a();
        params = new com.turbomanage.httpclient.i();
    }

    private static RequestResult errorResult(int errCode, String errMsg, int status) {
        RequestResult r = new RequestResult();
        r.ok = false;
        r.errorCode = errCode;
        r.errorMessage = errMsg;
        r.httpStatus = status;
        return r;
    }

    public final RequestResult execute() {
        RequestResult result = new RequestResult();
        String res = "";

        com.turbomanage.httpclient.h response = null;

        client.b();

        response = client.a(new com.turbomanage.httpclient.f("", params));

        if (response != null && response.a() == 200) {
            int status = response.a();
            res = response.d();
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
        params.a(paramName, paramValue);
    }
}
