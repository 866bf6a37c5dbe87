/*
 * Renders one phone row of the onboarding sign-up form, made of a country-code label, a number
 * editor and a verify control, and maps it into a SignUpRequestVM. bind fills the row from
 * UserDetailFields and decides between two modes. In editable mode the code and number come from
 * the views. In disabled mode they come from the field data and are shown together as read-only
 * text. Tapping the code or the arrow opens a country picker, and its choice overwrites the code
 * label. PhoneTextWatcher reports a valid typed number to the OnBoardingViewCallback after a
 * delay.
 */
package com.lormevan.consumer.social_login.onboarding.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.social_login.models.SignUpRequestVM
import com.lormevan.consumer.social_login.models.UserDetailFields
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.AuthNavigationPresenter
import unnamed.ContactFieldType
import unnamed.CountryCodeResolver
import unnamed.CountrySelectListener
import unnamed.OnBoardingViewCallback
import unnamed.ValidationUtils
import unnamed.PhoneUtils
import unnamed.ResourceUtils
import unnamed.SimpleTextWatcher2
import unnamed.StringUtils
import unnamed.ViewNumberFieldBinding
import unnamed.appendIconAtBeginning
import unnamed.booleanOrFalse

class PhoneFieldView constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FieldView(context, attrs, defStyle), View.OnClickListener {

    var binding: ViewNumberFieldBinding
    var position: Int = -1

    var titleTv: OyoTextView
    var countyCodeTv: OyoTextView
    var errorView: OyoTextView
    var authNavigatorV2: AuthNavigationPresenter

    val textWatcher: SimpleTextWatcher2 = PhoneTextWatcher(this)
    val focusCallBack = View.OnFocusChangeListener { _, _ -> onBoardingViewCallback?.onFieldFocusChanged() }

