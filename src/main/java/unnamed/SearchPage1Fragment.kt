/*
 * Shows a search screen built from a list of widgets plus two header views, all driven by LiveData
 * from SearchPage1ViewModel. onCreate attaches a launcher, tracker and callback built from the
 * context, then copies any fragment arguments into the view model; onViewCreated builds the
 * adapter and recycler and asks for a refresh; onActivityCreated subscribes to the view model's
 * streams, which feed the adapter, the shimmer and the header views. Start, stop, resume and pause
 * are forwarded to the view model and its router, and a scroll listener reports the visible range
 * and moves focus between the search box and the list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget
import com.lormevan.consumer.search_v2.sp1.data.model.ScreenConfigs
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper

class SearchPage1Fragment : BaseFragment() {

    companion object

    private lateinit var binding: FragmentSearchPage1Binding

    /**
     * Scoped to this fragment through ViewModelProviders, so the factory lambda only runs when no
     * stored instance exists; the first access happens in initViewModel during onCreate.
     */
    private val viewModel: SearchPage1ViewModel by lazy {
        ViewModelProviders.of(
            this,
            ViewModelFactory { SearchPage1ViewModel() }
        ).get(SearchPage1ViewModel::class.java)
    }

    /**
     * Kept as a fragment field rather than tied to the view, so initAdapter reuses one adapter
     * when the view is destroyed and recreated.
     */
    private var adapter: WidgetAdapter5? = null
    private var recentSearchOrientation: WidgetAdapter5.OrientationListener? = null
    /**
     * Guards showShimmer and hideShimmer, so repeated validation results with the same flag
     * neither restart nor re-stop the animation.
     */
    private var shimmerActive = false

    private var dealsSetupModel: SP1DealsSetupModel? = null

    /**
     * Wraps the observed title string in a listener for the adapter; title is observed from
     * onActivityCreated, after onViewCreated has built the adapter, so the safe call normally
     * finds one.
     */
    private fun applyRecentSearch(orientation: String) {
        recentSearchOrientation = RecentSearchOrientationImpl(orientation)
        adapter?.orientationListener = recentSearchOrientation as WidgetAdapter5.OrientationListener
    }

    /**
     * initViewModel runs first so the router, tracker and callback are attached before
     * readArguments pushes values, and loadInitialData comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        readArguments()
        loadInitialData()
    }

    /**
     * Every key is optional: an absent key leaves the matching view model value untouched, and
     * null arguments skip everything.
     */
    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("city_id")) {
                viewModel.setTabName(arguments.getString("city_id"))
            }

            if (arguments.containsKey("sp1_landing_mode")) {
                viewModel.setWidgetIndex(
                    arguments.getInt(
                        "sp1_landing_mode"
                    )
                )
            }

            // Kept in a field as well as passed on, because onViewCreated reads it again for
            // screen tracking.
            if (arguments.containsKey("sp1_deals_setup_model")) {
                dealsSetupModel =
                    arguments.getParcelable("sp1_deals_setup_model")
                viewModel.setupDeals(dealsSetupModel)
            }

            if (arguments.containsKey("calendar_data")) {

                val calenderData =
                    arguments.getParcelable<CalendarData>("calendar_data")
                viewModel.setCalendarData(calenderData)
            }

            if (arguments.containsKey("booking_source")) {
                viewModel.setCityName(
                    arguments.getString(
                        "booking_source"
                    )
                )
            }
        }

    }

    /**
     * With no context nothing is attached; the launcher is given the activity only when it
     * implements SearchListenerProvider, and the parent fragment only when it is a
     * DealsSearchView.
     */
    private fun initViewModel() {
        context?.let {
            viewModel.apply {
                attachRouter(SearchPage1Launcher(it).apply {
                    val activity = activity
                    if (activity is SearchListenerProvider) {
                        setSearchActivity(activity)
                    }

                    val fragment = parentFragment
                    if (fragment is DealsSearchView) {
                        setLandingFragment(fragment)
                    }
                })
                setProvider(SearchTracker(it))
                attachFileManager(
                    BundleUpdateCallback(
                        it
                    )
                )
            }
        }
    }

    private fun loadInitialData() {
        viewModel.dismissCalendar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchPage1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dealsSetupModel is set in readArguments during onCreate, so a deal page opens with its
        // deal id.
        viewModel.trackScreen("Search Page 1", dealsSetupModel?.dealId)
        // Must come before setupRecycler, which reads the adapter field when assigning the
        // recycler's adapter.
        initAdapter()
        setupRecycler()
        setupClickListeners()
        // Calls viewModel.refresh on every view creation, the same action the title view's click
        // triggers.
        clearSearch()

        setLoadingEnabled(true)
    }

    /**
     * Observers are registered here, once the view exists, so viewLifecycleOwner is available and
     * they are dropped when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter unregisters the destroyed RecyclerView from it, so the
        // adapter does not keep the old view alive.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        viewModel.setScreenName("Search Page 1")
        setLoadingEnabled(false)
    }

    /**
     * Each observer ignores null values and hands non-null ones to a single handler.
     */
    private fun observeViewModel() {
        viewModel.apply {
            title.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    applyRecentSearch(it)
            })

            screenConfigs.observe(viewLifecycleOwner, Observer { screenConfigs ->
                if (screenConfigs != null)
                    applyScreenConfigs(screenConfigs)
            })

            widgetConfigs.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    bindWidgets(it)
            })

            subtitle.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    updateQuery(it)
            })

            validationResult.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    // Only the first element of the pair decides the shimmer; the second is
                    // ignored here.
                    toggleShimmer(it.first)
            })
            modifiedWidget.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    applyModifiedWidget(it)
            })
            widgetResult.observe(viewLifecycleOwner, Observer {
                if (it != null)
                    applyWidgetConfig(it)
            })
        }
    }

    /**
     * isUpdated wins when both flags are set; when neither is set the adapter is left unchanged.
     */
    private fun applyModifiedWidget(modifiedWidget: ModifiedWidget) {
        if (modifiedWidget.isUpdated) {
            adapter?.updateItem(modifiedWidget.widget, modifiedWidget.index)
        } else if (modifiedWidget.isRemoved) {
            adapter?.removeItem(modifiedWidget.widget, modifiedWidget.index)
        }
    }

    /**
     * -1 is the default handed to valueOrDefault for the pair's second value, the index passed to
     * updateItem.
     */
    private fun applyWidgetConfig(vq: Pair3<OyoWidgetConfig?, Int?>) {
        adapter?.updateItem(vq.first, BooleanUtils.valueOrDefault(vq.second, -1))
    }

    /**
     * shouldReplace swaps in the full activeConfigs list; otherwise only diffedConfigs are applied
     * to the items already shown.
     */
    private fun applyScreenConfigs(sc: ScreenConfigs) {
        sc.apply {
            if (shouldReplace) {
                adapter?.setItems(activeConfigs)
            } else {
                adapter?.applyDiff(diffedConfigs)
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            titleView.setOnClickListener { view -> clearSearch() }
        }
    }

    private fun clearSearch() {
        viewModel.refresh()
    }

    private fun toggleShimmer(show: Boolean?) {
        if (BooleanUtils.isTrue(show)) {
            showShimmer()
        } else {
            hideShimmer()
        }
    }

    /**
     * The flag is set at once while startShimmer is posted to the view's queue, so a second call
     * before the post runs does nothing.
     */
    private fun showShimmer() {
        if (!shimmerActive) {
            binding.shimmerLayout.apply {
                setVisible(true)
                post { this.startShimmer() }
                shimmerActive = true
            }
        }
    }

    private fun hideShimmer() {
        if (shimmerActive) {
            binding.shimmerLayout.apply {
                setVisible(false)
                post { this.stopShimmer() }
                shimmerActive = false
            }
        }

    }

    /**
     * Walks every widget; only type codes 250 and 268 are handled, each by casting to its config
     * class and binding a header view, and any other code is skipped. Two widgets with the same
     * code rebind the same view, so the last one wins.
     */
    private fun bindWidgets(widgets: List<OyoWidgetConfig>) {
        for (widget in widgets) {
            when (widget.typeInt) {
                250 -> {
                    binding.dateGuestView.apply {
                        setVisible(true)

                        callback = viewModel.filterState
                        bind(widget as SearchResultsHeaderDateGuestConfig)
                    }
                }
                268 -> {
                    binding.autocompleteSearchView.apply {
                        setVisible(true)

                        callback = viewModel.filterState
                        logger = viewModel.loadState
                        bind(widget as SearchPage1AutocompleteSearchConfig)
                    }
                }
            }
        }
    }

    /**
     * A non-empty query shows a toast, hides the recycler and shows the title view; an empty query
     * does the reverse with no toast. For example "abc" gives toast, recycler hidden, title shown.
     */
    private fun updateQuery(query: String) {
        val shouldHide = !StringUtils4.isEmpty(query)

        if (shouldHide)
            AppUtils2.showToastWithGravity(query, true)

        binding.recyclerView.setVisible(query.length == 0)
        binding.titleView.setVisible(query.isNotEmpty())
    }

    private fun setLoadingEnabled(enabled: Boolean) {
        viewModel.setLoading(enabled)
    }

    /**
     * itemAnimator is null, so updateItem and applyDiff redraw items without change animations. A
     * fresh RecyclerView comes with each view, but the same scrollListener object is added to it,
     * so its toggled state carries over.
     */
    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context, 0, false, 6, null)
            adapter = this@SearchPage1Fragment.adapter
            itemAnimator = null

            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Built once per fragment instance from the first view's context; later view creations reuse
     * it.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = WidgetAdapter5(
                binding.recyclerView.context,
                viewModel.filterState,
                viewModel.loadState,
                viewModel.eventChannel
            )
        }
    }

    override fun requiresLogin(): Boolean = true

    /**
     * Runs on every resume, after the tracking reset.
     */
    fun trackScreenView() {
        viewModel.selectPosition(132)
    }

    /**
     * onStart passes false and onStop passes true to the router's onDatesChanged; with no router
     * attached both are no-ops.
     */
    override fun onStart() {
        super.onStart()
        updateTrackingState(false)
    }

    override fun onStop() {
        super.onStop()
        updateTrackingState(true)
    }

    /**
     * Order on resume: router flag cleared, room count set to 1 on the router, then
     * selectPosition(132).
     */
    override fun onResume() {
        super.onResume()
        updateTrackingState(false)
        resetTracking()
        trackScreenView()
    }

    override fun onPause() {
        super.onPause()
        pauseViewModel()
    }

    override fun getScreenName(): String = "Search Page 1"

    private fun updateTrackingState(stop: Boolean) {
        viewModel.router?.onDatesChanged(stop, false)
    }

    private fun pauseViewModel() {
        viewModel.reset()
    }

    private fun resetTracking() {
        viewModel.router?.onRoomCountChanged(1)
    }

    class RecentSearchOrientationImpl(private val orientation: String?) :
        WidgetAdapter5.OrientationListener {

        override fun getOrientation(): String? = orientation
    }

    /**
     * toggled records whether focus was requested, so reaching the first item requests it once and
     * moving away hides the keyboard once.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        private var toggled = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            viewModel.moveWidget(firstVisiblePosition, lastVisiblePosition)

            // Focus the search box while the first item is on screen, hide the keyboard otherwise
            if (AppUtils2.isValidIndex(adapter?.items, firstVisiblePosition)) {
                // findViewHolderForAdapterPosition returns null for a position not yet laid out,
                // in which case focus and keyboard are left alone.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)
                if (viewHolder != null && viewHolder.itemView != null) {
                    if (firstVisiblePosition != 0) {
                        hideKeyboardIfNeeded()
                    } else {
                        showAutocompleteIfNeeded()
                    }
                }
            }
        }

        fun showAutocompleteIfNeeded() {
            if (!toggled) {
                binding.autocompleteSearchView.apply {
                    // Posted so the focus request runs after the current scroll callback finishes.
                    post { this.requestSearchFocus(true) }
                }

                toggled = true
            }
        }

        fun hideKeyboardIfNeeded() {
            if (toggled) {
                binding.autocompleteSearchView.apply {
                    post { AppUtils2.hideKeyboard(this) }
                }
            }

            // Reset on every call, so returning to the first item later requests focus again.
            toggled = false
        }
    }
}
