/*
 * Routes a hotel page's user actions to dialogs, bottom sheets, fragments and other activities,
 * all hosted on the single BaseActivity passed in. It keeps references to several of the dialogs
 * and sheets it shows, so later calls can reuse, replace or dismiss them. For example, the rating
 * and share dialogs are built once and reused, coupon and promotion sheets are dismissed before a
 * new one is added, and a second error while the error dialog is up only resets its retry button.
 * Payment verification is delegated to a PaymentVerificationHelper that is created lazily on first
 * use. A login flow keeps its LoginInterceptor from startLogin until onLoginResult, and
 * handleDeeplink picks a hotel screen from the link's display_mode query parameter.
 */
package unnamed

import androidx.core.content.ContextCompat
import kotlin.Unit

import kotlin.jvm.functions.Function0

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lormevan.consumer.AppController
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.activity.WebviewActivity
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.CancellationPolicy
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest
import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.Notification
import com.lormevan.consumer.api.model.Payments
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.auth.interceptors.LoginInterceptor
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter
import com.lormevan.consumer.hotel_v2.model.BcpTranistionAnimationData
import com.lormevan.consumer.hotel_v2.model.BottomSheetDetails
import com.lormevan.consumer.hotel_v2.model.GuestInfo
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerData
import com.lormevan.consumer.hotel_v2.model.PopupData
import com.lormevan.consumer.hotel_v2.model.ReportData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.common.HotelIntentData
import com.lormevan.consumer.hotel_v2.model.common.ShowRatePlanData
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption
import com.lormevan.consumer.hotel_v2.view.HotelAmenitiesActivity
import com.lormevan.consumer.hotel_v2.view.HotelAmenitiesActivityV2
import com.lormevan.consumer.hotel_v2.view.HotelRoomCategoriesActivity
import com.lormevan.consumer.hotel_v2.view.multimediascreens.HotelMultimediaActivity
import com.lormevan.consumer.hotel_v2.view.rating_review_detail.RatingReviewDetailActivity
import com.lormevan.consumer.hotel_v2.view.rating_review_detail.ReviewDetailActivity
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener
import com.lormevan.consumer.payament.model.NetBankingData
import com.lormevan.consumer.payament.model.PaylaterBookingInfo
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.button.IconRoundProgressButton

/**
 * The activity is a public property and is also handed to the base navigator; every dialog,
 * fragment transaction and activity start here is made against it.
 */
class HotelPageNavigator(val baseActivity: BaseActivity) : BaseNavigator(baseActivity) {

    // region Private Attributes

    private var ratingDialog: RestrictionsChecklistDialog? = null
    /**
     * Created on the first showShareDialog call. It is set back to null only when
     * dismissShareDialog closes a visible dialog, so the next show then builds a fresh one.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * Replaced by each showOfferDialog call; dismissAllDialogsAsync dismisses whichever instance
     * was stored last.
     */
    private var offerDialog: BookingHoldingDialog? = null
    /**
     * Set by showDiscountDialog; applyDiscount checks whether it is showing to decide which
     * animation runs before its callback.
     */
    private var discountDialog: DiscountDialog? = null
    /**
     * Set by showBcpTransition; applyDiscount uses its confirmed animation when the discount
     * dialog is not showing but this fragment's dialog is.
     */
    private var transitionFragment: BookingProgressDialogFragment? = null

    /**
     * The rate plan sheet added by showRequestSheet, kept so dismissRequestFragment can remove it
     * and clear the reference.
     */
    private var requestFragment: RatePlansDialogFragment? = null
    /**
     * Held from startLogin or startLoginWithUser until onLoginResult hands it the activity result.
     * A second start before any result overwrites the earlier interceptor.
     */
    private var loginInterceptor: LoginInterceptor? = null
    /**
     * The error dialog last built by showErrorDialog. Together with retryButton it lets a repeated
     * error arriving while the dialog is visible stop the retry spinner instead of stacking a
     * second dialog.
     */
    private var errorDialog: ErrorDialog? = null
    /**
     * Retry button found inside the error dialog's layout. It is switched to loading on tap and
     * back to not loading when the next error comes in while the dialog is still up.
     */
    private var retryButton: IconRoundProgressButton? = null
    /**
     * The last coupon sheet added; showCouponSheet dismisses it if it is visible before adding a
     * new one.
     */
    private var couponSheet: CouponBottomSheet? = null
    /**
     * The last promotion sheet added; showPromotionSheet dismisses it if it is visible before
     * adding the next one.
     */
    private var promotionSheet: TermsBottomSheet? = null

    // endregion

    // region Initialization

    private val paymentHelperProvider =
        lazy { PaymentVerificationHelper(baseActivity) }

