// Stand-in for the Hyphenate IM SDK (com.hyphenate.exceptions.HyphenateException): the failure of
// a synchronous IM call, with an EMError code. The in-memory stand-in never throws it.
package com.hyphenate.exceptions;

/**
 * A failed synchronous IM call.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
