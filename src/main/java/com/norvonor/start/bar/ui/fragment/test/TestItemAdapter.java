/*
 * Shows a question as a RecyclerView list in which ItemTypeProvider maps each TestModel to one of
 * four delegates registered in the constructor. Option and submit rows read the answer mode from
 * ChooseCache on every bind, so a rebind after a mode change shows the new look. In tab_answer
 * mode, option rows reveal right and wrong choices only after the question is completed; submit
 * rows show the confirm checkbox until then. Clicks go to listener classes that get the mode, the
 * model, the holder and, for Radio and submit, this adapter.
 */
package com.norvonor.start.bar.ui.fragment.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.mc.AnswerMode;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.fragment.test.holder.OptionsVH;
import com.norvonor.start.bar.ui.fragment.test.holder.SubmitVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView;
import com.norvonor.test.subject.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import listener.CheckOkClickListener;
import listener.FlagClickListener;
import listener.OptionClickListener;
import app.model.QuestionType;
import misc.MiscUtils2;
import util.ItemTypeProvider;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Question list with four view types: 1 title, 2 answer option, 3 submit button, 4 analysis.
 * ItemTypeProvider.VIEW_TYPE_LISTENER decides each model's type.
 */
public final class TestItemAdapter extends BaseMultiItemAdapter<TestModel> {

	public final KanbanView kanbanView;

	public static final int DEFAULT_VALUE = 0;

	public TestItemAdapter(KanbanView kanbanView, List<TestModel> list) {

		super(list);

		this.kanbanView = kanbanView;

		// The keys 1 to 4 must agree with the numbers ItemTypeProvider.VIEW_TYPE_LISTENER returns
		// for each model.
		this.addItemType(1, new TitleItemDelegate());

		this.addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {

			@Override
			public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
				return new OptionsVH(R.layout.adapter_item_question_option, parent);
			}

			@Override
			public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
				OptionsVH optionsVH = (OptionsVH) holder;

				TestModel testModel = (TestModel) item;

				TestItemAdapter testItemAdapter = TestItemAdapter.this;

				// Read on each bind rather than stored, so whichever mode is current at bind time
				// applies.
				AnswerMode answerMode = ChooseCache.INSTANCE.getAnswerMode();

				QuestionInfo typeInfo;
				// Null when the model or its questionInfo is null; then, as for any type other
				// than Check or Radio, no option click listener is set.
				QuestionType questionType = testModel != null && (typeInfo = testModel.questionInfo) != null
					? MiscUtils2.getQuestionType(typeInfo) : null;

				// The click behaviour of an option depends on the question type
				if (questionType != null) {
					// Only Check and Radio set a listener; for any other type the layout's click
					// listener is left as it was.
					switch (questionType) {
						case Check:
							// The Check listener gets the mode, model and holder plus the constant
							// 0, but not the adapter.
							optionsVH.getView(R.id.option_item_layout)
								.setOnClickListener(new FlagClickListener(answerMode, testModel, optionsVH, 0));
							break;
						case Radio:
							// Unlike the Check listener, the Radio one also receives this adapter.
							optionsVH.getView(R.id.option_item_layout)
								.setOnClickListener(new OptionClickListener(answerMode, testModel,
									testItemAdapter, optionsVH));
							break;
					}
				}

				if (testModel != null) {
					AnswerOption answerOption = testModel.option;

					if (answerOption != null) {
						// Only tab_answer hides correctness until the question is completed; every
						// other mode marks the right option at once.
						if (answerMode == AnswerMode.tab_answer) {

							QuestionInfo questionInfo = testModel.questionInfo;

							// questionInfo is read without a null check, so it must be set
							// whenever the model carries an option.
							if (questionInfo.completed) {
								// Look for this option among the options the user picked
								Iterator iterator = questionInfo.userAnswer.iterator();

								Object matched;
								// Linear search by id through the user's picks: for option id 7
								// and picks with ids 3 and 7, the second pick matches.
								// Objects.equals also matches two null ids, and a null pick counts
								// as a null id.
								while (true) {
									if (!iterator.hasNext()) {
										matched = null;
										break;
									}

									Object next = iterator.next();
									AnswerOption userOption = (AnswerOption) next;

									if (Objects.equals(answerOption.getId(), userOption != null ?
										userOption.getId() : null)) {

										matched = next;

										break;
									}
								}

								AnswerOption selectedOption = (AnswerOption) matched;
								Integer isAnswer = answerOption.getIsAnswer();

								// A correct option always gets the right mark, picked or not; a
								// picked wrong option gets the error mark; every other option
								// keeps its flag. Example: correct B, user chose C, so B shows
								// right, C error, A and D their flags.
								if (isAnswer != null && isAnswer == 1) {

									// The flag text is cleared so only the drawable shows.
									optionsVH.setText(R.id.options_ic_flag, "");
									optionsVH.setFlagDrawable(R.drawable.ic_option_right);
								} else if (selectedOption != null) {

									optionsVH.setText(R.id.options_ic_flag, "");
									optionsVH.setFlagDrawable(R.drawable.ic_option_error);
								} else {
									optionsVH.setFlagDrawable(R.drawable.ic_option_flag);
									optionsVH.setText(R.id.options_ic_flag, answerOption.option_flag);

								}
							} else {
								// Not yet completed: every option shows its plain flag, so nothing
								// reveals which one is correct.
								optionsVH.setFlagDrawable(R.drawable.ic_option_flag);
								optionsVH.setText(R.id.options_ic_flag, answerOption.option_flag);
							}
						} else {

							Integer isAnswer = answerOption.getIsAnswer();

							if (isAnswer != null && isAnswer == 1) {

								optionsVH.setText(R.id.options_ic_flag, "");
								optionsVH.setFlagDrawable(R.drawable.ic_option_right);
							} else {
								optionsVH.setFlagDrawable(R.drawable.ic_option_flag);
								optionsVH.setText(R.id.options_ic_flag, answerOption.option_flag);
							}
						}

						String title = answerOption.getTitle();
						// A null title counts as length 0, so null and empty both hide the
						// description.
						if ((title != null ? title.length() : 0) != 0) {

							optionsVH.setGone(R.id.options_desc, false);
							optionsVH.setText(R.id.options_desc, answerOption.getTitle());
						} else {
							optionsVH.setGone(R.id.options_desc, true);
						}

						String imgUrl = answerOption.getImgUrl();

						// Same rule as the title: a null or empty URL hides the image view.
						if ((imgUrl != null ? imgUrl.length() : 0) != 0) {

							optionsVH.setGone(R.id.options_img, false);

							AppCompatImageView imageView = (AppCompatImageView) optionsVH.getView(R.id.options_img);

							// Glide binds the request to the image view, so a later load into the
							// same reused view replaces it.
							Glide.with(imageView).load(imgUrl).into(imageView);
						} else {
							optionsVH.setGone(R.id.options_img, true);
						}
					}
				}
			}

