package com.valrania.yxmclient.okhttp;

/**
 * The envelope every server answer shares: {"code":200,"message":"..."} plus the fields of the
 * result class. Code 200 means success; any other code is a failure described by message.
 */
public class ResponseResult {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
