package com.valrania.yxmclient;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.valrania.yxmclient";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "XiaoMi";
    public static final int VERSION_CODE = 41;
    public static final String VERSION_NAME = "2.3.4";
}
