// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: the grouped
// rows (headers, items, and an empty footer: an item with no title).
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo>
        extends RecyclerView.Adapter<LinkageSecondaryViewHolder> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    /** The rows shown. */
    public final List<BaseGroupedItem<T>> mItems = new ArrayList<>();
    /** The config that inflates and binds the rows. */
    public final ILinkageSecondaryAdapterConfig<T> mConfig;

    public LinkageSecondaryAdapter(List<BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
        if (items != null) {
            mItems.addAll(items);
        }
        mConfig = config;
    }

    @Override
    public int getItemViewType(int position) {
        BaseGroupedItem<T> item = mItems.get(position);
        if (item.isHeader) {
            return HEADER;
        }
        return item.info == null || item.info.title == null ? FOOTER : ITEM;
    }

    @NonNull
    @Override
    public LinkageSecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item rows always use the linear layout here, while the library can also show items in a
        // grid layout.
        int layout = viewType == HEADER ? mConfig.getHeaderLayoutId() : viewType == FOOTER ? mConfig.getFooterLayoutId() : mConfig.getLinearLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new LinkageSecondaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkageSecondaryViewHolder holder, int position) {
        BaseGroupedItem<T> item = mItems.get(position);
        int type = getItemViewType(position);
        // Headers get their text set directly and footers are not bound at all here; the library
        // hands both to its config to bind.
        if (type == HEADER) {
            ((TextView) holder.getView(mConfig.getHeaderTextViewId())).setText(item.header);
        } else if (type == ITEM) {
            mConfig.onBindViewHolder(holder, item);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
