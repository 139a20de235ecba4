package app;

import android.content.Context;

/**
 * The application context, set once by the app's start before any cache or database is used.
 */
public final class AppContextHolder {
  public static Context context;

  private AppContextHolder() {
  }
}
