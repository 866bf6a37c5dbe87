/*
 * Shows hotel search results on a Google map, grouped into clusters, with a swipeable hotel
 * carousel along the bottom of the screen. The parent fragment supplies the location provider, the
 * header offset and the map-move callbacks, and the presenter supplies the hotel list. Setup runs
 * in this order: onAttach checks the parent, onCreateView builds the presenter and asks for the
 * map, onViewCreated builds the carousel, and onMapReady wires up the cluster manager and reads
 * the saved MapInitConfig. After that, camera idle and move events decide when to recluster or
 * offer a new search. Carousel page changes, marker taps and map taps keep the highlighted marker,
 * the pager position and the map padding in step through highlightHotel and setMapInteractive.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelMarker;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.results.map.MapInitConfig;
import com.lormevan.consumer.search.results.map.NewResultsMapPresenter;
import com.lormevan.consumer.ui.view.MapHotelItemViewV3;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

public class NewResultsMapFragment extends BaseFragment implements GoogleMap.OnCameraMoveStartedListener,
        MapView2, OnMapReadyCallback {

    /**
     * Padding kept around every bounds-based camera move, so the markers on the edge of the bounds
     * stay inside the visible map.
     */
    public static final int mapPaddingPx = AppUtils2.dpToPx(32);

    /**
     * Created in onMapReady, so methods that run before the map exists must check it for null.
     */
    public HotelClusterManager2 clusterManager;

    public GoogleMap googleMap;

    public MapView mapView;

    public HotelCarouselAdapter2 hotelPagerAdapter;

    public DependencyProvider2 searchServiceProvider;

    public PaymentOptionCallback headerVisibilityListener;

    public View searchButtonContainer;

    public OyoTextView searchButtonText;

    public SimpleIconView searchButtonIcon;

    // Set after the map is initialised from the arguments, so the next camera idle clusters instead of showing the search button
    public boolean hasInitializedRenderer = false;

    /**
     * Told onRetry when a camera move starts and onCancel when the camera goes idle.
     */
    public RetryCallback mapMoveListener;

    /**
     * The one search-radius circle on the map; drawRadiusCircle reuses it and animateToLocation
     * removes it.
     */
    public Circle radiusCircle;

    public OyoViewPager viewPager;

    /**
     * Top map padding: the header position plus 32 dp, computed in onMapReady and restored each
     * time the carousel hides.
     */
    public int mapTopPadding;

    /**
     * Created on the first showMessage call and reused after that.
     */
    public ProgressDialog progressDialog;

    /**
     * True while the carousel is slid into view; highlightHotel does nothing while it is false.
     */
    public boolean isHotelItemViewVisible;

    public RoomsConfig roomsConfig;

    /**
     * Holds the config's getSlasherPercentage value; hideLoader passes it to the cluster manager
     * truncated to an int.
     */
    public double searchRadius;

    /**
     * Kept so that onMapReady can still initialise the map after the arguments bundle has been
     * cleared.
     */
    private MapInitConfig initConfig;

    public NewResultsMapPresenter presenter;

    public View.OnClickListener searchButtonClickListener = this::onSearchButtonClick;

    /**
     * Receives cluster and camera events from the cluster manager and uses them to drive the
     * search button, the pager fade and the parent's move callbacks.
     */
    public MapStateListener cameraListener = new MapStateListener() {

        @Override
        public void onClustersUpdated() {
            // Waits one second after the clusters update, then re-highlights the hotels that are
            // visible, if the map still exists and the fragment is active.
            BackgroundExecutor.getInstance().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInfoWindowIfNotSearching();
                }
            }, 1000L);
        }

        @Override
        public void onCameraIdle() {
            if (googleMap == null || isNotActive()) {
                return;

            }

            // Only a camera target that the presenter accepts as within bounds leads to
            // reclustering or to the search button.
            if (presenter.isWithinBounds(googleMap.getCameraPosition().target)) {

                // The first idle after onMapReady clusters the initial results and clears the
                // flag; every later idle offers the search button instead.
                if (!hasInitializedRenderer) {
                    showSearchButton();
                } else {
                    hasInitializedRenderer = false;
                    clusterManager.onCameraIdle();
                }
            }
            // Runs for every idle, even outside bounds, so the parent's move state and the pager
            // fade are always reset.
            mapMoveListener.onCancel();
            setSearchButtonDimmed(false);
        }

        @Override
        public void onCameraMoveStarted() {
            // Hides the search button, tells the parent a move began and fades the carousel to 0.3
            // alpha while the camera moves.
            hideSearchButton();
            mapMoveListener.onRetry();
            setSearchButtonDimmed(true);
        }

        private void hideInfoWindowIfNotSearching() {
            if (googleMap != null && !isNotActive()) {
                hideInfoWindow();
            }
        }
    };

    /**
     * A click on the cluster that is the presenter's current filter clears that filter and hides
     * the carousel.
     */
    public HotelClusterRenderer2.ClusterClickListener hotelRemovedListener = new HotelClusterRenderer2.ClusterClickListener() {
        @Override
        public void onClusterClick(HotelCluster filter) {
            if (presenter.getFilter() == filter) {
                presenter.showFilters(null);
                setMapInteractive(true);
            }
        }
    };

    private void onHotelSelectedFromCluster(final Hotel hotel, int hotelPosition, int totalCount) {
        presenter.onHotelClicked(hotel, hotelPosition, totalCount);
    }

    /**
     * Swiping the carousel away hides it and clears the highlight without moving the camera.
     */
    private void onSwipeHideHotel() {
        setMapInteractive(false);
    }

    /**
     * Clears the map and the cluster items, then has the presenter drop its markers before a new
     * search.
     */
    private void onSearchButtonClick(View view) {
        showLoader();
        presenter.clearMarkers();
    }

    /**
     * A tap on the map hides the carousel, unless the pager has not been created yet.
     */
    private void onMapClickHideHotel(LatLng latLng) {
        if (viewPager == null) {
            return;
        }

        setMapInteractive(false);
    }

    /**
     * Needs hotelPagerAdapter and viewPager to exist already, which is why setupViewPager calls it
     * last.
     */
    public final void setupListeners() {
        hotelPagerAdapter.setOnHotelClickListener(this::onHotelSelectedFromCluster);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int state) {
                Hotel selectedHotel;

                List<Hotel> hotels = getHotels();

                // Out-of-range page indices are ignored, so a page change while the hotel list is
                // changing cannot throw.
                if (AppUtils2.isValidIndex(hotels, state)) {
                    selectedHotel = hotels.get(state);
                } else {
                    selectedHotel = null;
                }

                if (selectedHotel != null) {
                    highlightHotel(selectedHotel.id, false);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

            }

        });

        viewPager.setSwipeListener(this::onSwipeHideHotel);
    }

    /**
     * Keeps the given zoom and moves over the same 1100 ms as the other camera animations.
     */
    public final void animateToLatLngZoom(LatLng latLng, float zoom, GoogleMap.CancelableCallback callback) {
        animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 1100, callback);
    }

    /**
     * Sends camera idle and marker clicks to the cluster manager, which in turn reports back
     * through cameraListener.
     */
    public final void setupClusterManager() {
        clusterManager = new HotelClusterManager2(context, googleMap, cameraListener);

        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(clusterManager);
            googleMap.setOnMarkerClickListener(clusterManager);
        }
    }

    /**
     * Draws or resizes the search-radius circle and fits the camera around it; nothing happens
     * before the map is ready.
     */
    public final void drawRadiusCircle(final int radius, final double lat, final double lng) {
        if (googleMap == null) {
            return;
        }

        // An existing circle only gets its radius changed and keeps its old center, which is why
        // animateToLocation removes it first when the location moves.
        if (radiusCircle != null) {
            radiusCircle.setRadius(radius);
        } else {
            radiusCircle = googleMap.addCircle(new CircleOptions()
                    .center(new LatLng(lat, lng))
                    .radius(radius)
                    .strokeWidth(2.0f)
                    .strokeColor(ColorUtils.getColor(context, R.color.red))
                    .fillColor(ColorUtils.getColor(context, R.color.map_circle_color)));
        }

        LatLng center = new LatLng(lat, lng);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        double distance = radius;
        // Offsets of the radius in metres to the north, east, south and west give a box around the
        // circle; for a radius of 1000 the box is about 2 km on each side.
        LatLngBounds bounds = builder.include(SphericalUtil.computeOffset(center, distance, 0))
                .include(SphericalUtil.computeOffset(center, distance, 90))
                    .include(SphericalUtil.computeOffset(center,distance,180))
                    .include(SphericalUtil.computeOffset(center,distance,270))
                    .build();

        moveToBounds(bounds);
    }

    /**
     * Any exception from the camera call is logged rather than thrown, for example when googleMap
     * is already null.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        try {
            googleMap.animateCamera(update, durationMs, callback);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Animates only the vertical offset: 0 shows the pager, and its own height pushes it off the
     * bottom.
     */
    public final void translatePager(int y) {
        if (viewPager == null) {
            return;
        }

        viewPager.animate()
                .translationY(y)
                .setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium));
    }

    /**
     * Highlights a hotel's marker and, unless reset is true, centres the camera on that hotel
     * while keeping the current zoom.
     */
    public final void highlightHotel(final int hotelId, boolean reset) {
        if (clusterManager == null || !isHotelItemViewVisible) {
            return;
        }

        if (clusterManager.getRenderer() == null) {
            // The calling thread's stack trace is captured here, and it is reported later on the
            // executor.
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    reportHighlightWithoutRenderer(stackTrace, hotelId);
                }
            });
            return;
        }

        // With reset true, only the marker highlight changes and the camera stays where it is.
        clusterManager.getRenderer().highlightHotel(hotelId);

        if (reset) {
            return;
        }

        // Only the first hotel whose id matches moves the camera; an id that matches no hotel
        // leaves the camera where it is.
        for (Hotel hotel : getHotels()) {
            if (hotel.id != hotelId) {
                continue;
            }

            // Clustering can redraw markers while the camera moves, so 100 ms after the move ends
            // the highlight is set again if it was lost and the carousel is still showing.
            GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    BackgroundExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            highlightIfChanged(hotelId);
                        }

                    }, 100L);
                }
                private void highlightIfChanged(int finalHotelId) {
                    if (clusterManager.getRenderer().getHighlightedHotelId() != finalHotelId && isHotelItemViewVisible) {
                        clusterManager.getRenderer().highlightHotel(finalHotelId);
                    }
                }
                @Override
                public void onCancel() {
                }
            };
            animateToLatLngZoom(new LatLng(hotel.latitude,hotel.longitude),googleMap.getCameraPosition().zoom,callback);

            // Sets symmetric padding of half the width and half the height; for a 1080 by 1920
            // view, (int)(1920 * 1.5) / 3 gives 960, with 540 on each side.
            googleMap.setPadding(mapView.getWidth() / 2, (int) (mapView.getHeight() * 1.5) / 3,
                    mapView.getWidth() / 2, (int) (mapView.getHeight() * 1.5) / 3);

            return;
        }
    }

    /**
     * Shows the carousel at a list position; -1 is what indexOfHotel returns when the hotel is not
     * found.
     */
    public final void showHotelAt(int hotelPosition) {
        if (hotelPosition == -1) {
            return;
        }

        viewPager.setVisibility(View.VISIBLE);

        // If the carousel is already showing, it is only made visible again and not re-animated,
        // and the page is left as it is.
        if (isHotelItemViewVisible) {
            return;
        }

        isHotelItemViewVisible = true;

        if (googleMap != null) {
            googleMap.setPadding(0, mapTopPadding, 0, AppUtils2.dpToPx(56));
        }

        // Starts the pager a full height below its place so that translatePager(0) slides it up
        // into view.
        viewPager.setTranslationY(viewPager.getHeight());
        translatePager(0);

        // Posted so that the pager and root view have settled their positions before their offset
        // is measured.
        viewPager.post(this::scrollPagerIntoView);

        // Positions that are out of range leave the current page as it is.
        if (hotelPosition >= 0 && hotelPosition < getHotels().size()) {
            viewPager.setCurrentItem(hotelPosition, false);
        }
    }

    public final void setSearchButtonVisible(boolean visible) {
        searchButtonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the carousel adapter and pager; the map needs this done first, because onMapReady
     * calls hotelPagerAdapter.setDistance.
     */
    public final void setupViewPager() {
        hotelPagerAdapter = new HotelCarouselAdapter2(context);

        MapHotelItemViewV3.ViewFlags viewFlags = new MapHotelItemViewV3.ViewFlags(true, true, true, true, true, true, false);
        hotelPagerAdapter.setItemListener(viewFlags);

        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_12));
        viewPager.setCurrentItem(0);
        // The view system does not save the pager's state; the selected page comes from the
        // presenter's hotel list instead.
        viewPager.setSaveEnabled(false);
        // Keeps two pages on each side of the current page loaded, so short swipes do not rebuild
        // the hotel views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setHasSwipe(true);
        viewPager.setAdapter(hotelPagerAdapter);

        setupListeners();
    }

    /**
     * Records where a highlight was asked for before any renderer existed, sent as one analytics
     * event together with the hotel id and visibility flag.
     */
    private void reportHighlightWithoutRenderer(StackTraceElement[] stackTrace, int hotelId) {
        MetricMap map = new MetricMap();
        map.put("stacktrace", ConfigCopier.stackTraceToString(stackTrace));
        map.put("isHotelItemViewVisible", isHotelItemViewVisible);
        map.put("hotelId", hotelId);

        Analytics analytics = Analytics.getInstance();
        analytics.logEvent("new_results_map_highlight_without_renderer_init", map);
    }

    /**
     * Same measure as scrollPagerIntoView, but it reads getView() without a null check, so it is
     * only posted from setZoom while the view exists.
     */
    private void scrollPagerIntoViewAfterShow() {
        int height = getView().getBottom() - viewPager.getTop();
        presenter.setHotelSelected(height - AppUtils2.dpToPx(56), true);
    }

    /**
     * Fades the carousel pager to 0.3 alpha, or back to full alpha, and does not touch the search
     * button itself.
     */
    public final void setSearchButtonDimmed(boolean dimmed) {
        if (dimmed) {
            viewPager.animate().alpha(0.3f).start();
        } else {
            viewPager.animate().alpha(1).start();
        }
    }

    /**
     * Tells the presenter how much of the screen the carousel covers: the root view's bottom minus
     * the pager's top, less dpToPx(56), or 0 minus that when there is no view.
     */
    private void scrollPagerIntoView() {
        int top = 0;
        if (getView() != null) {
            top = getView().getBottom() - viewPager.getTop();
        }

        presenter.setHotelSelected(top - AppUtils2.dpToPx(56),true);
    }

    public final void hideSearchButton() {
        setSearchButtonVisible(false);
    }

    public final void showSearchButton() {
        setSearchButtonVisible(true);
    }

    public List<Hotel> getHotels() {
        return presenter.getHotels();
    }

    /**
     * Finds the marker's hotel by id in the presenter's list and returns the first match, or -1 if
     * there is none.
     */
    public final int indexOfHotel(HotelMarker hotelMarker) {
        int pos = 0;
        for (Hotel hotel : getHotels()) {
            if (hotelMarker.getHotelId() == hotel.id) {
                return pos;
            }

            pos++;
        }

        return -1;
    }

    @Override
    public String getScreenName() {
        return "Map View";
    }

    /**
     * Drops a marker at the new location and replaces the radius circle so it is centred there.
     */
    @Override
    public void animateToLocation(double latitude, double longitude, int searchRadius) {
        googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));

        if (radiusCircle != null) {
            radiusCircle.remove();
            radiusCircle = null;
        }

        drawRadiusCircle(searchRadius, latitude, longitude);
    }

    /**
     * Only dismisses the progress dialog; markers and clusters stay on the map.
     */
    @Override
    public void clearMap() {
        if (progressDialog == null) {
            return;
        }

        progressDialog.dismiss();
    }

    /**
     * Hands the cluster manager's visible items to the presenter to highlight.
     */
    @Override
    public void hideInfoWindow() {
        presenter.highlightHotels(clusterManager.getVisibleItems());
    }

    /**
     * Re-clusters the current items with the latest rooms config and radius; does nothing before
     * the map is ready.
     */
    @Override
    public void hideLoader() {
        if (clusterManager == null) {
            return;
        }
        // The cast drops the fraction of the radius, so 2.7 becomes 2.
        clusterManager.updateRoomsConfig(roomsConfig, (int) searchRadius);
        clusterManager.cluster();
    }

    /**
     * Stores the config for onMapReady and copies the rooms config, so later changes to the search
     * params do not reach the map.
     */
    @Override
    public void initMap(MapInitConfig mapInitConfig) {
        initConfig = mapInitConfig;
        roomsConfig = mapInitConfig.getSearchParams().getRoomsConfig().copy();
        searchRadius = mapInitConfig.getSlasherPercentage();
        presenter.setupMap(mapInitConfig);
    }

    @Override
    public void moveCamera(LatLng position) {
        animateCamera(CameraUpdateFactory.newLatLng(position), 1100, null);
    }

    @Override
    public void moveToBounds(LatLngBounds bounds) {
        animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingPx), 1100, null);
    }

    @Override
    public boolean isMapReady() {
        return googleMap != null;
    }

    /**
     * A zoom threshold of 0 lets the chosen cluster render at any zoom level.
     */
    @Override
    public void showPanel(HotelCluster filter) {
        if (clusterManager == null) {
            return;
        }
        clusterManager.setZoomThreshold(0.0f);
        clusterManager.renderSelection(filter);
    }

    /**
     * Like showHotelAt, but it selects the page by hotel id; an id of zero or less falls back to
     * the renderer's selected hotel.
     */
    @Override
    public void setZoom(int hotelId) {
        viewPager.setVisibility(View.VISIBLE);

        if (isHotelItemViewVisible) {
            return;
        }

        isHotelItemViewVisible = true;

        if (hotelId <= 0 && clusterManager.getRenderer() != null) {
            hotelId = clusterManager.getRenderer().getSelectedHotelId();
        }

        if (googleMap != null) {
            googleMap.setPadding(0, mapTopPadding, 0, AppUtils2.dpToPx(56));
        }

        viewPager.setTranslationY(viewPager.getHeight());
        translatePager(0);

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                scrollPagerIntoViewAfterShow();
            }
        });

        List<Hotel> currentHotels = getHotels();

        // Every hotel with a matching id is selected and highlighted in turn, so with duplicate
        // ids the last match is the one left showing.
        for (Hotel hotel : currentHotels) {
            if (hotel.id == hotelId) {
                viewPager.setCurrentItem(currentHotels.indexOf(hotel), false);
                if (clusterManager.getRenderer() != null) {
                    clusterManager.getRenderer().highlightHotel(hotelId);
                }
            }
        }
    }

    /**
     * Hides the carousel and resets the bottom map padding to 0.
     */
    @Override
    public void setMapInteractive(boolean necessity) {
        // Runs before the flag is cleared, because highlightHotel does nothing while the carousel
        // is hidden; necessity true skips the camera move.
        highlightHotel(0, necessity);
        isHotelItemViewVisible = false;
        if (viewPager != null) {
            translatePager(viewPager.getHeight());
            presenter.setHotelSelected(0, false);
        }

        if (googleMap != null) {
            googleMap.setPadding(0, mapTopPadding, 0, 0);
        }
    }

    @Override
    public void setMapPadding(int left, int top) {
        presenter.setViewportPadding(left, top);
    }

    @Override
    public void showHotels(List<Hotel> hotels) {
        presenter.showHotels(hotels);
    }

    /**
     * Loading a new set of hotels into the carousel also hides it until a hotel is chosen.
     */
    @Override
    public void showHotelsWithParams(List<Hotel> hotels, SearchParams searchParams) {
        hotelPagerAdapter.setHotels(hotels, searchParams);
        setMapInteractive(false);
    }

    @Override
    public void showPopularLocations(List<PopularLocationRange> ranges) {

    }

    /**
     * Shows the carousel at the marker's hotel, highlights it without moving the camera, then
     * smooth-scrolls the pager to that page.
     */
    @Override
    public void showMarker(HotelMarker hotelMarker) {
        int position = indexOfHotel(hotelMarker);
        showHotelAt(position);
        highlightHotel(hotelMarker.getHotelId(), true);
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void showMarkers(List<HotelMarker> markers) {
        if (clusterManager == null) {
            return;
        }

        clusterManager.addItems(markers);
    }

    /**
     * The message is set only when the dialog is first created; later calls show the same dialog
     * with its first message.
     */
    @Override
    public void showMessage(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);

        }

        progressDialog.show();
    }

    /**
     * Clears every marker and circle from the map and the cluster manager's items; does nothing
     * before the map is ready.
     */
    @Override
    public void showLoader() {
        if (googleMap != null) {
            googleMap.clear();
            clusterManager.clearItems();
        }
    }

    /** Back to the map's first state: no markers or clusters. */
    @Override
    public void resetMap() {
        showLoader();
    }

    /**
     * A null or empty cluster just re-clusters; otherwise the camera fits the cluster, and
     * re-clustering waits until the animation finishes or is cancelled.
     */
    @Override
    public void showCluster(Cluster<HotelMarker> cluster) {
        if (cluster == null || cluster.getSize() <= 0) {
            hideLoader();
        } else {
            CameraUpdate cameraUpdate;

            // A single hotel has no area to fit, so it zooms to level 15 on the cluster's position
            // instead.
            if (cluster.getItems().size() <= 1) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 15.0f);
            } else {
                LatLngBounds bounds;
                LatLngBounds.Builder builder = LatLngBounds.builder();

                for (HotelMarker marker : cluster.getItems()) {
                    builder.include(marker.getPosition());
                }

                bounds = builder.build();
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingPx);
            }

            animateCamera(cameraUpdate, 1100, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    hideLoader();
                }

                @Override
                public void onFinish() {
                    hideLoader();
                }
            });
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * The parent fragment must provide all three callbacks, or attaching fails with a
     * RuntimeException; onCreateView and onMapReady use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();

        if (!(parentFragment instanceof PaymentOptionCallback)) {
            throw new RuntimeException("Parent must be of type HeaderVisibilityListener");
        }

        headerVisibilityListener = (PaymentOptionCallback) parentFragment;

        boolean isSearchServiceProvider = parentFragment instanceof DependencyProvider2;

        if (!isSearchServiceProvider) {
            throw new RuntimeException("Parent must be of type SearchServiceProvider");
        }

        searchServiceProvider = (DependencyProvider2) parentFragment;

        if (!(parentFragment instanceof RetryCallback)) {
            throw new RuntimeException("Parent must be of type MapMoveListener");
        }

        mapMoveListener = (RetryCallback) parentFragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        cameraListener.onCameraMoveStarted();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        View view = layoutInflater.inflate(R.layout.fragment_result_map_new,viewGroup,false);

        // The presenter needs the parent's location provider, so it can only be created after
        // onAttach.
        presenter = new NewResultsMapPresenter(this, searchServiceProvider.getLocationProvider());
        presenter.start();

        mapView = (MapView) view.findViewById(R.id.map);
        viewPager = (OyoViewPager) view.findViewById(R.id.view_pager);

        searchButtonContainer = view.findViewById(R.id.search_button_map);
        searchButtonText = (OyoTextView) view.findViewById(R.id.search_button_text);
        searchButtonIcon = (SimpleIconView) view.findViewById(R.id.search_button_icon);
        searchButtonText.setText(R.string.search_this_area);
        // Places the search button below the header, using the same header position that later
        // sets the map's top padding.
        searchButtonContainer.setTranslationY(headerVisibilityListener.getPosition());

        // If the saved state cannot be restored, the map is created again from empty state instead
        // of crashing.
        try {
            mapView.onCreate(savedState);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            mapView.onCreate(null);
        }

        // onMapReady is called later, after the map is loaded, so googleMap stays null until then.
        mapView.getMapAsync(this);

        return view;
    }

    /**
     * Dropping the map and view references makes the googleMap null checks elsewhere skip work
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            mapView.onDestroy();
            googleMap = null;
            mapView = null;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            mapView.onLowMemory();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Wires the map, then initialises it from the arguments' MapInitConfig, or from the one stored
     * by initMap if the arguments have none.
     */
    @Override
    public void onMapReady(GoogleMap mapReady) {
        this.googleMap = mapReady;
        // 32 dp below the header keeps the map's controls and camera clear of it.
        mapTopPadding = headerVisibilityListener.getPosition() + AppUtils2.dpToPx(32);

        googleMap.setPadding(0, mapTopPadding, 0, 0);
        googleMap.setOnMapClickListener(this::onMapClickHideHotel);
        googleMap.setOnCameraMoveStartedListener(this);

        // Must run before the renderer is set below, because it creates the cluster manager.
        setupClusterManager();

        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        MapInitConfig mapInitConfig = bundle.getParcelable("mapInitConfig");

        if (mapInitConfig == null) {
            mapInitConfig = initConfig;
        }

        if (mapInitConfig == null) {
            return;
        }

        // The arguments are cleared once read; the config is kept, so a map created for a
        // recreated view is initialised from it.
        bundle.clear();
        initConfig = mapInitConfig;

        // The renderer and its cluster-click listener are set only when there is a config, so
        // highlightHotel reports instead of highlighting if none was found.
        clusterManager.setRenderer(new HotelClusterRenderer2(getContext(), googleMap, clusterManager));
        clusterManager.getRenderer().setClusterClickListener(hotelRemovedListener);
        roomsConfig = mapInitConfig.getSearchParams().getRoomsConfig().copy();
        searchRadius = mapInitConfig.getSlasherPercentage();
        hotelPagerAdapter.setDistance(searchRadius);
        presenter.initMap(mapInitConfig);
        clusterManager.setOnClusterClickListener(presenter.getClusterClickListener());
        clusterManager.setOnClusterItemClickListener(presenter.getClusterItemClickListener());
        searchButtonContainer.setOnClickListener(searchButtonClickListener);

        // Makes the next in-bounds camera idle cluster the results instead of showing the search
        // button.
        hasInitializedRenderer = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            mapView.onPause();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Unlike the other lifecycle forwards, only an IllegalStateException from the map is caught
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            mapView.onResume();
        } catch (IllegalStateException e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Builds the carousel after the view exists and before the map is ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
    }

}
