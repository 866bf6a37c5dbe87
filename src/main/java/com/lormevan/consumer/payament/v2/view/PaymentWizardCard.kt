/*
 * Custom vertical card that shows a membership price breakdown (price, optional discount rows,
 * payable amount) above a coupon entry layout. setData fills every row from a WizardCardItemConfig
 * and stores the promo flag and referral code. bindCoupon then switches the coupon layout between
 * its applied state and its editing state. Events from the coupon layout are passed on to the
 * WizardListener. Attaching that listener is also what applies the stored referral code, so it
 * only takes effect when setData has already run and made the coupon layout visible.
 */
package com.lormevan.consumer.payament.v2.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig
import com.lormevan.consumer.ui.view.CustomCouponLayout
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.ActionCallbacks
import unnamed.AppUtils
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.ResourceUtils
import unnamed.WizardUtils
import unnamed.WizardListener
import unnamed.isEmpty

class PaymentWizardCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        OyoLinearLayout(context, attrs) {
    private var referralCode: String? = null
    private var listener: WizardListener? = null
    /**
     * Promo flag from the last setData; bindCoupon reads it for visibility, so a focusAndBind
     * before any setData keeps the coupon layout hidden.
     */
    private var showPromo: Boolean = false

    private var membershipAmountTitle: OyoTextView? = null
    private var membershipAmount: OyoTextView? = null
    private var discountTitle: OyoTextView? = null
    private var discountDetails: RelativeLayout? = null
    private var discountAmount: OyoTextView? = null
    private var payableAmountTitle: OyoTextView? = null
    private var payableAmountSubtitle: OyoTextView? = null
    private var payableAmount: OyoTextView? = null
    private var wizardCircle: ImageView? = null
    private var couponLayout: CustomCouponLayout? = null
    private var previousPaymentDiscountTitle: OyoTextView? = null
    private var previousPaymentDiscountAmount: OyoTextView? = null
    private var previousPaymentDiscountDetails: RelativeLayout? = null
    /**
     * Only focusAndBind uses this view, to pull touch focus onto the card.
     */
    private var focusableView: View? = null

    init {
        initView(context)
    }

    /**
     * Needs a non-empty referral code and a visible coupon layout; otherwise nothing is applied
     * and the listener is not told.
     */
    private fun applyReferralCode() {
        if (!isEmpty(referralCode) && couponLayout != null && couponLayout?.visibility == View.VISIBLE) {
            couponLayout?.applyCoupon(referralCode)
            listener?.onReferralApplied(referralCode)
        }
    }

    private fun notifyCoupon(coupon: String) {
        listener?.onCouponEntered(coupon)
    }

