/*
 * Hosts a search landing screen that shows one child fragment at a time (city list, locality,
 * search page 1 or autocomplete) in a single container. A LandingPresenter, built in onViewCreated
 * from the fragment arguments, drives the screen through the DealsSearchView callbacks. Each
 * callback builds an argument bundle and hands a cached child fragment to showSubfragment. Back
 * presses pop the child back stack, and a back-stack listener calls onResume on whichever child
 * then fills the container. A local broadcast receiver, registered only between onResume and
 * onPause, pops one entry and rebinds the container when the corporate toggle is broadcast.
 * Methods that need the presenter return null or do nothing before onViewCreated and after
 * onDestroy.
 */
package com.lormevan.consumer.search.landing.view

import unnamed.AppUtils2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.ApiDataInfo
import com.lormevan.consumer.api.model.City
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel
import com.lormevan.consumer.search.landing.header.view.LandingHeaderViewV2
import com.lormevan.consumer.search.landing.presenter.LandingPresenter
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import unnamed.AbConfigManager
import unnamed.BaseFragment
import unnamed.BaseFragment2
import unnamed.BooleanUtils
import unnamed.BundleUpdateCallback
import unnamed.CalendarFragmentBase
import unnamed.CityLandingFragment
import unnamed.DateFilter
import unnamed.DealsSearchView
import unnamed.DealsSetupBundler
import unnamed.LandingArguments
import unnamed.LandingBundleFactory
import unnamed.LandingPresenterContract
import unnamed.LandingHeaderContract
import unnamed.LiveEvent
import unnamed.LocalityFragment
import unnamed.LocalityFragment2
import unnamed.FragmentGuard
import unnamed.LocalityListener
import unnamed.ResourceUtils
import unnamed.SearchListenerProvider
import unnamed.SearchScreenTracker
import unnamed.SearchNavigator
import unnamed.SearchPage1Fragment
import unnamed.SearchRequestListener
import unnamed.StringUtils
import unnamed.UserSession
import unnamed.ViewModeEvent
import unnamed.ViewUtils
import unnamed.AnimationHelper

/**
 * Implements DealsSearchView so the presenter can choose which child is shown; child fragments are
 * kept in fields and reused, with their arguments replaced on each call.
 */
class LandingFragmentV2 : BaseFragment(), DealsSearchView {
    private var rootView: View? = null
    private var headerView: LandingHeaderContract? = null
    private var cityFragment: CityLandingFragment? = null
    private var localityFragment: CalendarFragmentBase? = null
    private var sp1Fragment: SearchPage1Fragment? = null
    private var autocompleteFragment: BaseFragment2? = null
    /**
     * Created in onViewCreated and set to null in onDestroy, so presenter-backed getters return
     * null outside that window.
     */
    private var presenter: LandingPresenterContract? = null
    /**
     * Both stream fields are set only by bindSearchListener, and only when the activity implements
     * SearchListenerProvider; otherwise close and applySearch do nothing.
     */
    private var searchListener: SearchNavigator? = null
    private var calendarListener: LiveEvent<CalendarData>? = null
    /**
     * Each back-stack change calls onResume on the fragment now in the container, so a child
     * revealed by a pop can refresh itself.
     */
    private val backStackListener =
        FragmentManager.OnBackStackChangedListener { resumeFragment(childFragmentManager) }
    /**
     * Created lazily in showCitySelected and kept for the fragment's lifetime.
     */
    private var localityGuard: FragmentGuard? = null

