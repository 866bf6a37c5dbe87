/*
 * Shows a vertical list of highlighted countries on a grey background. The constructors build the
 * layout once through setupViews, which inflates it and gives the RecyclerView a linear layout
 * manager. showCountries makes a new adapter for each list shown, with the given string stored on
 * it. The selection listener goes to whichever adapter is current.
 */
package com.lormevan.consumer.on_boarding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.on_boarding.model.CountryVm;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.Collections;
import java.util.List;

import unnamed.CountryListAdapter;
import unnamed.CountrySelectionListener;
import unnamed.ResourceUtils;

public class HighlightCountrySelectionView extends OyoLinearLayout {
    public CountryListAdapter adapter;
    public RecyclerView countryList;

    public HighlightCountrySelectionView(Context context) {
        // Chains with null attributes and then style 0.
        this(context, null);
    }

    public final void setupViews(Context context) {
        // 1 is vertical; the layout params fill the parent's width and wrap the content height (-1
        // and -2).
        setOrientation(1);
        setBackgroundColor(ResourceUtils.getColor(R.color.background_grey));
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // attachToParent is true, so the inflated layout goes inside this view and findViewById
        // below finds the RecyclerView in it.
        LayoutInflater.from(context).inflate(R.layout.view_highlight_countries, this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_highlightcountries);
        this.countryList = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCountrySelectionListener(CountrySelectionListener countrySelectionListener) {
        // The adapter exists only after showCountries, and each showCountries call replaces it, so
        // the listener has to be set after a list is shown and set again after each new list.
        this.adapter.setListener(countrySelectionListener);
    }

    public void showCountries(List<CountryVm> list, String str) {
        // The highlighted rows highlight nothing themselves: a header with no countries hides its list, or
        // each header would hold another header without end.
        CountryListAdapter countryListAdapter = new CountryListAdapter(list, Collections.emptyList());
        this.countryList.setVisibility(list.isEmpty() ? GONE : VISIBLE);
        this.adapter = countryListAdapter;
        // The string is stored on the adapter before the adapter is attached to the list.
        countryListAdapter.countryCode = str;
        this.countryList.setAdapter(this.adapter);
    }

    public HighlightCountrySelectionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HighlightCountrySelectionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setupViews(context);
    }
}
