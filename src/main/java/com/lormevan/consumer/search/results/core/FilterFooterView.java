package com.lormevan.consumer.search.results.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * The footer bar of the search results: the filter button with its selected-count badge, the sort
 * button, three preferred-filter buttons that stay hidden until the results name their filters,
 * the shortlist link and the search footer. The footer holder finds each part by its id and wires the clicks.
 */
public class FilterFooterView extends LinearLayout {

    public FilterFooterView(Context context) {
        this(context, null);
    }

    public FilterFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar);

        // The filter button opens the filters; the sort button (the holder's main view, which the
        // list hides) opens the sort options.
        LinearLayout filterButton = new LinearLayout(context);
        filterButton.setId(R.id.filter_btn_container);
        filterButton.setGravity(Gravity.CENTER_VERTICAL);
        FilterActionView filterAction = new FilterActionView(context, null);
        filterAction.setIcon(R.string.icon_filter);
        filterAction.setText(R.string.edit_filters);
        filterButton.addView(filterAction);
        TextView count = new TextView(context);
        count.setId(R.id.selected_filter_count);
        count.setVisibility(GONE);
        filterButton.addView(count);
        bar.addView(filterButton);
        FilterActionView sortAction = new FilterActionView(context, null);
        sortAction.setId(R.id.filter_sort_container);
        sortAction.setIcon(R.string.icon_sort);
        sortAction.setText(R.string.label_sort);
        bar.addView(sortAction);

        // The shortcuts to the tags, price and property type filters, in the holder's order.
        int[] preferenceIds = {R.id.filter_pref_1_btn, R.id.filter_pref_2_btn, R.id.filter_pref_3_btn};
        int[] preferenceLabels = {R.string.label_collections, R.string.label_price, R.string.label_property_type};
        for (int i = 0; i < preferenceIds.length; i++) {
            FilterActionView preference = new FilterActionView(context, null);
            preference.setId(preferenceIds[i]);
            preference.setText(preferenceLabels[i]);
            preference.setVisibility(GONE);
            bar.addView(preference);
        }

        OyoTextView shortlist = new OyoTextView(context);
        shortlist.setId(R.id.shortlist_footer);
        shortlist.setText(R.string.my_shortlist);
        shortlist.setVisibility(GONE);
        addView(shortlist);

        View searchFooter = new View(context);
        searchFooter.setId(R.id.search_footer);
        searchFooter.setVisibility(GONE);
        // A plain view fills the room it is offered; 1dp keeps the footer from covering the list.
        addView(searchFooter, LayoutParams.MATCH_PARENT, Math.round(getResources().getDisplayMetrics().density));
    }
}
