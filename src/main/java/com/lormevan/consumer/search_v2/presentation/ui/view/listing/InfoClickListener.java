/*
 * Handles taps on the corporate info close icon. It logs a click event through the owning view's
 * event hub when one is set. It then always shows the guide tip through access$onInfoClicked,
 * which calls bindTipSection.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateInfoConfig;
import com.lormevan.consumer.search_v2.network.model.TitleSubtitleData;

import unnamed.FilterAnalyticsEvent;
import unnamed.SearchEventHub;

public final class InfoClickListener implements View.OnClickListener {
    public final SearchResultsCorporateInfoView this$0;

    public InfoClickListener(TitleSubtitleData onWalletData, SearchResultsCorporateInfoView searchResultsCorporateInfoView, SearchResultsCorporateData searchResultsCorporateData) {
        this.this$0 = searchResultsCorporateInfoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SearchEventHub callback = this.this$0.getCallback();
        if (callback != null) {
            SearchResultsCorporateInfoConfig infoConfig = SearchResultsCorporateInfoView.access$getConfig$p(this.this$0);
            // Unlike the wallet filter event, this log carries no filter flag, only the config,
            // list position and event type.
            callback.publish(9, new FilterAnalyticsEvent(infoConfig, (Integer) this.this$0.getTag(R.id.list_item_position), FilterAnalyticsEvent.EventType.CORPORATE_INFO_CLICK, null, null, null));
        }
        // Runs even when no callback is set, so the tip appears regardless of logging.
        SearchResultsCorporateInfoView.access$onInfoClicked(this.this$0);
    }
}
