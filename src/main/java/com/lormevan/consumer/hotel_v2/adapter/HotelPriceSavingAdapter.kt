/*
 * Shows a RecyclerView list of hotel price-saving rows and forwards the user's choices to a single
 * PriceSaveListener. updateItems stores or patches the list. onCreateViewHolder builds a
 * HotelPriceSaveItemView for each row, and PriceSaveViewHolder.bind sets up that row from its
 * PriceSaveItem: icon, texts, coupon editor, price-update checkboxes, a price-detail panel, a
 * coupon link and a tooltip marker. The cta categories on the item decide which controls appear,
 * and the checkbox, click and coupon events are reported through the listener. The listener must
 * be set before rows bind, because every handler reads the adapter's current listener when it
 * fires.
 */
package com.lormevan.consumer.hotel_v2.adapter

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem
import com.lormevan.consumer.hotel_v2.model.PriceSaveItem
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.hotel_v2.view.custom.ClickableCheckBox
import com.lormevan.consumer.hotel_v2.view.custom.PriceCouponApplyView
import com.lormevan.consumer.payament.model.WizardPlusPaymentModel
import unnamed.AbConfigManager
import unnamed.AnimationHelper
import unnamed.AppUtils2
import unnamed.CacheHelper
import unnamed.CollectionUtils3
import unnamed.DividerAware
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.IconUtils
import unnamed.PriceSaveItemBinding
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.setThrottledClickListener

class HotelPriceSavingAdapter : RecyclerView.Adapter<HotelPriceSavingAdapter.PriceSaveViewHolder>() {

    companion object

    /**
     * Diff helper used only by updateItems, after the first list has been set.
     */
    private val differ = CacheHelper()
    /**
     * Stays null until the first updateItems call, so getItemCount reports 0 and nothing binds
     * until then.
     */
    private var items: List<PriceSaveItem>? = null
    /**
     * Read each time an event fires, not captured at bind time, so replacing it affects rows that
     * are already bound.
     */
    var listener: PriceSaveListener? = null


