/*
 * Binds one saved card as a payment option. The holder shows the card's details, opens and closes
 * a CVV entry area, and passes pay and delete taps to a presenter that is created on first use. At
 * construction it registers listeners on the event bus under three keys: 1 for which card is
 * expanded, 2 for EMI data and 4 for pay-later info. It removes them when the host activity is
 * destroyed. Each bind resets the CVV state and installs a new length filter and watcher, so the
 * pay button turns on only while the CVV has an accepted length.
 */
package com.lormevan.consumer.payament.v2.vh

import unnamed.AppUtils2
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.view.View

import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.model.StoredCard
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView
import com.lormevan.consumer.payament.v2.view.StoredCardOptionView
import com.lormevan.consumer.payament.v2.viewmodel.PaymentSavedCardPresenter

import unnamed.CardValidator
import unnamed.DisplayUtils
import unnamed.EmiOptionData
import unnamed.IPaymentSavedCardPresenter
import unnamed.ImageLoader
import unnamed.PaymentDataProvider
import unnamed.PaymentEventBus
import unnamed.PaymentEventListener
import unnamed.PaymentNavigator
import unnamed.PaymentOptionBinder
import unnamed.PaymentOptionCallback
import unnamed.PaymentOptionViewHolder
import unnamed.SimpleTextWatcher
import unnamed.StoredCardOptionBinding
import unnamed.BackgroundExecutor
import unnamed.Typefaces
import unnamed.VisibilityListener
import androidx.lifecycle.OnLifecycleEvent
import unnamed.isTrue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import unnamed.toIntOrDefault

/**
 * The init block requires the item view's context to be a BaseActivity and throws
 * IllegalArgumentException otherwise; the presenter, the navigator and the lifecycle calls all
 * cast to it.
 */
