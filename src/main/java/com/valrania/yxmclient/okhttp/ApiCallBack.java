package com.valrania.yxmclient.okhttp;

/**
 * Receives the answer of a request on the main thread.
 */
public interface ApiCallBack {
    void onApiCallBack(GoRequest req);
}
