/*
 * Shows an OTP entry view with a pin box, a status line for automatic SMS detection, and a
 * countdown before resending is allowed. Setup starts the SMS retriever and sizes the pin box.
 * showOtpSentTo sets the phone label and enters the detecting state, and startTimer runs the
 * countdown. When the countdown ends, the view asks for manual entry and enables resend. A local
 * broadcast or setOtpError shows an error and stops the timer. A complete code, or a tap on
 * submit, goes to the listener. The error receiver, pending resend callback, SMS retriever and
 * timer are tied to window attach and detach.
 */
package com.lormevan.consumer.social_login.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.social_login.presenter.AuthOtpVerificationViewPresenter
import com.lormevan.consumer.ui.view.CustomEditTextLayout
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.AbConfigManager
import unnamed.AppUtils2
import unnamed.BaseNavigator
import androidx.databinding.DataBindingUtil
import unnamed.CountryPicker
import unnamed.FontManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LoginOtpBindingBase
import unnamed.OtpVerificationPresenter
import unnamed.OtpVerifyView
import unnamed.ResourceUtils
import unnamed.SmsRetrieverHelper

class SocialLoginOtpVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr), OtpVerifyView, SmsRetrieverHelper.Listener {
    /**
     * Inflated with attachToParent true, so the layout is added as this view's child and the
     * binding holds its widgets.
     */
    private val binding = DataBindingUtil.inflate<LoginOtpBindingBase>(
        LayoutInflater.from(context), R.layout.social_login_otp_verification_view, this, true
    )

    /**
     * With 4, configurePinView takes its spaced, masked branch, and both auto-submit and the
     * submit-button check need exactly 4 characters.
     */
    private val otpLength = 4

    /**
     * Starts at 30. A positive presenter value in startTimer overwrites it, and that value is kept
     * for later resends: 45 stays 45, while a later null or 0 reuses it.
     */
    private var resendTimeoutSeconds = 30
    override fun startTimer() {
        // A positive timeout from the presenter replaces the current one
        val timeout = presenter.resendTimerSeconds
        if ((timeout ?: 0) > 0) {
            resendTimeoutSeconds = (timeout ?: 0)
        }
        startCountDown(resendTimeoutSeconds)
    }

    private var countDownTimer: CountDownTimer? = null
    private val resendHandler = Handler()
    /**
     * Only resetTimerViews reads this; while it is COUNT_DOWN_RUNNING, typing leaves the timer and
     * status texts alone.
     */
    private var state = OtpState.COUNT_DOWN_RUNNING
    private var smsRetriever: SmsRetrieverHelper? = null
    /**
     * Remembers the last rounded second drawn, so onTick redraws the label only when that whole
     * second changes.
     */
    private var remainingSeconds = 0
    private val secondsPerMinute = 60
    private val millisPerSecond = 1000
    private var isSingleBoxMode = false

    /**
     * Created on first use; the context must be a BaseActivity or the cast throws.
     */
    private val presenter: OtpVerificationPresenter by lazy {
        AuthOtpVerificationViewPresenter(this, BaseNavigator(context as BaseActivity))
    }

    private var listener: CountryPicker? = null
    private var minutes = 0
    private var seconds = 0

    enum class OtpState {
        COUNT_DOWN_RUNNING,
        COUNT_DOWN_STOPPED,
        OTP_ERROR
    }

    init {
        init()
        setupListeners()
    }