class StoredCardOptionVh(
    private val storedCardView: StoredCardOptionView,
    callback: PaymentOptionCallback?,
    private val eventBus: PaymentEventBus?,
    presenterDeps: PaymentDataProvider?
) : PaymentOptionViewHolder(storedCardView), View.OnClickListener, PaymentOptionBinder, LifecycleObserver, VisibilityListener {

    private val binding: StoredCardOptionBinding = storedCardView.binding
    /**
     * Tracks whether the CVV area is open; taps flip it, bindStoredCard resets it to false,
     * expandCardDetails sets it true and the expand listener clears it on collapse.
     */
    private var cvvVisible = false

    // -1 until a card has been bound
    private var cardIndex = -1

    /**
     * Kept so the next setupCvvFilters call can detach it before adding a watcher for the newly
     * bound card.
     */
    private var cvvWatcher: CvvLengthWatcher? = null

    /**
     * Built lazily, so the BaseActivity cast runs only after the init check has passed.
     */
    private val presenter: IPaymentSavedCardPresenter by lazy {
        val navigator = PaymentNavigator(itemView.context as BaseActivity)
        PaymentSavedCardPresenter(navigator, callback, presenterDeps)
    }

    /**
     * Every holder receives each key 1 post. A null index or another card's index collapses this
     * card if it is open, while a post carrying this card's own index leaves it as it is.
     */
    private val expandListener = PaymentEventListener<Int?> { index ->

        if (index == null || cardIndex != index) {
            // collapse current card if it is expanded
            if (!binding.storedCardExpandItemContainer.isCollapsed()) {
                binding.apply {
                    cvvVisible = false
                    ipcCvv.visibility = View.GONE
                    ctaDelete.visibility = View.VISIBLE
                    this.storedCardExpandItemContainer.collapse()
                }
            }
        }
    }

    /**
     * A null info clears the button text; the text change is posted to the main thread.
     */
    private val payLaterListener = PaymentEventListener<PayLaterOptionInfo?> { info ->
        presenter.setPayLaterInfo(info)
        BackgroundExecutor.getExecutor().runOnMainThread(Runnable {
            binding.payBtn.text = info?.bookBtnText ?: ""
        })

    }

    /**
     * EMI data is replaced with null when this card is not EMI-eligible, which both binds the view
     * with nothing and clears the presenter's installment.
     */
    private val emiListener = PaymentEventListener<EmiOptionData?> {

        var emiOption = it
        if (!emiApplicable.isTrue()) {
            emiOption = null
        }

        binding.paymentEmiOptionView.bindEmiOption(emiOption, presenterDeps, "Stored Card")
        presenter.setEmiInstallment(emiOption?.getInstallment())
    }

    /**
     * Initialised above the init block, so it is set before the listeners that read it are
     * registered; each bind overwrites it from the card data.
     */
    private var emiApplicable: Boolean? = false

    /**
     * Expanding posts this card's index on key 1 so every other open card collapses, then focuses
     * the CVV field 500 ms later on the current thread's looper.
     */
    fun toggleCvvInput(expand: Boolean) {
        if (expand) {
            showCvvInput()
            eventBus?.post(1, cardIndex)
            // focus the CVV field after a short delay
            Handler().postDelayed({
                binding.ipcCvv.requestFocus()
                DisplayUtils.focusInput(binding.ipcCvv)
            }, 500)
        } else {
            hideCvvInput()
        }

    }

    /**
     * Called from onBecameVisible; unlike toggleCvvInput it also asks for the keyboard.
     */
    fun focusCvvWithKeyboard() {
        // focus the CVV field after a short delay and bring up the keyboard
        Handler().postDelayed({
            binding.ipcCvv.requestFocus()
            DisplayUtils.focusInputWithKeyBoard(binding.ipcCvv)
        }, 500)
    }

    /**
     * Leaves cvvVisible alone; onClick flips it before calling here through toggleCvvInput.
     */
    fun hideCvvInput() {

        binding.apply {
            ipcCvv.visibility = View.GONE
            ctaDelete.visibility = View.VISIBLE
            this.storedCardExpandItemContainer.collapse()
        }
    }

    /**
     * Undoes every registration made in init, so the bus and the activity's lifecycle stop
     * referring to this holder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        eventBus?.unregister(1, expandListener)
        eventBus?.unregister(2, emiListener)
        eventBus?.unregister(4, payLaterListener)
        (itemView.context as BaseActivity).lifecycle.removeObserver(this)
    }

    /**
     * Pay sends the current CVV text to the presenter, then clears the field; clearing runs the
     * watcher again on an empty field.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            binding.payBtn.id -> {
                presenter.payWithCvv(binding.ipcCvv.text.toString())
                binding.ipcCvv.setText("")
            }
            binding.ctaDelete.id -> {
                presenter.deleteCard()
            }
            else -> {

                // A tap anywhere else on the card flips the CVV state; an expand also schedules
                // focus on the CVV field 500 ms later.
                cvvVisible = !cvvVisible
                toggleCvvInput(cvvVisible)
            }
        }
    }

    /**
     * Click listeners are set here for pay and delete only; the root's listener depends on the
     * card's disabled flag and is set on each bind.
     */
    init {
        if (itemView.context !is BaseActivity) {
            throw IllegalArgumentException("Context must be an Instance of Base Activity")
        }

        binding.apply {
            ctaDelete.setOnClickListener(this@StoredCardOptionVh)
            payBtn.setOnClickListener(this@StoredCardOptionVh)
            payBtn.typeface = Typefaces.DEFAULT_SEMI_BOLD_TYPEFACE
            storedCardTitle.typeface = Typefaces.DEFAULT_SEMI_BOLD_TYPEFACE
            paymentEmiOptionView.apply {
                setClickListener(object : PaymentEmiOptionView.EmiClickListener {
                    override fun onBankSelected(bankId: Int) {
                        callback?.onEmiBankSelected(bankId)
                    }

                    override fun onEmiClicked() {
                        callback?.onEmiClicked()
                    }
                })
            }
        }
        eventBus?.register(1, expandListener)
        eventBus?.register(2, emiListener)
        eventBus?.register(4, payLaterListener)
        (itemView.context as BaseActivity).lifecycle.addObserver(this)

    }

    override fun onBecameVisible() {
        focusCvvWithKeyboard()
    }

    /**
     * Like hideCvvInput, this does not update cvvVisible; callers keep it in step.
     */
    fun showCvvInput() {
        binding.apply {
            ipcCvv.visibility = View.VISIBLE
            ctaDelete.visibility = View.GONE
            this.storedCardExpandItemContainer.expand()
        }
    }

    /**
     * The pay button ends this method disabled; for example, with accepted lengths [3], typing a
     * third digit makes the watcher enable it.
     */
    fun bindStoredCard(config: StoredCardItemConfig) {
        presenter.setItemConfig(config)
        cardIndex = config.uniqueIdentifierIndex.toIntOrDefault()
        cvvVisible = false
        binding.apply {


            storedCardTitle.text = config.data?.cardDetails?.cardNumber
            storedCardSubtitle.text = config.data?.offerDescription
            ImageLoader.with(itemView.context).apply {

                setImageUrl(config.data?.cardDetails?.cardTypeImageUrl)
                setPlaceholder(R.drawable.img_hotel_placeholder)
                setCrop(true)
                setFit(true)
                into(cardImage)
                load()
            }

            payBtn.text = config.payableAmountTitle

            // A disabled card's root gets a listener that does nothing, so taps on the card body
            // no longer open the CVV area.
            if (config.data?.isDisabled.isTrue()) {
                disabilityCover.visibility = View.VISIBLE
                binding.root.setOnClickListener(NoOpClickListener)
            } else {
                disabilityCover.visibility = View.GONE
                binding.root.setOnClickListener(this@StoredCardOptionVh)
            }

            // A warning replaces the subtitle. A card without a warning clears it and shows the
            // subtitle again.
            if (config.data?.modeWarning.isNullOrEmpty().not()) {
                storedCardWarning.text = config.data?.modeWarning
                storedCardSubtitle.visibility = View.GONE
            } else {
                storedCardWarning.text = ""
                storedCardSubtitle.visibility = View.VISIBLE
            }

            // Read later by the EMI listener, so EMI data arriving after this bind is filtered by
            // this card's eligibility.
            emiApplicable = config.data?.emiApplicable

            if (emiApplicable.isTrue()) {
                paymentEmiOptionView.visibility = View.VISIBLE
            } else paymentEmiOptionView.visibility = View.GONE

            setupCvvFilters(config.data?.cardDetails)

            if (cvvVisible) {
                ipcCvv.visibility = View.VISIBLE
                ctaDelete.visibility = View.GONE
            } else {
                ipcCvv.visibility = View.GONE
                ctaDelete.visibility = View.VISIBLE
            }

            // Only CvvLengthWatcher turns this back on.
            payBtn.isEnabled = false
        }

    }

    /**
     * Only type 2002 is bound; any other type hides the root and returns, and 2002 configs are
     * cast to StoredCardItemConfig.
     */
    override fun bindItem(itemConfig: PaymentOptionItemConfig, lastItem: Boolean) {
        if (itemConfig.typeInt != 2002) {
            binding.root.visibility = View.GONE
            return
        } else {
            storedCardView.setShowDivider(lastItem)
            binding.root.visibility = View.VISIBLE
        }

        bindStoredCard(itemConfig as StoredCardItemConfig)
        expandCardDetails(itemConfig.expandByDefault)
    }

    /**
     * A false or null flag leaves the collapsed state set by bindStoredCard; a true flag makes the
     * container visible directly instead of calling expand().
     */
    fun expandCardDetails(expandByDefault: Boolean?) {
        if (expandByDefault.isTrue()) {
            binding.apply {
                cvvVisible = true
                ipcCvv.visibility = View.VISIBLE
                ctaDelete.visibility = View.GONE
                storedCardExpandItemContainer.visibility = View.VISIBLE
            }

        }
    }

    /**
     * If the validator returns lengths [3, 4], the field is capped at 4 characters and the watcher
     * enables pay at 3 or 4.
     */
    fun setupCvvFilters(cardDetails: StoredCard?) {
        val cvvLength = CardValidator.getInstance().getCvvLengths(cardDetails?.cardIsin)
        binding.apply {
            // Any earlier length filter is dropped before the new one is appended, so each bind
            // leaves a single length cap on the field.
            ipcCvv.filters = AppUtils2.appendIfAbsent(ipcCvv.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray(), InputFilter.LengthFilter(AppUtils2.maxOfArray(cvvLength)))
            // Each bind replaces the CVV watcher, so only the current card's lengths set the pay
            // button state.
            cvvWatcher?.let { ipcCvv.removeTextChangedListener(it) }
            cvvWatcher = CvvLengthWatcher(this, cvvLength).also { ipcCvv.addTextChangedListener(it) }
        }
    }


    // enables the pay button only when the CVV has one of the accepted lengths
    private class CvvLengthWatcher(
        private val cardBinding: StoredCardOptionBinding,
        private val lengths: IntArray
    ) : SimpleTextWatcher() {

        /**
         * A null editable counts as length 0; an empty lengths array keeps the pay button disabled
         * whatever is typed.
         */
        override fun afterTextChanged(editable: Editable?) {
            val length = editable?.length ?: 0
            val isVerifiableLength = when {
                AppUtils2.isEmptyIntArray(lengths) -> false
                else -> lengths.any { length == it }
            }
            cardBinding.payBtn.isEnabled = isVerifiableLength
        }

    }
}

// Swallows clicks on a disabled card.
private object NoOpClickListener : View.OnClickListener {
    /**
     * Intentionally empty; the card body's taps must have no effect while the card is disabled.
     */
    override fun onClick(view: View?) {
    }
}
