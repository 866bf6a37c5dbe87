/*
 * Shows a list of Coupon items as two row kinds: coupon rows with a code, an apply checkbox and an
 * expiry countdown, and offer rows drawn in a listing layout. getItemViewType maps each item's
 * type string to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the item to that holder's bind. Checkbox taps and CTA clicks go to the
 * listener given through setCallback, and selectedCode decides which coupon's checkbox is drawn
 * checked. Each coupon row owns at most one CountDownTimer, which is cancelled before every rebind
 * and when the row is recycled.
 */
package unnamed

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon
import com.lormevan.consumer.hotel_v2.view.custom.CouponCheckboxView

/**
 * selectedCode is read only inside bind, so a change to it shows only in rows bound after the
 * change.
 */
class CouponsAdapter(context: Context, var selectedCode: String?) : BaseRecyclerAdapter<Coupon>(context) {

    /**
     * Coupon rows pass their coupon code to onCouponClicked and offer rows pass their title, with
     * an empty string when that value is null.
     */
    interface CouponActionListener {
        fun onCouponChecked(couponCode: String)

        fun onCouponClicked(couponCode: String, cta: CTA)
    }

    /**
     * Stays null until setCallback is called, and row events are dropped while it is null.
     */
    private var callback: CouponActionListener? = null
    val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Resolved once per adapter and reused as the text of every row's CTA view.
     */
    private val moreLabel: String = ResourceUtils.getString(R.string.more)

    fun setCallback(callback: CouponActionListener) {
        this.callback = callback
    }

    /**
     * View types other than the two mapped ones have no holder and fail here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, t: Int): RecyclerView.ViewHolder {
        // Stays null for any view type that neither branch matches.
        var item: RecyclerView.ViewHolder? = null
        when (t) {
            // Inflated with no parent, so each holder's init supplies the layout params itself.
            TYPE_COUPON -> item = CouponViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_coupon_item, null, false))
            TYPE_OFFER -> item = OfferViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_offer_item, null, false))
        }
        return item!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same view type that chose the holder class, so each cast matches the
        // holder that was created.
        when (getItemViewType(position)) {
            TYPE_COUPON -> (holder as CouponViewHolder).bind(items[position])
            TYPE_OFFER -> (holder as OfferViewHolder).bind(items[position])
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A recycled or discarded row stops its countdown; binding it again starts its coupon's own.
        (holder as? CouponViewHolder)?.stopTimer()
    }

    /**
     * Matching is exact: "offer" maps to 200, while any other string, including "Offer" or null,
     * falls through to the base adapter's value.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].type) {
            TYPE_C -> TYPE_COUPON
            TYPE_O -> TYPE_OFFER
            else -> super.getItemViewType(position)
        }
    }

    private inner class CouponViewHolder(private val binding: ViewCouponItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Countdown for the coupon currently bound to this row; null when none is running.
         */
        private var timer: CountDownTimer? = null

        init {
            // A root inflated without a parent has no layout params, so the row is set to the
            // list's full width with a height that wraps its content.
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = layoutParams
        }

        /**
         * Does nothing when the coupon has no CTA.
         */
        private fun onCtaClick(coupon: Coupon, couponsAdapter: CouponsAdapter, view: View) {
            val cta = coupon.cta
            cta?.let {
                couponsAdapter.callback?.onCouponClicked(coupon.couponCode ?: "", it)
            }
        }

        /**
         * Clearing the field as well as cancelling lets the next bind start from a row with no
         * timer attached.
         */
        fun stopTimer() {
            timer?.cancel()
            timer = null
        }

