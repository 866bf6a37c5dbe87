/*
 * Renders one email row of an onboarding sign-up form from a UserDetailFields description, checks
 * it, and writes it into a SignUpRequestVM. bind has to run first, because isInputValid and
 * onSignUpRequest read the userDetailFields and callback that bind stores. Focus changes and
 * verify clicks go to the OnBoardingViewCallback. EmailTextWatcher also reports a valid typed
 * email, after runDelayed, together with the row's position.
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
import unnamed.ResourceUtils
import unnamed.SimpleTextWatcher2
import unnamed.ViewEmailFieldBinding
import unnamed.appendIconAtBeginning
import unnamed.booleanOrFalse

class EmailFieldView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FieldView(context, attrs, defStyle) {

    var binding: ViewEmailFieldBinding
    /**
     * Stays -1 until bind gives the row's index, which EmailTextWatcher passes on with
     * onEmailEntered.
     */
    var position: Int = -1
    var titleTv: OyoTextView
    var errorView: OyoTextView
    val textWatcher: SimpleTextWatcher2 = EmailTextWatcher(this)
    val focusCallBack = View.OnFocusChangeListener { _, _ -> onBoardingViewCallback?.onFieldFocusChanged() }

    init {
        // The layout is inflated straight into this view, and the binding's children are then
        // copied into the fields that FieldView and this class use.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_email_field, this, true
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleTv = binding.title
        editText = binding.editText
        errorView = binding.errorTv
        verifiedText = binding.verifiedTv
        verifyTextView = binding.verifyTv
        verifiedText?.let {
            it.appendIconAtBeginning(
                ResourceUtils.getString(R.string.verified),
                R.drawable.green_tick
            )
        }
    }

    private fun getEmail(): String? = editText.text?.toString()?.trim()

    override fun bind(fields: UserDetailFields?, position: Int, callback: OnBoardingViewCallback?) {
        userFields = ContactFieldType.EMAIL_TYPE
        userDetailFields = fields
        this@EmailFieldView.position = position
        onBoardingViewCallback = callback
        // The focus listener is attached on every bind, so any focus change reaches whichever
        // callback was bound last.
        editText.onFocusChangeListener = focusCallBack
        fields?.let {
            titleTv.text = fields.title
            editText.hint = fields.placeholder
            // A disabled field stays visible but cannot be edited: it loses its background and
            // gets greyed text.
            if (fields.disabled.booleanOrFalse()) {
                editText.isEnabled = false
                editText.background = null
                editText.setTextColor(
                    ResourceUtils.getColor(R.color.black_with_opacity_54)
                )
            }

            fields.value?.let {
                // A blank prefill such as "  " is skipped, so the hint stays visible.
                if (it.isNotBlank()) {
                    editText.setText(it, TextView.BufferType.EDITABLE)
                }
            }
        }
        verifyTextView?.setOnClickListener { callback?.onVerifyEmailClicked(getEmail()) }
        setVerifyState()
    }

    /**
     * Only required fields are checked. For an optional field, even an empty or malformed entry
     * passes, and the error view is hidden.
     */
    override fun isInputValid(): Boolean {
        val email = getEmail()
        val fields = userDetailFields
        var isOk = true

        if (fields?.required.booleanOrFalse()) {
            if (!ValidationUtils.isValidEmail(email)) {
                isOk = false
            }
        }

        errorView.visibility = if (isOk) View.GONE else View.VISIBLE
        return isOk
    }
    override fun onSignUpRequest(signUpRequestVM: SignUpRequestVM) {
        val email = getEmail()
        val fields = userDetailFields

        // A required field always copies the trimmed email. An optional one sends it only when it
        // passes isValidEmail, and otherwise clears email to null. For example, an optional "abc"
        // gives null.
        if (fields?.required.booleanOrFalse() ||
            ValidationUtils.isValidEmail(email)) {
            signUpRequestVM.email = email
        } else {
            signUpRequestVM.email = null
        }
    }

    class EmailTextWatcher(private val view: EmailFieldView) : SimpleTextWatcher2() {
        /**
         * Every edit hides the error and resets the verified state. Only text that passes
         * isValidEmail is then reported, after a delay.
         */
        override fun afterTextChanged(s: Editable?) {
            view.errorView.visibility = View.GONE;
            view.setVerifyValues(false)
            s?.toString()?.let { emailString ->
                if (ValidationUtils.isValidEmail(emailString)) {
                    view.runDelayed {
                        view.onBoardingViewCallback?.onEmailEntered(
                            emailString,
                            view.position
                        )
                    }
                }
            }
        }
    }
}
