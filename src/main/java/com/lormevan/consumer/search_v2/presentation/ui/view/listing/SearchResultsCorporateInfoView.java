/*
 * Shows a corporate wallet notice in search results. bind stores the config, fills the title and
 * subtitle from the wallet data, and reports a viewed event through the event hub. Two click
 * listeners keep a reference back to this view. The subtitle listener publishes the wallet filter
 * key/value and a log event. The close icon listener logs a click, then calls bindTipSection to
 * show a guide tip anchored on that icon. The config field is the state these all read, so bind
 * must run before any click; tipAdapter holds the last tip so isTipVisible can report on it.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.network.model.TipData;
import com.lormevan.consumer.search_v2.network.model.TitleSubtitleData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;

import unnamed.BooleanUtils;
import unnamed.GuideTipManager;
import unnamed.FilterAnalyticsEvent;
import unnamed.OyoWidgetCallback;
import unnamed.ResourceUtils;
import unnamed.SearchEventHub;
import unnamed.SearchResultsCorporateLimitInfoBinding;
import unnamed.ValidatableWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultsCorporateInfoView extends OyoLinearLayout implements
        OyoWidgetCallback<SearchResultsCorporateInfoConfig>, ValidatableWidget {
    /**
     * Null until the first info click, and replaced by a fresh manager on every later click rather
     * than reused.
     */
    public GuideTipManager tipAdapter;

    @Override
    public void bind(SearchResultsCorporateInfoConfig data, Object obj2) {
        bind(data);
    }

    /**
     * Set from outside. While it is null, bind hides the view and both listeners skip publishing,
     * though the info click still shows the tip.
     */
    public SearchEventHub callback;
    /**
     * The last non-null config passed to bind. Both click listeners read it through the static
     * accessor below.
     */
    public SearchResultsCorporateInfoConfig config;
    public final SearchResultsCorporateLimitInfoBinding binding;

    /**
     * When the wallet data is null, nothing is changed here, so earlier text and click listeners
     * stay as they were.
     */
    public final void bindWalletInfo() {
        SearchResultsCorporateData corporateData;
        TitleSubtitleData onWalletData = null;
        SearchResultsCorporateInfoConfig searchResultsCorporateInfoConfig = this.config;
        if (searchResultsCorporateInfoConfig != null) {
            corporateData = searchResultsCorporateInfoConfig.getData();
        } else {
            corporateData = null;
        }
        if (BooleanUtils.booleanOrFalse(corporateData != null ? corporateData.isFilterApplied() : null)) {
            if (corporateData != null) {
                onWalletData = corporateData.getOnWalletData();
            }
        } else if (corporateData != null) {
            onWalletData = corporateData.getOffWalletData();
        }
        if (onWalletData != null) {
            SearchResultsCorporateLimitInfoBinding binding = this.binding;
            TextView titleView = binding.titleView;
            titleView.setText(onWalletData.getTitle());
            TextView subtitleView = binding.subtitleView;
            subtitleView.setText(onWalletData.getSubtitle());
            // A new listener pair is attached on every bind that has wallet data, so clicks always
            // report the data from the latest bind.
            binding.subtitleView.setOnClickListener(new WalletFilterClickListener(onWalletData, this,
                    corporateData));
            binding.closeIcon.setOnClickListener(new InfoClickListener(onWalletData, this,
                    corporateData));
        }
    }

    public final SearchEventHub getCallback() {
        return this.callback;
    }

    public final void setCallback(SearchEventHub searchEventHub) {
        this.callback = searchEventHub;
    }

    /**
     * Gives the listener classes, which are separate top-level classes, read access to the stored
     * config.
     */
    public static final SearchResultsCorporateInfoConfig access$getConfig$p(
            SearchResultsCorporateInfoView searchResultsCorporateInfoView) {
        return searchResultsCorporateInfoView.config;
    }

    public static final void access$onInfoClicked(
            SearchResultsCorporateInfoView searchResultsCorporateInfoView) {
        searchResultsCorporateInfoView.bindTipSection();
    }

    /**
     * Builds a single tip item anchored on the close icon, with a missing title or description
     * turned into an empty string, then shows it. Room counts go to setOffset with zero for any
     * missing value; for example, used 3 and total 10 passes (3, 10, true), and no tip data passes
     * (0, 0, true).
     */
    public final void bindTipSection() {
        TipData tipData;
        SearchResultsCorporateInfoConfig searchResultsCorporateInfoConfig = this.config;
        SearchResultsCorporateData corporateData = null;
        if (searchResultsCorporateInfoConfig != null) {
            corporateData = searchResultsCorporateInfoConfig.getData();
        }
        if (corporateData != null) {
            tipData = corporateData.getTipData();
        } else {
            tipData = null;
        }
        ArrayList<GuideTipManager.TipItem> tipItems = new ArrayList<>();
        SimpleIconView closeIcon = this.binding.closeIcon;
        String title = tipData != null ? tipData.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String description = tipData != null ? tipData.getDescription() : null;
        if (description == null) {
            description = "";
        }
        tipItems.add(new GuideTipManager.TipItem(closeIcon, title, description));
        // A new manager is built on each call, and only the newest one is kept in the field.
        this.tipAdapter = new GuideTipManager(getContext(), tipItems);
        GuideTipManager guideTipManager = this.tipAdapter;
        if (guideTipManager != null) {
            Integer usedRoom = tipData != null ? tipData.getUsedRoom() : null;
            Integer totalRoom = tipData != null ? tipData.getTotalRoom() : null;
            guideTipManager.setOffset(BooleanUtils.intOrZero(usedRoom), BooleanUtils.intOrZero(totalRoom), true);
        }
        GuideTipManager guideTipManager2 = this.tipAdapter;
        if (guideTipManager2 != null) {
            guideTipManager2.showCurrent();
        }
    }

    @Override
    public boolean isTipVisible() {
        GuideTipManager guideTipManager = this.tipAdapter;
        return BooleanUtils.booleanOrFalse(guideTipManager != null ? Boolean.valueOf(guideTipManager.isShowing()) : null);
    }

    public SearchResultsCorporateInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated and attached to this view. Because binding is final, it exists
        // for every later bind and click.
        SearchResultsCorporateLimitInfoBinding inflate = SearchResultsCorporateLimitInfoBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Full width with wrapping height; the orientation is set to vertical below.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        int dimension2 = (int) ResourceUtils.getDimension(R.dimen.content_margin);
        setPadding(dimension2, dimension2, dimension2, dimension2);
        setMinimumHeight((int) ResourceUtils.getDimension(R.dimen.item_height_large));
        setOrientation(1);
        setDecorationParams(true, ResourceUtils.getColorWithContext(context, R.color.listing_coporate_bg), 0);
    }

    // Default-arguments constructor: mask bits 2 and 4 fall back to null attrs and a zero style.
    public SearchResultsCorporateInfoView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A null config only hides the view and leaves the old config in place. Otherwise the config
     * is stored before bindWalletInfo runs, because that method reads the field.
     */
    @Override
    public void bind(SearchResultsCorporateInfoConfig data) {
        Boolean filterApplied;
        if (data != null) {
            this.config = data;
            setVisibility(View.VISIBLE);
            bindWalletInfo();
            SearchEventHub searchEventHub = this.callback;
            if (searchEventHub != null) {
                SearchResultsCorporateInfoConfig searchResultsCorporateInfoConfig = this.config;
                // Read from a view tag. It is null if that tag was never set on this view.
                Integer listPosition = (Integer) getTag(R.id.list_item_position);
                FilterAnalyticsEvent.EventType eventType = FilterAnalyticsEvent.EventType.CORPORATE_INFO_VIEWED;
                SearchResultsCorporateInfoConfig uiConfig = this.config;
                if (uiConfig != null) {
                    SearchResultsCorporateData corporateData = uiConfig.getData();
                    if (corporateData != null) {
                        // The logged flag is the data's isFilterApplied value as-is. It is null
                        // when the config has no data, which takes the second publish path.
                        filterApplied = corporateData.isFilterApplied();
                        searchEventHub.publish(9, new FilterAnalyticsEvent(searchResultsCorporateInfoConfig, listPosition, eventType, filterApplied, null, null));
                        return;
                    }
                }
                filterApplied = null;
                searchEventHub.publish(9, new FilterAnalyticsEvent(searchResultsCorporateInfoConfig, listPosition, eventType, filterApplied, null, null));
                return;
            }
        }
        // Hidden when there is no config or no callback to report to.
        setVisibility(View.GONE);
    }
}
