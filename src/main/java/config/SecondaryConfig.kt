package config

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData
import com.norvonor.test.subject.R
import android.widget.TextView

/**
 * The classify rows of the classify popup under their subject headers; a click on a row hands
 * its classify to block.
 */
class SecondaryConfig(private val block: (ClassifyPopData) -> Unit) :
    ILinkageSecondaryAdapterConfig<ClassifyPopData> {

    override fun getHeaderLayoutId(): Int = R.layout.adapter_pop_secondary_header

    override fun getHeaderTextViewId(): Int = R.id.secondary_header

    override fun getLinearLayoutId(): Int = R.layout.adapter_pop_secondary_item

    override fun getFooterLayoutId(): Int = R.layout.adapter_pop_empty_footer

    override fun onBindViewHolder(holder: LinkageSecondaryViewHolder, item: BaseGroupedItem<ClassifyPopData>) {
        holder.getView<TextView>(R.id.level_2_title).text = item.info.title
        holder.itemView.setOnClickListener { block(item.info) }
    }
}
