/*
 * Holds one API call's outcome for app code: setData stores the value and sets code 0, setError
 * stores a code and message, and both constructors start with code -99 and a placeholder message
 * that setData leaves in place.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

public final class ApiResult<T> {
    private int code = -99;
    private String message = "";
    private T data;

    public final String getMessage() {
        return message;
    }

    public final void setError(int code, String message) {
        this.message = message;
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
        this.code = 0;
    }

    public ApiResult() {
        code = -99;
        message = "No error message";
    }

    public ApiResult(byte unused) {
        code = -99;
        message = "No error message";
    }

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return this.data;
    }
}
