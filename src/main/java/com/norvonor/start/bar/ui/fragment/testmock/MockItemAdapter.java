package com.norvonor.start.bar.ui.fragment.testmock;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import util.ItemTypeProvider;
import app.util.ViewClickListener;

import listener.OptionClickListener;
import listener.SubmitClickListener;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockOptionsVH;
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockSubmitVH;
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView;
import com.norvonor.test.subject.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import common.QuestionType;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.QuestionInfoExt;

/**
 * item adapter
 */
public final class MockItemAdapter extends BaseMultiItemAdapter<TestModel> {
    public static final int DEFAULT_VALUE;
    public final MockKanbanView kanban;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Registers one provider per viewType: 1 title, 2 option, 3 submit, 4 analysis. Every
     * TestModel.viewType passed in must be one of these.
     */
    public MockItemAdapter(MockKanbanView kanban, List<TestModel> data) {
        super(data);
        this.kanban = kanban;

        this.T(1, new TitleItemProvider());
        this.T(2, new BaseMultiItemAdapter.b_2() {
            @Override
            public final void g(RecyclerView.ViewHolder holder, Object item) {
                MockOptionsVH vh = (MockOptionsVH) holder;
                TestModel model = (TestModel) item;
                MockItemAdapter adapter = MockItemAdapter.this;

                QuestionInfo info;
                QuestionType type;
                // A null model or questionInfo gives a null type, which maps to -1. No click
                // listener is then set here.
                if (model != null && (info = model.questionInfo) != null) {
                    type = QuestionInfoExt.getQuestionType(info);
                } else {
                    type = null;
                }
                // ordinal table generated for the switch over QuestionType
                int typeIndex = type == null
                        ? -1 : MockOptionsVH.QuestionTypeSwitchMap.$SwitchMap$common$QuestionType[type.ordinal()];

                // Only table values 1 and 2 attach a listener; any other type leaves the row's
                // current listener as it is.
                switch (typeIndex) {
                    case 1:
                        vh.y(R.id.option_item_layout).setOnClickListener(new ViewClickListener(model, vh, 1));
                        break;
                    case 2:
                        vh.y(R.id.option_item_layout).setOnClickListener(new OptionClickListener(model, vh, adapter));
                        break;
                }

                // With a null model or a null option, nothing past the click listener is bound.
                if (null != model) {
                    final AnswerOption option = model.option;
                    if (null != option) {
                        AnswerOption userAnswer = null;
                        // Finds the user's pick for this option by id. This needs questionInfo and
                        // its userAnswer list to be non-null.
                        Iterator<AnswerOption> iterator = model.questionInfo.userAnswer.iterator();
                        while (iterator.hasNext()) {
                            AnswerOption answer = iterator.next();
                            if (Objects.equals(option.getId(), answer != null ? answer.getId() : null)) {
                                userAnswer = answer;
                                break;
                            }
                        }

                        // Marker rules. An uncompleted question shows the option letter. After
                        // submit, the correct option (isAnswer == 1) gets the right icon, a
                        // wrongly chosen one gets the error icon, and the rest keep the letter. A
                        // completed question before submit marks the chosen option with the right
                        // icon. The letter text is cleared whenever an icon replaces it.
                        if (model.questionInfo.completed) {
                            if (MockTestFragment.submitFlag) {
                                Integer isAnswer = option.getIsAnswer();
                                if (isAnswer != null && isAnswer.intValue() == 1) {
                                    vh.C(R.id.options_ic_flag, "");
                                    vh.setFlagDrawable(R.drawable.ic_option_right);
                                } else if (userAnswer != null) {
                                    vh.C(R.id.options_ic_flag, "");
                                    vh.setFlagDrawable(R.drawable.ic_option_error);
                                } else {
                                    vh.setFlagDrawable(R.drawable.ic_option_flag);
                                    vh.C(R.id.options_ic_flag, option.optionFlag);
                                }
                            } else if (userAnswer == null) {
                                vh.setFlagDrawable(R.drawable.ic_option_flag);
                                vh.C(R.id.options_ic_flag, option.optionFlag);
                            } else {
                                vh.C(R.id.options_ic_flag, "");
                                vh.setFlagDrawable(R.drawable.ic_option_right);
                            }
                        } else {
                            vh.setFlagDrawable(R.drawable.ic_option_flag);
                            vh.C(R.id.options_ic_flag, option.optionFlag);
                        }

                        String title = option.getTitle();
                        // A null or empty title gives false for the description view, and the
                        // title is only set otherwise.
                        if (title == null || title.length() == 0) {
                            vh.D(R.id.options_desc, false);
                        } else {
                            vh.D(R.id.options_desc, true);
                            vh.C(R.id.options_desc, option.getTitle());
                        }

                        String imgUrl = option.getImgUrl();
                        // A gets true when there is no image URL and false when there is one, so a
                        // recycled row never keeps a previous image setting. Glide only loads a
                        // non-empty URL.
                        if (imgUrl == null || imgUrl.length() == 0) {
                            vh.A(R.id.options_img, true);
                            return;
                        }

                        vh.A(R.id.options_img, false);
                        AppCompatImageView imageView = (AppCompatImageView) vh.y(R.id.options_img);
                        // Passing the view to Glide.with ties the request to that view's
                        // lifecycle.
                        Glide.with(imageView).load(imgUrl).into(imageView);
                        return;
                    }
                }

            }

            @Override
            public final void a(RecyclerView.ViewHolder holder) {}

            @Override
            public final void b(RecyclerView.ViewHolder holder) {}

            @Override
            public final void c(RecyclerView.ViewHolder holder) {}

            @Override
            public final void d(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
                android.support.v4.media.b_2.b(this, holder, position, item, payloads);
            }

            @Override
            public final RecyclerView.ViewHolder e(Context context, ViewGroup parent) {
                return new MockOptionsVH(R.layout.adapter_item_question_option, parent);
            }

            @Override
            public final void f(RecyclerView.ViewHolder holder) {}

            @Override
            public final void h() {}

        });
        this.T(3, new BaseMultiItemAdapter.b_2() {
            @Override
            public final void g(RecyclerView.ViewHolder holder, Object item) {
                MockSubmitVH vh = (MockSubmitVH) holder;
                TestModel model = (TestModel) item;
                MockItemAdapter adapter = MockItemAdapter.this;

                // Counts as not completed when the model or questionInfo is null.
                boolean completed = model != null && model.questionInfo != null && model.questionInfo.completed;

                if (completed) {
                    vh.y(R.id.checkbox_ok).setVisibility(8);
                } else {
                    vh.y(R.id.checkbox_ok).setVisibility(0);
                }

                // The submit listener is attached even on completed rows, after the checkbox
                // visibility has been set.
                vh.y(R.id.checkbox_ok).setOnClickListener(new SubmitClickListener(model, adapter, vh));
                if (model != null && model.questionInfo != null && model.questionInfo.completed) {
                    vh.D(R.id.checkbox_ok, false);
                }

            }

            @Override
            public final void a(RecyclerView.ViewHolder holder) {}

            @Override
            public final void b(RecyclerView.ViewHolder holder) {}

            @Override
            public final void c(RecyclerView.ViewHolder holder) {}

            @Override
            public final void d(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
                android.support.v4.media.b_2.b(this, holder, position, item, payloads);
            }

            @Override
            public final RecyclerView.ViewHolder e(Context context, ViewGroup parent) {
                return new MockSubmitVH(R.layout.adapter_item_question_submit, parent);
            }

            @Override
            public final void f(RecyclerView.ViewHolder holder) {}

            @Override
            public final void h() {}

        });
        this.T(4, new AnalysisItemProvider());
        // item view type listener
        l = ItemTypeProvider.VIEW_TYPE_LISTENER;
    }
}
