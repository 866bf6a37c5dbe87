package com.lormevan.consumer.comment.activity;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EvaluatePhotoPreviewActivity$1 extends ViewPager.SimpleOnPageChangeListener {
    final EvaluatePhotoPreviewActivity activity;

    EvaluatePhotoPreviewActivity$1(EvaluatePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        EvaluatePhotoPreviewActivity$1.this.activity.indicatorView.setText((position + 1) + "/" + EvaluatePhotoPreviewActivity$1.this.activity.imageList.size());
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
