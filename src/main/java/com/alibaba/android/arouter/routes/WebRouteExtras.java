package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Parameter types of the web route's extras. */
public final class WebRouteExtras extends HashMap<String, Integer> {
  /**
   * Keys name the web route's extras; all three share type code 8.
   */
  public WebRouteExtras() {
    put("h5Url", 8); 
    put("shareTitle", 8); 
    put("shareDesc", 8); 
  }
}
