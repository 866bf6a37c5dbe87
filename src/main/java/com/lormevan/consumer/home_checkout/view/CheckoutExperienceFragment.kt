/*
 * Runs a full-screen checkout screen: a lockable bottom sheet of booking and payment items placed
 * over a booking status view, plus a container for sub-screens that opens behind it. onViewCreated
 * reads an HceDataConfig from the arguments and passes it to the shared view model. It then
 * registers a local booking-update receiver, builds the sheet, starts loading and observes the
 * view model's LiveData to fill the sheet. Sheet actions go through sheetCallbacks to the host's
 * payment presenter and the view model. Payment results are held in paymentResultCode and reach
 * the view model only in onBackRequested, while sheet collapse and expansion show or hide the
 * status view.
 */
package com.lormevan.consumer.home_checkout.view

import androidx.core.content.ContextCompat
import unnamed.AppUtils2
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home_checkout.model.common.HceDataConfig
import com.lormevan.consumer.home_checkout.viewmodel.HceFragmentViewModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData
import com.lormevan.consumer.lib.LockableBottomSheetBehavior
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener
import com.lormevan.consumer.payament.model.NetBankingData
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.PaymentViewV2
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter
import unnamed.ArrivalTimeData
import unnamed.BankSelectionCallback
import unnamed.BaseCheckoutFragmentHost
import unnamed.BaseFragment
import unnamed.BaseViewModelFactory
import androidx.databinding.DataBindingUtil
import unnamed.BottomNavConfigFactory
import unnamed.CheckoutModifySheetHelper
import unnamed.CheckoutSheetCallbacks
import unnamed.CheckoutSheetView
import unnamed.ConfigHelper
import unnamed.DrawableUtils
import unnamed.FadeAnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.MainContentBinding
import unnamed.NumberUtils
import unnamed.PaymentVerificationHelper
import unnamed.PostBookingHomeLogger
import unnamed.PriorityProvider
import unnamed.Resource2
import androidx.core.view.ViewCompat
import unnamed.ViewUtils

class CheckoutExperienceFragment : BaseFragment(), PaymentViewV2 {

    private lateinit var binding: MainContentBinding
    private var sheetView: CheckoutSheetView? = null
    private val hostLayoutHelper: CheckoutModifySheetHelper by lazy { CheckoutModifySheetHelper(mActivity) }
    private val viewModel: HceFragmentViewModel by lazy {
        // Scoped to the activity, so the same instance is shared with anything else that uses this
        // activity; activity!! throws if this is first read while the fragment is detached.
        ViewModelProviders.of(activity!!, BaseViewModelFactory { HceFragmentViewModel() })
                .get(HceFragmentViewModel::class.java)
    }

    // The host activity provides the payment presenter when it can; otherwise the presenter is null
    private val paymentPresenter: IAttachablePaymentPresenter? by lazy {
        (activity as? BaseCheckoutFragmentHost)?.getPaymentPresenter()?.also {
            // Runs once, on the first read of paymentPresenter, so the fragment is attached as the
            // presenter's view at that moment; if the activity is not a BaseCheckoutFragmentHost,
            // every call through the presenter does nothing.
            it.attachView(this)
        }
    }

    private val paymentSheetController: PaymentVerificationHelper by lazy { PaymentVerificationHelper(mActivity) }
    private val bottomSheetHelper: ConfigHelper by lazy { BottomNavConfigFactory().create(mActivity) }
    /**
     * Null means no pending result. finishWithResult sets it, onPayClicked clears it before a new
     * attempt, and onBackRequested delivers it and then clears it.
     */
    private var paymentResultCode: Int? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates it; the first use is
     * in initSheetState, called from onViewCreated.
     */
    private val mainHandler: Handler by lazy { Handler() }

