/*
 * Fragment that shows search results on a Google MapView, with hotel markers grouped by a cluster
 * manager and a paged hotel panel that slides up from the bottom of the map. The parent fragment
 * must supply both callback types in onAttach; onCreateView then builds the presenter and starts
 * loading the map, onViewCreated builds the pager, and onMapReady sets padding, creates the
 * cluster manager and applies the init config. The methods overriding the view interface are what
 * the presenter, which is built with this fragment, can call. The fields googleMap, panelVisible
 * and mapTopPadding are shared by the panel and camera methods. All camera moves go through
 * animateCameraSafely, which logs failures instead of throwing them.
 */
package unnamed;

import androidx.core.content.ContextCompat;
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
import com.google.android.gms.maps.model.Marker;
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
import com.lormevan.consumer.search.results.map.ResultsMapPresenter;
import com.lormevan.consumer.ui.view.MapHotelItemViewV1;
import com.lormevan.consumer.ui.view.OyoViewPager;

import java.util.List;

public class MapResultsFragment extends BaseFragment implements
		MapView2, OnMapReadyCallback{

	/**
	 * Pixel padding around bounds in camera updates, computed once from 32dp.
	 */
	public static final int BOUNDS_PADDING = AppUtils.dpToPx(32);

	/**
	 * if the panel is visible 
	 */
	public boolean panelVisible;

	/**
	 * top padding for the map
	 */
	public int mapTopPadding;

	public RoomsConfig roomsConfig;
	public double searchRadius;

	/**
	 * listener from the parent fragment for the header visibility
	 */
	public PaymentOptionCallback headerVisibilityListener;
	public MapView mapView;
	public ResultsMapPresenter presenter;
	public GoogleMap googleMap;
	public OyoViewPager viewPager;
	public DependencyProvider2 searchServiceProvider;

	public HotelClusterManager2 clusterManager;
	public MapHotelsPagerAdapter hotelAdapter;

	public ProgressDialog progressDialog;

	public Circle radiusCircle;

	private MapInitConfig initConfig;

	/**
	 * Acts only when the clicked cluster is the presenter's current filter: the filter is cleared
	 * and the panel is hidden. Clicks on any other cluster are ignored.
	 */
	public HotelClusterRenderer2.ClusterClickListener clusterClickListener = new HotelClusterRenderer2.ClusterClickListener() {

		@Override
		public void onClusterClick(HotelCluster cluster) {
			if (presenter.getFilter() == cluster) {
				presenter.showFilters(null);
				setMapInteractive(true);
			}
		}
	};


	private void onHotelAction(Hotel hotel, int actionId, int position){
		presenter.onHotelClicked(hotel, actionId, position);
	}

	private void collapseHotelPanel(){
		setMapInteractive(false);
	}

	/**
	 * A tap hides the panel, but only once the pager view exists.
	 */
	private void onMapTap(LatLng location){
		if (viewPager != null) {
			setMapInteractive(false);
		}
	}

	private void slidePanelIn(){
		presenter.setHotelSelected(viewPager.getHeight(), true);
	}

	private void slidePanelInForHotel() {
		presenter.setHotelSelected(viewPager.getHeight(), true);
	}

	/**
	 * Opens the panel at the marker's index, focuses its hotel, then jumps the pager to that index
	 * without animating.
	 */
	@Override
	public void showMarker(HotelMarker marker){
		showHotelPanel(marker.index);
		focusMarker(marker.getHotelId(), true);
		viewPager.setCurrentItem(marker.index, false);
	}


	/**
	 * Hides the panel. It clears panelVisible, slides the pager down by its own height, reports
	 * zero height with no selection to the presenter, and drops the bottom map padding so only the
	 * top padding is left. With notify false, focusMarker also moves the camera.
	 */
	@Override
	public void setMapInteractive(boolean notify) {
		panelVisible = false;
		focusMarker(0, notify);

		if(viewPager != null){
			animatePanelTranslation(viewPager.getHeight());
			presenter.setHotelSelected(0, false);
		}

		if(googleMap != null){
			googleMap.setPadding(0, mapTopPadding, 0, 0);
		}
	}

	@Override
	public void showPanel(HotelCluster cluster) {
		if(clusterManager == null)
			return;

		// The zoom threshold is set to zero before the selected cluster is rendered.
		clusterManager.setZoomThreshold(0);
		clusterManager.renderSelection(cluster);
	}


	@Override
	public void clearMap() {
		progressDialog.dismiss();
	}


	@Override
	public void moveToBounds(LatLngBounds bounds){
		animateCameraSafely(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING),500,null);
	}

	@Override
	public void showMarkers(List<HotelMarker> markers) {
		if(clusterManager == null)
			return;

		clusterManager.addItems(markers);
	}

	/**
	 * True only between onMapReady and onDestroyView, which clears googleMap.
	 */
	@Override
	public boolean isMapReady() {
		return googleMap != null;
	}

	@Override
	public void showHotels(List<Hotel> hotels){
		presenter.showHotels(hotels);
	}

	@Override
	public void showPopularLocations(List<PopularLocationRange> popularLocations) {
		if(clusterManager == null)
			return;

		clusterManager.setItems(popularLocations);
	}



	public final void bindPagerListeners(){
		// The listener's second and third values are passed on in that order as onHotelAction's
		// second and third arguments.
		hotelAdapter.setOnHotelClickListener((hotel, position, actionId) -> onHotelAction(hotel, position, actionId));

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffsetPixel, int positionOffsetPx) {}

			@Override
			public void onPageSelected(int position) {
				// Null entries in the hotel list are skipped. Any other page change focuses that
				// hotel with animate false, so the camera moves to it.
				Hotel hotel = getHotels().get(position);
				if (hotel == null)
					return;
				selectHotelAt(MapResultsFragment.this, hotel.id, false);
			}
		});

		viewPager.setSwipeListener(() -> collapseHotelPanel());
	}

	public static void selectHotelAt(MapResultsFragment mapResultsFragment, int id, boolean b) {
		mapResultsFragment.focusMarker(id, b);
	}

	@Override
	public void hideLoader(){

		if(clusterManager == null)
			return;

		clusterManager.requestRecluster();
		clusterManager.updateRoomsConfig(roomsConfig, (int)searchRadius);
		clusterManager.cluster();
		clusterManager.setZoomThreshold(googleMap.getCameraPosition().zoom);
	}

	/**
	 * Any exception from animateCamera, including the one raised while googleMap is null, is
	 * logged and swallowed.
	 */
	public final void animateCameraSafely(CameraUpdate cu,int duration,GoogleMap.CancelableCallback callback){
		try{
			googleMap.animateCamera(cu,duration,callback);
		}
		catch(Exception e){
			Logger2.Companion.logError(e);
		}
	}

	public final void animatePanelTranslation(int translationY) {
		if(viewPager != null){
			viewPager.animate()
			.translationY(translationY)
			.setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium));
		}
	}

	/**
	 * Keeps the current zoom when it is above 10, otherwise uses 12. For example, zoom 14 stays
	 * 14, while zoom 10 or 8 becomes 12.
	 */
	public final void moveCameraTo(LatLng latLng){
		animateCameraSafely(CameraUpdateFactory.newLatLngZoom(latLng, googleMap.getCameraPosition().zoom > 10?googleMap.getCameraPosition().zoom:12), 500, null);
	}

	public List<Hotel> getHotels() {
		return presenter.getHotels();
	}

	public final void setupPager(){
		// The adapter must exist before bindPagerListeners, which registers its click listener.
		hotelAdapter = new MapHotelsPagerAdapter(context);
		MapHotelItemViewV1.HotelItemFlags itemFlags = new MapHotelItemViewV1.HotelItemFlags(true, true, true, true, true, true, false);
		hotelAdapter.setItemListener(itemFlags);

		viewPager.setClipToPadding(false);
		viewPager.setPageMargin((int) ResourceUtils.getDimension(R.dimen.margin_dp_12));

		viewPager.setCurrentItem(0);
		// Saving is disabled, so the pager's state is not restored with the view; up to two pages
		// each side stay built.
		viewPager.setSaveEnabled(false);
		viewPager.setOffscreenPageLimit(2);
		viewPager.setHasSwipe(true);

		viewPager.setAdapter(hotelAdapter);
		bindPagerListeners();
	}

	public final void setupClusterManager(){
		// The cluster manager also becomes the map's camera-idle and marker-click listener, so
		// clustering reacts to camera and marker events.
		clusterManager = new HotelClusterManager2(context, googleMap);

		if(clusterManager.getRenderer() != null){
			clusterManager.getRenderer().setClusterClickListener(clusterClickListener);
		}

		if(googleMap != null){
			googleMap.setOnCameraIdleListener(clusterManager);
			googleMap.setOnMarkerClickListener(clusterManager);
		}
	}

	@Override
	public void showLoader() {
		if(googleMap != null){
			googleMap.clear();
			clusterManager.clearItems();
		}
	}

	/** Back to the map's first state: no markers, clusters or popular locations. */
	@Override
	public void resetMap() {
		showLoader();
	}

	/**
	 * Acts only when animate is false. It centres on the hotel's marker if one is found; otherwise
	 * it fits the camera to every marker in the collection, and does nothing when there are none.
	 */
	public final void focusMarker(int hotelId, boolean animate) {
		if(clusterManager == null)
			return;

		HotelMarker marker = clusterManager.getRenderer().findMarkerByHotelId(hotelId);


		if(!animate){
			if(marker != null){
				moveCameraTo(marker.getPosition());
			}
			else{
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				boolean dataPresent = false;
				for (Marker m2 : clusterManager.getMarkerCollection().getMarkers()) {
					builder.include(m2.getPosition());
					dataPresent = true;
				}

				if(dataPresent){
					moveToBounds(builder.build());
				}
			}
		}
	}

	/*
	 * shows the hotel panel and aligns the pager to the given hotel index
	 */
	public final void showHotelPanel(final int selectedHotelIndex) {

		// The pager is made visible even if the panel is already showing; the slide and padding
		// steps below run once per opening.
		viewPager.setVisibility(View.VISIBLE);

		if (panelVisible) {
			return;
		}
		panelVisible = true;

		if(googleMap != null){
			// The 64dp bottom padding keeps camera targets above the panel.
			googleMap.setPadding(0, mapTopPadding, 0, AppUtils.dpToPx(64));
		}

		// Starting one pager height below and animating to zero makes the panel slide up into
		// place.
		viewPager.setTranslationY(viewPager.getHeight());
		animatePanelTranslation(0);

		// Posted so the presenter gets the pager height on a later pass of the UI thread, not
		// during this call.
		viewPager.post(() -> slidePanelIn());


		// Out-of-range indexes, such as -1, leave the current page unchanged.
		if (selectedHotelIndex >= 0 && selectedHotelIndex < getHotels().size()) {
			//align the pager to the selected hotel if required
			viewPager.setCurrentItem(selectedHotelIndex, false);
		}
	}

	public final void drawSearchRadius(int radius,double latitude,double longitude) {

		if(googleMap == null)
			return;

		// An existing circle only has its radius changed and keeps its old centre; a new one is
		// created at the given point.
		if (radiusCircle != null) {
			radiusCircle.setRadius(radius);
		} else {
			radiusCircle = googleMap.addCircle(new CircleOptions()
			.center(new LatLng(latitude, longitude)).radius(radius)
			.strokeWidth(2)
			.strokeColor(ContextCompat.getColor(context, R.color.red))
			.fillColor(ContextCompat.getColor(context, R.color.map_circle_color)));
		}

		// Centro is the latlng object of the center of the circle 
		LatLng centro = new LatLng(latitude, longitude);
		LatLngBounds.Builder builder =  new LatLngBounds.Builder();

		// Points radius metres to the north, east, south and west bound the circle. For example, a
		// radius of 1000 frames a box about 2 km across.
		builder.include(SphericalUtil.computeOffset(centro, radius, 0));
		builder.include(SphericalUtil.computeOffset(centro, radius, 90));
		builder.include(SphericalUtil.computeOffset(centro, radius, 180));
		builder.include(SphericalUtil.computeOffset(centro, radius, 270));

		moveToBounds(builder.build());

	}
	@Override
	public void initMap(MapInitConfig config) {
		initConfig = config;
		// Kept for onMapReady, which falls back to it when the arguments carry no config.
		roomsConfig =  config.getSearchParams().getRoomsConfig().copy();
		// This same value also feeds the cluster radius in hideLoader and the adapter's max price
		// in onMapReady.
		searchRadius = config.getSlasherPercentage();
		presenter.initMap(config);
	}

	@Override
	public void setMapPadding(int bottom, int top) {
		presenter.setViewportPadding(bottom,top);
	}

	@Override
	public void moveCamera(LatLng location) {
		animateCameraSafely(CameraUpdateFactory.
				newLatLngZoom(location, 12), 500, null);
	}

	@Override
	public void showMessage(String message) {
		// The dialog is created once with the first message and cannot be cancelled; later calls
		// show it again with that first message.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	@Override
	public void animateToLocation(double latitude, double longitude,int radius) {

		googleMap.addMarker(new MarkerOptions().position(
				new LatLng(latitude, longitude)));

		// The old circle is removed so drawSearchRadius creates one at the new centre instead of
		// only resizing it.
		if (radiusCircle != null) {
			radiusCircle.remove();
			radiusCircle = null;
		}

		drawSearchRadius((radius), latitude, longitude);
	}

	@Override
	public void setZoom(int id) {

		// Same opening steps as showHotelPanel, but the page is chosen by hotel id. Each matching
		// hotel moves the pager, so the last match wins; with no match the current page stays.
		viewPager.setVisibility(View.VISIBLE);
		if (panelVisible) {
			return;
		}
		panelVisible = true;

		if(googleMap != null){
			googleMap.setPadding(0, mapTopPadding, 0, AppUtils.dpToPx(64));
		}

		viewPager.setTranslationY(viewPager.getHeight());
		animatePanelTranslation(0);
		viewPager.post(() -> slidePanelInForHotel());

		List<Hotel> hotels = getHotels();

		for(Hotel hotel:hotels){
			if(hotel.id == id){
				viewPager.setCurrentItem(hotels.indexOf(hotel), false);
			}
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A null parent fails both checks, so the fragment must be attached under a parent
		// implementing both types, or attaching throws.
		Fragment fragment = getParentFragment();
		if(!(fragment instanceof PaymentOptionCallback)){
			throw new RuntimeException("Parent must be of type HeaderVisibilityListener");
		}
		headerVisibilityListener = (PaymentOptionCallback)fragment;
		if(!(fragment instanceof DependencyProvider2)){
			throw new RuntimeException("Parent must be of type SearchServiceProvider");
		}
		searchServiceProvider = (DependencyProvider2)fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_results_map, parent, false);
		// Relies on searchServiceProvider having been set in onAttach.
		presenter = new ResultsMapPresenter(this, searchServiceProvider.getLocationProvider());
		presenter.start();

		mapView = view.findViewById(R.id.map);
		viewPager = view.findViewById(R.id.view_pager);

		// If restoring the map from saved state throws, creation is retried with no state.
		try{
			mapView.onCreate(savedInstanceState);
		}
		catch(Exception e){
			Logger2.Companion.logError(e);
			mapView.onCreate(null);
		}

		// onMapReady is called once the map is loaded.
		mapView.getMapAsync(this);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// If mapView.onDestroy throws, googleMap and mapView keep their values.
		try{
			mapView.onDestroy();
			googleMap = null;
			mapView = null;
		}
		catch(Exception e){
			Logger2.Companion.logError(e);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		try{
			mapView.onLowMemory();
		}
		catch(Exception e){
			Logger2.Companion.logError(e);
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		this.googleMap = googleMap;
		// The top padding is the parent's reported position plus 32dp, so the map's content starts
		// below that offset.
		mapTopPadding = headerVisibilityListener.getPosition() + AppUtils.dpToPx(32);
		this.googleMap.setPadding(0, mapTopPadding, 0, 0);
		this.googleMap.setOnMapClickListener(this::onMapTap);


		setupClusterManager();

		Bundle args = getArguments();
		if(args == null)
			return;

		MapInitConfig config = args.getParcelable("mapInitConfig");
		if(config == null)
			config = initConfig;
		if(config!=null){
			// Arguments are cleared and the config is kept so a map created for a recreated view
			// is set up from the same config.
			args.clear();
			initConfig = config;
			roomsConfig =  config.getSearchParams().getRoomsConfig().copy();
			searchRadius = config.getSlasherPercentage();
			// Depends on setupPager from onViewCreated having created hotelAdapter.
			hotelAdapter.setMaxPrice( searchRadius );
			presenter.setupMap(config);
			clusterManager.setOnClusterClickListener(presenter.getClusterClickListener());
			clusterManager.setOnClusterItemClickListener(presenter.getClusterItemClickListener());

			// Any value other than -1 is passed to setZoom, which matches it against hotel ids.
			if(config.getSelectedPosition() != -1){
				setZoom(config.getSelectedPosition());
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try{
			mapView.onPause();
		}
		catch(Exception e){
			Logger2.Companion.logError(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			mapView.onResume();
		}
		catch(IllegalStateException e){
			Logger2.Companion.logError(e);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupPager();
	}

	@Override
	public boolean requiresLogin() {
		return true;
	}

	@Override
	public String getScreenName() {
		return "Map View";
	}

	@Override
	public void showHotelsWithParams(List<Hotel> hotels, SearchParams searchParams) {
		hotelAdapter.setHotels(hotels, searchParams);
	}

	@Override
	public void showCluster(Cluster<HotelMarker> cluster){

		// The cast needs every cluster passed in to be a HotelCluster. One item or fewer zooms to
		// 15 on the bounds centre; more items fit the bounds. hideLoader runs whether the
		// animation finishes or is cancelled, or runs at once when there are no bounds.
		HotelCluster markerCluster = (HotelCluster)cluster;
		if(markerCluster.getBounds() != null){
			animateCameraSafely(markerCluster.getItems().size()<= 1?
					CameraUpdateFactory.newLatLngZoom(markerCluster.getBounds().getCenter(), 15):
						CameraUpdateFactory.newLatLngBounds(markerCluster.getBounds(),BOUNDS_PADDING)
					, 300, new GoogleMap.CancelableCallback() {

						@Override
						public void onFinish() {
							hideLoader();
						}

						@Override
						public void onCancel() {
							hideLoader();
						}
					});
		}
		else{
			hideLoader();
		}
	}

	@Override
	public void hideInfoWindow(){
	}


}
