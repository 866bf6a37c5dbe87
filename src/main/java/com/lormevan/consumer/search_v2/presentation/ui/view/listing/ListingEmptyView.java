/*
 * An empty listing row: a frame layout that keeps a small minimum height so it still takes up
 * space. Its binding does nothing with the config it receives. Both bind overloads end in the
 * no-op, so it can sit in any list that binds widgets through the shared callback interface.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import unnamed.OyoWidgetCallback;
import unnamed.ResourceUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListingEmptyView extends FrameLayout implements
        OyoWidgetCallback<OyoWidgetConfig> {

    @Override
    public void bind(OyoWidgetConfig config) {
    }

    public ListingEmptyView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // The minimum height comes from the margin_dp_4 dimension, truncated to whole pixels by
        // the int cast.
        setMinimumHeight((int) ResourceUtils.getDimension(R.dimen.margin_dp_4));
    }

    // Default-arguments constructor: mask bits 2 and 4 fall back to null attrs and a zero style.
    public ListingEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(OyoWidgetConfig data, Object payload) {
        bind(data);
    }
}
