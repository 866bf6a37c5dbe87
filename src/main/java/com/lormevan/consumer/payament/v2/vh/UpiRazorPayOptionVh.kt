/*
 * Binds one UPI app row in a payment options list and turns taps into either expanding the row or
 * selecting the option. bind accepts only configs of its own type and stores the config. bindData
 * then fills the title, offer, decoded logo and pay button text, and routes both click targets to
 * onClick. Rows that share a ListenerRegistry coordinate under key 1: expanding a row publishes
 * its index, and every other registered row that is expanded collapses itself. The holder joins
 * the activity lifecycle when it is created and drops both subscriptions on ON_DESTROY.
 */
package com.lormevan.consumer.payament.v2.vh

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.upi.model.UpiAppModel
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView
import unnamed.BaseViewHolder
import unnamed.BooleanUtils
import unnamed.Fonts
import unnamed.ListenerRegistry
import unnamed.PaymentOptionBinding
import unnamed.PaymentOptionCallback
import unnamed.ValueObserver

class UpiRazorPayOptionVh constructor(private val paymentOptionView: GenericPaymentOptionView,
                                      private val selectionListener: PaymentOptionSelectionListener?,
                                      private val listenerRegistry: ListenerRegistry?) : BaseViewHolder(paymentOptionView), LifecycleObserver, View.OnClickListener {

    private val binding: PaymentOptionBinding = paymentOptionView.binding
    /**
     * Starts at -1 until bindData copies the config's index, and is compared against published
     * indexes so a row ignores its own expansion.
     */
    private var uniqueIdentifierIndex: Int? = -1
    private var currentConfig: UpiRazorPayOptionItemConfig? = null
    /**
     * Reset to true on every bindData, so a tap on the mode container toggles expansion rather
     * than selecting.
     */
    private var expandable = true


    // Collapses this option when another option publishes its index as the expanded one
    private val indexObserver = object : ValueObserver<Int?> {
        override fun onValueChanged(value: Int?) {
            // A value equal to this row's index comes from this row's own expansion, so the row
            // stays open; any other value collapses it, but only if it is expanded.
            if (uniqueIdentifierIndex != value && expandable && binding.btnExpandContainer.isExpanded()) {
                binding.btnExpandContainer.collapse()
            }
        }
    }

    init {
        binding.paymentModeTitle.typeface = Fonts.regular
        binding.ctaAction.typeface = Fonts.regular
        binding.payBtn.typeface = Fonts.regular
        (itemView.context as BaseActivity).lifecycle.apply {
            addObserver(this@UpiRazorPayOptionVh)
        }

        listenerRegistry?.also {
            // Subscribing at construction means notifications arrive even before the first bind,
            // while the index is still -1.
            it.addObserver(1, indexObserver)
        }
    }

    /**
     * Only ever shows the container, so passing false leaves its visibility unchanged.
     */
    fun showExpandContainer(boolean: Boolean) {
        if (boolean && expandable) {
            binding.btnExpandContainer.visibility = View.VISIBLE
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Undoes both registrations made in init, so neither the registry nor the lifecycle calls
        // this holder again.
        listenerRegistry?.removeObserver(1, indexObserver)
        (itemView.context as BaseActivity).lifecycle.apply {
            removeObserver(this@UpiRazorPayOptionVh)
        }
    }

    override fun onClick(view: View?) {
        // Clicks that arrive before a successful bind has stored a config are ignored.
        if (currentConfig == null || view == null) return
        when {
            // Targets are matched by id rather than by instance.
            view.id == binding.paymentModeContainer.id -> {
                if (expandable) {
                    toggleExpand()
                } else {
                    selectOption(currentConfig!!)
                }

            }

            view.id == binding.payBtn.id -> {
                selectOption(currentConfig!!)
            }
        }
    }

    /**
     * Only expanding publishes the index, and collapsing sends nothing, so other rows are left as
     * they are.
     */
    private fun toggleExpand() {
        if (binding.btnExpandContainer.isExpanded()) {
            binding.btnExpandContainer.collapse()
        } else {
            binding.btnExpandContainer.expand()
            listenerRegistry?.notifyObservers(1, uniqueIdentifierIndex)
        }
    }


    override fun bind(itemConfig: PaymentOptionItemConfig, canShowDivider: Boolean) {
        // A config of any other type hides the whole row and returns, which leaves the previous
        // config and listeners in place.
        if (itemConfig.typeInt != 2008) {
            binding.root.visibility = View.GONE
            return
        }
        // Shown again because a recycled holder may have been hidden by an earlier bind with a
        // mismatched type.
        binding.root.visibility = View.VISIBLE
        // The cast throws ClassCastException if a config carries this type value but is a
        // different class.
        currentConfig = itemConfig as UpiRazorPayOptionItemConfig
        paymentOptionView.setCanShowDivider(canShowDivider)
        currentConfig?.also {
            bindData(it)
        }
        // Runs after bindData, because bindData resets the expandable flag that this check reads.
        showExpandContainer(BooleanUtils.isTrue(itemConfig.expandByDefault))


    }

    /**
     * Both targets share onClick, which tells them apart by id; the config parameter is not read.
     */
    private fun bindClickListeners(config: UpiRazorPayOptionItemConfig) {
        binding.root.setOnClickListener(this)
        binding.payBtn.setOnClickListener(this)
    }


    private fun bindData(config: UpiRazorPayOptionItemConfig) {
        // Set even when data is null, which clears any offer text left from a previous bind.
        binding.paymentModeOffer.text = config.data?.offerDesc
        config.data?.also { upiRazorPayData ->
            upiRazorPayData.upiAppModel?.also {
                binding.paymentModeTitle.text = it.appName
                // The icon is replaced only when decoding yields a bitmap.
                decodeAppLogo(it)?.also { bitmap ->
                    binding.paymentModeIcon.setImageBitmap(bitmap)
                }
            }
        }

        uniqueIdentifierIndex = config.uniqueIdentifierIndex
        expandable = true
        binding.payBtn.text = config.payableAmountTitle
        bindClickListeners(config)
    }


    // The logo is a data URI; the Base64 payload follows the last comma
    private fun decodeAppLogo(model: UpiAppModel): Bitmap? {
        val appLogoString = model.appLogo
        var bitmap: Bitmap? = null
        // With no comma, or with a comma at position 0, decoding is skipped and null is returned.
        // For "head,payload," the split drops the trailing empty piece, so "payload" is decoded.
        if (appLogoString.indexOf(",") > 0) {
            val arr = appLogoString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
            // returns null when the bytes are not a decodable image.
            val imageDataBytes = Base64.decode(
                arr[arr.size - 1],
                Base64.DEFAULT
            )
            bitmap = BitmapFactory.decodeByteArray(imageDataBytes, 0, imageDataBytes.size)
        }
        return bitmap
    }

    /**
     * Does nothing without a listener. When the listener invokes the callback's onAction, the same
     * config is selected again with the same callback object.
     */
    private fun selectOption(config: UpiRazorPayOptionItemConfig) {
        selectionListener?.also {
            it.onPaymentOptionSelected(config, object : PaymentOptionCallback {
                override fun onAction() {
                    it.onPaymentOptionSelected(config, this)
                }

            })
        }
    }


}
