/*
 * Hands each RequestResult posted by the OkHttp callbacks to the owning WebRequest's listener,
 * running it on the thread whose Looper the Handler was bound to at construction.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {

    final WebRequest owner;

    CallbackHandler(WebRequest webRequest) {
        owner = webRequest;
    }

    @Override
    public final void handleMessage(Message msg) {
        RequestResult result = (RequestResult) msg.obj;
        owner.listener.onResult(result);
    }
}
