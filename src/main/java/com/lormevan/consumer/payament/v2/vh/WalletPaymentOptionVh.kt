/*
 * Binds one wallet row in the payment options list, showing its name, offer, icon, warnings and
 * balance text, and uses the wallet's link state to decide what a tap does. bind checks the type,
 * and bindData then fills the views and computes connected. Unless the wallet is disabled,
 * bindData also installs click listeners, and showExpandContainer runs last because it reads
 * connected. Linked wallets expand on a row tap and select on the pay button, while unlinked ones
 * select on either tap. Rows sharing a ListenerRegistry collapse when another row publishes its
 * index under key 1, and the holder drops its subscriptions when the activity is destroyed.
 */
package com.lormevan.consumer.payament.v2.vh

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView
import unnamed.BaseViewHolder
import unnamed.BooleanUtils
import unnamed.Fonts
import unnamed.ImageLoader
import unnamed.ListenerRegistry
import unnamed.PaymentOptionBinding
import unnamed.PaymentOptionCallback
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.ValueObserver
import unnamed.WalletOptionListener

class WalletPaymentOptionVh constructor(private val paymentOptionView: GenericPaymentOptionView,
                                        private val selectionListener: WalletOptionListener?,
                                        private val listenerRegistry: ListenerRegistry?) : BaseViewHolder(paymentOptionView), LifecycleObserver {

    private val binding: PaymentOptionBinding = paymentOptionView.binding
    /**
     * Recomputed on every bindData: it stays true only when the data passes both the connected and
     * the verified checks. It chooses the click behaviour and whether the container may be shown.
     */
    private var connected: Boolean = true
    private var uniqueIdentifierIndex: Int? = -1


    // Collapses this option when another option publishes its index as the expanded one
    private val indexObserver = object : ValueObserver<Int?> {
        override fun onValueChanged(value: Int?) {
            // Unlinked rows are ignored here, since their taps select instead of expanding.
            if (uniqueIdentifierIndex != value && connected) {
                if (binding.btnExpandContainer.isExpanded()) {
                    binding.btnExpandContainer.collapse()
                }
            }
        }
    }

    init {
        binding.paymentModeTitle.typeface = Fonts.regular
        binding.ctaAction.typeface = Fonts.regular
        binding.payBtn.typeface = Fonts.regular
        (itemView.context as BaseActivity).lifecycle.apply {
            addObserver(this@WalletPaymentOptionVh)
        }

        listenerRegistry?.also {
            // Registered once per holder, not once per bind, so the index it compares against
            // changes each time the holder is rebound.
            it.addObserver(1, indexObserver)
        }
    }

    fun showExpandContainer(boolean: Boolean) {
        // Shows the container only for linked wallets and never hides it, so passing false changes
        // nothing.
        if (boolean && connected) {
            binding.btnExpandContainer.visibility = View.VISIBLE
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        listenerRegistry?.removeObserver(1, indexObserver)
        (itemView.context as BaseActivity).lifecycle.apply {
            removeObserver(this@WalletPaymentOptionVh)
        }
    }


    private fun toggleExpand() {
        if (binding.btnExpandContainer.isExpanded()) {
            binding.btnExpandContainer.collapse()
        } else {
            binding.btnExpandContainer.expand()
            // Publishing after expanding makes other expanded rows on the same registry collapse.
            // This row ignores the value because it equals its own index.
            listenerRegistry?.notifyObservers(1, uniqueIdentifierIndex)
        }
    }


    private fun bindClickListeners(config: WalletsPaymentOptionItemConfig) {
        // Read when the listeners are wired, so bindData must settle connected before calling
        // this.
        if (connected) {
            binding.root.setOnClickListener {
                toggleExpand()
            }
            binding.payBtn.setOnClickListener {
                selectOption(config)
            }
        } else {
            binding.root.setOnClickListener {
                selectOption(config)
            }
            binding.payBtn.setOnClickListener {
                selectOption(config)
            }
        }
    }


    private fun bindData(config: WalletsPaymentOptionItemConfig) {
        binding.paymentModeTitle.text = config.data?.modeName
        binding.paymentModeOffer.text = config.data?.offerDesc
        // The loader is configured first, and load() is called last, after the target view has
        // been set.
        ImageLoader.with(itemView.context).also {
            it.url(config.data?.imageUrl)
            it.placeholder(R.drawable.img_hotel_placeholder)
            it.cache(true)
            it.crossFade(true)
            it.into(binding.paymentModeIcon)
            it.load()
        }
        uniqueIdentifierIndex = config.uniqueIdentifierIndex
        // Reset before the link check below, so a holder reused from an unlinked wallet starts out
        // as linked.
        connected = true
        binding.payBtn.text = config.payableAmountTitle
        // Set on every bind, so a recycled holder that was disabled earlier is enabled again.
        binding.payBtn.isEnabled = !BooleanUtils.isTrue(config.data?.payButtonDisabled)
        // Either warning replaces the offer line; without one the offer shows again.
        binding.paymentLowBalanceWarning.text = config.data?.lowBalanceWarning
        binding.paymentModeWarning.text = config.data?.modeWarning
        binding.paymentModeOffer.visibility =
            if (StringUtils.isEmpty(config.data?.lowBalanceWarning) && StringUtils.isEmpty(config.data?.modeWarning)) View.VISIBLE else View.GONE
        // The row counts as unlinked unless both isConnected and isVerified pass
        // BooleanUtils.isTrue.
        if (!BooleanUtils.isTrue(config.data?.isConnected) || !BooleanUtils.isTrue(config.data?.isVerified)) {
            // Called on every bind of an unlinked row, not once per wallet, and a null modeName is
            // sent as an empty string.
            selectionListener?.onLinkWalletShown(config.modeName ?: "")
            binding.ctaAction.text = ResourceUtils.getString(itemView.context, R.string.link)
            connected = false
            binding.ctaAction.setTextColor(ContextCompat.getColor(itemView.context, R.color.tomato))
            binding.ctaAction.applyLinkStyle()
        } else {
            // For linked wallets the action text and colour change only when balance text exists;
            // otherwise they are not touched here.
            if (!StringUtils.isEmpty(config.data?.checkBalanceText)) {
                // A trailing space is appended to the balance text.
                binding.ctaAction.text = "${config.data?.checkBalanceText} "
                binding.ctaAction.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_with_opacity_30))
            }
        }

        // A disabled wallet gets the cover and no click handling at all, whatever its link state.
        if (BooleanUtils.isTrue(config.data?.isDisabled)) {
            // Listeners from an earlier bind of this holder are removed.
            binding.root.setOnClickListener(null)
            binding.payBtn.setOnClickListener(null)
            binding.disabilityCover.visibility = View.VISIBLE
            binding.paymentModeWarning.setTextColor(ContextCompat.getColor(itemView.context, R.color.alpha_black))
        } else {
            binding.disabilityCover.visibility = View.GONE
            binding.paymentModeWarning.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_warning))
            // Called after connected is final, so the listener set matches this bind's link state.
            bindClickListeners(config)
        }
        if (!BooleanUtils.isTrue(config.data?.displayBalance)) {
            // INVISIBLE keeps the action's space in the layout, unlike GONE.
            binding.ctaAction.visibility = View.INVISIBLE
        } else {
            binding.ctaAction.visibility = View.VISIBLE
        }

    }


    override fun bind(itemConfig: PaymentOptionItemConfig, canShowDivider: Boolean) {
        // Any other type hides the row and returns without rebinding any data.
        if (itemConfig.typeInt != 2001) {
            binding.root.visibility = View.GONE
            return
        }
        paymentOptionView.setCanShowDivider(canShowDivider)
        // The cast throws if the type value matches but the config is a different class.
        bindData(itemConfig as WalletsPaymentOptionItemConfig)
        // Runs after bindData because it reads the connected flag that bindData sets.
        showExpandContainer(BooleanUtils.isTrue(itemConfig.expandByDefault))


    }

    /**
     * Does nothing without a listener. When the listener invokes the callback's onAction, the same
     * config is selected again with the same callback object.
     */
    private fun selectOption(config: WalletsPaymentOptionItemConfig) {
        selectionListener?.also {
            it.onPaymentOptionSelected(config, object : PaymentOptionCallback {
                override fun onAction() {
                    it.onPaymentOptionSelected(config, this)
                }

            })
        }
    }

}
