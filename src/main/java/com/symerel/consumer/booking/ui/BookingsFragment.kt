/*
 * Shows one tab of a bookings list and forwards user actions to a BookingsListPresenter. It reads
 * its tab index and parent screen name from the arguments. If no presenter was injected, it
 * borrows one from the first fragment in its fragment manager. It then subscribes to that
 * presenter's per-tab observable, and each emitted BookingsFragmentVM replaces the adapter data,
 * the empty-state view, the paging index and the screen name. Pull-to-refresh reloads from page 1
 * and load-more asks for nextPageIndex. A bus subscription lets a payment event trigger the
 * presenter's cancel listener, and that subscription is unregistered in onDestroyView.
 */
package com.symerel.consumer.booking.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lormevan.hotel.bizlibrary.ui.view.CommonRefreshLayout
import com.symerel.booking.R
import com.lormevan.consumer.activity.BaseActivity
import com.symerel.consumer.booking.presenter.BookingsListPresenter
import com.symerel.consumer.booking.viewmodel.BookingItemVM
import com.symerel.consumer.booking.viewmodel.BookingsFragmentVM
import unnamed.BaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout

import cn.symerel.android.core.AppContext
import unnamed.ResourceUtils
import unnamed.BusEvent
import unnamed.CollectionUtils
import unnamed.Consumer
import unnamed.Disposable
import unnamed.LoadMoreListener
import unnamed.Observable
import unnamed.RefreshListener
import com.symerel.consumer.msg.RxBus
import unnamed.SpaceItemDecoration
import unnamed.Subscription
import unnamed.UpdateObserver

class BookingsFragment : BaseFragment() {

    override fun requiresLogin(): Boolean = false
    private var adapter: BookingsAdapter? = null
    /**
     * Last list received from the presenter. Click handlers index into it by adapter position, so
     * it has to match what was last given to the adapter.
     */
    private var bookingVMs: List<BookingItemVM>? = null
    private var tabPosition: Int = 0
    private var screenName: String? = null
    private var parentScreenName: String? = null
    private var bookingId: Int = 0
    /**
     * Page requested by load-more. Pull-to-refresh sets it to 1, and each non-empty result sets it
     * to that result's pageIndex.
     */
    private var nextPageIndex = 1
    private var presenter: BookingsListPresenter? = null
    private var bookingListFragment: BookingListFragment? = null
    /**
     * Bus subscription, kept only so onDestroyView can unregister it.
     */
    private var disposable: Subscription? = null

