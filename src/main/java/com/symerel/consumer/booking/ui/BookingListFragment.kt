/*
 * Shows the user's bookings as a tabbed pager, one child BookingsFragment per booking status the
 * presenter reports. The presenter and an app-wide bus subscription are created in onCreate. Once
 * the view exists the widgets are bound, the presenter is started, the pager adapter is attached,
 * and the presenter's view-model stream builds the pages and tabs. Bus events then refresh every
 * child page and may jump to a status page. The fragments and tabMenus lists are shared with the
 * inner adapter by index. onDestroyView stops the presenter and drops the bus subscription.
 */
package com.symerel.consumer.booking.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.androidkun.xtablayout.XTabLayout
import com.symerel.booking.R
import com.symerel.consumer.booking.BookingInteractor
import com.symerel.consumer.booking.BookingNavigator
import com.symerel.consumer.booking.booking.ui.event.list.ViewBookingListEvent
import com.symerel.consumer.booking.presenter.BookingsListPresenter
import com.symerel.consumer.booking.presenter.BookingsListPresenterImpl
import com.symerel.consumer.booking.viewmodel.BookingListFragmentVM
import unnamed.BaseFragment
import kotlinx.android.synthetic.main.fragment_page_bookings.*
import unnamed.ResourceUtils
import unnamed.Consumer
import com.symerel.consumer.msg.RxBus
import unnamed.RxEvent
import unnamed.SimpleObserver
import unnamed.Subscription

/**
 * Acts as its own tab listener so tab selections reach the presenter.
 */
class BookingListFragment : BaseFragment(), XTabLayout.OnTabSelectedListener {

    override fun requiresLogin(): Boolean = false
    private var customTitleBack: ImageView? = null
    private var customTitleTitle: TextView? = null
    private var customTitleClose: ImageView? = null

    /**
     * fragments and tabMenus are parallel lists read by the adapter at the same position, so each
     * index must hold a page and its title. In this class they are only appended to, in
     * addBookingTypeMenuData.
     */
    private val fragments = mutableListOf<BookingsFragment>()
    private var tabMenus:MutableList<String> = mutableListOf()
    private  var disposable: Subscription? = null
   private var pagerAdapter: BookingsPagerAdapter? = null
    companion object {
        /**
         * These tags double as pager page indices, because refreshBookingTypeMenuData(tag) passes
         * them to setCurrentItem. For example, BOOKING_STATUS_SUCCESS_TAG 1 selects the second
         * page.
         */
        const val BOOKING_STATUS_PENDING_TAG = 0
        const val BOOKING_STATUS_SUCCESS_TAG = 1
        const val BOOKING_STATUS_CANCEL_TAG = 2
        private const val SCREEN_NAME = "My bookings"
    }

    private var bookingsListPresenter: BookingsListPresenter? = null

    override fun getScreenName(): String = SCREEN_NAME

    // Reacts to booking and login events posted on the app-wide bus
    private fun initUpdateBookingEvent(){
        // The subscription is kept in disposable so that onDestroyView can unregister it from the
        // bus.
        disposable = RxBus.getInstance().toObservable(RxEvent::class.java).
                subscribe(object : Consumer<RxEvent<*>> {
            override fun accept(t: RxEvent<*>) {
                val key : String? = t.key()
                // Each key is compared with the literal on the left, so a null key matches no
                // branch and the event is ignored.
                when {
                    "action_chang_user_logout" == key -> bookingsListPresenter?.onLogOutListener()
                    "action_booking_update" == key ->
                            refreshBookingTypeMenuData(BOOKING_STATUS_PENDING_TAG)
                    "booking_id" == key ->{
                        // Only Int payloads are forwarded; a value of any other type drops the
                        // event.
                        if (t.value() is Int) {
                            val bookingId = t.value() as Int
                            bookingsListPresenter?.onBookingUpdate(bookingId)
                        }
                    }
                    "refresh_evaluate_finish_booking_status" == key ->
                        refreshBookingTypeMenuData(BOOKING_STATUS_SUCCESS_TAG)
                    "booking_list_refresh_data" == key -> refreshBookingTypeMenuData()
                    "user_login_status_update_tag" == key -> refreshBookingTypeMenuData()
                    "booking_refresh_key" == key -> {
                        if (t.value() is Int) {
                            val roomStatusTag = t.value() as Int
                            // A cancel tag refreshes all pages and then shows the cancel page. Any
                            // other Int refreshes without moving the pager.
                            when (roomStatusTag) {
                                BOOKING_STATUS_CANCEL_TAG ->
                                    refreshBookingTypeMenuData(BOOKING_STATUS_CANCEL_TAG)
                                else -> refreshBookingTypeMenuData()
                            }
                        }
                    }
                }
            }
        } )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_page_bookings, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists, so bus handlers, child pages and widgets all share this
        // one presenter.
        bookingsListPresenter = BookingsListPresenterImpl(BookingNavigator(baseActivity),
                BookingInteractor())
        initUpdateBookingEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: views are looked up first, then the adapter is set, and only after
        // that is the tab layout bound to the pager in initWidgetsEvent.
        initWidgets()
        initWidgetsData()
        initWidgetsEvent()
    }

    private fun initWidgets() {
        customTitleBack = findViewById(R.id.custom_title_back) as ImageView
        customTitleTitle = findViewById(R.id.custom_title_title) as TextView
        customTitleClose = findViewById(R.id.custom_title_close) as ImageView
        customTitleBack?.visibility = View.GONE
        customTitleClose?.setImageResource(R.drawable.booking_customer_icon)
        customTitleTitle?.setText(R.string.booking_list_title)
    }