    private fun setupListeners() {
        binding.editPhoneText.setOnClickListener {
            listener?.onBack()
        }

        binding.resendText.setOnClickListener {
            listener?.onResendOtp()
            resendOtp()
        }

        binding.submitText.setOnClickListener {
            // A shorter or longer entry is not sent; the presenter's onInvalidOtp handles it
            // instead.
            if (binding.otpPinView.text.toString().length == otpLength) {
                submitOtp()
            } else {
                presenter.onInvalidOtp()
            }
        }
        binding.otpPinView.addTextChangedListener(object : CustomEditTextLayout.TextWatcherAdapter() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit, including programmatic ones such as fillOtpCode, so filling
                // a 4-character code also submits it automatically.
                resetTimerViews()
                if (text.length == otpLength) {
                    submitOtp()
                }
            }
        })
        binding.otpPinView.setOnClickListener {
            focusOtpInput()
        }
    }

    private fun submitOtp() {
        // Passes the presenter's auto-fill flag so the listener can tell a typed code from one
        // filled from SMS.
        listener?.onSubmitOtp(binding.otpPinView.text.toString(), presenter.isOtpAutoFilled)
    }

    private fun resetTimerViews() {
        if (state == OtpState.COUNT_DOWN_RUNNING) {
            return
        }
        binding.timerText.setText("")
        binding.otpStatusText.setText("")
    }

    private fun init() {
        startSmsRetriever()
        configurePinView(otpLength, resendTimeoutSeconds)
        FontManager.applyBoldTypeface(binding.headerText)
    }

    private fun startSmsRetriever() {
        // Runs only when the remote config flag is on; otherwise smsRetriever stays null, and
        // detach checks for that.
        if (AbConfigManager.getInstance().isSmsRetrieverEnabled) {
            smsRetriever = SmsRetrieverHelper(context as BaseActivity)
            smsRetriever!!.startListening(this)
        }
    }

    private fun registerOtpReceiver() {
        // This action string must match the one onReceive compares against, or errors are ignored.
        val intentFilter = IntentFilter("action_otp_auth_error")
        LocalBroadcastManager.getInstance(context).registerReceiver(otpErrorReceiver, intentFilter)
    }

    private fun startAutoDetect() {
        // Marks the countdown as running, so typing won't clear the detecting message, and
        // disables resend until the timer finishes or an error arrives.
        state = OtpState.COUNT_DOWN_RUNNING
        setOtpActionsEnabled(false)
        binding.otpStatusText.setText(R.string.auto_detecting_the_code)
        binding.otpStatusText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54))
        binding.otpPinView.setText("")
    }

    private fun configurePinView(itemCount: Int, extra: Int) {
        val pinView = binding.otpPinView
        pinView.setItemCount(itemCount)

        // Six items are drawn as adjacent boxes with visible digits; any other count gets 12dp
        // gaps and masked digits.
        if (itemCount == 6) {
            pinView.setItemSpacing(0)
            pinView.setItemSize(AppUtils2.dpToPx(40f))
            pinView.setShowAsPin(false)
            isSingleBoxMode = true
        } else {
            pinView.setItemSpacing(AppUtils2.dpToPx(12f))
            pinView.setItemSize(AppUtils2.dpToPx(40f))
            pinView.setShowAsPin(true)
            isSingleBoxMode = false
        }
        pinView.setVisibility(View.VISIBLE)
    }

    private fun unregisterOtpReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(otpErrorReceiver)
    }

    private val otpErrorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no action is dropped before the comparison.
            if (intent.action == null) {
                return
            }
            if ("action_otp_auth_error" == intent.action) {
                val errorMessage = intent.getStringExtra("error_message")
                showOtpError(errorMessage)
            }
        }
    }

    private fun resendOtp() {
        // Drops the reference to the current timer and disables resend; after 500 ms the view
        // re-enters detecting mode and starts a fresh countdown.
        countDownTimer = null
        setOtpActionsEnabled(false)
        binding.otpStatusText.setText(R.string.resending_otp)

        resendHandler.postDelayed({
            startAutoDetect()
            startTimer()
        }, 500)
    }

    private fun startCountDown(timeoutSeconds: Int) {
        var otpTimerText = arrayOf("")
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer =
            object : CountDownTimer((timeoutSeconds * millisPerSecond).toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds to the nearest second, so 29,950 ms becomes 30 and 29,400 ms becomes
                    // 29.
                    val millisToSeconds = Math.round(millisUntilFinished.toFloat() / millisPerSecond)

                    // Only refresh the label when the displayed second changes
                    if (millisToSeconds != remainingSeconds) {
                        remainingSeconds = Math.round(millisUntilFinished.toFloat() / millisPerSecond)
                        minutes = remainingSeconds / secondsPerMinute
                        seconds = remainingSeconds % secondsPerMinute

                        // Pads minutes and seconds to two digits: 75 seconds gives minutes 1 and
                        // seconds 15, shown as "01:15" followed by the seconds string.
                        otpTimerText[0] =
                            "${if (minutes < 10) "0$minutes" else minutes.toString()}:${if (seconds < 10) "0$seconds" else seconds.toString()} ${
                                ResourceUtils.getString(
                                    R.string.seconds
                                )
                            }"

                        binding.timerText.text = otpTimerText[0]
                    }
                }

                override fun onFinish() {
                    // Marks the countdown stopped after the prompt is shown, so later typing
                    // clears the prompt and timer text.
                    presenter.onTimerFinished()
                    showManualEntryPrompt()
                    state = OtpState.COUNT_DOWN_STOPPED
                }
            }.start()
    }

    private fun showManualEntryPrompt() {
        binding.timerText.setText("")
        binding.otpStatusText.setText(R.string.unable_to_detect_the_code_please_enter_manually)

        binding.otpStatusText.setTextColor(
            ResourceUtils.getColor(R.color.login_red)
        )
        setOtpActionsEnabled(true)
    }

    private fun showOtpError(errorMessage: String?) {
        // A null or empty message changes nothing, and any running countdown continues.
        if (errorMessage.isNullOrEmpty()) {
            return
        }
        // Cancelling first keeps onFinish from replacing the error with the manual-entry prompt.
        countDownTimer?.cancel()
        state = OtpState.OTP_ERROR
        binding.timerText.setText("")
        binding.otpStatusText.setText(errorMessage)
        binding.otpStatusText.setTextColor(
            ResourceUtils.getColor(R.color.login_red)
        )
        setOtpActionsEnabled(true)
    }

    fun fillOtpCode(otpCode: String) {
        binding.otpPinView.setText(otpCode)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on every attach and paired with the unregister in onDetachedFromWindow.
        registerOtpReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterOtpReceiver()
        // Drops a pending resend callback so it can't restart detection or the timer after the
        // view is gone.
        resendHandler.removeCallbacksAndMessages(null)
        if (smsRetriever != null) {
            smsRetriever!!.stopListening()
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }

        countDownTimer = null
    }

    override fun focusOtpInput() {
        binding.otpPinView.requestFocus()
        AppUtils2.showKeyboardForView(binding.otpPinView)
    }

    fun setListener(socialLoginOtpVerificationListener: CountryPicker) {
        this.listener = socialLoginOtpVerificationListener
    }

    fun setOtpError(message: String?) {
        showOtpError(message)
    }

    fun setSubmitButtonText(submitButtonText: String) {
        binding.submitText.text = submitButtonText
    }

    private fun setOtpActionsEnabled(enabled: Boolean) {
        // Enabled resend is red and clickable; disabled resend is grey.
        binding.resendText.isEnabled = enabled
        if (enabled) {
            binding.resendText.setTextColor(ResourceUtils.getColor(R.color.login_red))
        } else {
            binding.resendText.setTextColor(
                ResourceUtils.getColor(R.color.black_with_opacity_54)
            )
        }
    }

    override fun onSmsReceived(otp: String?) {
        // A null code is ignored; a non-null one is passed on to the presenter.
        otp?.let {
            presenter.onSmsReceived(it)
        }
    }

    /**
     * Consent callbacks from the SMS helper are accepted and do nothing.
     */
    override fun onConsentIntent(intent: Intent?) {}
    override fun onConsentError(exception: Exception?) {}

    override fun showOtpSentTo(countryCode: String?, phone: String?) {
        binding.otpPinView.setTextIsSelectable(true)

        // Builds the label as the sent-to string, a space, then country code and phone joined by a
        // hyphen: "44" and "123" give "… 44-123".
        binding.phoneNumberText.text = ResourceUtils.getString(
            R.string.sent_to
        ) + " " + countryCode + "-" + phone
        // Enters detecting mode and clears the pin, but does not start the countdown; startTimer
        // does that.
        startAutoDetect()
    }
}
