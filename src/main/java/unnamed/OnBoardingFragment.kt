/*
 * Shows a sign-up form built from the onboarding data in the fragment's arguments, and connects it
 * to a presenter that drives the flow. onCreateView inflates the binding, reads the init config
 * and creates the presenter. onViewCreated then starts the presenter, restores its step and calls
 * setupViews, which binds the CTA, the toolbar title, the referral section, the policy footer, the
 * consent toggle and a RecyclerView of form fields. The presenter calls back through the view
 * interface to read, validate and submit the field rows that are currently laid out. The binding
 * and presenter must both exist before setupViews runs, because the adapter and the referral view
 * are handed the presenter.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.SignupReferralResponse
import com.lormevan.consumer.social_login.OnBoardingFragmentInitConfig
import com.lormevan.consumer.social_login.models.OnBoardingData
import com.lormevan.consumer.social_login.models.SignUpRequestVM
import com.lormevan.consumer.social_login.models.UserDetailFields
import com.lormevan.consumer.social_login.onboarding.presenter.OnBoardingPresenter
import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView
import com.lormevan.consumer.ui.view.OyoTextView

class OnBoardingFragment : BaseFragment(), OnBoardingView,
    View.OnClickListener {

    /**
     * Assigned in onCreateView; any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnBoardingLayoutBinding
    /**
     * Points at subtitleText once setupViews runs; its activated state is the consent value
     * written into the sign-up request and reported to analytics.
     */
    private var gdprConsentView: OyoTextView? = null

    private var recyclerView: RecyclerView? = null

    private var adapter: UserDetailsAdapter? = null

    private var onBoardingData: OnBoardingData? = null

    /**
     * Built in onCreateView from the init config, this fragment and a navigator; onViewCreated and
     * setupViews rely on it already being set.
     */
    lateinit var presenter: OnBoardingPresenterContract

    /**
     * Passed to presenter.setCurrentStep each time the view is created; this class only reads it,
     * so it stays 0 unless set from outside.
     */
    var savedPosition: Int = 0

    fun onBackClicked(view: View) {
        presenter.onBackPressed()
    }

    /**
     * Wired to the footer only when AppFlags.IS_CHINA is set, where the footer acts as a checkbox.
     */
    fun onCheckBoxClicked(view: View) {
        onCaptchaClicked()
    }

    companion object {
        val fragmentName: String
            get() = "On Boarding Fragment"

        /**
         * The config is stored under "init_config", the key onCreateView reads back; a null config
         * gives null onBoardingData and a presenter built with null.
         */
        fun newInstance(config: OnBoardingFragmentInitConfig?): OnBoardingFragment {
            val args = Bundle()
            args.putParcelable("init_config", config)
            val fragment = OnBoardingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun hideProgress() {
        binding.appBar.setExpanded(false, true)
    }

    /**
     * Looks up the row view currently laid out at the position, so an off-screen row or a row that
     * is not a SignUpFormInput yields null.
     */
    override fun getFieldValue(position: Int): String? {
        return (recyclerView?.layoutManager as LinearLayoutManager).findViewByPosition(position).let {
            if (it is SignUpFormInput) it.getInputValue() else null
        }
    }

    override fun getReferralCode(): String? {
        return binding.referralView.getUserEnteredCodeText()
    }

    fun isReferralCodeValid(): Boolean {
        return binding.referralView.isCodeApplied
    }

    fun getEnteredCode(): String? {
        return binding.referralView.getUserEnteredCodeText()
    }

    /**
     * Rows that are not laid out or are not form inputs count as valid, so the result only covers
     * rows that are bound right now.
     */
    fun areAllFieldsValid(): Boolean {
        with(recyclerView?.layoutManager as LinearLayoutManager) {
            // every field is validated before the results are combined
            return (0..adapter!!.getFields()!!.size)
                .map { position -> findViewByPosition(position) }
                .map { (it as? SignUpFormInput) }
                .map { it?.isValid() ?: true }
                .all { it }
        }
    }


    private fun applyReferralResponse(responseCode: SignupReferralResponse) {
        with(binding.referralView) {
            // Opens the referral entry section if it is still collapsed, so the scanned code is
            // visible; an already open section is left as is.
            if (!referralText.isActivated) {
                referralText.isActivated = !referralText.isActivated
                enterReferCodeLayout.visibility = View.VISIBLE
            }
            // A null or empty code clears the entry field.
            userEnteredCode?.setText(
                if (responseCode.code.isNullOrEmpty()) "" else responseCode.code)
            // Only a valid response is marked applied and has its message shown; otherwise the
            // code is filled in but not applied.
            if (responseCode.isValid) {
                markApplied()
                showReferralMessage(responseCode.message, false)
            }
        }
    }

    private fun setupViews() {
        gdprConsentView = binding.subtitleText

        binding.titleText
            .apply {
                background =
                    DrawableUtils.createRoundedDrawable(
                        ResourceUtils.getColor(R.color.light_green),
                        AppUtils.dpToPx(4F)
                    )

                // Falls back to the get-started string when the footer CTA has no text.
                text = onBoardingData?.footerCta?.text ?: ResourceUtils.getString(R.string.get_started)

                setOnClickListener(this@OnBoardingFragment)
            }

        onBoardingData?.title?.let {
            with(binding.collapsingToolbar) {
                title = it
                setCollapsedTitleTypeface(FontManager.semiBoldTypeface)
                setExpandedTitleTextAppearance(R.style.OnBoardingToolbarStyle)
                setExpandedTitleTypeface(FontManager.boldTypeface)
            }
        }

        binding.secondaryButton.setText(onBoardingData?.subtitle)

        // The referral section is hidden entirely when the data carries no referral block.
        with(binding.referralView) {
            onBoardingData?.referralData?.let {
                bindReferralData(it, this@OnBoardingFragment.onBoardingData?.qrCodeData)
            } ?: run {
                visibility = View.GONE
            }
        }

        setupPolicyText(binding.footerText)

        // When consent data is present, the toggle is shown with its text and starts unchecked on
        // every setup; taps go to onClick.
        onBoardingData?.gdprData?.let { captchaConfig ->
            with(gdprConsentView) {
                this?.visibility = View.VISIBLE
                this?.text = captchaConfig.text
                this?.isActivated = false
                this?.setOnClickListener(this@OnBoardingFragment)
            }
        } ?: run {
            gdprConsentView?.visibility = View.GONE
        }

        recyclerView = binding.recyclerView
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            DrawableUtils.createDividerDrawable(
                context,
                8,
                R.color.transparent
            )
        )
        recyclerView?.addItemDecoration(dividerItemDecoration)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView?.layoutManager = layoutManager
        // The adapter receives the presenter and is filled with the field list the presenter
        // provides, which is also the list that the validation and submit loops size against.
        adapter = UserDetailsAdapter(presenter)
        adapter!!.setFields(presenter.getUserDetailFields())
        recyclerView?.adapter = adapter

        with(binding.referralView) {
            this.setScreenName(this@OnBoardingFragment.presenter.getSessionTrackingId())
            // A QR scan request is forwarded as presenter.onCloseClicked; responses reaching
            // onResponse are ignored, and in this class only onActivityResult applies a referral
            // response.
            this.setViewListener(object : OnBoardingReferralView.ReferralViewListener {
                override fun onQrScanRequested() {
                    this@OnBoardingFragment.presenter.onCloseClicked()
                }

                override fun onResponse(code: SignupReferralResponse?) {
                }
            })
        }

        binding.iconView.setOnClickListener(::onBackClicked)
        binding.primaryButton.setOnClickListener(this)
    }

    /**
     * Flips the footer's activated state and reports the new value, so the presenter tracks
     * whether the box is checked.
     */
    private fun onCaptchaClicked() {
        binding.footerText.isActivated = !binding.footerText.isActivated
        presenter.setCaptchaShown(binding.footerText.isActivated)
    }

    private fun setupPolicyText(footerView: OyoTextView?) {
        // Only in this mode does the footer get a leading checkbox drawable and act as a toggle.
        if (AppFlags.IS_CHINA) {
            footerView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checkbox,
                0,
                0,
                0
            )
            binding.footerText.setOnClickListener {
                onCheckBoxClicked(it)
            }
        }

        // With no policy text the footer is empty; links are then dropped by the range check
        // below.
        val footerMessage = SpannableString(onBoardingData?.privacyPolicy?.text.orEmpty())
        // Each policy link becomes a ClickableSpan that routes its deep link and draws in red
        // without an underline.
        for (link in onBoardingData?.privacyPolicy?.links.orEmpty()) {
            val spannableString = object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    DeepLinkRouter2.routeUri(context, Uri.parse(link.deepLink))
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    context?.let {
                        textPaint.color = ContextCompat.getColor(it, R.color.red)
                    }
                    textPaint.isUnderlineText = false
                }
            }
            // A span is applied only when both indices exist and 0 <= start < end <= text length;
            // for a 20-character text, 5..12 is linked while 5..25 or 12..12 is skipped.
            if (link.startIndex != null && link.endIndex != null) {
                if (link.startIndex!! >= 0 && link.startIndex!! < link.endIndex!! && link.endIndex!! <= footerMessage.length)
                    footerMessage.setSpan(
                        spannableString,
                        link.startIndex!!,
                        link.endIndex!!,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        // LinkMovementMethod is needed for taps on the spans to reach their onClick.
        footerView?.movementMethod = LinkMovementMethod.getInstance()
        footerView?.setText(footerMessage)
    }

    /**
     * Passing the field as the payload lets the adapter rebind just that row with the new value.
     */
    override fun updateField(position: Int, fieldValue: UserDetailFields) {
        adapter?.notifyItemChanged(position, fieldValue)
    }

    /**
     * Each laid-out form row writes its own value into the request; the consent state is added
     * last, and it is null when no consent view is set.
     */
    override fun populateSignUp(request: SignUpRequestVM) {
        with(recyclerView?.layoutManager as LinearLayoutManager) {
            for (position in 0..adapter!!.getFields()!!.size) {
                val view = findViewByPosition(position)
                if (view is SignUpFormInput) {
                    view.submit(request)
                }
            }
        }
        request.setGdprConsent(gdprConsentView?.isActivated)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result Intent holding a valid SignupReferralResponse under "qr_scan_response" is
        // applied; the request and result codes are not checked.
        data?.getParcelableExtra<SignupReferralResponse>("qr_scan_response")?.takeIf {
            it.isValid
        }?.let {
            applyReferralResponse(it)
        }
    }

    /**
     * Dispatches by view id: the title CTA prepares sign-up, the consent view toggles and reports
     * its new state, and the primary button notifies the presenter.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleText.id -> {
                presenter.prepareSignUp()
            }

            gdprConsentView?.id -> {
                gdprConsentView?.apply {
                    isActivated = !isActivated
                }
                presenter.onAnalyticsEnabled(gdprConsentView?.isActivated)
            }

            binding.primaryButton.id -> {
                presenter.onViewResumed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        // The init config supplies both the onboarding data and the presenter's configuration; a
        // missing argument leaves both null.
        with(arguments?.getParcelable<OnBoardingFragmentInitConfig>("init_config")) {
            onBoardingData = this?.onBoardData
            presenter = OnBoardingPresenter(this, this@OnBoardingFragment, LoginFlowNavigator(baseActivity))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started and given its step before setupViews, which reads the
        // presenter's fields and session id.
        presenter.start()
        presenter.setCurrentStep(savedPosition)
        AppUtils.setupHideKeyboardOnTouch(view, baseActivity)
        setupViews()
    }

    fun setCtaVisible(isVisible: Boolean) {
        binding.accountLinkView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setHeaderVisible(isVisible: Boolean) {
        binding.primaryButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // The presenter's names for the members above: the header collapses when a field takes
    // focus, sign-up goes ahead only when every field is valid, the account-link view shows while
    // an existing user is being returned, and the referral code and its applied state go into the
    // sign-up analytics.
    override fun dismissLoader() = hideProgress()

    override fun isOnboardingEnabled() = areAllFieldsValid()

    override fun setLoading(loading: Boolean) = setCtaVisible(loading)

    override fun setCanSkipSignUp(canSkip: Boolean) = setHeaderVisible(canSkip)

    override fun getSourceName(): String? = getEnteredCode()

    override fun isCorporateMode(): Boolean? = isReferralCodeValid()

    override fun getSessionId(): String? = presenter.getSessionTrackingId()

    /**
     * Always true, regardless of the config.
     */
    override fun requiresLogin() = true

    override fun getScreenName(): String = "On Boarding Page"
}
