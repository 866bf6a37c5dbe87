/*
 * A vertical section that shows a title above a RecyclerView of location suggestions, inflated
 * from the same layout as the hotel section. The constructor inflates and connects everything, so
 * the final fields are always set and bind needs no null checks. bind sets the title text, the
 * click listener and the location list.
 */
package com.lormevan.consumer.search.autocomplete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LocationSuggestionAdapter;
import unnamed.LocationSuggestionItem;
import unnamed.SuggestionClickListener;

public final class AutocompleteLocationSuggestionsView extends LinearLayout {
    public final OyoTextView titleView;
    public final LocationSuggestionAdapter adapter;

    /**
     * The listener is set before the locations so the new items have it from the moment they are
     * shown.
     */
    public final void bind(LocationSuggestionItem locationSuggestionContainerVm, SuggestionClickListener suggestionClickListener) {
        this.titleView.setText(locationSuggestionContainerVm.getText());
        this.adapter.setSuggestionClickListener(suggestionClickListener);
        this.adapter.setLocations(locationSuggestionContainerVm.getLocations());
    }

    public AutocompleteLocationSuggestionsView(Context context) {
        this(context, null, 0);
    }

    public AutocompleteLocationSuggestionsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Fills the parent's width and wraps the content's height, using the raw values of
        // MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new LayoutParams(-1, -2));
        // Attaching to this view with true makes the title and list findable below.
        LayoutInflater.from(context).inflate(R.layout.suggestions_container_view, this, true);
        View findViewById = findViewById(R.id.suggestion_title);
        this.titleView = (OyoTextView) findViewById;
        View findViewById2 = findViewById(R.id.rv_locations);
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        LocationSuggestionAdapter locationSuggestionAdapter = new LocationSuggestionAdapter(context);
        this.adapter = locationSuggestionAdapter;
        recyclerView.setAdapter(locationSuggestionAdapter);
        // 1 is LinearLayoutManager.VERTICAL; false keeps the items in their normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
    }

    /**
     * Bit 2 of mask drops attrs to null and bit 4 drops defStyleAttr to 0. For example, mask 4
     * keeps attrs and uses style 0.
     */
    public /* synthetic */ AutocompleteLocationSuggestionsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
