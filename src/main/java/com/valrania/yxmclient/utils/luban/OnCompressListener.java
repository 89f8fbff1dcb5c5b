package com.valrania.yxmclient.utils.luban;

import java.io.File;

/**
 * 压缩图片回调
 */
public interface OnCompressListener {

  /**
   * 压缩开始
   */
  void onStart();

  /**
   * 压缩成功
   */
  void onSuccess(File file);

  /**
   * 压缩失败
   */
  void onError(Throwable e);
}
