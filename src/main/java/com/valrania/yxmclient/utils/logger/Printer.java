/*
 * Logging front-end contract: init takes a tag and returns Settings, t takes a tag and method
 * count and returns a Printer, and the level methods take a message with varargs.
 */
package com.valrania.yxmclient.utils.logger;

public interface Printer {

  Settings init(String tag);

  Printer t(String tag, int methodCount);

  Settings getSettings();

  void d(String message, Object... args);

  void e(String message, Object... args);

  void e(Throwable throwable, String message, Object... args);

  void w(String message, Object... args);

  void i(String message, Object... args);

  void v(String message, Object... args);

  void wtf(String message, Object... args);

  void json(String json);

  void xml(String xml);

  void clear();
}
