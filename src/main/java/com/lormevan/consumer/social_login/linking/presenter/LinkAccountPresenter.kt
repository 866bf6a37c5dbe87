/*
 * Lists existing accounts that match the user's sign-in details and either links one of them or
 * starts creating a new account. setInitModel must be called before start. start shows the users
 * and the input field for the mode and creates the analytics logger that every later handler
 * relies on. Choosing an account fills the shared requestVm and opens a dialog through the
 * navigator. A positive dialog result sends a verification request through the interactor, and
 * verificationListener finishes either with a delayed success result or with an error. Creating an
 * account instead loads onboarding data and passes it on with the name field prefilled.
 */
package com.lormevan.consumer.social_login.linking.presenter

import android.os.Handler
import com.lormevan.consumer.R
import com.lormevan.consumer.auth.model.UserAnalyticsData
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.social_login.LinkingFragmentInitModel
import com.lormevan.consumer.social_login.models.LinkingRequestVm
import com.lormevan.consumer.social_login.models.OnBoardingData
import com.lormevan.consumer.social_login.models.UserDetails
import com.lormevan.consumer.social_login.models.VerificationApiResponse
import com.lormevan.consumer.social_login.models.VerificationRequestData
import java.util.Locale
import unnamed.AdvertisingIdHolder
import unnamed.AuthNavigationPresenter
import unnamed.AuthResult
import unnamed.BooleanUtils
import unnamed.LinkAccountAnalytics
import unnamed.LinkAccountContract
import unnamed.LinkAccountInteractor
import unnamed.LinkAccountListener
import unnamed.LinkAccountView
import unnamed.OtpDialogCallback
import unnamed.PaymentVerifyView
import unnamed.ResourceUtils
import unnamed.VerificationRequestFactory

class LinkAccountPresenter(val view: LinkAccountView, val navigator: AuthNavigationPresenter) : BasePresenter(), LinkAccountContract, PaymentVerifyView {
    /**
     * Assigned only in start. Any handler that logs before start has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: LinkAccountAnalytics
    /**
     * Starts as this presenter. The three-argument dialog onResult can swap in the dialog's own
     * view, so verification errors and the verifying state reach the dialog.
     */
    private var resultCallback: PaymentVerifyView? = this
    private var initModel: LinkingFragmentInitModel? = null
    /**
     * Assigned only in the mode 1 and mode 2 branches of start, empty otherwise, and read right
     * after them to build the logger.
     */
    private var gaLabel: String = ""
    /**
     * Copied from initModel.modeInt. While it is null, account selections are ignored.
     */
    private var  authMode : Int? = null
    /**
     * One request object is reused for every selection, and populateRequest overwrites its fields
     * each time.
     */
    private val requestVm = LinkingRequestVm()
    /**
     * Stores the isVerifying flag from the dialog and is reported with OTP analytics in mode 2.
     */
    private var dialogRequired: Boolean = false
    /**
     * Built on first access, not when the presenter is created.
     */
    val interactor: LinkAccountInteractor by lazy {
        LinkAccountInteractor()
    }

    private val userDetailsListener = object : LinkAccountListener {
        override fun onUserDetails(userDetails: UserDetails?) {
            if(authMode == null)
                return
            // mode 2 links through the e-mail (OTP), mode 1 through the phone number (social)
            when(authMode){
                2 -> {
                    logger.trackAccountSelected()
                    linkEmail(userDetails)
                }
                1 -> {
                    logger.trackAccountSelected()
                    startPhoneLinking(userDetails)
                }
            }
        }
    }
    override fun getUserDetailsListener(): LinkAccountListener {
        return userDetailsListener
    }

    override fun onNavigateBack() {
        navigator.dismissLinking()
    }

    override fun onCreateAccountClicked() {
        logger.trackCreateAccountClicked()
        navigator.clearErrors()
        interactor.linkAccount(initModel?.email, initModel?.phone, initModel?.countryCode, onBoardingListener, initModel?.mode)
    }

    override fun start() {
        super.start()
        val data = initModel
        if (data != null) {
            view.showUserDetails(data.linkAccountData.users, data.modeInt)
            // A null user list counts as zero, and only more than one user passes true to
            // showInputField.
            val size = BooleanUtils.intOrZero(data.linkAccountData.users?.size)
            when(authMode){
                2 ->{
                    gaLabel = "OTP"
                    val title = ResourceUtils.getString(R.string.email).lowercase(Locale.getDefault())
                    view.showInputField(title, data.email, size > 1)
                }
                1 ->{
                    gaLabel = "Social"
                    val title = ResourceUtils.getString(R.string.mobile_number).lowercase(Locale.getDefault())
                    // A country code of "+1" and a phone of "5550100" display as "+1-5550100".
                    view.showInputField(title, "${data.countryCode}-${data.phone}", size > 1)
                }
            }
        }
        logger = LinkAccountAnalytics(view.getScreenName(), gaLabel)
        logger.trackPageOpen(null)
    }

    /**
     * Left empty because the presenter, when it is its own resultCallback, has no verifying state
     * to show.
     */
    override fun setVerifying(verifying: Boolean) {
    }

    override fun showError(message: String?) {
        navigator.showMessage(message ?: ResourceUtils.getString(R.string.error_occurred))
    }
    override fun onSeeMoreToggled(isSeeMore: Boolean) {
        if (isSeeMore) {
            logger.trackSeeMoreClicked()
        } else {
            logger.trackSeeLessClicked()
        }
    }

