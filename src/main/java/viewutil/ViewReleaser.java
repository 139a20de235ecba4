package viewutil;

import android.view.View;

public final class ViewReleaser {
  private ViewReleaser() {
  }

  /**
   * Stops what a screen left running on a view that is going away.
   */
  public static void release(View view) {
    if (view != null) {
      view.clearAnimation();
    }
  }
}
