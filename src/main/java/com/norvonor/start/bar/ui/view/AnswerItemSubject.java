/*
 * Compound LinearLayout for one answer option. Each constructor inflates the subject layout into
 * itself and stores its radio button and check box, and setData then shows exactly one of the two.
 * initView must have run before setData, since setData dereferences both fields.
 */
package com.norvonor.start.bar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvonor.test.subject.R;

public final class AnswerItemSubject extends LinearLayout {

    public RadioButton answerRadio;
    public CheckBox answerCheck;

    public AnswerItemSubject(Context context) {
        super(context);
        initView();
    }

    public AnswerItemSubject(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public AnswerItemSubject(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    /**
     * Inflating with attachToRoot true adds the children to this view directly. The casts throw
     * ClassCastException if the layout's ids name other widget types. The description text stays
     * local and is not kept.
     */
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.answer_item_subject_layout, this, true);

        View radioView = rootView.findViewById(R.id.answer_radio);
        this.answerRadio = (RadioButton) radioView;
        View checkView = rootView.findViewById(R.id.answer_check);
        this.answerCheck = (CheckBox) checkView;
        View desView = rootView.findViewById(R.id.answer_des);
        TextView desText = (TextView) desView;
    }

    // Shows the radio button for single choice, the check box otherwise
    public final void setData(boolean flag) {
        // For example, setData(true) leaves the radio VISIBLE and the check box GONE. GONE rather
        // than INVISIBLE means the hidden control takes no layout space.
        if (flag) {
            answerRadio.setVisibility(View.VISIBLE);
            answerCheck.setVisibility(View.GONE);
        } else {
            answerRadio.setVisibility(View.GONE);
            answerCheck.setVisibility(View.VISIBLE);
        }
    }
}
