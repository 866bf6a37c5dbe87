/*
 * Drives one expandable add-card form in a payment option list, with fields for card number, name,
 * expiry and CVV, optional security number and address fields, an EMI picker and a pay button.
 * Each bind replaces the AddCardHelper built from the item's config. Text and focus changes on the
 * fields are forwarded to that helper. The helper's LiveData streams feed back the card image and
 * length limits, the pay button's enabled state, error highlights and focus moves. An event bus
 * links holders: expanding one publishes its index so the others collapse, and EMI and pay-later
 * selections arrive the same way. Every subscription and observer is tied to the hosting
 * activity's lifecycle and torn down on its destroy.
 */
package com.lormevan.consumer.payament.v2.vh

import unnamed.AppUtils2
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.navigator.PaymentNavigator
import com.lormevan.consumer.payament.v2.models.AddCardHeaderData
import com.lormevan.consumer.payament.v2.models.AddCardItemConfig
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.SecurityDetails
import com.lormevan.consumer.payament.v2.view.AddCardPaymentOptionView
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView
import com.lormevan.consumer.payament.viewmodel.AddCardVm
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.AddCardDataSource
import unnamed.AddCardHelper
import unnamed.AddCardPaymentOptionBinding
import unnamed.AddCardRepository
import unnamed.BaseViewHolder
import unnamed.CardConfig
import unnamed.DisplayUtils
import unnamed.EmiSelection
import unnamed.EventBus
import unnamed.EventCallback
import unnamed.Fonts
import unnamed.ImageLoader
import unnamed.PaymentItemBinder
import unnamed.PaymentOptionListener
import unnamed.SimpleTextWatcher
import unnamed.StringUtils
import unnamed.Utils
import unnamed.isTrue
import unnamed.toAdditionalData
import unnamed.toBoolean
import unnamed.toInt

