/*
 * Renders one recent-search entry by inflating its layout once and filling a title and a subtitle
 * from a RecentSearchWidgetItem, each limited to a single line.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RecentSearchWidgetItemView extends OyoConstraintLayout {

    public RecentSearchWidgetItemView(Context context) {
        this(context, null);
    }

    public RecentSearchWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentSearchWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OyoTextView titleView;
    public OyoTextView subtitleView;

    /**
     * Runs from the constructor, so both text views are set before bindItem can be called.
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.city_view_recent_search_item_view, this, true);

        titleView = (OyoTextView) findViewById(R.id.tv_rswi_title);
        subtitleView = (OyoTextView) findViewById(R.id.tv_rswi_subtitle);
    }

    /**
     * Both texts are set on every call, so a reused view keeps no text from an earlier item. Each
     * call also caps both views at one line.
     */
    public void bindItem(RecentSearchWidgetItem config){
        titleView.setText(config.getDisplayName());
        subtitleView.setText(config.getCheckInCheckOut());
        titleView.setMaxLines(1);
        subtitleView.setMaxLines(1);
    }
}
