/*
 * A search overlay with a text field, a suggestion list and a close icon. Every text change,
 * suggestion tap and close tap goes to one listener. The host opens and closes it with show and
 * hide and fills the list with setSuggestions. Taps are matched by position in the last list
 * given.
 */
package com.lormevan.consumer.hotelmap.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;
import com.lormevan.consumer.ui.view.OyoEditText;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.NearbySuggestionAdapter;

public class SearchNearPlaceView extends LinearLayoutCompat implements View.OnClickListener {
    public OyoEditText searchEditText;
    public NearbySuggestionAdapter suggestionAdapter;
    public List<INearbyPlaceSuggestion> suggestions;
    public SearchNearPlaceListener listener;

    public interface SearchNearPlaceListener {

        void onQueryChanged(String query);

        void onSuggestionPicked(INearbyPlaceSuggestion suggestion);

        void onCloseClicked();
    }

    public void setSearchNearPlaceViewListener(SearchNearPlaceListener listener) {
        this.listener = listener;
    }


    public SearchNearPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout is inflated into this view itself, so its children are found with this view's
     * findViewById.
     */
    public final void initView() {
        setOrientation(LinearLayoutCompat.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.search_near_place_layout, this, true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionAdapter = new NearbySuggestionAdapter((view, position) -> onAdapterItemClick(view, position));
        recyclerView.setAdapter(suggestionAdapter);

        findViewById(R.id.toolbar_close_ic).setOnClickListener(this);

        searchEditText = findViewById(R.id.place_et);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is reported, including empty text; the listener decides which
                // queries to act on.
                if (listener != null && s != null) {
                    listener.onQueryChanged(s.toString());
                }
            }
        });
    }


    private void onAdapterItemClick(View view, int position) {
        selectSuggestion(position);
    }

    /**
     * The position is looked up in the list from the last setSuggestions call; a null result and a
     * missing listener are ignored.
     */
    public void selectSuggestion(int position) {
        if (listener == null) {
            return;
        }
        INearbyPlaceSuggestion suggestion = AppUtils2.getListItemOrNull(position, suggestions);
        if (suggestion != null) {
            listener.onSuggestionPicked(suggestion);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // Setting empty text fires afterTextChanged with "", so the listener also gets an empty
        // query on each show.
        searchEditText.setText("");
        suggestionAdapter.setSuggestions(null);
        searchEditText.requestFocus();
        AppUtils2.showKeyboardForView(searchEditText);
    }

    public void hide() {
        setVisibility(View.GONE);
        // The keyboard is hidden using the edit text's window token.
        AppUtils2.hideKeyboardFromToken(searchEditText.getWindowToken(), getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_close_ic) {
            if (listener != null) {
                listener.onCloseClicked();
            }
        }
    }

    public void setSuggestions(List<INearbyPlaceSuggestion> suggestions) {
        // The same list reference is kept for tap lookup and handed to the adapter.
        this.suggestions = suggestions;
        suggestionAdapter.setSuggestions(suggestions);
    }
}
