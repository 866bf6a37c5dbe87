/*
 * Runs the booking confirmation screen. It inflates a layout with a collapsing app bar, a header,
 * a widget list and a bottom-sheet container. It then gives the BookingDataConfig from its
 * arguments to a BcpFragmentViewModel obtained through the activity, and renders whatever that
 * view model publishes. onViewCreated sets up the views, registers the broadcast receiver and the
 * observers, and only then calls viewModel.init(); each observer either updates a view or hands a
 * screen transition to BookingConfirmationPresenter. Clicks from widgets, the header, the sheet,
 * dialogs and broadcasts go back as view model calls, and onDestroyView undoes the receiver and
 * any pending sheet animation.
 */
package com.lormevan.consumer.bookingconfirmation.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.common.BcpApiRetryListener
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.common.BcpErrorModel
import com.lormevan.consumer.bookingconfirmation.model.common.BookingDataConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingBottomSheetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingHeaderConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingConsentData
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingExperienceData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingConfirmationHeaderWidgetView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.lib.CustomBottomSheetBehavior

import unnamed.BaseFragment
import unnamed.BcpConfirmationBinding
import com.lormevan.consumer.bookingconfirmation.viewmodel.BcpFragmentViewModel
import unnamed.BookingConfirmationPresenter
import unnamed.BookingConfirmationTracker
import unnamed.BookingExpRatingDialog
import androidx.databinding.DataBindingUtil
import unnamed.FeedbackCollectionView
import unnamed.ViewModelFactory
import androidx.lifecycle.ViewModelProviders
import unnamed.ValueObserver
import unnamed.BcpWidgetListAdapter
import unnamed.WidgetPluginListener
import unnamed.RatingCallback
import unnamed.Action
import unnamed.BookingCancelNavigator
import unnamed.GuestNameListener
import unnamed.Refreshable
import unnamed.Resource2
import unnamed.AppUtils2
import unnamed.ViewUtils
import unnamed.ViewAnimator
import unnamed.AbConfigManager
import unnamed.ColorHelper
import unnamed.DividerItemDecoration3
import unnamed.Record
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import com.symerel.consumer.utils.ScreenUtils
import unnamed.booleanOrFalse
import unnamed.DrawableUtils

