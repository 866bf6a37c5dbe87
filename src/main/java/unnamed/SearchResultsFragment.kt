/*
 * Shows paged search results as a list of widgets under a collapsing deal-banner header, driven by
 * a view model that is shared with the parent fragment when one exists. onViewCreated builds the
 * adapter and listeners, passes the activity's handlers and the argument bundle to the view model,
 * and then requests a refresh. onActivityCreated starts observing the view model's live data,
 * which feeds widgets, the header, paging, hotel details, dialogs and item updates back into the
 * adapter and views. Scrolling and the app bar offset drive the go-to-top icon and the banner's
 * look. Returning from a hotel page refreshes the listing unless refreshRequired was cleared.
 */
package unnamed


import android.content.Intent
import com.lormevan.consumer.activity.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search_v2.domain.SearchData
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealBannerConfig
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper
import unnamed.Resource.Error
import unnamed.Resource.Loading
import unnamed.Resource.Success

/**
 * A [BaseFragment] subclass that renders the list of search results.
 */
class SearchResultsFragment : BaseFragment(), RelationshipDetailsDialogFragment.Callback2 {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: SearchPage1Binding
    /**
     * The last app bar state seen, so the banner is restyled only when the state changes; null
     * until the first offset callback.
     */
    private var appBarState: AppBarState? = null
    /**
     * Lazy, so the owner is chosen on first use, which is setupRecyclerView during onViewCreated.
     */
    private val viewModel by lazy {
        // Shares the view model with the parent fragment when there is one
        val owner = parentFragment ?: this
        ViewModelProviders.of(owner, BaseViewModelFactory { SearchResultsViewModel() })
            .get(SearchResultsViewModel::class.java)
    }
    /**
     * Created in setupRecyclerView; until then, every adapter?. call in the observers does
     * nothing.
     */
    private var adapter: WidgetAdapter3? = null
    /** Cleared by the host to keep the shown results when the hotel page returns. */
    var refreshRequired = true
    /**
     * Set when the details observer tracks a hotel click; onResume reads it and clears it.
     */
    private var hotelPageOpened = false

    /**
     * Back is handled here only when the list's deal-banner-type row reports that it is cancelled.
     */
    override fun shouldHandleBack(): Boolean = hasVisibleDealBanner()

    override fun getScreenName(): String? = "List View"

    /** The tag the host adds this fragment under, and finds it by. */
    override fun getScreenTitle(): String? = "result_fragment_v2"

    override fun requiresLogin(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use viewLifecycleOwner, so they are dropped with the view and added again
        // for each new view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, com.lormevan.consumer.R.layout.fragment_results_list_v2, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        (activity as? BaseActivity)?.let { viewModel.setActionHandler(HotelListActionHandler(it)) }
        (activity as? SearchListenerProvider)?.let { viewModel.setNavigator(it.searchService) }
        // Both arguments are optional; a missing one leaves the view model's value untouched.
        arguments?.getParcelable<LogParamsForSearchRequest>("Log Params")?.let { viewModel.setLogParams(it) }
        arguments?.getParcelable<SearchResultInitData>("request")?.let { viewModel.setSearchInitData(it) }
        // Results from this first load reach the observers added in onActivityCreated, because
        // LiveData hands its latest value to a new observer.
        viewModel.refreshListing()
    }

