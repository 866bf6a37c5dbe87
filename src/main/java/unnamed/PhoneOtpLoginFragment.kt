/*
 * Hosts a login screen that switches between phone-number entry and OTP verification inside one
 * data-bound layout. newInstance stores a PhoneOtpFragmentInitConfig in the arguments, and
 * onViewCreated reads it back to pick the first view: phone entry, or OTP for the config's user.
 * The lazily built presenter and view fields all depend on the binding set in onCreateView, so
 * none of them may be touched earlier. The isPhoneLogin flag is the shared state that decides the
 * screen name reported to the presenter.
 */
package unnamed
import androidx.databinding.DataBindingUtil

import org.aspectj.runtime.reflect.Factory


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lormevan.consumer.R
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.social_login.PhoneOtpFragmentInitConfig
import com.lormevan.consumer.social_login.landing.presenter.PhoneOtpLoginPresenter
import com.lormevan.consumer.social_login.views.AuthActivityV2
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.SimpleIconView

class PhoneOtpLoginFragment : BaseFragment(), PhoneOtpLoginView {
    /**
     * Cast on first use, so the fragment must be attached to an AuthActivityV2 or this throws.
     */
    private val authActivity: AuthPresenterConfig
            by lazy { (activity as AuthActivityV2).authConfig }
    /**
     * The first access also forces otpVerifyView, and so the binding.
     */
    private val presenter: AuthPhoneView by lazy {
        PhoneOtpLoginPresenter(
            this, otpVerifyView,
            AuthNavigator(baseActivity)
        )
    }

    /**
     * Starts true and only becomes false when OTP verification is shown; getScreenName reads it.
     */
    private var isPhoneLogin = true
    private var entryPoint = ""

    private val otpVerifyView: OtpVerifyView by lazy { binding.otpView }
    private val headingView: OyoTextView by lazy { binding.titleView }
    private val messageView: OyoTextView by lazy { binding.footerView }
    private val backButton: SimpleIconView by lazy { binding.iconView }
    private lateinit var binding: FragmentPhoneOtpLoginBinding
    var user: User? = null

    override fun requiresLogin(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return if (isPhoneLogin) "Phone Otp Login"
        else "OTP Screen"
    }


    override fun showOtpVerification(user: User) {
        // Cleared before getScreenName is called so that the presenter receives "OTP Screen"
        // rather than "Phone Otp Login".
        isPhoneLogin = false
        presenter.showMessage(getScreenName())
        presenter.onUserFetched(user)
        // OTP screen
        binding.phoneNumberView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.otpView.visibility = View.VISIBLE
        // Loads the user's number into the OTP view before verification starts.
        otpVerifyView.setPhoneNumber(user.countryCode, user.phone)
        otpVerifyView.startVerification()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_otp_login,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils2.setupHideKeyboardOnTouch(view, baseActivity)
        setupLoginOptions()
        // Uses the same "init_config" key that newInstance writes.
        val initConfig: PhoneOtpFragmentInitConfig? =
            arguments?.getParcelable("init_config")
        if (initConfig != null) {
            user = initConfig.user
            entryPoint = initConfig.source

            // The config's phoneNumberView flag picks the first view: true shows phone entry,
            // false shows OTP for the config's user.
            isPhoneLogin = initConfig.phoneNumberView
            showSubtitle(isPhoneLogin, initConfig.title)

        } else {
            showEmptyState()
        }

        // Runs after the view choice above, so the presenter starts with the chosen view already
        // visible.
        presenter.setCountry(authActivity)
        presenter.start()
        backButton.setOnClickListener { onBackClick(it) }
    }

    private fun showEmptyState() {
    }

    override fun release() {
        otpVerifyView.release()
    }

    override fun showPhoneEntry() {
        presenter.showView(binding.phoneNumberView)

        binding.phoneNumberView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.otpView.visibility = View.GONE
        // Entry is the inverse of showOtpVerification: the phone field and title are shown, the
        // OTP view is hidden, and the phone field takes focus.
        binding.phoneNumberView.focusPhoneNumber()
    }

    override fun setCountryCodeConfig(country: Country?) {
        // A null country leaves the current selection unchanged.
        country?.let {
            binding.phoneNumberView.setCountry(it)
        }
    }

    override fun getEntryPoint(): String {
        return entryPoint
    }

    override fun setLoading(loading: Boolean) {
        binding.phoneNumberView.setPhoneNumberInvalid(loading)
    }

    private fun setupLoginOptions() {
        headingView.text = ResourceUtils.getString(R.string.enter_mobile_number)
        val loginOptionResponse = AbConfigManager.getInstance().loginOption
        val loginOptions =
            loginOptionResponse?.loginOptions

        binding.otpView.setListener(presenter.countryPicker)
        // A null option list skips binding, and only type 1 is bound. That item is cast to
        // PhoneNumberLoginOption, and any other type is ignored.
        loginOptions?.forEach {
            when (it?.type) {
                // phone number login option
                1 -> {
                    binding.phoneNumberView.bindViewModel(
                        LoginOptionMapper.toViewModel(it as PhoneNumberLoginOption)
                    )
                }

            }
        }
        binding.phoneNumberView.setListener(presenter.phoneView)

    }

    private fun showSubtitle(isPhoneNumberView: Boolean, subtitle: String?) {
        binding.footerView.text = subtitle
        if (isPhoneNumberView) {
            showPhoneEntry()
        } else {
            // With the OTP view requested but no user in the config, neither view is switched, so
            // the layout keeps its default visibility.
            user?.apply {
                showOtpVerification(this)
            }
        }

    }

    /**
     * The clicked view is unused, and back handling goes to the host activity.
     */
    private fun onBackClick(view: View) {
        authActivity.onBackPressed()
    }


    companion object Factory {
        /**
         * The only shown way to supply init_config. A fragment built without it takes the
         * empty-state path.
         */
        fun newInstance(
            initConfig: PhoneOtpFragmentInitConfig
        ): PhoneOtpLoginFragment {
            val args = Bundle()
            args.putParcelable(
                "init_config",
                initConfig
            )
            val fragment = PhoneOtpLoginFragment()
            fragment.arguments = args
            return fragment

        }
    }
}
