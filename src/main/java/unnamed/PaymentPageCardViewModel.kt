/*
 * Runs a card-entry payment form. Each setter stores one typed value and reruns a full validation
 * pass, which writes per-field results into a validity map, may move focus to the next step, and
 * publishes the first error worth showing. Validation rules come from a lookup on the first six
 * card digits, with CardValidationData defaults as the fallback, and the resulting maximum number
 * and CVV lengths are pushed into the shared AddCardVm. The card number is checked first in every
 * pass because it replaces cardValidationData, which the expiry, CVV and name checks then read.
 * payWithCard packs the inputs into a JsonObject for the option selection listener and records
 * analytics on a background dispatcher.
 */
package unnamed

import com.google.gson.JsonObject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.R
import com.lormevan.consumer.payament.model.CardBinDetails
import com.lormevan.consumer.payament.model.CardValidationData
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo
import com.lormevan.consumer.payament.model.PayLaterOptionModelKt
import com.lormevan.consumer.payament.v2.models.AddCardConfigData
import com.lormevan.consumer.payament.v2.models.EmiInstallment
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo
import com.lormevan.consumer.payament.v2.models.PaymentCardErrorState
import com.lormevan.consumer.payament.viewmodel.AddCardVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cardHolderName argument is only used to fill the errorMsg field of the first AddCardVm, and
 * analyticsHost only feeds the analytics tracker.
 */
