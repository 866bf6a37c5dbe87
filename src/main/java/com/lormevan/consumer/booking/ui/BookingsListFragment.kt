/*
 * Shows one tab of a bookings list as a paged RecyclerView of widgets, and lets the user pay for,
 * cancel or swipe-delete bookings from it. All tab fragments in an activity share one
 * BookingsListViewModel. Each fragment reads its tab position in onViewCreated, builds the list,
 * then subscribes to that tab's LiveData streams and drops updates tagged with another tab.
 * Payment actions from the adapter go through paymentCallback to the activity's payment presenter,
 * which reports back through the PaymentViewV2 methods. A finished payment's result waits in
 * pendingResult until onBackRequested hands it to the view model.
 */
package com.lormevan.consumer.booking.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.booking.BookingsListViewModel
import com.lormevan.consumer.booking.model.BookingErrorModel
import com.lormevan.consumer.booking.model.PaginationData
import com.lormevan.consumer.booking.model.api.HeaderData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData
import com.lormevan.consumer.payament.model.NetBankingData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.PaymentViewV2
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter
import unnamed.AbConfigManager
import unnamed.AlertView
import unnamed.AppUtils2
import unnamed.BankSelectionListener
import unnamed.BaseFragment
import androidx.databinding.DataBindingUtil
import unnamed.ConfirmDialog
import unnamed.DebugLogger2
import unnamed.EdgeSpacingDecoration
import unnamed.FragmentBookingListBinding
import unnamed.ItemDelete
import unnamed.ItemViewHolder3
import kotlin.Pair
import unnamed.PaymentHost
import unnamed.PaymentVerificationHelper
import unnamed.PriorityProvider
import unnamed.Resource2
import unnamed.ResourceUtils
import unnamed.RoomCallback
import unnamed.StringUtils4
import unnamed.SwipeItemHelper
import unnamed.UserPrefs
import unnamed.ViewModelFactory
import unnamed.WidgetConfigAdapter3
import unnamed.booleanOrFalse
import unnamed.setVisible
import unnamed.doubleOrZero
import unnamed.intOrZero

