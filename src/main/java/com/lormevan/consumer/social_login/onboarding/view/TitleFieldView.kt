/*
 * Renders one labelled text input in the onboarding sign-up form and turns what the user typed
 * into a first and last name on the sign-up request. The layout is inflated in init. Then bind
 * fills the title, hint, prefilled value and enabled state from the field model and attaches the
 * shared focus and text listeners. Typing hides any error on screen, isInputValid decides whether
 * to show the error, and onSignUpRequest copies the split name into the request model.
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
import com.lormevan.consumer.social_login.models.SignUpRequestVM
import com.lormevan.consumer.social_login.models.UserDetailFields
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.ContactFieldType
import unnamed.OnBoardingViewCallback
import unnamed.ValidationUtils
import unnamed.TextWatcherAdapter
import unnamed.ViewTitleFieldBinding
import unnamed.booleanOrFalse

class TitleFieldView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FieldView(context, attrs, defStyle) {
    lateinit var titleTv: OyoTextView
    lateinit var errorView: OyoTextView
    lateinit var binding: ViewTitleFieldBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title_field, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleTv = binding.title
        editText = binding.editText
        errorView = binding.errorTv
    }

    /**
     * Any edit clears the error left by a failed isInputValid, so the error reappears only on the
     * next check.
     */
    val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            errorView.setVisibility(GONE)
        }
    }

    /**
     * Reports every focus gain or loss to the onboarding callback, if one was bound.
     */
    val focusCallBack = OnFocusChangeListener { _, hasFocus ->
        onBoardingViewCallback?.onFocusChanged()
    }

    override fun bind(userFields: UserDetailFields?, fieldType: Int, onBoardingViewCallback: OnBoardingViewCallback?) {
        this.userFields = ContactFieldType.TEXT_TYPE
        this.userDetailFields = userFields
        this.onBoardingViewCallback = onBoardingViewCallback

        errorView.visibility = GONE
        userFields?.let {
            titleTv.text = it.title
            editText.hint = it.placeholder
            // A null or blank value leaves whatever text the input already holds untouched.
            if (!userFields.value.isNullOrBlank()) {
                editText.setText(userFields.value, TextView.BufferType.EDITABLE)
            }
            editText.isEnabled = !userFields.disabled.booleanOrFalse()
        }
        editText.onFocusChangeListener = focusCallBack
        editText.addTextChangedListener(textWatcher)
    }

    override fun isInputValid(): Boolean {
        val text = editText.getText()?.toString()?.trim()
        // A field that is not required always passes; a required one passes only when
        // PhoneNumberValidator accepts the trimmed text.
        val isValid: Boolean = userDetailFields?.required.booleanOrFalse().not() || ValidationUtils.isValidName(text)

        errorView.setVisibility(if (isValid) GONE else View.VISIBLE)

        return isValid
    }

    override fun onSignUpRequest(signUpRequestVM: SignUpRequestVM) {
        val text = editText.getText()?.toString()?.trim()
        if (!text.isNullOrBlank()) {
            // Splits at the first space, so "Ana Maria Ruiz" gives first name "Ana" and last name
            // "Maria Ruiz". "Ana" alone has no space, so first name is "Ana" and last name is empty.
            signUpRequestVM.firstName = text.substringBefore(" ")
            signUpRequestVM.lastName = text.substringAfter(" ", "")
        }
    }
}
