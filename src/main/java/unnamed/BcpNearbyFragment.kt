/*
 * Runs the nearby-places screen in a fixed order: once the view exists it observes the view model
 * and passes it the arguments, and only a true visibility result builds the sheet, map and search
 * box and requests the initial data. Nearby data sets hotelLatLng, sizes the sheet and draws the
 * hotel plus the first tab's places; route and place-list results are observed only after the map
 * is ready. Each redraw clears the map, re-adds the hotel marker and fits the camera. Search text
 * is debounced before suggestions are fetched, and a picked suggestion or tab place fetches a
 * route from the hotel.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.NearbyBottomSheetView
import com.lormevan.consumer.bookingconfirmation.model.api.BcpNearbyData
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaceRouteData
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaces
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion
import com.lormevan.consumer.hotelmap.model.RouteDataEntity
import com.lormevan.consumer.hotelmap.ui.SearchNearPlaceView
import com.lormevan.consumer.lib.CustomBottomSheetBehavior

/**
 * Map screen for places near the booked hotel: a bottom sheet of place tabs, a search box for
 * suggestions, and routes drawn from the hotel to a chosen place. The attaching context must
 * implement BcpFragmentInteractionListener.
 */
class BcpNearbyFragment : BaseFragment(), FragmentHeaderListener, NearbyResultsListener {

