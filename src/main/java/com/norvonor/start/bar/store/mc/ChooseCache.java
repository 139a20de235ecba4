/*
 * Binds the choose_cache_file_name preference store to one shared INSTANCE and keeps static exam
 * flags that other screens read.
 */
package com.norvonor.start.bar.store.mc;

import com.norvonor.start.bar.store.mc.base.BaseCache;

import app.cache.ExamFlag;

public final class ChooseCache extends BaseCache {
  public ChooseCache() {
    super("choose_cache_file_name");
  }

  public static final ChooseCache INSTANCE = new ChooseCache();

  public static ExamFlag defaultMode;

  public static ExamFlag examMode;


  /**
   * Reads answer_mode, 0 when never stored, and maps it through AnswerMode.Companion.fromValue.
   */
  public final AnswerMode getAnswerMode() {
    return AnswerMode.Companion.fromValue(getInt("answer_mode", 0));
  }


}
