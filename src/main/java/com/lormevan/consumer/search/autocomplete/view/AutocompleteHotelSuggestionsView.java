/*
 * A vertical section that shows a title above a RecyclerView of hotel suggestions. The constructor
 * calls setupViews, which inflates the shared suggestions layout and connects the adapter. bind
 * then sets the title, the click listener and the items. The fields are not final, so bind checks
 * each one for null before using it.
 */
package com.lormevan.consumer.search.autocomplete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HotelSuggestionAdapter;
import unnamed.HotelSuggestionSection;
import unnamed.SuggestionClickListener;

public final class AutocompleteHotelSuggestionsView extends LinearLayout {
    public OyoTextView titleView;
    public HotelSuggestionAdapter adapter;

    public final void setupViews() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the section fills the parent's width and
        // wraps its content's height.
        setLayoutParams(new LayoutParams(-1, -2));
        // Passing true attaches the inflated children to this view, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.suggestions_container_view, this, true);
        titleView = (OyoTextView) findViewById(R.id.suggestion_title);
        View findViewById = findViewById(R.id.rv_locations);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        Context context = getContext();
        adapter = new HotelSuggestionAdapter(context);
        recyclerView.setAdapter(adapter);
        // false keeps the items in normal order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The click listener is set before the suggestions, so the items are never shown without a
     * listener when the adapter exists.
     */
    public final void bind(HotelSuggestionSection hotelSuggestionVm, SuggestionClickListener suggestionClickListener) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(hotelSuggestionVm.getSectionTitle());
        }
        HotelSuggestionAdapter hotelSuggestionAdapter = this.adapter;
        if (hotelSuggestionAdapter != null) {
            hotelSuggestionAdapter.setSuggestionClickListener(suggestionClickListener);
        }
        HotelSuggestionAdapter hotelSuggestionAdapter2 = this.adapter;
        if (hotelSuggestionAdapter2 != null) {
            hotelSuggestionAdapter2.setSuggestions(hotelSuggestionVm.getHotelVms());
        }
    }

    public AutocompleteHotelSuggestionsView(Context context) {
        this(context, null, 0);
    }

    public AutocompleteHotelSuggestionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
     * mask 6 becomes (context, null, 0).
     */
    public /* synthetic */ AutocompleteHotelSuggestionsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
