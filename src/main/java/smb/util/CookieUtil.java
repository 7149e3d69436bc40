/*
 * Joins cookies as name=value pairs: cookies a=1 and b=2 give "a=1; b=2", and no cookies give no
 * text.
 */
package smb.util;

import java.util.List;

import okhttp3.Cookie;

public final class CookieUtil {

    /**
     * The value of a Cookie header: "name=value; name2=value2".
     */
    public static String toHeader(List<Cookie> cookies) {
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.name()).append('=').append(cookie.value());
        }
        return header.toString();
    }
}
