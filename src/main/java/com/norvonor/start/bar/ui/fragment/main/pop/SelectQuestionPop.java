/*
 * Shows a bottom popup that lists every subject in SubjectStore as a header followed by its
 * classifies. A LinkageRecyclerView splits them into a primary list of subject names and a
 * secondary list of entries. onCreate builds the flat item list and then wires the linkage view by
 * writing its fields and adapters directly: it creates both adapters, copies the group names and
 * items into them, sets up the sticky header and adds a scroll listener. The callback given to the
 * constructor goes into SecondaryConfig and is never called in this code.
 */
package com.norvonor.start.bar.ui.fragment.main.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import click.ListenerHolder;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.test.subject.R;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.SecondaryScrollListener;
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.bean.DefaultGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import config.SecondaryConfig;

import kotlin.Unit;

import config.ClassifyConfig;
import app.store.SubjectStore;

import kotlin.jvm.functions.Function1;

import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;


public final class SelectQuestionPop extends BottomPopupView {

    /**
     * Null until onCreate() runs.
     */
    public LinkageRecyclerView<ClassifyPopData> linkageRecyclerView;

    /**
     * Callback for a chosen entry. It is final, so every onCreate call passes the same callback to
     * a new SecondaryConfig.
     */
    public final Function1<ClassifyPopData, Unit> block;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_select_question_layout ;
    }

    @Override
    public int getMaxHeight() {
        // Height is capped at 70% of the screen height, truncated. For example, 2000 gives
        // 1400.
        return (int)(XPopupUtils.getScreenHeight(getContext()) * 0.70f);
    }

    @Override
    public void onCreate() {
        TextView title = findViewById(R.id.main_pop_bar_title);

        linkageRecyclerView = findViewById(R.id.linkage);

        // This is a flat list with each subject's header followed by its classify rows, so 3
        // subjects with 4 classifies each show 3 and 12.
        ArrayList<BaseGroupedItem<ClassifyPopData>> items = new ArrayList();
        int subjectCount = 0;
        int classifyCount = 0;


        // SubjectStore.subjects is first copied into a new list, so the loop walks a snapshot of
        // it.
        ArrayList<Subject> subjects = new ArrayList<>(SubjectStore.subjects);
        for(Subject subject: subjects){

            String headerTitle = subject.getName();
            QuestionPopData header = new QuestionPopData(true,headerTitle);
            items.add(header);

            ++subjectCount;

            // Classifies are fetched by subject id, and a subject with no classifies still gets
            // its header row.
            ArrayList<Classify> classifies = ClassifyConfig.INSTANCE.getClassifies(subject.getId());
            for(Classify classify: classifies){

                ++classifyCount;

                String name = classify.getName();
                String subjectName = subject.getName();
                // The entry's group is the subject name, the same string as its header title, and
                // that shared string ties the entry to its group.
                ClassifyPopData data = new ClassifyPopData(name,subjectName,classify);
                QuestionPopData item = new QuestionPopData(data);
                items.add(item);
            }
        }

        // The title shows the two totals counted in the loop: the number of subjects and the
        // number of classifies.
        title.setText("共 " + subjectCount + " 个科目，" + classifyCount + " 个分类");

        // Set up the primary and secondary lists of the linkage view
        LinkageRecyclerView<ClassifyPopData> linkage = this.linkageRecyclerView;
        ViewUtils primaryConfig = ViewUtils.INSTANCE;
        SecondaryConfig secondaryConfig = new SecondaryConfig(block);
        // mFirstVisiblePosition is reset to 0, so the sticky header below reads the first row.
        // mHeaderPositions is cleared so repeated calls don't duplicate header indices.
        linkage.mFirstVisiblePosition = 0;
        linkage.mHeaderPositions.clear();
        // Both adapters are first built from whatever group names and items the linkage view holds
        // at this point. Their contents are replaced further down, once the new list is in place.
        linkage.mPrimaryAdapter = new LinkagePrimaryAdapter(linkage.mInitGroupNames, primaryConfig, new ListenerHolder(linkage));
        LinearLayoutManager manager = new LinearLayoutManager(linkage.mContext);
        linkage.mRvPrimary.setLayoutManager(manager);
        linkage.mRvPrimary.setAdapter(linkage.mPrimaryAdapter);
        linkage.mSecondaryAdapter = new LinkageSecondaryAdapter<>(linkage.mInitItems, secondaryConfig);
        linkage.setLevel2LayoutManager();
        linkage.mRvSecondary.setAdapter(linkage.mSecondaryAdapter);

        // Fill in the grouped items
        linkage.mInitItems = items;
        ArrayList<String> groupNames = new ArrayList<>();
        List<BaseGroupedItem<ClassifyPopData>> groupedItems = linkage.mInitItems;
        String lastGroup;
        // lastGroup ends up as the header of the last subject, or stays null when there are no
        // items.
        if (groupedItems != null && groupedItems.size() > 0) {
            lastGroup = null;
            for (BaseGroupedItem<ClassifyPopData> groupedItem : linkage.mInitItems) {
                if (groupedItem.isHeader) {
                    groupNames.add(groupedItem.header);
                    lastGroup = groupedItem.header;
                }
            }
        } else {
            lastGroup = null;
        }
        if (linkage.mInitItems != null) {
            for (int i = 0; i < linkage.mInitItems.size(); i++) {
                if (linkage.mInitItems.get(i).isHeader) {
                    // mHeaderPositions holds each header's flat index. Subjects with 2 and 3
                    // entries give 0 and 3.
                    linkage.mHeaderPositions.add(i);
                }
            }
        }
        // Empty trailing item in the last group
        DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(null, lastGroup);
        BaseGroupedItem footerItem = new DefaultGroupedItem(info);
        // The footer row is appended after the header positions are counted, and it is not a
        // header, so it gets no index there. It belongs to the last group, or to a null group when
        // there are no subjects.
        linkage.mInitItems.add(footerItem);
        linkage.mInitGroupNames = groupNames;
        LinkagePrimaryAdapter primaryAdapter = linkage.mPrimaryAdapter;
        // The list that the primary adapter was built with is cleared and refilled with the new
        // group names, and then the adapter redraws.
        primaryAdapter.mStrings.clear();
        primaryAdapter.mStrings.addAll(groupNames);
        primaryAdapter.notifyDataSetChanged();
        LinkageSecondaryAdapter secondaryAdapter = linkage.mSecondaryAdapter;
        List<BaseGroupedItem<ClassifyPopData>> secondaryItems = linkage.mInitItems;
        // The secondary adapter's items are replaced the same way, and now they include the footer
        // row.
        secondaryAdapter.mItems.clear();
        if (secondaryItems != null) {
            secondaryAdapter.mItems.addAll(secondaryItems);
        }
        secondaryAdapter.notifyDataSetChanged();

        // Sticky header of the secondary list
        if (linkage.mTvHeader == null) {
            // The sticky header view is created only while mTvHeader is still null, so a later
            // call reuses the header made here.
            ILinkageSecondaryAdapterConfig<ClassifyPopData> headerConfig = linkage.mSecondaryAdapter.mConfig;
            if (headerConfig != null) {
                int headerLayoutId = headerConfig.getHeaderLayoutId();
                // The header layout named by the secondary config is inflated without being
                // attached, and it is then added to the header container here.
                View headerView = linkage.mHeaderLayout = LayoutInflater.from(linkage.mContext).inflate(headerLayoutId, linkage.mHeaderContainer, false);
                linkage.mHeaderContainer.addView(headerView);
                View header = linkage.mHeaderLayout;
                headerConfig.getHeaderTextViewId();
                linkage.mTvHeader = header.findViewById(R.id.secondary_header);
            }
        }
        // Row 0 is the first subject's header whenever at least one subject exists. With no
        // subjects, row 0 is the footer, which is not a header, so the header text is left
        // unchanged.
        if (linkage.mInitItems.get(linkage.mFirstVisiblePosition).isHeader) {
            linkage.mTvHeader.setText(linkage.mInitItems.get(linkage.mFirstVisiblePosition).header);
        }
        // Each onCreate call adds another SecondaryScrollListener next to any added earlier.
        linkage.mRvSecondary.addOnScrollListener(new SecondaryScrollListener(linkage));
    }

    public SelectQuestionPop(Context context, Function1<? super ClassifyPopData, Unit> block){
        super(context);
        // block is stored unchanged and passed to SecondaryConfig in onCreate().
        this.block = (Function1<ClassifyPopData, Unit>) block;
    }

}
