package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The date and guest header of the search pages: the check-in, check-out and room slots of
 * SearchResultsHeaderDateGuestViewV2, under the names the search page and the results header use.
 */
public class SearchResultsHeaderDateGuestView extends SearchResultsHeaderDateGuestViewV2 {

    /** Hears taps on the check-in, check-out and room slots. */
    public interface DateGuestListener extends OnSectionClickListener {
    }

    public SearchResultsHeaderDateGuestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultsHeaderDateGuestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public SearchResultsHeaderDateGuestView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final OnSectionClickListener getCallback() {
        return sectionClickListener;
    }

    /** The search page's callback hears the slot taps as a listener would. */
    public final void setCallback(OnSectionClickListener callback) {
        setListener(callback);
    }

    public final void render(SearchResultsHeaderDateGuestConfig config) {
        bind(config);
    }
}