    private val corporateReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Broadcasts that arrive while the fragment reports itself inactive are ignored.
            if (isNotActive) return
            val action = intent.action ?: return
            if (ACTION_CORPORATE_TOGGLE == action) {
                val fragmentManager = childFragmentManager
                val count = fragmentManager.backStackEntryCount
                // Pops only one entry, and skips it once the child manager has saved state,
                // because popping after state is saved throws IllegalStateException.
                if (count > 0 && !isBackStackEmpty) {
                    fragmentManager.popBackStack()
                }
                // Dropping the cached autocomplete means the next showSearchResult builds a new
                // one with fresh arguments.
                autocompleteFragment = null
                cityFragment?.let {
                    if (cityFragment != null && it.isAdded) {
                        cityFragment?.onResume()
                    }
                }
                presenter?.bindSearchContainer()
            }
        }
    }

    /**
     * Consumes back whenever the child stack has entries, even when the pop is skipped because
     * state is saved, then lets maybeShowSearchPage reset the header; with an empty stack it falls
     * through to the base class.
     */
    override fun shouldHandleBack(): Boolean {
        val fragmentManager: FragmentManager = this.childFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            if (!isBackStackEmpty) {
                fragmentManager.popBackStack()
            }
            maybeShowSearchPage()
            return true
        }
        return super.shouldHandleBack()
    }

    /**
     * The presenter's landingHeaderListener is returned as the date filter.
     */
    override fun getDateFilter(): DateFilter? {
        return if (presenter == null) null
        else presenter?.landingHeaderListener
    }

    override fun getRoomsFilter(): LocalityListener? {
        return if (presenter == null || presenter == null) null
        else presenter?.getLocalityListener()
    }

    /**
     * Calendar selections are forwarded only to an existing locality fragment and are dropped
     * before one is created.
     */
    override fun onDatesSelected(calendarData: CalendarData) {
        if (localityFragment == null) {
            return
        }
        if (localityFragment != null) {
            localityFragment?.onCalendarSelected(calendarData)
        }
    }

    /**
     * The city comes from the cached locality fragment, so it is null until showCitySelected has
     * created one.
     */
    override fun getSelectedCity(): City? {
        return if (localityFragment == null || localityFragment == null) null
        else localityFragment?.city
    }

    /**
     * Reattaches a fragment that is already added, otherwise adds it under nextTag. A back-stack
     * entry named existingTag is pushed only when the container already holds a fragment, so the
     * first child shown is the root that back falls through. A null fragment commits nothing. The
     * commit is asynchronous.
     */
    fun showSubfragment(
        fragment: BaseFragment?,
        animated: Boolean,
        existingTag: String?,
        nextTag: String?
    ) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val oldFragment = fm.findFragmentById(R.id.subfragment_search_landing)
        val addToBackStack = oldFragment != null
        // Four animations in order: enter, exit, pop-enter and pop-exit.
        if (animated) {
            ft.setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_right,
                R.anim.fragment_pop_back_in,
                R.anim.fragment_pop_out
            )
        }
        if (fragment != null) {
            if (fragment.isAdded) {
                ft.attach(fragment)
            } else {
                ft.add(R.id.subfragment_search_landing, fragment, nextTag)
            }
            if (addToBackStack) {
                ft.addToBackStack(existingTag)
            }
            ft.commit()
        }
    }

    /**
     * Slides the container up from 700 dp below its place to 0 over anim_duration_long; in V2 it
     * toggles the keyboard after a fixed 600 ms delay.
     */
    private fun animateSubfragmentIn() {
        // Adjust subfragment so that it slides in from bottom
        val subfragmentView = findViewSafe<View>(R.id.subfragment_search_landing)
        val animTime = ResourceUtils.getInteger(R.integer.anim_duration_long)
        AnimationHelper.animateProperty(
            subfragmentView,
            View.TRANSLATION_Y,
            animTime.toLong(),
            AppUtils2.dpToPx(700f).toFloat(),
            0f
        )

        if (isV2Enabled) {
            subfragmentView.postDelayed({ refreshHeaderLayout() }, 600)
        }
    }

    private fun refreshHeaderLayout() {
        AppUtils2.toggleKeyboard(baseActivity)
    }

    /**
     * Only for V2 with presenter tab index 1: if the "Search Page 1" child is added and visible
     * the header is hidden, otherwise it is shown, via setButtonState.
     */
    fun maybeShowSearchPage() {
        if (isV2Enabled) {
            val landingMode = presenter?.getTabIndex()
            if (landingMode == 1) {
                val activeFragment = childFragmentManager.findFragmentByTag(
                    "Search Page 1"
                )
                if (activeFragment != null && activeFragment.isAdded &&
                    activeFragment.isVisible
                ) {
                    setButtonState(false, null)
                } else {
                    setButtonState(true, null)
                }
            }
        }
    }

    /**
     * True once the child manager has saved state; callers check it before popping so that no pop
     * runs after onSaveInstanceState.
     */
    val isBackStackEmpty: Boolean
        get() = childFragmentManager.isStateSaved

    /**
     * Called in every onResume and paired with the unregister in onPause, so the receiver is live
     * only while the fragment is resumed.
     */
    private fun registerCorporateReceiver() {
        val lbm = LocalBroadcastManager.getInstance(
            baseActivity
        )
        val filter = IntentFilter()
        filter.addAction(ACTION_CORPORATE_TOGGLE)
        lbm.registerReceiver(corporateReceiver, filter)
    }

    /**
     * The calendar observer comes from the presenter, so this must run after the presenter is
     * created, as onViewCreated does.
     */
    private fun bindSearchListener() {
        val baseActivity = this.baseActivity
        if (baseActivity is SearchListenerProvider) {
            searchListener = (baseActivity as SearchListenerProvider).getSearchService()
            calendarListener = (baseActivity as SearchListenerProvider).getCalendarDataStream()
            if (calendarListener != null) {
                calendarListener!!.observe(presenter?.getCalendarObserver(), false)
            }
        }
    }

    /**
     * deal_id is put only when non-empty, and calendar_data falls back to
     * CalendarData.createDefault() when the presenter has none. A cached autocomplete fragment is
     * reused with its arguments replaced. executePendingTransactions makes the add happen before
     * this method returns, so an immediate isAdded check in showSearchResult sees it.
     */
    private fun openAutocomplete(
        searchText: String,
        bookingSource: String,
        dealId: String?
    ) {
        val args = Bundle()
        if (!StringUtils.isNullOrEmpty(dealId)) {
            args.putString("deal_id", dealId)
        }
        args.putString("search_text", searchText)
        args.putString(
            "booking_source",
            bookingSource
        )
        args.putBoolean("is_v2_landing", true)

        val calendarData =
            if (presenter == null) null else presenter?.getCalendarData()
        args.putString("user_flow", presenter?.getSourceName())
        args.putParcelable(
            "calendar_data",
            calendarData?.copy() ?: CalendarData.createDefault()
        )
        if (autocompleteFragment == null) {
            autocompleteFragment = BaseFragment2.create(
                args
            )
        }
        autocompleteFragment?.arguments = args
        autocompleteFragment?.onBottomSheetAction(this)
        showEmpty()
        showSubfragment(
            autocompleteFragment,
            false, "autocomplete_fragment",
            "autocomplete_fragment"
        )
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Opens autocomplete when it is missing or not added, mapping null text or source to "";
     * otherwise it passes the text and the clear flag to the visible instance.
     */
    override fun showSearchResult(
        searchText: String?, clearSearch: Boolean, bookingSource: String?,
        dealId: String?
    ) {
        if (autocompleteFragment == null || !autocompleteFragment!!.isAdded) {
            openAutocomplete(
                searchText ?: "",
                bookingSource ?: "", dealId
            )
        } else
            if (autocompleteFragment != null) {
                autocompleteFragment!!.onTabAction(searchText ?: "", clearSearch)
            }
    }

    private fun unregisterCorporateReceiver() {
        LocalBroadcastManager
            .getInstance(baseActivity).unregisterReceiver(corporateReceiver)
    }

    /**
     * Returns "" until the header view has been bound in onViewCreated.
     */
    override fun getScreenName(): String {
        if (headerView == null) {
            return ""
        }
        val activeScreenName = headerView!!.activeScreenName
        return activeScreenName
    }

    override fun close() {
        if (searchListener != null) {
            searchListener!!.onBackPressed()
        }
    }

    /**
     * Hides the keyboard first, then forwards every search field unchanged to the navigator;
     * nothing is applied when no navigator was bound.
     */
    override fun applySearch(
        searchType: Int,
        searchId: Int,
        checkInDate: SearchDate,
        checkOutDate: SearchDate,
        roomsConfig: RoomsConfig,
        earlyCheckInInfo: ApiDataInfo?,
        isDealSearch: Boolean,
        calendarLogParam: ViewModeEvent
    ) {
        hideKeyboard()
        if (searchListener != null) {
            searchListener!!.onSearchApplied(
                searchType, searchId, checkInDate, checkOutDate,
                roomsConfig, earlyCheckInInfo, isDealSearch, calendarLogParam
            )
        }
    }

    fun hideKeyboard() {
        AppUtils2.hideSoftKeyboard(baseActivity)
    }

    /**
     * Writes the failed query back into the header so the user can edit it.
     */
    override fun showError(searchText: String, dealId: String?) {
        if (headerView != null) {
            headerView!!.setSearchQuery(searchText, dealId)
        }
    }

    /**
     * The guard keyed "locality_fragment" may reject the call outright. A new locality fragment is
     * built when none exists or the presenter reports a page change for city.id. LocalityFragment2
     * is chosen only when new search is enabled and isCorporateMode is exactly false; a null mode
     * selects LocalityFragment. With no presenter and no cached fragment, showSubfragment receives
     * null and shows nothing.
     */
    override fun showCitySelected(city: City?, dealId: String?) {
        if (localityGuard == null) {
            localityGuard = FragmentGuard()
        }
        if (localityGuard != null) {
            if (!localityGuard!!.allow("locality_fragment")) {
                return
            }
        }

        if (city != null) {
            val args = Bundle()
            args.putParcelable("city", city)
            args.putString("deal_id", dealId)
            args.putParcelable(
                "calendar_data",
                presenter?.getCalendarData()
            )

            if (presenter != null) {
                if (localityFragment == null || presenter!!.isPageChanged(city.id)) {
                    presenter?.setPageIndex(city.id)
                    localityFragment = if (AbConfigManager.instance.isNewSearch2Enabled && UserSession.instance.isCorporateMode == false) {
                        LocalityFragment2.Companion().newInstance()
                    } else {
                        LocalityFragment.newInstance()
                    }
                }
            }
            if (localityFragment != null) {
                localityFragment?.arguments = args
            }
            // The locality child is the only one shown with the slide animation.
            showSubfragment(
                localityFragment,
                true, "landing_fragment_v2",
                "locality_base_fragment"
            )
        }
    }

    override fun requiresLogin(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = LayoutInflater.from(context).
        inflate(
            R.layout.fragment_search_landing_v2,
            container, false
        )
        rootView = view
        return rootView
    }

    /**
     * The presenter lives until onDestroy, after onDestroyView, so a recreated view reuses nothing
     * from it; onViewCreated builds a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.stop()
        presenter = null
    }

    /**
     * onDestroyView runs before onDestroy, so the presenter still exists here and its observer can
     * be removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        if (calendarListener != null) {
            calendarListener!!.removeObserver(presenter?.getCalendarObserver())
        }
    }

    override fun onResume() {
        super.onResume()
        registerCorporateReceiver()
    }

    override fun onPause() {
        super.onPause()
        // The receiver is unregistered in onPause and registered again in onResume.
        unregisterCorporateReceiver()
    }

    /**
     * Reads calendar_data, launch_mode (default -1) and user_flow from the arguments and builds
     * the presenter from them. The header is bound to the presenter before start so the presenter
     * can use it at once. The back-stack listener added here is removed in onDestroyView. Launch
     * mode 1 plays the entry animations.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        var calendarData: CalendarData? = null
        var launchMode = -1
        var userFlow = ""
        if (arguments != null) {
            calendarData = arguments?.getParcelable("calendar_data")
            launchMode = BooleanUtils.getIntOrDefault(
                arguments?.getInt("launch_mode", -1),
                -1
            )
            userFlow = arguments?.getString("user_flow", "") ?: ""
        }
        val landingArgs = LandingArguments(arguments)
        presenter = LandingPresenter(
            this, landingArgs, calendarData,
            launchMode,
            BundleUpdateCallback(context),
            SearchScreenTracker(), userFlow
        )

        headerView = rootView?.findViewById<LandingHeaderViewV2>(R.id.header_search_landing_v2)
        headerView?.setListener(this)
        presenter?.setHeaderView(headerView)
        presenter?.start()

        val fragmentManager: FragmentManager = childFragmentManager
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        bindSearchListener()

        if (landingArgs.getLaunchMode() == 1) {
            headerView?.animateEntry()
            animateSubfragmentIn()
        }
    }

    /**
     * Shows the city list, passing tryNearbyOnClickError through as automate_nearby_click, without
     * animation.
     */
    override fun setLoading(tryNearbyOnClickError: Boolean) {
        if (cityFragment == null) {
            cityFragment = CityLandingFragment.newInstance()
        }
        if (cityFragment != null) {
            val args = Bundle()
            args.putBoolean("automate_nearby_click", tryNearbyOnClickError)
            args.putBoolean("is_v2_landing", true)
            cityFragment?.arguments = args
        }
        showSubfragment(
            cityFragment,
            false, "landing_fragment_v2",
            "city_fragment"
        )
    }

    /**
     * The fragment tag "Search Page 1" is the tag maybeShowSearchPage looks up. The model and the
     * city id are put only when non-null.
     */
    override fun showDeals(model: SP1DealsSetupModel?, landingMode: Int, cityId: String?) {
        if (sp1Fragment == null) {
            sp1Fragment = SearchPage1Fragment()
        }
        val args = Bundle()
        args.putInt("sp1_landing_mode", landingMode)
        if (model != null) args.putParcelable("sp1_deals_setup_model", model)
        if (cityId != null) args.putString("city_id", cityId)
        if (sp1Fragment != null) {
            sp1Fragment?.arguments = args
        }
        showSubfragment(
            sp1Fragment, false, "landing_fragment_v2",
            "Search Page 1"
        )
    }

    /**
     * Each cached child that is currently added gets its own refresh call: screen tracking, a city
     * fetch or calendar dismissal.
     */
    fun resumeChildFragments() {
        if (sp1Fragment != null && sp1Fragment!!.isAdded) {
            sp1Fragment?.trackScreenView()
        }

        if (cityFragment != null && cityFragment!!.isAdded) {
            cityFragment?.fetchCities()
        }

        if (localityFragment != null && localityFragment!!.isAdded) {
            localityFragment?.onCalendarDismissed()
        }
    }

    override fun getSearchParams(): SearchNavigator? {
        return searchListener
    }

    /**
     * Removes an added autocomplete synchronously with commitNow. If the top back-stack entry is
     * named "autocomplete_fragment", it is popped so back does not replay that transaction. For
     * example, with stack [landing_fragment_v2, autocomplete_fragment] the count is 2, index 1
     * matches, and the entry is popped unless state is saved.
     */
    override fun showEmpty() {
        val af = autocompleteFragment
        if (af != null && af.isAdded) {
            val fragmentManager: FragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(af).commitNow()
            var count = fragmentManager.backStackEntryCount
            if (count > 0) {
                count -= 1
                val bsEntry = fragmentManager.getBackStackEntryAt(count)
                val autocompleteTag = "autocomplete_fragment" == bsEntry.name
                if (autocompleteTag && !isBackStackEmpty) {
                    fragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    /**
     * The enabled flag becomes header visibility; isLoading is passed straight through.
     */
    override fun setButtonState(enabled: Boolean, isLoading: Boolean?) {
        if (headerView != null) {
            headerView!!.setHeaderVisible(enabled, isLoading)
        }
    }

    companion object {
        /**
         * Read once when the companion is initialised, so later config changes do not affect this
         * value for the life of the process.
         */
        val isV2Enabled: Boolean = AbConfigManager.instance.isSp1Enabled

        private const val ACTION_CORPORATE_TOGGLE = "action_corporate_toggle"

        /**
         * Targets whatever fragment currently fills the container, if any.
         */
        private fun resumeFragment(fragmentManager: FragmentManager) {
            val currentFrag =
                fragmentManager.findFragmentById(R.id.subfragment_search_landing)
            currentFrag?.onResume()
        }

        /**
         * Launch modes 1, 2 and 3 pick a factory bundle; any other mode leaves it null. A deals
         * model or a search_data extra each create the bundle if needed. With mode 0, no deals and
         * no search_data, the arguments stay null and onViewCreated keeps launchMode at -1.
         */
        fun create(
            intent: Intent,
            launchMode: Int,
            dealsSetupModel: SP1DealsSetupModel?
        ): LandingFragmentV2 {
            val fragment = LandingFragmentV2()
            val factory = LandingBundleFactory()
            var bundle: Bundle? = null
            when (launchMode) {
                1 -> bundle = factory.createSearchBundle(intent)
                2 -> bundle = factory.createCityBundle(intent)
                3 -> bundle = factory.createSearchDataBundle(intent)
            }

            // Check for deals search
            if (dealsSetupModel != null) {
                bundle = if (bundle == null) Bundle() else bundle
                DealsSetupBundler().putSetupModel(intent, dealsSetupModel, bundle)
            }

            val parcelableExtra = intent.getParcelableExtra<SearchResultInitData>("search_data")
            if (parcelableExtra != null) {
                bundle = if (bundle == null) Bundle() else bundle
                // Written after the factory and deals steps, so it replaces any user_flow they
                // put.
                bundle.putString("user_flow", parcelableExtra.getUserFlow())
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
