// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: a row of the
// secondary list, either a group header or an item of a group.
package com.kunminx.linkage.bean;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {
    public boolean isHeader;
    public String header;
    public T info;

    /** A header row named header. */
    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /** An item row. */
    public BaseGroupedItem(T info) {
        this.info = info;
    }

    /** What an item shows (title) and the group it belongs to. */
    public static class ItemInfo {
        public final String title;
        public final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }
    }
}
