/*
 * Performs the booking confirmation page's screen actions for its caller: it starts payment, shows
 * dialogs and sheets, swaps in-page fragments, routes deep links, and registers local broadcast
 * receivers. The caller passes in data objects, and each method turns one of them into an intent,
 * a fragment transaction or a dialog on the single activity it holds. Some dialogs and the cancel
 * fragment are kept in fields so that the dismiss methods can close them later. The container and
 * pageName fields tie showFragment to hideFrame, and container must be set before any in-page
 * fragment can be shown. A receiver passed to registerReceiver should later be passed to
 * unregisterReceiver.
 */
package unnamed

import com.google.gson.JsonObject

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlin.Unit

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.booking.ui.BookingModificationActivity
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData
import com.lormevan.consumer.bookingconfirmation.model.common.BcpApiRetryListener
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoShareData
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingConsentData
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity
import com.lormevan.consumer.foodMenu.FoodMenuActivityIntentData
import com.lormevan.consumer.foodMenu.view.FoodMenuActivity
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.payament.model.PaymentsMetadata
import com.lormevan.consumer.payament.presenter.StoredCardPresenter
import com.lormevan.consumer.payament.v2.view.PaymentViewV2
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter
import com.lormevan.consumer.ui.view.button.IconRoundProgressButton
import com.lormevan.consumer.userrating.UserFeedbackActivity

/**
 * All work runs through the activity given to the constructor. Most public methods return at once
 * when isActivityInvalid is true, so calls that arrive after the page has gone do nothing.
 */
open class BookingConfirmationPresenter(activity: BaseActivity) : ReferralErrorHandler(activity) {
    /**
     * Built on first use, which only happens in handleNavigationCta and openModifyWithCalendar.
     */
    private val deepLinkRouter: BookingDeeplinks by lazy { BookingDeeplinks() }

    /**
     * While this is null, showFragment does nothing. That includes the caller's block, so the
     * meals, referral, nearby and wizard routes are silently skipped.
     */
    var container: FrameLayout? = null
    /**
     * The dialog fields hold the latest instance each show method created, so the matching dismiss
     * method can close it if it is still showing.
     */
    private var snackbarDialog: ErrorDialog? = null
    private var couponSheet: CouponBottomSheet? = null
    private var guestNameDialog: ModifyNameDialog? = null
    private var retryButton: IconRoundProgressButton? = null
    private var cancelDialog: BookingCancelDialog? = null
    private var cancelFragment: BookingCancelFlowDialog? = null
    /**
     * showFragment sets this to the screen name of the fragment it shows, and hideFrame passes it
     * to removeFragment.
     */
    open var pageName: String? = null

    /**
     * Null data or a null bookingData does nothing. The when branches are tried in order, so a
     * pending payment that hides other methods opens the gateway URL even if isSavedCardPayment is
     * also true.
     */
    fun openPaymentPage(data: BcpPaymentNavigationData?) {
        if (isActivityInvalid) return
        data?.bookingData?.also { booking ->
            when {
                // A null gateway URL reaches openUrl, which then returns without routing.
                data.isPendingPaymentCase && !data.showOtherPaymentMethods -> openUrl(booking.gatewayParams?.gatewayUrl)
                data.isSavedCardPayment -> {
                    val storePresenter = StoredCardPresenter()
                    // A saved-card payment needs a card, a non-empty CVV and an aggregator. If any
                    // is missing, the branch does nothing and does not fall back to the payment
                    // intent.
                    if ((data.paymentCard != null) && (data.cardCvv?.isNotEmpty() == true)
                            && (data.paymentAggregator != null)) {
                        val paymentType = storePresenter.toPaymentType(data.paymentCard!!.cardType)
                        val cardParams = storePresenter.buildCardParams(
                            data.cardCvv,
                            data.paymentCard,
                            null,
                            null
                        )
                        val metadata = storePresenter.buildMetadata(data.paymentCard)
                        // The aggregator becomes aggregatorType in startPaymentFlow, where it
                        // chooses between the card presenter and the DortaRix handler.
                        data.paymentAggregator?.let {
                            startPaymentFlow(booking, paymentType, cardParams, metadata, it)
                        }

                    }
                }
                else -> PaymentIntentFactory().createBookingPaymentIntent(activity, booking, null,
                        RoomsConfig.get(booking.bookingRoomList), null, null,
                        data.payLaterBookingInfo, null, data.prepaidPaymentType)
                        .also {
                            // The result comes back to the activity's onActivityResult under
                            // request code 1020.
                            activity.startActivityForResult(it, 1020)
                        }
            }
        }
    }

