/*
 * Shows one UPI payment option as a row and keeps its expand state in step with the other rows
 * through a PaymentLiveDataDispatcher. bind accepts only items of type 2010. bindConfig then fills
 * the texts and logo, picks warning or offer text, and wires the root and title clicks by the
 * isDisabled flag. Expanding the row posts its uniqueIdentifierIndex under key 1, and
 * selectionObserver in each observing holder collapses its row when the posted index differs from
 * its own. No config is kept between binds, so the title click closure is the only path that sends
 * a selection.
 */
package com.lormevan.consumer.payament.v2.vh

import android.view.View
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaytmSdkUpiPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView
import unnamed.PaymentLiveDataDispatcher
import unnamed.DisposableObserver2
import unnamed.ImageLoader
import unnamed.LifecycleViewHolder
import unnamed.GenericPaymentOptionBinding
import unnamed.ViewLifecycle
import unnamed.FontManager
import unnamed.BooleanUtils
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class PaytmSdkUpiPaymentOptionVh(
    private val optionView: GenericPaymentOptionView,
    private val selectionListener: PaymentOptionSelectionListener?,
    private val callbackRegistry: PaymentLiveDataDispatcher?
) : LifecycleViewHolder(optionView), LifecycleObserver {

    private val binding = optionView.`getBinding$Consumer_5_10_2_chinaRelease`()
    /**
     * Index of the bound item used by selectionObserver. It starts at -1 and is overwritten on
     * each bindConfig.
     */
    private var uniqueIdentifierIndex: Int? = -1

    // Collapses this item when another option reports that it was expanded.
    private val selectionObserver = object : DisposableObserver2<Int>() {
        override fun onChanged(t: Int?) {
            // Example: this row holds 2 and the row holding 4 posts 4. Because 4 != 2, this row
            // collapses if it is expanded, while the posting row keeps its state.
            if (uniqueIdentifierIndex != t) {
                if (binding.expandView.isExpanded()) {
                    binding.expandView.collapse()
                }
            }
        }
    }

    init {
        binding.discountText.typeface = FontManager.regularTypeface
        binding.titleText.typeface = FontManager.regularTypeface
        (itemView.context as BaseActivity).lifecycle.addObserver(this)
        // Starts observing values posted under key 1. This is paired with removeObserver on the
        // same key and observer when the activity is destroyed.
        callbackRegistry?.observe(1, selectionObserver)
    }

    /**
     * Only ever makes the expand view visible. Passing false leaves its visibility as it was.
     */
    fun showExpandContainer(show: Boolean) {
        if (show) {
            binding.expandView.visibility = View.VISIBLE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Removes this holder from the dispatcher and the activity lifecycle, reversing both steps
        // in init.
        callbackRegistry?.removeObserver(1, selectionObserver)
        (itemView.context as BaseActivity).lifecycle.removeObserver(this)
    }

    override fun bind(itemConfig: PaymentOptionItemConfig, canShowDivider: Boolean) {
        // An item of any type other than 2010 hides the row and returns early. The cast in the
        // next steps depends on this check.
        if (itemConfig.typeInt != 2010) {
            binding.root.visibility = View.GONE
            return
        }
        optionView.setCanShowDivider(canShowDivider)
        bindConfig(itemConfig as PaytmSdkUpiPaymentOptionItemConfig)
        showExpandContainer(BooleanUtils.isTrue(itemConfig.getExpandByDefault()))
    }


    fun bindConfig(config: PaytmSdkUpiPaymentOptionItemConfig) {
        val data = config.data
        with(binding) {
            discountText.text = data?.modeName
            priceText.text = data?.offerDesc
            subtitleText.text = data?.subtitle
            with(ImageLoader.with(itemView.context)) {
                load(data?.imageUrl)
                placeholder(R.drawable.img_hotel_placeholder)
                setFadeEnabled(true)
                skipCache(false)
                into(logoImage)
                start()
            }

            // Updated on every bind so that a recycled holder compares against, and posts, the new
            // item's index.
            uniqueIdentifierIndex = config.uniqueIdentifierIndex

            // A non-empty warning hides the offer text. If the warning is empty, the warning text
            // is cleared and the offer text is shown.
            if (!data?.modeWarning.isNullOrEmpty()) {
                taxText.text = data?.modeWarning
                priceText.visibility = View.GONE
            } else {
                taxText.text = null
                priceText.visibility = View.VISIBLE
            }
            titleText.text = config.payableAmountTitle
            iconText.refreshIcon()
            // The root click listener is only set when the option is enabled and is cleared
            // otherwise.
            if (BooleanUtils.isTrue(config.data?.isDisabled)) {
                binding.root.setOnClickListener(null)
                // For a disabled option, divider is made visible and the warning is dimmed. An
                // enabled option hides divider and uses the warning color.
                divider.visibility = View.VISIBLE
                binding.taxText.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.alpha_black))
            } else {
                binding.root.setOnClickListener(
                    PaytmExpandClickListener(
                        binding,
                        this@PaytmSdkUpiPaymentOptionVh,
                        config
                    )
                )
                divider.visibility = View.GONE
                binding.taxText.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.text_warning))
            }
            // Pay is ignored for a disabled option. Its retry callback re-sends the same config
            // and passes itself as the next retry.
            titleText.setOnClickListener(object : View.OnClickListener {
                // titleText acts as the pay control here. The listener is replaced on every bind,
                // so it holds the current config. When selectionListener is null, a click does
                // nothing.
                override fun onClick(v: View?) {
                    if (BooleanUtils.isTrue(config.data?.isDisabled)) return
                    selectionListener?.let {
                        it.onPaymentOptionSelected(config, object : ViewLifecycle {
                            override fun retry() {
                                it.onPaymentOptionSelected(config, this)
                            }

                        })
                    }
                }

            })
        }
    }

    /**
     * The root click handler built on each enabled bind. It toggles expandView and posts the
     * holder's index only when expanding, so collapsing this row leaves the other rows alone.
     */
    class PaytmExpandClickListener(
        private val binding: GenericPaymentOptionBinding,
        private val vh: PaytmSdkUpiPaymentOptionVh,
        private val config: PaytmSdkUpiPaymentOptionItemConfig
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.expandView.isExpanded()) {
                binding.expandView.collapse()
            } else {
                binding.expandView.expand()
                // The index is read from the holder when the click happens. The holder's own
                // observer ignores it because the value equals its index.
                vh.callbackRegistry?.postValue(1, vh.uniqueIdentifierIndex)
            }
        }

    }
}
