/*
 * A card-entry form that inflates its layout, forwards each field edit, focus change and click to
 * a CardPaymentPresenter, and renders that presenter's LiveData back onto the fields. The
 * presenter is only created in bind, so until bind runs every forwarding call is a no-op. The
 * observers use the hosting activity's lifecycle through getLifecycle. autoFocusPending is shared
 * between requestCvvFocusDelayed and the focus listeners, so a programmatic jump to the CVV does
 * not report focus gains on card number, name or expiry.
 */
package com.lormevan.consumer.payament.view

import unnamed.AppUtils2
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.presenter.CreditDebitCardPresenter
import com.lormevan.consumer.payament.v2.models.PaymentCardErrorState
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.AnalyticsLogger
import unnamed.AnalyticsTracker
import unnamed.CardPaymentPresenter
import unnamed.CardPaymentView
import unnamed.CreditDebitCardViewBinding
import unnamed.DisplayUtils
import unnamed.ImageLoader
import unnamed.PaymentInteractor
import unnamed.SimpleTextWatcher

/**
 * Performs the basic views of Credit/Debit card for payment.
 */
class CreditDebitCardView constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0):
        OyoLinearLayout(context, attrs, defStyleAttr), View.OnClickListener, CardPaymentView,
        LifecycleOwner, LifecycleObserver {

    private val binding: CreditDebitCardViewBinding
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener
    private var presenter: CardPaymentPresenter? = null
    /**
     * True only from requestCvvFocusDelayed until the delayed CVV focus runs; while set, focus
     * gains on card number, name and expiry are not reported to the presenter.
     */
    private var autoFocusPending: Boolean = false
    private var viewModel: PaymentCreditDebitFragmentVM? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.credit_debit_card_view,
                this, true)
        // Kept as a field so render can reattach the same instance; render sets it before
        // isChecked, so restoring vm.isSaveCardEnabled reaches onSaveToLockerChanged whenever the
        // checked state actually changes.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, checked ->
            presenter?.onSaveToLockerChanged(checked)
        }
        // Only digits and the hyphen separator can be typed; the card-number watcher sends
        // textReal to the presenter rather than the displayed text.
        binding.tvCdvCardNumber.keyListener = DigitsKeyListener.getInstance("0123456789-")
        binding.tvCdvCardNumber.separator = "-"
        binding.tvCdvCardNumber.groupSize = 4
        binding.dvCdvDate.inputType = EditorInfo.TYPE_CLASS_NUMBER

        attachListeners()
        // Listeners are already attached here, but presenter is still null, so this initial focus
        // reaches no presenter.
        binding.tvCdvCardNumber.requestFocus()
    }

    private fun hideKeyboard() {
        AppUtils2.hideKeyboard(binding.root.findFocus())
    }

    /**
     * The CVV is cleared only after submit; clearing it also fires the CVV watcher, so the
     * presenter receives onCvvChanged with an empty string.
     */
    fun submitPayment() {
        val paymentInfo = binding.payLaterOptionsView.payLaterPaymentInfo
        presenter?.submit(paymentInfo)
        binding.tvCdvCvv.setText("")
    }

    /**
     * Activated state marks the field in error; clearing all four plus the warning text removes
     * every error highlight.
     */
    fun clearFieldStates() {
        binding.tvCdvWarning.text = null
        binding.tvCdvCardNumber.isActivated = false
        binding.tvCdvCardName.isActivated = false
        binding.dvCdvDate.isActivated = false
        binding.tvCdvCvv.isActivated = false
    }

    fun resetAutoFocus() {
        autoFocusPending = false
    }

    fun attachListeners() {
        binding.tvCdvCardNumber.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter?.onCardNumberChanged(binding.tvCdvCardNumber.textReal)
            }
        })
        binding.tvCdvCardName.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter?.onCardNameChanged(s?.toString() ?: "")
            }
        })
        binding.tvCdvCvv.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter?.onCvvChanged(s?.toString() ?: "")
            }
        })
        // Expiry changes also carry the current pay-later info, read each time text changes.
        binding.dvCdvDate.addTextChangedListener(ExpiryDateWatcher(binding, this))
        // Field codes: 1001 card number, 1002 expiry date, 1003 cvv, 1004 card name
        binding.tvCdvCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus && !autoFocusPending) {
                resetAutoFocus()
                presenter?.onFieldFocused(1001)
            }
        }
        binding.tvCdvCardName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus && !autoFocusPending) {
                resetAutoFocus()
                presenter?.onFieldFocused(1004)
            }
        }
        binding.dvCdvDate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !autoFocusPending) {
                resetAutoFocus()
                presenter?.onFieldFocused(1002)
            }
        }
        // Unlike the other fields, CVV focus is reported even while autoFocusPending is set, so
        // the delayed jump still sends 1003.
        binding.tvCdvCvv.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                presenter?.onFieldFocused(1003)
            }
        }
        binding.tvCdvCvv.setOnIconClickListener(this)
        binding.tvCdvPay.setOnClickListener(this)
        binding.bookingPoliciesTv.setOnClickListener(this)
    }

    /**
     * Requires the context to be a FragmentActivity, otherwise the cast throws; the LiveData
     * observers in bind follow this lifecycle.
     */
    override fun getLifecycle(): Lifecycle {
        return (context as FragmentActivity).lifecycle
    }

    /**
     * The keyboard is hidden for every click before dispatching; the CVV branch is reached through
     * the icon click listener set in attachListeners.
     */
    override fun onClick(view: View?) {
        hideKeyboard()
        when(view?.id) {
            binding.tvCdvPay.id -> {
                submitPayment()
            }
            binding.tvCdvCvv.id -> {
                presenter?.onCvvHelpClicked()
            }
            binding.bookingPoliciesTv.id -> {
                presenter?.requestPolicies(viewModel?.paymentOption?.policiesListModel)            }
        }
    }

    /**
     * Two stages: 100 ms posted on the card-name view, then 500 ms more on a new Handler, so the
     * CVV gains focus about 600 ms after the request and autoFocusPending is cleared only
     * afterwards.
     */
    override fun requestCvvFocusDelayed() {
        autoFocusPending = true
        binding.tvCdvCardName.postDelayed({
            val handler = Handler()
            handler.postDelayed({
                binding.tvCdvCvv.requestFocus()
                resetAutoFocus()
                AppUtils2.showKeyboardForView(binding.tvCdvCvv)
            }, 500)
        }, 100)
    }

    /**
     * The context must be a BaseActivity for the interactor; each call builds a new presenter and
     * registers new observers on its LiveData.
     */
    fun bind(paymentModel: PaymentCreditDebitFragmentVM, resultListener: CreditDebitCardPresenter.PaymentResultListener) {
        viewModel = paymentModel
        presenter = CardPaymentPresenter(PaymentInteractor(context as BaseActivity),
                resultListener, paymentModel, this,
                AnalyticsLogger(AnalyticsTracker()))
        presenter?.viewModelLiveData?.observe(this,
                Observer<PaymentCreditDebitFragmentVM> { render(it) })
        presenter?.submitEnabled?.observe(this,
                Observer<Boolean> { binding.tvCdvPay.isEnabled = it })
        presenter?.cardError?.observe(this,
                Observer<PaymentCardErrorState> {
                    // A null error state clears every highlight and the warning.
                    if (it != null) {
                        // Error types: 1 card number, 2 card name, 3 expiry date, 4 cvv
                        binding.tvCdvWarning.text = it.errorMessage
                        // A field is highlighted only if it matches the error type and is not
                        // focused; for example errorType 3 while the expiry field is focused shows
                        // the message but highlights nothing.
                        binding.tvCdvCardNumber.isActivated = it.errorType == 1 &&
                                !binding.tvCdvCardNumber.isFocused
                        binding.tvCdvCardName.isActivated = it.errorType == 2 &&
                                !binding.tvCdvCardName.isFocused
                        binding.dvCdvDate.isActivated = it.errorType == 3 &&
                                !binding.dvCdvDate.isFocused
                        binding.tvCdvCvv.isActivated = it.errorType == 4 &&
                                !binding.tvCdvCvv.isFocused
                    } else {
                        clearFieldStates()
                    }
                })
        // Codes match the focus listeners; 1001 has no branch, so a card-number request leaves
        // focus where it is.
        presenter?.focusRequests?.observe(this, Observer<Int> {
            when(it) {
                1004 -> binding.tvCdvCardName.requestFocusFromTouch()
                1003 -> binding.tvCdvCvv.requestFocusFromTouch()
                1002 -> binding.dvCdvDate.requestFocusFromTouch()
            }
        })
    }

    /**
     * Called for every model emitted by the presenter; the card image loads from vm.cardToken with
     * the card drawable as placeholder.
     */
    fun render(vm: PaymentCreditDebitFragmentVM) {
        val loader = ImageLoader.with(context)
        loader.load(vm.cardToken)
        loader.into(binding.cardImage)
        loader.placeholder(R.drawable.payment_card)
        loader.cornerRadius(AppUtils2.dpToPx(4f))
        loader.show()
        binding.tvCdvCardNumber.setMaxLength(vm.cardNumberLength)
        // Replaces any existing filters on the CVV field; with cvvLength 3 a fourth digit is
        // rejected.
        binding.tvCdvCvv.filters = arrayOf(InputFilter.LengthFilter(vm.cvvLength))
        binding.cbCdvCheckbox.setOnCheckedChangeListener(checkedChangeListener)
        binding.cbCdvCheckbox.isChecked = vm.isSaveCardEnabled
        binding.tvCdvPay.text = vm.expiryDate

        val moreOptions = vm.paymentOption.payLaterOptions
        binding.payLaterOptionsView.setOptions(moreOptions)
        // Policies are updated and shown only when updateVisibility returns true.
        if (binding.payLaterOptionsView.updateVisibility()) {
            binding.bookingPoliciesTv.updatePoliciesListModel(vm.paymentOption.policiesListModel)
            binding.bookingPoliciesTv.showPolicies()
        }
    }

    /**
     * A nested class, not inner, so it holds the view explicitly and reaches its private
     * presenter, which Kotlin allows inside the enclosing class.
     */
    class ExpiryDateWatcher(private val binding: CreditDebitCardViewBinding,
                            private val view: CreditDebitCardView): SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            view.presenter?.onExpiryChanged(s?.toString() ?: "",
                    binding.payLaterOptionsView.payLaterPaymentInfo)
        }
    }
}