    /**
     * Inflates with attach set to true, so the lookups below resolve children of this card itself;
     * the view fields stay nullable and are used null-safely later.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.wizard_membership_card, this, true)
        setBackgroundColor(ResourceUtils.getColor(R.color.white))
        setPadding(0, AppUtils.dpToPx(14f), 0, AppUtils.dpToPx(14f))
        orientation = LinearLayout.VERTICAL
        membershipAmountTitle = findViewById(R.id.membership_amount_title)
        membershipAmount = findViewById(R.id.membership_amount)
        discountTitle = findViewById(R.id.discount_title)
        discountAmount = findViewById(R.id.discount_amount)
        payableAmountTitle = findViewById(R.id.payable_amount_title)
        payableAmountSubtitle = findViewById(R.id.payable_amount_subtitle)
        payableAmount = findViewById(R.id.payable_amount)
        discountDetails = findViewById(R.id.discount_details)
        couponLayout = findViewById(R.id.custom_coupon_layout)
        previousPaymentDiscountTitle = findViewById(R.id.previous_payment_discount_title)
        previousPaymentDiscountAmount = findViewById(R.id.previous_payment_discount_amount)
        previousPaymentDiscountDetails = findViewById(R.id.previous_payment_discount_details)
        focusableView = findViewById(R.id.focusable_view)
        wizardCircle = findViewById(R.id.wizard_circle)
        couponLayout?.setCouponClickListener(object : ActionCallbacks {
            // The entered coupon text is passed on to the listener as onCouponEntered.
            override fun showMessage(coupon: String) {
                notifyCoupon(coupon)
            }

            // Clearing a coupon empties it and puts the field back into its editable look: rounded
            // pale grey background and the editor expanded.
            override fun onDismissed() {
                listener?.onCouponCleared()
                couponLayout?.resetCoupon(null)
                couponLayout?.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)))
                couponLayout?.expandEditor()
            }

            // The isLoading value is not read; every call hides the dotted line, opens and focuses
            // the editor, sets a 15dp bottom margin, then reports that the editor opened.
            override fun setLoading(isLoading: Boolean) {
                couponLayout?.setDottedLineVisibility(View.GONE)
                couponLayout?.expandEditor()
                couponLayout?.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)))
                couponLayout?.requestInputFocus()
                // The new params copy the left, top and right margins of the current ones and
                // replace only the bottom with 15dp; the casts need the current params to be
                // LinearLayoutCompat params.
                val params = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT)
                params.setMargins(
                        (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).leftMargin,
                        (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).topMargin,
                        (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).rightMargin,
                        AppUtils.dpToPx(15f))
                couponLayout?.layoutParams = params
                listener?.onCouponEditorOpened()
            }
        })
        // The dotted line shows only in this first state; setLoading and bindCoupon both hide it.
        couponLayout?.setDottedLineVisibility(View.VISIBLE)
        // This request is given only a fallback resource and no URL; setData builds a new request
        // for the same view with the plan placeholder.
        val requestBuilder: ImageRequestBuilder = ImageRequestBuilder.with(context)
                .fallbackRes(R.drawable.ic_wizard_circle)
        val wizardImage: UrlImageView = findViewById(R.id.wizard_circle)
        requestBuilder.imageView(wizardImage).into()
    }

    /**
     * Visibility follows the showPromo flag stored by setData. An applied coupon gets the applied
     * view and no edit background. Any other coupon empties the text, expands the editor with a
     * grey background, shows the coupon's warning and sets a 15dp bottom margin, the same as
     * setLoading.
     */
    private fun bindCoupon(couponVm: CouponVm) {
        couponLayout?.visibility = if (showPromo) View.VISIBLE else View.GONE
        couponLayout?.stopLoading()
        couponLayout?.setDottedLineVisibility(View.GONE)
        if (couponVm.applied) {
            couponLayout?.showApplied(couponVm)
            couponLayout?.setEditTextBackground(null)
        } else {
            couponLayout?.setCouponText("")
            couponLayout?.expandEditor()
            couponLayout?.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)))
            couponLayout?.showWarning(couponVm)
            val params = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
            params.setMargins(
                    (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).leftMargin,
                    (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).topMargin,
                    (couponLayout?.layoutParams as LinearLayoutCompat.LayoutParams).rightMargin,
                    AppUtils.dpToPx(15f))
            couponLayout?.layoutParams = params
        }
    }

    fun setData(wizardCardItemConfig: WizardCardItemConfig) {
        membershipAmountTitle?.text = wizardCardItemConfig.membershipAmountTitle
        membershipAmount?.text = wizardCardItemConfig.membershipAmount

        // The row shows only if both title and amount are non-empty; e.g. a title with an empty
        // amount hides the whole discount row.
        if (!TextUtils.isEmpty(wizardCardItemConfig.discountTitle) && !TextUtils.isEmpty(wizardCardItemConfig.discountAmount)) {
            discountTitle?.text = wizardCardItemConfig.discountTitle
            discountAmount?.text = wizardCardItemConfig.discountAmount
            discountDetails?.visibility = View.VISIBLE
        } else {
            discountDetails?.visibility = View.GONE
        }

        // Same both-or-nothing rule as the discount row.
        if (!TextUtils.isEmpty(wizardCardItemConfig.previousPaymentDiscountTitle) && !TextUtils.isEmpty(wizardCardItemConfig.previousPaymentDiscountAmount)) {
            previousPaymentDiscountTitle?.text = wizardCardItemConfig.previousPaymentDiscountTitle
            previousPaymentDiscountAmount?.text = wizardCardItemConfig.previousPaymentDiscountAmount
            previousPaymentDiscountDetails?.visibility = View.VISIBLE
        } else {
            previousPaymentDiscountDetails?.visibility = View.GONE
        }
        payableAmountTitle?.text = wizardCardItemConfig.payableAmountTitle
        payableAmountSubtitle?.text = wizardCardItemConfig.payableAmountSubtitle
        payableAmount?.text = wizardCardItemConfig.payableAmount

        val requestBuilder: ImageRequestBuilder = ImageRequestBuilder.with(context)
                .fallbackRes(WizardUtils.getLogoPlaceholder())
        val wizardImage: UrlImageView = findViewById(R.id.wizard_circle)
        requestBuilder.imageView(wizardImage).into()

        // The circle tint and the plan name colour both come from the same theme value through
        // WizardUtils.
        WizardUtils.tintImage(wizardCardItemConfig.theme, wizardCircle)

        val membershipPlanName: OyoTextView = findViewById(R.id.tv_membership_plan)
        membershipPlanName.text = wizardCardItemConfig.membershipPlanName
        val themeStyle = WizardUtils.getPlanTheme(wizardCardItemConfig.theme)
        membershipPlanName.setTextColor(themeStyle.color)

        showPromo = wizardCardItemConfig.showPromo
        // Visibility is set here from the promo flag and set again inside bindCoupon when a
        // couponVm is present.
        val hasCoupon = showPromo

        // Only stored here; setListener is what applies it.
        referralCode = wizardCardItemConfig.referralCode
        couponLayout?.visibility = if (hasCoupon) View.VISIBLE else View.GONE
        couponLayout?.setHint(ResourceUtils.getString(R.string.enter_promo_code))
        val couponVm = wizardCardItemConfig.couponVm
        // With no couponVm, the coupon layout keeps its earlier state apart from visibility and
        // hint.
        if (couponVm != null) {
            bindCoupon(couponVm)
        }
    }

    /**
     * Attaching the listener triggers the referral check, so call it after setData to have the
     * referral code applied.
     */
    fun setListener(listener: WizardListener) {
        this.listener = listener
        applyReferralCode()
    }

    /**
     * Only the coupon state and payable amount are refreshed; the other rows keep the values from
     * the last setData.
     */
    fun focusAndBind(itemConfig: WizardCardItemConfig, couponVm: CouponVm) {
        focusableView?.requestFocusFromTouch()
        bindCoupon(couponVm)
        payableAmount?.text = itemConfig.payableAmount
    }

}
