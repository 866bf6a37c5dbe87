/*
 * Shows a full-width dialog pinned to the bottom of the screen that collects reasons for a low
 * rating and logs them. newInstance puts the rating data into the arguments as a Parcelable, and
 * onViewCreated binds it: icon, title, subtitle, one toggle chip per reason, and the first CTA as
 * the submit button. Chips track their selection in selectedReasons, keyed by title. Submitting
 * logs the selected titles, sets the UserPrefs reviewed-on-store flag, dismisses the dialog and
 * notifies the rating callback if there is one. Closing without submitting logs a close event from
 * onDestroyView.
 */
package unnamed

import org.aspectj.runtime.reflect.Factory

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingConsentData
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingReasons
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.ui.view.OyoTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NegativeRatingDialog : RatingConsentDialog() {

    companion object Factory {
        const val KEY_RATING_DATA = "rating_data"
        /**
         * Passes the data through the fragment arguments, where onViewCreated reads it back.
         */
        fun newInstance(data: RatingConsentData?): NegativeRatingDialog {
            return NegativeRatingDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_RATING_DATA, data)
                }
            }
        }
    }
    /**
     * Maps each chip title to whether it is selected; addReasonChips creates each entry as false
     * and toggleReason flips it.
     */
    private val selectedReasons = HashMap<String, Boolean>()
    private var binding: BcpRatingNegativeDialogBinding? = null
    private val screenName:String = "Bcp Rating Negative Dialog"
    /**
     * Set inside submitNegativeFeedback's coroutine; onDestroyView logs the close event only while
     * it is false.
     */
    private var isSubmitted = false

    private val logger = BookingConfirmationLogger(null, null, null, "Booking Confirmed Page")

    override fun shouldDismissOnTouchOutside() = true

    override fun getScreenName(): String = screenName
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BcpRatingNegativeDialogBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        if(!isSubmitted){
            logger.logEvent("Booking Confirmed Page",
                "Feedback Nudge Closed",
                null,
                "Inline")
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Stretches the window to the full display width, clears its background and pins it to the
        // bottom each time the dialog resumes.
        val window = dialog!!.window!!
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        val width = (size.x * 1.0).toInt()
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val data = it.getParcelable<RatingConsentData>(KEY_RATING_DATA)
            bindRating(data)
        }
        binding?.ctaButton?.setOnClickListener { onSubmitClick(it) }
    }

    fun toggleReason(reason: String){
        binding?.let {
            // Finds the chip by its tag, which addReasonChips sets to the chip's own title.
            val chip = it.reasonsContainer.findViewWithTag<OyoTextView>(reason)
            selectedReasons[reason]?.let {
                // The colour is chosen from the state before the flip: a selected chip turns white
                // and an unselected one turns yellow, so selected chips show yellow.
                chip.setSheetColor(ResourceUtils.getColor(if(it) R.color.white else R.color.yellow))
            }
            // Relies on addReasonChips having created an entry for this reason.
            selectedReasons[reason] = !(selectedReasons[reason])!!
        }

    }

    fun submitNegativeFeedback() {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            // Joins the selected titles with no separator, in HashMap iteration order, so "Late"
            // and "Dirty" give either "LateDirty" or "DirtyLate".
            val reasons = StringBuilder();
            for ((key, value) in selectedReasons) {
                if(value){
                    reasons.append(key)
                }
            }
            logger.logBadRatingSubmitted(reasons.toString(), "Inline")
            // These run in the launched coroutine, so they may happen after submitNegativeFeedback
            // has returned.
            isSubmitted = true
            UserPrefs.setReviewedAppOnStore(true)
        }

    }

    fun bindRating(data: RatingConsentData?) {
        // Dismisses and returns if either the data or the view binding is null; past this point
        // both are non-null.
        val binding = data?.let { binding } ?: run {
            dismiss()
            return
        }
        data.rating?.run {
            // Falls back to icon code 2053 when iconCode is null.
            binding.ratingIcon.bindIcon(IconUtils.getIcon(iconCode?.toInt() ?: 2053))
            binding.ratingSubtitle.text = subtitle
            binding.ratingTitle.text = title
            addReasonChips(reasons)
        }
        binding.ratingTitle.typeface = FontManager.semiBoldTypeface
        binding.ctaButton.resetTypeface()
        // Only the first CTA is used, setting the submit button's text and making it visible;
        // later items are ignored.
        data.rating?.ctaItems?.forEachIndexed { index: Int, item: Any? ->
            val cta = item as CTA?
            if (index == 0) {
                binding.ctaButton.text = cta?.title
                binding.ctaButton.visibility = View.VISIBLE
            }
        }
    }

    fun addReasonChips(list : List<RatingReasons?>?) {
        binding?.let {
            val inflater = LayoutInflater.from(context)
            // Drops null entries and entries without a title before any chips are built.
            list?.mapNotNull {
                it?.title?.let { title -> title }
            }?.let {
                for (label in it) {
                    val chip = inflater.inflate(R.layout.view_bcp_chip, binding?.reasonsContainer, false) as OyoTextView
                    chip.text = label
                    // The tag lets toggleReason find this chip again by its title.
                    chip.tag = chip.text
                    // Duplicate titles share one map entry.
                    selectedReasons[label] = false
                    chip.setOnClickListener {
                        onReasonClick(label, it)
                    }
                    binding?.reasonsContainer?.addView(chip)
                }
            }
        }


    }

    private fun onSubmitClick(view : View){
        submitNegativeFeedback()
        // The feedback coroutine is launched first, then the dialog closes, then the callback's
        // onSubmit runs.
        dismiss()
        getRatingCallback()?.onSubmit()
    }

    private fun onReasonClick(reason: String, view : View){
        toggleReason(reason)
    }
}
