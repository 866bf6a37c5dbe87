/*
 * Renders one generic payment option row in a list of payment options. It shows a title, an offer
 * or warning line, an icon, an optional phone number field, an optional pending-transaction timer
 * and a pay button. bind keeps only rows of type 2005 and hands them to bindData, which fills the
 * views and rewires every listener on each bind. Rows coordinate expansion through the event
 * channel under key 1: expanding a row posts its unique identifier index there, and
 * selectionObserver collapses any other expanded row. The channel registration starts in init and
 * is removed when the hosting activity reaches ON_DESTROY.
 */
package com.lormevan.consumer.payament.v2.vh

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionData
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView
import unnamed.AppTypefaces
import unnamed.GenericPaymentOptionViewBinding
import unnamed.ImageLoader
import unnamed.PaymentEventChannel
import unnamed.PaymentOptionListener
import unnamed.PaymentOptionViewHolder
import unnamed.PaymentRetryCallback
import unnamed.SafeBoolean
import unnamed.UserSession
import unnamed.ValueObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Assumes the row view's context is a BaseActivity, both for adding itself as a lifecycle observer
 * and for removing itself again.
 */
class GenericPaymentOptionVh(
    private val paymentOptionView: GenericPaymentOptionView,
    private val optionListener: PaymentOptionListener?,
    private val eventBus: PaymentEventChannel?
) : PaymentOptionViewHolder(
    paymentOptionView
), LifecycleObserver {

    private val binding: GenericPaymentOptionViewBinding = paymentOptionView.binding
    /**
     * Replaced by the item's index on every bindData, so after the holder is recycled the observer
     * compares against the item it currently shows.
     */
    private var uniqueIdentifierIndex: Int? = -1
    /**
     * Kept in a field so that the very instance registered in init is the one passed to unregister
     * on destroy.
     */
    private val selectionObserver: ValueObserver<Int?> = object : ValueObserver<Int?> {
        override fun onValueChanged(`object`: Int?) {
            // Another option was expanded, so this one collapses
            if (uniqueIdentifierIndex != `object`) {
                if (binding.btnExpandContainer.isExpanded()) {
                    binding.btnExpandContainer.collapse()
                }
            }
        }
    }

    init {
        binding.paymentModeTitle.typeface = AppTypefaces.MEDIUM
        binding.payBtn.typeface = AppTypefaces.MEDIUM
        (itemView.context as BaseActivity).lifecycle.addObserver(this)
        // Every holder listens on key 1, the same key ExpandToggleListener posts to.
        eventBus?.register(1, selectionObserver)
    }

    /**
     * Only a true value changes anything; with false the expand container keeps whatever
     * visibility it already had.
     */
    fun setExpandVisible(expand: Boolean) {
        if (expand) {
            binding.btnExpandContainer.visibility = View.VISIBLE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Unregisters from the channel and then stops observing the lifecycle, so this runs at
        // most once per activity.
        eventBus?.unregister(1, selectionObserver)
        (itemView.context as BaseActivity).lifecycle
            .removeObserver(this)
    }

    /**
     * For any type other than 2005, for example 2004, the root is hidden and the method returns
     * before the cast to GenericPaymentOptionItemConfig on the next lines is reached.
     */
    override fun bind(data: PaymentOptionItemConfig, canShowDivider: Boolean) {
        if (data.getTypeInt() != 2005) {
            binding.root.visibility = View.GONE
            return
        }
        paymentOptionView.setCanShowDivider(canShowDivider)
        this.bindData(data as GenericPaymentOptionItemConfig)
        setExpandVisible(SafeBoolean.orFalse(data.getExpandByDefault()))
    }

    fun bindData(itemConfig: GenericPaymentOptionItemConfig) {
        val paymentOption: GenericPaymentOptionData? = itemConfig.getData()
        binding.paymentModeTitle.text = paymentOption?.getModeName()
        binding.paymentModeOffer.text = paymentOption?.getOfferDesc()

        // Shows the placeholder until the icon loads; a null option passes a null URL to setUrl.
        ImageLoader.with(itemView.context).apply {
            setUrl(paymentOption?.getImageUrl())
            setPlaceholder(R.drawable.img_hotel_placeholder)
            setAnimated(true)
            setCacheable(true)
            into(binding.paymentModeIcon)
            load()
        }

        // Must be set before the toggle listener is attached below, because that listener posts
        // this index when the row expands.
        uniqueIdentifierIndex = itemConfig.getUniqueIdentifierIndex()
        // A null option makes the warning count as empty, so the else branch clears the warning
        // and shows the offer line.
        if (!paymentOption?.getModeWarning().isNullOrEmpty()) {
            binding.paymentModeWarning.text = paymentOption?.getModeWarning()
            // The offer text gives way to the warning; it is shown again when there is no warning.
            binding.paymentModeOffer.visibility = View.GONE
        } else {
            binding.paymentModeWarning.text = null
            binding.paymentModeOffer.visibility = View.VISIBLE
        }
        binding.payBtn.text = itemConfig.getPayableAmountTitle()
        // Clears expandable content left over from the item this holder showed before.
        binding.expandableContent.reset()

        // The phone section appears only when the option supplies a title for it.
        if (paymentOption?.getUserDataTitle().isNullOrEmpty()) {
            binding.layoutGenericPaymentUserNumber.visibility = View.GONE
        } else {
            binding.layoutGenericPaymentUserNumber.visibility = View.VISIBLE
            binding.tvGenericPaymentUserNumberTitle.setText(paymentOption?.getUserDataTitle())
            val phoneNumber = UserSession.getInstance().getPhone()
            val phoneCountry = UserSession.getInstance().getCountryCode()
            binding.etGenericPaymentUserPhoneNumber.setText(phoneNumber)

            // The session's phone number and country code are copied into the option data at once,
            // so the option carries a number even if the user never edits the field.
            paymentOption?.setUserPaymentNumber(phoneNumber)
            paymentOption?.setUserPaymentCountryCode(phoneCountry)

            // Removing before adding keeps one watcher on the field however often the holder is
            // bound; the lazy property yields the same instance each time.
            binding.etGenericPaymentUserPhoneNumber.removeTextChangedListener(userNumberErrorTextWatcher)
            binding.etGenericPaymentUserPhoneNumber.addTextChangedListener(userNumberErrorTextWatcher)
        }

        if (SafeBoolean.orFalse(itemConfig.getData()?.isDisabled())) {
            binding.root.setOnClickListener(null)
            binding.disabilityCover.visibility = View.VISIBLE
            binding.paymentModeWarning.setTextColor(ContextCompat.getColor(itemView.context, R.color.alpha_black))
        } else {
            // Disabled rows get no click listener; a listener from an earlier bind of this holder
            // is removed above.
            binding.root
                .setOnClickListener(ExpandToggleListener(binding, this, itemConfig))
            binding.disabilityCover.visibility = View.GONE
            binding.paymentModeWarning.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.text_warning
                )
            )
        }

        // The timer shows only when the timer text is non-empty. The subtitle is set whenever
        // pending data exists, even if it is null.
        if (itemConfig.getPendingTxnData() != null) {
            val pendingTxnMessage: CharSequence? =
                itemConfig.getPendingTxnData()?.getTimerText()
            if (pendingTxnMessage == null || pendingTxnMessage.isEmpty()) {
                binding.statusTimer.visibility = View.GONE
            } else {
                binding.statusTimer.visibility = View.VISIBLE
                binding.timerText.setText(itemConfig.getPendingTxnData()?.getTimerText())
            }
            binding.redModeSubtitle.setText(itemConfig.getPendingTxnData()?.getSubtitle())
        }

        // Replaced on every bind so the click acts on the current itemConfig and not on one from
        // an earlier bind.
        binding.payBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Pay is ignored for a disabled option.
                if (SafeBoolean.orFalse(itemConfig.getData()?.isDisabled())) return
                // While the phone section is shown, an empty field stops the payment. Otherwise
                // the typed text replaces the session number stored in the option data.
                if (binding.layoutGenericPaymentUserNumber.getVisibility() == View.VISIBLE) {
                    if (SafeBoolean.orTrue(
                            binding.etGenericPaymentUserPhoneNumber.getText().isNullOrEmpty()
                        )
                    ) {
                        return
                    }
                    itemConfig.getData()?.setUserPaymentNumber(
                        binding.etGenericPaymentUserPhoneNumber.getText()?.toString()
                    )
                }
                // The retry callback selects the same item again and passes itself, so every retry
                // reuses one callback object.
                optionListener?.onPaymentOptionSelected(itemConfig,
                    object : PaymentRetryCallback {
                        override fun retry() {
                            optionListener!!.onPaymentOptionSelected(itemConfig, this)
                        }
                    })
            }
        })

        // Reports the mode name to the listener only when the field gains focus; a null mode name
        // reports nothing.
        binding.etGenericPaymentUserPhoneNumber.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    itemConfig.getModeName()?.let { optionListener?.onUserNumberFocused(it) }
                }
            }
        }
    }

    /**
     * Shows the error line when the field becomes empty and hides it otherwise. The watcher is
     * created on first use, inside bindData.
     */
    val userNumberErrorTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val errorTextView: TextView = binding.tvGenericPaymentUserNumberError
                if (s == null || s.toString().isEmpty()) {
                    errorTextView.visibility = View.VISIBLE
                } else {
                    errorTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Toggles the row it was created for. It reaches the holder's listener, channel and index
     * through vh, so it posts the index that is current when the click happens.
     */
    class ExpandToggleListener(
        binding: GenericPaymentOptionViewBinding,
        vh: GenericPaymentOptionVh,
        config: GenericPaymentOptionItemConfig
    ) :
        View.OnClickListener {
        private val vh: GenericPaymentOptionVh
        private val binding: GenericPaymentOptionViewBinding
        private val config: GenericPaymentOptionItemConfig

        init {
            this.binding = binding
            this.vh = vh
            this.config = config
        }

        /**
         * Collapsing posts nothing. Only an expansion notifies the listener and the other rows.
         */
        override fun onClick(v: View?) {
            if (binding.btnExpandContainer.isExpanded()) {
                binding.btnExpandContainer.collapse()
            } else {
                binding.btnExpandContainer.expand()
                // The number-visible event fires only when the phone field itself is visible at
                // the moment of expansion.
                if (binding.etGenericPaymentUserPhoneNumber.visibility == View.VISIBLE) {
                    config.getModeName()?.let { vh.optionListener?.onUserNumberVisible(it) }
                }
                // Tells the other options which one is expanded now
                vh.eventBus?.post(
                    1,
                    vh.uniqueIdentifierIndex
                )
            }
        }
    }
}