    private val viewModel: NearbyPlacesViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { NearbyViewModelFactory.invoke() })
            .get(NearbyPlacesViewModel::class.java)
    }

    /**
     * Created on first use, which is in searchNearPlaces on the main thread, so the debounced
     * search runs there.
     */
    private val handler: Handler by lazy(MainHandlerProvider)
    /**
     * Set in onViewCreated; until then searchNearPlaces posts nothing.
     */
    private var searchRunnable: Runnable? = null

    /**
     * Set in onAttach and cleared in onDetach, so back requests that arrive after detach do
     * nothing.
     */
    private var listener: BcpFragmentInteractionListener? = null
    /**
     * Stays null until getMapAsync delivers the map, and is never set when AppFlags.IS_CHINA is
     * true; every drawing method returns early while it is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Read when the debounced runnable fires, not when it is posted, so only the latest query is
     * searched.
     */
    private var searchQuery: String? = null

    /**
     * Assigned in onCreateView; anything touching it must run after that.
     */
    private lateinit var binding: FragmentBcpNearbyBinding

    /**
     * Kept as a field, so the same view can outlive a view recreation; setupBottomSheet detaches
     * it from any old parent before adding it again.
     */
    private val sheetView: NearbyBottomSheetView by lazy {
        NearbyBottomSheetView(baseActivity, null, 0)
    }

    /**
     * Used for suggestion searches and route requests until bindNearbyData replaces it with the
     * hotel's coordinates, missing parts becoming 0.
     */
    private var hotelLatLng: LatLng = LatLng(21.00, 78.00)
    private val markerDrawable: LayerDrawable by lazy {
        DrawableUtils.createIconDrawable(
            ResourceUtils.getString(R.string.icon_oyo_logo),
            AppUtils2.dpToPx(10f), ContextCompat.getColor(
                context, R.color.white
            ), AppUtils2.dpToPx(30f), LabelDrawable.DrawMode.WRAP, 1,
            ContextCompat.getColor(context, R.color.colorPrimary), AppUtils2.dpToPx(2f),
            ContextCompat.getColor(context, R.color.white)
        )
    }
    private val pathWidth: Int = AppUtils2.dpToPx(3f)
    private val pathColor: Int by lazy {
        ContextCompat.getColor(context, R.color.colorPrimary)
    }
    /**
     * The place whose route is being fetched; handleRouteResult fills in its coordinates and
     * showRouteInfo titles the sheet with it.
     */
    private var selectedPlace: NearbyPlace? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bcp_nearby, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BcpFragmentInteractionListener) {
            listener = context
        } else {
            // Failing at attach makes a host without the listener crash at once instead of
            // silently ignoring back requests.
            throw IllegalArgumentException("$context must implement BcpFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getScreenName(): String {
        return "Bcp Nearby Fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics listener is set before observing and before handing over arguments, so
        // events caused by handleInvoiceBundle can already be reported.
        viewModel.listener = NearbyAnalytics(viewModel.resolveGaCategory(arguments))
        observeViewModel()
        viewModel.handleInvoiceBundle(arguments)
        searchRunnable = Runnable { fetchNearbyPlaces() }
    }

    /**
     * Runs only after the view model reports a true visibility result; on false the screen is left
     * through the listener instead.
     */
    private fun initializeScreen() {
        setupBottomSheet()
        binding.headerBcpNearbyView.setListener(this)
        // With the flag set no map is requested, so googleMap stays null and all marker, route and
        // camera work is skipped.
        if (!AppFlags.IS_CHINA) {
            initMap()
        }
        observeNearbyData()
        setupSearchView()
        viewModel.fetchInitData()
    }

    private fun setupSearchView() {
        binding.searchNearPlaceView.setSearchNearPlaceViewListener(object :
            SearchNearPlaceView.SearchNearPlaceListener {
            override fun onCloseClicked() {
                binding.searchNearPlaceView.hide()
            }

            override fun onQueryChanged(query: String?) {
                searchNearPlaces(query)
            }

            override fun onSuggestionPicked(nearbyPlaceSuggestion: INearbyPlaceSuggestion) {
                // A suggestion carries no coordinates, so the place starts without them and
                // handleRouteResult copies them from the route response.
                selectedPlace = NearbyPlace(null, nearbyPlaceSuggestion.displayName)
                // Suggestions are routed by place id with no destination, while tab places in
                // onPlaceSelected pass a destination and a null id.
                viewModel.fetchRouteData(
                    hotelLatLng,
                    nearbyPlaceSuggestion.placeId,
                    destination = null,
                    searchType = "Search",
                    avenue = nearbyPlaceSuggestion.displayName
                )
            }

        })
    }

    /**
     * Debounces typing: queries under three characters are dropped, so "ca" is ignored and "caf"
     * is stored. Each accepted change cancels the pending runnable and reposts it for 200 ms, so
     * typing "cafe" quickly fetches once, for "cafe".
     */
    private fun searchNearPlaces(query: String?) {
        if (query == null || query.length < 3) return
        searchQuery = query
        searchRunnable?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, 200)
        }
    }

    /*
     * RUNS 200 MS AFTER THE LAST QUERY CHANGE AND FETCHES SUGGESTIONS FOR THE CURRENT QUERY.
     */
    private fun fetchNearbyPlaces() {
        viewModel.fetchSearchSuggestions(
            searchQuery, hotelLatLng.latitude,
            hotelLatLng.longitude, 50000L
        )
    }

    override fun requiresLogin() = true

    /**
     * Redraws the hotel marker and the given places, replacing whatever the map showed.
     */
    override fun onPlacesReceived(places: List<NearbyPlace>?) {
        drawMarkers(hotelLatLng, places)
    }

    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.mapview_bcp_nearby) as SupportMapFragment?)?.getMapAsync {
            onMapReady(it)
        }
    }

    private fun onMapReady(map: GoogleMap?) {
        // The camera starts on the same coordinates as the initial hotelLatLng at zoom 0, before
        // real data moves it.
        googleMap = map?.apply {
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(21.00, 78.00), 0f))
            mapType = GoogleMap.MAP_TYPE_NORMAL
            uiSettings.isMapToolbarEnabled = false
        }
        // Route and place-list observers are attached only here, so route results are not handled
        // before the map exists; LiveData hands each new observer its latest value, so results
        // that arrived earlier are still drawn.
        observeRouteAndPlaces()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // re-added with a new view.
        viewModel.getVisible().observe(viewLifecycleOwner, Observer {
            onPermissionResult(it)
        })
        viewModel.getSuggestions().observe(viewLifecycleOwner, Observer {
            onPlacesUpdated(it)
        })
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            onLoadingStateChanged(it)
        })
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted)
            initializeScreen()
        else
            listener?.onBackClick()
    }

    private fun onPlacesUpdated(places: List<INearbyPlaceSuggestion>?) {
        binding.searchNearPlaceView.setSuggestions(places)
    }

    private fun onLoadingStateChanged(isVisible: Boolean) {
        if (isVisible)
            binding.loadingView.show()
        else
            binding.loadingView.hide()
    }

    private fun observeRouteAndPlaces() {
        viewModel.getRouteData().observe(viewLifecycleOwner, Observer {
            handleRouteResult(it)
        })
        viewModel.getNearbyPlaces().observe(viewLifecycleOwner, Observer {
            handleNearbyListChanged(it)
        })
    }

    /**
     * Only SUCCESS is acted on; loading and error statuses leave the map and search box as they
     * are.
     */
    private fun handleRouteResult(resource: Resource2<*>) {
        if (resource.status == Resource2.Status2.SUCCESS) {
            binding.searchNearPlaceView.hide()
            // A successful result without route data leaves the search box hidden but draws
            // nothing.
            val routeData = resource.data as NearbyPlaceRouteData? ?: return
            selectedPlace?.apply {
                latitude = routeData.latitude
                longitude = routeData.longitude
            }
            showRouteInfo(hotelLatLng, selectedPlace, resource.data as NearbyPlaceRouteData?)
        }
    }

    /**
     * Null and non-null lists both reach drawMarkers, so the map is redrawn to just the hotel
     * marker when the list is null.
     */
    private fun handleNearbyListChanged(it: List<NearbyPlace>?) {
        it?.let {
            drawMarkers(hotelLatLng, it)
        }
        if (it == null)
            drawMarkers(hotelLatLng, null)
    }

    private fun handleNearbyPlacesResponse(resource: Resource2<*>) {
        when (resource.status) {
            Resource2.Status2.SUCCESS -> {
                // With the flag set and hotel coordinates present, the hotel is opened in an
                // external map app and the screen closes; without hotel data the normal path below
                // still runs.
                if (AppFlags.IS_CHINA) {
                    val nearBy = resource.data as BcpNearbyData?
                    val hotelData = nearBy?.nearbyPlacesData?.hotelData
                    if (hotelData != null) {
                        MapAppLauncher.INSTANCE.openMapApp(baseActivity, hotelData.latitude, hotelData.longitude, null)
                        onDismissRequested()
                        return
                    }
                }
                val nearBy = resource.data as BcpNearbyData?
                updateSheetPeek(nearBy?.nearbyPlacesData?.places)
                // Posting defers binding and marker drawing until after this callback, once the
                // layout change just requested has been queued.
                binding.contentContainer.post {
                    onNearbyDataPosted(resource)
                }
            }
            else -> {
                // Any non-success status closes the screen, with a toast only when the error has a
                // message.
                resource.error?.message?.let {
                    ToastHelper(baseActivity).showToast(it)
                }
                listener?.onBackClick()
            }
        }
    }

    private fun onNearbyDataPosted(resource: Resource2<*>) {
        bindNearbyData(resource.data as BcpNearbyData?)
    }

    private fun observeNearbyData() {
        viewModel.getNearbyData().observe(viewLifecycleOwner, Observer {
            handleNearbyPlacesResponse(it)
        })
    }

    override fun onPlaceSelected(place: NearbyPlace?) {
        place ?: return
        selectedPlace = place
        viewModel.fetchRouteData(
            hotelLatLng, null, destination = place.latLng, searchType = "Tab",
            avenue = place.title
        )
    }

    override fun onTabChanged() {
        viewModel.updateCurrentTabSelection(sheetView.getCurrentTabSelection())
    }

    /**
     * Belongs to NearbyResultsListener, separate from the search box's onQueryChanged in
     * setupSearchView; this one is passed to the view model as a page selection.
     */
    override fun onQueryChanged(query: String?) {
        viewModel.onPageSelection(query)
    }

    private fun addCenterMarker(hotelLaLn: LatLng) {
        val finalMap = googleMap ?: return
        finalMap.addMarker(
            MarkerOptions()
                .position(hotelLaLn)
                .icon(BitmapDescriptorFactory.fromBitmap(DrawableUtils.drawableToBitmap(markerDrawable)))
        )
        finalMap.animateCamera(CameraUpdateFactory.newLatLngZoom(hotelLaLn, 15f))
    }

    /**
     * The bounds camera update needs the map view larger than the padding on each side: if
     * dpToPx(40f) gives 100 px, both height and width must exceed 200 px. A missing map fragment
     * or view counts as 0 and returns false.
     */
    private fun isMapSizeSufficient(padding: Int): Boolean {
        val fragment =
            childFragmentManager.findFragmentById(R.id.mapview_bcp_nearby) as SupportMapFragment? ?: return false
        val height = fragment.view?.height.orZero()
        val width = fragment.view?.width.orZero()
        val minSpace = padding * 2
        return height > minSpace && width > minSpace
    }

    private fun drawMarkers(hotelLatLng: LatLng, places: List<NearbyPlace?>?) {
        val finalMap = googleMap ?: return
        // Clearing removes earlier markers and polylines, so every call leaves exactly the hotel
        // and the given places.
        finalMap.clear()
        addCenterMarker(hotelLatLng)
        val boundBuilder = LatLngBounds.Builder()
        if (places != null) {
            for (place in places) {
                // Null entries are skipped, which lets drawRoute pass a list holding a null place.
                place ?: continue
                finalMap.addMarker(createPlaceMarker(place))
                boundBuilder.include(place.latLng)
            }
        }
        val padding = AppUtils2.dpToPx(40f)
        // The hotel is always included, so build() always has at least one point.
        boundBuilder.include(hotelLatLng)
        val cu = CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), padding)
        if (isMapSizeSufficient(padding))
            finalMap.animateCamera(cu)
    }

    private fun createPlaceMarker(place: NearbyPlace): MarkerOptions {
        val icon = IconUtils.getIcon(place.iconCode.orZero())
        // An icon id of 0 means the code has no mapping, and IconUtils's entry for 1102 is used
        // instead.
        val placeIcon = getString(if (icon.iconId == 0) IconUtils.getIcon(1102).iconId else icon.iconId)
        val bitmapDrawable = DrawableUtils.createIconDrawable(
            placeIcon,
            AppUtils2.dpToPx(16f), ContextCompat.getColor(
                context, R.color.colorPrimary
            ), AppUtils2.dpToPx(30f), LabelDrawable.DrawMode.WRAP, 1,
            ContextCompat.getColor(context, R.color.white), AppUtils2.dpToPx(1f),
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        return MarkerOptions().position(place.latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(DrawableUtils.drawableToBitmap(bitmapDrawable)))
    }

    private fun drawRoute(hotelLatLng: LatLng, place: NearbyPlace?, mapEntity: RouteDataEntity?) {
        val finalMap = googleMap ?: return
        mapEntity ?: return
        // drawMarkers clears again and fits the camera to the hotel and place; the route's bounds
        // then replace that fit.
        finalMap.clear()
        drawMarkers(hotelLatLng, listOf(place))
        val boundBuilder = LatLngBounds.Builder()
        val polylineOptions = PolylineOptions()
        // toRouteEntity always adds two corners, northeast then southwest, so the bounds are never
        // empty.
        for (pathBound in mapEntity.mPathBounds) boundBuilder.include(pathBound)
        polylineOptions.addAll(mapEntity.mPathLocations)
        polylineOptions.width(pathWidth.toFloat())
        polylineOptions.color(pathColor)
        polylineOptions.geodesic(true)
        finalMap.addPolyline(polylineOptions)
        val padding = AppUtils2.dpToPx(40f)
        val cu = CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), padding)
        if (isMapSizeSufficient(padding))
            finalMap.animateCamera(cu)
    }

    private fun showRouteInfo(
        hotelLatLna: LatLng, place: NearbyPlace?,
        routeData: NearbyPlaceRouteData?
    ) {
        sheetView.showPlaceText(place?.title, routeData?.metaText)
        sheetView.collapseSheet()
        // Sheet text is shown even when toRouteEntity returns null, in which case drawRoute leaves
        // the map unchanged.
        drawRoute(hotelLatLna, place, routeData.toRouteEntity())
    }

    /**
     * @receiver This receiver is [NearbyPlaceRouteData]
     */
    private fun NearbyPlaceRouteData?.toRouteEntity(): RouteDataEntity? {
        if (this == null) return null
        // Null or empty encoded points yield no entity, so nothing is drawn for a route without a
        // path.
        if (this.mapOverviewPolyLine?.points.isNullOrEmpty()) return null
        return RouteDataEntity().apply {
            mPathLocations.addAll(PolyUtil.decode(mapOverviewPolyLine?.points))
            // A missing bound or coordinate becomes 0.
            mPathBounds.add(bounds?.northeast.let { LatLng(it?.lat.orZero(), it?.lng.orZero()) })
            mPathBounds.add(bounds?.southwest.let { LatLng(it?.lat.orZero(), it?.lng.orZero()) })
        }
    }

    private fun bindNearbyData(nearbyData: BcpNearbyData?) {
        if (nearbyData == null) return
        binding.headerBcpNearbyView.setHeaderData(
            nearbyData.headerData?.title,
            nearbyData.headerData?.imageUrl
        )
        nearbyData.nearbyPlacesData?.let {
            hotelLatLng = LatLng(
                it.hotelData?.latitude.orZero(),
                it.hotelData?.longitude.orZero()
            )
            drawMarkers(
                hotelLatLng, if (nearbyData.nearbyPlacesData?.places.isNullOrEmpty()) null
                else nearbyData.nearbyPlacesData!!.places!![0].places
            )
            sheetView.bindHotelData(nearbyData.nearbyPlacesData)
            sheetView.setupPlaceTabs(
                childFragmentManager,
                nearbyData.nearbyPlacesData?.places ?: null
            )
        }
    }


    /**
     * With no place tabs, the content's bottom margin is the sheet container's height less 10 dp.
     * Otherwise the peek height is the header's on-screen y plus 100 dp and the margin is 10 dp
     * less, so the content reaches 10 dp under the sheet: at a density of 2 with the header at y
     * 150 px, peek 350 px and margin 330 px.
     */
    private fun updateSheetPeek(places: List<NearbyPlaces>?) {
        if (AppUtils2.isNullOrEmptyCollection(places)) {
            val marginLayoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                0, 0, 0,
                binding.layoutBcpNearbySheetContainer.height - AppUtils2.dpToPx(10f)
            )
            binding.contentContainer.layoutParams = marginLayoutParams
        } else {
            val screenHeight = binding.headerBcpNearbyView.getScreenLocation().y + AppUtils2.dpToPx(100f)
            sheetView.setSheetPeekHeight(screenHeight)
            val marginLayoutParams = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 0, 0, screenHeight - AppUtils2.dpToPx(10f))
            binding.contentContainer.layoutParams = marginLayoutParams
        }
    }

    override fun onCloseClicked() {
        listener?.onBackClick()
    }

    /** The sheet's back tap leaves the screen, as the header's close does. */
    override fun onDismissRequested() = onCloseClicked()

    /**
     * Clearing the sheet's chosen place reopens the search box.
     */
    override fun onClearClicked() {
        binding.searchNearPlaceView.show()
    }

    private fun setupBottomSheet() {
        (sheetView.parent as? ViewGroup)?.removeView(sheetView)
        binding.layoutBcpNearbySheetContainer.addView(sheetView)
        // The container's behavior must be a CustomBottomSheetBehavior or this cast throws.
        sheetView.setSheetBehaviour(BottomSheetBehavior.from(binding.layoutBcpNearbySheetContainer) as CustomBottomSheetBehavior<View>)
        sheetView.setSheetInteractionListener(this)
    }

    companion object {
        /**
         * Both values go into arguments, which onViewCreated hands to the view model for the
         * invoice and analytics category.
         */
        fun newInstance(invoiceNumber: String?, gaCategory: String): BcpNearbyFragment {
            val fragment = BcpNearbyFragment()
            val args = Bundle()
            args.putString("invoice_number", invoiceNumber)
            args.putString("ga_category", gaCategory)
            fragment.arguments = args
            return fragment
        }
    }
}
