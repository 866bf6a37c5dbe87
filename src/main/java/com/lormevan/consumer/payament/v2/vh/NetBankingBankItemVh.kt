/*
 * Shows one net banking bank as a row in the payment option list and keeps its expand state in
 * step with the other rows. bind checks the item type, then bindConfig fills the texts and icon,
 * picks warning or offer text, and wires the root and pay clicks by the disabled flag. Expanding
 * the root dispatches the row's uniqueIdentifierIndex on key 1 of the shared CallbackRegistry.
 * selectionObserver in each registered holder then collapses its own row when that index differs
 * from its own. Registration is made in the constructor and undone when the hosting activity
 * reaches ON_DESTROY.
 */
package com.lormevan.consumer.payament.v2.vh

import android.view.View
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener
import com.lormevan.consumer.payament.v2.models.NetBankingBankItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView
import unnamed.CallbackRegistry
import unnamed.ChangeObserver
import unnamed.ImageLoader
import unnamed.PaymentOptionBaseVh
import unnamed.PaymentOptionViewBinding
import unnamed.SelectionRetryCallback
import unnamed.FontManager
import unnamed.BooleanUtils
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class NetBankingBankItemVh(
    private val optionView: GenericPaymentOptionView,
    private val selectionListener: PaymentOptionSelectionListener?,
    private val callbackRegistry: CallbackRegistry?
) : PaymentOptionBaseVh(optionView), SelectionRetryCallback, LifecycleObserver {

    private val binding = optionView.binding
    /**
     * Last config passed to bindConfig. It stays null until the first bind, and while it is null
     * retrySelection does nothing.
     */
    private var config: NetBankingBankItemConfig? = null
    /**
     * Index of the bound item, which selectionObserver compares against dispatched values. It
     * starts at -1 and is replaced on every bindConfig, so a recycled holder compares against the
     * index of its current item.
     */
    private var uniqueIdentifierIndex: Int? = -1

    // Collapses this item when another option reports that it was expanded.
    private val selectionObserver = object : ChangeObserver<Int> {
        override fun onChanged(t: Int?) {
            // Example: this row holds 3 and the row holding 5 expands, so 5 != 3 and this row
            // collapses if it is open. A row whose own index is dispatched stays as it is.
            if (uniqueIdentifierIndex != t) {
                if (binding.btnExpandContainer.isExpanded()) {
                    binding.btnExpandContainer.collapse()
                }
            }
        }

    }

    init {
        binding.ctaAction.typeface = FontManager.regularTypeface
        binding.paymentModeTitle.typeface = FontManager.regularTypeface
        binding.payBtn.typeface = FontManager.regularTypeface
        (itemView.context as BaseActivity).lifecycle.addObserver(this)
        // Listens for indexes dispatched under key 1. The matching unregister in
        // onActivityDestroyed must use the same key and observer instance.
        callbackRegistry?.register(1, selectionObserver)
    }

    /**
     * Only ever sets VISIBLE. Passing false leaves the container's current visibility unchanged.
     */
    fun showExpandContainer(show: Boolean) {
        if (show) {
            binding.btnExpandContainer.visibility = View.VISIBLE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Undoes both registrations from init, so neither the registry nor the activity lifecycle
        // keeps a reference to this holder.
        callbackRegistry?.unregister(1, selectionObserver)
        (itemView.context as BaseActivity).lifecycle.removeObserver(this)
    }

    /**
     * Resends the last bound config and passes this holder as the callback for any further retry.
     */
    override fun retrySelection() {
        config?.let {
            selectionListener?.onPaymentOptionSelected(it, this)
        }
    }

    override fun bind(itemConfig: PaymentOptionItemConfig, canShowDivider: Boolean) {
        // An item of any type other than 2007 hides the whole row and skips binding. The cast on
        // the next steps relies on this check.
        if (itemConfig.typeInt != 2007) {
            binding.root.visibility = View.GONE
            return
        }
        optionView.setCanShowDivider(canShowDivider)
        bindConfig(itemConfig as NetBankingBankItemConfig)
        showExpandContainer(BooleanUtils.isTrue(itemConfig.getExpandByDefault()))
    }

    fun bindConfig(config: NetBankingBankItemConfig) {
        // Stored so that retrySelection can resend it later.
        this.config = config
        val data = config.data
        with(binding) {
            paymentModeTitle.text = data?.modeName
            paymentModeOffer.text = data?.offerDesc

            with(ImageLoader.with(itemView.context)) {
                load(data?.imageUrl)
                placeholder(R.drawable.img_hotel_placeholder)
                setFadeIn(true)
                setCacheable(true)
                into(binding.paymentModeIcon)
                start()
            }

            // A non-empty warning hides the offer text. If the warning is empty,
            // paymentModeWarning is cleared and the offer text is shown.
            paymentModeWarning.text = data?.modeWarning
            if (!data?.modeWarning.isNullOrEmpty()) {
                paymentModeOffer.visibility = View.GONE
            } else {
                paymentModeOffer.visibility = View.VISIBLE
            }
            // Refreshed on every bind, so both the observer comparison and the expand dispatch use
            // the current item's index.
            uniqueIdentifierIndex = config.uniqueIdentifierIndex
            payBtn.text = config.payableAmountTitle
            ctaAction.reset()
            // The click listener on the root is only set when the bank is enabled. When disabled,
            // any listener from an earlier bind of this holder is removed from the root.
            if (BooleanUtils.isTrue(config.data?.disabled)) {
                binding.root.setOnClickListener(null)
                disabilityCover.visibility = View.VISIBLE
                binding.paymentModeWarning.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.alpha_black))
            } else {
                binding.root.setOnClickListener(
                    NetBankingExpandClickListener(
                        binding,
                        this@NetBankingBankItemVh,
                        config
                    )
                )
                disabilityCover.visibility = View.GONE
                binding.paymentModeWarning.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.text_warning))
            }
            // Pay is ignored for a disabled bank. Its retry callback re-sends the same config
            // and passes itself as the next retry.
            payBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The config here is the one captured by this bindConfig call. Each bind
                    // replaces this listener, so a click always checks the current item.
                    if (BooleanUtils.isTrue(config.data?.disabled)) return
                    selectionListener?.let {
                        it.onPaymentOptionSelected(config, object : SelectionRetryCallback {
                            override fun retrySelection() {
                                it.onPaymentOptionSelected(config, this)
                            }

                        })
                    }
                }

            })
        }
    }

    /**
     * The root click handler, created anew on each enabled bind. It toggles the expand container,
     * and it broadcasts the holder's index only when opening the container, so closing a row never
     * collapses the other rows.
     */
    class NetBankingExpandClickListener(
        private val binding: PaymentOptionViewBinding,
        private val vh: NetBankingBankItemVh,
        private val config: NetBankingBankItemConfig
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.btnExpandContainer.isExpanded()) {
                binding.btnExpandContainer.collapse()

            } else {
                binding.btnExpandContainer.expand()
                // The index is read from the holder at click time, after bindConfig has set it.
                // This holder's own observer ignores the value because it equals its own index.
                vh.callbackRegistry?.dispatch(1, vh.uniqueIdentifierIndex)
            }
        }

    }
}
