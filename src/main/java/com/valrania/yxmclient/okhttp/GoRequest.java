package com.valrania.yxmclient.okhttp;

/**
 * One finished request: the endpoint it went to and its parsed answer. data is null when the
 * request failed before an answer could be parsed (no network, a bad body).
 */
public class GoRequest {
    private final ApiType api;
    private final ResponseResult data;

    public GoRequest(ApiType api, ResponseResult data) {
        this.api = api;
        this.data = data;
    }

    public ApiType getApi() {
        return api;
    }

    public ResponseResult getData() {
        return data;
    }

    public boolean isSuccess() {
        return data != null && data.isSuccess();
    }
}