class AddCardPaymentOptionVh(
    itemView : AddCardPaymentOptionView,
    private val param : PaymentOptionListener?,
    private val eventBus: EventBus?,
    private val cardConfig: CardConfig?
) : BaseViewHolder(itemView),
    PaymentItemBinder,
    LifecycleOwner,
    LifecycleObserver,
    View.OnClickListener{

    private val binding : AddCardPaymentOptionBinding= itemView.binding
    /**
     * Set from the config on each bind. It is published when this form expands and compared
     * against incoming expand events, so each holder needs a distinct value.
     */
    private var uniqueIndex : Int = 0
    /**
     * Lazy, and used only when the CVV branch of onClick runs; the cast assumes the context is a
     * BaseActivity, which init enforces.
     */
    private val navigator: PaymentNavigator by lazy {
        PaymentNavigator(itemView.context as BaseActivity)
    }
    /**
     * Null until the first bind, so every watcher and listener call before then does nothing.
     */
    private var cardHelper  : AddCardHelper?= null
    /**
     * Kept across rebinds so a pay-later event that arrived earlier is handed to each new helper
     * and can supply the pay button text.
     */
    private var payLaterInfo : PayLaterOptionInfo? = null
    private var suppressFocus = false

    /**
     * Nullable flags read through isTrue, so null counts as false. The hint flags are set in
     * bindSecurityDetails, and emiApplicable comes from the config on each bind.
     */
    private var hasNumberHint: Boolean? = false
    private var hasAddressHint: Boolean? = false
    private var emiApplicable: Boolean? = false

    /**
     * These listener properties are declared above init so they are already initialized when init
     * subscribes them. An event carrying another holder's index collapses this form, but only once
     * the container reports it is settled. For example, with uniqueIndex 3, an event with 5
     * collapses the form, while 3, this holder's own publication, is ignored.
     */
    private val expandStateListener = EventCallback<Int?>{
        if(uniqueIndex != it && binding.expandContainer.isSettled){
            binding.tvCdvPay.visibility = View.GONE
            binding.expandContainer.collapse()
        }
    }

    /**
     * The text update is posted rather than applied directly. A null info sets the button text to
     * an empty string, and this happens whatever the config's paylater flag is.
     */
    private val payLaterListener = EventCallback<PayLaterOptionInfo?> {
        payLaterInfo = it
        cardHelper?.setPayLaterInfo(it)
        Utils.getInstance().post(object : Runnable {
            override fun run() {
                binding.tvCdvPay.text = it?.bookBtnText ?: ""
            }
        })
    }

    /**
     * When EMI is not applicable for the current config, any incoming selection is replaced by
     * null in both the view and the helper.
     */
    private val emiListener = EventCallback<EmiSelection?>{
        if(emiApplicable.isTrue()){
            binding.paymentEmiOptionView.setSelectedEmi(
                it,
                cardConfig,
                "Add Card"
            )
            cardHelper?.setEmiInstallment(
                it?.installment
            )
        }else{
            binding.paymentEmiOptionView.setSelectedEmi(
                null,
                cardConfig,
                "Add Card"
            )
            cardHelper?.setEmiInstallment(
                null
            )
        }
    }

    /**
     * Returns the activity's lifecycle, so LiveData observers registered with this holder stay
     * alive until the activity is destroyed, not until the holder is recycled. That is why
     * bindItemConfig removes them explicitly.
     */
    override fun getLifecycle(): Lifecycle {
        return (itemView.context as FragmentActivity).lifecycle
    }


    init {

        // The check runs before anything is subscribed, so a wrong context throws without leaving
        // bus listeners behind.
        if (itemView.context is BaseActivity) {
            binding.run {

                cardTitle.typeface = Fonts.bold

                cardTitle.setOnClickListener(this@AddCardPaymentOptionVh)
                cardIcon.setOnClickListener(this@AddCardPaymentOptionVh)
                expandContainer.setOnClickListener(this@AddCardPaymentOptionVh)
                supportedCardsContainer.setOnClickListener(this@AddCardPaymentOptionVh)
                cardContainer.setOnClickListener(this@AddCardPaymentOptionVh)

                paymentEmiOptionView.setClickListener(object:PaymentEmiOptionView.Listener{
                    override fun onEmiSelected(position: Int) {
                        param?.selectEmi(position)
                    }

                    override fun onEmiCleared() {
                        param?.clearEmi()
                    }
                })
                tvCdvPay.visibility = View.GONE
                eventBus?.subscribe(EVENT_TYPE_EXPAND_CARD, expandStateListener)
                eventBus?.subscribe(SELECTION_TYPE_EMI, emiListener)
                eventBus?.subscribe(SELECTION_TYPE_PAY_LATER, payLaterListener)
            }

            (itemView.context as BaseActivity).lifecycle.addObserver(this)


        } else {
            throw IllegalArgumentException("context must be an instance of Base Activity")
        }

        // Only digits and '-' can be typed, the same character passed to setSeparator, with groups
        // of 4.
        binding.tvCdvCardNumber.keyListener = DigitsKeyListener.getInstance("0123456789-")
        binding.tvCdvCardNumber.setSeparator("-")
        binding.tvCdvCardNumber.setGroupSize(4)
        binding.dvCdvDate.inputType = InputType.TYPE_CLASS_NUMBER
        // Watchers are installed once here; their calls reach whichever helper the latest bind
        // created.
        setupTextWatchers()
        binding.tvCdvCardNumber.requestFocus()
    }

    /**
     * LiveData drops observers on ON_DESTROY by itself, but the bus subscriptions and the helper
     * must be released here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        cardHelper?.let { it.release() }
        eventBus?.unsubscribe(EVENT_TYPE_EXPAND_CARD, expandStateListener)
        eventBus?.unsubscribe(SELECTION_TYPE_EMI, emiListener)
        eventBus?.unsubscribe(SELECTION_TYPE_PAY_LATER, payLaterListener)

        (itemView.context as BaseActivity).lifecycle.removeObserver(this)
    }

    /**
     * The keyboard is hidden for every click, before the branch is chosen.
     */
    override fun onClick(v: View?) {
        hideKeyboard()

        val binding = this.binding
        when(v?.id)
        {
            // A click on the pay button is routed to clearCardNumber.
            binding.tvCdvPay.id -> clearCardNumber()
            // Matches the CVV field's id; this listener is registered on that field's icon in
            // setupTextWatchers.
            binding.tvCdvCvv.id -> {
                navigator.onCvvInfoClicked()
                cardHelper?.onCvvIconClicked()
            }
            binding.cardIcon.id,
            binding.cardTitle.id,
            binding.supportedCardsContainer.id,
            binding.expandContainer.id,
            binding.cardContainer.id -> {

                if(!binding.expandContainer.isExpanded){
                    //open
                    binding.expandContainer.requestFocus()
                    binding.expandContainer.expand()
                    binding.tvCdvPay.visibility = View.VISIBLE
                    // Other holders receive this index through expandStateListener and collapse,
                    // so only one form stays open.
                    eventBus?.publish(EVENT_TYPE_EXPAND_CARD, uniqueIndex)
                }else{
                    //close
                    binding.tvCdvPay.visibility = View.GONE
                    binding.expandContainer.collapse()
                    AppUtils2.hideSoftKeyboard(itemView.context as BaseActivity)
                }

            }
        }

    }

    override fun onFocusRequested() {
        // Stays true until a focus listener other than CVV fires; the delayed
        // CVV focus never resets it, so the next focus on another field is swallowed once and only
        // the one after that is reported.
        suppressFocus = true
        // The CVV focus listener does not consult suppressFocus, so the delayed CVV focus is still
        // reported to the helper.
        requestCardFocusDelayed()
    }


    /**
     * Despite its name, it focuses the CVV field and shows the keyboard for it. This happens after
     * a 100 ms post on the name field followed by a 500 ms Handler post, so roughly 600 ms later.
     */
    fun requestCardFocusDelayed() {
        binding.tvCdvCardName.postDelayed({
            Handler().postDelayed({
                binding.tvCdvCvv.requestFocus()
                AppUtils2.showKeyboardForView(binding.tvCdvCvv)
            }, 500)
        }, 100)
    }

    
    /**
     * Only type 2003 is shown, and it is cast to AddCardItemConfig. Other types just hide the root
     * and leave the current helper in place.
     */
    override fun bind(itemConfig: PaymentOptionItemConfig, selected: Boolean) {
        if (itemConfig.typeInt == PAYMENT_OPTION_TYPE_ADD_CARD) {
            binding.root.visibility = View.VISIBLE
            bindItemConfig(itemConfig as AddCardItemConfig)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Also called for every rebind of a recycled holder, so each step resets or replaces what an
     * earlier config set.
     */
    fun bindItemConfig(config : AddCardItemConfig){
        emiApplicable = config.configData?.emiApplicable
        if(emiApplicable.isTrue()){
            binding.paymentEmiOptionView.visibility = View.VISIBLE
        }else{
            binding.paymentEmiOptionView.visibility = View.GONE
        }

        // Rebinding releases the previous helper and removes its observers before a new helper
        // is created. configData must be non-null or the '!!' throws.
        uniqueIndex = config.uniqueIdentifierIndex.toInt()
        // Observers must be removed by hand because their owner is the activity lifecycle. Without
        // this, each rebind would add another observer bound to the old helper.
        cardHelper?.cardDataLiveData()?.removeObservers(this)
        cardHelper?.enabledLiveData()?.removeObservers(this)
        cardHelper?.errorLiveData()?.removeObservers(this)
        cardHelper?.focusLiveData()?.removeObservers(this)
        cardHelper?.release()
        cardHelper = AddCardHelper(
            param,
            this,
            AddCardRepository(AddCardDataSource()),
            config.configData!!,
            null,
            cardConfig,
            config.additionalData.toAdditionalData()
        )
        // Passes on a pay-later selection that may have arrived before this bind.
        cardHelper?.setPayLaterInfo(payLaterInfo)
        cardHelper?.cardDataLiveData()?.observe(this, Observer {
            bindViewModel(it)
        })

        // A missing securityDetails becomes an object with no hints, which hides all security
        // fields.
        bindSecurityDetails(config.configData.securityDetails ?: SecurityDetails(allowedChars = null))
        binding.modeWarning.text = config.configData.modeWarning


        cardHelper?.enabledLiveData()?.observe(this, Observer { enabled ->
            binding.tvCdvPay.isEnabled = enabled
        })


        // A null state clears every highlight and the warning text. Otherwise the warning text is
        // always shown, while a field is highlighted only when the errorType code matches its
        // position and it is not focused. Those codes are 1 number, 2 name, 3 expiry, 4 CVV, 5
        // security number and 6 address, which differ from the 100x field ids. The card number and
        // security number are also highlighted while focused when errorText is true. For example,
        // errorType 1 with the number field focused and errorText false shows the message but no
        // highlight.
        cardHelper?.errorLiveData()?.observe(this, Observer { state ->
            state?.let {
                binding.apply {
                    tvCdvWarning.text = state.message

                    tvCdvCardNumber.isActivated =
                        state.errorType == 1 && (!tvCdvCardNumber.isFocused || state.errorText.isTrue())
                    tvCdvCardName.isActivated =
                        state.errorType == 2 && !tvCdvCardName.isFocused

                    dvCdvDate.isActivated = state.errorType == 3 && !dvCdvDate.isFocused

                    tvCdvCvv.isActivated = state.errorType == 4 && !tvCdvCvv.isFocused

                    // Security and address highlights also require the field to be shown, so a
                    // hidden field never gets activated.
                    tvCdvSecurityNumber.isActivated =
                        (state.errorType == 5 && (!tvCdvSecurityNumber.isFocused || state.errorText.isTrue())) && hasNumberHint.isTrue()
                    tvCdvAddress.isActivated =
                        state.errorType == 6 && !tvCdvAddress.isFocused && hasAddressHint.isTrue()
                }
            } ?: run {
                resetFieldActivation()
            }
        })

        // Values match the INSTRUMENT_FIELD ids; 1001 (card number) and any other value cause no
        // focus change. The resulting focus then goes through the focus listeners and the
        // suppressFocus flag.
        cardHelper?.focusLiveData()?.observe(this, Observer {

            when(it){
                1002 ->{binding.dvCdvDate.requestFocusFromTouch()}
                1003 ->{binding.tvCdvCvv.requestFocusFromTouch()}
                1004 ->{binding.tvCdvCardName.requestFocusFromTouch()}
                1005 ->{binding.tvCdvSecurityNumber.requestFocusFromTouch()}
                1006 ->{binding.tvCdvAddress.requestFocusFromTouch()}
            }

        })

        // A pay-later config uses the stored bookBtnText only when it is non-empty; every other
        // case uses payableAmountTitle.
        if (config.configData.paylater.isTrue()) {
            if (!StringUtils.isEmpty(payLaterInfo?.bookBtnText)) {
                binding.tvCdvPay.text = payLaterInfo?.bookBtnText
            } else {
                binding.tvCdvPay.text = config.payableAmountTitle
            }
        } else {
            binding.tvCdvPay.text = config.payableAmountTitle
        }
        // A null header leaves the previous title and images on screen.
        bindHeader(config.configData.headerData)
    }

    fun bindSecurityDetails(details: SecurityDetails) {
        // Each field is shown only when its hint is present. These flags also gate the error
        // highlights above. Fields shown for an earlier config are hidden first.
        binding.securityDetailsLl.visibility = View.GONE
        binding.tvCdvSecurityNumber.visibility = View.GONE
        binding.tvCdvAddress.visibility = View.GONE
        hasNumberHint = details.numberHint != null
        hasAddressHint = details.addressHint != null
        if (hasNumberHint.isTrue() || hasAddressHint.isTrue())
        {
            binding.securityDetailsLl.visibility = View.VISIBLE
            binding.securityTitle.text = details.securityTitle
        }

        if (hasNumberHint.isTrue()) {
            // The allowed characters are widened with the view's separators so the mask's own
            // characters stay accepted. When allowedChars is null, the key listener from an
            // earlier bind stays in place.
            binding.tvCdvSecurityNumber.setFormat(details.mask)
            details.allowedChars?.let {
                binding.tvCdvSecurityNumber.keyListener =
                    DigitsKeyListener.getInstance(it + binding.tvCdvSecurityNumber.getSeparators())
            }
            binding.tvCdvSecurityNumber.visibility = View.VISIBLE
            binding.tvCdvSecurityNumber.hint = details.numberHint

        }

        if (hasAddressHint.isTrue()) {
            binding.tvCdvAddress.visibility = View.VISIBLE
            binding.tvCdvAddress.hint = details.addressHint
        }
    }


    fun bindHeader(data: AddCardHeaderData?) {
        data?.let {
            binding.run {
                cardTitle.text = data.title

                ImageLoader.with(itemView.context)
                    .load(data.leftImage)
                    .into(cardIcon)
                    .placeholder(R.drawable.img_hotel_placeholder)
                    .circleCrop(true)
                    .start()

                // Cleared first so rebinding does not stack icons. Null URLs are skipped.
                supportedCardsContainer.removeAllViews()
                data.supportedCardImage?.forEach {
                    it?.let {
                        // Each icon is 20 x 12 dp with 2 dp margins on the left and right.
                        val img = UrlImageView(itemView.context).apply {
                            val width = AppUtils2.dpToPx(20f)
                            val height = AppUtils2.dpToPx(12f)
                            val params = LinearLayout.LayoutParams(width, height)
                            params.setMargins(
                                AppUtils2.dpToPx(2f),
                                0,
                                AppUtils2.dpToPx(2f),
                                0
                            )
                            layoutParams = params
                            scaleType = ImageView.ScaleType.FIT_XY
                            ImageLoader.with(itemView.context)
                                .load(it)
                                .into(this)
                                .placeholder(R.drawable.img_hotel_placeholder)
                                .circleCrop(true)
                                .start()
                        }


                        // Inserting at index 0 reverses the list, so URLs [A, B, C] display as C,
                        // B, A.
                        supportedCardsContainer.addView(img, 0)
                    }
                }
            }
        }
    }


    /**
     * Runs on every card data emission from the helper.
     */
    fun bindViewModel(vm: AddCardVm){
        binding.run {

            ImageLoader.with(itemView.context)
                .load(vm.cardImageUrl)
                .into(cardImage)
                .placeholder(R.drawable.payment_card)
                .cornerRadius(AppUtils2.dpToPx(4f))
                .start()

            tvCdvCardNumber.setMaxLength(vm.cardNumberMaxLength.toInt())
            // Assigning filters replaces any filters already on the CVV field.
            tvCdvCvv.filters = arrayOf(InputFilter.LengthFilter(vm.cvvMaxLength.toInt()))
            // The listener is set before isChecked, so a change of checked state here is reported
            // back to the helper through onCheckboxChanged.
            cbCdvCheckbox.setOnCheckedChangeListener(checkboxListener)
            cbCdvCheckbox.isChecked = vm.saveCardChecked.toBoolean()

        }
    }


    private fun hideKeyboard(){
        // Hides the keyboard for whichever view inside the form currently holds focus.
        AppUtils2.hideKeyboard(binding.root.findFocus())
    }

    private fun clearCardNumber(){
        cardHelper?.onCardNumberCleared()
        // Clearing the CVV text also fires its watcher, so the helper receives an empty CVV.
        binding.tvCdvCvv.setText("")
    }

    private fun resetFieldActivation() {
        binding.apply {
            tvCdvWarning.text = null
            tvCdvCardNumber.isActivated = false
            tvCdvCardName.isActivated = false
            dvCdvDate.isActivated = false
            tvCdvCvv.isActivated = false
            tvCdvSecurityNumber.isActivated = false
            tvCdvAddress.isActivated = false
        }
    }

    /**
     * Reads the flag and clears it in one step, so at most one focus event is swallowed per
     * onFocusRequested.
     */
    private fun takeSuppressFocus(): Boolean {
        val was = suppressFocus
        suppressFocus = false
        return was
    }


    private fun setupTextWatchers() {
        binding.apply {

            tvCdvCardNumber.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    // Card number and security number send getTextReal rather than the raw
                    // editable, and expiry sends null as its second argument.
                    cardHelper?.onCardNumberChanged(tvCdvCardNumber.getTextReal())
                }
            })

            tvCdvCardName.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    cardHelper?.onCardNameChanged(s?.toString() ?: "")
                }
            })

            tvCdvCvv.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    cardHelper?.onCvvChanged(s?.toString() ?: "")
                }
            })

            dvCdvDate.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    cardHelper?.onExpiryChanged(dvCdvDate.text?.toString() ?: "", null)
                }
            })

            tvCdvSecurityNumber.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    cardHelper?.onSecurityNumberChanged(tvCdvSecurityNumber.getTextReal())
                }
            })

            tvCdvAddress.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    cardHelper?.onAddressChanged(s?.toString() ?: "")
                }
            })

            // Only gaining focus is reported. Every field except CVV first consumes suppressFocus.
            tvCdvCardNumber.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !takeSuppressFocus()) {
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_CARD_NUMBER)
                }
            }

            tvCdvCardName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !takeSuppressFocus()) {
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_CARD_NAME)
                }
            }
            dvCdvDate.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !takeSuppressFocus()) {
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_EXPIRY)
                }
            }
            tvCdvCvv.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus)
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_CVV)
            }
            tvCdvSecurityNumber.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus && !takeSuppressFocus())
                {
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_SECURITY)
                }

            }
            tvCdvAddress.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !takeSuppressFocus()) {
                    cardHelper?.onFieldFocused(INSTRUMENT_FIELD_ADDRESS)
                }
            }
            tvCdvCvv.setOnIconClickListener(this@AddCardPaymentOptionVh)
            tvCdvPay.setOnClickListener(this@AddCardPaymentOptionVh)
        }
    }

    /**
     * Declared below init, so it is still null while init runs; it is first used in bindViewModel,
     * after construction.
     */
    private val checkboxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

        cardHelper?.onCheckboxChanged(isChecked)
    }

    companion object {
        // event bus channels
        private const val EVENT_TYPE_EXPAND_CARD = 1
        private const val SELECTION_TYPE_EMI = 2
        private const val SELECTION_TYPE_PAY_LATER = 4

        /**
         * Type value that bind requires before casting to AddCardItemConfig.
         */
        private const val PAYMENT_OPTION_TYPE_ADD_CARD = 2003

        // card form field ids reported to the helper
        private const val INSTRUMENT_FIELD_CARD_NUMBER = 1001
        private const val INSTRUMENT_FIELD_EXPIRY = 1002
        private const val INSTRUMENT_FIELD_CVV = 1003
        private const val INSTRUMENT_FIELD_CARD_NAME = 1004
        private const val INSTRUMENT_FIELD_SECURITY = 1005
        private const val INSTRUMENT_FIELD_ADDRESS = 1006
    }
}
