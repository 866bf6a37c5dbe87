/*
 * Handles taps on the corporate wallet subtitle. It first publishes the CTA key and value from the
 * corporate data, then logs a wallet filter event. Each step fetches the callback from the owning
 * view at tap time and is skipped if it is null, so a callback set after bind still takes effect.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchCtaKeyValue;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.network.model.TitleSubtitleData;

import unnamed.BooleanUtils;
import unnamed.LabelInfo;
import unnamed.FilterAnalyticsEvent;
import unnamed.SearchEventHub;

public final class WalletFilterClickListener implements View.OnClickListener {
    /**
     * The corporate data captured when this listener was created. A later bind with wallet data
     * replaces the whole listener rather than changing this field.
     */
    public final SearchResultsCorporateData $data;
    public final SearchResultsCorporateInfoView this$0;

    public WalletFilterClickListener(TitleSubtitleData onWalletData, SearchResultsCorporateInfoView searchResultsCorporateInfoView, SearchResultsCorporateData searchResultsCorporateData) {
        this.this$0 = searchResultsCorporateInfoView;
        this.$data = searchResultsCorporateData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SearchCtaKeyValue ctaKeyValue;
        SearchCtaKeyValue ctaKeyValue2;
        SearchEventHub callback = this.this$0.getCallback();
        String value = "";
        if (callback != null) {
            SearchResultsCorporateData searchResultsCorporateData = this.$data;
            String ctaValue = null;
            String key = (searchResultsCorporateData == null || (ctaKeyValue2 = searchResultsCorporateData.getCtaKeyValue()) == null) ? null : ctaKeyValue2.getKey();
            if (key == null) {
                key = value;
            }
            SearchResultsCorporateData searchResultsCorporateData2 = this.$data;
            if (!(searchResultsCorporateData2 == null || (ctaKeyValue = searchResultsCorporateData2.getCtaKeyValue()) == null)) {
                ctaValue = ctaKeyValue.getValue();
            }
            if (ctaValue != null) {
                value = ctaValue;
            }
            callback.publish(1, new LabelInfo(key, value, null));
        }
        SearchEventHub callback2 = this.this$0.getCallback();
        if (callback2 != null) {
            SearchResultsCorporateInfoConfig infoConfig = SearchResultsCorporateInfoView.access$getConfig$p(this.this$0);
            Integer position = (Integer) this.this$0.getTag(R.id.list_item_position);
            FilterAnalyticsEvent.EventType eventType = FilterAnalyticsEvent.EventType.CORPORATE_WALLET_FILTER;
            SearchResultsCorporateData searchResultsCorporateData3 = this.$data;
            // The logged flag is the inverse of isFilterApplied, with null counted as false. An
            // applied filter logs false; an unapplied or unknown one logs true.
            callback2.publish(9, new FilterAnalyticsEvent(infoConfig, position, eventType, Boolean.valueOf(BooleanUtils.booleanOrFalse(searchResultsCorporateData3 != null ? searchResultsCorporateData3.isFilterApplied() : null) ^ true), null, null));
        }
    }
}
