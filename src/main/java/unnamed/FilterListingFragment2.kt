/*
 * Two lists are shown from FiltersViewModel: a vertical list of expandable filter sections and a
 * horizontal strip of the filters already applied. onCreateView runs setupViews, which maps
 * section indices to server keys, builds the shared filter listener, requests filters with the
 * parent's parameters and observes both LiveData streams. onViewCreated runs afterwards and reads
 * initData from the arguments. LiveData delivers only once the view lifecycle is started, so the
 * observers see initData set. Each applied-filter update is sorted and shown, then
 * applySelectedFilters rebuilds initData.filters in the background, and updateApplyButton runs
 * after that.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Filters
import com.lormevan.consumer.search.results.filters.AppliedFilters
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters
import com.lormevan.consumer.search.results.filters.FiltersInitData

/**
 * Filter list screen. It must be hosted by a SearchResultsFragment2, because onViewCreated casts
 * the parent fragment without a check. Its edits go to a copy of the filters, and the initData
 * filters are rebuilt from the applied list.
 */
class FilterListingFragment2 : BaseFragment(), FilterListScroller {
    /**
     * The copy of the filters that this screen edits, taken in onViewCreated; updateApplyButton
     * compares it with initData.filters.
     */
    var filters: Filters? = null
        private set
    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes with
     * it.
     */
    val viewModel: FiltersViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { FiltersViewModel() })
            .get(FiltersViewModel::class.java)
    }
    lateinit var binding: ContentBinding
        private set

    /**
     * Set in onAttach only when the parent fragment is a FiltersHost; otherwise it stays null and
     * loadFilters passes null parameters.
     */
    var parentCallback: FiltersHost? = null
        private set
    var initData: FiltersInitData? = null
        private set
    var filterActions: HotelListListener? = null
        private set
    var filterCallback: SearchResultsListener? = null
        private set
    /**
     * Maps a section index, as held in initData.sectorHeaderId, to that section's server key name.
     */
    val serverKeyNames: SparseArray<String> = SparseArray()
    /**
     * While true, scrollListOnce does nothing; updateApplicableFilters clears it when it expands a
     * section.
     */
    private var scrollPending: Boolean = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this.getParentFragment() is FiltersHost) {
            this.parentCallback = this.getParentFragment() as? FiltersHost
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate<ContentBinding>(
            inflater,
            R.layout.fragment_filter_view,
            container,
            false
        )

        this.setupViews();

        return this.binding.getRoot()
    }



    override fun onResume() {
        super.onResume()
        // The filter list goes back to its first row each time the screen resumes.
        this.binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.getArguments()
        this.initData = if ((bundle == null)
        ) null
        else bundle.getParcelable<FiltersInitData?>("filter_init_data")
        // Edits go to a clone, so initData.filters keeps its own state; it is null when initData
        // or its filters are null.
        this.filters =
            if ((this.initData?.filters == null)) null else this.initData?.filters?.cloneObject()
        this.filterActions = (this.getParentFragment() as SearchResultsFragment2).hotelListListener
        // The back icon pops this screen through shouldHandleBack and ignores its result.
        this.binding.iconView.setOnClickListener { this.shouldHandleBack() }
        // The subtitle first calls onSearchReset on the shared listener, then onHotelListError on
        // the parent's hotel list listener.
        this.binding.subtitleView.setOnClickListener {
            val callback = this.filterCallback
            if (callback != null) {
                callback.onSearchReset()
            }
            if (this.filterActions != null) {
                this.filterActions?.onHotelListError()
            }
        }
        // The apply area passes initData's filters and hotel list response to the parent's
        // listener, then pops this screen.
        this.binding.layoutRoot.setOnClickListener {
            if (this.filterActions != null) {
                this.filterActions?.onHotelListLoaded(
                    this.initData?.filters,
                    this.initData?.hotelListResponse
                )
            }
            this.shouldHandleBack()
        }
    }


    override fun scrollListToPosition(index: Int) {
        this.binding.recyclerView.scrollToPosition(index)
        if (this.initData != null) {
            // Setting the header id to -1 stops updateApplicableFilters from expanding that
            // section again, since no key is stored at index -1.
            this.initData?.sectorHeaderId = noPosition
        }
    }

    /**
     * Scrolls only the first time until setScrollPending(false) re-arms it. For example, two calls
     * in a row scroll only once.
     */
    override fun scrollListOnce(index: Int) {
        if (!this.scrollPending) {
            val recyclerView = this.binding.recyclerView
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index)
            }

            if (this.initData != null) {
                this.initData?.sectorHeaderId = noPosition
            }

            this.scrollPending = true
        }
    }

    override fun shouldHandleBack(): Boolean {
        // Pops only when the fragment is added and its state is not saved, because
        // popBackStackImmediate throws after state is saved; in all other cases it returns false.
        return (this.isAdded() && !this.isStateSaved()) && this.getParentFragmentManager().popBackStackImmediate().orFalse()
    }

    override fun requiresLogin(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return "Filters Listing"
    }

    /**
     * Example: a sectorHeaderId of 1 looks up "tags", so the section whose server key is "tags" is
     * expanded.
     */
    fun initServerKeyNames() {
        this.serverKeyNames.put(this.roomPricingIndex, "room_pricing")
        this.serverKeyNames.put(this.tagsIndex, "tags")
        this.serverKeyNames.put(this.propertyTypeIndex, "property_type")
    }

    fun setupViews() {
        // The order matters: the listener from initAdapter must exist before setupRecyclerViews
        // hands it to both adapters.
        this.initServerKeyNames()
        this.initAdapter()
        this.loadFilters()
        this.setupRecyclerViews()
    }

    fun loadFilters() {
        this.viewModel.loadFilters(this.parentCallback?.getFilterParams())
    }

    fun setupRecyclerViews() {
        this.binding.recyclerView.setLayoutManager(LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false))
        this.binding.recyclerView.setAdapter(ApplicableFiltersAdapter(this.filterCallback))
        // Each emission of expandable sections goes to updateApplicableFilters.
        this.viewModel.getExpandableFilters()
            .observe(super.getViewLifecycleOwner()) { vo ->
                this.updateApplicableFilters(vo.data as List<ExpandableApplicableFilters>?)
            }
        this.binding.secondRecyclerView.setLayoutManager(LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false))
        this.binding.secondRecyclerView.setAdapter(SelectedFiltersAdapter(this.filterCallback))
        // Each emission of applied filters is sorted and shown on the main thread; the rebuild of
        // initData.filters runs off it.
        this.viewModel.getAppliedFilters()
            .observe(super.getViewLifecycleOwner()) { vo ->
                this.updateAppliedFilters(vo.data as MutableList<AppliedFilters>?)
                // Filters are rebuilt off the main thread, the apply button is refreshed afterwards
                BackgroundExecutor.getInstance().newTask()
                    .doInBackground { this@FilterListingFragment2.applySelectedFilters(vo.data as List<AppliedFilters>?) }
                    .onPostExecute { this@FilterListingFragment2.updateApplyButton(vo.data as List<AppliedFilters>?) }
                    .execute()
            }
    }

    fun initAdapter() {
        this.filterCallback = SearchResultsListenerImpl(this.viewModel.getFiltersInteractor())
    }

    fun setScrollPending(scrollPending: Boolean) {
        this.scrollPending = scrollPending
    }

    /**
     * initData.filters is rebuilt from scratch. It is reset against the hotel list response and
     * its guest rating ids are cleared. Then each applied filter is replayed: a selected one sets
     * the min and max prices, a "localities" filter sets the locality data, and the filter's data
     * id is added to the collection for its server key.
     */
    fun applySelectedFilters(appliedFilters: List<AppliedFilters>?) {
        var selectedFilter = false
        val data = this.viewModel.getExpandableFilters().getValue() as Resource2<List<ExpandableApplicableFilters>>?
        val applicableFilters: List<ExpandableApplicableFilters>? = data?.data
        if (this.initData != null) {
            val initFilters = this.initData?.filters
            if (initFilters != null) {
                initFilters.reset(this.initData?.hotelListResponse)
            }
        }

        if (this.initData != null) {
            val initFilters = this.initData?.filters
            if (initFilters != null) {
                val guestRatingsIds = initFilters.selectedGuestRatingsIds
                if (guestRatingsIds != null) {
                    guestRatingsIds.clear()
                }
            }
        }

        if (appliedFilters != null) {

            for (appliedFilter in appliedFilters) {
                if (appliedFilter.isSelected && this.initData != null) {
                    val initFilters = this.initData?.filters
                    if (initFilters != null) {
                        selectedFilter = true
                        initFilters.updateSelectedMinMaxPrices(appliedFilter.minPrice, appliedFilter.maxPrice)
                    }
                }

                var serverKeyName: String? = null
                // The server key is found by using selectedPosition as an index into the
                // applicable list. Example: with 5 sections, position 2 gives the key of section
                // 2, while position 7 leaves the key null. A null position counts as 0, and a null
                // list counts as size 0, so that check fails.
                if (appliedFilter.selectedPosition.orZero() < applicableFilters?.size.orZero() && applicableFilters != null) {
                    val index = appliedFilter.selectedPosition as Int
                    val filter = applicableFilters.get(index)
                    serverKeyName = filter?.applicableFilter?.serverKeyName
                }


                if ("localities" == serverKeyName && this.initData != null) {
                    val initFilters = this.initData?.filters
                    if (initFilters != null) {
                        initFilters.selectedLocalityData = appliedFilter.dataInfo
                    }
                }

                if (this.initData != null) {
                    // If initData has no filters, or no collection exists for this key, the loop
                    // moves on to the next applied filter.
                    val guidedKeyFilters = this.initData?.filters?.getFilterBasedOnGuidedKey(serverKeyName) ?: continue
                    val dataInfo = appliedFilter.dataInfo
                    guidedKeyFilters.add(dataInfo?.id)
                }
            }
        }

        // When no applied filter was selected, the price filter is unmarked and the selected range
        // goes back to the full min and max price range.
        if (!selectedFilter && this.initData != null) {
            val initFilters = this.initData?.filters
            if (initFilters != null) {
                initFilters.setPriceFilterAdded(false)
                initFilters.updateSelectedMinMaxPrices(initFilters.minPriceRange, initFilters.maxPriceRange)
            }
        }
    }

    /**
     * The apply area is hidden only when the list is null and the edited copy equals
     * initData.filters; any non-null list, even an empty one, shows it with white text.
     */
    fun updateApplyButton(appliedFilters: List<AppliedFilters>?) {
        val applyLayout = this.binding.layoutRoot
        if (appliedFilters == null) {
            val filters = this.filters
            if ((filters == this.initData?.filters)) {
                applyLayout.setVisibility(View.GONE)

                this.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.apply_text_deselect_color))
                applyLayout.getViewDecoration().setBackgroundColor(ResourceUtils.getColor(R.color.white))
                return
            }
        }
        applyLayout.setVisibility(View.VISIBLE)
        this.binding.titleView.setTextColor(ResourceUtils.getColor(R.color.white))
        applyLayout.getViewDecoration().setBackgroundColor(ResourceUtils.getColor(R.color.apply_text_deselect_color))
    }


    fun updateApplicableFilters(applicableFilters: List<ExpandableApplicableFilters>?) {
        if (applicableFilters != null) {
            for (expandableFilters in applicableFilters) {
                // A section is expanded when its server key matches the key stored for the current
                // sectorHeaderId, and that match re-arms scrollListOnce.
                if (this.serverKeyNames.get(BooleanUtils.toSafeInt(this.initData?.sectorHeaderId)) ==
                    expandableFilters.applicableFilter.serverKeyName
                ) {
                    expandableFilters.isExpanded = true
                    this.setScrollPending(false)
                }
            }
        }

        // Data, currency symbol and scroller are set only on an ApplicableFiltersAdapter, but any
        // adapter present is still told to refresh.
        val adapter = this.binding.recyclerView.adapter
        if (adapter != null) {
            if (adapter is ApplicableFiltersAdapter) {
                adapter.setExpandableFilters(applicableFilters)
                adapter.setCurrencySymbol(
                    if ((this.initData?.filters == null)) null else this.initData?.filters?.currencySymbol
                )
                adapter.setListScroller(this)
            }

            adapter.notifyDataSetChanged()
        }
    }

    fun updateAppliedFilters(appliedFilters: MutableList<AppliedFilters>?) {
        if (appliedFilters != null) {
            // Sorts the list in place by ascending selectedPosition, with null positions first;
            // the adapter gets this same list object.
            appliedFilters.sortBy { it.selectedPosition }
        }

        val adapter = this.binding.secondRecyclerView.adapter
        if (adapter != null) {
            if (adapter is SelectedFiltersAdapter) {
                adapter.setAppliedFilters(appliedFilters)
                // The currency symbol of initData's filters is used as the selected-filter tag; it
                // is null when there are no filters.
                adapter.setSelectedFilterTag(
                    if ((this.initData?.filters == null)
                    ) null
                    else this.initData?.filters?.currencySymbol
                )
                adapter.notifyDataSetChanged()
            }
        }

    }



    companion object {
        @JvmStatic
        fun newInstance(): FilterListingFragment2 {
            return FilterListingFragment2()
        }
    }

    /**
     * Marker for "no section header" in initData.sectorHeaderId.
     */
    val noPosition = -1

    /**
     * Section indices used as keys in serverKeyNames.
     */
    val roomPricingIndex: Int = 0
    val tagsIndex: Int = 1
    val propertyTypeIndex: Int = 2

}
