/*
 * Shows a hotel on a Google map with a bottom sheet of nearby-place categories, markers for nearby
 * places, a route line to a chosen place and a search overlay for picking a place by text.
 * onCreate reads the Hotel from the intent, builds the views, creates a HotelMapPresenter and
 * subscribes to its streams, which drive the view methods. The map arrives asynchronously, so the
 * nearby places are cached and drawn by whichever of onMapReady or the map frame's first layout
 * comes last. Search text is debounced through handler and searchRunnable before the presenter
 * loads places.
 */
package com.lormevan.consumer.hotelmap.ui;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.core.ga.models.GaDimensionParcel;
import com.lormevan.consumer.hotelmap.HotelMapInteractor;
import com.lormevan.consumer.hotelmap.HotelMapPresenter;
import com.lormevan.consumer.lib.CustomBottomSheetBehavior;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DebugLogger2;
import unnamed.DrawableUtils;
import unnamed.GaEventTracker;
import com.lormevan.consumer.hotelmap.HotelMapView;
import unnamed.LabelDrawable;
import unnamed.ListingFooter;
import unnamed.ListingMeta;
import unnamed.Logger2;
import unnamed.MapAppLauncher;
import unnamed.MapUtils;
import unnamed.AbConfigManager;
import unnamed.DisposableObserver2;
import unnamed.LocationHelper;
import unnamed.PermissionUtils;
import unnamed.PlaceLocation;
import unnamed.PlacesPagerAdapter;
import unnamed.ResourceUtils;
import unnamed.SectionData;

public class HotelLocationActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, HotelMapView {
    public TabLayout placesTabs;
    public OyoTextView selectedPlaceNameView;
    public OyoFrameLayout selectedPlaceLayout;
    public LinearLayout emptySelectedPlaceLayout;
    public TableLayout filledSelectedPlaceLayout;
    public View clearButton;
    public View placesContainer;
    public View getDirectionButton;

    public ViewPager placesViewPager;

    public Handler handler;

    public PlacesPagerAdapter placesPagerAdapter;

    public GoogleMap googleMap;
    public List<Marker> markers = new ArrayList<>();
    public Marker hotelMarker;

    public Polyline routePolyline;
    public CustomBottomSheetBehavior bottomSheetBehavior;
    public Hotel hotel;
    public LatLng hotelLatLng;
    public GoogleApiClient googleApiClient;

    /**
     * Collapsed sheet height, 104dp from onCreate; also used as the map frame's bottom margin.
     */
    public int peekHeight;
    public int routeWidth;
    public int routeColor;

    /**
     * True while a route line is drawn; onBackPressed then clears the route instead of leaving.
     */
    public boolean routeShown;
    public boolean locationSelectorEnabled;
    /**
     * Set on the map frame's first layout after categories arrive; nearby markers are drawn only
     * once this and googleMap are both set.
     */
    public boolean layoutReady;
    /**
     * Set when categories first arrive; until then hideSearch leaves the sheet hidden.
     */
    public boolean placesLoaded;
    public HotelMapPresenter presenter;
    public SearchNearPlaceView searchNearPlaceView;
    public OyoTextView placeDistanceView;
    /**
     * Last list passed to showNearbyPlaces, kept even while the map is null so onMapReady and the
     * layout listener can draw it later.
     */
    public List<PlaceLocation> nearbyPlaces;
    public String selectedPlaceName;
    /**
     * Latest query of three or more characters; searchRunnable reads it when it fires, not when it
     * was posted.
     */
    public String searchQuery;
    public Runnable searchRunnable;

    public HotelMapPresenter getPresenter() {
        return presenter;
    }

