// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: page animations.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    /** No animation. */
    none,
    /** Slides in from the side. */
    slide
}
