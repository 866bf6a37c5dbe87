/*
 * A white vertical card that inflates the nearby widget layout and shows one line of text with an
 * icon. The title view is found lazily: the first call to getNearbyContainer runs the lookup
 * against the already inflated layout, and the lazy value keeps that view for later calls.
 * bindSearchItem writes the item's text and turns its icon code into an icon string for the
 * container.
 */
package com.lormevan.consumer.search.landing.fragment.views;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.city.model.NearbyWidgetData;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IconUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.ResourceUtils;

public final class NearbySearchView extends OyoLinearLayout {
    public final Lazy nearbyContainerLazy;

    // Substitutes the default value for every argument whose bit is set in mask
    public NearbySearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Mask 6 from the one-argument constructor yields null attributes and style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private IconTextView getNearbyContainer() {
        return (IconTextView) nearbyContainerLazy.getValue();
    }

    public NearbySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // Assigned after initView, but the lookup itself only runs on first access, by which time
        // the layout is already inflated into this view.
        nearbyContainerLazy = LazyKt.lazy(new NearbyTitleLookup());
    }

        private final class NearbyTitleLookup extends Lambda<IconTextView> implements Function0<IconTextView> {
            NearbyTitleLookup() {
                super(0);
            }

            @Override
            public final IconTextView invoke() {
                return (IconTextView) NearbySearchView.this.findViewById(R.id.nearby_title);
            }

        }


    public NearbySearchView(Context context) {
        this(context, null, 0, 6, null);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflater.inflate(R.layout.nearby_widget_view, this, true);
    }

    public final void bindSearchItem(NearbyWidgetData searchItem) {
        getNearbyContainer().setText(searchItem.getText());
        IconTextView nearbyContainer = getNearbyContainer();
        Context context = getContext();
        Integer iconCode = searchItem.getIconCode();
        // A null icon code fails here with an exception before any icon is resolved, though the
        // text set above stays in place.
        Intrinsics.checkNotNull(iconCode);
        nearbyContainer.setIconNames(null, null,
                ResourceUtils.getIconString(context, IconUtils.getIcon(iconCode).iconId), null);
    }
}
