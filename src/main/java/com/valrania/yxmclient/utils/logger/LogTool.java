/*
 * Contract for a logging backend: six single-letter methods, each taking a tag and a message
 * string.
 */
package com.valrania.yxmclient.utils.logger;

public interface LogTool {
    void d(String tag, String message);

    void e(String tag, String message);

    void w(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void wtf(String tag, String message);
}
