/*
 * Fills an answer-analysis row from a TestModel. It joins the option flags of the user's answer
 * and of the correct answer into two strings, shows the analysis text with an optional
 * Glide-loaded image, and then picks visibility from the cached answer mode and the question's
 * completed flag. bindModel sets hasImage and setAnalysisVisible reads it, so the image's
 * visibility is only right once bindModel has run for the current item.
 */
package com.norvonor.start.bar.ui.fragment.test.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvonor.start.bar.request.model.AnswerAnalysis;
import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.store.mc.AnswerMode;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class AnalysisVH extends QuickViewHolder {
    /**
     * True when the last analysis entry bound had a non-empty image URL; it keeps
     * setAnalysisVisible from showing an empty image view.
     */
    public boolean hasImage;

    /**
     * Toggles the correct-answer layout, title and description together; the image follows the
     * given visibility only when hasImage is true and is otherwise forced GONE.
     */
    public final void setAnalysisVisible(int visibility) {
        getView(R.id.real_answer_layout).setVisibility(visibility);
        getView(R.id.analysis_title).setVisibility(visibility);
        getView(R.id.analysis_desc).setVisibility(visibility);
        /*
         * 有解析图片才展示图片，没有直接隐藏
         */
        if (hasImage) {
            getView(R.id.img_analysis).setVisibility(visibility);
        } else {
            getView(R.id.img_analysis).setVisibility(View.GONE);
        }
    }
    public final void bindModel(final TestModel model) {
        /*
         * 用户答案
         */
        String userAnswer = "";
        // Each guard falls back to an empty string and null entries are skipped, so options A,
        // null, C give "AC".
        if (model != null && model.questionInfo != null && model.questionInfo.userAnswer != null) {
            Iterable<AnswerOption> options = model.questionInfo.userAnswer;
            for (AnswerOption option : options) {
                if (option != null)
                    userAnswer += option.option_flag;
            }
        }
        setText(R.id.user_answer_desc, userAnswer);

        /*
         * 正确答案
         */
        String realAnswer = "";
        if (model != null && model.answerOptions != null) {
            Iterable<AnswerOption> answerOptions = model.answerOptions;
            // Flags join in list order, so options B then D show as "BD"; a null model leaves the
            // field empty.
            for (AnswerOption option : answerOptions) {
                realAnswer += option.option_flag;
            }
        }
        setText(R.id.real_answer_desc, realAnswer);

        // A recycled holder drops the last question's analysis; no entry leaves it empty.
        hasImage = false;
        setText(R.id.analysis_desc, "");
        if (model != null && model.questionInfo != null) {
            Iterable<AnswerAnalysis> answerAnalyses = model.questionInfo.getAnswerAnalysis();
            if(answerAnalyses != null){
                // Each entry overwrites the description and image state, so only the last entry
                // stays shown; if it has no URL the image is hidden even when an earlier entry had
                // one.
                for (AnswerAnalysis analysis : answerAnalyses) {
                    setText(R.id.analysis_desc, analysis.getTitle());
                    String imgUrl = analysis.getImgUrl();
                    AppCompatImageView imageView = getView(R.id.img_analysis);
                    if (TextUtils.isEmpty(imgUrl)) {
                        hasImage = false;
                        imageView.setVisibility(View.GONE);
                    } else {
                        hasImage = true;
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(imageView)
                                .load(imgUrl)
                                .into(imageView);
                    }
                }
            }

        }

        /*
         * 解析设置
         */
        if (ChooseCache.INSTANCE.getAnswerMode() == AnswerMode.tab_remember) {
            // Remember mode shows the analysis whatever the completed flag, but it falls through
            // to hide the user's answer.
            setAnalysisVisible(View.VISIBLE);
        } else {
            // A null model or null question info counts as not completed.
            boolean isCompleted = model != null && model.questionInfo != null && model.questionInfo.completed;
            if (isCompleted) {
                // 已完成状态显示解析与用户答案
                setAnalysisVisible(View.VISIBLE);
                getView(R.id.user_answer_layout).setVisibility(View.VISIBLE);
                // Returning here skips the hide below, so only completed questions outside
                // remember mode show the user's answer.
                return;
            }
            setAnalysisVisible(View.GONE);
        }
        getView(R.id.user_answer_layout).setVisibility(View.GONE);
    }

    public AnalysisVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }

}