    override fun setInitModel(model: LinkingFragmentInitModel?) {
        initModel = model
        authMode = model?.modeInt
    }

    private fun buildAnalyticsData(): UserAnalyticsData {
        // Fixed analytics data: every flag is false, the string is empty and the count is zero;
        // only the screen name varies.
        val authAnalyticsData = UserAnalyticsData(false, false, false, false, "", false, view.getScreenName(), 0)
        return authAnalyticsData
    }

    private fun populateRequest(userDetails: UserDetails) {
        requestVm.userId = userDetails.userId
        requestVm.mode = initModel?.mode
        requestVm.emailVerificationToken = initModel?.emailVerificationToken
        requestVm.phoneVerificationToken = initModel?.phoneVerificationToken
    }

    private fun linkEmail(userDetails: UserDetails?) {
        if (userDetails == null) return
        populateRequest(userDetails)
        // A null userId is passed as an empty string. A false result shows the generic error
        // instead of verifying.
        navigator.showAuthModal(3, requestVm, userDetails.userId ?: "", userDetails.countryCode, userDetails.phone, createDialogCallback { result ->
            if (BooleanUtils.booleanOrFalse(result)) {
                logger.trackLinkAccountClicked()
                verifyRequest(VerificationRequestFactory(requestVm).createFallbackVerificationRequest())
            } else {
                navigator.showMessage(ResourceUtils.getString(R.string.error_occurred))
            }
        },view.getScreenName())
    }

    private fun startPhoneLinking(userDetails: UserDetails?) {
        if (userDetails == null) return
        populateRequest(userDetails)
        // Unlike linkEmail, this path builds a regular verification request rather than the
        // fallback one.
        navigator.showEmailBottomSheet(2, userDetails.email, requestVm, createDialogCallback { result ->
            if (BooleanUtils.booleanOrFalse(result)) {
                logger.trackSocialAccountClicked(requestVm.authMode)
                verifyRequest(VerificationRequestFactory(requestVm).createVerificationRequest())
            } else {
                navigator.showMessage(ResourceUtils.getString(R.string.error_occurred))
            }
        },view.getScreenName())
    }

    /**
     * Maps all three OtpDialogCallback overloads onto the single block.
     */
    private fun createDialogCallback(block: (Boolean) -> Unit) = object : OtpDialogCallback {
        override fun onResult(result: Boolean) {
            block(result)
        }

        // resultCallback is replaced before the block runs, so a verification started inside the
        // block reports to the dialog's view. dialogRequired is only updated after the block
        // returns.
        override fun onResult(isMobile: Boolean, isVerifying: Boolean, callback: PaymentVerifyView) {
            resultCallback = callback
            onResult(isMobile)
            dialogRequired = isVerifying
        }

        // islogin and filledEmail are ignored; only result is used.
        override fun onResult(result: Boolean, islogin: Boolean, filledEmail: String?) {
            onResult(result)
        }
    }

    private fun verifyRequest(requestData: VerificationRequestData) {
        navigator.clearErrors()
        interactor.requestVerification(requestData, verificationListener)
    }

    private val verificationListener = object : LinkAccountInteractor.VerificationCallback {
        override fun onVerificationSuccess(response: VerificationApiResponse) {
            if (authMode == 2) {
                logger.trackOtpEntered(dialogRequired, true)
            }
            // Whichever view currently holds resultCallback is marked as verifying.
            resultCallback?.setVerifying(true)
            AdvertisingIdHolder.setUserLoginMode(response.getMode())
            logger.trackLinkSuccess()
            navigator.hideProgress()
            view.showLoading(true)
            // Shows loading for 2000 ms before delivering the successful result and analytics to
            // the navigator.
            Handler().postDelayed({
                view.showLoading(false)
                logger.trackExistingAccountSignIn()
                navigator.setResultWithUser(AuthResult.Success.of(response), buildAnalyticsData())
            }, 2000)
        }

        override fun onVerificationError(code: Int, message: String?) {
            if (authMode == 2) {
                logger.trackOtpEntered(dialogRequired, false)
            }
            logger.trackLinkFailure()
            navigator.hideProgress()
            // A null message hides the progress without showing any error.
            message?.let { resultCallback?.showError(it) }
        }
    }

    private val onBoardingListener = object : LinkAccountInteractor.OnBoardingCallback {
        override fun onBoardingLoaded(data: OnBoardingData) {
            navigator.hideProgress()
            // Onboarding is forwarded only when an init model is present; otherwise only the
            // progress is hidden.
            initModel?.let { model ->
                prefillNameFields(data)
                navigator.showOnBoarding(data, model.mode, model.phoneVerificationToken, model.emailVerificationToken)
            }
        }

        override fun onBoardingError(code: Int, message: String?) {
            navigator.hideProgress()
            navigator.showErrorMessage(message)
        }
    }

    private fun prefillNameFields(data: OnBoardingData) {
        data.textFields?.forEach {
            // Matches type "name" in any letter case, such as "Name". The value becomes
            // initModel's name, which may be null.
            if (it.type.equals("name", ignoreCase = true)) {
                it.value = initModel?.name
            }
        }
    }

    companion object {
    }


}
