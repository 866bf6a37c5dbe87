/*
 * A phone number entry row that inflates edit_phone_number_view into itself and sends user actions
 * to a Listener. The country comes from bindViewModel or setCountry, which keep the shown dial
 * code and the held Country in step. Tapping verify hands back the raw phone text, the dial code
 * text and the country ISO code. setListener must be called before any tap, because the listener
 * is lateinit. Tapping the dial code or the flag arrow asks the host to open a country picker.
 */
package com.lormevan.consumer.social_login.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.ui.view.OyoEditText
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.AppUtils2
import unnamed.EditPhoneNumberViewBinding
import androidx.databinding.DataBindingUtil
import unnamed.DrawableUtils
import unnamed.PhoneLoginOptionVm
import unnamed.ResourceUtils
import unnamed.SimpleTextWatcher

class AuthEditPhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Callbacks the host implements. countrySlug is null when no country has been set.
     */
    interface Listener {
        fun onPhoneSubmitted(phoneNumber: String, countryCode: String, countrySlug: String?)
        fun onCountryPickerClicked()
    }

    /**
     * Set only through setCountry or bindViewModel. Only its ISO code is read here, and only on
     * submit.
     */
    private var country: Country? = null

    override fun onClick(v: View) {

        when {
            // Values are passed as typed, with no trimming or checks here. An empty field still
            // submits, because the watcher only changes the button colour and never disables it.
            v.id == binding.verifyButton.id -> listener.onPhoneSubmitted(etPhoneNumber.text.toString(), tvCountryCode.text.toString(), country?.countryIsoCode)
            v.id == tvCountryCode.id || v.id == binding.flagListArrow.id -> listener.onCountryPickerClicked()
        }
    }

    /**
     * Attached to this layout (the last argument is true). Its initializer runs before init, so
     * the later lazy view lookups and bindListeners can use it.
     */
    private val binding: EditPhoneNumberViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.edit_phone_number_view,
            this,
            true)

    /**
     * The lazies only read from the binding when first used, so the field is always set by then.
     */
    private val countryCodeLazy: Lazy<OyoTextView> = lazy { binding.tvCountryCode }
    private val tvCountryCode: OyoTextView by countryCodeLazy
    private val phoneNumberLazy: Lazy<OyoEditText> = lazy { binding.etPhoneNumber }
    private val etPhoneNumber: OyoEditText by phoneNumberLazy
    /**
     * Reading this before setListener throws UninitializedPropertyAccessException, so a tap before
     * setListener would crash.
     */
    private lateinit var listener: Listener

    init {
        background = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white),
                AppUtils2.dpToPx(1f), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils2.dpToPx(4f))

        binding.verifyButton.apply {
            setIcon(ResourceUtils.getIcon(1105))
            viewDecoration.rippleDrawable?.setShapeCornerRadius(
                ResourceUtils.getDimension(R.dimen.corner_radius)
            )

        }


        bindListeners()
    }

    private fun bindListeners() {
        binding.verifyButton.setOnClickListener(this)
        tvCountryCode.setOnClickListener(this)
        binding.flagListArrow.setOnClickListener(this)

        etPhoneNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Only the fill colour changes: translucent black when the field is empty, green
                // once it has text.
                if (s.isEmpty()) {
                    binding.verifyButton.viewDecoration.rippleDrawable?.setFillColorInt(ResourceUtils.getColor(R.color.black_with_opacity_30))
                } else {
                    binding.verifyButton.viewDecoration.rippleDrawable?.setFillColorInt(ResourceUtils.getColor(R.color.payment_button_green))
                }
            }
        })

        this.etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The cast needs an Activity context, and any other context throws
                // ClassCastException here.
                AppUtils2.hideSoftKeyboard(context as Activity)
                this.etPhoneNumber.clearFocus()
            }
            // Returning false lets the default IME handling still run after the keyboard is
            // hidden.
            false
        }
    }

    fun focusPhoneNumber() {
        etPhoneNumber.requestFocus()
        AppUtils2.showKeyboardForView(etPhoneNumber)
    }

    fun setCountry(country: Country) {
        tvCountryCode.text = country.countryCode
        this.country = country
    }

    /**
     * The flag is passed to setInvalid as it is, with no change.
     */
    fun setPhoneNumberInvalid(valid: Boolean) {
        etPhoneNumber.apply {
            setInvalid(valid)
        }
    }

    fun bindViewModel(vm: PhoneLoginOptionVm) {
        country = vm.defaultCountry
        // If the view model has no default country, both the dial code text and the held country
        // become null.
        tvCountryCode.text = vm.defaultCountry?.countryCode
        etPhoneNumber.hint = vm.phoneNumberHint
    }

    fun setListener(editPhoneListener: Listener) {
        listener = editPhoneListener
    }

    fun setText(value: String) {
        etPhoneNumber.setText(value)
    }
}
