/*
 * Keeps the sheet in step with the selected place-group tab: for a page position it clears the
 * search hint, then sends that group's places and the page title to the sheet's interaction
 * listener.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaces;

import java.util.List;

import unnamed.NearbyBottomSheetViewBinding;
import unnamed.NearbyPagerAdapter;
import unnamed.NearbyPlaceSelectionListener;
import androidx.fragment.app.FragmentManager;

final class PlacesPageListener extends TabLayout.TabLayoutOnPageChangeListener {

    private final NearbyBottomSheetView view;
    private final NearbyPagerAdapter adapter;
    private final List<NearbyPlaces> places;

    /**
     * mealConfigs holds the place groups in the same order as the adapter's pages and is stored as
     * places.
     */
    PlacesPageListener(final NearbyBottomSheetViewBinding binding,
                       final NearbyPagerAdapter adapter, final TabLayout layout,
                       final NearbyBottomSheetView view, final List<NearbyPlaces> mealConfigs,
                       final FragmentManager fm) {
        super(layout);
        this.adapter = adapter;
        this.view = view;
        places = mealConfigs;
    }

    @Override
    public void a(int position) {
        view.clearHintData();
        final NearbyPlaceSelectionListener listener = view.getSheetInteractionListener();
        if (listener != null) {
            // position must be a valid index into places.
            listener.onPlacesChanged(places.get(position).getPlaces());
        }

        final NearbyPlaceSelectionListener sheetListener = view.getSheetInteractionListener();
        if (sheetListener != null) {
            CharSequence titleCs = adapter.a(position);
            // A null page title is passed on as null rather than as the text "null".
            sheetListener.onPageTitleChanged(titleCs == null ? null : titleCs.toString());
        }
    }
}
