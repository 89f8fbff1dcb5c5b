/*
 * Two logging levels, FULL and NONE, with no further data.
 */
package com.valrania.yxmclient.utils.logger;

public enum LogLevel {
    FULL,
    NONE,
}
