/*
 * Shows a fixed loader as a placeholder widget: the constructor sizes the frame to full width and
 * wrap content, then adds a LoaderView with 10dp padding on every side, left in its stopped state.
 * bind and bindWithPayload change nothing, so the config only decides that this view is shown.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormevan.consumer.hotel_v2.model.EmptyLoadingConfig;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;

import unnamed.AppUtils;
import unnamed.BindableView;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyLoadingWidgetView extends FrameLayout
        implements BindableView<EmptyLoadingConfig> {

    public EmptyLoadingWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        initLayout();
        LoaderView loaderView = new LoaderView(context, null);
        int padding = AppUtils.dpToPx(10);
        loaderView.setPadding(padding, padding, padding, padding);
        loaderView.stopLoading();
        addView(loaderView);
    }

    /**
     * Called from the constructor before the loader is added.
     */
    public final void initLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindWithPayload(EmptyLoadingConfig bindData, Object payload) {
        bind(bindData);
    }

    @Override
    public void bind(EmptyLoadingConfig bindData) {
    }
}