class PaymentPageCardViewModel(
    private val paymentCallback: OptionSelectionListener?,
    private val viewLifecycle: ViewLifecycle?,
    private val repository: CardDetailsRepository,
    private val configData: AddCardConfigData,
    cardHolderName: String?,
    analyticsHost: AnalyticsHost?,
    private val analyticsJson: JsonObject?
) : BaseViewModel() {

    private val job = Job()
    /**
     * Built from the config's bin mappings; it decides whether a card number is valid and supplies
     * the number error text.
     */
    private val binMapper = CardBinValidator(configData.binMappings)
    private val analyticsTracker = CardAnalyticsTracker(analyticsHost)
    /**
     * Holds one AddCardVm instance that several methods change in place and then reassign, so that
     * observers are notified.
     */
    private val addCardVmLiveData = MutableLiveData<AddCardVm>()
    private val validityLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<PaymentCardErrorState>()
    /**
     * Receives the STEP_ value the form should move to next; nothing is posted while isSuppress is
     * set.
     */
    private val stepLiveData = MutableLiveData<Int>()

    /**
     * Maps each FIELD_ id to the result of its latest check. A key's presence marks the field as
     * required, so security fields are absent unless configured.
     */
    private val validitySparseArray = HashMap<Int, Boolean>()
    private val cardInputData = CardInputData()
    private val addressInputData = AddressInputData()

    private var selectedPayLaterOption: PayLaterOptionInfo? = null
    private var selectedEmiInstallment: EmiInstallment? = null
    private var cardValidationData: CardValidationData? = null
    private var paymentHelper: SecurityNumberHelper? = null

    /**
     * Set for the length of one validation pass; when true, advanceToStep does nothing, so
     * selectStep can revalidate without jumping focus.
     */
    private var isSuppress = false
    /**
     * True when the config gives a number hint or an address hint; these flags decide whether the
     * security checks run and whether the pay payload carries the security fields.
     */
    private var securityNumber = false
    private var securityAddress = false
    private var securityType: String? = null
    private var securityMask: String? = null

    init {
        // Saving is only preselected when the config allows saving; for example canSaveCard false
        // with checked true still starts unsaved.
        val save = if (configData.canSaveCard) configData.checked else false
        addCardVmLiveData.value = AddCardVm(
            imageUrl = null,
            errorMsg = cardHolderName,
            validNumberLength = CardValidationData.DEFAULT_CARD_NUM_LENGTHS.maxOrNull() ?: 0,
            validCvvLength = CardValidationData.DEFAULT_CVV_LENGTHS.maxOrNull() ?: 0,
            cardType = "CREDIT",
            saveToLocker = save
        )
        // The four card fields are always required and start invalid, so validity stays false
        // until each has passed a check.
        validitySparseArray[FIELD_NUMBER] = false
        validitySparseArray[FIELD_NAME] = false
        validitySparseArray[FIELD_EXPIRY] = false
        validitySparseArray[FIELD_CVV] = false

        configData.securityDetails?.let {
            securityNumber = it.numberHint != null
            securityAddress = it.addressHint != null
            securityType = it.type
            securityMask = it.mask

            // Security keys are only added here, so showFirstError and its all-valid test skip
            // them when the config has no hints.
            if (securityNumber)
                validitySparseArray[FIELD_SECURITY_NUMBER] = false
            if (securityAddress)
                validitySparseArray[FIELD_SECURITY_ADDRESS] = false
        }

        validityLiveData.value = false
    }

    /**
     * Expose the mutable holders as read-only LiveData for observers.
     */
    fun getAddCardVm() = addCardVmLiveData as LiveData<AddCardVm>
    fun getValidityLiveData() = validityLiveData as LiveData<Boolean>
    fun getStepLiveData() = stepLiveData as LiveData<Int>
    fun getErrorLiveData() = errorLiveData as LiveData<PaymentCardErrorState>

    fun setPayLaterOption(paylaterOptionInfo: PayLaterOptionInfo?) {
        this.selectedPayLaterOption = paylaterOptionInfo
    }

    fun setEmiInstallment(emiInstallment: EmiInstallment?) {
        this.selectedEmiInstallment = emiInstallment
    }

    /**
     * Runs every field check, even the ones for untouched fields, so the map reflects all current
     * input before the error is chosen. Each check that fails pushes validity to false on its own.
     */
    private fun validateField(step: Int, forceStepChage: Boolean = false) {
        isSuppress = forceStepChage
        validateCardNumber(step)
        validateHolderName()
        validateExpiry(step)
        validateCvv(step)

        // Security checks run only for fields the config asked for, matching the keys added in
        // init.
        if (securityNumber.isTrue()) {
            validateSecurity(step, securityType, securityMask)
        }
        if (securityAddress.isTrue()) {
            validateAddress()
        }
        // Runs after all checks so that it sees the map fully updated for this pass.
        showFirstError(step)
    }

    private fun validateAddress() {
        val valid = SecurityNumberHelper.isAddressValid(addressInputData.address)
        validitySparseArray[FIELD_SECURITY_ADDRESS] = valid
        if (!valid) {
            validityLiveData.value = false
        }
    }

    /**
     * Clears the error, then walks the map and stops at the first invalid field whose rule says
     * its error should show now. Fields that are still in progress or empty are counted invalid
     * without posting an error. Validity becomes true only if the loop finds every field valid.
     */
    private fun showFirstError(step: Int) {
        errorLiveData.value = null
        var allValid = true
        val keys = validitySparseArray.keys

        for (key in keys) {
            val valid = validitySparseArray[key] ?: false

            // A number error is only shown once more than six digits exist; shorter input just
            // counts as invalid.
            if (!valid && key == FIELD_NUMBER) {
                val cardNumber = cardInputData.cardNumber
                if (cardNumber.orEmpty().length > 6) {
                    val errorMsg = binMapper.getValidationMessage(
                        cardNumber.orEmpty(),
                        step == STEP_NUMBER
                    )
                    // Tells the UI whether the number is at full length; for example, with a
                    // maximum of 16 and 10 digits typed, this is false.
                    val numberValid =
                        addCardVmLiveData.value?.validNumberLength == cardNumber?.length
                    errorLiveData.value = PaymentCardErrorState(FIELD_NUMBER, errorMsg, numberValid)
                    validityLiveData.value = false
                    return
                }
            }
            // Steps are compared numerically. The expiry error shows once the user is past the
            // expiry step, or from the number step when the expiry is empty; for example, step
            // STEP_NUMBER with no expiry posts it.
            if (!valid && key == FIELD_EXPIRY
                && step != STEP_EXPIRY
                && (step > STEP_EXPIRY || !StringUtils2.isNotEmpty(cardInputData.expiry))
            ) {
                errorLiveData.value = PaymentCardErrorState(FIELD_EXPIRY, ResourceUtils.getString(R.string.msg_error_card_expiry_date), false)
                validityLiveData.value = false
                return
            }
            // The CVV error only shows away from the CVV step and when StringUtils2.isNotEmpty
            // returns false for the CVV.
            if (!valid && key == FIELD_CVV
                && step != STEP_CVV
                && !StringUtils2.isNotEmpty(cardInputData.cvv)
            ) {
                errorLiveData.value = PaymentCardErrorState(FIELD_CVV, ResourceUtils.getString(R.string.msg_error_card_cvv_number), false)
                validityLiveData.value = false
                return
            }
            // The holder name error only appears once a later step than STEP_NAME is active.
            if (!valid && key == FIELD_NAME
                && step != STEP_NAME
                && step > STEP_NAME
            ) {
                errorLiveData.value = PaymentCardErrorState(FIELD_NAME, ResourceUtils.getString(R.string.msg_error_card_holder_name), false)
                validityLiveData.value = false
                return
            }
            // The security number error shows past its step, or when the helper reports the number
            // as valid; that same report is passed as the state's third value.
            if (!valid
                && key == FIELD_SECURITY_NUMBER
                && (step > STEP_SECURITY_NUMBER
                        || paymentHelper?.isSecurityNumberValid(addressInputData.securityNumber).isTrue())
            ) {
                errorLiveData.value = PaymentCardErrorState(
                    FIELD_SECURITY_NUMBER,
                    paymentHelper?.errorMessage,
                    paymentHelper?.isSecurityNumberValid(
                        addressInputData.securityNumber
                    ).isTrue()
                )
                validityLiveData.value = false
                return
            }
            if (!valid && key == FIELD_SECURITY_ADDRESS
                && step != STEP_SECURITY_ADDRESS && !StringUtils2.isNotEmpty(addressInputData.address)
            ) {
                errorLiveData.value = PaymentCardErrorState(FIELD_SECURITY_ADDRESS, ResourceUtils.getString(R.string.msg_error_address), false)
                validityLiveData.value = false
                return
            }

            if (!valid) {
                allValid = false
            }
        }

        if (allValid) {
            errorLiveData.value = null
            validityLiveData.value = true
        }

    }

    private fun validateHolderName() {
        // Uses whichever rules validateCardNumber installed earlier in the same pass.
        val valid = cardValidationData?.isHolderNameValid(cardInputData.holderName).isTrue()
        validitySparseArray[FIELD_NAME] = valid
        if (!valid) validityLiveData.value = false
    }

    private fun validateCardNumber(step: Int) {
        val cardNumber = cardInputData.cardNumber;
        // Below six characters there is no prefix to look up, so default rules are installed and
        // any card image is cleared.
        if (cardNumber == null || cardNumber.isEmpty() || cardNumber.length < MIN_CARD_LENGTH) {
            validitySparseArray[FIELD_NUMBER] = false
            applyCardValidation(null, true)
        } else {
            // The first six digits select the validation rules, for example lengths and CVV size,
            // for this card.
            val isin = cardNumber.substring(0, 6)
            applyCardValidation(IsinLookup.getInstance().findValidationData(isin), false)

            // The bin details request only goes out when the number is exactly six long, so typing
            // past six does not repeat it.
            if (cardNumber.length == NUMBER_LENGTH) {
                fetchCardData(cardNumber)
            }
            val valid = binMapper.isValid(cardNumber, cardValidationData)
            validitySparseArray[FIELD_NUMBER] = valid
            if (valid && step == STEP_NUMBER) {
                // Auto-advance waits for the longest allowed length; with lengths [16, 19], a
                // valid 16-digit number stays on the number step, while 19 digits moves to expiry.
                if (cardNumber.length == (cardValidationData?.validLength?.maxOrNull() ?: 0)) {
                    advanceToStep(STEP_EXPIRY)
                }
            }
        }
    }

    private fun validateCvv(step: Int) {
        // Moves on to the name step only when a valid CVV was typed on the CVV step itself.
        val valid = cardValidationData?.isValidCVV(cardInputData.cvv).isTrue()
        validitySparseArray[FIELD_CVV] = valid
        if (valid) {
            if (step == STEP_CVV) {
                advanceToStep(STEP_NAME)
            }
        } else {
            validityLiveData.value = false
        }
    }

    private fun validateExpiry(step: Int) {
        val expiry = cardInputData.expiry
        // A valid expiry entered on the expiry step moves focus to the CVV step.
        val valid = cardValidationData?.isExpiryDateValid(expiry).isTrue()
        validitySparseArray[FIELD_EXPIRY] = valid
        if (valid) {
            if (step == STEP_EXPIRY) {
                advanceToStep(STEP_CVV)
            }
        }
        if (!valid) {
            validityLiveData.value = false
        }
    }

    /**
     * A null security number is invalid without consulting the helper.
     */
    private fun validateSecurity(step: Int, securityType: String?, securityMask: String?) {
        val securityNumber = addressInputData.securityNumber
        if (securityNumber == null) {
            validitySparseArray[FIELD_SECURITY_NUMBER] = false
            validityLiveData.value = false
        } else {
            // The helper is built once with the first type and mask seen; later calls reuse it.
            initPaymentHelper(securityType, securityMask)
            val valid = paymentHelper?.validateSecurityNumber(securityNumber).isTrue()
            validitySparseArray[FIELD_SECURITY_NUMBER] = valid
            if (!valid) {
                validityLiveData.value = false
            }
            // Moving to the address step also requires a non-empty mask and a configured address
            // field.
            if (valid
                && step == STEP_SECURITY_NUMBER
                && !securityMask.isNullOrEmpty()
                && securityAddress
            ) {
                advanceToStep(STEP_SECURITY_ADDRESS)
            }
        }
    }

    /**
     * Runs on the default dispatcher. On a successful result with data, it writes the card type
     * and image into the current AddCardVm, then reassigns it on the main dispatcher so observers
     * receive the change. Any other result leaves the form unchanged.
     */
    private fun fetchCardData(cardNumber: String) {
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            val resource = repository.getCardBinDetails(cardNumber)
            if (resource.status == ResourceStatus.SUCCESS) {
                val data = resource.data as CardBinDetails?
                if (data != null) {
                    val addCardVm = addCardVmLiveData.value
                    addCardVm?.cardType = data.type
                    addCardVm?.imageUrl = data.imageUrl

                    withContext(CoroutineDispatchers.getMainDispatcher()) {
                        addCardVmLiveData.value = addCardVm
                    }
                }
            }
        }
    }

    /**
     * Every automatic step change goes through here, so isSuppress can block all of them during
     * one pass.
     */
    private fun advanceToStep(step: Int) {
        if (isSuppress) {
            return
        }
        stepLiveData.value = step
    }

    /**
     * Maps the stored type to the code used by the payment callback and analytics: empty or CREDIT
     * (any case) gives CC, DEBIT gives DC, and anything else passes through unchanged. Until bin
     * details arrive the type is CREDIT, so the result is CC.
     */
    fun getCardType(): String {
        var cardType = addCardVmLiveData.value?.cardType.orEmpty()
        cardType = when {
            cardType.isEmpty()
                    || cardType.equals("CREDIT", true)
            -> "CC"
            cardType.equals("DEBIT", true)
            -> "DC"
            else -> cardType
        }
        return cardType
    }

    /**
     * Pay-later info is sent only when the config enables it and an option has been chosen; the
     * option's type goes through PayLaterOptionModelKt.getOptionType.
     */
    private fun getPayLaterPaymentInfo(): PayLaterPaymentInfo? {
        if (configData.paylater.isTrue() && selectedPayLaterOption != null) {
            return PayLaterPaymentInfo(
                PayLaterOptionModelKt.getOptionType(selectedPayLaterOption?.type),
                selectedPayLaterOption?.amount
            )
        }
        return null
    }

    /**
     * Runs on a background dispatcher so the tracking call stays off the main thread.
     */
    fun onCVVInfoClicked() {
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            analyticsTracker.trackCvvInfoViewed(getCardType())
        }
    }

    fun setAddress(address: String) {
        addressInputData.address = address
        validateField(STEP_SECURITY_ADDRESS)
    }

    /**
     * The pay-later value is only stored on cardInputData; payWithCard builds its pay-later info
     * from selectedPayLaterOption instead.
     */
    fun setCardDateAndPayLater(cardDate: String, payLaterInfo: PayLaterPaymentInfo?) {
        cardInputData.expiry = cardDate;
        cardInputData.payLaterInfo = payLaterInfo
        validateField(STEP_EXPIRY)
    }

    fun setCardName(cardName: String) {
        cardInputData.holderName = cardName
        validateField(STEP_NAME)
    }

    fun setCardNumber(cardNumber: String?) {
        cardInputData.cardNumber = cardNumber
        validateField(STEP_NUMBER)
    }

    fun setCvv(cvv: String) {
        cardInputData.cvv = cvv
        validateField(STEP_CVV)
    }

    /**
     * Revalidates for the chosen step with auto-advance suppressed, so tapping a field shows
     * errors without moving focus.
     */
    fun selectStep(step: Int) {
        validateField(step, true)
    }

    fun setSecurityNumber(number: String?) {
        addressInputData.securityNumber = number
        validateField(STEP_SECURITY_NUMBER)
    }

    /**
     * These names are the JSON keys of the payment method object passed to onAddCardPay.
     */
    @Suppress("PrivatePropertyName")
    private val PARAM_NUMBER = "card_number"

    @Suppress("PrivatePropertyName")
    private val PARAM_SEC = "card_security_code"

    @Suppress("PrivatePropertyName")
    private val PARAM_MONTH = "card_exp_month"

    @Suppress("PrivatePropertyName")
    private val PARAM_YEAR = "card_exp_year"

    @Suppress("PrivatePropertyName")
    private val PARAM_NAME = "name_on_card"

    @Suppress("PrivatePropertyName")
    private val PARAM_SAVED = "save_to_locker"

    @Suppress("PrivatePropertyName")
    private val PARAM_SEC_NUM = "security_number"

    @Suppress("PrivatePropertyName")
    private val PARAM_SEC_ADD = "security_address"

    @Suppress("PrivatePropertyName")
    private val PARAM_EMI_INSTALLMENTS = "emi_installments"

    @Suppress("PrivatePropertyName")
    private val PARAM_EMI_ROI = "emi_installment_roi"

    /**
     * Builds the request from the current inputs whatever their validity. It hands the request to
     * the callback, then sets validity false until a later validation pass sets it true again.
     */
    fun payWithCard() {
        // Splits the expiry on slashes and drops trailing empty parts; for example, "08/27" gives
        // month "08" and year "27".
        val expitySplit = cardInputData.expiry?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        val method = JsonObject()
        method.addProperty(PARAM_NUMBER, cardInputData.cardNumber)
        method.addProperty(PARAM_SEC, cardInputData.cvv)
        expitySplit?.let {
            method.addProperty(PARAM_MONTH, it[0])
            method.addProperty(PARAM_YEAR, it[1])
        }
        // EMI fields are added only when an installment has been chosen through setEmiInstallment.
        if (selectedEmiInstallment != null) {
            method.addProperty(PARAM_EMI_INSTALLMENTS, selectedEmiInstallment?.installments)
            method.addProperty(PARAM_EMI_ROI, selectedEmiInstallment?.roi)
        }
        method.addProperty(PARAM_NAME, cardInputData.holderName)
        val addCardVm = addCardVmLiveData.value
        method.addProperty(PARAM_SAVED, addCardVm?.saveToLocker.isTrue())

        // Security fields are sent only when they were configured, matching the fields that were
        // validated.
        if (securityNumber.isTrue()) {
            method.addProperty(PARAM_SEC_NUM, addressInputData.securityNumber)
        }
        if (securityAddress.isTrue()) {
            method.addProperty(PARAM_SEC_ADD, addressInputData.address)
        }
        val payLater = getPayLaterPaymentInfo()
        val type = getCardType()
        paymentCallback?.onAddCardPay(type, method, payLater, viewLifecycle, analyticsJson)

        validityLiveData.value = false

        // Reads the save choice again on a background dispatcher for the proceed-to-pay event.
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            val saveToLocker = addCardVmLiveData.value?.saveToLocker.isTrue()
            analyticsTracker.trackProceedToPay(type, saveToLocker)
        }
    }

    /**
     * Changes the AddCardVm in place without reassigning the LiveData, so observers are not told,
     * but payWithCard reads the new value.
     */
    fun setSaveToLocker(saved: Boolean) {
        val addCardVm = addCardVmLiveData.value
        addCardVm?.saveToLocker = saved
    }

    /**
     * A null lookup result falls back to a fresh CardValidationData. Missing or empty length lists
     * get the defaults, so the max() calls below have values to work on.
     */
    private fun applyCardValidation(validationData: CardValidationData?, clear: Boolean) {
        cardValidationData = validationData ?: CardValidationData()
        cardValidationData?.apply {
            if (validLength == null || validLength.isEmpty()) validLength = CardValidationData.DEFAULT_CARD_NUM_LENGTHS
            if (cvvLength == null || cvvLength.isEmpty()) cvvLength = CardValidationData.DEFAULT_CVV_LENGTHS
        }

        val addCardVm = addCardVmLiveData.value
        // Publishes the largest allowed lengths; for example, valid lengths [16, 19] give 19,
        // which the number error uses to judge full length.
        addCardVm?.validNumberLength = (cardValidationData?.validLength?.maxOrNull() ?: 0)
        addCardVm?.validCvvLength = (cardValidationData?.cvvLength?.maxOrNull() ?: 0)
        // Only the short-number path clears the image; a lookup result keeps any image already
        // fetched.
        if (clear) {
            addCardVm?.imageUrl = null
        }

        addCardVmLiveData.value = addCardVm
    }

    private fun initPaymentHelper(securityType: String?, securityMask: String?) {
        if (paymentHelper == null) {
            paymentHelper = SecurityNumberHelper(securityType, securityMask)
        }
    }

    /** What the user typed into the card fields. */
    private class CardInputData {
        var cardNumber: String? = null
        var expiry: String? = null
        var payLaterInfo: PayLaterPaymentInfo? = null
        var holderName: String? = null
        var cvv: String? = null
    }

    /** What the user typed into the card's security fields. */
    private class AddressInputData {
        var address: String? = null
        var securityNumber: String? = null
    }

    companion object {
        // Keys of the validity map; also used as error ids
        private const val FIELD_NUMBER = 1
        private const val FIELD_NAME = 2
        private const val FIELD_EXPIRY = 3
        private const val FIELD_CVV = 4
        private const val FIELD_SECURITY_NUMBER = 5
        private const val FIELD_SECURITY_ADDRESS = 6

        // Input steps, in the order the form advances through them
        private const val STEP_NUMBER = 1001
        private const val STEP_EXPIRY = 1002
        private const val STEP_CVV = 1003
        private const val STEP_NAME = 1004
        private const val STEP_SECURITY_NUMBER = 1005
        private const val STEP_SECURITY_ADDRESS = 1006

        // Length of the card number prefix used for the bin lookup
        private const val MIN_CARD_LENGTH = 6
        /**
         * validateCardNumber requests bin details when the number is exactly this long.
         */
        private const val NUMBER_LENGTH = 6
    }
}