    private fun observeViewModel() {
        // Success hides the paging footer, replaces the list and stops the shimmer. Loading clears
        // the list and may start the shimmer. Any other state, such as Error, only stops the
        // shimmer and keeps the current widgets.
        viewModel.widgetsResource.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it) {
                is Success -> {
                    hideAdapterProgress()
                    adapter?.submitWidgets(it.data)
                    hideShimmer()
                }
                is Loading -> {
                    adapter?.submitWidgets(null)
                    showShimmer()
                }
                else -> hideShimmer()
            }
        }

        // Only a successful header load binds the deal banner; loading and failure leave the
        // header as it is.
        viewModel.headerWidgetsResource.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {}
                is Success -> bindDealBanner(it.data)
                else -> {}
            }
        }

        // With pagination off, the list is emptied and its paging reset, instead of a page range
        // being set.
        viewModel.pageInfoLiveData.observe(viewLifecycleOwner) { state ->
            if (state.shouldEnablePagination) {
                updateResultsPage(state.totalPageCount, state.currentPageNumber)
            } else {
                showEmptyResults()
            }
        }

        // Success must carry data, or the !! throws. It opens the hotel page with index -1 and the
        // selected room category. Error shows the server error toast and dismisses progress. Any
        // other state shows the toast but keeps any progress dialog.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    dismissProgress()
                    val details = it.data!!
                    viewModel.actionHandler?.openHotelPage(HotelPageOpenWrapper(viewModel.presenter,
                        viewModel.searchInitData, -1, details.hotelConfig?.data, null,
                        details.selectedRoomCategoryId))
                }
                is Error -> {
                    AppUtils2.showToast(ResourceUtils.getString(com.lormevan.consumer.R.string.server_error_message))
                    dismissProgress()
                }
                is Loading -> {
                    showProgress("")
                }
                else -> AppUtils2.showToast(
                    ResourceUtils.getString(com.lormevan.consumer.R.string.server_error_message)
                )
            }
        }

        // Only a Success that carries data acts here; every other state is ignored.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> it.data?.apply { openHotelDetails(this) }
                is Loading -> {
                }
                is Error -> {
                }
                else -> {
                }
            }
        }

        // Any non-null value shows the dialog again; showRelationshipDialog closes a shown one
        // first.
        viewModel.relationshipLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showRelationshipDialog()
            }
        }

        // A null shortlist state is ignored.
        viewModel.shortlistStateLiveData.observe(viewLifecycleOwner) { it?.apply { adapter?.updateShortlistState(this) } }

        // A tapped CTA's link (the header's buttons and the list's widgets) opens its screen.
        viewModel.intentLiveData.observe(viewLifecycleOwner) { it?.data?.let { uri -> DeepLinkRouter2.routeUri(context, uri) } }

        // Updated is tested before removed, so a state that reports both is only refreshed; a
        // state that reports neither is ignored.
        viewModel.searchStateLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                when {
                    isUpdated() -> adapter?.refreshItemIfSameType(getIndex(), getWidget())
                    isRemoved() -> adapter?.removeItemAt(getIndex(), getWidget())
                }
            }
        }

        viewModel.widgetUpdateLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                // The pair holds the widget and its index; the adapter takes the index first.
                adapter?.updateItemIfChanged(second, first)
            }
        }
    }

    /**
     * The default, the first row, is what the go-to-top icon uses.
     */
    fun scrollToPosition(position: Int = 0) {
        binding.resultsList.scrollToPosition(position)
    }

    /**
     * The footer is added only when absent, so repeated page changes do not stack footers.
     */
    private fun maybeRefreshAdapter() {
        adapter?.apply {
            if (!hasFooterView()) {
                showLoadingFooter()
            }
        }
    }

    /**
     * Only the first header widget of type number 271 is bound, and it must be a
     * SearchPage1DealBannerConfig, or the cast throws. With no such widget, the collapsing toolbar
     * keeps its visibility.
     */
    private fun bindDealBanner(list: List<OyoWidgetConfig>?) {
        list?.find {
            return@find it.typeInt == 271
        }?.apply {
            ViewUtils.setVisible(binding.collapsingToolbar, true)
            with(binding.dealBannerView) {
                setCallback(viewModel.listeners)
                bind(this@apply as SearchPage1DealBannerConfig)
            }
        }
    }

    private fun showEmptyResults() {
        binding.resultsList.resetPagination()
        hideAdapterProgress()
        adapter?.submitWidgets(null)
    }

    /**
     * Each call hands the list a new page listener along with the counts from the page info.
     */
    private fun updateResultsPage(pageCount: Int, pageNumber: Int) {
        binding.resultsList.enablePagination(pageCount, createPageListener(), pageNumber)
    }

    private fun createPageListener() = object : RoomCallback {
        // The footer is shown before the next page is requested, so it is visible while that page
        // loads; hideAdapterProgress removes it on the next Success or empty state.
        override fun onPageChanged(pageNumber: Int) {
            maybeRefreshAdapter()
            viewModel.loadNextPage()
        }

        override fun onPageReset() {
        }
    }

    /**
     * Callbacks do nothing while isNotActive is true.
     */
    override fun onEvent(action: String) {
        if (isNotActive) return
        viewModel.presenter?.trackRmPopupAction(action)
    }

    /**
     * Once past the check, the dialog is always dismissed and the popup tracked. The mode is
     * applied, and the header marked closed, only while the session is in relationship mode.
     */
    override fun onModeSelected(selectionData: SelectionData?, isSelected: Boolean) {
        if (isNotActive) return
        dismissRelationshipDialog()
        selectionData.apply {
            if (UserSession.getInstance().isRelationshipMode()) {
                UserPrefs.setRelationshipHeaderClosed(true)
                viewModel.onRelationshipSelected(this, true)
            }
            viewModel.presenter?.trackRmPopup()
        }
    }

    private fun setupListeners() {
        // The icon hides itself after jumping to the first row; the scroll listener shows it again
        // once the list leaves the top.
        binding.backIcon.setOnClickListener {
            scrollToPosition()
            setFilterBarVisible(false)
            viewModel.presenter?.trackGoToTop()
        }
        binding.resultsList.addOnScrollListener(createScrollListener())
        // An offset of 0 means expanded, and an offset whose size reaches totalScrollRange means
        // collapsed; anything between is intermediate. For example, with a range of 300, offsets
        // 0, -150 and -300 give EXPANDED, INTERMEDIATE and COLLAPSED. Each branch acts only on
        // entering its state, so repeated offsets do not restyle the banner.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                verticalOffset == 0 -> {
                    if (appBarState !== AppBarState.EXPANDED) {
                        appBarState = AppBarState.EXPANDED
                        binding.dealBannerView.setBodyVisible(false)
                        binding.dealBannerView.setOuterBackground(false)
                    }
                }
                Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                    if (appBarState !== AppBarState.COLLAPSED) {
                        // Alpha is set to full before the body is shown, because only the
                        // collapsed state shows the banner body.
                        binding.dealBannerView.setBodyAlpha(1f)
                        binding.dealBannerView.setBodyVisible(true)
                        binding.dealBannerView.setOuterBackground(true)
                        appBarState = AppBarState.COLLAPSED
                    }
                }
                else -> {
                    if (appBarState !== AppBarState.INTERMEDIATE) {
                        binding.dealBannerView.setBodyVisible(false)
                        binding.dealBannerView.setOuterBackground(false)
                        appBarState = AppBarState.INTERMEDIATE
                    }
                }
            }
        })
    }

    private fun dismissRelationshipDialog() {
        // The tag matches the one showRelationshipDialog uses; with no manager or no dialog,
        // nothing happens.
        fragmentManager?.findFragmentByTag("relationship_dialog_fragment_v2")?.apply {
            (this as RelationshipDetailsDialogFragment).dismiss()
        }
    }

    private fun setupRecyclerView() {
        // The adapter takes the view model's event bus, listeners and callbacks, so the lazy view
        // model is created here.
        adapter = WidgetAdapter3(
            binding.resultsList.context,
            viewModel.eventBus,
            viewModel.listeners,
            viewModel.widgetCallbacks
        )
        with(binding.resultsList) {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            // The qualified reference is needed because inside with, adapter means the
            // RecyclerView's own property; SuperRecyclerView's public adapter field hides the
            // setter there, so it is called by name.
            setAdapter(this@SearchResultsFragment.adapter)
            // Item animations are off, so the adapter's in-place updates and removals redraw
            // without animating.
            itemAnimator = null
        }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        // Runs on each scroll step. A first visible position of 0, or -1 when nothing is shown,
        // counts as the top and hides the go-to-top icon. For example, a first visible item of 3
        // gives false, so the icon is shown.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            (layoutManager.findFirstVisibleItemPosition() <= 0).apply {
                viewModel.setAtTop(this)
                setFilterBarVisible(!this)
            }
        }
    }

    /**
     * Finds the first list widget of type number 240 or 246; with none, or with an empty list, the
     * result is false. Its row counts only if the view holder is currently laid out and its view
     * implements Cancellable; then isCancelled is the answer.
     */
    private fun hasVisibleDealBanner(): Boolean {
        adapter?.let { adapter ->
            val list: List<OyoWidgetConfig> = adapter.currentList
            if (!AppUtils2.isNullOrEmptyCollection(list)) {
                val oyoWidgetConfig = list.find {
                    return@find (it.typeInt == 240 || it.typeInt == 246)
                } ?: return false
                val pos = list.indexOf(oyoWidgetConfig)
                val view = binding.resultsList.findViewHolderForAdapterPosition(pos)?.itemView
                return if (view is Cancellable) {
                    view.isCancelled
                } else false
            }
        }
        return false
    }

    /**
     * Refreshes only if a hotel page was opened since the last resume and the host left
     * refreshRequired set. Both flags are reset afterwards, so the host must clear refreshRequired
     * again before each return whose results it wants to keep.
     */
    override fun onResume() {
        super.onResume()
        if (hotelPageOpened && refreshRequired) {
            viewModel.refreshListing()
        }
        hotelPageOpened = false
        refreshRequired = true
    }

    /** The hotel page returned new search data: it replaces the current search with its restrictions. */
    fun handleSearchResultIntent(data: Intent) {
        // Missing search params end the call; missing restrictions become an empty list.
        val searchData = data.getParcelableExtra<SearchData>("search_params") ?: return
        viewModel.setSearchRestrictions(searchData, data.getStringArrayListExtra("selected_restrictions") ?: ArrayList())
    }

    /** The page itself is opened by the other observer of detailsLiveData; this one marks and tracks the click. */
    private fun openHotelDetails(hotelSelection: DetailsData) {
        hotelPageOpened = true
        // The click is tracked with the use case's current hotel index.
        viewModel.presenter?.trackHotelClick(hotelSelection.hotelConfig, viewModel.useCase.hotelIndex)
    }

    private fun showRelationshipDialog() {
        dismissRelationshipDialog()
        // show commits the transaction under the tag dismissRelationshipDialog looks for; with no
        // fragment manager, nothing is shown.
        fragmentManager?.beginTransaction()?.apply {
            RelationshipDetailsDialogFragment().apply {
                setTargetFragment(this@SearchResultsFragment, 1000)
                // Not cancelable, so back presses and outside touches do not close the dialog.
                isCancelable = false
            }.show(this, "relationship_dialog_fragment_v2")
        }
    }

    private fun hideAdapterProgress() {
        adapter?.apply {
            if (hasFooterView()) {
                hideLoadingFooter()
            }
        }
    }

    private fun showShimmer() {
        // The shimmer is shown only for page type 2 with the shimmer flag on; other page types
        // leave it hidden.
        when (viewModel.pageType) {
            2 -> {
                if (AbConfigManager.getInstance().isShowShimmerOnNewListingPage) {
                    with(binding.shimmerLayout) {
                        visibility = View.VISIBLE
                        // Posted so it runs after the visibility change reaches the view.
                        post { startShimmer() }
                    }
                }
            }
        }
    }

    private fun hideShimmer() {
        binding.shimmerLayout.apply {
            // stopShimmer is posted while GONE takes effect at once; posts run in order, so a
            // startShimmer posted earlier by showShimmer runs before this stop.
            post { stopShimmer() }
            visibility = View.GONE
        }
    }

    private fun setFilterBarVisible(isVisible: Boolean) {
        // Only binding.backIcon changes; the list is untouched.
        binding.backIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
    }

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }
}
