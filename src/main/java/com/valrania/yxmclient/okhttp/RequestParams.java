package com.valrania.yxmclient.okhttp;

import java.util.LinkedHashMap;

/**
 * The text fields of a request, in the order they were put. A null value is sent as "".
 */
public class RequestParams extends LinkedHashMap<String, String> {

    @Override
    public String put(String key, String value) {
        return super.put(key, value == null ? "" : value);
    }
}