    // endregion

    // region Public Methods

    fun showContactSheet(contactCallback: ContactPickerDialogFragment.ContactSelectionCallback) {

        // Adds the picker as a fragment with no container and a null tag. The transaction uses
        // commit rather than commitAllowingStateLoss, so this must run before the activity saves
        // its state.
        if (!baseActivity.isFinishingOrDestroyed) {
            val np = ContactPickerDialogFragment()
            np.setContactSelectionCallback(contactCallback)
            val k1 = baseActivity.supportFragmentManager.beginTransaction()
            k1.add(np, null)
            k1.commit()
        }
    }

    /**
     * The notification is dropped silently while the activity is finishing or destroyed.
     */
    fun showNotificationDialog(notification: Notification) {
        if (baseActivity.isFinishingOrDestroyed) {
            return
        }
        NotificationUtils.showNotification(baseActivity, notification)
    }

    fun showCouponPage(
        url: String?,
        preAppliedCouponCodeText: String?,
        preAppliedCouponCode: String?,
        vm: HotelCouponVM?,
        couponCallback: CouponDialogFragment.CouponSelectionCallback
    ) {

        // The URL and both pre-applied coupon values travel in the fragment's arguments bundle,
        // while the selection callback is set directly on the fragment instance.
        if (!baseActivity.isFinishingOrDestroyed) {
            val gt = CouponDialogFragment()
            val bundle = Bundle()
            // The coupon page data is put only when a view model is given. The URL and the two
            // pre-applied values are put even when they are null.
            vm?.run {
                bundle.putParcelable("coupon_page_data", vm)
            }

            bundle.putString("page_url", url)
            bundle.putString("pre_applied_coupon_code_text", preAppliedCouponCodeText)
            bundle.putString("pre_applied_coupon_code", preAppliedCouponCode)

            gt.arguments = bundle
            gt.setCouponCallback(couponCallback)
            val k1 = baseActivity.supportFragmentManager.beginTransaction()
            k1.add(gt, null)
            k1.commit()
        }
    }

