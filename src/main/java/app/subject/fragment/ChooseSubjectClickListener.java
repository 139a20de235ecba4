/*
 * Item click listener for the subject list: it reads the clicked entry's subject id, puts it in a
 * bundle under "choose_key", and opens the classify page from the owning fragment with a slide
 * animation. The fragment is fixed at construction, so each listener serves one fragment.
 */
package app.subject.fragment;

import android.os.Bundle;
import android.view.View;

import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.start.bar.request.model.SubjectAndClassify;
import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.norvonor.start.bar.ui.fragment.choose.ChooseClassifyFragment;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;

import com.xuexiang.xpage.enums.CoreAnim;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseSubjectClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChooseSubjectFragment fragment;

    public ChooseSubjectClickListener(ChooseSubjectFragment chooseSubjectFragment) {
        this.fragment = chooseSubjectFragment;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        XPageFragment xPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(xPageFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        SubjectAndClassify subjectAndClassify = (SubjectAndClassify) baseQuickAdapter.getItem(position);
        Bundle bundle = new Bundle();
        Subject subject;
        Integer id;
        // A missing item, subject or id stores -1, so the next page always finds an int under the
        // key; a subject with id 5 stores 5.
        bundle.putInt("choose_key", (subjectAndClassify != null && (subject = subjectAndClassify.getSubject()) != null && (id = subject.getId()) != null) ? id.intValue() : -1);
        // The bundle goes to the classify page (选择科目分类) together with a switch bean built from CoreAnim.slide.
        xPageFragment.openPage(ChooseClassifyFragment.class, bundle, CoreSwitchBean.convertAnimations(CoreAnim.slide));
    }
}
