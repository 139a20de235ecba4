/*
 * Multi-type list adapter for a mock test over TestModel rows: type 1 title, type 2 answer option,
 * type 3 submit button and type 4 analysis. The option binder chooses a click listener from the
 * question type and an icon from the answered state, MockTestFragment.submitFlag and the option's
 * isAnswer value, then shows the text and image. The submit binder hides its button once the
 * question is completed. The kanban passed in is stored for callers that have this adapter.
 */
package com.norvonor.start.bar.ui.fragment.testmock;

import android.content.Context;
import android.view.View;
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

import app.model.QuestionType;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import misc.MiscUtils2;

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
     * Registers one provider per row type; each provider's onCreate inflates its own layout, so
     * each type needs a matching holder class.
     */
    public MockItemAdapter(MockKanbanView kanban, List<TestModel> data) {
        super(data);
        this.kanban = kanban;

        this.addItemType(1, new TitleItemProvider());
        // Type 2, one answer option per row.
        this.addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                MockOptionsVH vh = (MockOptionsVH) holder;
                TestModel model = (TestModel) item;
                MockItemAdapter adapter = MockItemAdapter.this;

                QuestionInfo info;
                QuestionType type;
                if (model != null && (info = model.questionInfo) != null) {
                    type = MiscUtils2.getQuestionType(info);
                } else {
                    type = null;
                }
                // 1 multiple choice (marks the option, confirmed by the submit row), 2 single choice
                int typeIndex = type == null
                        ? -1 : type == QuestionType.Check ? 1 : type == QuestionType.Radio ? 2 : 0;

                // Only typeIndex values 1 and 2 attach a listener; any other type leaves the row's
                // current listener as it is.
                switch (typeIndex) {
                    case 1:
                        vh.getView(R.id.option_item_layout).setOnClickListener(new ViewClickListener(model, vh, 1));
                        break;
                    case 2:
                        // Single choice gets the adapter as well, which a click on one row needs
                        // to refresh the rest of the list.
                        vh.getView(R.id.option_item_layout).setOnClickListener(new OptionClickListener(model, vh, adapter));
                        break;
                }

                if (null != model) {
                    // Rows with no option keep whatever text, icon and image the recycled holder
                    // last showed.
                    final AnswerOption option = model.option;
                    if (null != option) {
                        AnswerOption userAnswer = null;
                        // userAnswer must be non-null here. An option matches a chosen answer by
                        // equal ids through Objects.equals, and the first match wins.
                        Iterator<AnswerOption> iterator = model.questionInfo.userAnswer.iterator();
                        while (iterator.hasNext()) {
                            AnswerOption answer = iterator.next();
                            if (Objects.equals(option.getId(), answer != null ? answer.getId() : null)) {
                                userAnswer = answer;
                                break;
                            }
                        }

                        // The icon follows three cases. After submitting, a correct option
                        // (isAnswer 1) shows the right icon, a wrong option that was chosen shows
                        // the error icon, and any other option shows its letter. Answered but not
                        // submitted, a chosen option shows the right icon as a selection mark and
                        // the others show letters. Unanswered, every option shows its letter.
                        if (model.questionInfo.completed) {
                            if (MockTestFragment.submitFlag) {
                                Integer isAnswer = option.getIsAnswer();
                                if (isAnswer != null && isAnswer.intValue() == 1) {
                                    // The letter text is cleared whenever a result icon is shown,
                                    // so the icon is not drawn under leftover text.
                                    vh.setText(R.id.options_ic_flag, "");
                                    vh.setFlagDrawable(R.drawable.ic_option_right);
                                } else if (userAnswer != null) {
                                    vh.setText(R.id.options_ic_flag, "");
                                    vh.setFlagDrawable(R.drawable.ic_option_error);
                                } else {
                                    vh.setFlagDrawable(R.drawable.ic_option_flag);
                                    vh.setText(R.id.options_ic_flag, option.option_flag);
                                }
                            } else if (userAnswer == null) {
                                vh.setFlagDrawable(R.drawable.ic_option_flag);
                                vh.setText(R.id.options_ic_flag, option.option_flag);
                            } else {
                                vh.setText(R.id.options_ic_flag, "");
                                vh.setFlagDrawable(R.drawable.ic_option_right);
                            }
                        } else {
                            vh.setFlagDrawable(R.drawable.ic_option_flag);
                            vh.setText(R.id.options_ic_flag, option.option_flag);
                        }

                        String title = option.getTitle();
                        // An empty or null title hides the description, so options that are only
                        // an image show no text.
                        if (title == null || title.length() == 0) {
                            vh.setVisible(R.id.options_desc, false);
                        } else {
                            vh.setVisible(R.id.options_desc, true);
                            vh.setText(R.id.options_desc, option.getTitle());
                        }

                        String imgUrl = option.getImgUrl();
                        // setGone gets true when there is no image URL and false when there is one,
                        // so a recycled row never keeps a previous image setting. Glide only loads a
                        // non-empty URL.
                        if (imgUrl == null || imgUrl.length() == 0) {
                            vh.setGone(R.id.options_img, true);
                            return;
                        }

                        vh.setGone(R.id.options_img, false);
                        AppCompatImageView imageView = (AppCompatImageView) vh.getView(R.id.options_img);
                        Glide.with(imageView).load(imgUrl).into(imageView);
                        return;
                    }
                }

            }

            @Override
            public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}

            @Override
            public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {}

            @Override
            public final void onViewRecycled(RecyclerView.ViewHolder holder) {}

            @Override
            public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new MockOptionsVH(R.layout.adapter_item_question_option, parent);
            }

        });
        // Type 3, the submit button shown below a question's options.
        this.addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                MockSubmitVH vh = (MockSubmitVH) holder;
                TestModel model = (TestModel) item;
                MockItemAdapter adapter = MockItemAdapter.this;

                // A null model or question counts as not completed, so the button stays visible.
                boolean completed = model != null && model.questionInfo != null && model.questionInfo.completed;

                if (completed) {
                    vh.getView(R.id.checkbox_ok).setVisibility(View.GONE);
                } else {
                    vh.getView(R.id.checkbox_ok).setVisibility(View.VISIBLE);
                }

                // A new listener is set on every bind, so a recycled row always submits for the
                // model it now shows.
                vh.getView(R.id.checkbox_ok).setOnClickListener(new SubmitClickListener(model, adapter, vh));
                if (model != null && model.questionInfo != null && model.questionInfo.completed) {
                    vh.setVisible(R.id.checkbox_ok, false);
                }

            }

            @Override
            public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}

            @Override
            public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {}

            @Override
            public final void onViewRecycled(RecyclerView.ViewHolder holder) {}

            @Override
            public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new MockSubmitVH(R.layout.adapter_item_question_submit, parent);
            }

        });
        // Type 4 reuses the analysis provider that the non-mock test screen uses.
        this.addItemType(4, new AnalysisItemProvider());
        // item view type listener
        onItemViewType(ItemTypeProvider.VIEW_TYPE_LISTENER);
    }
}