    fun showPriceBreakup(data: BcpPriceBreakupData?) {
        if (isActivityInvalid) return
        // Null data is passed on unchanged; this method adds no check for it.
        PriceBreakupSheet(data, activity).show()
    }

    fun registerReceiver(receiver: BroadcastReceiver) {
        // Only these two actions reach the receiver. LocalBroadcastManager delivers broadcasts
        // from inside this app only.
        val intentFilter = IntentFilter().apply {
            addAction("location_received")
            addAction("bookingChangedSuccessfully")
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter)
    }

    /**
     * The fragment is removed only when the activity is a BookingConfirmationActivity, but the
     * container is hidden for any non-null activity. pageName is not cleared, so a second call
     * removes by the same name again.
     */
    open fun hideFrame(container: FrameLayout) {
        if (isActivityInvalid) return
        activity?.also {
            (it as? BookingConfirmationActivity)?.removeFragment(pageName)
            container.visibility = View.GONE
        }
    }

    override fun copyToClipboard(copyText: String) {
        AppUtils2.copyToClipboard(activity, copyText)
    }

    fun handleBookingStatus(bookingId: String?) {
        // A subscription still marked PENDING is fetched again, so it can change after this
        // booking.
        if ("PENDING" == WizardHelper.getInstance().subscriptionStatus) {
            WizardHelper.getInstance().fetchSubscription()
        }
        AppUtils.broadcastBookingStatus(bookingId, 3)
        // The booking id string is converted to an int by StringUtils4.getInt before the booking
        // action is cleared.
        AppUtils.clearBookingAction(activity, StringUtils4.getInt(bookingId))
    }

    fun showListFragment(ratings: MutableList<String>?, listener: BookingExpRatingDialog.BookingExpRatingListener) {
        if (isActivityInvalid) return
        // The dialog is added without a tag, so it cannot be found by tag later. commit() only
        // schedules the transaction, so the dialog appears asynchronously.
        BookingExpRatingDialog(ratings).also {
            it.listener = listener
            activity.supportFragmentManager.beginTransaction().also { tx ->
                tx.add(it, null)
                tx.commit()
            }
        }
    }

    fun showCancelFragment(cancelData: BookingCancelData, config: HotelRestrictionsConfig?, navigator: BookingCancelNavigator?) {
        if (isActivityInvalid) return
        activity.supportFragmentManager.beginTransaction().also { tx ->
            cancelFragment = BookingCancelFlowDialog().apply {
                setCancelData(cancelData)
                setRestrictionsConfig(config)
                setNavigator(navigator)
                tx.add(this, null)
            }.also { tx.commit() }
        }
    }

    fun showCancelDialog(cancelData: BookingCancelData, navigator: BookingCancelNavigator?) {
        if (isActivityInvalid) return
        // Unlike the cancel flow fragment, this is a plain dialog. It shows at once and is stored
        // for dismissDialogs.
        cancelDialog = BookingCancelDialog(activity).also {
            it.setListener(navigator)
            it.setCancelData(cancelData)
            it.show()
        }
    }

