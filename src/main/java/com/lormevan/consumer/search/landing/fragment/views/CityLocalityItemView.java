/*
 * A search list row showing a title with an optional icon at its right end. The constructor
 * inflates the row layout into this view and sets a default icon. bindItem then sets the text and
 * icon visibility for each item, and setIconRight can swap the icon.
 */
package com.lormevan.consumer.search.landing.fragment.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.IconView;

import unnamed.IconUtils;

public class CityLocalityItemView extends LinearLayout {
    public TextView titleView;
    public IconView iconView;

    public CityLocalityItemView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot true, inflate returns this view itself, so these params make the row
        // fill the parent's width and wrap its content height.
        inflater.inflate(R.layout.search_list_item_v2, this, true)
                .setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = findViewById(R.id.tv_search_item);
        iconView = findViewById(R.id.search_item_icon_right);
        iconView.setIcon(IconUtils.getIcon(1006));
    }

    public void bindItem(String name, boolean showIconRight) {
        iconView.setVisibility(showIconRight ? VISIBLE : GONE);
        titleView.setText(name);
    }

    public void setIconRight(OyoIcon icon) {
        iconView.setIcon(icon);
    }
}