    /**
     * Builds a dialog whose body is a 14sp text view holding subTitle, padded by 16dp on the sides
     * and bottom and 0 on top, drawn on a rounded background with 4dp corners.
     */
    fun showAlertDialog(
        title: String,
        subTitle: String,
        positiveBtn: String,
        negativeBtn: String,
        clickListener: CustomAlertDialog.DialogClickListener
    ) {
        if (context.isFinishingOrDestroyed) {
            return
        }
        val view = OyoTextView(context)
        view.setTextSize(14f)
        view.setTextColor(ContextCompat.getColor(context, R.color.black_with_opacity_54))
        view.setPadding(
            AppUtils2.dpToPx(16f),
            0,
            AppUtils2.dpToPx(16f),
            AppUtils2.dpToPx(16f)
        )
        view.text = subTitle
        val jv = CustomAlertDialog.Builder(
            context,
            title,
            positiveBtn
        )
            .setTitle(negativeBtn)
            .setTitleSize(16)
            .build()
        jv.setCustomView(view)
        val window = jv.window!!
        // Dims whatever is behind the dialog to 0.8 so that the prompt stands out.
        window.setDimAmount(0.8f)
        jv.setBackground(
            DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.border_fill_color),
                AppUtils2.dpToPx(4f)
            )
        )
        jv.setListener(clickListener)
        // Touching outside does not close the dialog, so it closes only through the actions
        // handled by clickListener.
        jv.setCanceledOnTouchOutside(false)
        jv.show()

    }

    fun showErrorDialog(errorMessage: String, ih: DoneCallback?) {

        if (context.isFinishingOrDestroyed) {
            return
        }
        // If an earlier error dialog is still showing, the new message is ignored and only the
        // retry spinner is stopped. For example, a failed retry leaves the same dialog on screen
        // with a tappable button.
        if (errorDialog != null && errorDialog?.isShowing!! && retryButton != null) {
            retryButton!!.setLoading(false)
            return
        }
        // Otherwise a new dialog replaces the stored one. The layout is inflated without a parent,
        // so layout params on its root are not taken from any container.
        errorDialog = ErrorDialog(context)
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.hotel_page_snackbar_layout, null)

        val view1 = view.findViewById<TextView>(R.id.error_msg)
        view1.text = errorMessage
        retryButton = view.findViewById(R.id.retry_button)
        if (retryButton != null) {
            // A retry runs only when the network is connected. It then shows the spinner and calls
            // ih.onDone(); when offline, it shows the no-internet toast and leaves the dialog
            // unchanged.
            retryButton!!.setOnClickListener {
                if (isActivityInvalid) {
                    return@setOnClickListener
                }
                if (AppUtils2.isNetworkConnected()) {
                    retryButton?.setLoading(true)
                    ih?.onDone()
                } else {
                    AppUtils2.showToastRes(R.string.no_internet)
                }
            }
        }

        // Back dismisses the dialog and finishes the page. Returning false means the key event is
        // not marked as consumed.
        errorDialog?.setOnKeyListener { di, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss()
                finish()
            }
            false
        }
        errorDialog?.setContentView(view)
        errorDialog?.show()
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    /**
     * Sends an in-process broadcast through the application-wide LocalBroadcastManager, so
     * receivers registered for this action can react to the new shortlist state of the hotel.
     */
    fun broadcastShortlistChanged(hotelId: Int?, shortlistState: Int) {
        val intent = Intent("action_hotel_shortlist_state_changed")

        intent.putExtra("hotel_id", hotelId)
        intent.putExtra("shortlist_state", shortlistState)
        LocalBroadcastManager.getInstance(
            AppController.getInstance()
        ).sendBroadcast(intent)
    }

    fun showGuestList(
        list: List<GuestInfo>?,
        listener: GuestListBottomSheet.Listener,
        itemClickListener: GuestListAdapter.OnGuestClickListener
    ) {
        // The sheet is created from the list and both listeners are attached before it is shown
        // under the tag guestlist.
        val p = GuestListBottomSheet.create(list)
        p.setListener(listener)
        p.setAdapterListener(itemClickListener)
        p.show(baseActivity.supportFragmentManager, "guestlist")
    }

    /**
     * Closes both the rate plan sheet and any payment bottom sheet. Calling it creates the payment
     * helper if it did not exist yet.
     */
    fun dismissRequestFragment() {
        requestFragment?.dismissAllowingStateLoss()
        requestFragment = null
        getPaymentHelper().dismissBottomSheet()
    }

    /**
     * Only forwards to the shared payment helper, which receives the bank data together with the
     * selection listener.
     */
    fun showNetBanking(netBankingData: NetBankingData, actionListener: BankSelectionListener) {
        getPaymentHelper().submitNetBankingData(netBankingData, actionListener)
    }

    /**
     * Shows the generic server error message and then finishes the activity, so the page closes
     * whenever this is called.
     */
    fun showServerError() {
        val message = ResourceUtils.getString(R.string.server_error_message)
        showMessage(message)
        baseActivity.finish()
    }

    fun showCouponSheet(coupon: Coupon, eventsManager: HotelEventBus) {
        // Only a visible earlier sheet is dismissed; a sheet that was added but is not visible
        // stays in place.
        if (BooleanUtils.isTrue(couponSheet?.isVisible)) {
            couponSheet?.dismissAllowingStateLoss()
        }
        couponSheet = CouponBottomSheet.Companion.newInstance(coupon, eventsManager)
        couponSheet?.let { context.addFragment(it, false, null) }
    }

    /**
     * The dialog reference is kept after dismissal, so the next showErrorDialog sees isShowing
     * false and builds a new dialog.
     */
    fun dismissErrorDialog() {
        if (context.isFinishingOrDestroyed) {
            return
        }
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
    }

    /**
     * resetPayment, clearPayment and showPaymentStatus only forward to the same lazily created
     * helper, so they all act on its shared verification state.
     */
    fun resetPayment() {
        getPaymentHelper().showVerificationSheet()
    }

    fun clearPayment() {
        getPaymentHelper().removeVerificationFragment()
    }

    fun showPaymentStatus(vm: PriorityProvider) {
        getPaymentHelper().showVerificationFragment(vm)
    }

    /**
     * Maps popup data onto showAlertDialog and turns any missing title, description or CTA title
     * into an empty string. The change CTA fills the positive button slot and the cancel CTA fills
     * the negative one.
     */
    fun showPopup(popupData: PopupData, clickListener: CustomAlertDialog.DialogClickListener) {
        if (context.isFinishingOrDestroyed) {
            return
        }
        showAlertDialog(
            popupData.title ?: "",
            popupData.description ?: "",
            popupData.changeCTA?.title ?: "",
            popupData.cancelCTA?.title ?: "",
            clickListener
        )
    }

    /**
     * Formats the wallet string resource with the name as its format argument; a null name is
     * passed through to the formatter unchanged.
     */
    fun getWalletTitle(walletName: String?): String {
        return ResourceUtils.getString(R.string.oyo_wallet, walletName)
    }

    fun showPromotionSheet(promotionDetails: BottomSheetDetails) {
        if (BooleanUtils.isTrue(promotionSheet?.isVisible)) {
            promotionSheet?.dismissAllowingStateLoss()
        }
        // The new sheet is stored before it is added, so a later call can find and dismiss it.
        val sheet = TermsBottomSheet(promotionDetails)
        promotionSheet = sheet
        context.addFragment(sheet, false, null)
    }
    // endregion

    // region Getters & Setters

    fun getPaymentHelper(): PaymentVerificationHelper {
        // The first call creates the helper for baseActivity, and later calls return that same
        // instance. Because of this, every payment method here works on shared helper state.
        return paymentHelperProvider.value
    }
    // endregion

    fun showRequestSheet(data: ShowRatePlanData, hh: HotelWizardContract?) {
        // The fragment reference is stored right away, while the committed transaction is
        // processed asynchronously. An earlier stored sheet is overwritten without being
        // dismissed.
        if (!baseActivity.isFinishingOrDestroyed) {
            requestFragment = RatePlansDialogFragment
                .newInstance(data.requestUrl, data.requestBody, data.listener, hh).also {
                    baseActivity.supportFragmentManager.beginTransaction().add(it, null)
                        .commit()
                }
        }
    }

    /**
     * Returns whatever status listener the shared helper currently holds, which may be null.
     */
    fun getPaymentListener(): PaymentVerificationStatusListener? {
        return getPaymentHelper().getStatusListener()
    }

    /**
     * offset and limit are copied from the deep link query as strings, or as null when absent. The
     * review category is taken from the CTA when one is given.
     */
    fun openRatingReviewDetail(hotelId: Int, deeplinkUri: Uri, cta: CTA?) {
        val offset = deeplinkUri.getQueryParameter("offset")
        val limit = deeplinkUri.getQueryParameter("limit")
        val category = cta?.category
        val intent = Intent(baseActivity, RatingReviewDetailActivity::class.java)
        intent.putExtra("offset", offset)
        intent.putExtra("limit", limit)
        intent.putExtra("hotel_id", hotelId)
        intent.putExtra("category_review_gmb", category)
        baseActivity.startActivity(intent)
    }

    fun getString(resId: Int): String {
        return baseActivity.getString(resId)
    }

    fun showRatingDialog(
        title: String?,
        listener: RestrictionsChecklistDialog.RestrictionsListener?,
        couple: Boolean,
        localId: Boolean,
        foreigner: Boolean
    ) {
        // Restrictions are applied only when the dialog is first created
        if (ratingDialog == null) {
            ratingDialog = RestrictionsChecklistDialog(baseActivity)
            ratingDialog?.updateRestrictions(couple, localId, foreigner)
        }
        // The search text and listener are replaced on every call, so the dialog reports to the
        // latest listener. A null title shows as empty text.
        ratingDialog?.run {
            setSearchText(title ?: "")
            setListener(listener)
            show()
        }
    }

    fun openDeeplink(deeplink: String?) {
        // Null or empty links are ignored; any other link goes to the generic deep link router.
        if (!TextUtils.isEmpty(deeplink)) {
            val uri = Uri.parse(deeplink)
            DeepLinkRouter2.routeUri(context, uri)
        }
    }

    /**
     * An image position of -1 means there is nothing to open. Otherwise the single review is
     * wrapped in a one-item list with review position 0, so the detail screen reads the same
     * extras that openReviewDetailList sends.
     */
    fun openReviewDetail(reviewData: ReviewData, imagePosition: Int, data: ReportData?) {
        if (imagePosition == -1) return
        val list = arrayListOf(reviewData)
        val intent = Intent(
            context,
            ReviewDetailActivity::class.java
        ).apply {
            putParcelableArrayListExtra("review_data_list", list)
            putExtra("review_image_report_data", data)
            putExtra("review_data_positio", 0)
            putExtra("image_position_in_review", imagePosition)
        }
        start(intent)
    }

    /**
     * Forwards the result to the pending interceptor if one exists and then always drops the
     * reference, so each login flow receives at most one result.
     */
    fun onLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (loginInterceptor != null) {
            loginInterceptor?.onActivityResult(resultCode, requestCode, data)
        }
        loginInterceptor = null
    }

    fun openReviewDetailList(
        reviewData: ArrayList<ReviewData?>,
        reviewPosition: Int,
        imagePosition: Int,
        data: ReportData?,
        source: String?,
        totalCount: Int,
        hotelId: Int?
    ) {
        // If either position is -1, the call returns without starting anything.
        if (reviewPosition == -1 || imagePosition == -1) {
            return
        }
        val intent = Intent(
            context,
            ReviewDetailActivity::class.java
        ).apply {
            putParcelableArrayListExtra("review_data_list", reviewData)
            putExtra("review_data_positio", reviewPosition)
            putExtra("image_position_in_review", imagePosition)
            putExtra("review_image_report_data", data)
            putExtra("total items count", totalCount)
            putExtra("hotel_id", hotelId)
            putExtra("source", source)
        }
        start(intent)
    }

    fun handleDeeplink(url: String, cta: CTA?) {
        val uri = Uri.parse(url)
        // The path segment after the locale, at index 1, is read as the hotel id. Without a numeric
        // one (a call link's number, say) the link is not a hotel page link and goes to the generic router.
        val hotelId = DeepLinkRouter2.getPathSegmentAfterLocale(uri, 1)?.toIntOrNull()
        if (hotelId == null) {
            DeepLinkRouter2.routeUri(context, uri)
            return
        }
        // display_mode selects the hotel screen: rating_review and review_image_gallery open
        // review views, rating_dialog shows the rating fragment, and amenities opens the amenities
        // page. Example: a link with hotel segment 123 and display_mode=amenities opens amenities
        // for hotel 123. Nearby, unknown or missing modes fall back to the generic router.
        when (uri.getQueryParameter("display_mode")) {
            "rating_review" -> {
                openRatingReviewDetail(hotelId!!, uri, cta)
            }
            "rating_dialog" -> {
                showRatingDialogFragment(hotelId, uri)
            }
            "amenities" -> {
                openAmenities(hotelId!!, uri)
            }
            "nearby" -> {
                DeepLinkRouter2.routeUri(context, uri)
            }
            "review_image_gallery" -> {
                showHotelReviews(hotelId!!)
            }
            else -> {
                DeepLinkRouter2.routeUri(context, uri)
            }
        }
    }

    fun showSortOptions(sortOptions: List<SortOption>) {
        // The sort dialog is created and shown only while the activity is alive.
        if (!baseActivity.isFinishingOrDestroyed) {
            val zs = SortOptionDialog(baseActivity)
            zs.setSortOptions(sortOptions)
            zs.show()
        }
    }

    /**
     * The fragment appears only when the id check passes, the title query value is present and
     * non-empty, the thumbnail is not blank, and the activity is alive. In every other case the
     * link does nothing.
     */
    private fun showRatingDialogFragment(hotelId: Int?, uri: Uri) {
        val hotelName = uri.getQueryParameter("title")
        val imageUrl = uri.getQueryParameter("thumbnail")
        if ((BooleanUtils.toInt(hotelId) > 0)
            and !(hotelName == null || StringUtils.isEmpty(hotelName))
            and !StringUtils3.isBlank(imageUrl)
            && !baseActivity.isFinishingOrDestroyed
        ) {
            val fragment = RatingDialogFragment()
            val bundle = Bundle()
            bundle.putString("hotel_name", hotelName)
            bundle.putString("hotel_image_url", imageUrl)
            bundle.putInt("hotel_id", hotelId!!)
            fragment.arguments = bundle
            val k1 = baseActivity.supportFragmentManager.beginTransaction()
            k1.add(fragment, null)
            k1.commit()
        }
    }

    fun showShareDialog() {
        // The dialog and its message are set up only once; later calls show the same instance
        // again.
        if (shareDialog == null) {
            shareDialog = ShareDialog(context)
            shareDialog!!.setMessage(R.string.msg_shortlist_sharing)
        }
        shareDialog!!.show()
    }

    /**
     * Returns immediately while the activity is finishing or destroyed. Otherwise it dismisses the
     * offer and discount dialogs and the transition fragment from a task on the background
     * executor, and keeps all three references.
     */
    fun dismissAllDialogsAsync() {
        if (baseActivity.isFinishingOrDestroyed) {
            return
        }
        BackgroundExecutor.getInstance().execute {
            if (offerDialog != null) {
                offerDialog?.dismiss()
            }
            discountDialog?.dismiss()
            transitionFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Builds an interceptor with auth mode 2, a screen message derived from the activity's source,
     * and the callback. It is stored before start so onLoginResult can reach it.
     */
    fun startLogin(authCallBack: AuthCallback) {

        loginInterceptor = LoginInterceptor.Builder()
            .setActivity(context)
            .setAuthMessage(AuthMessageFactory.INSTANCE.createScreenModel(context.source))
            .setAuthMode(2)
            .setCallback(authCallBack)
            .build()
        loginInterceptor!!.start()
    }

    /**
     * Works like startLogin but also passes the given user and uses auth mode 3.
     */
    fun startLoginWithUser(user: User, authCallBack: AuthCallback) {

        loginInterceptor = LoginInterceptor.Builder()
            .setActivity(context)
            .setUser(user)
            .setAuthMode(3)
            .setAuthMessage(AuthMessageFactory.INSTANCE.createScreenModel(context.source))
            .setCallback(authCallBack)
            .build()
        loginInterceptor!!.start()
    }

    fun dismissPayment() {
        getPaymentHelper().dismissBottomSheet()
    }

    /**
     * The reference is cleared only when a visible dialog is dismissed. A hidden but existing
     * dialog is kept and reused by showShareDialog, and nothing happens while the activity is
     * invalid.
     */
    fun dismissShareDialog() {
        if (shareDialog == null) {
            return
        }
        if (isActivityInvalid) {
            return
        }
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
            shareDialog = null
        }
    }

    /**
     * Checks isFinishing only; a destroyed activity that was not finishing reports false here.
     */
    override fun isActivityFinishing(): Boolean {
        return baseActivity.isFinishing
    }

    /**
     * In a background task, builds the confirmation intent with success, booking, source and the
     * coupon code if present. It then broadcasts the booking update, starts confirmation, finishes
     * this page and sets a slide-up transition, called after finish so it applies to this exit.
     */
    fun showBookingSuccess(booking: Booking, source: String?) {
        BackgroundExecutor.getInstance().execute {
            val zq1 = BookingConfirmationIntentBuilder(baseActivity)
                .setSuccess(true)
                .setBooking(booking)
                .setSource(source)
            booking.couponCode?.let { couponCode ->
                zq1.setCouponCode(couponCode)
            }
            AppUtils.broadcastBookingUpdate(booking)
            start(zq1.build())
            finish()
            baseActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
        }
    }

    fun openPrepayBooking(
        booking: Booking,
        prepayBookingDetails: CreateOrUpdateBookingRequest,
        roomsConfig: RoomsConfig,
        payments: Payments?,
        info: PaylaterBookingInfo?,
        data: PayAtHotelLoggerData?
    ) {
        // The result returns to the activity's onActivityResult with request code 1020. The empty
        // string and the trailing null fill two of the factory's parameters.
        val intent = PaymentIntentFactory()
            .createBookingPaymentIntent(
                baseActivity, booking, prepayBookingDetails, roomsConfig, payments, "", info, data, null
            )
        baseActivity.startActivityForResult(intent, 1020)
    }

    fun openAmenities(hotelId: Int, uri: Uri) {
        openAmenitiesPage(hotelId, uri, null)
    }

    /**
     * A missing or empty category_id becomes -1; any other value is parsed by
     * StringUtils4.parseInteger. Example: category_id=7 passes 7 and no category_id passes -1,
     * while both dates are passed on as raw strings or null.
     */
    fun openAmenitiesPage(hotelId: Int, deeplinkUri: Uri, page: HotelDataForAmenityPage?) {
        val checkInDate = deeplinkUri.getQueryParameter("check_in_date")
        val checkOutDate = deeplinkUri.getQueryParameter("check_out_date")
        val categoryIdText = deeplinkUri.getQueryParameter("category_id")
        val categoryId =
            if (StringUtils4.isNullOrEmpty(categoryIdText)) -1 else StringUtils4.parseInteger(categoryIdText)

        start(
            HotelAmenitiesActivity.createIntent(
                baseActivity,
                hotelId,
                checkInDate,
                checkOutDate,
                categoryId,
                page
            )
        )
    }

    /**
     * Reads no query parameters here; it passes the whole URI as a string along with the optional
     * page data.
     */
    fun openAmenitiesV2(hotelId: Int, deeplinkUri: Uri, page: HotelDataForAmenityPage?) {
        start(
            HotelAmenitiesActivityV2.createIntent(
                baseActivity,
                hotelId,
                deeplinkUri.toString(),
                page
            )
        )
    }

    fun openWebview(url: String) {
        val intent = Intent(baseActivity, WebviewActivity::class.java)
        intent.putExtra("url", url)
        baseActivity.startActivity(intent)
    }

    /**
     * The cast requires the view to be a BaseFragment; any other implementation throws a
     * ClassCastException here.
     */
    fun registerHotelPageView(hotelPageView: HotelPageView) {
        HotelCheckoutFragment.registerView(hotelPageView as BaseFragment)
    }

    /**
     * Forwards the media deep link and hotel details to the router, turning the optional enabled
     * flag into a plain boolean through BooleanUtils.orFalse.
     */
    fun openHotelMedia(
        deepLinkUrl: String, hotelId: String?, hotelName: String?,
        imageUrl: String?, tags: java.util.ArrayList<HotelMediaTagModel>?, isEnabled: Boolean?
    ) {
        DeepLinkRouter2.openHotelMedia(
            baseActivity,
            deepLinkUrl,
            hotelId,
            hotelName,
            imageUrl,
            tags,
            BooleanUtils.orFalse(isEnabled)
        )
    }

    fun openMultimedia(
        hotelId: String?,
        hotelName: String?,
        source: String?,
        mediaItems: java.util.ArrayList<HotelMediaItemVm?>?,
        mediaPosition: Int,
        hotelSelectedTabIndex: Long?,
        mediaCount: Int
    ) {
        // Passes the media list, the starting position, the selected tab and the total count
        // unchanged to the multimedia screen's intent factory.
        start(
            HotelMultimediaActivity.Companion.createIntent(
                baseActivity,
                hotelId,
                hotelName,
                source,
                mediaItems,
                mediaPosition,
                hotelSelectedTabIndex,
                mediaCount
            )
        )
    }

    /**
     * Opens hotel details for the given id, with its dates and room config set on a new
     * SearchParams, and then finishes this activity so the new page takes its place.
     */
    fun openHotelSearch(hotelIntentData: HotelIntentData) {
        val qi = HotelDetailsIntentBuilder(context)
            .setHotelId(hotelIntentData.hotelId)
        val params = SearchParams()
        params.setDates(hotelIntentData.checkInDate, hotelIntentData.checkOutDate)
        params.setRoomsConfig(hotelIntentData.roomsConfig)
        qi.setSearchParams(params)
        context.startActivity(qi.intent)
        context.finish()
    }

    /**
     * Unlike the fragments added without a container elsewhere, this one goes into the
     * contentFrame container and onto the back stack, so Back removes it before leaving the page.
     */
    fun showHotelReviews(hotelId: Int) {
        if (!baseActivity.isFinishingOrDestroyed) {
            val fragment = HotelReviewsFragment()
            val bundle = Bundle()
            bundle.putInt("hotel_id", hotelId)
            fragment.arguments = bundle
            val k1 = baseActivity.supportFragmentManager.beginTransaction()
            k1.add(context.findViewById<ViewGroup>(R.id.contentFrame).id, fragment, null)
            k1.addToBackStack(null)
            k1.commit()
        }
    }

    fun openRoomCategories(config: RoomCategoriesPageConfig, requestUrl: String, source: String?) {

        // The categories screen's result comes back to the activity with request code 1041.
        startActivityForResult(
            (HotelRoomCategoriesActivity.Companion).createIntent(
                baseActivity,
                requestUrl,
                source,
                config
            ),
            1041
        )
    }

    fun showWizardSheet(
        title: String?,
        subtitle: String?,
        paymentCallback: HotelPriceSavingAdapter.PaymentModelCallback?,
        cta: CTA?
    ) {
        // Creates the sheet from a background executor task and shows it with the tag
        // WIZARD_PLUS_BOTTOM_SHEET_TAG.
        BackgroundExecutor.getInstance().execute {
            WizardPlusPlansFragment.newInstance(title, subtitle, paymentCallback, cta).apply {
                show(this@HotelPageNavigator.context.supportFragmentManager, "WIZARD_PLUS_BOTTOM_SHEET_TAG")
            }
        }
    }

    fun returnLocationSelection(
        selectedTags: java.util.ArrayList<String>,
        shouldRemoveCouple: Boolean,
        location: LocationData,
        params: SearchParams?
    ) {
        if (!baseActivity.isFinishingOrDestroyed) {
            // When the page was opened with came_from_search_criteria set to true, the selection
            // goes back as an OK result with the restrictions, the search params and the latitude
            // and longitude.
            if (baseActivity.intent?.getBooleanExtra("came_from_search_criteria", false) == true) {
                val intent = Intent()
                intent.putStringArrayListExtra("selected_restrictions", selectedTags)
                intent.putExtra("should_remove_couple_restriction", shouldRemoveCouple)
                intent.putExtra("on_hotel_click", true)
                intent.putExtra("search_params", params)
                intent.putExtra("location_lat", location.latitude)
                intent.putExtra("location_long", location.longitude)
                baseActivity.setResult(Activity.RESULT_OK, intent)
            } else {
                // Otherwise it starts the search screen for the location, with its component set
                // explicitly and the same restrictions and params. Both branches then finish this
                // activity.
                val intent = SearchIntentFactory().createLocationIntent(baseActivity, location, "")
                intent.component = SearchIntentFactory().getSearchComponent(baseActivity)
                intent.putStringArrayListExtra("selected_restrictions", selectedTags)
                intent.putExtra("should_remove_couple_restriction", shouldRemoveCouple)
                intent.putExtra("search_params", params)
                intent.putExtra("is_current_location", true)
                intent.putExtra("location", location)
                start(intent)
            }
            baseActivity.finish()
        }
    }

    fun sendSupportEmail(
        emailTitle: String,
        emailMessage: String,
        imMessage: String,
        source: String?
    ) {
        // Forwards the title, the email text, the message text and the source to ShareHelper
        // unchanged.
        ShareHelper.shareTextWithTitle(
            context,
            emailTitle,
            emailMessage,
            imMessage,
            source
        )
    }

    fun openHotelDetails(hotel: Hotel?) {
        // A null hotel is ignored; otherwise the hotel is shared through ShareHelper with 0 as the
        // second argument.
        if (hotel == null) {
            return
        }
        ShareHelper.shareHotel(context, 0, hotel)
    }

    fun showSoldOutDialog(callback: SoldOutCallback?) {
        // The dialog body uses the sold-out change-date text at 14 size, with a black title at 16
        // size and a transparent setting.
        val jv = CustomAlertDialog.Builder(
            context,
            R.string.sold_out,
            R.string.got_it_thanks
        )
            .setContent(ResourceUtils.getString(R.string.sold_out_hotel_change_date))
            .setContentSize(14)
            .setTitleColour(ResourceUtils.getColor(R.color.black))
            .setTitleSize(16)
            .setTransparent(true)
            .build()

        jv.window?.setDimAmount(0.8f)
        // Only the positive button has an effect, through SoldOutDialogListener.
        jv.setListener(SoldOutDialogListener(jv, callback))
        val drawable = GradientDrawable()
        drawable.setColor(ResourceUtils.getColor(R.color.border_fill_color))
        drawable.cornerRadius = 4f
        jv.setBackground(
            drawable
        )
        // Sets 30dp side margins and 0 top and bottom margins through the builder's delayed margin
        // call.
        jv.setMarginsDelayed(
            AppUtils2.dpToPx(30f),
            0,
            AppUtils2.dpToPx(30f),
            0
        )
        // The dialog is built in any case but shown only while the activity is not finishing.
        if (!context.isFinishing) {
            jv.show()
        }
    }

    /**
     * Opens with the soft keyboard requested visible. It returns the dialog so the caller can
     * dismiss it, or null when the activity is finishing or destroyed.
     */
    fun showGuestDialog(guest: GuestObject?, callback: GuestDialog.Listener): GuestDialog? {
        if (!baseActivity.isFinishingOrDestroyed) {
            val dialog = GuestDialog(baseActivity, guest, callback)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()
            return dialog
        }
        return null
    }

    fun showOfferDialog(listener: BookingHoldingListener?, index: Int) {
        if (!baseActivity.isFinishingOrDestroyed) {
            // Each call builds a new dialog and overwrites the stored one without dismissing the
            // previous instance.
            offerDialog = BookingHoldingDialog(baseActivity, listener, index)
            offerDialog?.show()
        }
    }

    fun showDiscountDialog(listener: BookingHoldingListener?, offers: List<String>?, amount: Long) {

        if (!baseActivity.isFinishingOrDestroyed) {
            // Each call builds a new dialog with the offers and amount, and overwrites the stored
            // one without dismissing it.
            discountDialog = DiscountDialog(baseActivity, listener, offers, amount)
            discountDialog?.show()
        }
    }

    fun applyDiscount(discount: String, onDone: () -> Unit) {

        if (!baseActivity.isFinishingOrDestroyed) {
            // Runs onDone after whichever animation is on screen: the discount dialog is checked
            // first, then the transition fragment's dialog, and otherwise onDone runs at once.
            // While the activity is finishing, onDone is never called.
            if (discountDialog?.isShowing == true) {
                discountDialog?.showDiscountThen(discount, onDone)
            } else if (transitionFragment?.dialog?.isShowing == true) {
                transitionFragment?.showConfirmedAnimation(onDone)
            } else {
                onDone()
            }
        }
    }

    fun showBcpTransition(data: BcpTranistionAnimationData?, listener: BookingHoldingListener) {
        if (!baseActivity.isFinishingOrDestroyed) {
            // The fragment is stored before commit so that applyDiscount and
            // dismissAllDialogsAsync can reach it.
            transitionFragment = BookingProgressDialogFragment.create(data).also {
                it.setListener(listener)
                baseActivity.supportFragmentManager.beginTransaction()
                    .add(it, null)
                    .commit()
            }
        }
    }

    fun showCancellationPolicy(title: String?, list: List<CancellationPolicy>?) {
        // A new policy dialog is built and shown on every call, with no check on the activity's
        // state.
        val dd = CancellationPolicyDialog(baseActivity)
        dd.setData(title, list)
        dd.show()
    }

    /**
     * The negative click does nothing. The positive click dismisses the dialog first and then
     * notifies the callback, if one is set.
     */
    class SoldOutDialogListener(
        private val dialog: CustomAlertDialog,
        private val callback: SoldOutCallback?
    ) : CustomAlertDialog.DialogClickListener {

        override fun onNegativeClick() {}

        override fun onPositiveClick() {
            dialog.dismiss()
            callback?.onDismissed()
        }
    }

}
