/*
 * The same title-and-right-icon search row as the earlier item view, built from a different layout
 * and tolerant of either child lookup coming back null. Construction inflates the layout, finds
 * both children and sets the default icon. bindItem then fills each row, skipping whichever view
 * was not found.
 */
package com.lormevan.consumer.search.landing.fragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;

public final class CityLocalityItemViewV2 extends LinearLayout {
    public TextView titleView;
    public IconView iconView;

    public CityLocalityItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Substitutes the default value for every argument whose bit is set in mask
    public CityLocalityItemViewV2(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CityLocalityItemViewV2(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes null attributes and style
        // 0.
        this(context, null, 0, 6, null);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_list_item_v3, this, true)
                .setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = (TextView) findViewById(R.id.tv_search_item);
        iconView = (IconView) findViewById(R.id.search_item_icon_right);

        // findViewById returns null when the id is absent from the inflated layout, so each view
        // is guarded here and again in bindItem.
        if (iconView != null) {
            iconView.setIcon(IconUtils.getIcon(1006));
        }
    }

    public final void bindItem(String name, boolean showIconRight) {
        if (iconView != null) {
            iconView.setVisibility(showIconRight ? VISIBLE : GONE);
        }
        if (titleView != null) {
            titleView.setText(name);
        }
    }

}
