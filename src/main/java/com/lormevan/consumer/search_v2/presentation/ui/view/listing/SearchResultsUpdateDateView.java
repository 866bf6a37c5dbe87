/*
 * Shows a padded, grey-backed row in the search results with a title and a CTA text, and hides
 * itself when there is nothing to show. bind fills the two texts from the config's data, sets or
 * clears a click listener depending on whether an action URL exists, and posts a viewed analytics
 * event through the callback. The callback must be set before bind, because without it the row
 * ends up hidden. A click posts a CTA event followed by a click analytics event, each only when
 * the callback is present.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsUpdateDateConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.BindableView;
import unnamed.CtaEvent;
import unnamed.FilterAnalyticsEvent;
import unnamed.ResourceUtils;
import unnamed.SearchEventBus;
import unnamed.SearchResultsUpdateDateBinding;
import unnamed.ViewExtensionsKt;

public final class SearchResultsUpdateDateView extends OyoConstraintLayout implements BindableView<SearchResultsUpdateDateConfig> {
    public final SearchResultsUpdateDateBinding binding;

    /**
     * Read both at bind time and at click time. The click lambda checks it again because it can
     * change after binding.
     */
    public SearchEventBus callback;

    public SearchResultsUpdateDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SearchResultsUpdateDateBinding.inflate(LayoutInflater.from(context), this, true);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dimension is read as a float, truncated to whole pixels, and used for all four
        // sides.
        int paddingPx = (int) ResourceUtils.getDimension(R.dimen.padding_dp_24);
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        setBackgroundColor(ResourceUtils.getColor(R.color.color_f7f8f9));
    }

    @Override
    public void bind(SearchResultsUpdateDateConfig data) {
        // Both the config and its data must be non-null. Otherwise the row is hidden and nothing
        // else is updated.
        if (data != null && data.getData() != null) {
            // Made visible first, because a recycled view may have been hidden by an earlier bind.
            setView(true);
            // Read once at bind time and captured by the click lambda, so a later change to the
            // tag does not reach a listener that is already set.
            Integer position = (Integer) getTag(R.id.list_item_position);
            SearchResultsUpdateDateConfig.SearchResultsUpdateDateData dataObject = data.getData();
            binding.updateView.setText(dataObject.getTitle());
            binding.dateView.setText(dataObject.getCtaText());
            // Kept in a final local so the lambda can capture it.
            final String action = dataObject.getActionUrl();
            // With no action URL any listener set by an earlier bind is cleared, so a recycled
            // view cannot fire that earlier action.
            if (action != null) {
                setOnClickListener(v -> {
                    if (callback != null) {
                        callback.postEvent(2, new CtaEvent(action, data, position));
                    }
                    if (callback != null) {
                        callback.postEvent(9, new FilterAnalyticsEvent(data, position,
                                FilterAnalyticsEvent.EventType.FULL_NIGHT_CONVERSION_CLICK,
                                null,
                                null,
                                null));
                    }
                });
            } else {
                setOnClickListener(null);
            }
            // A viewed event is posted on every bind. Rebinding the same data, for example through
            // bindWithPayload, therefore reports it again.
            if (getCallback() != null) {
                getCallback().postEvent(9, new FilterAnalyticsEvent(data, position,
                        FilterAnalyticsEvent.EventType.FULL_NIGHT_CONVERSION_VIEWED,
                        null,
                        null,
                        null));
            } else {
                // without a callback the view is hidden as well
                setView(false);
            }
        } else {
            setView(false);
        }
    }

    private void setView(boolean flag) {
        ViewExtensionsKt.setVisible(this, flag);
    }

    @Override
    public void bindWithPayload(SearchResultsUpdateDateConfig data, Object payload) {
        // The payload is ignored, so the full bind runs.
        bind(data);
    }

    public final SearchEventBus getCallback() {
        return callback;
    }

    public final void setCallback(SearchEventBus event) {
        callback = event;
    }
}