    private val sheetCallbacks = object : PostBookingHomeLogger {
        override fun onPaymentCtaClicked(cta: CTA?) {
            // The presenter is started before the view model is asked to start payment with the
            // presenter's current mode; if there is no presenter, startPayment receives null.
            paymentPresenter?.start()
            viewModel.startPayment(paymentPresenter?.getSelectedPaymentMode())
        }

        override fun onWidgetUpdated(widgetConfig: OyoWidgetConfig) {
            sheetView?.updateWidget(widgetConfig)
        }

        override fun onTitleIconCtaClicked(titleIcons: TitleIconCtaInfo?) {
            if (titleIcons?.cta == null) {
                return
            }
            // The lambda, when the helper invokes it, returns the sheet to its default state and
            // fades the status view back in.
            hostLayoutHelper.handleCtaAction(titleIcons.cta, {
                sheetView?.showDefaultState()
                showPlaceholder()
            }, "Post Booking Home Page")
        }

        override fun onCtaClicked(cta: CTA?, position: Int?) {
            hostLayoutHelper.onCtaClicked(cta, position)
        }

        override fun getSelectedPaymentMode(): String? {
            return paymentPresenter?.getSelectedPaymentMode()
        }

        override fun onCheckedChanged(checked: Boolean) {
            viewModel.onCheckedChanged(checked)
        }

        override fun onPayClicked(amount: Int?, label: String?) {
            // Does nothing when the view model has no booking. A null amount becomes 0.0 through
            // orZero, and 1500 becomes 1500.0.
            viewModel.getBooking()?.apply {
                // Clears an earlier outcome so it is not delivered as the result of this new
                // attempt.
                paymentResultCode = null
                paymentPresenter?.setBooking(this)
                paymentPresenter?.initiatePayment(NumberUtils.orZero(amount?.toDouble()), label)
            }
        }

        override fun getSelectedPaymentOption(): PaymentOptionItemConfig? {
            return paymentPresenter?.getSelectedPaymentOption()
        }

        override fun onPaymentModeSelected(it: PaymentModeData) {
            paymentPresenter?.onPaymentModeSelected(it)
        }

        override fun onPositionChanged(position: Int) {
        }
    }