/** Booking Confirmation Fragment */
class BookingConfirmationFragment :
    BaseFragment(),
    AppBarLayout.OnOffsetChangedListener,
    Refreshable,
    BcpBottomSheetView.SheetInteractionListener,
    BookingCancelNavigator,
    GuestNameListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws, so every view access must come
     * after inflation.
     */
    private lateinit var binding: BcpConfirmationBinding
    /**
     * Assigned only in setupRecyclerView. widgetListener and several observers call it, so
     * setupRecyclerView must run before any widget callback or observer fires, or the lateinit
     * access throws.
     */
    private lateinit var adapter: BcpWidgetListAdapter
    /**
     * These lazy views and helpers are built from baseActivity on first use, so they must not be
     * touched before the fragment is attached.
     */
    private val navigator: BookingConfirmationPresenter by lazy {
        BookingConfirmationPresenter(baseActivity)
    }

    private val headerView: BookingConfirmationHeaderWidgetView by lazy {
        BookingConfirmationHeaderWidgetView(baseActivity)
    }

    private val bottomSheetView: BcpBottomSheetView by lazy {
        BcpBottomSheetView(baseActivity)
    }

    private val feedbackCollectionView: FeedbackCollectionView by lazy {
        FeedbackCollectionView(baseActivity).apply { setEventListener(widgetListener) }
    }

    /**
     * The first access dereferences activity with !!, so touching viewModel while the fragment is
     * detached throws.
     */
    private val viewModel: BcpFragmentViewModel by lazy {
        ViewModelProviders.of(
                activity!!,
                ViewModelFactory {
                    BcpFragmentViewModel()
                }
        ).get(BcpFragmentViewModel::class.java)
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(baseActivity)
    }

    /**
     * Holds the delayed sheet animation from openSheetPartially; onDestroyView clears everything
     * queued on it.
     */
    val sheetOpenHandler: Handler by lazy {
        Handler()
    }

    /**
     * One listener instance is shared by the widget adapter, the feedback collection view and the
     * bookingCancelData observer, so a widget click and a view model event end up on the same
     * code.
     */
    private val widgetListener: WidgetPluginListener = object : WidgetPluginListener {
        override fun onWidgetUpdated(widgetConfig: OyoWidgetConfig) {
            adapter.updateWidget(widgetConfig)
        }

        override fun onFeedbackCtaClicked(cta: CTA?, ratingValue: Int?) {
            navigator.openFeedback(cta, ratingValue)
        }

        override fun onTitleCtaClicked(titleInfo: TitleIconCtaInfo?) {
            onCtaClicked(titleInfo)
        }

        // The success flag is ignored; every request triggers a full widget refresh.
        override fun onRefreshRequested(success: Boolean) {
            viewModel.refreshWidgetsData()
        }

        override fun onEditGuestNameClicked() {
            // No dialog opens when the booking or its guest name is null.
            viewModel.getBooking()?.guestName?.let {
                navigator.showGuestNameDialog(it, this@BookingConfirmationFragment)
            }
        }

        override fun onCancelBookingClicked(bookingCancelData: BookingCancelData) {
            // The flag is read on every click, so the cancel path follows the current AbConfigManager
            // rather than the value at screen start.
            val isCancelFlowEnabled = AbConfigManager.getInstance().isCancelFlowEnabled
            if (isCancelFlowEnabled) {
                navigator.showCancelFragment(
                        bookingCancelData,
                        viewModel.hotelRestrictions,
                        this@BookingConfirmationFragment
                )
            } else {
                navigator.showCancelDialog(bookingCancelData, this@BookingConfirmationFragment)
            }
        }
    }

    /**
     * Lazy, so one listener object is reused for every booking experience dialog the ratingTrigger
     * observer opens.
     */
    private val bookingExperienceDialogListener: BookingExpRatingDialog.DialogListener by lazy {
        object : BookingExpRatingDialog.DialogListener {
            override fun onOptionsSubmitted(options: List<String>) {
                viewModel.onNegativeFeedbackSubmit(options)
            }

            override fun onNegativeAction() {
                viewModel.onRatingPlayStoreDialogAction(false)
            }

            override fun onPositiveAction() {
                viewModel.onRatingPlayStoreDialogAction(true)
            }

            override fun onInAppRatingComplete() {
                viewModel.onInAppRatingFlowComplete()
            }

            /**
             * The dialog being destroyed is reported to the view model as a back press.
             */
            override fun onDestroy() {
                viewModel.onBackPressedEvent()
            }
        }
    }

    /**
     * One-shot layout callback that sizes the fragment and sheet containers once viewBcpStatus has
     * been measured with its new top inset.
     */
    private class LayoutListener(
            private val binding: BcpConfirmationBinding,
            private val fragment: BookingConfirmationFragment,
            statusBarHeight: Int,
            private val insetTop: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first so the sizing runs once per registration; applyStatusBarInsets adds a
            // fresh listener on every insets dispatch.
            AppUtils2.removeLayoutListener(binding.viewBcpStatus, this)

            // With a 2000 px screen, insetTop 120, a 60 px status view and 10 dp at 3x density (30
            // px), the container becomes 2000 + 120 - 60 - 30 = 2030 px tall.
            fragment.adjustViewHeight(binding.layoutBcpFragmentContainer, insetTop, 10)
            fragment.adjustViewHeight(binding.layoutBcpSheetContainer, insetTop)
            // Hidden only after both resizes, because adjustViewHeight reads viewBcpStatus.height
            // and would see a different value once the view is gone.
            binding.viewBcpStatus.visibility = View.GONE
        }
    }

    private val bcpBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Prevent receiver when activity is destroyed
            if (isNotActive) return

            // Any other action, or a null intent, is ignored.
            when (intent?.action) {
                "bookingChangedSuccessfully" -> {
                    viewModel.refreshWidgetsData()
                }
                "location_received" -> {
                    resetBottomSheet()
                }
            }
        }
    }

    /**
     * Builds the list, header, bottom sheet and app bar hooks in one pass; onViewCreated calls it
     * before observeViewModel so the adapter exists when the first data arrives.
     */
    fun setupRecyclerView() = binding.apply {
        recyclerView.run {
            layoutManager = linearLayoutManager
            val dividerItemDecoration = DividerItemDecoration3(context, LinearLayoutManager.VERTICAL)
            val drawable = DrawableUtils.createDividerDrawable(context, 8, R.color.gray_12)
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
            this@BookingConfirmationFragment.adapter = BcpWidgetListAdapter(baseActivity)
            this@BookingConfirmationFragment.adapter.setPluginListener(widgetListener)
            setAdapter(this@BookingConfirmationFragment.adapter)
            // Any touch on the list collapses an expanded bottom sheet.
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (bottomSheetView.isExpanded()) bottomSheetView.collapse()
                    // Returning false leaves the event unconsumed, so the list still scrolls and
                    // children still get clicks.
                    return false
                }
            })
        }
        // The header is added before setupBottomSheet and before the header interaction listener
        // is set.
        (headerView.parent as? ViewGroup)?.removeView(headerView)
        contentFrame.addView(headerView)
        setupBottomSheet()
        appBarLayout.removeOnOffsetChangedListener(this@BookingConfirmationFragment)
        appBarLayout.addOnOffsetChangedListener(this@BookingConfirmationFragment)
        navigator.container = layoutBcpFragmentContainer
        headerView.interactionListener = this@BookingConfirmationFragment
    }

    fun dismissNavigator() {
        navigator.handleNewBooking()
    }

    /**
     * Called when a location broadcast arrives: the view model is told a layout is pending before
     * the sheet redraws.
     */
    fun resetBottomSheet() {
        viewModel.onGlobalLayoutPending()
        bottomSheetView.refreshAdapter()
    }

    /**
     * Waits 700 ms before animating the sheet; the runnable is dropped if the view is destroyed
     * first.
     */
    fun openSheetPartially() {
        sheetOpenHandler.postDelayed(
                object : Runnable {
                    override fun run() {
                        bottomSheetView.startHintAnimation()
                    }
                },
                700
        )
    }

    fun setupBottomSheet() {
        binding.apply {
            (bottomSheetView.parent as? ViewGroup)?.removeView(bottomSheetView)
            layoutBcpSheetContainer.addView(bottomSheetView)
            // BottomSheetBehavior.from throws unless the container's layout params carry a
            // BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(layoutBcpSheetContainer)
            val versionData = AbConfigManager.getInstance()
            // The cast throws if the layout declares a different behavior class than
            // CustomBottomSheetBehavior.
            bottomSheetView.setBottomSheetBehavior(
                    behavior as CustomBottomSheetBehavior<View>,
                    versionData.isBottomSheetAnimation
            )
            bottomSheetView.setInteractionListener(this@BookingConfirmationFragment)
            // The container starts hidden; the errorVisible observer is the only code here that
            // shows it again.
            layoutBcpSheetContainer.visibility = View.GONE
        }
    }

    override fun refresh() {
        viewModel.refreshWidgetsData()
    }

    /**
     * Insets arrive on viewBcpAnchor. The top system inset becomes the status bar height and the
     * navigation bar height is passed as insetTop.
     */
    fun setupWindowInsets() = binding.apply {
        ViewCompat.setOnApplyWindowInsetsListener(viewBcpAnchor, OnApplyWindowInsetsListener { _, insets ->
            val insetValue: Int = ScreenUtils.getNavigationBarHeight(baseActivity)
            applyStatusBarInsets(insets.systemWindowInsetTop, insetValue)
            // The consumed insets are returned, so views below the anchor do not get the system
            // window insets again.
            insets.consumeSystemWindowInsets()
        })
    }

    override fun onGuestNameEntered(guestName: String) {
        viewModel.onGuestNameModify(guestName)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, which follows the view's lifecycle rather than
     * the fragment's. Each observer turns one stream into a view update or a navigator call.
     */
    fun observeViewModel() {
        viewModel.widgetsData.observe(
                viewLifecycleOwner,
                object : ValueObserver<List<OyoWidgetConfig?>?> {
                    override fun onChanged(configs: List<OyoWidgetConfig?>?) {
                        adapter.submitWidgets(configs)
                    }
                }
        )

        viewModel.headerConfigData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BookingHeaderConfig> {
                    override fun onChanged(headerData: BookingHeaderConfig) {
                        updateHeader(headerData)
                    }
                }
        )

        viewModel.bottomSheetData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BookingBottomSheetConfig?> {
                    override fun onChanged(bottomSheetConfig: BookingBottomSheetConfig?) {
                        updateBottomSheet(bottomSheetConfig)
                    }
                }
        )

        viewModel.feedbackConfigData.observe(
                viewLifecycleOwner,
                object : ValueObserver<FeedbackCollectionConfig?> {
                    override fun onChanged(config: FeedbackCollectionConfig?) {
                        updateFeedbackCollection(config)
                    }
                }
        )

        viewModel.bcpStatusData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BookingStatusData?> {
                    override fun onChanged(data: BookingStatusData?) {
                        updateStatus(data)
                    }
                }
        )

        viewModel.errorVisible.observe(
                viewLifecycleOwner,
                object : ValueObserver<Boolean?> {
                    override fun onChanged(visible: Boolean?) {
                        // Shows the sheet container when the value is true and hides it otherwise.
                        binding.layoutBcpSheetContainer.visibility =
                                if (visible!!) View.VISIBLE else View.GONE
                    }
                }
        )

        viewModel.invoiceNumberData.observe(
                viewLifecycleOwner,
                object : ValueObserver<String?> {
                    override fun onChanged(invoiceNumber: String?) {
                        navigator.showReferralFragment(invoiceNumber)
                    }
                }
        )

        viewModel.mealBookingData.observe(
                viewLifecycleOwner,
                object : ValueObserver<String?> {
                    override fun onChanged(invoiceNumber: String?) {
                        navigator.showMealFragment(invoiceNumber)
                    }
                }
        )

        viewModel.loadingVisible.observe(
                viewLifecycleOwner,
                object : ValueObserver<Boolean> {
                    override fun onChanged(visible: Boolean) {
                        if (visible) {
                            binding.progressShimmerView.startShimmer()
                        } else {
                            binding.progressShimmerView.stopShimmer()
                        }
                        // Both this observer and the rating prompt observer set the status bar
                        // style, so whichever fires last decides it.
                        setStatusBarTransparent(visible)
                    }
                }
        )

        viewModel.ratingPromptVisible.observe(
                viewLifecycleOwner,
                object : ValueObserver<Boolean> {
                    override fun onChanged(visible: Boolean) {
                        if (visible) {
                            binding.loaderView.startLoading()
                        } else {
                            binding.loaderView.stopLoading()
                        }
                        setStatusBarTransparent(visible)
                    }
                }
        )

        viewModel.invoiceNumberLive.observe(
                viewLifecycleOwner,
                object : ValueObserver<String?> {
                    override fun onChanged(invoiceNumber: String?) {
                        navigator.openModifyBooking(invoiceNumber)
                    }
                }
        )

        viewModel.bookingCancelData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BookingCancelData?> {
                    override fun onChanged(bookingCancelData: BookingCancelData?) {
                        // Goes through widgetListener so events from the view model follow the
                        // same AbConfigManager switch as widget clicks.
                        bookingCancelData?.let { widgetListener.onCancelBookingClicked(it) }
                    }
                }
        )

        viewModel.directionsData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BookingInfoDirectionsData?> {
                    override fun onChanged(directionsData: BookingInfoDirectionsData?) {
                        // Posted to the view, so directions open after the current work on the UI
                        // thread; nothing happens if the view is already gone.
                        view?.post(object : Runnable {
                            override fun run() {
                                navigator.openDirections(directionsData)
                            }
                        })
                    }
                }
        )

        viewModel.paymentNavigationData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BcpPaymentNavigationData?> {
                    override fun onChanged(cta: BcpPaymentNavigationData?) {
                        navigator.openPaymentPage(cta)
                    }
                }
        )

        viewModel.cancelLoggerResult.observe(
                viewLifecycleOwner,
                object : ValueObserver<Resource2<BcpCancelLoggerModel?>> {
                    override fun onChanged(bcpBookingCancelModelResource: Resource2<BcpCancelLoggerModel?>) {
                        // Every status other than SUCCESS takes the else branch, which closes the
                        // progress shown by onCancelConfirmed and shows the error message, which
                        // may be null.
                        if (bcpBookingCancelModelResource.status ==
                                Resource2.Status2.SUCCESS) {
                            handleCancellation(bcpBookingCancelModelResource.data)
                        } else {
                            navigator.hideLoader()
                            navigator.showMessage(bcpBookingCancelModelResource.error?.message)
                        }
                    }
                }
        )

        viewModel.newBookingFlag.observe(
                viewLifecycleOwner,
                object : ValueObserver<Boolean?> {
                    override fun onChanged(newBooking: Boolean?) {
                        // A null flag counts as false.
                        if (newBooking.booleanOrFalse()) {
                            dismissNavigator()
                        }
                    }
                }
        )

        viewModel.backPressEvent.observe(
                viewLifecycleOwner,
                object : ValueObserver<Unit?> {
                    override fun onChanged(event: Unit?) {
                        navigator.dismissDialogs()
                    }
                }
        )

        viewModel.guestNameResult.observe(
                viewLifecycleOwner,
                object : ValueObserver<Resource2<String?>> {
                    override fun onChanged(result: Resource2<String?>) {
                        when (result.status) {
                            // The guest dialog closes as soon as the rename starts loading;
                            // success refreshes widgets, an error shows its message, and other
                            // statuses do nothing.
                            Resource2.Status2.LOADING -> navigator.dismissGuestNameDialog()
                            Resource2.Status2.SUCCESS -> viewModel.refreshWidgetsData()
                            Resource2.Status2.ERROR -> navigator.showMessage(result.error?.message)
                            else -> {
                            }
                        }
                    }
                }
        )

        viewModel.errorModelData.observe(
                viewLifecycleOwner,
                object : ValueObserver<BcpErrorModel> {
                    override fun onChanged(errorModel: BcpErrorModel) {
                        // A null showErrorView counts as false and closes the error dialog.
                        if (errorModel.showErrorView.booleanOrFalse()) {
                            navigator.showRetrySnackbar(
                                    errorModel.errorMessage,
                                    object : BcpApiRetryListener {
                                        override fun onRetryClick() {
                                            // Retry restarts the same init call onViewCreated
                                            // makes.
                                            viewModel.init()
                                        }
                                    }
                            )
                        } else {
                            navigator.dismissSnackbar()
                        }
                    }
                }
        )

        viewModel.ratingTrigger.observe(
                viewLifecycleOwner,
                object : ValueObserver<Unit?> {
                    override fun onChanged(event: Unit?) {
                        // The dialog uses the view model's current feedbackOptions, and the view
                        // model is told afterwards that the dialog is shown.
                        navigator.showListFragment(
                                viewModel.feedbackOptions,
                                bookingExperienceDialogListener
                        )
                        viewModel.onBookingExperienceDialogShown()
                    }
                }
        )

        viewModel.refreshEvent.observe(
                viewLifecycleOwner,
                object : ValueObserver<Unit?> {
                    override fun onChanged(event: Unit?) {
                        // Each refresh event schedules another delayed partial opening of the
                        // sheet.
                        openSheetPartially()
                    }
                }
        )

        viewModel.widgetConfigData.observe(
                viewLifecycleOwner,
                object : ValueObserver<OyoWidgetConfig> {
                    override fun onChanged(widgetConfig: OyoWidgetConfig) {
                        adapter.updateWidget(widgetConfig)
                    }
                }
        )
    }

    fun updateWidgetsBottomPadding() {
        // Scrolling offset for the widget list is the header's empty bottom space minus 16 dp,
        // e.g. 200 px - 48 px at 3x density = 152 px.
        val bottomSpace: Int = headerView.emptyBottomSpace
        val params = binding.layoutBcpWidgetsContainer.layoutParams
        // Nothing changes unless the widget container uses AppBarLayout.ScrollingViewBehavior.
        if (params is CoordinatorLayout.LayoutParams &&
                params.behavior is AppBarLayout.ScrollingViewBehavior) {
            val behavior = (binding.layoutBcpWidgetsContainer.layoutParams as
                    CoordinatorLayout.LayoutParams)
                    .behavior as
                    AppBarLayout.ScrollingViewBehavior
            behavior.setOverlayTop(bottomSpace - AppUtils2.dpToPx(16f))
        }
    }

    override fun hideStatusViews() {
        binding.apply {
            ViewAnimator.fadeOut(viewBcpStatus, 300)
            ViewAnimator.fadeOut(viewBcpAnchor, 300)
            bookingRatingView.animateVisibility(false)
        }
    }

    /**
     * Closing the sheet puts the view model into its error state and reports a back press with
     * true, unlike the false passed from onBackPressed.
     */
    override fun onSheetClosed() {
        viewModel.showErrorState()
        viewModel.handleBackPress(true)
    }

    fun setStatusBarTransparent(transparent: Boolean) {
        baseActivity.applyStatusBarStyle(
                ColorHelper.getColor(baseActivity, android.R.color.transparent),
                transparent,
                true
        )
    }

    override fun onSheetExpanded() {
        viewModel.onSheetExpanded()
    }

    override fun showStatusViews() {
        binding.apply {
            ViewAnimator.fadeIn(viewBcpStatus, 300)
            ViewAnimator.fadeIn(viewBcpAnchor, 300)
            bookingRatingView.animateVisibility(true)
        }
    }

    /**
     * Back is handled in priority order: first a child fragment in the container is removed, then
     * an expanded sheet is collapsed; only when neither applies is the view model told and false
     * returned.
     */
    override fun shouldHandleBack(): Boolean {
        if (binding.layoutBcpFragmentContainer.childCount > 0) {
            navigator.hideFrame(binding.layoutBcpFragmentContainer)
            return true
        } else if (bottomSheetView.isExpanded()) {
            bottomSheetView.collapse()
            return true
        }
        viewModel.handleBackPress(false)
        return false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_confirmation, container, false)
        return binding.root
    }

    /**
     * The receiver is unregistered and every pending sheet runnable is dropped before the view
     * goes away, so neither can reach a destroyed view.
     */
    override fun onDestroyView() {
        navigator.unregisterReceiver(bcpBroadcastReceiver)
        sheetOpenHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only when the arguments hold a non-null config; without one the view stays
        // empty, with no receiver, observers or init call.
        if (arguments != null &&
                requireArguments().getParcelable<Parcelable?>("booking_data_config") != null) {
            viewModel.navigator = BookingConfirmationTracker(viewModel.getBooking())
            // The cast throws if another Parcelable type was stored under this key.
            val dataConfig = requireArguments().getParcelable<Parcelable?>("booking_data_config") as BookingDataConfig
            // The current location permission is written into the config before the view model
            // receives it.
            dataConfig.hasLocationPermission = !navigator.isPermissionMissing()
            viewModel.bookingDataConfig = dataConfig
            navigator.registerReceiver(bcpBroadcastReceiver)
            setupRecyclerView()
            setupWindowInsets()
            // Observers are registered before init so that no data the view model publishes from
            // init is missed.
            observeViewModel()
            viewModel.init()
        }
    }

    override fun onSheetCollapsed() {
        viewModel.onSheetCollapsed()
    }

    /**
     * The status bar height pads the anchor and offsets the header; insetTop is only passed on to
     * the one-shot LayoutListener.
     */
    fun applyStatusBarInsets(statusBarHeight: Int, insetTop: Int) = binding.apply {
        // Set the dimension of status bar for it to cover the viewBcpStatus
        viewBcpStatus.setTopPadding(statusBarHeight)
        viewBcpAnchor.setPadding(0, statusBarHeight, 0, 0)
        headerView.setWindowInsetsMargin(statusBarHeight)
        viewBcpStatus.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutListener(
                        binding,
                        this@BookingConfirmationFragment,
                        statusBarHeight,
                        insetTop
                )
        )
    }

    fun updateBottomSheetRatingExperience(data: RatingConsentData?, isPositive: Boolean) {
        navigator.showRatingConsent(
                data,
                isPositive,
                object : RatingCallback {
                    // After consent is submitted the rating view is marked invalid and hidden
                    // before the navigator is told.
                    override fun onSubmit() {
                        binding.bookingRatingView.apply {
                            setValidState(false)
                            ViewUtils.hide(this)
                        }
                        navigator.showFeedbackThanks()
                    }
                }
        )
    }

    fun updateStatus(statusData: BookingStatusData?) {
        // A null status is ignored; otherwise the status view and the anchor get the same data.
        statusData?.run {
            binding.viewBcpStatus.setStatusData(statusData)
            binding.viewBcpAnchor.setStatusData(statusData)
        }
    }

    /**
     * Fades the anchor in when the absolute offset is within 150 of totalScrollRange and fades it
     * out otherwise. With a range of 600, i = -460 gives 460 >= 450, so the anchor fades in.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        binding.apply {
            appBarLayout?.run {
                if (Math.abs(i) >= appBarLayout.totalScrollRange - 150) {
                    // The visibility checks stop a fade from restarting on every offset change
                    // while the anchor is already in the target state.
                    if (!ViewUtils.isVisible(viewBcpAnchor)) {
                        ViewAnimator.fadeIn(viewBcpAnchor, 300)
                    }
                } else {
                    if (ViewUtils.isVisible(viewBcpAnchor)) {
                        ViewAnimator.fadeOut(viewBcpAnchor, 300)
                    }
                }
            }
        }
    }

    /**
     * Finishes a successful cancellation in order: the view model is updated, the open screens hear
     * the booking's new status, dialogs and progress close, a message shows, the app bar expands
     * with animation, widgets refresh, and booking details open.
     */
    fun handleCancellation(bcpBookingCancelModel: BcpCancelLoggerModel?) {
        viewModel.onBookingCancelled(bcpBookingCancelModel)
        navigator.handleBookingStatus(viewModel.getBooking()?.id?.toString())
        navigator.dismissDialogs()
        navigator.hideLoader()
        navigator.showMessage(getString(R.string.booking_cancelled))
        binding.appBarLayout.setExpanded(true, true)
        viewModel.refreshWidgetsData()
        navigator.openBookingDetails(viewModel.getBookingId())
    }

    override fun navigateToPayment(booking: Booking?) {
        navigator.openPaymentPage(BcpPaymentNavigationData(booking))
    }

    /**
     * The progress shown here is hidden either by handleCancellation or by the error branch of the
     * cancelLoggerResult observer.
     */
    override fun onPaymentStatus(reason: Record?, cancellationChargeID: Long) {
        navigator.showProgress(R.string.canceling_booking)
        viewModel.cancelBooking(reason, cancellationChargeID)
    }

    // An accepted cancellation offer changes the booking, so the page reloads.
    override fun onOfferAccepted() {
        viewModel.refreshWidgetsData()
    }

    override fun getScreenName(): String {
        return "Booking Confirmation Fragment"
    }

    override fun requiresLogin(): Boolean {
        return true
    }

    override fun onCtaClicked(titleInfo: TitleIconCtaInfo?) {
        // Does nothing when either the info or its CTA is null.
        if ((titleInfo != null) && (titleInfo.cta != null)) {
            navigator.handleNavigationCta(titleInfo.cta, gaCategory = "Booking Confirmed Page")
        }
    }

    fun updateHeader(headerData: BookingHeaderConfig) = binding.apply {
        headerView.onConfigReady(headerData)
        // Posted so the padding is read from the header after it has taken the new data, not
        // before.
        headerView.post(object : Runnable {
            override fun run() {
                updateWidgetsBottomPadding()
            }
        })
        viewBcpAnchor.setAnchorData(headerData.data)
    }

    fun updateBottomSheet(bottomSheetConfig: BookingBottomSheetConfig?) {
        // A null config is ignored. Each config gets a new tracker built from the current booking,
        // and its id is used as the rating page number.
        bottomSheetConfig?.run {
            bottomSheetView.bindConfig(bottomSheetConfig)
            bottomSheetView.setLogger(BookingConfirmationTracker(viewModel.getBooking()))
            setupRatingExperience(bottomSheetConfig.data?.ratingExperienceData, bottomSheetConfig.id)
            if (bottomSheetConfig.openSheetPartially) openSheetPartially()
        }
    }

    /**
     * Replaces whatever the sheet container holds, including the bottomSheetView added in
     * setupBottomSheet, with the feedback view; a null config is still bound.
     */
    fun updateFeedbackCollection(config: FeedbackCollectionConfig?) {
        feedbackCollectionView.bind(config)
        binding.layoutBcpSheetContainer.apply {
            removeAllViews()
            (feedbackCollectionView.parent as? ViewGroup)?.removeView(feedbackCollectionView)
            addView(feedbackCollectionView)
            val behavior =
                    BottomSheetBehavior.from(this)
            // The safe cast skips the state steps when the behavior is not a
            // CustomBottomSheetBehavior.
            val sheetBehavior =
                    behavior as? CustomBottomSheetBehavior<View>
            sheetBehavior?.let {
                it.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                // A new SheetStateCallback is created on every call.
                it.addBottomSheetCallback(SheetStateCallback(it))
            }
        }
    }

    private class SheetStateCallback(private val behavior: CustomBottomSheetBehavior<View>) :
            BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        /**
         * Any reported state other than half-expanded is answered by passing STATE_HALF_EXPANDED
         * back to e; a half-expanded report does nothing, so the callback does not repeat itself.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }
    }

    /**
     * Positive and negative clicks open rating consent with the matching half of ratingData;
     * rating changes are passed straight to the bottom sheet.
     */
    fun setupRatingExperience(ratingData: RatingExperienceData?, pageNumber: Int) = binding.bookingRatingView.bind(
            ratingData,
            object : Action {
                override fun performAction() {
                    updateBottomSheetRatingExperience(ratingData?.positiveData, true)
                }

                override fun dismiss() {
                    updateBottomSheetRatingExperience(ratingData?.negativeData, false)
                }

                override fun setProgress(rating: Int) {
                    bottomSheetView.setRating(rating)
                }
            },
            pageNumber
    )

    /**
     * Height is screen height plus minHeight, minus the current viewBcpStatus height, minus
     * extraTopOffset converted from dp; the default offset of 0 subtracts nothing.
     */
    fun adjustViewHeight(view: View, minHeight: Int, extraTopOffset: Int = 0) {
        val screenHeight: Int = AppUtils2.getScreenHeight(baseActivity)
        val actualMinHeight = screenHeight + minHeight
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.height =
                actualMinHeight - binding.viewBcpStatus.height - AppUtils2.dpToPx(extraTopOffset.toFloat())
        view.layoutParams = params
    }

    companion object {

        /**
         * A null config is allowed, but onViewCreated then skips all setup.
         */
        fun newInstance(bookingDataConfig: BookingDataConfig?): BookingConfirmationFragment {
            val fragment = BookingConfirmationFragment()
            val args = Bundle()
            args.putParcelable("booking_data_config", bookingDataConfig)
            fragment.arguments = args
            return fragment
        }
    }
}
