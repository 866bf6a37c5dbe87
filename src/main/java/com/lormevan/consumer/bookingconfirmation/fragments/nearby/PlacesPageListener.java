/*
 * Keeps the sheet in step with the selected place-group tab: for a page position it clears the
 * search hint, then sends that group's places and the page title to the sheet's interaction
 * listener.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaces;

import java.util.List;

import unnamed.NearbyTabsLayoutBinding;
import unnamed.NearbyPlacesPagerAdapter;
import unnamed.NearbyResultsListener;
import androidx.fragment.app.FragmentManager;

final class PlacesPageListener extends TabLayout.TabLayoutOnPageChangeListener {

    private final NearbyBottomSheetView view;
    private final NearbyPlacesPagerAdapter adapter;
    private final List<NearbyPlaces> places;

    /**
     * mealConfigs holds the place groups in the same order as the adapter's pages and is stored as
     * places.
     */
    PlacesPageListener(final NearbyTabsLayoutBinding binding,
                       final NearbyPlacesPagerAdapter adapter, final TabLayout layout,
                       final NearbyBottomSheetView view, final List<NearbyPlaces> mealConfigs,
                       final FragmentManager fm) {
        super(layout);
        this.adapter = adapter;
        this.view = view;
        places = mealConfigs;
    }

    @Override
    public void onPageSelected(int position) {
        view.clearSearchHint();
        final NearbyResultsListener listener = view.getSheetInteractionListener();
        if (listener != null) {
            // position must be a valid index into places.
            listener.showPlaces(places.get(position).getPlaces());
        }

        final NearbyResultsListener sheetListener = view.getSheetInteractionListener();
        if (sheetListener != null) {
            CharSequence titleCs = adapter.getPageTitle(position);
            // A null page title is passed on as null rather than as the text "null".
            sheetListener.onTabSelected(titleCs == null ? null : titleCs.toString());
        }
    }
}
