/*
 * A layout holding one guest input for a name, email or phone, which validates the text as it is
 * typed and copies it into a shared GuestObject. bindTextField supplies the TextField model, which
 * sets the input type, editability and whether a country-code picker appears. Each text change
 * runs the validator for that type, which updates the error text, underline colour and isValid. It
 * then reports isValid to the validity listener and the GuestObject to the details callback.
 * Callbacks must be set before bindTextField, or its notifications go nowhere.
 */
package unnamed

import kotlin.Unit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.hotel_v2.model.TextField
import com.lormevan.consumer.ui.view.OyoLinearLayout

/**
 * When guestObject is null, every write to it is skipped, but the details callback is still called
 * with null.
 */
class GuestFieldView(context: Context, private var guestObject: GuestObject?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : OyoLinearLayout(context, attrs, defStyleAttr), RequiredStateListener {

    /**
     * Starts from the app's ISO code and is replaced on each picker choice, so the picker reopens
     * on the last country chosen.
     */
    private var countryIsoCode = AppUtils2.getCountryIsoCode(true)

    private val textWatcher = object : SimpleTextWatcher2() {

        override fun afterTextChanged(s: Editable?) {

            // Without a binding, validation and the GuestObject write are skipped, but the details
            // callback below still fires.
            if (binding?.inputField != null) {

                textField?.run {
                    // Any other type leaves isValid at its previous value, which is still reported
                    // below.
                    when (type) {
                        "name" -> {
                            validateName(required)
                            // The trimmed text is what gets validated, but the stored value is the
                            // untrimmed text.
                            guestObject?.name = s.toString()
                        }
                        "email" -> {
                            validateEmail(required)
                            guestObject?.email = s.toString()
                        }
                        "phone" -> {
                            validatePhone(required)
                            guestObject?.phone = s.toString()
                        }
                    }

                    // Sends the value the validator above just computed, so for example a blank
                    // required name reports false with type "name".
                    guestValidityCallback?.onValidityChanged(isValid, type)
                }
            }

            guestDetailsCallback?.onGuestChanged(guestObject)
        }
    }

    private var binding: FieldBinding? = FieldBinding.inflate(LayoutInflater.from(context))

    private var textField: TextField? = TextField()

    private var guestDetailsCallback: GuestDetailsCallback? = null

    private var guestValidityCallback: GuestValidityListener? = null

    /**
     * Starts false, and the validators leave it unchanged when the field is blank and required is
     * null.
     */
    private var isValid = false

    /**
     * Runs after binding is initialised, so the root view and the watcher attach to a real
     * binding.
     */
    init {
        addView(binding?.root)

        binding?.inputField?.addTextChangedListener(textWatcher)
    }

    fun setGuestDetailsCallback(callback: GuestDetailsCallback) {
        guestDetailsCallback = callback
    }

    fun setGuestValidityCallback(callback: GuestValidityListener) {
        guestValidityCallback = callback
    }

    /**
     * textField is assigned before setText because setText fires the text watcher, which validates
     * and writes guestObject using the current model.
     */
    fun bindTextField(textFieldModel: TextField) {
        textField = textFieldModel

        binding?.run {
            // This triggers afterTextChanged, so the model text is validated, copied into
            // guestObject and both callbacks fire before the rest of this setup runs.
            inputField.setText(textFieldModel.text)
            inputField.hint = textFieldModel.hint

            when (textFieldModel.type) {
                "name" -> inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                "email" -> inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "phone" -> inputField.inputType = InputType.TYPE_CLASS_PHONE
            }
            inputField.typeface = FontManager.semiBoldTypeface

            // When the model is non-editable, enabled state and both kinds of focus are turned off
            // together, so the field cannot be typed in or focused.
            BooleanUtils.isTrue(textFieldModel.isNonEditable).let {

                inputField.isEnabled = !it
                inputField.isFocusableInTouchMode = !it
                inputField.isFocusable = !it
            }

            titleText.text = textFieldModel.title

            // Discards any message the validation triggered by setText wrote, so a freshly bound
            // field shows no error even though isValid keeps the result.
            errorText.text = null

            var success: Any? = null

            // textField was set to textFieldModel above, so this checks the new model's type.
            if (textField?.type == "phone") {
                countryCodeLayout.visibility = VISIBLE

                countryCodeLayout.setOnClickListener { showCountryPicker(it) }

                // success is set only when a non-empty country code exists; an empty code falls
                // back to the session value.
                textFieldModel.textFieldData?.countryCode?.run {
                    if (isNotEmpty()) {
                        countryCodeText.text = textFieldModel.textFieldData?.countryCode

                        success = Unit
                    }
                }

                // no country code in the field data: use the session's one
                if (success == null) {
                    countryCodeText.text = UserSession.getInstance().countryCode
                }

                // Taken from the displayed text, so it holds either the model's code or the
                // session's code.
                guestObject?.countryCode = countryCodeText.text.toString()

                countryCodeText.typeface = FontManager.semiBoldTypeface

                // Needed because the notification from setText ran before countryCode was set
                // here.
                guestDetailsCallback?.onGuestChanged(guestObject)

            } else {
                // For non-phone fields the picker is hidden and guestObject.countryCode is left as
                // it was.
                countryCodeLayout.visibility = GONE
            }

            // Resets the underline to neutral even if the validation triggered by setText turned
            // it red.
            underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
        }
    }

    /**
     * Shows the validation state for the current text without writing guestObject or calling
     * either listener. It returns early when there is no binding or no model.
     */
    override fun applyRequiredState() {
        binding ?: return
        val field = textField ?: return

        when (field.type) {
            "name" -> validateName(field.required)
            "phone" -> validatePhone(field.required)
            "email" -> validateEmail(field.required)
        }
    }

    /**
     * With blank text, required true shows an error and sets isValid to false, and required false
     * clears the error and sets it to true. Required null changes nothing. Non-blank text is valid
     * exactly when ValidationUtils.isValidEmail accepts the trimmed text.
     */
    private fun validateEmail(required: Boolean?) {
        val email = binding?.inputField?.text.toString().trim()

        binding?.run {

            if (email.isBlank()) {
                if (required != null) {

                    if (required) {
                        errorText.text = ResourceUtils.getString(R.string.empty_email_field)
                        isValid = false
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                    } else {
                        errorText.text = ""
                        isValid = true
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
                    }
                }
            } else {
                if (ValidationUtils.isValidEmail(email)) {
                    errorText.text = ""
                    isValid = true
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))

                } else {
                    errorText.text = ResourceUtils.getString(R.string.wrong_email)
                    isValid = false
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                }
            }

        }
    }

    /**
     * Follows the same blank and required rules as validateEmail. Non-empty text is checked by
     * AppUtils2.validateName, whose returned string is shown as the error, and an empty result
     * means the name is valid.
     */
    private fun validateName(required: Boolean?) {
        val name = binding?.inputField?.text.toString().trim()

        binding?.run {
            if (TextUtils.isEmpty(name)) {

                if (required != null) {

                    if (required) {
                        errorText.text = ResourceUtils.getString(R.string.empty_guest_field)
                        isValid = false
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                    } else {
                        errorText.text = ""
                        isValid = true
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
                    }
                }

            } else {
                val errorString = AppUtils2.validateName(name)

                // An empty or null error string counts as success.
                if (!TextUtils.isEmpty(errorString)) {

                    errorText.text = errorString
                    isValid = false
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                } else {
                    errorText.text = ""
                    isValid = true
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))

                }
            }
        }
    }

    /**
     * Follows the same blank and required rules as validateEmail. Only the typed number is checked
     * by isValidPhoneNumber, and the country code plays no part.
     */
    private fun validatePhone(required: Boolean?) {
        val phoneForCheck = binding?.inputField?.text.toString().trim()

        binding?.run {
            if (TextUtils.isEmpty(phoneForCheck)) {

                if (required != null) {

                    if (required) {
                        errorText.text = ResourceUtils.getString(R.string.enter_phone_number)
                        isValid = false
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                    } else {
                        errorText.text = ""
                        isValid = true
                        underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
                    }
                }

            } else {
                if (ValidationUtils.isValidPhoneNumber(phoneForCheck)) {
                    errorText.text = ""
                    isValid = true
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.black_with_opacity_30))

                } else {
                    errorText.text = ResourceUtils.getString(R.string.msg_invalid_phone_number)
                    isValid = false
                    underline.setBackgroundColor(ResourceUtils.getColor(R.color.red))
                }
            }
        }
    }

    private fun showCountryPicker(view: View) {
        // The view's context must be a BaseActivity, otherwise this cast throws.
        val dialog = CountrySelectionDialog((view.context as BaseActivity))

        var selectedCountry: Country?

        selectedCountry = AuthUrlParser().findCountryByIsoCode(countryIsoCode)

        dialog.setSelectedCountry(selectedCountry) { country ->

            dialog.dismiss()
            selectedCountry = country

            // Updated even when there is no binding, so the next opening still preselects this
            // country.
            countryIsoCode = country.countryIsoCode

            // guestObject and the callback are updated only while the country code text view
            // exists.
            binding?.countryCodeText?.let {

                it.text = selectedCountry?.countryCode

                guestObject?.countryCode = selectedCountry?.countryCode

                guestDetailsCallback?.onGuestChanged(guestObject)
            }
        }
        dialog.show()
    }
}