class BookingsListFragment : BaseFragment(), View.OnClickListener,
    SwipeItemHelper.OnItemSwipedListener, PaymentViewV2 {

    /**
     * Scoped to the activity, not the fragment, so every tab fragment shares one instance; that is
     * why nearly every call passes tabPosition. activity!! throws if read before attach; the first
     * read is in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!, ViewModelFactory { BookingsListViewModel() })
            .get(BookingsListViewModel::class.java)
    }
    /**
     * Resolved on first use. This fragment attaches itself as the presenter's view at that point,
     * and stays null if the activity is not a PaymentHost.
     */
    private val paymentPresenter: IAttachablePaymentPresenter? by lazy {
        (activity as? PaymentHost)?.paymentPresenter?.apply { attachView(this@BookingsListFragment) }
    }
    private val paymentHelper by lazy {
        PaymentVerificationHelper(baseActivity)
    }
    /**
     * Handed to the adapter in setupRecyclerView, this turns row actions into presenter and view
     * model calls. Every presenter call is skipped when the activity is not a PaymentHost.
     */
    private val paymentCallback = object : AlertView {
        override fun onChangePayMode(cta: CTA?) {
            // A null CTA, as sent by onPaymentStarted, skips the mode change but still restarts
            // the presenter and reports the current mode.
            cta?.apply {
                paymentPresenter?.handleChangeModeCta(this)
            }
            paymentPresenter?.start()
            viewModel.onChangePayModeClicked(paymentPresenter?.selectedPaymentMode)
        }

        override fun getPaymentModeId() = paymentPresenter?.selectedPaymentMode

        override fun onBookingPayment(booking: Booking?, amount: Int?, coupon: String?) {
            booking?.apply {
                // Starting a new payment drops any result still waiting from an earlier one, so
                // onBackRequested cannot report a stale outcome.
                pendingResult = null
                paymentPresenter?.apply {
                    onBookingReceived(booking)
                    // The booking reaches the presenter before the payment is submitted; the
                    // nullable amount is converted to Double through doubleOrZero.
                    submitPayment(amount?.toDouble().doubleOrZero(), coupon)
                }
            }
        }

        override fun dismissAlert() {
            viewModel.refresh()
        }

        // Cancels the booking with the given id; the outcome comes back on
        // getCancelBookingLiveData and reaches onStatusResult.
        override fun showMessage(bookingId: String) {
            viewModel.cancelBooking(bookingId)
        }

        override fun getPaymentOptionConfig() = paymentPresenter?.pendingConfig

        override fun onPaymentModeSelected(data: PaymentModeData) {
            paymentPresenter?.onPaymentModeChanged(data)
        }
        override fun onPaymentResult(amount: Int?, coupon: String?) {
            //Noop
        }
    }

    private lateinit var binding: FragmentBookingListBinding
    /**
     * Set from the arguments in onViewCreated, and 0 when the argument is missing. It is compared
     * with the tab carried by shared LiveData so that other tabs' updates are dropped.
     */
    private var tabPosition = 0
    private var screenName = ""
    private var bookingStatus = ""
    /**
     * Built as screenName_bookingStatus, so "a" and "b" give "a_b". It stays null when the
     * fragment has no arguments, and it is returned by getScreenName and given to the adapter.
     */
    private var tabKey: String? = null
    private var adapter: WidgetConfigAdapter3? = null
    /**
     * Result code and booking from the last finishWithResult, held until onBackRequested forwards
     * them; null when nothing is pending.
     */
    private var pendingResult: Pair<Int, Booking?>? = null
    /**
     * Created once in attachSwipeHelper and reused on later header updates.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            // Retry reruns the tab's initial load through the shared view model.
            R.id.tv_retry_booking, R.id.error_view -> viewModel.onFragmentCreated(tabPosition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before setupRecyclerView because the adapter takes getScreenName()
        // and the observers key on tabPosition; reordering would give them the defaults.
        arguments?.apply {
            tabPosition = getInt(ARG_TAB_POSITION).intOrZero()
            screenName = getString(ARG_TAB_SCREEN_NAME).orEmpty()
            bookingStatus = getString(ARG_BOOKING_STATUS).orEmpty()
            tabKey = "${screenName}_${bookingStatus}"
        }
        setupRecyclerView()
        viewModel.onFragmentCreated(tabPosition)
    }

    override fun getScreenName() = tabKey

    override fun requiresLogin() = true

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, swipeDirection: Int, position: Int) {
        showRemoveDialog(position)
    }

    override fun onPaymentConfigSelected(itemConfig: PaymentOptionItemConfig) = Unit

    override fun restoreVerificationFragment() {
        // An off-screen tab leaves the verification fragment in place.
        if (!isVisible) return
        paymentHelper.removeVerificationFragment()
    }

    override fun getVerificationListener() = paymentHelper.statusListener

    override fun showDefaultFragment() {
        paymentHelper.showVerificationSheet()
    }

    override fun showVerificationFragment(vm: PriorityProvider) {
        paymentHelper.showVerificationFragment(vm)
    }

    override fun finishWithResult(isSuccess: Boolean, bundle: Bundle) {
        // Not forwarded here: the result waits in pendingResult. Success maps to RESULT_OK and
        // anything else to RESULT_CANCELED, and the booking is read from the "booking_object"
        // parcelable.
        pendingResult = Pair(
            if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            bundle.getParcelable("booking_object")
        )
    }

    override fun onPaymentStarted() {
        // Reuses the callback path with no CTA, which restarts the presenter and reports the
        // selected mode.
        paymentCallback.onChangePayMode(null)
    }

    override fun onBackRequested() {
        paymentHelper.dismissBottomSheet()
        // Forwarded at most once, because it is cleared right after the view model receives it.
        pendingResult?.apply {
            viewModel.onPaymentResult(tabPosition, this)
            pendingResult = null
        }
    }

    override fun onOptionChanged(config: PaymentOptionItemConfig?) {
        viewModel.onPayModeUpdated(tabPosition, config)
    }

    override fun showNetBankingOptions(
        netBankingData: NetBankingData,
        actionListener: BankSelectionListener
    ) {
        paymentHelper.submitNetBankingData(netBankingData, actionListener)
    }

    private fun getForegroundView(): View? {
        // Only the row at adapter position 0 is used, and only when its holder is an
        // ItemViewHolder3. Otherwise this returns null and the swipe hint is skipped.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
        return if (holder is ItemViewHolder3) holder.getItemView()
        else null
    }

    private fun setViewTranslationX(view: View?, translation: Float) {
        view ?: return
        view.animate()
            .translationX(translation)
            .setDuration(500L)
            .start()
    }

    private fun resetForegroundTranslation(view: View) {
        setViewTranslationX(view, 0f)
    }

    private fun observeViewModel() {
        // Runs before the per-tab getters, whose results are nullable; a null stream is simply not
        // observed.
        viewModel.createLiveDataLists(tabPosition)

        viewModel.getWidgetLiveData(tabPosition)?.observe(viewLifecycleOwner) { onWidgetsUpdated(it) }
        viewModel.getScrollToPositionLiveData().observe(viewLifecycleOwner) {
            // The scroll stream is shared by all tabs. The pair's first value is the tab and its
            // second is the row, scrolled to after a 5000 ms delay.
            if (it.first == tabPosition) {
                binding.recyclerView.postDelayed(ScrollRunnable(this, it), 5000)
            }
        }
        viewModel.getWidgetDeletionLiveData(tabPosition)?.observe(viewLifecycleOwner) { onWidgetsDeleted(it) }
        viewModel.getHeaderLiveData(tabPosition)?.observe(viewLifecycleOwner) { onHeaderUpdated(it) }
        viewModel.getTabErrorLiveData(tabPosition)?.observe(viewLifecycleOwner) { onErrorModelChanged(it) }
        viewModel.getBookingLoadingLiveData(tabPosition)?.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.getPaginationLiveData(tabPosition)?.observe(viewLifecycleOwner) { onPaginationChanged(it) }
        // Not keyed by tab, so no tab filter is applied to the cancel result.
        viewModel.getCancelBookingLiveData().observe(viewLifecycleOwner) {
            onStatusResult(it)
        }
    }

    private fun onWidgetsUpdated(list: List<OyoWidgetConfig>?) {
        onWidgetsLoaded(tabPosition, list)
    }

    private fun onWidgetsDeleted(data: ItemDelete?) {
        data ?: return
        DebugLogger2.logWithTag(
            "BookingListLoggingTag",
            "widgets deleted in tab $tabPosition message -${data.message}"
        )
        // A blank message skips the toast, but the row is still rebound.
        if (!StringUtils4.isNullOrEmpty(data.message)) {
            AppUtils2.showToastWithGravity(data.message, true)
        }
        // Rebinds the row at its position rather than removing it, and only if the deletion
        // belongs to this tab.
        notifyItemIfVisible(data.tabPosition, data.itemPosition)
    }

    private fun onHeaderUpdated(data: HeaderData?) {
        DebugLogger2.logWithTag(
            "BookingListLoggingTag",
            "header data update tab $tabPosition "
        )
        // Swipe deletion needs both the AB flag and a deletable header; a null header counts as
        // not deletable through booleanOrFalse.
        if (AbConfigManager.getInstance().isHistoryDeleteMyBookingPage) {
            if (data?.isDeleteable.booleanOrFalse()) {
                DebugLogger2.logWithTag(
                    "BookingListLoggingTag",
                    "swipe on list view  $tabPosition "
                )

                attachSwipeHelper()
                // The hint plays only while UserPrefs has not recorded it. It runs 1000 ms later;
                // if no first row exists then, nothing is recorded and a later header update can
                // try again.
                if (!UserPrefs.isBookingDeleteAnimationShowed()) {
                    binding.recyclerView.postDelayed({
                        runSwipeHintDelay()
                    }, 1000)
                }
            }
        }
    }

    private fun runSwipeHintDelay() {
        runSwipeHintAnimation()
    }

    private fun onErrorModelChanged(data: BookingErrorModel?) {
        // Hidden when the model or its flag is null.
        binding.errorView.setVisible(data?.showErrorView.booleanOrFalse())
    }

    private fun onLoadingChanged(data: Boolean) {
        binding.progressBar.setVisible(data)
    }

    private fun onPaginationChanged(data: PaginationData?) {
        setupPagination(tabPosition, data)
    }

    private fun onStatusResult(data: Resource2<*>) {
        // Any status other than SUCCESS shows the generic error toast.
        if (data.status != Resource2.Status2.SUCCESS) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.generic_error_message))
        }
    }

    private fun setupRecyclerView() {
        val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_10)
        binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(6, spacing, 0))
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        // getScreenName() returns tabKey, so the arguments must already be read. The cast throws
        // if the host is not a BaseActivity.
        adapter = WidgetConfigAdapter3(activity as BaseActivity, getScreenName())
        binding.recyclerView.adapter = adapter
        adapter?.setListener(paymentCallback)
        binding.errorView.setOnClickListener(this)
        // The list stays hidden until onWidgetsLoaded receives a non-empty list for this tab.
        binding.recyclerView.visibility = View.GONE

        // Observers attach after the adapter is set, so their adapter calls reach it.
        observeViewModel()
    }

    private fun notifyItemIfVisible(itemTabPos: Int?, itemPos: Int?) {
        // Null positions, another tab's positions and indexes outside adapter.items are ignored;
        // for example, position 5 in a 3-item list does nothing.
        if (itemTabPos == null || itemPos == null) return
        if (tabPosition != itemTabPos) return
        if (AppUtils2.isValidIndex(adapter?.items, itemPos)) {
            adapter?.notifyItemChanged(itemPos)
        }
    }

    private fun onWidgetsLoaded(tabPos: Int, list: List<OyoWidgetConfig>?) {
        // Null or empty lists are ignored, so an empty tab keeps the list hidden and any old items
        // in place.
        list ?: return
        if (list.isEmpty()) return
        DebugLogger2.logWithTag(
            "BookingListLoggingTag",
            "widgets in view tab $tabPos fragment tab $tabPosition"
        )
        if (tabPosition == tabPos) {
            binding.recyclerView.setVisible(true)
            adapter?.updateItems(list)
            DebugLogger2.logWithTag(
                "BookingListLoggingTag",
                "${list.size} widgets passed to fragment list."
            )
        }
    }

    private fun setupPagination(tabPos: Int, paginationData: PaginationData?) {
        // Updates for other tabs are dropped. Each accepted update replaces the scroll listener
        // with one that starts at currentPage.
        paginationData?.takeIf { tabPosition == tabPos }?.apply {
            binding.recyclerView.setPagination(
                totalPages,
                object : RoomCallback {
                    override fun onPageSelected(pos: Int) {
                        viewModel.onPageChanged(pos, tabPosition)
                    }

                    // Ending pagination needs no action here.
                    override fun onPageReset() {}
                },
                currentPage
            )
        }
    }


    companion object {
        const val ARG_TAB_POSITION = "tab_position"
        const val ARG_TAB_SCREEN_NAME = "screen_name"
        const val ARG_BOOKING_STATUS = "booking_status"

        /**
         * A null screen name or status is read back as an empty string in onViewCreated.
         */
        fun newInstance(tabPosition: Int, screenName: String?, bookingStatus: String?) =
            BookingsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_POSITION, tabPosition)
                    putString(ARG_TAB_SCREEN_NAME, screenName)
                    putString(ARG_BOOKING_STATUS, bookingStatus)
                }
            }
    }


    /**
     * When run, scrolls this fragment's list to the pair's second value; the observer has already
     * checked that the first value is this tab.
     */
    private class ScrollRunnable(
        private val fragment: BookingsListFragment,
        private val uq: Pair<Int, Int>
    ) : Runnable {
        override fun run() {
            fragment.binding.recyclerView.scrollToPosition(uq.second)
        }
    }

    private fun attachSwipeHelper() {
        // ItemTouchHelper ignores a repeat attach to the same RecyclerView, so repeated header
        // updates leave one helper in place.
        val itemTouchHelper = swipeTouchHelper
            ?: ItemTouchHelper(SwipeItemHelper(0, ItemTouchHelper.LEFT, this)).also { swipeTouchHelper = it }
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun runSwipeHintAnimation() {
        val view = getForegroundView() ?: return
        // Recorded before animating, and only once a row is found, so a missing first row lets a
        // later call retry.
        UserPrefs.setBookingDeleteAnimationShowed(true)

        // Slides the row left by half its width, then eases it back: a 600 px row moves to -300
        // over 800 ms, then returns to 0 over 500 ms.
        val translation = view.width / 2f
        val translationX = -translation
        view.animate()
            .translationX(translationX)
            .setDuration(800L)
            .withEndAction {
                resetForegroundTranslation(view)
            }
            .start()
    }

    private fun showRemoveDialog(position: Int) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setTitle(ResourceUtils.getString(R.string.remove_booking_from_history))
        dialog.setMessage(ResourceUtils.getString(R.string.never_see_booking_again))
        dialog.setActions(R.string.confirm, R.string.cancel, object : ConfirmDialog.Listener {
            override fun onCancel() {
                // Cancelling rebinds the swiped row through notifyItemIfVisible instead of
                // deleting it.
                notifyItemIfVisible(tabPosition, position)
                dialog.dismiss()
            }

            override fun onConfirm() {
                // The view model performs the deletion for this tab and row.
                viewModel.onItemSwipeDeletion(tabPosition, position)
            }
        })
        dialog.show()
    }
}

/**
 * Pages the list: scrolling to its last row asks the callback for the next page until the last of
 * totalPages is shown, after which the callback hears that paging ended.
 */
private fun RecyclerView.setPagination(totalPages: Int, callback: RoomCallback, currentPage: Int) {
    // Removes every scroll listener on this RecyclerView, not only an earlier pagination one, so a
    // single paging listener is active.
    clearOnScrollListeners()
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var requestedPage = currentPage

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // Only downward scrolls that show the adapter's final row count.
            if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.itemCount - 1) return
            // One request per listener: after a page is requested, further scrolls are ignored
            // until setPagination installs a new listener with the updated currentPage.
            if (requestedPage != currentPage) return
            // The last page index is totalPages - 1. With totalPages 3 and currentPage 0, page 1
            // is requested; at currentPage 2, 3 is not below 3, so onPageReset is called.
            if (requestedPage + 1 < totalPages) {
                requestedPage++
                callback.onPageSelected(requestedPage)
            } else {
                callback.onPageReset()
            }
        }
    })
}