        /**
         * Every field is set to VISIBLE or GONE on both branches because holders are reused;
         * skipping a GONE branch would leave the previous coupon's value on screen.
         */
        fun bind(coupon: Coupon) {
            val coupons = this@CouponsAdapter

            // The header is converted from HTML, and a null header hides the label.
            val headerTitle = coupon.headerTitle?.let { AppUtils2.fromHtmlCompat(it) }

            if (headerTitle == null) {
                binding.headerLabel.visibility = View.GONE
            } else {
                binding.headerLabel.visibility = View.VISIBLE
                binding.headerLabel.text = headerTitle
                binding.headerLabel.refresh()
            }

            val icon = coupon.iconCode
            val url = coupon.imageUrl
            // iconCode takes precedence over imageUrl, and it is parsed with Integer.valueOf, so a
            // non-numeric code throws NumberFormatException.
            if (icon != null) {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setIcon(Integer.valueOf(icon))
            } else if (url != null) {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setIcon(url)
            } else {
                binding.iconView.visibility = View.GONE
            }

            val couponCode = coupon.couponCode
            if (couponCode != null) {
                binding.codeContainer.visibility = View.VISIBLE
                binding.codeIcon.visibility = View.VISIBLE
                binding.codeText.text = couponCode
                binding.couponCheckbox.visibility = View.VISIBLE
                // The checkbox is checked only when this code equals selectedCode; with
                // selectedCode null, every box is unchecked.
                binding.couponCheckbox.setUpCheckboxState(couponCode == selectedCode)
                // A fresh listener replaces the previous one on each bind, so a tap reports the
                // code of the coupon now shown.
                binding.couponCheckbox.setCallback(object : CouponCheckboxView.CouponApplyListener {
                    override fun onApply() {
                        callback?.onCouponChecked(couponCode)
                    }
                })
            } else {
                binding.codeContainer.visibility = View.GONE
                binding.codeIcon.visibility = View.GONE
                binding.couponCheckbox.visibility = View.GONE
            }

            val couponTitle = coupon.title
            if (couponTitle != null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = couponTitle
            } else {
                binding.titleText.visibility = View.GONE
            }

            val description = coupon.description
            if (description != null) {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = description
            } else {
                binding.descriptionText.visibility = View.GONE
            }

            binding.ctaView.text = coupons.moreLabel

            val ctaText = coupon.cta?.ctaData?.actionUrl
            // The CTA view appears only for a non-blank action URL, so a URL of "  " hides it just
            // as null does.
            if (!ctaText.isNullOrBlank()) {
                binding.ctaView.visibility = View.VISIBLE
            } else {
                binding.ctaView.visibility = View.GONE
            }
            binding.ctaView.setOnClickListener { onCtaClick(coupon, coupons, it) }

            val expiryTitle = coupon.expiryTitle
            if (expiryTitle != null) {
                binding.expiryLabel.text = expiryTitle
                binding.expiryLabel.visibility = View.VISIBLE
            } else {
                binding.expiryLabel.visibility = View.GONE
            }

            // Tracks whether a countdown runs; without an expiryTime both the expiry label and the
            // timer text are hidden, even when expiryTitle is set.
            var isVisible = false
            val expiryTime = coupon.expiryTime
            // Stops the countdown of the coupon this holder showed before, which would otherwise
            // keep writing its time into this row.
            timer?.cancel()
            timer = null
            if (expiryTime != null) {
                isVisible = true
                binding.timerText.visibility = View.VISIBLE

                // Set up the timer.
                // The duration is the remaining milliseconds until expiryTime, ticking every
                // second. For example, an expiry 60000 ms from now gives about 60 updates.
                timer = object : CountDownTimer(expiryTime - System.currentTimeMillis(), 1000) {
                    // Shows a zero countdown and drops the reference once time runs out.
                    override fun onFinish() {
                        binding.timerText.text = DateUtils.formatCountdown(0L)
                        timer?.cancel()
                        timer = null
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        binding.timerText.text = DateUtils.formatCountdown(millisUntilFinished)
                    }
                }
                // When expiryTime has already passed, the duration is zero or negative and start
                // calls onFinish at once, so the row shows a zero countdown.
                timer?.start()
            }
            if (!isVisible) {
                binding.expiryLabel.visibility = View.GONE
                binding.timerText.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the header into hotelNameText, the icon into ratingIcon, the title into reviewText and
     * the description into priceText, and uses addressText as the CTA.
     */
    private inner class OfferViewHolder(private val binding: ListingBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = layoutParams
        }

        /**
         * Unlike coupon rows, the key sent with the CTA is the title, with an empty string when it
         * is null.
         */
        private fun onCtaClick(coupon: Coupon, couponsAdapter: CouponsAdapter, view: View) {
            val cta = coupon.cta
            cta?.let {
                couponsAdapter.callback?.onCouponClicked(coupon.title ?: "", it)
            }
        }

        fun bind(coupon: Coupon) {
            val adapter = this@CouponsAdapter

            val header = coupon.headerTitle?.let { AppUtils2.fromHtmlCompat(it) }
            if (header == null) {
                binding.hotelNameText.visibility = View.GONE
            } else {
                binding.hotelNameText.visibility = View.VISIBLE
                binding.hotelNameText.text = header
                binding.hotelNameText.refresh()
            }

            val icon = coupon.iconCode
            val images = coupon.imageUrl
            // Uses the same icon precedence and parsing as coupon rows.
            if (icon != null) {
                binding.ratingIcon.visibility = View.VISIBLE
                binding.ratingIcon.setIcon(Integer.valueOf(icon))
            } else if (images != null) {
                binding.ratingIcon.visibility = View.VISIBLE
                binding.ratingIcon.setIcon(images)
            } else {
                binding.ratingIcon.visibility = View.GONE
            }

            val title = coupon.title
            if (title != null) {
                binding.reviewText.visibility = View.VISIBLE
                binding.reviewText.text = title
            } else {
                binding.reviewText.visibility = View.GONE
            }

            val description = coupon.description
            if (description != null) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = description
            } else {
                binding.priceText.visibility = View.GONE
            }

            // As in coupon rows, the CTA view appears only for a non-blank action URL.
            val actionUrl = coupon.cta?.ctaData?.actionUrl
            if (!actionUrl.isNullOrBlank()) {
                binding.addressText.visibility = View.VISIBLE
            } else {
                binding.addressText.visibility = View.GONE
            }

            binding.addressText.text = adapter.moreLabel
            binding.addressText.setOnClickListener { view -> onCtaClick(coupon, adapter, view) }
        }
    }

    companion object {
        /**
         * Distinct view-type numbers keep coupon and offer holders in separate recycling pools.
         */
        private const val TYPE_COUPON = 100
        private const val TYPE_OFFER = 200
        /**
         * Compared with Coupon.type in getItemViewType to choose the row kind.
         */
        private const val TYPE_C = "coupon"
        private const val TYPE_O = "offer"
    }
}