    /**
     * Needs hotel, peekHeight and locationSelectorEnabled to be set first. presenter is still null
     * while this runs, so it is used only inside the listeners, which fire later.
     */
    public final void initViews() {
        placesContainer = findViewById(R.id.places_interest_container);
        getDirectionButton = findViewById(R.id.get_hotel_direction);
        getDirectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GaEventTracker.sendEvent("Hotel Details Page", "Get Directions Click");
                LatLng destPlaceLatLng = presenter.getSelectedLatLng();
                // With the flag on and a place selected, directions run from the hotel to that
                // place; otherwise navigation goes to the hotel itself.
                if (AbConfigManager.getInstance().isHotelDetailsMapUiImprovementsEnabled() && destPlaceLatLng != null) {
                    MapUtils.openDirections(HotelLocationActivity.this, hotel.latitude, hotel.longitude, destPlaceLatLng.latitude, destPlaceLatLng.longitude);
                } else
                    MapUtils.openNavigation(HotelLocationActivity.this,
                            hotel.latitude, hotel.longitude, hotel.name);
            }
        });

        OyoTextView hotelNameTv = findViewById(R.id.hotel_map_hotel_name_tv);
        hotelNameTv.setText(hotel.name);
        // onCreate sets locationSelectorEnabled to true before calling here, so from onCreate the
        // selector shows and the toolbar keeps its default title.
        findViewById(R.id.map_location_selector_layout).setVisibility(locationSelectorEnabled ? View.VISIBLE : View.GONE);

        if (!locationSelectorEnabled) {
            toolbar.setTitle(hotel.name);
        }

        loadMap();
        placesTabs = findViewById(R.id.places_of_interest_tabs);

        ViewGroup.LayoutParams placesLayoutParams = placesContainer.getLayoutParams();
        // Sheet height is the screen height minus 80dp. For example, a 1920px screen at 3x density
        // gives 1920 − 240 = 1680px.
        placesLayoutParams.height = AppUtils2.getScreenHeight(HotelLocationActivity.this) - AppUtils2.dpToPx(80);
        placesContainer.setLayoutParams(placesLayoutParams);

        // The cast needs the layout to give this container a CustomBottomSheetBehavior; any other
        // behaviour throws ClassCastException.
        bottomSheetBehavior = (CustomBottomSheetBehavior) BottomSheetBehavior.from(placesContainer);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing restores the default toolbar title. Expanding clears it and reports
                // the expansion to the presenter.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    toolbar.setTitle(getString(R.string.distance_and_commute));
                } else if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    toolbar.setTitle("");
                    presenter.trackTabExpanded();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        selectedPlaceLayout = findViewById(R.id.hotel_map_selected_place_layout);
        emptySelectedPlaceLayout = findViewById(R.id.selected_place_empty_layout);
        filledSelectedPlaceLayout = findViewById(R.id.selected_place_filled_layout);
        selectedPlaceNameView = selectedPlaceLayout.findViewById(R.id.hotel_map_place_name_tv);
        clearButton = selectedPlaceLayout.findViewById(R.id.icv_clear);
        clearButton.setOnClickListener(this);
        placeDistanceView = findViewById(R.id.place_distance_desc);
        selectedPlaceLayout.setOnClickListener(this);
        searchNearPlaceView = findViewById(R.id.search_near_place_view);
        searchNearPlaceView.setSearchNearPlaceViewListener(new SearchNearPlaceView.SearchNearPlaceListener() {
            @Override
            public void onCloseClicked() {
                hideSearch();
            }

            @Override
            public void onQueryChanged(String query) {
                onSearchTextChanged(query);
            }

            @Override
            public void onSuggestionPicked(INearbyPlaceSuggestion suggestion) {
                onSuggestionSelected(suggestion);
            }
        });
    }

    public void onSearchTextChanged(String query) {
        // Empty text or text shorter than three characters is ignored. Each accepted change
        // cancels the pending search and reschedules it 500ms later. So typing "abc" and then
        // "abcd" within 500ms gives a single load for "abcd".
        if (!TextUtils.isEmpty(query) && query.length() >= 3) {
            searchQuery = query;
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500L);
        }
    }

    public void onSuggestionSelected(INearbyPlaceSuggestion suggestion) {
        // The overlay is hidden before the presenter is told, so the sheet is visible again when
        // the route result comes back.
        hideSearch();
        presenter.onSuggestionSelected(suggestion);
    }

    public void hideSearch() {
        searchNearPlaceView.hide();
        if (placesLoaded) {
            placesContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives each category list from presenter.placeGroups. It builds a new pager adapter and
     * tabs, and sizes the map above the sheet.
     */
    public void showPlaceCategories(List<SectionData> places) {
        placesLoaded = true;

        // The sheet is shown only when the search overlay is closed. The collapse is posted so it
        // runs after the container is visible and laid out, and is skipped if the activity is
        // finishing by then.
        if (searchNearPlaceView.getVisibility() != View.VISIBLE) {
            placesContainer.setVisibility(View.VISIBLE);
            placesContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishingOrDestroyed()) {
                        setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });
        }

        final FrameLayout mapFrame = findViewById(R.id.location_map_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapFrame.getLayoutParams();
        // Keeps the bottom peekHeight of the map from sitting under the collapsed sheet.
        params.bottomMargin = peekHeight;
        mapFrame.setLayoutParams(params);
        mapFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutReady = true;
                // The listener removes itself, so only the first layout pass marks the frame ready
                // and replays the cached places.
                AppUtils2.removeLayoutListener(mapFrame, this);
                if (!AppUtils2.isNullOrEmptyCollection(nearbyPlaces)) {
                    showNearbyPlaces(nearbyPlaces);
                }
            }
        });

        placesViewPager = findViewById(R.id.places_interest_view_pager);
        placesPagerAdapter = new PlacesPagerAdapter(getSupportFragmentManager());
        placesPagerAdapter.setPlaces(places);
        placesViewPager.setAdapter(placesPagerAdapter);
        placesTabs.setupWithViewPager(placesViewPager);
        AppUtils.boldTabTitles(placesTabs);
        // The first tab is reported as selected with false; later page changes report with true.
        presenter.onTabSelected(0, false);
        placesViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(placesTabs) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                presenter.onTabSelected(position, true);
            }
        });

    }

    public void onSheetStateChanged(ListingMeta loadingState) {
        // bottomSheetBehavior exists only after initViews. An error state expands the sheet and
        // any other state collapses it; the loading dialog follows isLoading.
        if (bottomSheetBehavior != null) {
            setSheetState(loadingState.isError ? BottomSheetBehavior.STATE_EXPANDED
                    : BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (loadingState.isLoading) {
            showDefaultLoadingDialog();
        } else {
            dismissProgressDialog();
        }
    }

    public void loadMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Needs the layout to hold a SupportMapFragment with id map; the map arrives later through
        // onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The camera jumps to a fixed point at zoom 0, then animates to the hotel at zoom 15, so
        // the view zooms in from afar.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(21.0000, 78.0000), 0));
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(hotelLatLng, 15));
        hotelMarker = googleMap.addMarker(createHotelMarkerOptions(hotelLatLng));
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Places that arrived before the map are drawn now, but only once the frame layout has
        // happened; otherwise the layout listener draws them.
        if (layoutReady && !AppUtils2.isNullOrEmptyCollection(nearbyPlaces)) {
            showNearbyPlaces(nearbyPlaces);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 133 is handled here; the location layer is enabled only if every
            // requested permission was granted.
            case 133:
                if (PermissionUtils.isAllGranted(grantResults)) {
                    enableMyLocation();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressWarnings("ResourceType")
    public final void enableMyLocation() {
        // The my-location layer is turned on only when the map exists, the user is within 10km of
        // the hotel, and either fine or coarse location is granted.
        if (googleMap == null || !isHotelNearUser()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
            return;
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * Returns false when there is no last known location. Distance must be strictly under 10.0km,
     * so a user 12km away gets false.
     */
    public final boolean isHotelNearUser() {
        Location userLoc = LocationHelper.getLastKnownLocation();
        if (userLoc != null) {
            double distance = MapUtils
                    .distanceKm(userLoc.getLatitude(), userLoc.getLongitude(),
                            hotel.latitude, hotel.longitude);
            if (distance < 10.0) {
                return true;
            }
        }
        return false;
    }

    public void showRoute(ListingFooter route) {
        // A missing map, a null route or an empty point list clears the line, the selected place
        // and the distance text.
        if (googleMap == null || route == null || AppUtils2.isNullOrEmptyCollection(route.route)) {
            if (routePolyline != null) {
                routePolyline.remove();
            }
            updateSelectedPlace(null);
            placeDistanceView.setText(null);
            routeShown = false;
            return;
        }

        // The camera is fitted to the route points. If they are empty,
        // build() throws and the exception is swallowed, so the camera stays put.
        routeShown = true;
        // route.name fills the selected-place box and route.address fills the distance line.
        updateSelectedPlace(route.name);
        placeDistanceView.setText(route.address);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        PolylineOptions polylineOptions = new PolylineOptions();
        for (LatLng latLng : route.route) {
            builder.include(latLng);
        }
        polylineOptions.addAll(route.route);
        polylineOptions.width(routeWidth);
        polylineOptions.color(routeColor);
        polylineOptions.geodesic(true);
        // The previous polyline is removed before a new one is added here.
        if (routePolyline != null) {
            routePolyline.remove();
        }
        routePolyline = googleMap.addPolyline(polylineOptions);

        try {
            // Fits the camera to the route points with 55dp of padding.
            int padding = AppUtils2.dpToPx(55);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    builder.build(), padding);
            googleMap.animateCamera(cameraUpdate);
        } catch (Exception ignore) {
        }
    }

    /**
     * Failures from setState are logged, not thrown, so posted collapses and back presses can't
     * crash the activity.
     */
    public final void setSheetState(final int state) {
        try {
            bottomSheetBehavior.setState(state);
        } catch (Exception ignore) {
            Logger2.INSTANCE.logError(new Throwable("Error while updateBottomSheetState, " + ignore.getMessage()));
        }
    }

    /**
     * Called for each routeItems emission and when cached places are replayed. Each call replaces
     * all place markers.
     */
    public void showNearbyPlaces(List<PlaceLocation> places) {
        nearbyPlaces = places;
        // Without a map the list is only cached; onMapReady or the layout listener draws it later.
        if (googleMap == null) {
            return;
        }

        // Old markers are removed from the map and from the markers list.
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();

        if (AppUtils2.isNullOrEmptyCollection(places)) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        Marker marker;
        for (PlaceLocation place : places) {
            // Places without coordinates get no marker and don't affect the camera bounds.
            if (place.latLng == null) {
                continue;
            }

            marker = googleMap.addMarker(createPlaceMarkerOptions(place));
            // The click listener is set again for each marker. Only one listener exists per map,
            // and it sends any marker tap to onMarkerClicked.
            googleMap.setOnMarkerClickListener(marker1 -> onMarkerClicked(marker1));
            builder.include(place.latLng);
            markers.add(marker);
        }

        int padding = AppUtils2.dpToPx(45);
        // The hotel is always in the bounds. For example, two places and the hotel give a box
        // around three points with 45dp of padding.
        builder.include(hotelLatLng);
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
            googleMap.animateCamera(cameraUpdate);
        } catch (Exception ignore) {
        }
    }

    /**
     * The marker title is the place name set in createPlaceMarkerOptions. Returning true marks the
     * click as handled, so the map skips its default marker behaviour.
     */
    private boolean onMarkerClicked(Marker e) {
        presenter.showLocationRoute(e.getTitle(),
                ResourceUtils.getString(R.string.icon_location), e.getPosition().latitude,
                e.getPosition().longitude, false);
        return true;
    }

    public final void updateSelectedPlace(String placeName) {
        // An empty or null name shows the grey, flat, empty box without the clear button. A name
        // shows the white box raised by 2dp, with the clear button.
        if (TextUtils.isEmpty(placeName)) {
            emptySelectedPlaceLayout.setVisibility(View.VISIBLE);
            filledSelectedPlaceLayout.setVisibility(View.GONE);
            selectedPlaceLayout.getViewDecoration().setBackgroundColor(ContextCompat.getColor(HotelLocationActivity.this, R.color.pale_grey));
            AppUtils2.setElevation(selectedPlaceLayout, 0);
            clearButton.setVisibility(View.GONE);
        } else {
            emptySelectedPlaceLayout.setVisibility(View.GONE);
            filledSelectedPlaceLayout.setVisibility(View.VISIBLE);
            selectedPlaceLayout.getViewDecoration().setBackgroundColor(ContextCompat.getColor(HotelLocationActivity.this, R.color.white));
            AppUtils2.setElevation(selectedPlaceLayout, AppUtils2.dpToPx(2));
            clearButton.setVisibility(View.VISIBLE);
            selectedPlaceNameView.setText(placeName);
            // The layout is requested again so the box resizes to the new name.
            selectedPlaceNameView.requestLayout();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes search, then collapses an expanded sheet, then clears a shown route;
        // only after that does the activity close.
        if (searchNearPlaceView.getVisibility() == View.VISIBLE) {
            hideSearch();

        } else if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (routeShown) {
            presenter.refreshRouteItems();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_map_selected_place_layout:
                // Tapping the selected-place box hides the sheet and opens the search overlay. The
                // clear icon asks the presenter to refresh route items.
                placesContainer.setVisibility(View.GONE);
                searchNearPlaceView.show();
                presenter.trackSearchBoxEntered();
                break;
            case R.id.icv_clear:
                presenter.refreshRouteItems();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_location_layout);

        Intent intent = getIntent();
        // A missing intent or missing hotel extra closes the activity before anything else is
        // built.
        if (intent == null) {
            finish();
            return;
        }

        handler = new Handler();

        toolbar.setTitle(getString(R.string.distance_and_commute));

        hotel = intent.getParcelableExtra("hotel");
        if (hotel == null) {
            finish();
            return;
        }
        // With the external-map flag set, the hotel opens in an outside map app and this screen
        // closes at once.
        if(AppFlags.useExternalMap){
            MapAppLauncher.INSTANCE.openMapApp(HotelLocationActivity.this, hotel.latitude, hotel.longitude, hotel.name);
            finish();
            return;
        }
        GaDimensionMap gaDimensionMap = GaDimensionParcel.fromIntent(intent);

        hotelLatLng = new LatLng(hotel.latitude, hotel.longitude);
        // Pixel sizes and colours must be set before initViews, which uses peekHeight.
        peekHeight = AppUtils2.dpToPx(104);
        routeWidth = AppUtils2.dpToPx(3);
        routeColor = ContextCompat.getColor(HotelLocationActivity.this, R.color.colorPrimary);

        locationSelectorEnabled = true;
        initViews();
        // Nothing in onCreate assigns selectedPlaceName before this call, so it is null here and
        // the empty selected-place state shows.
        updateSelectedPlace(selectedPlaceName);

        // Auto-manage ties the client's connection to this activity's lifecycle; a failed
        // connection is only logged.
        googleApiClient = new GoogleApiClient.Builder(HotelLocationActivity.this)
                .enableAutoManage((FragmentActivity) HotelLocationActivity.this, 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult result) {
                        DebugLogger2.debugWithTag("Google Services", "Connection Failed");
                    }
                }).addApi(Places.GEO_DATA_API).build();

        HotelMapInteractor hotelMapInteractor = new HotelMapInteractor();

        presenter = new HotelMapPresenter(hotelMapInteractor, this);
        presenter.setHotelData(hotel, locationSelectorEnabled, gaDimensionMap);
        // All subscriptions are made before presenter.start(), so nothing the presenter emits
        // after starting is missed.
        addDisposable(presenter.placeGroups.subscribeWith(new DisposableObserver2<List<SectionData>>() {

            @Override
            public void onNext(List<SectionData> states) {
                showPlaceCategories(states);
            }
        }));

        addDisposable(presenter.selectedLocation.subscribeWith(new DisposableObserver2<ListingFooter>() {

            @Override
            public void onNext(ListingFooter path) {
                showRoute(path);
            }
        }));

        addDisposable(presenter.loadingState.subscribeWith(new DisposableObserver2<ListingMeta>() {

            @Override
            public void onNext(ListingMeta loading) {
                onSheetStateChanged(loading);
            }
        }));

        addDisposable(presenter.routeItems.subscribeWith(new DisposableObserver2<List<PlaceLocation>>() {

            @Override
            public void onNext(List<PlaceLocation> items) {
                showNearbyPlaces(items);
            }
        }));

        addDisposable(presenter.searchSuggestions.subscribeWith(new DisposableObserver2<List<INearbyPlaceSuggestion>>() {

            @Override
            public void onNext(List<INearbyPlaceSuggestion> suggestions) {
                searchNearPlaceView.setSuggestions(suggestions);
            }
        }));

        presenter.start();

        // Posted by onSearchTextChanged; when it runs, it loads places for the current
        // searchQuery.
        searchRunnable = () -> logFragmentOnTop();
    }


    private void logFragmentOnTop() {
        // A search still pending on handler after the activity closes does nothing here.
        if(isFinishingOrDestroyed()) return;
        presenter.loadNearbyPlaces(searchQuery);
    }



    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is stopped and the Places client disconnected before the base class
            // tears down.
            presenter.stop();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public String getSource() {
        return "Map";
    }

    /**
     * The hotel marker icon is a layered drawable built from a string resource and the white and
     * primary colours, turned into a bitmap.
     */
    public final MarkerOptions createHotelMarkerOptions(final LatLng location) {
        LayerDrawable markerDrawable = DrawableUtils.createIconDrawable(
                ResourceUtils.getString(R.string.icon_oyo_logo), AppUtils2.dpToPx(10), ContextCompat.getColor(HotelLocationActivity.this, R.color.white),
                AppUtils2.dpToPx(30), LabelDrawable.DrawMode.WRAP, 1, ContextCompat.getColor(HotelLocationActivity.this, R.color.colorPrimary),
                AppUtils2.dpToPx(2), ContextCompat.getColor(HotelLocationActivity.this, R.color.white));
        return new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(DrawableUtils.drawableToBitmap(markerDrawable)));
    }

    public final MarkerOptions createPlaceMarkerOptions(final PlaceLocation place) {
        // The icon text is place.address with colours swapped from the hotel marker. The title is
        // place.name, which onMarkerClicked reads back.
        LayerDrawable markerDrawable = DrawableUtils.createIconDrawable(place.address,
                AppUtils2.dpToPx(16), ContextCompat.getColor(HotelLocationActivity.this, R.color.colorPrimary),
                AppUtils2.dpToPx(30), LabelDrawable.DrawMode.WRAP, 1,
                ContextCompat.getColor(HotelLocationActivity.this, R.color.white), AppUtils2.dpToPx(1),
                ContextCompat.getColor(HotelLocationActivity.this, R.color.colorPrimary));

        return new MarkerOptions()
                .position(place.latLng).title(place.name)
                .icon(BitmapDescriptorFactory.fromBitmap(DrawableUtils.drawableToBitmap(markerDrawable)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Do not call
    }
}
