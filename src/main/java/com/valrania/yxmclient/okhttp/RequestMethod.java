package com.valrania.yxmclient.okhttp;

/**
 * How RequestFactory sends a request: POST sends the params as a form, FILE as a multipart body
 * that also carries the files.
 */
public enum RequestMethod {
    POST,
    FILE
}