    fun showWebPage(pageUrl: String?, pageTitle: String?) {
        // A null URL shows nothing. The page argument is always "Bcp", and pageTitle may be null.
        pageUrl?.let {
            CouponDialogFragment().also { dialog ->
                val bundle =
                        Bundle().apply {
                            putString("page_url", pageUrl)
                            putString("page", "Bcp")
                            putString("page_title", pageTitle)
                        }
                dialog.arguments = bundle
                activity.supportFragmentManager.beginTransaction().also { tx ->
                    tx.add(dialog, null)
                    tx.commit()
                }
            }
        }
    }

    fun openDirections(directionsData: BookingInfoDirectionsData?) {
        if (isActivityInvalid) return
        when {
            // With the flag set, the map app opens directly with no prompt. A null directionsData
            // does nothing in either branch.
            AppFlags.IS_CHINA -> {
                directionsData?.also {
                    MapAppLauncher.INSTANCE.openMapApp(activity, it.lat, it.lon, null)
                }
            }
            else -> {
                directionsData?.also {
                    // In the other branch a prompt appears first, and the directions dialog opens
                    // only after the user proceeds. If build() returns null, nothing is shown.
                    DirectionsPrompt.Builder()
                            .setActivity(activity)
                            .setCallback(object : DirectionsPrompt.Callback {
                                override fun onProceed() {
                                    // The flag is checked again when the user proceeds, not when
                                    // the prompt was built.
                                    if (AppFlags.IS_CHINA) {
                                        MapAppLauncher.INSTANCE.openMapApp(activity, directionsData.lat,
                                                directionsData.lon, null)
                                    } else {
                                        MapDirectionsDialog().also { dialog ->
                                            val bundle = Bundle().apply {
                                                putParcelable("directions_data", directionsData)
                                            }
                                            dialog.arguments = bundle
                                            activity.supportFragmentManager.beginTransaction().also { tx ->
                                                tx.add(dialog, null)
                                                tx.commit()
                                            }
                                        }
                                    }
                                }
                            })
                            .setSource("Upcoming booking page")
                            .build()
                            ?.show()
                }
            }
        }
    }

    fun showGuestNameDialog(guestName: String, listener: ModifyNameListener?) {
        if (isActivityInvalid) return
        // Stored so that dismissGuestNameDialog can close it.
        guestNameDialog = ModifyNameDialog(activity, guestName).also {
            it.setListener(listener)
            it.show()
        }
    }

