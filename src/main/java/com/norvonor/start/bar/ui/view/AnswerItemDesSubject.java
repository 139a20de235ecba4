/*
 * Compound LinearLayout that inflates an answer description layout into itself. Every constructor
 * calls initView, so creating it from XML or from code yields the same children.
 */
package com.norvonor.start.bar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonor.test.subject.R;

public final class AnswerItemDesSubject extends LinearLayout {

    public AnswerItemDesSubject(Context context) {
        super(context);
        initView();
    }

    public AnswerItemDesSubject(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public AnswerItemDesSubject(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    /**
     * Inflating with attachToRoot true makes rootView this view itself, so the children are added
     * directly. The colour flag and three texts are held only in locals, so nothing outside this
     * method keeps a reference to them.
     */
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.answer_item_des_layout, this, true);
        View colorFlag = rootView.findViewById(R.id.answer_color_flag);
        View desView1 = rootView.findViewById(R.id.answer_des_txt1);
        TextView desText1 = (TextView) desView1;
        View desView2 = rootView.findViewById(R.id.answer_des_txt2);
        TextView desText2 = (TextView) desView2;
        View desView3 = rootView.findViewById(R.id.answer_des_txt3);
        TextView desText3 = (TextView) desView3;
    }

    public final void setData(boolean flag) {

    }
}
