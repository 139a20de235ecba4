/*
 * Wraps one private SharedPreferences file, named at construction, with typed get and put helpers.
 * Each helper looks the file up again through AppContextHolder.context, so that context must be
 * set before any call.
 */
package com.norvonor.start.bar.store.mc.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * 缓存的基类
 */
public abstract class BaseCache {

  public final String fileName;//缓存文件名称

  public BaseCache(String fileName) {
    this.fileName = fileName;
  }

  public final SharedPreferences getPreferences() {
    return AppContextHolder.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
  }

  /**
   * A null defaultValue becomes -1, so getInt(key, null) returns -1 for a missing key; the same
   * default comes back if getPreferences yields null.
   */
  public final int getInt(String key, Integer defaultValue) {
    int def = defaultValue != null ? defaultValue : -1;
    SharedPreferences sharedPreferences = getPreferences();
    return sharedPreferences != null ? sharedPreferences.getInt(key, def) : def;
  }

  /**
   * A null value is stored as -1. apply updates memory at once while the disk write may still be
   * pending.
   */
  public final void putInt(String key, Integer value) {
    SharedPreferences sharedPreferences = getPreferences();
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    if (editor == null) {
      return;
    }
    SharedPreferences.Editor result = editor.putInt(key, value != null ? value : -1);
    if (result != null) {
      result.apply();
    }
  }

  public final void putString(String key, String value) {
    SharedPreferences sharedPreferences = getPreferences();
    if (sharedPreferences == null) {
      return;
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    if (editor == null) {
      return;
    }
    SharedPreferences.Editor result = editor.putString(key, value);
    if (result != null) {
      result.apply();
    }
  }
}
