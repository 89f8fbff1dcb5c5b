// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMError): error codes of the IM service, with
// Hyphenate's values. The in-memory stand-in never fails, so none is reported.
package com.hyphenate;

/**
 * Error codes passed to EMCallBack.onError and HyphenateException.
 */
public class EMError {
    /** Login with an id that has no account. */
    public static final int USER_NOT_FOUND = 204;
}
