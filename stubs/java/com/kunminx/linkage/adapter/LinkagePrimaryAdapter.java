// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: the list of
// group names; a click selects the group and tells the listener.
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
    /** The group names shown. */
    public final List<String> mStrings = new ArrayList<>();
    private final ILinkagePrimaryAdapterConfig config;
    private final OnLinkageListener listener;
    private int selectedPosition;

    public LinkagePrimaryAdapter(List<String> groups, ILinkagePrimaryAdapterConfig config, OnLinkageListener listener) {
        if (groups != null) {
            mStrings.addAll(groups);
        }
        this.config = config;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        config.setContext(parent.getContext());
        return new LinkagePrimaryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(config.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
        String title = mStrings.get(position);
        config.onBindViewHolder(holder, position == selectedPosition, title);
        // A click here only tells the listener and selects the row; the library's primary config
        // also gets an onItemClick call for it.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (listener != null) {
                listener.onLinkageClick(holder, title);
            }
            setSelectedPosition(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    /** Told when a group is clicked. */
    public interface OnLinkageListener {
        void onLinkageClick(LinkagePrimaryViewHolder holder, String title);
    }
}
