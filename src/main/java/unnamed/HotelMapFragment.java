/*
 * Shows search-result hotels on a Google map as clustered markers, with a horizontal carousel of
 * hotel cards that slides up over the bottom of the map. Data comes in through LiveData on a view
 * model shared with the parent fragment. onMapReady sets padding, listeners and the cluster
 * manager, and only then starts observing, so marker lists are drawn only once a map exists.
 * Tapping a marker, snapping the carousel, or a hotel id from the arguments all lead to
 * selectHotel, which highlights the marker, shows the matching card and moves the camera. Posted
 * callbacks share the flags mapMoveBlocked and carouselVisible, which keep repeated events from
 * doing the same work twice.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsHotelView;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.Iterator;
import java.util.List;

public final class HotelMapFragment extends BaseFragment
        implements GoogleMap.OnCameraMoveStartedListener, OnMapReadyCallback {

    public static final Companion companion = new Companion();

    /**
     * Padding in pixels for camera updates that fit bounds: 32 dp, converted once when the class
     * loads.
     */
    public static final int CAMERA_BOUNDS_PADDING = AppUtils2.dpToPx(32.0f);

    /**
     * Assigned in the static block. It is the default progress-dialog message and the message
     * shown after a search-area tap.
     */
    public static final String FETCHING_MESSAGE;

    /**
     * Assigned in onCreateView. Every view access goes through it, so callers must run after the
     * view exists.
     */
    public HotelMapBinding binding;
    /**
     * Null until onMapReady and again after onDestroyView succeeds. Each camera method checks it
     * and does nothing while it is null.
     */
    public GoogleMap map;
    /**
     * The view model's top offset plus 32 dp. It is computed in onMapReady and reused when the
     * carousel appears, so the top padding survives when bottom padding is added.
     */
    public int mapTopPadding;
    /**
     * Created in setupClusterManager. Its renderer, click listeners and cluster callback are
     * attached in onMapReady only when the fragment has an arguments bundle.
     */
    public HotelMapClusterManager clusterManager;
    public ProgressDialog progressDialog;
    /**
     * True while the carousel is slid up. hideHotelCarousel and showHotelCarousel return early
     * based on it, so the slide animation and the offset report happen once per change.
     */
    public boolean carouselVisible;
    /**
     * Bounds built from the last non-empty marker list passed to zoomToMarkers.
     */
    public LatLngBounds cameraBounds;
    /**
     * True for 400 ms after suppressMapMoves. While it is set, clusterChangeObserver ignores
     * cluster changes.
     */
    public boolean mapMoveBlocked;
    /**
     * Camera target recorded when the marker-fitting animation finishes.
     * updateSearchAreaVisibility measures movement from this point.
     */
    public LatLng lastCenter;
    /**
     * Hotel to select after the next cluster change, or -1 for none. It is set from the "hotel_id"
     * argument and reset to -1 only once the carousel finds that hotel.
     */
    public int selectedHotelId = -1;

    // Shares the view model with the parent fragment when there is one.
    public final Lazy viewModelLazy = LazyKt.lazy(() -> {
        Fragment fragment = this;
        ViewModelCreator creator = ViewModelCreator.INSTANCE;
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            fragment = parentFragment;
        }
        SearchResultsViewModel viewModel;
        // ViewModelCreator.INSTANCE is assigned in its static initializer, so creator is non-null
        // and the factory branch runs. ViewModelProviders returns the same instance on later calls
        // for the same owner.
        if (creator == null) {
            viewModel = ViewModelProviders.of(fragment).get(SearchResultsViewModel.class);
        } else {
            viewModel = ViewModelProviders.of(fragment, new BaseViewModelFactory<>(creator))
                    .get(SearchResultsViewModel.class);
        }
        return viewModel;
    });
    /**
     * Built on the first getCarouselAdapter call and reused for every later list submission and
     * shortlist update.
     */
    public final Lazy carouselAdapterLazy = LazyKt.lazy(() -> {
        Context context = mContext;
        return new MapHotelListAdapter(context);
    });

    /**
     * Forwards a tapped card to the view model's action listener, with the map carousel as the
     * view source and the adapter position. Nothing happens when no listener is set.
     */
    public final MapHotelListAdapter.OnHotelCardClickListener carouselListener =
            new MapHotelListAdapter.OnHotelCardClickListener() {
                @Override
                public void onHotelCardClicked(SearchResultsHotelConfig hotelConfig, int index, int position) {
                    SearchResultsActionListener actionListener = getViewModel().getActionListener();
                    if (actionListener != null) {
                        actionListener.onAction(
                                3,
                                new HotelCardActionData(
                                        Integer.valueOf(SearchResultsHotelView.ViewSource.MAP_CAROUSEL.getValue()),
                                        hotelConfig,
                                        Integer.valueOf(position),
                                        null,
                                        null,
                                        24,
                                        null));
                    }
                }
            };

    /**
     * Runs as the cluster manager's cluster callback. Unless moves are blocked, it blocks them for
     * 400 ms, saves the visible marker ids at 200 ms, and selects selectedHotelId at 400 ms. The
     * block clears at about the same moment.
     */
    public final HotelMapClusterManager.ClusterCallback clusterChangeObserver =
            new HotelMapClusterManager.ClusterCallback() {
                @Override
                public void onClusterChanged() {
                    DebugLogger2.logWithTag(getScreenTitle(), "onClusterChange with hotel id " + selectedHotelId);
                    if (!mapMoveBlocked) {
                        suppressMapMoves();
                        View root = binding.getRoot();
                        root.postDelayed(() -> {
                            saveClusterLocation();
                            root.postDelayed(
                                    () -> selectHotelDefaults(
                                            HotelMapFragment.this, selectedHotelId, true, false, 4, null),
                                    200L);
                        }, 200L);
                    }
                }
            };

    /**
     * Passed to the cluster manager and called directly from onCameraMoveStarted. Idle publishes
     * (true, true) and may reveal the search-area button; a move start publishes (false, false)
     * and hides it.
     */
    public final MapStateListener mapStateListener = new MapStateListener() {
        @Override
        public void onCameraIdle() {
            getViewModel().setCameraIdleState(new Pair<>(Boolean.TRUE, Boolean.TRUE));
            updateSearchAreaVisibility(true);
        }

        @Override
        public void onCameraMoveStarted() {
            getViewModel().setCameraIdleState(new Pair<>(Boolean.FALSE, Boolean.FALSE));
            updateSearchAreaVisibility(false);
        }

        @Override
        public void onStateReset() {
        }
    };

    /**
     * Both click listeners delegate to static helpers and are attached in onMapReady, alongside
     * the renderer.
     */
    public final ClusterManager.OnClusterClickListener<HotelListingMarker> clusterClickListener =
            cluster -> onClusterClick(this, cluster);
    public final ClusterManager.OnClusterItemClickListener<HotelListingMarker> clusterItemClickListener =
            marker -> onClusterItemClick(this, marker);

    /**
     * Receives the request built when the search-area button is tapped. The instance comes from
     * the view model.
     */
    public interface MapRequestListener {
        void onCameraRequested(MapSearchEvent mapSearchEvent);
    }

    static {
        String message = ResourceUtils.getString(com.lormevan.consumer.R.string.fatching_properties);
        FETCHING_MESSAGE = message;
    }

    public final MapHotelListAdapter getCarouselAdapter() {
        return (MapHotelListAdapter) carouselAdapterLazy.getValue();
    }

    @Override
    public String getScreenTitle() {
        return "result_map_fragment_v2";
    }

    public final SearchResultsViewModel getViewModel() {
        return (SearchResultsViewModel) viewModelLazy.getValue();
    }

    // Applies the default argument selected by the mask.
    public static void showHotelCarouselByHotelIdDefaults(
            HotelMapFragment receiver, int hotelId, boolean smooth, int mask, Object defaultsMarker) {
        if ((mask & 2) != 0) {
            smooth = false;
        }
        receiver.showHotelCarouselByHotelId(hotelId, smooth);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    // Applies the default argument selected by the mask.
    public static void selectHotelDefaults(
            HotelMapFragment receiver,
            int hotelId,
            boolean skipCamera,
            boolean forceZoom,
            int mask,
            Object defaultsMarker) {
        if ((mask & 4) != 0) {
            forceZoom = false;
        }
        receiver.selectHotel(hotelId, skipCamera, forceZoom);
    }

    // Applies the default argument selected by the mask.
    public static void animateToLatLngDefaults(
            HotelMapFragment receiver,
            LatLng latLng,
            float zoom,
            GoogleMap.CancelableCallback cancelableCallback,
            int mask,
            Object defaultsMarker) {
        if ((mask & 4) != 0) {
            cancelableCallback = null;
        }
        receiver.animateToLatLng(latLng, zoom, cancelableCallback);
    }

    /**
     * Reports the back press to the view model with code 2 before the base class decides whether
     * to consume it.
     */
    @Override
    public boolean shouldHandleBack() {
        getViewModel().onBackPressed(2);
        return super.shouldHandleBack();
    }

    /**
     * Does nothing for positions the adapter rejects. Otherwise it scrolls with animation or, for
     * the other branch, calls recyclerView.n1.
     */
    public final void scrollCarouselTo(int position, boolean smooth) {
        RecyclerView recyclerView = binding.hotelsRecyclerView;
        if (getCarouselAdapter().isValidPosition(position)) {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.n1(position);
            }
        }
    }

    /**
     * Does nothing until the cluster manager exists. It highlights hotelId in the renderer and
     * shows its card. Unless skipCamera is set, it then animates to the hotel's coordinates at the
     * current zoom. The camera step also needs a hotel config from the view model and a readable
     * camera position; if either is missing, it returns quietly.
     */
    public final void selectHotel(int hotelId, boolean skipCamera, boolean forceZoom) {
        float zoom;
        if (clusterManager == null) {
            return;
        }
        HotelMarkerRenderer renderer = clusterManager.getRenderer();
        if (renderer != null) {
            renderer.setSelectedHotelId(hotelId);
        }
        // Mask 2 forces a non-smooth scroll, so the card jumps into place while the camera
        // animates.
        showHotelCarouselByHotelIdDefaults(this, hotelId, false, 2, null);
        if (skipCamera) {
            return;
        }
        SearchResultsHotelConfig hotelConfig = getViewModel().getHotelConfig(hotelId);
        if (hotelConfig == null) {
            return;
        }
        GoogleMap googleMap = map;
        CameraPosition cameraPosition;
        Float valueOf =
                (googleMap == null || (cameraPosition = googleMap.getCameraPosition()) == null)
                        ? null
                        : Float.valueOf(cameraPosition.zoom);
        if (valueOf == null) {
            return;
        }
        float floatValue = valueOf.floatValue();
        // forceZoom raises the zoom to at least 20 without lowering it. A zoom of 14 becomes 20;
        // 21.5 stays 21.5.
        if (forceZoom && !(floatValue > 20.0f)) {
            zoom = 20.0f;
        } else {
            zoom = floatValue;
        }
        animateToLatLngDefaults(
                this, new LatLng(hotelConfig.getLat(), hotelConfig.getLng()), zoom, null, 4, null);
    }

    /**
     * Each time the pager snap helper picks a target card, that card's hotel is selected, which
     * animates the camera to it. The snap position is returned unchanged, so paging behaves as
     * normal.
     */
    public final void attachCarouselSnapHelper(RecyclerView recyclerView) {
        new androidx.recyclerview.widget.PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                HotelMapFragment hotelMapFragment = HotelMapFragment.this;
                HotelMapFragment.selectHotelDefaults(
                        hotelMapFragment,
                        hotelMapFragment.getCarouselAdapter().getHotelIdAt(snapPosition),
                        false,
                        false,
                        4,
                        null);
                return snapPosition;
            }
        }.attachToRecyclerView(recyclerView);
    }

    /**
     * Runs 400 ms after suppressMapMoves. It does not check whether another suppress call happened
     * in between.
     */
    public static final void clearMapMoveBlock(HotelMapFragment hotelMapFragment) {
        hotelMapFragment.mapMoveBlocked = false;
    }

    /**
     * Marker taps call this before selecting, so a cluster change in the next 400 ms does not
     * start the delayed reselect in clusterChangeObserver.
     */
    public final void suppressMapMoves() {
        mapMoveBlocked = true;
        binding.getRoot().postDelayed(() -> clearMapMoveBlock(this), 400L);
    }

    /**
     * The button shows only when the camera is idle, a baseline center exists, and the new center
     * is at least 1000 from it, measured with MapUtils.distanceBetween. Any other case hides it,
     * including before the first marker fit finishes.
     */
    public final void updateSearchAreaVisibility(boolean cameraIdle) {
        LatLng latLng;
        CameraPosition cameraPosition;
        OyoLinearLayout oyoLinearLayout = binding.searchArea.container;
        GoogleMap googleMap = this.map;
        if (googleMap == null
                || (cameraPosition = googleMap.getCameraPosition()) == null) {
            latLng = null;
        } else {
            latLng = cameraPosition.target;
        }
        if (latLng == null) {
            ViewExtensionsKt.setVisible(oyoLinearLayout, false);
        } else if (cameraIdle) {
            LatLng latLng2 = this.lastCenter;
            if (latLng2 != null) {
                Number distance = MapUtils.distanceBetween(latLng2, latLng);
                if (distance.doubleValue() >= 1000.0d) {
                    // cameraIdle is true on this branch, so this shows the button.
                    ViewExtensionsKt.setVisible(oyoLinearLayout, cameraIdle);
                } else {
                    ViewExtensionsKt.setVisible(oyoLinearLayout, false);
                }
            } else {
                ViewExtensionsKt.setVisible(oyoLinearLayout, false);
            }
        } else {
            ViewExtensionsKt.setVisible(oyoLinearLayout, false);
        }
    }

    /**
     * Posted from showHotelCarousel 100 ms after the slide starts. It sends the offset together
     * with the current visibility flag.
     */
    public static final void notifyCarouselPadding(HotelMapFragment hotelMapFragment, int offset) {
        hotelMapFragment.getViewModel().updateCarouselOffset(
                new Pair<>(offset, Boolean.valueOf(hotelMapFragment.carouselVisible)));
    }

    public final void reclusterMarkers() {
        if (clusterManager != null) {
            clusterManager.cluster();
        }
    }

    /**
     * A cluster holding at most one item zooms to level 15 on its position. Larger clusters fit
     * the bounds of all their items. Whether the animation finishes or is cancelled, markers are
     * re-clustered. A null or empty cluster re-clusters at once. Without a map, animateCamera
     * returns early and neither callback runs.
     */
    public final void zoomToCluster(Cluster<HotelListingMarker> cluster) {
        if (cluster != null && cluster.getSize() > 0) {
            CameraUpdate newLatLngBounds;
            if (cluster.getItems().size() <= 1) {
                newLatLngBounds =
                        CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), 15.0f);
            } else {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (HotelListingMarker marker : cluster.getItems()) {
                    builder.include(marker.getPosition());
                }
                newLatLngBounds =
                        CameraUpdateFactory.newLatLngBounds(builder.build(), CAMERA_BOUNDS_PADDING);
            }
            GoogleMap.CancelableCallback cancelableCallback =
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                            HotelMapFragment.this.reclusterMarkers();
                        }

                        @Override
                        public void onFinish() {
                            HotelMapFragment.this.reclusterMarkers();
                        }
                    };
            animateCamera(newLatLngBounds, cancelableCallback);
            return;
        }
        reclusterMarkers();
    }

    /**
     * Hides the carousel before zooming so cards do not stay up for a group. Returning true marks
     * the click as handled for the cluster library.
     */
    public static final boolean onClusterClick(HotelMapFragment hotelMapFragment, Cluster cluster) {
        hotelMapFragment.hideHotelCarousel();
        hotelMapFragment.zoomToCluster(cluster);
        SearchResultsPresenter2 presenter = hotelMapFragment.getViewModel().getPresenter();
        if (presenter != null) {
            presenter.trackClusterClicked();
        }
        return true;
    }

    /**
     * A null marker returns false, leaving the click unhandled. Otherwise map moves are suppressed
     * first, then the hotel is selected and the tap is tracked.
     */
    public static final boolean onClusterItemClick(
            HotelMapFragment hotelMapFragment, HotelListingMarker hotelListingMarker) {
        boolean handled;
        if (hotelListingMarker == null) {
            handled = false;
        } else {
            hotelMapFragment.suppressMapMoves();
            selectHotelDefaults(
                    hotelMapFragment,
                    hotelListingMarker.getHotelId(),
                    false,
                    false,
                    4,
                    null);
            SearchResultsPresenter2 presenter = hotelMapFragment.getViewModel().getPresenter();
            if (presenter != null) {
                presenter.trackMapMarkerClicked();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Sends the ids of markers the cluster manager reports as visible, or null when no cluster
     * manager exists yet.
     */
    public final void saveClusterLocation() {
        SearchResultsViewModel viewModel = getViewModel();
        HotelMapClusterManager hotelMapClusterManager = clusterManager;
        viewModel.setVisibleHotelIds(
                hotelMapClusterManager == null ? null : hotelMapClusterManager.getVisibleMarkerIds());
    }

    /**
     * Observer for the view model's marker list. Every emission redraws all markers.
     */
    public static final void onHotelsChanged(HotelMapFragment hotelMapFragment, List list) {
        hotelMapFragment.showHotelMarkers(list);
    }

    /**
     * Feeds the carousel its card list. Positions used by the scroll and select methods come from
     * this list.
     */
    public static final void onMapHotelListChanged(HotelMapFragment hotelMapFragment, List list) {
        hotelMapFragment.getCarouselAdapter().submitHotelList(list);
    }

    /**
     * Null shortlist updates are skipped.
     */
    public static final void onSearchResultsChanged(HotelMapFragment hotelMapFragment, Pair pair) {
        if (pair != null) {
            hotelMapFragment.getCarouselAdapter().updateShortlistState(pair);
        }
    }

    /**
     * pair must be non-null. The Boolean from f() decides whether to show the dialog with g() as
     * its message or to dismiss it.
     */
    public static final void onLoadingChanged(HotelMapFragment hotelMapFragment, Pair pair) {
        if ((Boolean) pair.f()) {
            hotelMapFragment.showProgressDialog((String) pair.g());
        } else {
            hotelMapFragment.hideProgressDialog();
        }
    }

    /**
     * Hides the carousel and selects id -1, which clears the renderer's highlight. recyclerView is
     * fetched but not used.
     */
    public static final void onMapClick(HotelMapFragment hotelMapFragment, LatLng latLng) {
        RecyclerView recyclerView = hotelMapFragment.binding.hotelsRecyclerView;
        hotelMapFragment.hideHotelCarousel();
        selectHotelDefaults(hotelMapFragment, -1, false, false, 4, null);
    }

    /**
     * Does nothing when the carousel is already hidden. Otherwise it slides back to translation 0
     * and reports offset 0 as hidden.
     */
    public final void hideHotelCarousel() {
        DebugLogger2.logWithTag(getScreenTitle(), "hideShowHotel");
        if (!carouselVisible) {
            return;
        }
        carouselVisible = false;
        translateCarousel(0);
        getViewModel().updateCarouselOffset(new Pair<>(0, Boolean.valueOf(carouselVisible)));
    }

    /**
     * Position -1 hides instead. The offset is 12 dp plus the current view height: a 300 px tall
     * carousel at 2x density gives 324, so it slides to -324. If the carousel is already up, it
     * only makes the view visible and leaves scrolling to the caller.
     */
    public final void showHotelCarousel(int position) {
        if (position == -1) {
            hideHotelCarousel();
            return;
        }
        DebugLogger2.logWithTag(getScreenTitle(), "showHotelCarouselView");
        ViewGroup viewGroup = binding.hotelsRecyclerView;
        int offset = AppUtils2.dpToPx(12.0f) + viewGroup.getHeight();
        viewGroup.setVisibility(0);
        if (carouselVisible) {
            return;
        }
        carouselVisible = true;
        GoogleMap googleMap = map;
        if (googleMap != null) {
            // The bottom padding of 56 dp keeps map controls and the camera centre clear of the
            // raised cards, while the top padding is kept.
            googleMap.setPadding(0, mapTopPadding, 0, AppUtils2.dpToPx(56.0f));
        }
        translateCarousel(-offset);
        scrollCarouselTo(position, true);
        viewGroup.postDelayed(() -> notifyCarouselPadding(this, offset), 100L);
    }

    /**
     * If the hotel has a card, it is shown and scrolled to, and the pending selectedHotelId is
     * cleared. If not, the carousel hides and selectedHotelId keeps its value, so a later cluster
     * change can try again.
     */
    public final void showHotelCarouselByHotelId(int hotelId, boolean smooth) {
        DebugLogger2.logWithTag(
                getScreenTitle(), "showHotelCarouselViewByHotelId with hotel id " + hotelId);
        int findPositionByHotelId = getCarouselAdapter().findPositionByHotelId(hotelId);
        if (findPositionByHotelId != -1) {
            showHotelCarousel(findPositionByHotelId);
            scrollCarouselTo(findPositionByHotelId, smooth);
            selectedHotelId = -1;
            return;
        }
        hideHotelCarousel();
    }

    /**
     * Slide duration comes from the medium animation duration resource. Only translation changes;
     * visibility is left as it is.
     */
    public final void translateCarousel(int translationY) {
        binding.hotelsRecyclerView.animate().translationY((float) translationY)
                .setDuration(ResourceUtils.getInteger(com.lormevan.consumer.R.integer.anim_duration_medium));
    }

    /**
     * Wires the card click listener, sets a LinearLayoutManagerWrapper built with arguments 0 and
     * false, turns off item animations, and adds the snap behaviour that selects hotels.
     */
    public final void setupCarousel() {
        getCarouselAdapter().setHotelCardClickListener(carouselListener);
        RecyclerView recyclerView = binding.hotelsRecyclerView;
        recyclerView.setAdapter(getCarouselAdapter());
        recyclerView.setItemAnimator(null);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false));
        attachCarouselSnapHelper(recyclerView);
    }

    /**
     * Sends the current camera target, or null before the map is ready, with code 2 to the view
     * model's map request listener, then shows the blocking progress dialog. The listener is used
     * without a null check.
     */
    public static final void onSearchAreaClicked(HotelMapFragment hotelMapFragment, View view) {
        LatLng latLng;
        CameraPosition cameraPosition;
        MapRequestListener listener = hotelMapFragment.getViewModel().getMapRequestListener();
        GoogleMap googleMap = hotelMapFragment.map;
        if (googleMap == null || (cameraPosition = googleMap.getCameraPosition()) == null) {
            latLng = null;
        } else {
            latLng = cameraPosition.target;
        }
        listener.onCameraRequested(new MapSearchEvent(latLng, 2));
        hotelMapFragment.showProgressDialog(FETCHING_MESSAGE);
    }

    /**
     * Every camera move in this class passes through here with an 1100 ms animation. Without a map
     * it returns before the callback is registered. Exceptions from the map are logged rather than
     * thrown.
     */
    public final void animateCamera(CameraUpdate cameraUpdate, GoogleMap.CancelableCallback cancelableCallback) {
        try {
            GoogleMap googleMap = this.map;
            if (googleMap == null) {
                return;
            }
            googleMap.animateCamera(cameraUpdate, 1100, cancelableCallback);
        } catch (Throwable th) {
            Logger2.INSTANCE.logException(th);
        }
    }

    /**
     * Centres on latLng at the given zoom through animateCamera, so it shares the map check and
     * logging.
     */
    public final void animateToLatLng(LatLng latLng, float zoom, GoogleMap.CancelableCallback cancelableCallback) {
        CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        animateCamera(newLatLngZoom, cancelableCallback);
    }

    /**
     * Fits the bounds with CAMERA_BOUNDS_PADDING on every side.
     */
    public final void animateToBounds(LatLngBounds latLngBounds, GoogleMap.CancelableCallback cancelableCallback) {
        CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(latLngBounds, CAMERA_BOUNDS_PADDING);
        animateCamera(newLatLngBounds, cancelableCallback);
    }

    /**
     * Does nothing before the map exists. Otherwise it removes every drawn overlay and empties the
     * cluster manager's items, so the next add starts fresh.
     */
    public final void clearMapAndMarkers() {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            if (googleMap != null) {
                googleMap.clear();
            }
            HotelMapClusterManager hotelMapClusterManager = this.clusterManager;
            if (hotelMapClusterManager != null) {
                hotelMapClusterManager.clearItems();
            }
        }
    }

    /**
     * Runs in this order: clear old markers, dismiss the dialog, fit the camera, then add and
     * cluster. The camera is fitted only for a non-empty list, because an empty bounds builder
     * cannot build. Null and empty lists still clear the map and reach addItems.
     */
    public final void showHotelMarkers(List<HotelListingMarker> list) {
        clearMapAndMarkers();
        hideProgressDialog();
        boolean isEmpty = false;
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (!isEmpty) {
            zoomToMarkers(list);
        }
        HotelMapClusterManager hotelMapClusterManager = this.clusterManager;
        if (hotelMapClusterManager != null) {
            hotelMapClusterManager.addItems(list);
        }
        HotelMapClusterManager hotelMapClusterManager2 = this.clusterManager;
        if (hotelMapClusterManager2 != null) {
            hotelMapClusterManager2.cluster();
        }
    }

    /**
     * LatLngBounds.Builder.build throws when no point was included, so callers must pass at least
     * one marker. Only onFinish updates lastCenter; a cancelled fit leaves the previous baseline.
     */
    public final void zoomToMarkers(List<HotelListingMarker> list) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (list != null) {
            Iterator<HotelListingMarker> it = list.iterator();
            while (it.hasNext()) {
                builder.include(it.next().getPosition());
            }
        }
        cameraBounds = builder.build();
        final GoogleMap.CancelableCallback cancelableCallback = new GoogleMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                HotelMapFragment hotelMapFragment = HotelMapFragment.this;
                CameraPosition cameraPosition;
                GoogleMap googleMap = hotelMapFragment.map;
                hotelMapFragment.lastCenter =
                        (googleMap == null || (cameraPosition = googleMap.getCameraPosition()) == null)
                                ? null
                                : cameraPosition.target;
            }
        };
        animateToBounds(cameraBounds, cancelableCallback);
    }

    /**
     * The cluster manager becomes the map's camera-idle and marker-click listener. It receives
     * mapStateListener, which is how idle events reach updateSearchAreaVisibility.
     */
    public final void setupClusterManager() {
        HotelMapClusterManager hotelMapClusterManager =
                this.clusterManager = new HotelMapClusterManager(getContext(), this.map, this.mapStateListener);
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(hotelMapClusterManager);
            googleMap.setOnMarkerClickListener(this.clusterManager);
        }
    }

    /**
     * The reason is ignored. Programmatic animations hide the search-area button just as user
     * drags do.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        this.mapStateListener.onCameraMoveStarted();
    }

    /**
     * If restoring the MapView from the saved bundle throws, it is created again with no saved
     * state. getMapAsync later calls onMapReady on this fragment.
     */
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflated =
                DataBindingUtil.inflate(
                        layoutInflater, com.lormevan.consumer.R.layout.fragment_search_result_map_v2, viewGroup, false);
        this.binding = (HotelMapBinding) inflated;
        try {
            this.binding.mapView.onCreate(bundle);
        } catch (Throwable th) {
            Logger2.INSTANCE.logException(th);
            this.binding.mapView.onCreate(null);
        }
        this.binding.mapView.getMapAsync(this);
        return this.binding.getRoot();
    }

    /**
     * Dismisses and drops the dialog, so the next show builds a new one for the next activity. map
     * is nulled only if the MapView destroy succeeds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressDialog();
        this.progressDialog = null;
        try {
            this.binding.mapView.onDestroy();
            this.map = null;
        } catch (Throwable th) {
            Logger2.INSTANCE.logException(th);
        }
    }

    /**
     * Passes the low-memory signal to the MapView. Failures are logged so they do not propagate.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            this.binding.mapView.onLowMemory();
        } catch (Throwable th) {
            Logger2.INSTANCE.logException(th);
        }
    }

    /**
     * The order matters: padding and listeners come first, then the cluster manager, and only then
     * observeViewModel, so marker lists never arrive before the cluster manager exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.mapTopPadding = getViewModel().getMapTopOffset() + AppUtils2.dpToPx(32.0f);
        GoogleMap googleMap2 = this.map;
        if (googleMap2 != null) {
            googleMap2.setPadding(0, this.mapTopPadding, 0, 0);
        }
        GoogleMap googleMap3 = this.map;
        if (googleMap3 != null) {
            googleMap3.setOnCameraMoveStartedListener(this);
        }
        GoogleMap googleMap4 = this.map;
        if (googleMap4 != null) {
            googleMap4.setOnMapClickListener(latLng -> onMapClick(this, latLng));
        }
        setupClusterManager();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent. The bundle is then cleared but stays
            // non-null, so a later onMapReady reads 0 and still attaches the renderer and
            // listeners.
            int intValue = Integer.valueOf(arguments.getInt("hotel_id")).intValue();
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                arguments2.clear();
            }
            HotelMapClusterManager hotelMapClusterManager = this.clusterManager;
            if (hotelMapClusterManager != null) {
                hotelMapClusterManager.setRenderer(
                        new HotelClusterRenderer(getContext(), this.map, this.clusterManager));
                hotelMapClusterManager.setOnClusterClickListener(this.clusterClickListener);
                hotelMapClusterManager.setOnClusterItemClickListener(this.clusterItemClickListener);
                hotelMapClusterManager.setClusterCallback(this.clusterChangeObserver);
            }
            this.selectedHotelId = intValue;
        }
        observeViewModel();
    }

    /**
     * Forwards the pause to the MapView. Any Throwable is logged instead of rethrown.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            this.binding.mapView.onPause();
        } catch (Throwable th) {
            Logger2.INSTANCE.logException(th);
        }
    }

    /**
     * Forwards the resume to the MapView. Only IllegalStateException is caught here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            this.binding.mapView.onResume();
        } catch (IllegalStateException e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    /**
     * Carousel and search area are set up here, before the map is ready, because they depend only
     * on the binding.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupCarousel();
        setupSearchArea();
    }

    /**
     * The button starts visible and sits below the top offset. The first camera event then hides
     * or shows it through updateSearchAreaVisibility.
     */
    public final void setupSearchArea() {
        SimpleIconBinding simpleIconBinding = binding.searchArea;
        simpleIconBinding.label.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.search_this_area));
        ViewGroup container = simpleIconBinding.container;
        container.setVisibility(0);
        container.setOnClickListener(view -> onSearchAreaClicked(this, view));
        container.setTranslationY((float) getViewModel().getMapTopOffset());
    }

    /**
     * Each observer is tied to the view lifecycle, so it is removed when the view is destroyed. It
     * is registered once per onMapReady.
     */
    public final void observeViewModel() {
        SearchResultsViewModel viewModel = getViewModel();
        viewModel.getHotelMarkers().observe(getViewLifecycleOwner(), list -> onHotelsChanged(this, list));
        viewModel.getMapHotelList().observe(getViewLifecycleOwner(), list -> onMapHotelListChanged(this, list));
        viewModel.getShortlistUpdates().observe(getViewLifecycleOwner(), pair -> onSearchResultsChanged(this, pair));
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), pair -> onLoadingChanged(this, pair));
    }

    /**
     * Safe to call before any dialog exists. It dismisses without dropping the reference, so the
     * same dialog is reused.
     */
    public final void hideProgressDialog() {
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
    }

    /**
     * Creates a dialog the user cannot cancel on first use, falling back to FETCHING_MESSAGE for a
     * null message. The message is set only at creation, so a later call with different text still
     * shows the first message.
     */
    public final void showProgressDialog(String str) {
        if (this.progressDialog == null) {
            ProgressDialog progressDialog2 = new ProgressDialog(getActivity());
            this.progressDialog = progressDialog2;
            progressDialog2.setCancelable(false);
            ProgressDialog progressDialog3 = this.progressDialog;
            if (progressDialog3 != null) {
                if (str == null) {
                    str = FETCHING_MESSAGE;
                }
                progressDialog3.setMessage(str);
            }
        }
        ProgressDialog progressDialog4 = this.progressDialog;
        if (progressDialog4 != null) {
            progressDialog4.show();
        }
    }

    @Override
    public String getScreenName() {
        return "Map View";
    }

    /**
     * Holds no members; only the static companion field refers to it.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * The function object BaseViewModelFactory receives. Each invoke builds a new
     * SearchResultsViewModel with no arguments.
     */
    public static final class ViewModelCreator extends Lambda<SearchResultsViewModel> implements Function0<SearchResultsViewModel> {

        public static final ViewModelCreator INSTANCE = new ViewModelCreator();

        public ViewModelCreator() {
            super(0);
        }

        @Override
        public final SearchResultsViewModel invoke() {
            return new SearchResultsViewModel();
        }
    }
}
