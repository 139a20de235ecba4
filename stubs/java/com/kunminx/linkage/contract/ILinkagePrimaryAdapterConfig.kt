// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: how the
// primary (group) list inflates and binds its rows.
package com.kunminx.linkage.contract

import android.content.Context
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder

interface ILinkagePrimaryAdapterConfig {
    /** The row layout. */
    val layoutId: Int

    /** Called with the list's context before rows are made. */
    fun setContext(context: Context)

    fun onBindViewHolder(holder: LinkagePrimaryViewHolder, selected: Boolean, title: String)
}
