/*
 * Phone-number input with a country flag that opens a country picker, reporting each edit to a
 * LoginListener as a User. Every text change resets the error border, validates the number against
 * the selected country's code and updates one shared User, which is sent to the listener whether
 * or not it is valid. Picking a country swaps the selected country, revalidates the current text
 * and loads that country's flag. showPhoneError marks the field red until the next edit clears the
 * border.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.ui.view.CustomEditTextLayout
import unnamed.AppUtils2
import unnamed.CountryCodeListProvider
import unnamed.CountrySelectionDialog
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.LoginBookingViewBinding
import unnamed.ResourceUtils
import unnamed.StringUtils4
import unnamed.ApiQueryBuilder
import unnamed.ValidationUtils

class LoginButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * The binding is inflated without a parent; init adds its root to this FrameLayout, and the
     * first access there triggers inflation.
     */
    private val bindingLazy: Lazy<LoginBookingViewBinding> = lazy {
        LoginBookingViewBinding.inflate(LayoutInflater.from(context))
    }

    private val viewLoginBookingBinding: LoginBookingViewBinding
        get() = bindingLazy.value


    /**
     * One User object is changed and passed on every callback, so a listener keeping it sees later
     * edits; an invalid edit only sets isValidated to false and leaves phone and codes from the
     * last valid input.
     */
    private val user: User = User()

    private var loginListener: LoginListener? = null

    /**
     * The default country code "+91" matches the india flag drawable set in init.
     */
    private var selectedCountry : Country = CountryCodeListProvider().countryByCode("+91")

    private val phoneTextWatcher: CustomEditTextLayout.TextWatcherAdapter = object : CustomEditTextLayout.TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            resetBorder()
            // Reads the field's full text instead of s, the same value the number getter returns.
            val phone = viewLoginBookingBinding.searchEditText.text.toString()
            val code = selectedCountry.getCountryCode()
            if (isPhoneValid(phone, code)) {
                user.countryCode = selectedCountry.getCountryCode()
                user.countryIsoCode = selectedCountry.getCountryIsoCode()
                // Stores the number with the country prefix removed, as isPhoneValid checks it.
                user.phone = AppUtils2.removeCountryPrefix(phone, code)
                user.isValidated = true

                // The listener is called on both branches, so it gets every edit along with its
                // validity.
                if (loginListener != null) {
                    loginListener!!.onLogin(user)
                }

            } else {
                user.isValidated = false

                if (loginListener != null) {
                    loginListener!!.onLogin(user)
                }
            }
        }
    }

    init {
        addView(viewLoginBookingBinding.root)
        viewLoginBookingBinding.imageView
            .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.india))
        viewLoginBookingBinding.searchEditText.addTextChangedListener(phoneTextWatcher)
        bindClickListeners()
    }

    /**
     * A white, zero-width border undoes the red error border that showPhoneError draws.
     */
    fun resetBorder() {
        val newLayout = viewLoginBookingBinding.container
        newLayout.getViewDecoration().setBorderColor(ResourceUtils.getColor(newLayout.context,
            R.color.white))
        newLayout.getViewDecoration().setBorderWidth(0)
    }

    private fun bindClickListeners() {
        viewLoginBookingBinding.imageView.setOnClickListener(this)
        viewLoginBookingBinding.iconView.setOnClickListener(this)
    }

    /**
     * An empty phone or code fails, and so does a number that is empty or still starts with "+"
     * after the prefix is removed. Only code "+91" gets the extra ValidationUtils check; for
     * example, with code "+44", any non-empty number not starting with "+" passes.
     */
    private fun isPhoneValid(phone: String, code: String): Boolean {

        if (StringUtils4.isEmpty(phone) || StringUtils4.isEmpty(code)) {
            return false
        }

        val number = AppUtils2.removeCountryPrefix(phone, code)

        if (StringUtils4.isEmpty(number)) {
            return false
        }

        return if (number.startsWith("+")) {
            false
        } else if ("+91" == code && !ValidationUtils.isValidPhoneNumber(
                number
            )
        ) {
            false
        } else {
            true
        }
    }

    private fun showCountryPicker() {
        // Requires the view's context to be a BaseActivity; the cast throws for any other context.
        val dialog = CountrySelectionDialog((context as BaseActivity))
        dialog.setCountrySelectionListener(selectedCountry)
        { country ->
            dialog.dismiss()
            // Changing the country revalidates the current text and updates the user.
            selectedCountry = country
            // Feeds the current text through the watcher so validity and user fields follow the
            // new code at once.
            phoneTextWatcher.onTextChanged(number, 0, 0, number.length)
            val imageView = viewLoginBookingBinding.imageView
            // The flag is loaded as a 32dp square, converted to pixels.
            val size: Int = AppUtils2.dpToPx(32f)
            // Spaces in the country name become dashes to build the flag URL.
            val countryName: String =
                AppUtils2.replaceSpacesWithDash(selectedCountry.getCountryName())

            ImageRequestBuilder.with(imageView.context).url(ApiQueryBuilder.countryFlagUrl(countryName))
                .override(size, size).imageView(imageView).into()
        }
        dialog.show()
    }

    fun showPhoneError() {
        viewLoginBookingBinding.searchEditText.requestFocus()
        AppUtils2.showKeyboardForView(viewLoginBookingBinding.searchEditText)
        val newLayout = viewLoginBookingBinding.container
        newLayout.getViewDecoration().setBorderColor(
            ResourceUtils.getColor(
                newLayout.context, R.color.red
            )
        )
        // The red 1dp border stays until the next text change calls resetBorder.
        newLayout.getViewDecoration().setBorderWidth(AppUtils2.dpToPx(1f))

    }

    private val number: String
        get() = viewLoginBookingBinding.searchEditText.text.toString()

    override fun onClick(v: View?) {
        val id = v?.id
        // Tapping either the flag or the icon opens the picker; a null view yields a null id,
        // which matches neither.
        if (id == viewLoginBookingBinding.imageView.id) {
            showCountryPicker()
        } else if (id == viewLoginBookingBinding.iconView.id) {
            showCountryPicker()
        }
    }

    public interface LoginListener {
        public fun onLogin(user: User)
    }

    /**
     * Setting a listener sends no callback; it hears only from the next text change.
     */
    fun setLoginListener(loginListener: LoginListener?) {
        this.loginListener = loginListener
    }

    fun setPhoneNumber(phoneNumber :String?){
        phoneNumber?.let {
            // setText fires the text watcher, so a pre-filled number is validated and reported to
            // any listener already set; a null number leaves the field unchanged.
            viewLoginBookingBinding.searchEditText.setText(it)
        }
    }
}
