/*
 * Shows place autocomplete suggestions in a vertical RecyclerView, with an AutocompletePresenter
 * doing the searching and calling back into this fragment through CityCallback. onViewCreated
 * checks the host activity and parent fragment, builds the adapter, and takes the parent's
 * roomsFilter as the city listener. It then passes values from the argument bundle to the
 * presenter and starts it. The presenter answers through onCatalogLoaded, which fills the adapter,
 * and onCitySelected, which forwards the choice to the parent. setupAdapter must run before the
 * presenter can deliver results, because mAdapter is lateinit.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.City
import com.lormevan.consumer.search.autocomplete.presenter.AutocompletePresenter
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.view.SearchActivity
import com.lormevan.consumer.search_v2.presentation.ui.activity.SearchActivityV2

class AutocompleteFragment : BaseFragment2(), CityCallback {

    companion object {

        fun newInstance(data: Bundle): AutocompleteFragment {

            return AutocompleteFragment().apply {
                arguments = data
            }
        }
    }

    /**
     * Assigned in setupAdapter; onCatalogLoaded before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SearchAutocompleteAdapter
    private var callback: LocalityListener? = null
    /**
     * Set only by onBottomSheetAction; it is null in showSearchOptions unless that call came
     * first.
     */
    private var searchProvider: CalendarListener? = null
    private var isV2Landing = false

    /**
     * Built on first access, using baseActivity and context as they are at that moment, so that
     * first access needs the fragment attached.
     */
    private val presenter by lazy {
        AutocompletePresenter(
            PlaceSearchInteractor(),
            BundleUpdateChecker(baseActivity),
            ResourceProvider(context),
            AutocompleteTracker(baseActivity)
        )
    }

    override fun shouldHandleBack() = super.shouldHandleBack()

    override fun onBottomSheetAction(provider: CalendarListener) {
        searchProvider = provider
    }

    override fun onTabAction(searchText: String, addDelay: Boolean) {
        presenter.showMessage(searchText, addDelay)
    }

    /**
     * Does nothing until onViewCreated has taken the listener from the parent fragment.
     */
    override fun onCitySelected(city: City, cityId: String?) {
        callback?.onCityChosen(city, cityId)
    }

    override fun onCatalogLoaded(
        filteredSuggestionsVmList: List<AutocompleteSuggestionVm>,
        suggestionClickListener: SuggestionClickListener
    ) {
        mAdapter.setSuggestionClickListener(suggestionClickListener)
        mAdapter.setSuggestions(filteredSuggestionsVmList)
    }

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_autocomplete).run {
            mAdapter = SearchAutocompleteAdapter(context)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
    }

    private fun applyCalendarData(calendarData: CalendarData) {
        presenter.let { it.showCalendar(calendarData) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_autocomplete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Held in a local so the smart-cast checks below test one value.
        val activity = baseActivity
        // Checked before any setup so that a wrong host fails immediately instead of at the cast
        // to SearchListenerProvider below.
        if (activity !is SearchActivity && activity !is SearchActivityV2) {
            throw IllegalArgumentException(":" + baseActivity + " isn't type of SearchActivity or SearchActivityV2")
        }
        setupAdapter()

        val parent = parentFragment
        // The smart cast to DealsSearchView is what makes roomsFilter reachable on the next line.
        if (parent !is DealsSearchView) {
            throw RuntimeException("parent should be instance of Landing Fragment")
        }
        callback = parent.roomsFilter

        presenter.run {

            // Requires the activity to also implement SearchListenerProvider; otherwise
            // this throws ClassCastException.
            showGuests((baseActivity as SearchListenerProvider).autocompleteClickListener)

            // Defaults used when there are no arguments; in that case showCity is also skipped.
            var wizard = false
            var bookingSource: String? = null

            val args = arguments
            args?.let {
                wizard = it.getBoolean("wizard_mode")
                bookingSource = it.getString("booking_source")
                showCity(it.getString("user_flow"))
            }

            // A present deal_id key can still map to null, which gives the same showTitle(null) as
            // a missing key.
            if (args != null && args.containsKey("deal_id")) {
                showTitle(args.getString("deal_id"))
            } else {
                showTitle(null)
            }
            // With no arguments this whole block is skipped, so the presenter never gets its
            // search options and start is never called.
            arguments?.let { bundle ->
                onTabAction(bundle.getString("search_text").orEmpty(), false)
                bundle.getParcelable<CalendarData>("calendar_data")?.let {
                    applyCalendarData(it)
                }
                // Read before showSearchOptions because it is passed there; a missing key gives
                // false.
                isV2Landing = bundle.getBoolean("is_v2_landing", false)
                // The fragment passes itself as the CityCallback that receives catalog and
                // selection results.
                showSearchOptions(this@AutocompleteFragment, wizard, bookingSource, searchProvider, isV2Landing)
                start()
            }
        }
    }

    override fun requiresLogin() = true

    override fun getScreenName() = "Autocomplete Screen"
}