    private val bookingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts that arrive while the fragment is finishing are dropped.
            if (isFragmentFinishing()) {
                return
            }
            if (intent != null && intent.action == "action_booking_update") {
                viewModel.onBookingUpdated(intent)
            }
        }
    }

    /**
     * Maps sheet state to the status view: collapsing shows it, and partial expansion hides it.
     */
    private val sheetInteractionListener: CheckoutSheetCallbacks = object : CheckoutSheetCallbacks {
        override fun onSheetOpened() {
            viewModel.onSheetOpened()
        }

        override fun onSheetCollapsed() {
            showPlaceholder()
        }

        override fun onSheetPartiallyExpanded() {
            hidePlaceholder()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_checkout_experience,
                container, false)
        // The cast assumes this layout's generated binding is a MainContentBinding; otherwise it
        // throws ClassCastException.
        binding = dataBinding as MainContentBinding
        return binding.root
    }

    override fun onDestroyView() {
        // The pending showInitialState runnable is removed before the sheet is released, and the
        // receiver is unregistered so booking broadcasts stop reaching the view model once the
        // view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(bookingReceiver)
        sheetView?.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the bottom navigation marks the home tab before it is rebound.
        BottomNavConfigFactory.selectedTabId = R.id.action_bnm_home
        attachBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a config, all setup is skipped: no receiver, sheet or observers, and back
        // handling then finds sheetView null.
        if (arguments?.getParcelable<Parcelable>("hce_data_config") == null) {
            return
        }

        // Uses whatever booking the view model already holds; later booking data reaches the
        // sheet's logger through getLoggerBookingLiveData.
        viewModel.setLogger(ArrivalTimeData(viewModel.getBooking()))
        val hceDataConfig = arguments!!.getParcelable<Parcelable>("hce_data_config")!!
        (hceDataConfig as HceDataConfig).setHasLocationPermission(hostLayoutHelper.hasLocationPermission())
        // Order matters: the config and receiver are in place before loadData in initSheetState,
        // and the sheet exists before showInitialState and the observers use it.
        viewModel.setDataConfig(hceDataConfig)
        registerBookingReceiver()
        setupHostLayout()
        setupWindowInsets()
        setupSheet()
        initSheetState()
        observeViewModel()
    }

    /**
     * Always consumes back. An open sub-screen is cleared and the sheet is restored and collapsed;
     * otherwise the sheet handles back itself and the status view is hidden.
     */
    override fun shouldHandleBack(): Boolean {
        if (binding.layoutHceFragmentContainer.childCount > 0) {
            hostLayoutHelper.clearContainer(binding.layoutHceFragmentContainer)
            sheetView?.restoreSheet()
            sheetView?.collapseSheet()
            viewModel.onContainerCleared()
        } else {
            sheetView?.handleBack()
            hidePlaceholder()
        }
        return true
    }

    override fun getVerificationListener(): PaymentVerificationStatusListener {
        return paymentSheetController.getVerificationListener()
    }

    override fun showVerificationFragment(vm: PriorityProvider) {
        paymentSheetController.showVerificationFragment(vm)
    }

    override fun showDefaultFragment() {
        paymentSheetController.showDefaultFragment()
    }

    override fun restoreVerificationFragment() {
        // Skipped while the fragment is not visible.
        if (!isVisible) return
        paymentSheetController.restoreVerificationFragment()
    }

    override fun onPaymentStarted() {
        sheetCallbacks.notifyPaymentStarted()
    }

    override fun finishWithResult(isSuccess: Boolean, bundle: Bundle) {
        // Only records the outcome as RESULT_OK or RESULT_CANCELED; it is passed on later in
        // onBackRequested.
        paymentResultCode = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED
    }

    override fun onPaymentConfigSelected(itemConfig: PaymentOptionItemConfig) {
    }

    override fun onBackRequested() {
        // After the verification view is dismissed, a stored success goes to onPaymentResult as
        // RESULT_OK (-1) and is then cleared, so a second back press does not repeat it.
        paymentSheetController.dismissVerification()
        // Deliver a payment result that was held back until now
        paymentResultCode?.let {
            viewModel.onPaymentResult(it)
            paymentResultCode = null
        }
    }

    override fun onPaymentOptionUpdated(config: PaymentOptionItemConfig?) {
        viewModel.onPaymentOptionSelected(config)
    }

    override fun showBankSelection(netBankingData: NetBankingData, actionListener: BankSelectionCallback) {
        paymentSheetController.showBankSelection(netBankingData, actionListener)
    }

    override fun isFullScreenFragment(): Boolean = true

    fun showPlaceholder() {
        // Fades in only from GONE; a view that is already VISIBLE or INVISIBLE is left as it is.
        if (binding.bookingStatusView.visibility != View.GONE) {
            return
        }
        FadeAnimationUtils.fadeIn(binding.bookingStatusView)
    }

    fun hidePlaceholder() {
        // Fades out only from VISIBLE.
        if (binding.bookingStatusView.visibility != View.VISIBLE) {
            return
        }
        FadeAnimationUtils.fadeOut(binding.bookingStatusView)
    }

    fun registerBookingReceiver() {
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(bookingReceiver, IntentFilter().apply {
            addAction("action_booking_update")
        })
    }

    fun setupWindowInsets() {
        // Runs each time insets reach the sheet container; consuming them keeps its children from
        // applying the same system window insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutHceSheetContainer) { _, insets ->
            applyTopMargin(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
    }

    fun applyTopMargin(systemWindowInsetTop: Int) {
        val figure = binding.layoutHceHeader
        val params = figure.layoutParams as ViewGroup.MarginLayoutParams
        // The header sits 48dp plus the status-bar inset from the top; with dpToPx(48f) at 144px
        // and an inset of 24px, the top margin is 168px.
        params.setMargins(0, AppUtils2.dpToPx(48f) + systemWindowInsetTop, 0, 0)
        figure.layoutParams = params

        val backView = binding.bookingStatusView

        // Keep the status view clear of the status bar
        backView.setPadding(0, systemWindowInsetTop, 0, 0)
        // A new one-shot listener is added on every insets pass, and each one removes itself on
        // its first layout.
        backView.viewTreeObserver.addOnGlobalLayoutListener(ContainerLayoutListener(binding))
    }

    fun setupHostLayout() {
        binding.bookingStatusView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.dark_gray))
        hostLayoutHelper.setFragmentContainer(binding.layoutHceFragmentContainer)
    }

    fun setupSheet() {
        // The sheet is added to the container before its behavior is read, and the cast assumes
        // the container's behavior is a LockableBottomSheetBehavior.
        sheetView = CheckoutSheetView(mActivity, sheetCallbacks)
        sheetView?.setSheetInteractionListener(sheetInteractionListener)
        binding.layoutHceSheetContainer.addView(sheetView)
        sheetView?.setSheetBehaviour(
                BottomSheetBehavior.from(binding.layoutHceSheetContainer) as LockableBottomSheetBehavior<*>)
        sheetView?.showDefaultState()
    }

    fun initSheetState() {
        viewModel.loadData()
        // A zero delay still posts to the end of the queue, so showInitialState runs after
        // onViewCreated has finished, including observeViewModel.
        mainHandler.postDelayed({
            sheetView?.showInitialState()
        }, 0)
    }

    fun attachBottomSheet() {
        binding.bottomNavView.bind(bottomSheetHelper, true)
    }

    fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop after onDestroyView.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { visible -> sheetView?.setLoadingModal(visible) }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) { hasError -> sheetView?.setHceError(hasError) }
        viewModel.getItemsLiveData().observe(viewLifecycleOwner) { sheetItems ->
            // Once the items are laid out, adjust the peek height and collapse the sheet
            sheetView?.setItems(sheetItems) {
                // The peek height equals the header's laid-out height, so a collapsed sheet shows
                // just the header.
                sheetView?.setPeekHeight(binding.layoutHceHeader.height)
                sheetView?.collapseSheet()
            }
        }
        viewModel.getBookingLiveData().observe(viewLifecycleOwner) { booking -> sheetView?.setBooking(booking) }
        viewModel.getBookingStatusLiveData().observe(viewLifecycleOwner) { bookingStatus ->
            if (bookingStatus.status == Resource2.Status.SUCCESS) {
                // Only SUCCESS updates the status view, and other states keep the last data shown;
                // the cast assumes the success data is BookingStatusData.
                binding.bookingStatusView.setStatusData(bookingStatus.data as BookingStatusData)
            }
        }
        viewModel.getLoggerBookingLiveData().observe(viewLifecycleOwner) { bookingData ->
            if (bookingData != null) {
                // Null booking data is skipped, so the sheet keeps its previous logger.
                sheetView?.setLogger(ArrivalTimeData(bookingData))
            }
        }
    }

    override fun getScreenName(): String {
        return "Homepage Checkout Experience Fragment"
    }

    companion object {
        /**
         * A null config is still stored, and onViewCreated then skips all setup.
         */
        fun newInstance(hceDataConfig: HceDataConfig?): CheckoutExperienceFragment {
            val fragment = CheckoutExperienceFragment()
            val bundle = Bundle()
            bundle.putParcelable("hce_data_config", hceDataConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sets the sub-screen container's top margin from the measured status view, and removes itself
     * first so each registration runs only once.
     */
    class ContainerLayoutListener(val binding: MainContentBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            AppUtils2.removeLayoutListener(binding.bookingStatusView, this)
            val params = binding.layoutHceFragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Place the fragment container below the status view, then hide the status view
            params.setMargins(0, binding.bookingStatusView.height, 0, 0)
            binding.layoutHceFragmentContainer.layoutParams = params
            // Hiding with GONE, rather than INVISIBLE, is what lets showPlaceholder fade the view
            // in later.
            binding.bookingStatusView.visibility = View.GONE
        }
    }
}
