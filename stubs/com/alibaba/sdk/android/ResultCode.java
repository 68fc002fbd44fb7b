package com.alibaba.sdk.android;

/** Stand-in for the trade SDK's result code: a code and a message that names its arguments. */
public class ResultCode {
    public final int code;
    public final String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode create(int code, String... args) {
        return new ResultCode(code, "code " + code + ": " + String.join(", ", args));
    }
}
