/*
 * Turns the OkHttp outcome of a POST into a RequestResult and hands it across threads through the
 * owning WebRequest's handler, so the listener never runs on OkHttp's callback thread. The reply
 * body is expected to be a JSON object with OK plus either Result or err_code and err_msg.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

final class PostResponseCallback implements Callback {

    final WebRequest owner;

    PostResponseCallback(WebRequest webRequest) {
        owner = webRequest;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // IO failures such as timeouts or refused connections are reported as code -1 and status
        // 404.
        Message message = owner.handler.obtainMessage();
        RequestResult result = WebRequest.errorResult(-1, e.getLocalizedMessage(), 404);
        message.obj = result;
        owner.handler.sendMessage(message);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RequestResult result = new RequestResult();
        if (response != null && response.code() == 200) {
            final int status = response.code();
            String res;
            try {
                res = response.body().string();
                JSONObject jso = new JSONObject(res);
                boolean ok = jso.getBoolean("OK");

                if (ok) {
                    String jsData = jso.getString("Result");
                    result = WebRequest.successResult(jsData);
                } else {
                    int errCode = jso.getInt("err_code");
                    String errMsg = jso.getString("err_msg");
                    result = WebRequest.errorResult(errCode, errMsg, status);
                }
            } catch (Exception e) {
                String errMsg = e.getMessage();
                result = WebRequest.errorResult(99, errMsg, status);
            }
        } else {
            response.close();
            result = WebRequest.errorResult(-1, "not reoponse", 0);
        }

        Message message = owner.handler.obtainMessage();
        message.obj = result;
        owner.handler.sendMessage(message);
    }
}