    /**
     * Holds the last country chosen in the picker. The code that is sent is read back from
     * countyCodeTv, not from here.
     */
    var mSelectedCounty: Country? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_number_field, this, true
        )
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleTv = binding.title
        countyCodeTv = binding.tvCountryCode
        editText = binding.edPhoneNumber
        verifyTextView = binding.verifyTv
        verifiedText = binding.verifiedTv
        errorView = binding.errorTv

        verifiedText?.let {
            it.appendIconAtBeginning(
                ResourceUtils.getString(R.string.verified),
                R.drawable.green_tick
            )
        }

        countyCodeTv.setOnClickListener(this)
        binding.flagListArrow.setOnClickListener(this)
        // The constructor context must be a BaseActivity, otherwise this cast throws
        // ClassCastException.
        authNavigatorV2 = AuthNavigationPresenter(context as BaseActivity)

        verifyTextView?.setOnClickListener {
            onBoardingViewCallback?.onVerifyPhoneClicked(
                getCountyCode(),
                getNumber()
            )
        }
    }

    /**
     * A disabled row shows "code-number" in one editor and hides the code label, so both getters
     * read the raw field data instead of the views. Example: countryCode "+91" and value
     * "9876543210" are shown as "+91-9876543210", yet the row still sends "+91" and "9876543210".
     */
    private fun getCountyCode(): String? {
        val isDisabled = userDetailFields?.disabled.booleanOrFalse()
        return if (isDisabled) userDetailFields?.metaData?.countryCode else countyCodeTv.text?.toString()?.trim()
    }

    private fun getNumber(): String? {
        val isDisabled = userDetailFields?.disabled.booleanOrFalse()
        return if (isDisabled) userDetailFields?.value else editText.text?.toString()?.trim()
    }

    private val countrySelectListener = object : CountrySelectListener {
        override fun onCountrySelected(country: Country?) {
            mSelectedCounty = country
            countyCodeTv.text = mSelectedCounty?.countryCode
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // The code label and the arrow share this listener. Any other view id is ignored.
        if (viewId == countyCodeTv.id || viewId == binding.flagListArrow.id) {
            authNavigatorV2.showCountryPicker(null, countrySelectListener)
        }
    }

    override fun bind(fields: UserDetailFields?, position: Int, db: OnBoardingViewCallback?) {
        userFields = ContactFieldType.PHONE_TYPE
        userDetailFields = fields
        this.position = position
        this.onBoardingViewCallback = db
        editText.onFocusChangeListener = focusCallBack
        fields?.let {
            titleTv.text = fields.title
            editText.hint = fields.placeholder

            if (!fields.disabled.booleanOrFalse()) {
                fields.value?.let {
                    if (it.isNotBlank()) {
                        editText.setText(it, TextView.BufferType.EDITABLE)
                    }
                }

                // The prefilled country code comes first. Only when it is null or blank is a code
                // resolved from PhoneUtils' country-or-default.
                var isocode: String? = fields.metaData?.countryCode
                if (isocode.isNullOrBlank()) {
                    isocode =
                        CountryCodeResolver().resolve(PhoneUtils.getCountryOrDefault(true))
                }
                countyCodeTv.text = isocode
                // The text watcher is attached only when the field says verification is required.
                // Without it, edits never reset the verified state or trigger onPhoneEntered.
                if (isVerified()) {
                    editText.addTextChangedListener(textWatcher)
                }
            } else {
                // This text is for display only. The values in the request come from getCountyCode
                // and getNumber.
                editText.setText(
                    "${fields.metaData?.countryCode}-${fields.value}"
                )
                editText.isEnabled = false
                countyCodeTv.visibility = View.GONE
                binding.flagListArrow.visibility = View.GONE
                editText.background = null
                editText.setTextColor(
                    ResourceUtils.getColor(R.color.black_with_opacity_54)
                )
            }
            setVerifyState()
        }
    }

    fun isVerified(): Boolean {
        return userDetailFields?.isVerificationRequired ?: false
    }

    /**
     * As in the email row, only required fields are validated. An optional row always passes and
     * hides the error.
     */
    override fun isInputValid(): Boolean {
        val fields = userDetailFields
        var isOk = true

        val countyCode = getCountyCode()
        val number = getNumber()

        if (fields?.required.booleanOrFalse()) {
            isOk = isValidPhone(number, countyCode)
        }
        errorView.visibility = if (isOk) View.GONE else View.VISIBLE
        return isOk
    }

    override fun onSignUpRequest(signUpRequestVM: SignUpRequestVM) {
        val fields = userDetailFields
        val countyCode = getCountyCode()
        val number = getNumber()

        // A required row always copies the code and number. An optional row sends them only when
        // the number passes isValidPhoneNumber, and otherwise clears both to null.
        if (fields?.required.booleanOrFalse() ||
            ValidationUtils.isValidPhoneNumber(number)) {
            signUpRequestVM.countryCode = countyCode
            signUpRequestVM.phone = number
        } else {
            signUpRequestVM.countryCode = null
            signUpRequestVM.phone = null
        }
    }

    // The number must not contain '+'; "+91" numbers must also pass the phone number check.
    fun isValidPhone(phone: String?, countryCode: String?): Boolean {
        // Each empty input fails. The remaining check works on the number after
        // PhoneUtils.removeSubstring has taken the country code out of it.
        if (StringUtils.isEmpty(phone)) return false
        if (StringUtils.isEmpty(countryCode)) return false
        val plainPhone = PhoneUtils.removeSubstring(phone, countryCode)
        if (StringUtils.isEmpty(plainPhone)) return false
        // Example: code "+1" with number "5551234" has no '+', so it passes without further
        // checks. Code "+91" must also pass isValidPhoneNumber. Any '+' left in the number fails.
        if (!plainPhone.contains("+")) {
            if ("+91" == countryCode) {
                return ValidationUtils.isValidPhoneNumber(plainPhone)
            }
            return true
        }
        return false
    }

    class PhoneTextWatcher(private val view: PhoneFieldView) : SimpleTextWatcher2() {
        /**
         * Every edit hides the error and clears verification. A number that passes
         * isValidPhoneNumber is sent after runDelayed, together with the current code, the
         * position and the isVerified flag.
         */
        override fun afterTextChanged(s: Editable?) {
            view.errorView.visibility = View.GONE
            view.setVerifyValues(false)
            s?.toString()?.let { phoneString ->
                if (ValidationUtils.isValidPhoneNumber(phoneString)) {
                    view.runDelayed {
                        view.onBoardingViewCallback?.onPhoneEntered(
                            phoneString,
                            view.getCountyCode(),
                            view.position,
                            view.isVerified()
                        )
                    }
                }
            }
        }
    }
}