    /**
     * This method checks isFinishingOrDestroyed rather than isActivityInvalid. If a snackbar is
     * already showing with its retry button, only the button's spinner stops. For example, when a
     * retried call fails again, the button stops loading but the old message stays.
     */
    fun showRetrySnackbar(message: String?, retryListener: BcpApiRetryListener) {
        if (activity.isFinishingOrDestroyed) return
        if (snackbarDialog?.isShowing == true && retryButton != null) {
            retryButton?.setLoading(false)
            return
        }
        // A new dialog is built only when no snackbar with a retry button is showing.
        snackbarDialog = ErrorDialog(activity)
        val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.hotel_page_snackbar_layout, null)
        contentView?.also { view ->
            view.findViewById<TextView>(R.id.error_msg).also {
                it.text = message
            }
            retryButton = view.findViewById<IconRoundProgressButton>(R.id.retry_button)?.also {
                it.setOnClickListener {
                    // Taps while offline or after the page is gone are ignored, so the button
                    // never starts loading. A started spinner is stopped only by the next
                    // showRetrySnackbar call or by the dialog being dismissed.
                    if (isActivityInvalid || !AppUtils2.isNetworkConnected()) return@setOnClickListener
                    retryButton?.setLoading(true)
                    retryListener.onRetryClick()
                }
            }
            // Back dismisses the dialog and closes the page. Returning false still lets the key
            // event propagate.
            snackbarDialog?.setOnKeyListener { dialog, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    // finish() runs after the dialog is dismissed, so the page closes even though
                    // the key listener returns false.
                    finish()
                }
                return@setOnKeyListener false
            }
        }
        snackbarDialog?.setContentView(contentView)
        snackbarDialog?.show()
    }

    /** The booking could not be read or loaded: the page says so and closes. */
    fun handleError() {
        // A late error after the page is already closing shows no toast and does not call finish
        // again.
        if (isActivityInvalid) return
        showToast(R.string.generic_error_message)
        activity.finish()
    }

    /** A booking that was just made: the open screens that list bookings reload. */
    fun handleNewBooking() {
        AppUtils.broadcastBookingUpdate(null)
    }

    fun openBookingDetails(bookingId: String?) {
        if (isActivityInvalid) return
        // This opens a new confirmation page on top of the current one, even for a null booking
        // id.
        activity.startActivity(BookingConfirmationIntentBuilder(activity).setBookingId(bookingId).build())
    }

    fun showFeedbackThanks() {
        showToast(R.string.thanks_for_your_feedback)
    }

    fun showMealFragment(bookingId: String?, block: () -> Unit = {},
                         gaCategory: String = "Booking Confirmed Page") {
        // The meals fragment replaces whatever occupies the container. gaCategory defaults to the
        // confirmed-page label.
        showFragment(BcpMealsFragment.newInstance(bookingId, gaCategory), block)
    }

    fun showCouponSheet(coupon: Coupon) {
        // An open coupon sheet is dismissed allowing state loss, so this works after state is
        // saved. The new sheet then replaces the stored reference.
        if (couponSheet?.isVisible.isTrue) couponSheet?.dismissAllowingStateLoss()
        couponSheet = CouponBottomSheet.Companion.newInstance(coupon, null)?.also { sheet ->
            activity.addFragment(sheet, false, null)
        }
    }

    fun openUrl(url: String?) {
        if (isActivityInvalid) return
        url?.also {
            // The web URL is wrapped in a web-link deep link before routing. openUri, by contrast,
            // routes the URL exactly as given.
            val deepLink = DeepLinkUrlBuilder().buildWebLinkUrl(WebLinkDeepLinkParams(url)).orEmpty()
            DeepLinkRouter2.routeUri(activity, Uri.parse(deepLink))
        }
    }

    fun showRatingConsent(data: RatingConsentData?, positive: Boolean, dialogCallback: RatingCallback) {
        if (isActivityInvalid) return
        (if (positive)
            BcpRatingPositiveDialog.newInstance(data) else NegativeRatingDialog.newInstance(data)).also {
            it.setCallback(dialogCallback)
            activity.supportFragmentManager.beginTransaction().also { tx ->
                tx.add(it, null)
                tx.commit()
            }
        }
    }

    fun showReferralFragment(bookingId: String?, block: () -> Unit = {},
                             gaCategory: String = "Booking Confirmed Page") {
        showFragment(BcpReferralFragment.FACTORY.newInstance(bookingId, gaCategory), block)
    }

    fun shareHotelDetails(data: BookingInfoShareData?) {
        if (isActivityInvalid) return
        data?.let {
            // The share type is 2 when isCheckedIn is true and 1 otherwise, so a null isCheckedIn
            // counts as 1.
            ShareHelper.shareHotel(activity, if(it.isCheckedIn == true) 2 else 1,
                    Hotel().also { hotel ->
                        hotel.id = it.hotelId?.toInt() ?: 0
                        hotel.city = it.hotelCity
                        hotel.name = it.hotelName
                    })
        }
    }

    fun openFoodMenu(foodMenuIntentData: FoodMenuActivityIntentData) {
        // The booking is sent whole and also as separate id, currency and room fields. A null
        // booking leaves those fields null. Results come back under request code 1021.
        Intent(activity, FoodMenuActivity::class.java).also {
            it.putExtra("meal_type", foodMenuIntentData.mealType)
            it.putExtra("delivery_later", foodMenuIntentData.isDeliveryLater)
            it.putExtra("booking_id", foodMenuIntentData.booking?.id)
            it.putExtra("currency_symbol", foodMenuIntentData.booking?.currencySymbol)
            it.putExtra("room_number", foodMenuIntentData.booking?.roomNumber)
            it.putExtra("booking_object", foodMenuIntentData.booking)
            it.putExtra("is_view_only", foodMenuIntentData.isViewOnly)
            it.putExtra("is_pre_check_in_order", foodMenuIntentData.isPreCheckInOrder)
            activity.startActivityForResult(it, 1021)
        }
    }

    /**
     * Nothing happens unless the activity implements PaymentHost, because the payment session
     * comes from that host.
     */
    fun startPaymentFlow(booking: Booking, paymentMode: String, paymentParams: JsonObject,
                         metadata: PaymentsMetadata, aggregatorType: Int) {
        if (isActivityInvalid) return
        if (activity is PaymentHost) {
            (activity as PaymentHost).also {
                // The page's cancel sheets close before the payment screens open over it.
                dismissDialogs()
                // The interactor and navigator are created anew for every payment attempt.
                val paymentIntr = PaymentInteractor()
                val paymentNav = PaymentNavigator(activity)
                // Aggregators 3 and 4 go through the card presenter. Every other value is handled
                // by the DortaRix handler.
                when (aggregatorType) {
                    3, 4 -> {
                        CardPaymentPresenter(paymentIntr, paymentNav, booking, paymentMode,
                                paymentParams, metadata, it.paymentSession, null, aggregatorType, null).payWithDefaultAmount()
                    }
                    else -> {
                        DortaRixPaymentHandler(paymentIntr, paymentNav, booking, paymentMode,
                                paymentParams, metadata, it.paymentSession, aggregatorType, null).payWithDefaultAmount()
                    }
                }
            }
        }

    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // This must be the same receiver instance given to registerReceiver, otherwise nothing is
        // unregistered.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
    }

    /**
     * Steps run in this order: the replacement is requested, the caller's block runs, then
     * pageName is updated and the container is shown. So the block still sees the previous
     * pageName.
     */
    private fun showFragment(fragment: BaseFragment, block: () -> Unit) {
        if (isActivityInvalid) return
        container?.also { container ->
            activity?.replaceFragmentWithAnimation(fragment, container.id,
                    false, true, fragment.screenName)
            block.invoke()
            pageName = fragment.screenName
            container.visibility = View.VISIBLE
        }
    }

    fun dismissDialogs() {
        // Each dialog is closed only if it is showing. The fragment is dismissed allowing state
        // loss, so this also works after onSaveInstanceState.
        if (isActivityInvalid) return
        cancelDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        cancelFragment?.also {
            if (it.dialog?.isShowing == true)
                it.dismissAllowingStateLoss()
        }
    }

    fun dismissGuestNameDialog() {
        if (isActivityInvalid) return
        // Only the most recent guest name dialog can be closed here.
        guestNameDialog?.also { if (it.isShowing) it.dismiss() }
    }

    fun dismissSnackbar() {
        // The snackbar is closed only while the activity is not finishing or destroyed.
        if (!activity.isFinishingOrDestroyed) {
            snackbarDialog?.also { if (it.isShowing) it.dismiss() }
        }
    }

    fun createPresenter(): PaymentVerificationHelper {
        // Each call returns a new helper; nothing keeps a reference to it.
        return PaymentVerificationHelper(activity)
    }

    fun attachPaymentPresenter(view: PaymentViewV2): IAttachablePaymentPresenter? {
        // Returns null when the activity is not a PaymentHost or has no payment presenter.
        // Otherwise the view is attached before the presenter is returned.
        val host = activity as? PaymentHost
        return host?.paymentPresenter?.also {
            it.attachView(view)
        }
    }

    fun openFeedback(cta: CTA?, givenRating: Int?) {
        // A missing or blank URL returns before any intent is built.
        val url = cta?.ctaData?.request?.url.nullIfBlank() ?: return
        Intent(activity, UserFeedbackActivity::class.java).also {
            it.putExtra("feedback_data_url", url)
            it.putExtra("feedback_given_rating", givenRating)
            // REORDER_TO_FRONT brings an existing feedback activity forward instead of stacking a
            // second one. The result arrives under request code 1042.
            it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivityForResult(it, 1042)
        }
    }

    private fun openModifyWithCalendar(booking: String?, uri: Uri) {
        // -1 is kept when the query parameter is absent or cannot be read as an int. For example,
        // auto_open_calendar_page=2 passes 2 on to openModifyBooking.
        var openCalendarPage = -1
        if (deepLinkRouter.hasQueryParam(uri, "auto_open_calendar_page")) {
            openCalendarPage =
                    StringUtils4.getIntOrDefault(
                            uri.getQueryParameter("auto_open_calendar_page"), -1)
        }
        openModifyBooking(booking, openCalendarPage)
    }

    fun handleNavigationCta(cta: CTA?, block: () -> Unit = {},
                            gaCategory: String = "Booking Confirmed Page") {
        if (isActivityInvalid) return
        // Only CTAs of type "deeplink" with a non-empty action URL are handled; all others are
        // ignored.
        if ("deeplink" == cta?.type && !cta.ctaData?.actionUrl.isNullOrEmpty()) {
            val uri = Uri.parse(cta.ctaData?.actionUrl)
            if (uri == null) {
                return
            }
            val pathSegments: List<String> = uri.pathSegments
            // Links that are not booking deep links go straight to the general router.
            if (!deepLinkRouter.isBookingDeeplink(uri, pathSegments)) {
                DeepLinkRouter2.routeUri(activity, uri)
                return
            }
            // The second path segment chooses the in-page action, and each route reads the
            // bookingId query parameter. For example, a booking link whose second segment is
            // "meals" opens the meals fragment. "modify" ignores block and gaCategory, and unknown
            // segments go to the general router.
            when (pathSegments[1]) {
                "meals" ->
                    showMealFragment(uri.getQueryParameter("bookingId"),
                            block, gaCategory)
                "referral" ->
                    showReferralFragment(uri.getQueryParameter("bookingId"),
                            block, gaCategory)
                "nearby" ->
                    showFragment(BcpNearbyFragment.newInstance(uri.getQueryParameter("bookingId"),
                            gaCategory), block)
                "wizard" ->
                    showFragment(BcpWizardFragment.Companion().newInstance(uri.getQueryParameter(
                            "bookingId"), gaCategory), block)
                "modify" ->
                    openModifyWithCalendar(uri.getQueryParameter("bookingId"), uri)
                else -> {
                    DeepLinkRouter2.routeUri(activity, uri)
                }
            }
        }
    }

    fun openUri(url: String?) {
        if (isActivityInvalid) return
        url?.also {
            DeepLinkRouter2.routeUri(activity, Uri.parse(it))
        }
    }

    fun isPermissionMissing(): Boolean {
        // True when PermissionUtils reports that the location permissions are not granted for this
        // activity.
        return !PermissionUtils.checkPermissions(PermissionUtils.locationPermission, activity)
    }

    fun showInfoDialog() {
        // Calls restartToHome; no dialog is built here.
        AuthRedirectHandler().restartToHome(activity)
    }

    /**
     * A null invoice does nothing. The default -1 is the same value openModifyWithCalendar passes
     * when the link has no calendar parameter. Results come back under request code 1023.
     */
    fun openModifyBooking(invoiceStr: String?, openCalendarPage: Int = -1) {
        if (isActivityInvalid) return
        invoiceStr?.also {
            Intent(activity, BookingModificationActivity::class.java).also { intent ->
                intent.putExtra("invoice_number", it)
                intent.putExtra("open_calendar_page", openCalendarPage)
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    fun showOffers(offersData: OfferData) {
        if (isActivityInvalid) return
        activity.supportFragmentManager.beginTransaction().also { tx ->
            tx.add(OffersBottomSheet.newInstance(offersData), null)
            tx.commit()
        }
    }
}
