package app.subject.fragment;

import android.os.Bundle;
import android.view.View;

import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.start.bar.request.model.SubjectAndClassify;
import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;

import app.anim.PageAnim;

import util.NullChecks;

public final class ChooseSubjectClickListener implements BaseQuickAdapter.a_2 {
    public final ChooseSubjectFragment fragment;

    public ChooseSubjectClickListener(ChooseSubjectFragment chooseSubjectFragment) {
        this.fragment = chooseSubjectFragment;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.a_2
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        XPageFragment xPageFragment = this.fragment;
        NullChecks.checkNotNullParameter(xPageFragment, "this$0");
        NullChecks.checkNotNullParameter(view, "view");
        SubjectAndClassify subjectAndClassify = (SubjectAndClassify) baseQuickAdapter.H(i);
        Bundle bundle = new Bundle();
        Subject subject;
        Integer id;
        // choose_key is the subject id, or -1 when the item, its subject or the id is null.
        bundle.putInt("choose_key", (subjectAndClassify != null && (subject = subjectAndClassify.getSubject()) != null && (id = subject.getId()) != null) ? id.intValue() : -1);
        // The bundle goes to p0 together with a switch bean built from PageAnim.slide.
        xPageFragment.p0("选择科目分类", bundle, CoreSwitchBean.c(PageAnim.slide));
    }
}
