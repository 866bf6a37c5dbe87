/*
 * Hosts the nearby-places bottom sheet: a search header, a hotel title with a marker image, and
 * tabs backed by a view pager of place lists. The search header and the pager adapter call back
 * into this view, which relays back, clear and place clicks, page changes and tab titles to the
 * NearbyResultsListener set by the caller. The sheet behaviour is also supplied from outside, and
 * collapseSheet and setSheetPeekHeight do nothing until it is set. inflateLayout runs in the
 * constructor, so the binding exists before any other method can be called.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaces;
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlacesData;
import com.lormevan.consumer.lib.CustomBottomSheetBehavior;

import java.util.List;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.NearbyPlaceListener;
import unnamed.NearbyPlacesPagerAdapter;
import unnamed.NearbyResultsListener;
import unnamed.NearbyTabsLayoutBinding;

public final class NearbyBottomSheetView extends FrameLayout implements NearbySearchPlaceView.SearchPlaceListener,
        NearbyPlaceListener {

    public NearbyTabsLayoutBinding binding;
    /**
     * Null until setSheetBehaviour is called.
     */
    public CustomBottomSheetBehavior<View>  sheetBehaviour;
    public NearbyResultsListener sheetListener;
    /**
     * Kept so that a repeated setupPlaceTabs call can unregister the previous page listener before
     * adding a new one, instead of stacking them.
     */
    private TabLayout.TabLayoutOnPageChangeListener placesPageListener;
    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext is already
     * valid here; the drawable itself is only built when inflateLayout first reads it.
     */
    public final Lazy hotelMarkerDrawable = LazyKt.lazy(
            new HotelMarkerProvider(getContext())
    );

    public NearbyBottomSheetView(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private LayerDrawable getHotelMarkerDrawable() {
        return ((LayerDrawable) hotelMarkerDrawable.getValue());
    }

    /**
     * Collapse bottom sheet so that only bottom bar is visible.
     */
    public final void collapseSheet() {
        if (sheetBehaviour != null) {
            sheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Set sheet collapsed height
     *
     * @param height the peek height of the sheet
     */
    public final void setSheetPeekHeight(int height) {
        if (sheetBehaviour != null) {
            // The second argument asks the behaviour to animate the change to the new peek height.
            sheetBehaviour.setPeekHeight(height, true);
        }
    }

    public final void inflateLayout() {
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.nearby_bottom_sheet_view,
                this,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026_sheet_view, this, false)");
        NearbyTabsLayoutBinding binding = (NearbyTabsLayoutBinding) inflate;
        this.binding = binding;
        NearbyTabsLayoutBinding nearbyTabsLayoutBinding = this.binding;
        if (nearbyTabsLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbyTabsLayoutBinding = null;
        }
        addView(nearbyTabsLayoutBinding.getRoot());
        NearbyTabsLayoutBinding nearbyTabsLayoutBinding2 = this.binding;
        if (nearbyTabsLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbyTabsLayoutBinding2 = null;
        }
        // The search header reports back and clear clicks to this view, which relays them in
        // onBackClicked and onClearClicked.
        nearbyTabsLayoutBinding2.nearbySearchPlaceView.setListener(this);
        NearbyTabsLayoutBinding nearbyTabsLayoutBinding3 = this.binding;
        if (nearbyTabsLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbyTabsLayoutBinding3 = null;
        }
        // First read of the lazy value, which is what creates the marker drawable.
        nearbyTabsLayoutBinding3.imageView.setImageDrawable(getHotelMarkerDrawable());
    }

    /**
     * Show place text and address text
     *
     * @param placeText   the place name
     * @param addressText the place address
     */
    public final void showPlaceText(String placeText, String addressText) {
        NearbyTabsLayoutBinding nearbyTabsLayoutBinding = this.binding;
        if (nearbyTabsLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbyTabsLayoutBinding = null;
        }
        nearbyTabsLayoutBinding.nearbySearchPlaceView.showPlaceDetails(
                placeText, addressText
        );
    }

    public final void clearSearchHint() {
        NearbyTabsLayoutBinding nearbyTabsLayoutBinding = this.binding;
        if (nearbyTabsLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nearbyTabsLayoutBinding = null;
        }
        // A null hint makes the header fall back to its last non-empty hint and hide the place
        // details, returning it to its hint state.
        nearbyTabsLayoutBinding.nearbySearchPlaceView
                .setHintData(null);
    }

    /**
     * Setup tabs for nearby places results.
     *
     * @param placesList the places shown per tab
     */
    public final void setupPlaceTabs(FragmentManager fragmentManager,
            List<NearbyPlaces> placesList) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        NearbyTabsLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // A null or empty list hides the whole tab area and leaves any earlier adapter and page
        // listener in place.
        if (AppUtils2.isNullOrEmptyCollection(placesList)) {
            binding.bottomContainer.setVisibility(View.GONE);
        } else {
            binding.bottomContainer.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(placesList);
            // A new adapter is built on every call, with this view as its place-click listener,
            // which is how onNearbyPlaceClicked is reached.
            NearbyPlacesPagerAdapter pagerAdapter = new NearbyPlacesPagerAdapter(fragmentManager, placesList);
            pagerAdapter.setListener(this);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            AppUtils.boldTabTitles(binding.tabLayout);
            if (placesPageListener != null) {
                binding.viewPager.removeOnPageChangeListener(placesPageListener);
            }
            // Selecting page n resets the search header to its hint, sends entry n of placesList
            // to the listener as places, then sends that page's title as a string, or null when
            // the adapter gives no title. The list used is the one captured by this call.
            placesPageListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
                @Override
                public void onPageSelected(int position) {
                    clearSearchHint();
                    NearbyResultsListener sheetListener = getSheetInteractionListener();
                    if (sheetListener != null) {
                        sheetListener.showPlaces(placesList.get(position).getPlaces());
                    }
                    NearbyResultsListener sheetListener2 = getSheetInteractionListener();
                    if (sheetListener2 != null) {
                        CharSequence pageTitle = pagerAdapter.getPageTitle(position);
                        sheetListener2.onTabSelected(pageTitle == null ? null
                                                     : pageTitle.toString());
                    }
                }
            };
            binding.viewPager.addOnPageChangeListener(placesPageListener);
        }
    }

    /**
     * Get current tab selection.
     */
    public final int getCurrentTabSelection() {
        NearbyTabsLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Zero-based index of the page shown in the view pager.
        return binding.viewPager.getCurrentItem();
    }

    public final NearbyResultsListener getSheetInteractionListener() {
        return sheetListener;
    }

    public final void setSheetBehaviour(
            CustomBottomSheetBehavior<View> customBehaviour) {
        this.sheetBehaviour = customBehaviour;
    }

    public final void setSheetInteractionListener(NearbyResultsListener sheetListener) {
        this.sheetListener = sheetListener;
    }

    /**
     * Bind data on bottom sheet.
     *
     * @param data the hotel data to show
     */
    public final void bindHotelData(NearbyPlacesData data) {
        NearbyTabsLayoutBinding binding = null;
        // Returns with nothing changed when either the data or its hotel data is null.
        if ((data == null ? null : data.getHotelData()) == null) {
            return;
        }
        NearbyTabsLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding2;
        }

        binding.titleText.setText(data.getHotelData().getTitle());
        binding.smartIcon.setIcon(data.getIconTo());
        // Also returns the header to its hint state with the new hint; a null or empty hint keeps
        // the last non-empty one.
        binding.nearbySearchPlaceView.setHintData(data.getHint());
    }

    /**
     * From nearby search place view.
     */
    @Override public void onBackClicked() {
        // The header is reset to its hint first, so the place details are already hidden when the
        // listener runs.
        clearSearchHint();
        NearbyResultsListener sheetListener = this.sheetListener;
        if (sheetListener != null) {
            sheetListener.onBackClicked();
        }
    }

    /**
     * From nearby search place view.
     */
    @Override public void onClearClicked() {
        NearbyResultsListener sheetListener = this.sheetListener;
        if (sheetListener != null) {
            sheetListener.onClearClicked();
        }
    }

    /**
     * Called through the pager adapter; the place is passed to the listener as is.
     */
    @Override public void onNearbyPlaceClicked(NearbyPlace place) {
        NearbyResultsListener sheetListener = this.sheetListener;
        if (sheetListener != null) {
            sheetListener.onNearbyPlaceClicked(place);
        }
    }
}
