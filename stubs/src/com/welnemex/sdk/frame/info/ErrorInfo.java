// Stand-in for the platform SDK: the error value passed to Callback.onError (a code and a message).
package com.welnemex.sdk.frame.info;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + code + ", " + msg + "}";
    }
}
