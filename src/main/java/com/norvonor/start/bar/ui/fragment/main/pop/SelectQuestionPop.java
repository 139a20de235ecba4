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
    public LinkageRecyclerView<com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData> linkageRecyclerView;

    public final Function1<com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData, Unit> block;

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
        TextView title = (TextView)findViewById(R.id.main_pop_bar_title);

        View findViewById = findViewById(R.id.linkage);
        linkageRecyclerView = (LinkageRecyclerView)findViewById;

        // This is a flat list with each subject's header followed by its classify rows. sc counts
        // subjects and cc counts classifies, so 3 subjects with 4 each show 3 and 12.
        ArrayList<BaseGroupedItem<com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData>> items = new ArrayList();
        int sc = 0;
        int cc = 0;


        ArrayList subjects = new ArrayList(SubjectStore.subjects);
        for(Object obj: subjects){
            Subject subject = (Subject)obj;

            String question = subject.getName();
            QuestionPopData header = new QuestionPopData(true,question);
            items.add(header);

            ++sc;

            ArrayList<Classify> classifies = ClassifyConfig.INSTANCE.getClassifies(subject.getId());
            for(Classify classify: classifies){

                ++cc;

                String name = classify.getName();
                String subjectName = subject.getName();
                ClassifyPopData data = new ClassifyPopData(name,subjectName,classify);
                QuestionPopData item = new QuestionPopData(data);
                items.add(item);
            }
        }

        title.setText("共 " + sc + " 个科目，" + cc + " 个分类");

        // Set up the primary and secondary lists of the linkage view
        LinkageRecyclerView<ClassifyPopData> linkage = this.linkageRecyclerView;
        ViewUtils primaryConfig = ViewUtils.INSTANCE;
        SecondaryConfig secondaryConfig = new SecondaryConfig(block);
        // L is reset to 0, so the sticky header below reads the first row. D is cleared so
        // repeated calls don't duplicate header indices.
        linkage.L = 0;
        linkage.D.clear();
        // Built with the old group names. The real ones arrive through the list refresh further
        // down.
        linkage.w = new LinkagePrimaryAdapter(linkage.B, primaryConfig, new ListenerHolder(linkage));
        LinearLayoutManager manager = new LinearLayoutManager(linkage.s);
        linkage.u.setLayoutManager(manager);
        linkage.u.setAdapter(linkage.w);
        // Built with the old items. The new ones are copied in at the refresh below.
        linkage.x = new LinkageSecondaryAdapter<>(linkage.C, secondaryConfig);
        linkage.t();
        linkage.v.setAdapter(linkage.x);

        // Fill in the grouped items
        linkage.C = items;
        ArrayList<String> groupNames = new ArrayList<>();
        List<BaseGroupedItem<ClassifyPopData>> groupedItems = linkage.C;
        String lastGroup;
        // lastGroup ends as the last header's name, or null when there are no subjects.
        if (groupedItems != null && groupedItems.size() > 0) {
            lastGroup = null;
            for (BaseGroupedItem<ClassifyPopData> groupedItem : linkage.C) {
                if (groupedItem.isHeader) {
                    groupNames.add(groupedItem.header);
                    lastGroup = groupedItem.header;
                }
            }
        } else {
            lastGroup = null;
        }
        if (linkage.C != null) {
            for (int i = 0; i < linkage.C.size(); i++) {
                if (linkage.C.get(i).isHeader) {
                    // D holds each header's flat index. Subjects with 2 and 3 entries give 0 and
                    // 3.
                    linkage.D.add(Integer.valueOf(i));
                }
            }
        }
        // Empty trailing item in the last group
        DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(null, lastGroup);
        BaseGroupedItem footerItem = new DefaultGroupedItem(info);
        linkage.C.add(footerItem);
        linkage.B = groupNames;
        LinkagePrimaryAdapter primaryAdapter = linkage.w;
        primaryAdapter.d.clear();
        primaryAdapter.d.addAll(groupNames);
        primaryAdapter.notifyDataSetChanged();
        LinkageSecondaryAdapter secondaryAdapter = linkage.x;
        List<BaseGroupedItem<ClassifyPopData>> secondaryItems = linkage.C;
        secondaryAdapter.d.clear();
        if (secondaryItems != null) {
            secondaryAdapter.d.addAll(secondaryItems);
        }
        secondaryAdapter.notifyDataSetChanged();

        // Sticky header of the secondary list
        if (linkage.y == null) {
            ILinkageSecondaryAdapterConfig<ClassifyPopData> headerConfig = linkage.x.f;
            if (headerConfig != null) {
                int headerLayoutId = headerConfig.c();
                View headerView = linkage.A = LayoutInflater.from(linkage.s).inflate(headerLayoutId, linkage.z, false);
                linkage.z.addView(headerView);
                View header = linkage.A;
                headerConfig.d();
                linkage.y = (TextView) header.findViewById(R.id.secondary_header);
            }
        }
        // With no subjects, index 0 is the footer row.
        if (linkage.C.get(linkage.L).isHeader) {
            linkage.y.setText(linkage.C.get(linkage.L).header);
        }
        // Each call adds one more scroll listener.
        linkage.v.addOnScrollListener(new SecondaryScrollListener(linkage));
    }

    public SelectQuestionPop(Context context, Function1<? super com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData, Unit> block){
        super(context);
        // block is stored unchanged and passed to SecondaryConfig in onCreate().
        this.block = (Function1<ClassifyPopData, Unit>) block;
    }

}
