// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: an item with
// nothing but a title and a group; one with no title is the empty footer of the last group.
package com.kunminx.linkage.bean;

public class DefaultGroupedItem extends BaseGroupedItem<DefaultGroupedItem.ItemInfo> {

    public DefaultGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        public ItemInfo(String title, String group) {
            super(title, group);
        }
    }
}
