// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a grid layout manager.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class XGridLayoutManager extends GridLayoutManager {
    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
