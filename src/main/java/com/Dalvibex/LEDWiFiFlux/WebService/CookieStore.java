/*
 * Gives OkHttp one process-wide cookie list, held in WebRequest.cookies, and ignores the URL both
 * when loading and when saving.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

// Keeps one cookie list shared by all requests, regardless of host.
final class CookieStore implements CookieJar {

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {

        return WebRequest.cookies;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        // Merges by name: the response's cookies come first, then each stored cookie whose name
        // none of them uses; e.g. stored a=1,b=2 plus new b=3 gives b=3,a=1.
        List<Cookie> kept = new ArrayList<>(cookies);
        for (Cookie old : WebRequest.cookies) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= cookie.name().equals(old.name());
            }
            if (!replaced) {
                kept.add(old);
            }
        }
        WebRequest.cookies = kept;
    }
}