			@Override
			public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
			}

			@Override
			public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			}

			@Override
			public final void onViewRecycled(RecyclerView.ViewHolder holder) {
			}

		});

		this.addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
			@Override
			public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {

				return new SubmitVH(R.layout.adapter_item_question_submit, parent);
			}

			@Override
			public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {

				SubmitVH submitVH = (SubmitVH) holder;

				TestModel testModel = (TestModel) item;

				TestItemAdapter testItemAdapter = TestItemAdapter.this;

				AnswerMode answerMode = ChooseCache.INSTANCE.getAnswerMode();

				// tab_remember always hides the checkbox; otherwise it shows while questionInfo is
				// null or completed is false, so completed=false shows it and completed=true hides
				// it.
				if (answerMode != AnswerMode.tab_remember) {
					QuestionInfo questionInfo = testModel != null ? testModel.questionInfo : null;
					if (questionInfo ==
						null ? true : !questionInfo.completed) {

						submitVH.getView(R.id.checkbox_ok).setVisibility(View.VISIBLE);

					} else {
						submitVH.getView(R.id.checkbox_ok).setVisibility(View.GONE);
					}

				} else {
					submitVH.getView(R.id.checkbox_ok).setVisibility(View.GONE);
				}

				// The listener is set whatever the visibility, so it is in place when a rebind
				// shows the checkbox again.
				submitVH.getView(R.id.checkbox_ok).setOnClickListener(new CheckOkClickListener(answerMode,
					testModel, testItemAdapter, submitVH));

			}

			@Override
			public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
			}

			@Override
			public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			}

			@Override
			public final void onViewRecycled(RecyclerView.ViewHolder holder) {
			}
		});

		// Analysis rows use their own delegate class, like titles, rather than an inline one.
		this.addItemType(4, new AnalysisItemDelegate());

		// Maps each TestModel to its item view type
		onItemViewType(ItemTypeProvider.VIEW_TYPE_LISTENER);
	}

}