    companion object {
        private const val SCREEN_NAME = "screen_name"
        private const val TAB_POSITION = "tab_position"

        /**
         * onViewCreated reads these values back, and the screen name becomes parentScreenName
         * rather than screenName.
         */
        fun newInstance(tabPosition: Int, screenName: String): BookingsFragment {
            return BookingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAB_POSITION, tabPosition)
                    putString(SCREEN_NAME, screenName)
                }
            }
        }
    }

    /**
     * Null until the first result arrives, then parentScreenName joined to the status display
     * name.
     */
    override fun getScreenName(): String? {
        return screenName
    }

    private fun initUpdatePayResultEvent() {
        // Receives every BusEvent but acts only on the "payment_selector_channel_into" tag with
        // Int data equal to 1. Other tags, non-Int data and other numbers are ignored.
        disposable = RxBus.getInstance().toObservable(BusEvent::class.java).subscribe(
                object : Consumer<BusEvent> {
                    override fun accept(event: BusEvent) {
                        when (event.tag) {
                            "payment_selector_channel_into" -> {
                                if (event.data is Int) {
                                    if (event.data as Int == 1) {
                                        // Clears the manual-cancel flag before the cancel listener
                                        // runs, so the presenter sees this cancel as not manual.
                                        presenter?.setManualCancel(false)
                                        presenter?.onBookingCancelListener()
                                    }
                                }
                            }
                        }
                    }
                }
        )

    }

    /**
     * Lets a host inject the presenter before onViewCreated, in which case the fragment-manager
     * lookup is skipped.
     */
    public fun setBookingPresenter(presenter: BookingsListPresenter?) {
        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booking_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, so a bundle without a tab position selects
            // tab 0.
            tabPosition = arguments?.getInt(TAB_POSITION)!!
            parentScreenName = arguments?.getString(SCREEN_NAME)
        }
        if (presenter == null) {
            // Assumes index 0 of the fragment manager's list holds the BookingListFragment that
            // owns the shared presenter.
            bookingListFragment = fragmentManager?.fragments!!.get(0) as BookingListFragment
            if (bookingListFragment != null) {
                presenter = bookingListFragment?.getPresenter()
            }
        }

        // Must run before initWidgetsEvent, because it creates the adapter; while adapter is null,
        // the listener calls in initWidgetsEvent attach nothing.
        initView()

        initWidgetsEvent()
        initUpdatePayResultEvent()

        // Requests the first load for this tab, and is skipped when no presenter could be found.
        presenter?.let {
            presenter?.onFragmentCreated(tabPosition)
        }
    }

    private fun initWidgetsEvent() {
        // Read once here and captured by both listeners, so every later tap passes this same
        // value.
        val hotelHomeTimeModel = AppContext.getHotelHomeTime()
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            @Override
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                bookingVMs?.let {
                    // Ignores taps at positions past the end of the last received list.
                    if (it.size > position) {
                        val itemVM = it[position]
                        presenter?.onBookingItemClick(itemVM.id, itemVM.hotelId, itemVM.bookingNo, hotelHomeTimeModel)
                    }
                }
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            @Override
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.bookingListItemAgain -> {
                        bookingVMs?.let {
                            val bookingVM = it[position]
                            bookingId = bookingVM.id
                            // Clears the hotel home time before re-booking. screenName is still
                            // null if no result has arrived yet.
                            presenter?.onSetHotelHomeTime(null)
                            presenter?.onBookAgainClick(bookingId, screenName)
                        }
                    }
                    R.id.bookingListItemCancel -> {
                        bookingVMs?.let {
                            val bookingVM = it[position]
                            bookingId = bookingVM.id
                            // Passes the hosting activity, which the presenter may use to show
                            // cancel UI.
                            presenter?.onBookCancel(activity as BaseActivity?, bookingId, bookingVM.bookingNo)
                        }
                    }
                    R.id.bookingListItemNowPayment -> {
                        bookingVMs?.let {
                            val bookingVM = it[position]
                            presenter?.onBookingItemClick(bookingVM.id, bookingVM.hotelId, bookingVM.bookingNo, hotelHomeTimeModel)
                        }
                    }
                    R.id.bookingListItemEvaluate -> {
                        bookingVMs?.let {
                            val itemVM = it[position]
                            // The description is "checkIn - checkOut", and a missing date leaves
                            // its side empty. For example, a check-in of "Mon" with no check-out
                            // gives "Mon - ".
                            var mBookingDate = ""
                            var mBookingTime = ""
                            if (!TextUtils.isEmpty(itemVM.checkInDate)) {
                                mBookingDate = itemVM.checkInDate!!
                            }
                            if (!TextUtils.isEmpty(itemVM.checkOutDate)) {
                                mBookingTime = itemVM.checkOutDate!!
                            }
                            val mUserCommentDesc = "$mBookingDate - $mBookingTime"

                            presenter?.onBookingEvaluateClick(itemVM.id, itemVM.hotelId, itemVM.oyoName, mUserCommentDesc)
                        }

                    }
                }
            }
        })
    }

    private fun initView() {
        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout)?.setOnRefreshListener(object : RefreshListener {
            @Override
            override fun onRefresh(it: RefreshLayout) {
                // Resets paging before reloading, so a load-more after a refresh continues from
                // the page the fresh result reports.
                nextPageIndex = 1
                presenter?.onFragmentCreated(tabPosition)
            }
        })

        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout)?.setOnLoadMoreListener(object : LoadMoreListener {
            @Override
            public override fun onLoadMore(it: RefreshLayout) {
                // Sends the index stored from the previous result. Until a non-empty result
                // arrives, that index is 1.
                presenter?.onNextPage(nextPageIndex, tabPosition)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.bookingListRecyclerView)?.addItemDecoration(SpaceItemDecoration(6, ResourceUtils.getDimen(R.dimen.margin_dp_10), 0))

        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.bookingListRecyclerView)?.layoutManager = manager
        // Created here rather than in onCreateView, because this runs only after the view exists.
        adapter = BookingsAdapter()
        requireView().findViewById<RecyclerView>(R.id.bookingListRecyclerView)?.adapter = adapter
        // Subscribes only after the adapter exists, since each emission goes straight into
        // adapter.setNewData.
        observableBookingListRefresh()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Subscribes to this tab's observable so that every update reaches onFetchBookings. The
     * Disposable is handed to addDisposable. Without a presenter, no data can arrive, so the
     * empty-state view is shown instead. Each call adds a new subscription.
     */
    private fun observableBookingListRefresh() {
        var disposable: Disposable? = null
        var observer: Observable<BookingsFragmentVM>? = null
        if (presenter != null) {
            observer = presenter?.getBookingsVMObservable(tabPosition)
        }

        if (presenter != null) {
            if (observer != null) {
                disposable = observer.subscribe(object : UpdateObserver<BookingsFragmentVM>() {
                    override fun onUpdate(bookingsFragmentVM: BookingsFragmentVM) {
                        onFetchBookings(bookingsFragmentVM)
                    }
                })
            }
            // Also runs when the observer was null, in which case it receives a null disposable.
            addDisposable(disposable)
        } else {
            requireView().findViewById<FrameLayout>(R.id.bookingListContentNotResultShow)?.visibility = View.VISIBLE
        }
    }

    private fun onFetchBookings(v: BookingsFragmentVM?) {
        if (v == null) return

        bookingVMs = v.bookingVMs
        // The custom footer appears only for lists of 10 or more items. For example, 10 items show
        // it and 9 hide it.
        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout).setShowCustomFooter(v.bookingVMs != null && v.bookingVMs.size >= 10)
        // Ends both the refresh and load-more animations, whichever one started this update.
        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout)?.finishRefresh()
        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout)?.finishLoadMore()

        // For example, "Bookings" and "Upcoming" give "Bookings_Upcoming". A null parent name is
        // rendered as the text "null".
        screenName = parentScreenName + "_" + v.bookingStatusDisplayName
        // When CollectionUtils.isValid() returns false, the empty view shows whatever the list
        // holds.
        if (CollectionUtils.isValid()) {
            if (v.bookingVMs != null && v.bookingVMs.size != 0) {
                // Only non-empty results move the page index, so an empty page keeps the previous
                // index.
                nextPageIndex = v.pageIndex
                requireView().findViewById<FrameLayout>(R.id.bookingListContentNotResultShow)?.visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.bookingListContentNotResultShow)?.visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.bookingListContentNotResultShow)?.visibility = View.VISIBLE
        }

        // The list goes to the adapter even when the empty view is showing, so the adapter and
        // bookingVMs stay in step.
        adapter?.setNewData(v.bookingVMs)
    }

    fun refreshData() {
        // requireView throws if the view has not been created, so this check only covers a layout
        // without the refresh view.
        if (requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout) == null) {
            return
        }

        // Re-subscribes before refreshing so that the refreshed data has an active subscriber.
        observableBookingListRefresh()

        // Starts the layout's refresh, which reaches the onRefresh listener and reloads from page
        // 1.
        requireView().findViewById<CommonRefreshLayout>(R.id.bookingViewRefreshLayout)?.autoRefresh()

        // scroll the list back to the top
        requireView().findViewById<RecyclerView>(R.id.bookingListRecyclerView).scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases only the bus subscription. The presenter subscription goes through
        // addDisposable.
        RxBus.getInstance().unregister(disposable)
    }
}