    class HotelPriceSaveItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr),
        DividerAware {
        init {
            // The view is built in code with no parent to inflate into, so it sets its own
            // RecyclerView layout params: full width, height wrapping the content.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            requestLayout()
        }

        /**
         * Written by bind on every bind and read back through getCanShowDivider, so the divider
         * follows the row's current position.
         */
        var canShowDividerVal = true

        override fun getCanShowDivider(): Boolean = canShowDividerVal

        /**
         * Inflates the row layout into this view the first time it is accessed. The holder reads
         * it during construction, so inflation happens when the holder is created, not at the
         * first bind.
         */
        internal val binding: PriceSaveItemBinding by lazy {
            PriceSaveItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Passed along with onPriceDetailClicked so the listener can report the payment model the user
     * picked. The holder's implementation turns that report into onPriceSaveToggled.
     */
    interface PaymentModelCallback {
        fun onModelSelected(model: WizardPlusPaymentModel?)
    }

    interface PriceSaveListener {
        /**
         * isDetail is false from the main checkbox and true from the detail checkbox. From the
         * payment-model callback it is true only when the item has no price-update cta. policyName
         * is non-null only on the callback path.
         */
        fun onPriceSaveToggled(
            isChecked: Boolean,
            item: PriceSaveItem?,
            isDetail: Boolean,
            policyName: String?
        )

        /**
         * Called at the start of every bind, including rebinds of the same item after a change
         * notification.
         */
        fun onItemBound(priceSaveItem: PriceSaveItem)

        fun onLinkClicked(details: String, priceSaveItem: PriceSaveItem)

        fun onCouponToggled(couponCode: String?, priceSaveItem: PriceSaveItem)

        fun onPriceDetailClicked(details: PriceSaveDetailItem, callback: PaymentModelCallback)

        fun onCouponApplied(couponCode: String, priceSaveItem: PriceSaveItem)
    }

    /**
     * On the first call the list is stored as given and fully refreshed. After that, the old and
     * new lists are diffed. More than one diff entry replaces the list and refreshes everything.
     * Otherwise the single entry is applied to the current list object, so newList itself is not
     * stored, and only the affected position is notified. With zero entries the else branch still
     * runs but no notify call is made.
     */
    fun updateItems(newList: List<PriceSaveItem>) {
        if (items == null) {
            items = newList
            notifyDataSetChanged()
            return
        }
        // The diff works on copies produced by CollectionUtils3.copyList, not on the live lists.
        val oldList = items?.let { CollectionUtils3.copyList(it) }
        val diffResult = differ.diff(oldList ?: emptyList(), CollectionUtils3.copyList(newList))
        if (diffResult.entries.size > 1) {
            this.items = newList
            notifyDataSetChanged()
        } else {
            // A single change is patched into the current list in place
            differ.applyDiff(items as List<PriceSaveItem>, diffResult)
            // Example: one entry with type 2 at position 4 calls notifyItemRemoved(4), so only
            // that row animates out.
            for (diff in diffResult.entries) {
                // 1 = insert, 2 = remove, 3 = change
                when (diff.type) {
                    1 -> notifyItemInserted(diff.position)
                    2 -> notifyItemRemoved(diff.position)
                    3 -> notifyItemChanged(diff.position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PriceSaveViewHolder, position: Int) {
        // With a null list nothing is bound and the holder keeps whatever it showed before.
        val item = items?.get(position)
        if (item != null) {
            holder.bind(item)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PriceSaveViewHolder {
        // There is a single view type, so viewType is ignored and every row is the same custom
        // view.
        return PriceSaveViewHolder(HotelPriceSaveItemView(parent.context))
    }

    /**
     * A row shows its divider unless the next row has hasTooltip set to true. With 3 items,
     * position 1 checks item 2, while position 2 gives i2 = 3, which is at least the size, so it
     * shows the divider.
     */
    private fun shouldShowDivider(i: Int): Boolean {
        val i2 = 1 + i
        return i2 < 0 || i2 >= (items?.size
            ?: 0) || items?.get(i2)?.hasTooltip != true
    }

    inner class PriceSaveViewHolder(private val priceSaveItemView: HotelPriceSaveItemView) :
        RecyclerView.ViewHolder(priceSaveItemView) {
        /**
         * Set by bind and read by paymentModelCallback, so a callback always reports the item that
         * is currently bound to this holder, even if the holder was rebound after the details were
         * opened.
         */
        var item: PriceSaveItem? = null
            private set
        /**
         * The default padding and text colours are captured once, at holder creation, so later
         * binds can undo the reduced padding and the disabled colours on recycled views.
         */
        private val defaultBottomPadding = priceSaveItemView.binding.constraintContainer.paddingBottom
        private val defaultTitleColors = priceSaveItemView.binding.textThirteenth.textColors
        private val defaultSubtitleColors = priceSaveItemView.binding.textTwelfth.textColors
        /**
         * Created once per holder and reused across binds.
         */
        val paymentModelCallback: PaymentModelCallback = object : PaymentModelCallback {
            override fun onModelSelected(model: WizardPlusPaymentModel?) {
                var z = false
                var flag = false
                // A null item or null ctas gives an empty loop, so z stays true and the toggle is
                // reported as a detail toggle.
                for (cta in item?.ctas.orEmpty()) {
                    if (cta?.category == "PRICE_UPDATE_VIA_WIZARD_PLANS" || cta?.category == "PRICE_UPDATE") {
                        flag = true
                        break
                    }
                }
                if (!flag) {
                    z = true
                }
                // Always reports isChecked = true together with the chosen model's policyName. The
                // policyName is null when no model was given.
                listener?.onPriceSaveToggled(true, item, z, model?.policyName)
            }
        }

        fun bind(item: PriceSaveItem) {
            this.item = item
            listener?.onItemBound(item)
            // adapterPosition is read at bind time, so the divider reflects the row that follows
            // at that moment. That row's own bind does not recompute this one.
            priceSaveItemView.canShowDividerVal = shouldShowDivider(adapterPosition)
            val widgetView = priceSaveItemView.binding
            if (!priceSaveItemView.canShowDividerVal) {
                // The bottom padding is set here, and the original bottom padding is restored
                // when the divider returns.
                widgetView.constraintContainer.setPadding(0, 0, 0, 12)
            } else {
                with(widgetView.constraintContainer) { setPadding(paddingLeft, paddingTop, paddingRight, defaultBottomPadding) }
            }
            // couponApplyView and constraintContainerThree are kept mutually exclusive. If the
            // item has an apply-coupon cta, this choice is overridden further down.
            if (item.isEditCouponVisible) {
                widgetView.couponApplyView.visibility = View.VISIBLE
                widgetView.constraintContainerThree.visibility = View.GONE
            } else {
                widgetView.constraintContainerThree.visibility = View.VISIBLE
                widgetView.couponApplyView.visibility = View.GONE
                widgetView.couponApplyView.resetApplyButton()
            }
            widgetView.couponApplyView.setIcons(item.iconCode, item.iconColor, item.imageCode)
            // The listener is replaced on every bind, so it captures the current item. The
            // keyboard is hidden before the applied code is reported.
            widgetView.couponApplyView.setCouponClickListener(object :
                PriceCouponApplyView.CouponClickListener {
                override fun onApply(coupon: String) {
                    AppUtils2.hideKeyboard(widgetView.couponApplyView)
                    listener?.onCouponApplied(coupon, item)
                }
            })
            // The icon container is made visible again on each bind because a previous item with
            // no iconCode may have hidden it.
            widgetView.relativeContainer.visibility = View.VISIBLE
            val iconCode = item.iconCode
            var iconColor: String?
            if (iconCode != null) {
                val icon = IconUtils.getIcon(iconCode)
                // Codes up to 2000 are drawn as an icon string in iconTextView, tinted when
                // iconColor is non-empty. Larger codes load icon.iconId as an image resource into
                // imageView.
                if (iconCode <= 2000) {
                    widgetView.iconTextView.setIconNames(
                        ResourceUtils.getString(icon.iconId),
                        null,
                        null,
                        null
                    )
                    iconColor = item.iconColor
                    if (iconColor != null && iconColor.isNotEmpty()) {
                        widgetView.iconTextView.setIconColor(Color.parseColor(iconColor))
                    }
                    widgetView.iconTextView.visibility = View.VISIBLE
                    widgetView.imageView.visibility = View.GONE
                } else {
                    widgetView.imageView.setImageResource(icon.iconId)
                    widgetView.imageView.visibility = View.VISIBLE
                    widgetView.iconTextView.visibility = View.GONE
                }
            } else {
                widgetView.iconTextView.visibility = View.GONE
                widgetView.imageView.visibility = View.GONE
                widgetView.relativeContainer.visibility = View.GONE
            }
            // The iconColor variable is reused here to hold the title, and below to hold the
            // subtitle and the coupon code.
            iconColor = item.title
            widgetView.textThirteenth.text = iconColor ?: ""
            widgetView.textThirteenth.visibility =
                if (iconColor == null || StringUtils.isEmpty(iconColor)) View.GONE else View.VISIBLE
            // The disabled colours are replaced by the view's original colours when isDisabled is
            // not true.
            if (item.isDisabled == true) {
                widgetView.textThirteenth.setTextColor(ResourceUtils.getColor(R.color.discover_wizard_text))
                widgetView.textTwelfth.setTextColor(ResourceUtils.getColor(R.color.red))
            } else {
                widgetView.textThirteenth.setTextColor(defaultTitleColors)
                widgetView.textTwelfth.setTextColor(defaultSubtitleColors)
            }
            // The subtitle text is assigned even when it is null. Visibility then hides the view
            // if the subtitle is null or empty.
            widgetView.textTwelfth.text = item.subTitle
            iconColor = item.subTitle
            widgetView.textTwelfth.visibility =
                if (iconColor == null || StringUtils.isEmpty(iconColor)) View.GONE else View.VISIBLE
            // Applies only when an APPLY_COUPON cta exists and no qualifying show_coupon cta does.
            // It adds a red pencil drawable, 16dp and 6dp from the text, to the end of the title,
            // and makes the title toggle the coupon editor.
            if (hasApplyCouponCta(item.ctas)) {
                val bitmap = AppUtils2.createTextBitmap(
                    ResourceUtils.getString(R.string.icon_pencil),
                    AppUtils2.dpToPx(16f).toFloat(),
                    ContextCompat.getColor(
                        widgetView.root.context,
                        R.color.red
                    )
                )
                val bitmapDrawable =
                    BitmapDrawable(widgetView.root.context.resources, bitmap)
                widgetView.textThirteenth.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    bitmapDrawable,
                    null
                )
                widgetView.textThirteenth.compoundDrawablePadding = AppUtils2.dpToPx(6f)
                // Each tap flips isEditCouponVisible on the item itself, so the choice survives a
                // rebind. Opening the editor resets the button, prefills any existing code,
                // focuses the input and reports onCouponToggled. Closing it reports nothing.
                widgetView.textThirteenth.setOnClickListener { view ->
                    if (widgetView.couponApplyView.isCouponVisible()) {
                        item.isEditCouponVisible = false
                        widgetView.couponApplyView.visibility = View.GONE
                        widgetView.constraintContainerThree.visibility = View.VISIBLE
                    } else {
                        item.isEditCouponVisible = true
                        widgetView.couponApplyView.resetApplyButton()
                        widgetView.couponApplyView.visibility = View.VISIBLE
                        if (item.couponCode != null) {
                            widgetView.couponApplyView.setText(item.couponCode!!)
                        }
                        widgetView.couponApplyView.focusInput()
                        widgetView.constraintContainerThree.visibility = View.GONE
                        listener?.onCouponToggled(
                            item.couponCode, item
                        )
                    }
                }
                // When no coupon code exists, the editor is shown open, empty and in all caps.
                // Otherwise the summary container is shown. This replaces the visibility chosen
                // from isEditCouponVisible above.
                iconColor = item.couponCode
                if (iconColor.isNullOrEmpty()) {
                    widgetView.couponApplyView.visibility = View.VISIBLE
                    widgetView.constraintContainerThree.visibility = View.GONE
                    widgetView.couponApplyView.setText("")
                    widgetView.couponApplyView.enableAllCaps()
                } else {
                    widgetView.constraintContainerThree.visibility = View.VISIBLE
                    widgetView.couponApplyView.visibility = View.GONE
                }
                widgetView.couponApplyView.resetApplyButton()
            } else {
                // Without the apply-coupon cta, the drawable and the click handler are removed so
                // a recycled row keeps neither.
                widgetView.textThirteenth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                widgetView.textThirteenth.setOnClickListener(null)
            }
            // Price and slasher price are each hidden when null or empty, so a row with no slasher
            // price shows just one figure.
            widgetView.textTenth.text = item.price ?: ""
            widgetView.textTenth.visibility =
                if (item.price == null || StringUtils.isEmpty(item.price)) View.GONE else View.VISIBLE
            widgetView.textEleventh.text = item.slasherPrice ?: ""
            widgetView.textEleventh.visibility =
                if (item.slasherPrice == null || StringUtils.isEmpty(item.slasherPrice)) View.GONE else View.VISIBLE
            // The previous listener is cleared first. Otherwise setting isChecked on a recycled
            // view would report a toggle for the item it showed before.
            widgetView.checkBoxSecond.setOnCheckedChangeListener(null)
            val priceUpdateFlags = getPriceUpdateFlags(item.ctas)
            // The pair holds: [0] a price-update cta exists, [1] that cta is enabled (missing
            // isEnabled counts as enabled). The enabled flag sets whether the checkbox can be toggled.
            val hasPriceCta = priceUpdateFlags[0]
            val priceCtaEnabled = priceUpdateFlags[1]
            // When there is a price-update cta, the checkbox reflects isSelected (null counts as
            // unchecked) and only reports user changes. Without one it is hidden and unchecked.
            if (hasPriceCta) {
                widgetView.checkBoxSecond.visibility = View.VISIBLE
                widgetView.checkBoxSecond.isChecked = item.isSelected == true
                widgetView.checkBoxSecond.isEnabled = priceCtaEnabled
                widgetView.checkBoxSecond.setOnCheckedChangeListener { buttonView, isChecked ->
                    onPriceUpdateChecked(
                        item,
                        buttonView,
                        isChecked
                    )
                }
            } else {
                widgetView.checkBoxSecond.visibility = View.GONE
                widgetView.checkBoxSecond.isChecked = false
            }
            val priceDetails = item.priceDetails
            if (priceDetails != null) {
                // The detail container opens the price details through the listener, with
                // paymentModelCallback so the chosen plan comes back as a toggle. Clicks go
                // through setThrottledClickListener.
                widgetView.constraintContainerTwo.setThrottledClickListener({ view ->
                    listener?.onPriceDetailClicked(priceDetails, paymentModelCallback)
                })
                // This 4dp value is used only in the else branch, passed twice to
                // createRoundedDrawable for dividerFirst.
                val dpToPx = AppUtils2.dpToPx(4f)
                // When showNewPricing is true, the detail panel is constraintContainerTwo with
                // server-supplied colours. Otherwise it is the simpler constraintContainerFour
                // with default colours. Only the chosen panel is made visible.
                if (item.showNewPricing == true) {
                    widgetView.constraintContainerTwo.visibility = View.VISIBLE
                    widgetView.constraintContainerFour.visibility = View.GONE
                    // A null bgColor becomes an empty string, which parseColorOrDefault receives
                    // and which falls back to white when it can't be parsed.
                    AppUtils2.setViewBackground(
                        widgetView.constraintContainerTwo,
                        DrawableUtils.createRoundedDrawable(
                            AppUtils2.parseColorOrDefault(
                                priceDetails.bgColor ?: "",
                                Color.WHITE
                            ),
                            4,
                            ResourceUtils.getColor(R.color.warm_grey_opacity_20),
                            8
                        )
                    )
                    // A null icon code is looked up as code 0.
                    widgetView.iconView.setIcon(
                        IconUtils.getIcon(
                            priceDetails.iconCode
                                ?: 0
                        )
                    )
                    widgetView.iconView.setIconColor(
                        AppUtils2.parseColorOrDefault(
                            priceDetails.iconColor,
                            Color.TRANSPARENT
                        )
                    )
                    widgetView.textFourth.text = priceDetails.title ?: ""
                    widgetView.textFourth.setTextColor(
                        AppUtils2.parseColorOrDefault(
                            priceDetails.titleColor,
                            Color.TRANSPARENT
                        )
                    )
                    widgetView.textThird.text = priceDetails.subTitle
                    widgetView.textThird.setTextColor(
                        AppUtils2.parseColorOrDefault(
                            priceDetails.subtitleColor,
                            Color.TRANSPARENT
                        )
                    )
                    // The detail price reuses the title colour and the slasher price reuses the
                    // subtitle colour. Missing or unparseable colours fall back to transparent.
                    widgetView.textFirst.text = priceDetails.price
                    widgetView.textFirst.setTextColor(
                        AppUtils2.parseColorOrDefault(
                            priceDetails.titleColor,
                            Color.TRANSPARENT
                        )
                    )
                    widgetView.textSecond.text = priceDetails.slasherPrice
                    widgetView.textSecond.setTextColor(
                        AppUtils2.parseColorOrDefault(
                            priceDetails.subtitleColor,
                            Color.TRANSPARENT
                        )
                    )
                    FontManager.applyBoldTypeface(widgetView.textFourth)
                    FontManager.applyBoldTypeface(widgetView.textFirst)
                    // The detail checkbox shows only when priceDetails.ctas has a price-update
                    // cta. Its checked state comes from priceDetails.isSelected, not from the
                    // item.
                    val ctaFlags = getPriceUpdateFlags(priceDetails.ctas)
                    val priceDetailHasCta = ctaFlags[0]
                    val priceDetailCtaEnabled = ctaFlags[1]
                    widgetView.checkBoxFirst.setOnCheckedChangeListener(null)
                    if (priceDetailHasCta) {
                        widgetView.checkBoxFirst.visibility = View.VISIBLE
                        widgetView.checkBoxFirst.isChecked = priceDetails.isSelected == true
                        widgetView.checkBoxFirst.isEnabled = true
                        // As with checkBoxSecond, the old listener is cleared before isChecked is
                        // set above, so rebinding does not fire the previous listener.
                        widgetView.checkBoxFirst.setOnCheckedChangeListener { buttonView, isChecked ->
                            onPriceDetailChecked(
                                item,
                                buttonView,
                                isChecked
                            )
                        }
                    } else {
                        widgetView.checkBoxFirst.visibility = View.GONE
                        widgetView.checkBoxFirst.isChecked = false
                    }
                } else {
                    // The older layout only fills text fields, with empty strings for nulls, and
                    // bolds the title and price.
                    widgetView.dividerFirst.background = DrawableUtils.createRoundedDrawable(
                        ResourceUtils.getColor(R.color.price_widget_wizard_mem_bg),
                        0,
                        0,
                        0,
                        dpToPx,
                        dpToPx,
                        0
                    )
                    widgetView.constraintContainerFour.visibility = View.VISIBLE
                    widgetView.constraintContainerTwo.visibility = View.GONE
                    widgetView.textNinth.text = priceDetails.title ?: ""
                    widgetView.textSixth.text = priceDetails.subTitle ?: ""
                    widgetView.textEighth.text = priceDetails.price ?: ""
                    widgetView.textSeventh.text = priceDetails.slasherPrice ?: ""
                    FontManager.applyBoldTypeface(widgetView.textNinth)
                    FontManager.applyBoldTypeface(widgetView.textEighth)
                }
            }
            // This hides both pricing layouts when details are absent. When details exist, the
            // unused layout is hidden in the branch above.
            if (priceDetails == null) {
                widgetView.constraintContainerFour.visibility = View.GONE
                widgetView.constraintContainerTwo.visibility = View.GONE
            }
            // A show_coupon cta counts only when it has a non-empty title and url and the new
            // hotel coupon page config is enabled.
            val couponCtaAvailable: Boolean = hasShowCouponCta(item.ctas)
            if (couponCtaAvailable) {
                widgetView.linkView.visibility = View.VISIBLE
                // hasShowCouponCta has just matched by the same rules, so the returned title and
                // url are non-empty here.
                val titleAndUrl = getCouponTitleAndUrl(item.ctas)
                val couponTitle = titleAndUrl[0]
                val couponUrl = titleAndUrl[1]
                widgetView.textFifth.text = couponTitle
                widgetView.textFifth.applyLinkStyle()
                widgetView.linkView.setOnClickListener { view ->
                    listener?.onLinkClicked(couponUrl, item)
                }
            } else {
                widgetView.linkView.visibility = View.GONE
            }
            // The clickable checkbox stands in for the price checkbox when there is a coupon link
            // but no price-update cta. It is always shown unchecked, and a tap opens the same
            // coupon url as the link.
            if (couponCtaAvailable && !hasPriceCta) {
                widgetView.clickableCheckBox.visibility = View.VISIBLE
                widgetView.clickableCheckBox.isChecked = false
                val titleAndUrl: List<String> = getCouponTitleAndUrl(item.ctas)
                val couponUrl = titleAndUrl[1]
                widgetView.clickableCheckBox.clickListener = object :
                    ClickableCheckBox.ClickListener {
                    override fun onClick() {
                        listener?.onLinkClicked(couponUrl, item)
                    }
                }
            } else {
                widgetView.clickableCheckBox.visibility = View.GONE
            }
            // Tooltip rows show viewFirst when animations are enabled and viewSecond when they are
            // disabled. Rows without a tooltip hide both. The early returns end bind here.
            if (item.hasTooltip == true) {
                if (!AnimationHelper().isAnimationDisabled()) {
                    widgetView.viewFirst.visibility = View.VISIBLE
                    widgetView.viewSecond.visibility = View.GONE
                    return
                }
                widgetView.viewSecond.visibility = View.VISIBLE
                widgetView.viewFirst.visibility = View.GONE
                return
            }
            widgetView.viewFirst.visibility = View.GONE
            widgetView.viewSecond.visibility = View.GONE
        }

        /**
         * Reports a change to the main checkbox as a non-detail toggle with no policy name.
         */
        private fun onPriceUpdateChecked(
            item: PriceSaveItem,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            listener?.onPriceSaveToggled(
                isChecked = isChecked, item = item, isDetail = false, policyName = null
            )
        }

        /**
         * Reports a change to the detail checkbox as a detail toggle with no policy name.
         */
        private fun onPriceDetailChecked(
            item: PriceSaveItem,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            listener?.onPriceSaveToggled(
                isChecked = isChecked, item = item, isDetail = true, policyName = null
            )
        }

        /**
         * Returns two flags from the first cta whose category is PRICE_UPDATE or
         * PRICE_UPDATE_VIA_WIZARD_PLANS: found, and enabled (null isEnabled counts as enabled). If
         * there is no match, or the list is null, it returns false and false.
         */
        private fun getPriceUpdateFlags(field: List<CTA?>?): List<Boolean> {
            if (field != null) {
                for (cta in field) {
                    if (cta?.category == "PRICE_UPDATE" || cta?.category == "PRICE_UPDATE_VIA_WIZARD_PLANS") {
                        return listOf(true, cta?.isEnabled ?: true)
                    }
                }
            }
            return listOf(false, false)
        }

        /**
         * True only when some cta is APPLY_COUPON and hasShowCouponCta is false. Example:
         * APPLY_COUPON plus a full show_coupon cta gives true when the coupon page config is off
         * and false when it is on.
         */
        private fun hasApplyCouponCta(field: List<CTA?>?): Boolean {
            var flag = false
            if (field != null) {
                for (cta in field) {
                    if (cta?.category == "APPLY_COUPON") {
                        flag = true
                        break
                    }
                }
            }
            return flag && !hasShowCouponCta(field)
        }

        /**
         * Returns the config flag on the first show_coupon cta with a non-empty title and url. A
         * null list or no such cta gives false.
         */
        private fun hasShowCouponCta(field: List<CTA?>?): Boolean {
            var flag = false
            if (field != null) {
                for (cta in field) {
                    if (cta?.category == "show_coupon" &&
                        cta.title?.let { !StringUtils.isEmpty(it) } == true &&
                        cta.ctaData?.request?.url?.let { !StringUtils.isEmpty(it) } == true
                    ) {
                        return AbConfigManager.getInstance().isNewHotelCouponPageEnabled()
                    }
                }
            }
            return flag
        }

        /**
         * This takes the first show_coupon cta with a non-empty title and url, as
         * hasShowCouponCta does.
         */
        private fun getCouponTitleAndUrl(field: List<CTA?>?): List<String> {
            // If no cta matches, it returns two empty strings, so callers can always index [0] and
            // [1].
            if (field != null) {
                for (cta in field) {
                    if (cta?.category == "show_coupon" &&
                        cta.title?.let { !StringUtils.isEmpty(it) } == true &&
                        cta.ctaData?.request?.url?.let { !StringUtils.isEmpty(it) } == true
                    ) {
                        return listOf(
                            cta.title!!,
                            cta.ctaData?.request?.url!!
                        )
                    }
                }
            }
            return listOf("", "")
        }
    }

    /**
     * Counts 0 before the first updateItems call.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
