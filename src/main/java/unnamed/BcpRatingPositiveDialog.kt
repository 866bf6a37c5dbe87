/*
 * A bottom-anchored, full-width rating prompt built from a RatingConsentData passed through
 * fragment arguments. newInstance stores the data under "rating_data", and onViewCreated reads it
 * back to bind the icon, texts and two CTA click handlers. A missing payload dismisses the dialog
 * at once. Each CTA either closes the dialog, when its type is "dismiss" in any case, or logs the
 * store choice and opens the store listing. The dismissedByUser flag decides whether onDestroyView
 * logs the nudge as closed.
 */
package unnamed

import kotlin.Unit

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingConsentData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BcpRatingPositiveDialog : RatingConsentDialog() {
    companion object {
        fun newInstance(data: RatingConsentData?): BcpRatingPositiveDialog {
            val fragment = BcpRatingPositiveDialog()
            val bundle = Bundle()
            bundle.putParcelable("rating_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: BcpRatingPositiveDialogBinding? = null
    /**
     * Set only by dismissOnUserAction. While it is false, onDestroyView logs a close event, so
     * tap-outside and back dismissals are recorded too; redirectUserToPlayStore leaves it false as
     * well.
     */
    private var dismissedByUser = false
    override fun getScreenName(): String = "Bcp Rating Positive Dialog"

    private val logger = BookingConfirmationLogger(null, null, null, "Booking Confirmed Page")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BcpRatingPositiveDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        if (!dismissedByUser) {
            logger.logEvent("Booking Confirmed Page", "Feedback Nudge Closed", null, null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Stretches the window to the display width, keeps the content height, clears the default
        // background and pins the window to the bottom on every resume; the !! assertions throw if
        // the dialog or its window is null.
        val window = dialog!!.window
        val size = Point()
        window!!.windowManager.defaultDisplay.getSize(size)
        val width = size.x
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The multiplier keeps the full width, so a 1080-pixel-wide display gives a 1080-pixel
        // window.
        window.setLayout((1 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is bound and the dialog stays open. With arguments but no
        // parcel, bindRatingData dismisses it.
        arguments?.let { bindRatingData(it.getParcelable("rating_data")) }
    }

    override fun shouldDismissOnTouchOutside() = true

    /**
     * The let block yields the binding, so the dialog is dismissed when either the data or the
     * binding is null. The icon falls back to code 2101 when the rating gives none.
     */
    private fun bindRatingData(data: RatingConsentData?) {
        // without data or a bound view there is nothing to show
        data?.let { ratingData ->
            binding?.also { bindingItem ->
                ratingData.rating?.let { ratingModel ->
                    bindingItem.iconView.bindIcon(
                        IconUtils.getIcon(
                            ratingModel.iconCode
                                ?: 2101
                        )
                    )
                    // The rating's title and subtitle label the buttons, while the CTA titles
                    // below go to titleText and subtitleText.
                    bindingItem.positiveButton.text = ratingModel.title
                    bindingItem.negativeButton.text = ratingModel.subtitle
                }
                bindingItem.positiveButton.typeface = FontManager.semiBoldTypeface
                // Only indices 0 and 1 are bound. A third CTA is ignored, and a single-item list
                // leaves subtitleText with no text set and no listener.
                ratingData.rating?.ctaItems?.forEachIndexed { index, CTA ->
                    if (index == 0) {
                        bindingItem.titleText.text = CTA?.title
                        bindingItem.titleText.setOnClickListener { view ->
                            onPositiveButtonClick(CTA, this, view)
                        }
                    }
                    if (index == 1) {
                        bindingItem.subtitleText.text = CTA?.title
                        bindingItem.subtitleText.setOnClickListener { view ->
                            onSecondaryButtonClick(CTA, this, view)
                        }
                    }
                }
            }
        } ?: dismiss()
    }

    /**
     * A "dismiss" type in any letter case closes the dialog through dismissOnUserAction. Any other
     * type, including a null CTA or a null type, sends the user to the store.
     */
    private fun onPositiveButtonClick(cta: CTA?, dialog: BcpRatingPositiveDialog, v: View?): Unit? {
        return if ("dismiss".equals(
                cta?.type,
                ignoreCase = true
            )
        ) dialog.dismissOnUserAction()
        else dialog.redirectUserToPlayStore()
    }

    /**
     * Applies the same rule as the positive handler to the second CTA.
     */
    private fun onSecondaryButtonClick(cta: CTA?, dialog: BcpRatingPositiveDialog, v: View?): Unit? {
        return if ("dismiss".equals(
                cta?.type,
                ignoreCase = true
            )
        ) dialog.dismissOnUserAction()
        else dialog.redirectUserToPlayStore()
    }

    /**
     * Marks the close as user-driven so onDestroyView skips its own close log. The store decline
     * and the close are then logged on the default dispatcher, in a scope not tied to the dialog.
     */
    fun dismissOnUserAction() {
        dismiss()
        dismissedByUser = true
        CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
            logger.logPlayStoreUnselected("Inline")
            logger.logEvent("Booking Confirmed Page", "Feedback Nudge Closed", null, null)
        }
    }

    /**
     * Logging and the reviewed-on-store preference run in a detached coroutine. Opening the store,
     * notifying ratingCallback if it is set, and dismissing happen straight away on the calling
     * thread.
     */
    fun redirectUserToPlayStore() {
        CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
            logger.logPlayStoreSelected("Inline")
            UserPrefs.setReviewedAppOnStore(true)
        }
        AppUtils2.openAppInPlayStore(activity)
        ratingCallback?.onRated()
        dismiss()
    }

}
