/*
 * Inflates a fixed row layout into this view, gives itself full-width, wrap-content layout params
 * with 6dp top and bottom margins, and keeps the title and subtitle text views so that bind can
 * fill them from a recent-search item.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;

public class SearchRecentSearchWidgetItemView extends OyoConstraintLayout {
    public OyoTextView titleView;
    public OyoTextView subtitleView;

    public SearchRecentSearchWidgetItemView(Context context) {
        this(context, null);
    }

    public SearchRecentSearchWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRecentSearchWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching to this view makes the inflated rows its children, which is what lets the
        // findViewById calls below find the two text views.
        LayoutInflater.from(context).inflate(R.layout.search_recent_search_widget_item_view, this, true);
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 6dp gap is converted to pixels, so the spacing stays the same across screen
        // densities.
        params.setMargins(0, AppUtils2.dpToPx(6.0F), 0, AppUtils2.dpToPx(6.0F));
        setLayoutParams(params);
        titleView = findViewById(R.id.recent_search_item_title);
        subtitleView = findViewById(R.id.recent_search_item_subtitle);
    }

    public void bind(RecentSearchWidgetItem item){
        // The item must not be null; the title gets its display name and the subtitle gets its
        // check-in/check-out text.
        titleView.setText(item.getDisplayName());
        subtitleView.setText(item.getCheckInCheckOut());
    }
}
