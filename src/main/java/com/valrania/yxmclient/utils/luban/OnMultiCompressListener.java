/*
 * Callback with three stages: onStart, onSuccess with a list of files, and onError with a
 * Throwable.
 */
package com.valrania.yxmclient.utils.luban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

  void onStart();

  void onSuccess(List<File> fileList);

  void onError(Throwable e);
}
