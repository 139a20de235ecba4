package com.norvonor.start.bar.ui.fragment.testmock.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.xuexiang.xui.widget.progress.CircleProgressView;

public final class MockAdapterSubmitPageVH extends QuickViewHolder {
    public static final int defaultItemType = 0;

    public final TextView mainProgressText;
    public final TextView resultProgressText;
    public final CircleProgressView circleProgressView;

    /**
     * The listener is set once here, so every progress update refreshes both texts and the submit
     * button for this holder. Only the update reacts; start and finish stay empty.
     */
    public MockAdapterSubmitPageVH(int layoutResId, ViewGroup parent) {
        super(layoutResId, parent);
        this.mainProgressText = getView(R.id.progress_text_main);
        this.resultProgressText = getView(R.id.progress_text_result);
        this.circleProgressView = getView(R.id.progressView_circle_main);

        circleProgressView.setGraduatedEnabled(true);
        circleProgressView.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressStart() {
            }

            @Override
            public void onCircleProgressFinished() {
            }

            @Override
            public void onCircleProgressUpdate(float progress) {
                // Casting truncates, so 99.9 shows as 99 while still counting as unfinished.
                mainProgressText.setText(String.valueOf((int) progress));
                // Written as a negated less-than, so a NaN progress also counts as done.
                final boolean allDone = !(progress < 100f);
                if (allDone) {
                    resultProgressText.setText("恭喜您");
                } else {
                    resultProgressText.setText("未答完");
                }
                // The submit button is only enabled once everything is answered and nothing was submitted yet
                boolean hasSubmitted = MockTestFragment.submitFlag;
                if (allDone && !hasSubmitted) {
                    setVisible(R.id.btn_mock_test_submit, true);
                } else {
                    setVisible(R.id.btn_mock_test_submit, false);
                }
            }
        });
    }
}
