/*
 * Renders a question's header: a caption from the first OptionalStore entry whose id equals the
 * question's optional id, the question image via Glide, and the title with up to two inline icons,
 * one for the question type and one marking an optional question. Every path sets each view, and a
 * null model hides the caption and image and leaves an empty title, so a recycled holder keeps
 * nothing from its last item.
 */
package com.norvonor.start.bar.ui.fragment.test.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norvonor.start.bar.request.model.Optinal;
import com.norvonor.start.bar.request.model.Question;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import app.store.OptionalStore;
import app.model.QuestionType;
import misc.MiscUtils2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TestTitleVH extends QuickViewHolder {
    public TestTitleVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }

    public final AppCompatTextView subjectDesc;

    public final AppCompatImageView questionImage;

    {
        // An instance initializer runs after the super constructor call, so the item view is
        // already inflated when these ids are looked up.
        subjectDesc = getView(R.id.subject_desc);
        questionImage = getView(R.id.img_question);
    }

    public final void bindModel(TestModel model) {
        QuestionInfo questionInfo = model != null ? model.questionInfo : null;
        // A question with info but no options skips the optional lookup. Null info takes the
        // lookup path, finds no id and reaches the same setGone(..., true) call.
        boolean isSimple = questionInfo != null && !MiscUtils2.hasOptions(questionInfo);
        if (!isSimple) {
            Question question = questionInfo != null ? questionInfo.getQuestion() : null;
            Integer optionalId = question != null ? question.getOptionalId() : null;
            Optinal value = null;
            if (optionalId != null) {
                // 取第一个 id 相同的可选项
                CopyOnWriteArrayList<Optinal> optionals = OptionalStore.optionals;
                // Ids are compared with Objects.equals because == on boxed Integers can compare
                // identity; with entries of ids 3, 5, 3 and optional id 3, the first id-3 entry
                // wins.
                ArrayList<Optinal> matches = new ArrayList<>();
                for (Optinal optinal : optionals) {
                    if (Objects.equals(optinal.getId(), optionalId)) {
                        matches.add(optinal);
                    }
                }
                value = matches.isEmpty() ? null : matches.get(0);
            }
            if (value != null) {
                // setGone gets false only when a matching entry supplies a title.
                setGone(R.id.optional_desc, false);
                setText(R.id.optional_desc, value.getTitle());
            } else {
                setGone(R.id.optional_desc, true);
            }
        } else {
            // Questions without options never show the caption, whatever their optional id.
            setGone(R.id.optional_desc, true);
        }

        /*
         * 题干设置
         */
        String imgUrl = questionInfo != null && questionInfo.getQuestion() != null ? questionInfo.getQuestion().getImgUrl() : null;
        // A null or empty URL hides the image view, so a recycled holder shows no earlier image.
        if (TextUtils.isEmpty(imgUrl)) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(questionImage).load(imgUrl).into(questionImage);
        }

        QuestionType questionType = null;
        if (questionInfo != null) {
            questionType = MiscUtils2.getQuestionType(questionInfo);
        }
        ImageSpan typeSpan = null;
        ImageSpan optionalSpan = null;
        // The radio icon is loaded even for other types because its intrinsic size sets the bounds
        // of every icon drawn in the title.
        Drawable radioDrawable = ContextCompat.getDrawable(subjectDesc.getContext(), R.drawable.ic_radio);
        Drawable drawable = null;
        if (questionType != null) {
            // Any type other than these three leaves drawable null, and then the title carries no
            // icon at all.
            switch (questionType) {
                case Radio:
                    drawable = radioDrawable;
                    break;
                case Check:
                    drawable = ContextCompat.getDrawable(subjectDesc.getContext(), R.drawable.ic_multi_choice);
                    break;
                case ShortAnswer:
                    drawable = ContextCompat.getDrawable(subjectDesc.getContext(), R.drawable.ic_short);
                    break;
            }
        }

        // 图标统一使用单选图标的尺寸
        if (drawable != null) {
            drawable.setBounds(0, 0, radioDrawable.getIntrinsicWidth(), radioDrawable.getIntrinsicHeight());
            // ALIGN_CENTER exists only from API 29, so older devices align the icon to the bottom
            // of the line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                typeSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
            } else {
                typeSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            }
        }

        Question question = questionInfo != null ? questionInfo.getQuestion() : null;
        radioDrawable = ContextCompat.getDrawable(subjectDesc.getContext(), R.drawable.ic_radio);
        drawable = null;
        Integer optionalId = question != null ? question.getOptionalId() : null;
        // Only ids above 1 get the icon; an id of 1 can still show the caption above without it.
        if (optionalId != null && optionalId > 1) {
            drawable = ContextCompat.getDrawable(subjectDesc.getContext(), R.drawable.ic_optional);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, radioDrawable.getIntrinsicWidth(), radioDrawable.getIntrinsicHeight());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                optionalSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
            } else {
                optionalSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            }
        }

        String title = null;
        if (questionInfo != null) {
            Question q = questionInfo.getQuestion();
            if (q != null) {
                title = q.getTitle();
            }
        }
        // A missing title becomes empty, so setText still replaces the previous item's text.
        if (title == null) {
            title = "";
        }
        CharSequence res = null;
        // Spans are built only when there is a type icon; without one, any optional icon made
        // above is dropped and the plain title is shown.
        if (typeSpan != null) {
            // 前两个空格分别放可选图标和题型图标
            title = "  " + title;
            SpannableString spannableString = new SpannableString(title);
            if (optionalSpan != null) {
                // For title "Q" the text is "  Q": the optional icon covers the first space and
                // the type icon the second; without an optional icon the first space stays a plain
                // gap.
                spannableString.setSpan(optionalSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            spannableString.setSpan(typeSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            res = spannableString;
        } else {
            res = String.valueOf(title);
        }

        subjectDesc.setText(res);
    }
}
