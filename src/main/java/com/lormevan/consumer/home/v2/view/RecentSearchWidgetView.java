/*
 * Shows a titled, horizontal list of recent searches and hides itself when the bound config has no
 * items. The constructor runs initView, which inflates the layout and wires the list with a
 * horizontal layout manager, an adapter and a transparent spacer. bind either hides the whole view
 * or shows it, sets the title and passes the config to the adapter. setMode restyles or hides the
 * title independently of bind.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.ColorUtils;
import unnamed.DividerDecoration;
import unnamed.RecentSearchWidgetAdapter;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class RecentSearchWidgetView extends OyoLinearLayout implements BindableView<RecentSearchWidgetConfig> {

    public RecentSearchWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentSearchWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RecentSearchWidgetView(Context context) {
        this(context, null);
    }

    public OyoTextView titleText;
    /**
     * Kept as a field so bind can pass each config to it; the RecyclerView stays local because
     * nothing uses it after setup.
     */
    public RecentSearchWidgetAdapter adapter;

    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.city_view_recent_search_widget, this, true);
        setOrientation(VERTICAL);

        titleText = (OyoTextView) findViewById(R.id.tv_rsw_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_rsw_recycler_view);
        DividerDecoration itemDecoration = new DividerDecoration(getContext(), RecyclerView.HORIZONTAL);
        // A transparent rectangle 8 dp wide and 0 dp high, so the divider gives only horizontal
        // spacing between cards.
        GradientDrawable itemDecor = new GradientDrawable();
        itemDecor.setShape(GradientDrawable.RECTANGLE);
        itemDecor.setSize(AppUtils2.dpToPx(8.0F), AppUtils2.dpToPx(0.0F));
        itemDecor.setColor(ColorUtils.getColor(context, R.color.transparent));
        itemDecoration.setDivider(itemDecor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecentSearchWidgetAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void bind(RecentSearchWidgetConfig item) {
        // A null or empty item list hides the view and skips the title and adapter, so both keep
        // their previous data until a non-empty config arrives.
        if(AppUtils2.isNullOrEmptyCollection(item.getItemConfigs())){
            setVisibility(GONE);
        }else{
            // Set explicitly so that a view hidden by an earlier empty config shows again.
            setVisibility(VISIBLE);
            titleText.setText(item.getTitle());
            adapter.bindConfig(item);
        }
    }

    @Override
    public void bindWithPayload(RecentSearchWidgetConfig item, Object payload) {
        bind(item);
    }

    /**
     * Mode 1 gives a 16 darker title without caps, and mode 2 gives a 14 all-caps title at 87
     * opacity. Mode 3 hides the title, and any other value does nothing. Modes 1 and 2 leave the
     * title's visibility unchanged.
     */
    public void setMode(int mode){
        switch (mode){
            case 1 :
                titleText.setTextColor(ResourceUtils.getColor(getContext(), R.color.text_darker));
                titleText.setTextSize(16);
                titleText.setAllCaps(false);
                break;
            case 2 :
                titleText.setTextColor(ResourceUtils.getColor(getContext(), R.color.black_with_opacity_87));
                titleText.setTextSize(14);
                titleText.setAllCaps(true);
                break;
            case 3 :
                titleText.setVisibility(GONE);
        }
    }
}