    private fun initWidgetsData() {
        // The presenter is started before addBookingTypeMenuData subscribes to its view-model
        // stream.
        bookingsListPresenter?.start()
       pagerAdapter = BookingsPagerAdapter(supportFragmentManager)
        bookingListViewPage.adapter = pagerAdapter
        bookingListViewPage.pageMargin = ResourceUtils.getDimen(R.dimen.margin_dp_12)
        // Passing 0 selects the first page once the tabs have been built.
        addBookingTypeMenuData(0)
    }

    private fun initWidgetsEvent() {
        bookingListTabLayout.setupWithViewPager(bookingListViewPage)
        bookingListTabLayout.addOnTabSelectedListener(this)
        customTitleClose?.setOnClickListener({
            bookingsListPresenter?.onCustomerService()
        })
    }

    /**
     * Only selection is forwarded to the presenter; unselect and reselect do nothing.
     */
    override fun onTabSelected(tab: XTabLayout.Tab) {
        bookingsListPresenter?.onBookingTabSelected(tab.d())
    }

    override fun onTabUnselected(tab: XTabLayout.Tab) {

    }

    override fun onTabReselected(tab: XTabLayout.Tab) {

    }

    /**
     * Each emission appends one child page and one tab per view-model entry. With 3 entries, the
     * offscreen limit becomes 3, the fragments at indices 0 to 2 are added, and 3 tabs are
     * created, so every page stays alive.
     */
    private fun addBookingTypeMenuData(definePosition: Int) {
        addDisposable(bookingsListPresenter?.bookingListFragmentVMObservable
                ?.subscribe(object: SimpleObserver<BookingListFragmentVM>() {
                    override fun onUpdate(vmData: BookingListFragmentVM?) {
                        // A null emission leaves the existing pages untouched.
                        if (vmData == null){
                            return
                        }
                        bookingListViewPage.offscreenPageLimit = vmData.bookingsFragmentVMs.size
                        for (position in vmData.bookingsFragmentVMs.indices) {
                            // The loop position is passed to the child as its index among the
                            // tabs.
                            val mOrderListFragment = BookingsFragment.newInstance(position, SCREEN_NAME)
                            mOrderListFragment.setBookingPresenter(bookingsListPresenter)
                            fragments.add(mOrderListFragment)

                            val tabName = vmData.bookingsFragmentVMs.get(position).bookingStatusDisplayName
                            tabMenus.add(tabName)
                            bookingListTabLayout.addTab(bookingListTabLayout.newTab().setText(tabName))

                        }
                        // The adapter is notified only after both lists have grown, so getCount
                        // and getPageTitle see matching sizes.
                        pagerAdapter?.notifyDataSetChanged()

                        bookingListViewPage.setCurrentItem(definePosition)
                    }
                }))
    }
    /**
     * Refreshes every page and then switches the pager to the page matching the status tag.
     */
    private fun refreshBookingTypeMenuData (bookingStatusTag: Int){
        refreshBookingTypeMenuData()
        bookingListViewPage.setCurrentItem(bookingStatusTag)
    }
    private fun refreshBookingTypeMenuData(){
        // No pages exist before the first view-model emission, so a refresh before then does
        // nothing.
        if (fragments.size == 0){
         return
        }
        for (i in fragments.indices){
            val tabFragment = fragments[i]
            // The shared presenter is handed to each child again before that child reloads its
            // data.
            tabFragment.setBookingPresenter(bookingsListPresenter)
            tabFragment.refreshData()
        }
    }

    override fun shouldHandleBack(): Boolean {
        // On any page other than the first, back moves the pager to page 0 with animation. Either
        // way, the value returned is the base class's result.
        if (bookingListViewPage.currentItem == 0) {
            super.shouldHandleBack()
        } else {
            bookingListViewPage.setCurrentItem(0, true)
        }
        return super.shouldHandleBack()
    }

    /**
     * Undoes the work from onCreate and initWidgetsData: the presenter is stopped, a leave event
     * is emitted, and the bus subscription is dropped.
     */
    override fun onDestroyView() {
        bookingsListPresenter?.stop()
        ViewBookingListEvent().leave()
        RxBus.getInstance().unregister(disposable)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, the currently selected tab is reported to the presenter; a position of
        // -1 means no tab is selected, and then nothing is reported.
        if (!hidden) {
            if (bookingListViewPage != null && bookingsListPresenter != null) {
                if (bookingListTabLayout.selectedTabPosition != -1) {
                    bookingsListPresenter?.onBookingTabSelected(bookingListTabLayout.selectedTabPosition)
                }
            }
        }
        // Showing the fragment emits enter and post events, and hiding it emits leave, which pairs
        // with the leave in onDestroyView.
        if (!hidden) {
            ViewBookingListEvent().enter()
            ViewBookingListEvent().post()
        } else {
            ViewBookingListEvent().leave()
        }


    }

    /**
     * Null until onCreate has run.
     */
    val presenter: BookingsListPresenter?
        get() = bookingsListPresenter

    /**
     * An inner class, so it reads the outer fragments and tabMenus lists directly.
     */
    inner class BookingsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int = fragments.size

        /**
         * The title comes from tabMenus at the same index as the page in fragments.
         */
        override fun getPageTitle(position: Int) = tabMenus[position]

        override fun getItem(position: Int): Fragment = fragments[position]

    }

}
