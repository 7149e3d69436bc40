/*
 * Sends one JSON POST or plain GET with OkHttp asynchronously and routes the outcome back through
 * a per-instance Handler to its ResponseListener. Callers construct it, call addQueryParams once,
 * set the listener, then call post or get; the listener must be set before the reply arrives.
 * Cookies live in one static list that every instance shares through CookieStore, and each request
 * also sends them as an explicit Cookie header.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import smb.util.CookieUtil;

public final class WebRequest {

    static List<Cookie> cookies = new ArrayList<>();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private String url = "";
    ResponseListener listener;
    /**
     * Created during construction, so it binds to the constructing thread's Looper; that thread
     * needs one, and listeners run there.
     */
    Handler handler = new CallbackHandler(this);
    private static CookieJar cookieJar = new CookieStore();

    public WebRequest(String url) {
        this.url = url;
    }

    public final void addQueryParams(Map<String, String> queryParams) {
        // Builds key=value& pairs and then drops the last character; e.g. {CDPID: x} on "u" gives
        // "u?CDPID=x", and an empty map drops the '?' itself, leaving "u".
        this.url += "?";
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            this.url += Uri.encode(param.getKey()) + "=" + Uri.encode(param.getValue()) + "&";
        }
        this.url = this.url.substring(0, this.url.length() - 1);
    }

    public final void setListener(ResponseListener callback) {
        listener = callback;
    }

    public final void post(com.google.gson.JsonObject params) {

        RequestBody body = RequestBody.create(JSON_TYPE, params.toString());

        Request request = new Request.Builder().url(url).post(body).header("Cookie", CookieUtil.toHeader(cookies)).build();

        // A new OkHttpClient is built for each request, so requests share state only through the
        // static cookie jar.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();

        Call call = client.newCall(request);

        call.enqueue(new PostResponseCallback(this));
    }

    public static RequestResult successResult(String result) {
        RequestResult r = new RequestResult();
        r.ok = true;
        r.result = result;
        return r;
    }

    public static RequestResult errorResult(int errCode, String errMsg, int status) {
        RequestResult r = new RequestResult();
        r.ok = false;
        r.errorCode = errCode;
        r.errorMessage = errMsg;
        r.httpStatus = status;
        return r;
    }

    public final void get() {
        Request request = new Request.Builder().url(url).get().header("Cookie", CookieUtil.toHeader(cookies)).build();

        OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();

        Call call = client.newCall(request);

        call.enqueue(new GetResponseCallback(this));
    }
}
