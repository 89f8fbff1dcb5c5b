// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMCallBack): how an asynchronous IM call
// (login, logout, sending a message) reports back. The in-memory stand-in always succeeds.
package com.hyphenate;

/**
 * Result of one asynchronous IM call.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
