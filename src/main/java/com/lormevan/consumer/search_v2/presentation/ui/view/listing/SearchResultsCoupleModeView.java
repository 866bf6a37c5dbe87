/*
 * Shows a horizontal couple-mode banner with an icon, title and button in search results. bind
 * fills these from the config's data and wires the button to publish the CTA key/value and a
 * filter-click log event. It also publishes a viewed log event when a callback is set. A null
 * config or null data ends bind silently, so a rebound view keeps what it showed before. The click
 * handler fetches the callback when it fires, so setting it after bind affects clicks but not the
 * viewed event already skipped.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchCtaKeyValue;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCoupleModeConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCoupleModeData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.IconUtils;
import unnamed.LabelInfo;
import unnamed.FilterAnalyticsEvent;
import unnamed.OyoWidgetCallback;
import unnamed.ResourceUtils;
import unnamed.SearchEventHub;
import unnamed.SearchResultsCoupleModeBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultsCoupleModeView extends OyoLinearLayout implements
        OyoWidgetCallback<SearchResultsCoupleModeConfig> {
    /**
     * While null, neither the viewed event nor the click events are published.
     */
    public SearchEventHub callback;
    public final SearchResultsCoupleModeBinding binding;

    public final SearchEventHub getCallback() {
        return this.callback;
    }

    public final void setCallback(SearchEventHub callback) {
        this.callback = callback;
    }

    public SearchResultsCoupleModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SearchResultsCoupleModeBinding inflatedBinding = SearchResultsCoupleModeBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // A horizontal row, full width with wrapping height, on a white background.
        setOrientation(0);
        setBackgroundColor(ResourceUtils.getColorWithContext(context, R.color.white));
    }

    // Default-arguments constructor: mask bits 2 and 4 fall back to null attrs and a zero style.
    public SearchResultsCoupleModeView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(SearchResultsCoupleModeConfig config) {
        if (config != null) {
            SearchResultsCoupleModeData data = config.getData();

            if (data != null) {
                SearchResultsCoupleModeData modeData;
                SearchResultsCoupleModeBinding binding = this.binding;
                SimpleIconView iconView = binding.icon;
                modeData = data;
                Integer iconCode = modeData != null ? modeData.getIconCode() : null;
                // A missing icon code falls back to the fixed code 1204 before mapping.
                iconView.setIcon(IconUtils.getIcon(iconCode != null ? iconCode : 1204));
                // The background color comes from the data's color string, with black as the
                // fallback given to parseColorOr.
                binding.icon.setBackgroundColor(AppUtils2.parseColorOr(modeData.getIconColor(), ResourceUtils.getColor(R.color.black)));
                TextView modeTitle = binding.firstTextView;
                modeTitle.setText(modeData.getTitle());
                TextView modeBtn = binding.secondTextView;
                modeBtn.setText(modeData.getBtnText());
                // The listener captures this bind's data and config, so a click reports what was
                // shown when the listener was set. A later bind replaces the listener.
                modeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        SearchCtaKeyValue ctaKeyValue;
                        SearchCtaKeyValue ctaKeyValue2;
                        SearchEventHub callback = SearchResultsCoupleModeView.this.getCallback();
                        if (callback != null) {
                            SearchResultsCoupleModeData searchResultsCoupleModeData = modeData;
                            String fallback = "";
                            // Key and value each fall back to an empty string when the data, its
                            // CTA or the field itself is missing.
                            String key = (searchResultsCoupleModeData == null || (ctaKeyValue2 = searchResultsCoupleModeData.getCtaKeyValue()) == null || (key = ctaKeyValue2.getKey()) == null) ? fallback : key;
                            SearchResultsCoupleModeData searchResultsCoupleModeData2 = modeData;
                            String value = null;
                            if (searchResultsCoupleModeData2 != null && (ctaKeyValue = searchResultsCoupleModeData2.getCtaKeyValue()) != null) {
                                value = ctaKeyValue.getValue();
                            }
                            if (value == null) {
                                value = "";
                            }
                            callback.publish(1, new LabelInfo(key, value, null));
                        }
                        SearchCtaKeyValue ctaKeyValue3 = modeData.getCtaKeyValue();
                        CharSequence value = ctaKeyValue3 != null ? ctaKeyValue3.getValue() : null;
                        boolean hasCtaValue = true;
                        // The logged flag is true only when the CTA value is non-empty. For
                        // example, a null value or "" logs false.
                        if (value == null || value.length() == 0) {
                            hasCtaValue = false;
                        }
                        SearchEventHub callback2 = SearchResultsCoupleModeView.this.getCallback();
                        if (callback2 != null) {
                            SearchResultsCoupleModeConfig uiConfig = config;
                            Integer position = (Integer) SearchResultsCoupleModeView.this.getTag(R.id.list_item_position);
                            FilterAnalyticsEvent.EventType eventType = FilterAnalyticsEvent.EventType.COUPLE_FILTER_CLICK;
                            Boolean hasCtaValueBoxed = Boolean.valueOf(hasCtaValue);
                            FilterAnalyticsEvent logEvent = new FilterAnalyticsEvent(uiConfig, position, eventType, hasCtaValueBoxed, null, null);
                            callback2.publish(9, logEvent);
                        }
                    }
                });
                // Sent on every bind that has data, including rebinds of the same config.
                SearchEventHub searchEventHub = this.callback;
                if (searchEventHub != null) {
                    SearchResultsCoupleModeConfig searchResultsCoupleModeConfig = config;
                    Integer position = (Integer) getTag(R.id.list_item_position);
                    FilterAnalyticsEvent.EventType eventType = FilterAnalyticsEvent.EventType.COUPLE_FRIENDLY_VIEWED;
                    FilterAnalyticsEvent logEvent = new FilterAnalyticsEvent(searchResultsCoupleModeConfig, position, eventType, null, null, null);
                    searchEventHub.publish(9, logEvent);
                }
            }
        }
    }

    @Override
    public void bind(SearchResultsCoupleModeConfig data, Object payload) {
        // The payload is ignored, so every bind does a full redraw.
        bind(data);
    }
}
