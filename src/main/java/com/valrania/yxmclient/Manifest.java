/*
 * Holds the app's push-message permission name as a constant.
 */
package com.valrania.yxmclient;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.valrania.yxmclient.permission.JPUSH_MESSAGE";
  }
}
