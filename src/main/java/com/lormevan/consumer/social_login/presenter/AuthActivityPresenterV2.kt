/*
 * Drives the sign-in screen. It collects credentials from phone OTP entry, deep links, Facebook,
 * WeChat and Truecaller, sends them through one lazily created LoginApi, and turns each answer
 * into onboarding, account linking or a finished sign-in. Every login call reports to the shared
 * apiCallback, which hides the loader, logs the outcome and passes successful responses to
 * handleAuthResponse, which branches on data.type. Social tokens reach handleAuthToken either from
 * the Facebook callback or from WeChat events: if onSourceSelected ran first they finish a social
 * login, and otherwise they go to fragments registered through addPendingLink. The mutable
 * requests and the loginInProgress, newAccount and awaitingSocialAuth flags are shared by these
 * paths, so the order of calls matters. Profile-page linking runs through linkProfile and
 * linkProfileIntent, which report back with sendUpdateToProfilePage.
 */
package com.lormevan.consumer.social_login.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.auth.model.UserAnalyticsData
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.social_login.LinkingFragmentInitModel
import com.lormevan.consumer.social_login.OnBoardingFragmentInitConfig
import com.lormevan.consumer.social_login.PhoneOtpFragmentInitConfig
import com.lormevan.consumer.social_login.landing.presenter.BaseLandingPresenterV2
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse
import com.lormevan.consumer.social_login.models.LinkAccountData
import com.lormevan.consumer.social_login.models.LinkAccountRequest
import com.lormevan.consumer.social_login.models.LinkEmailRequest
import com.lormevan.consumer.social_login.models.LinkNumberRequest
import com.lormevan.consumer.social_login.models.OnBoardingData
import com.lormevan.consumer.social_login.models.ProfileVerificationResponse
import com.lormevan.consumer.social_login.models.SignInData
import com.truecaller.android.sdk.TrueClient
import com.truecaller.android.sdk.TrueProfile
import java.util.HashMap
import unnamed.AbConfigManager
import io.reactivex.disposables.Disposable
import unnamed.AppPreferences
import unnamed.AppUtils2
import unnamed.AuthActivityPresenter
import unnamed.AuthActivityTracker
import unnamed.AuthFragment
import unnamed.AuthHost
import unnamed.AuthNavigator
import unnamed.AuthPresenterConfig
import unnamed.BackgroundExecutor
import unnamed.BooleanUtils
import unnamed.DebugLogger2
import unnamed.EventBus4
import unnamed.FacebookLoginHelper
import unnamed.LinkAccountCallback
import unnamed.LoginApi
import unnamed.LoginInteractor2
import unnamed.OAuthCredentials
import unnamed.OAuthRequest
import unnamed.OtpAuthenticateRequest
import unnamed.OtpRequest
import unnamed.PermissionUtils
import unnamed.ResourceUtils
import unnamed.SocialLoginIntentData
import unnamed.SocialLoginRequest
import unnamed.StatusListener
import unnamed.TruecallerAuthRequest
import unnamed.UserMapper
import unnamed.UserPrefs
import unnamed.UserProfileTracker
import unnamed.UserSession
import unnamed.WeChatEvent

/**
 * Acts as both the auth presenter and the Facebook login callback: onFacebookLoginSelected passes
 * this object to the helper, so onSuccess, onCancel and onError below receive the outcome of that
 * login.
 */
class AuthActivityPresenterV2(
    private val view: AuthHost,
    navigator: AuthNavigator,
    private val facebookLoginAssistant: FacebookLoginHelper,
    private val weChatLoginAssistant: AuthActivityTracker
) : BaseLandingPresenterV2(navigator), AuthActivityPresenter, FacebookCallback<LoginResult> {
    /**
     * One request object is reused by onLoginParams, onDeepLink and verifyUserPhone. Each call
     * overwrites only the fields it sets, so a field such as countryIsoCode, which is skipped when
     * null, keeps the value from an earlier attempt.
     */
    private val loginRequest: OtpAuthenticateRequest = OtpAuthenticateRequest()
    /**
     * Social login state is built in steps: onSourceSelected or addPendingLink sets mode, and
     * handleAuthToken later fills in the token before submitting. The mode also decides whether
     * onActivityResult forwards to the Facebook helper.
     */
    private val socialLoginRequest = SocialLoginRequest()
    /**
     * Linking requests keyed by fragment tag, waiting for the next social token.
     * delegateLinkingTokens hands the token to each one and then empties the map. A second call
     * with the same tag replaces the earlier request.
     */
    private val pendingTokens = HashMap<String, OAuthRequest?>()
    /**
     * Created on first use; every login, verify and profile call goes through this one instance.
     */
    private val authApi by lazy {
        LoginApi()
    }

    /**
     * Status listener of the phone modal in linkProfileIntent. When it is set, verifyLink errors
     * are shown in that dialog instead of being sent to the profile page.
     */
    private var dialogResultCallback: StatusListener? = null
    /**
     * True between onSourceSelected and the next handleAuthToken. While it is false, incoming
     * tokens are treated as linking tokens.
     */
    private var awaitingSocialAuth: Boolean = false
    /**
     * Set when an OTP flow submits (onLoginParams, or the phone branch of linkProfileIntent) and
     * cleared by the callback that answers. apiCallback uses it to choose showError plus OTP
     * analytics over a plain message. onVerified uses it to log the profile source as Phone rather
     * than Email.
     */
    private var loginInProgress: Boolean = false
    private var authSource: String? = null
    /**
     * Whether the OTP flow is creating an account. It is reported in analytics and reset to false
     * after each OTP login answer.
     */
    private var newAccount: Boolean = false
    private var trueClient: TrueClient? = null
    /**
     * The last code entered through onLoginParams, sent along with the login response analytics.
     */
    private var enteredCode: String? = null
    /**
     * Start time given to showPhoneVerification. The login callbacks log the current time minus
     * this value, using 0 when it was never set.
     */
    private var requestStartTime: Long? = null

    /**
     * WeChat code subscription from observeAuthCode, disposed in stop.
     */
    private var eventSubscription : Disposable? = null

    /**
     * Handed to OTP fragments through getSocialLoginListener. Its onLoginParams copies the entered
     * phone details into the shared loginRequest and submits it.
     */
    private val socialLoginListener = object : AuthPresenterConfig() {
        override fun onLoginParams(phone: String?, countryCode: String?, enteredCode: String, phoneVerificationToken: String?,
                                   countryIsoCode: String?, source: String?, newAccount: Boolean) {
            this@AuthActivityPresenterV2.newAccount = newAccount
            authSource = source
            loginRequest.countryCode = countryCode
            loginRequest.phone = phone
            loginRequest.otp = enteredCode
            this@AuthActivityPresenterV2.enteredCode = enteredCode
            loginRequest.phoneVerificationToken = phoneVerificationToken
            if (countryIsoCode != null) {
                loginRequest.countryIsoCode = countryIsoCode
            }
            // Marks the request as an OTP login, so apiCallback shows errors with showError and
            // logs the OTP result.
            loginInProgress = true
            submitLoginRequest(loginRequest)
        }

        override fun onBackPressed() {
            view.onBackPressed()
        }
    }

    /**
     * Shared answer for the login, socialLogin and verify calls. Both branches first hide the
     * loader and log timing, then react according to loginInProgress; newAccount is reset only in
     * the OTP case.
     */
    private val apiCallback = object : LoginApi.LoginCallback {
        override fun onLoginError(error: ServerErrorModel) {
            navigator.hideLoader()
            // For example, a start time of 10000 and an error at 12500 logs 2500 ms with the
            // entered code and the server message.
            analytics.logLoginResponse(System.currentTimeMillis() - (requestStartTime ?: 0L), newAccount, false,
                enteredCode, error.message)
            // Errors from an OTP entry go through showError. Deep-link, social and Truecaller
            // logins arrive with loginInProgress false and use showMessage.
            if (loginInProgress) {
                analytics.logOtpEntered(authSource, newAccount, false, false)
                loginInProgress = false
                newAccount = false
                navigator.showError(error.message)
            } else {
                navigator.showMessage(error.message)
            }
            analytics.logLoginEnd()
        }

        override fun onLoginSuccess(response: AuthenticateApiResponse?) {
            navigator.hideLoader()
            analytics.logLoginResponse(System.currentTimeMillis() - (requestStartTime ?: 0L), newAccount,
                true, enteredCode, null)
            if (loginInProgress) {
                // The fourth argument is true only when the response asks for onboarding, which is
                // data.type 1 in handleAuthResponse.
                analytics.logOtpEntered(authSource, newAccount, true, response?.data?.type == 1, true)
                loginInProgress = false
                newAccount = false
            }
            // handleAuthResponse ignores a null response, so here the loader is already hidden and
            // nothing else follows.
            handleAuthResponse(response)
        }
    }

    /**
     * Answer to fetchUserProfile. A returned user ends the activity with that user; an error is
     * shown only while the presenter is not stopped.
     */
    private val profileCallback = object : LoginInteractor2.UserCallback {
        override fun onUserSuccess(user: User) {
            navigator.finishWithUser(user, getUserAnalytics())
        }

        override fun onError2(requestId: Int, error: ServerErrorModel) {
            if (isStopped) {
                return
            }
            navigator.hideLoader()
            navigator.showMessage(error.message)
        }
    }

    override fun setTrueClient(trueClient: TrueClient) {
        this.trueClient = trueClient
    }

    /**
     * Hides any loader left from an earlier request before showing the landing options.
     */
    override fun openLanding() {
        navigator.hideLoader()
        view.showLanding(buildPrimaryAuthOptionConfig())
    }

    /** Once the login options are known, the landing page shows them. */
    override fun showAuthOptions() = openLanding()

    /** A fragment of the auth screen came into view under this name. */
    override fun setScreenName(screenName: String) {
        analytics.trackScreenView(screenName, view.getSource())
    }

    /** The action tap of an auth fragment leaves that fragment. */
    override fun handleAction(screenName: String, action: String?) {
        view.onBackPressed()
    }

    /** Mode 3, the user the booking flow hands (a guest's phone): the phone is verified by its code and signs in. */
    override fun openEmailAdd(user: User) = verifyUserPhone(user)

    /**
     * A deep link carries either a phone login (phone plus code and optional tokens) or a bare
     * code that is treated like any social token. For example, ?code=abc with no phone calls
     * handleAuthToken("abc"), while ?phone=X&code=1234 submits an OTP login.
     */
    override fun onDeepLink(uri: Uri?) {
        val phone = uri?.getQueryParameter("phone")
        val code = uri?.getQueryParameter("code")
        // Without a phone number the code is a social auth token
        if (phone.isNullOrEmpty()) {
            handleAuthToken(code)
        } else {
            loginRequest.phone = phone
            loginRequest.otp = code
            loginRequest.phoneVerificationToken = uri?.getQueryParameter("phone_verification_token")
            val countryIsoCode = uri?.getQueryParameter("country_iso_code")
            // The ISO code is saved to preferences, not onto loginRequest as onLoginParams does.
            if (countryIsoCode != null) {
                AppPreferences.setPhoneCountryIso(countryIsoCode)
            }
            loginRequest.countryCode = uri?.getQueryParameter("country_code")
            // loginInProgress is not set on this path, so errors from this login appear through
            // showMessage.
            submitLoginRequest(loginRequest)
        }
    }

    override fun onFacebookLoginSelected() {
        DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "Facebook login selected.")
        facebookLoginAssistant.login(this)
    }

    /**
     * Stores the start time that the login callbacks use to log response time.
     */
    override fun showPhoneVerification(user: User, screenName: String, startTime: Long) {
        requestStartTime = startTime
        view.showPhoneOtp(PhoneOtpFragmentInitConfig(ResourceUtils.getString(R.string.verify_your_number), false, user,
            screenName))
    }

    override fun showLoginOtp(createAccount: Boolean, screenName: String, user: User?) {
        view.showPhoneOtp(PhoneOtpFragmentInitConfig(ResourceUtils.getString(R.string.login_create_account), createAccount,
            user, screenName))
    }

    /**
     * Each WeChat event that has a code continues like any other social token; an event without a
     * code shows the auth error screen.
     */
    override fun observeAuthCode() {
        eventSubscription = EventBus4.INSTANCE.observe(WeChatEvent::class.java).subscribe { event ->
            val code = event.response.code
            code?.let { handleAuthToken(it) } ?: showLoginError()
        }
    }

    override fun onWeChatLoginSelected() {
        DebugLogger2.logWithTag(AuthActivityTracker.tag, "WeChat login selected.")
        weChatLoginAssistant.login()
    }

    /**
     * mode is passed on as the source of the Truecaller request.
     */
    override fun onTrueProfileReceived(trueProfile: TrueProfile, mode: String) {
        handleTrueProfile(trueProfile, mode)
    }

    /**
     * True once setTrueClient has been called.
     */
    override fun isTrueClientAvailable(): Boolean {
        return trueClient != null
    }

    /**
     * The modal fills otpHolder as the user verifies. Only after a verified result are its values
     * copied onto loginRequest and submitted; an unverified result ends the activity. All three
     * callback variants reach the same onPhoneVerified, so extra arguments such as newAccount are
     * ignored here.
     */
    override fun verifyUserPhone(user: User?) {
        // Collects the OTP and verification token entered in the modal
        val otpHolder = object : OtpRequest {
            var receivedOtp: String? = null
            var receivedPhoneVerificationToken: String? = null

            override fun setOtp(otp: String?) {
                receivedOtp = otp
            }

            override fun setPhoneVerificationToken(phoneVerificationToken: String?) {
                receivedPhoneVerificationToken = phoneVerificationToken
            }
        }
        // Phone and country code are set before the modal opens, so they are already on the
        // request when the verified code arrives.
        loginRequest.phone = user?.phone
        loginRequest.countryCode = user?.countryCode
        val onPhoneVerified = { verified: Boolean ->
            if (verified) {
                loginRequest.otp = otpHolder.receivedOtp
                loginRequest.phoneVerificationToken = otpHolder.receivedPhoneVerificationToken
                submitLoginRequest(loginRequest)
            } else {
                navigator.finishCancelled()
            }
        }
        navigator.showOpenModal(2, otpHolder, user?.countryCode, user?.phone, null, object : LinkAccountCallback() {
            override fun onResult(isVerified: Boolean) {
                onPhoneVerified(isVerified)
            }

            override fun onResultWithMessage(isVerified: Boolean, newAccount: Boolean, message: String?) {
                onResult(isVerified)
            }

            override fun onResultWithCallback(isVerified: Boolean, newAccount: Boolean, resultCallbackForDialog: StatusListener) {
                onResult(isVerified)
            }
        }, "")
    }

    /**
     * Setting the mode here lets onActivityResult route a Facebook activity result to the helper
     * during linking too.
     */
    override fun addPendingLink(tag: String, request: OAuthRequest?) {
        pendingTokens[tag] = request
        socialLoginRequest.mode = request?.type
    }

    /**
     * Logs out of the helper, records the failure in logs, crash reporting and analytics, then
     * shows a generic Facebook error message.
     */
    override fun onError(e1: FacebookException?) {
        facebookLoginAssistant.logOut()
        DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "facebook login error occurred. Exception :" + (e1?.message ?: ""))
        DebugLogger2.errorWithTag(FacebookLoginHelper.TAG, e1?.message, e1)
        DebugLogger2.reportThrowable(e1)
        analytics.logFacebookLoginFailure(false, e1?.message)
        navigator.showMessage(ResourceUtils.getString(R.string.fb_auth_error_occurred))
    }

    override fun getScreenName(): String {
        return view.getScreenName()
    }

    /**
     * Stores the profile's country code, then sends the signed Truecaller payload for
     * verification. The answer goes to apiCallback like any other login.
     */
    fun handleTrueProfile(profile: TrueProfile, source: String?) {
        AppPreferences.setPhoneCountryIso(profile.countryCode)
        submitVerification(
            TruecallerAuthRequest(
                profile.payload,
                profile.signature,
                profile.signatureAlgorithm,
                source, true, false, AppUtils2.getCountryIso(true)
            )
        )
    }

    /**
     * Unlike the other submit methods, this shows a progress dialog with its own message instead
     * of the loader.
     */
    fun submitSocialLogin(po: SocialLoginRequest) {
        navigator.context.showProgressDialog(ResourceUtils.getString(R.string.social_media_authorization), true)
        authApi.socialLogin(po, apiCallback)
    }

    /**
     * Shows the loader and posts the OTP login; apiCallback hides the loader again in both
     * outcomes.
     */
    fun submitLoginRequest(qo: OtpAuthenticateRequest) {
        navigator.showLoader()
        authApi.login(qo, apiCallback)
    }

    fun submitVerification(ro: TruecallerAuthRequest) {
        navigator.showLoader()
        authApi.verify(ro, apiCallback)
    }

    /**
     * Runs the profile page's email or phone verification and reports the outcome with
     * sendUpdateToProfilePage. handleResult chooses the email_update or phone_update key from the
     * type of linkRequest. A failure sends the message and ends the activity; a success sends the
     * tokens from verificationRequest.
     */
    override fun linkProfile(profileIntentData: SocialLoginIntentData) {
        val handleResult = { z: Boolean, errorMessage: String ->
            if (!z) {
                if (profileIntentData.linkRequest is LinkEmailRequest) {
                    navigator.sendUpdateToProfilePage("email_update",
                        null, null, null, z, errorMessage)
                } else {
                    navigator.sendUpdateToProfilePage("phone_update",
                        null, null, null, z, errorMessage)
                }
                navigator.finishCancelled()
            } else {
                navigator.showLoader()
                profileIntentData.verificationRequest?.apply {
                    if (profileIntentData.linkRequest is LinkEmailRequest) {
                        navigator.sendUpdateToProfilePage("email_update",
                            emailVerificationToken, authMode, phoneVerificationToken, z)
                    } else {
                        navigator.sendUpdateToProfilePage("phone_update",
                            emailVerificationToken, authMode, phoneVerificationToken, z)
                    }
                }
            }
        }
        if (profileIntentData.linkRequest is LinkEmailRequest) {
            navigator.showLinkEmailSheet(1, profileIntentData.verificationRequest,
                profileIntentData.linkRequest as LinkEmailRequest, object : LinkAccountCallback() {
                    override fun onResult(isVerified: Boolean) {
                        handleResult(isVerified, "")
                    }

                    override fun onResultWithMessage(isVerified: Boolean, newAccount: Boolean, message: String?) {
                        handleResult(isVerified, message ?: "")
                    }
                }, PROFILE_PAGE_SOURCE)
        } else {
            // Any link request that is not an email request is taken as a phone request. When
            // verificationRequest is null, no modal is shown.
            val number: LinkNumberRequest = profileIntentData.linkRequest as LinkNumberRequest
            profileIntentData.verificationRequest?.apply {
                navigator.showOpenModal(1, this, number.countryCode, number.phone,
                    null, object : LinkAccountCallback() {
                        override fun onResult(isVerified: Boolean) {
                            handleResult(isVerified, "")
                        }

                        override fun onResultWithMessage(isVerified: Boolean, newAccount: Boolean, message: String?) {
                            handleResult(isVerified, message ?: "")
                        }

                        // Goes through onResult, so a failure from this variant is reported with
                        // an empty message.
                        override fun onResultWithCallback(isVerified: Boolean, newAccount: Boolean, resultCallbackForDialog: StatusListener) {
                            onResult(isVerified)
                        }
                    }, PROFILE_PAGE_SOURCE)
            }
        }
    }

    /**
     * Asks for the phone hint at most once, and only when AbConfigManager allows it, a hint is
     * available and it was not asked before. The flag is written on a background thread before the
     * request, and nothing happens once the presenter is stopped.
     */
    fun checkTrueCallerPrompt() {
        val shouldSystemPrompt = AbConfigManager.getInstance().shouldAskLocPermissionAtAuth() && navigator.isPhoneHintAvailable
        val askedBefore = UserPrefs.hasLocPermissionAsked()
        if (shouldSystemPrompt && !askedBefore) {
            if (isStopped) {
                return
            }
            BackgroundExecutor.getInstance().execute { UserPrefs.setHasLocPermissionAsked() }
            navigator.requestPhoneHint()
        }
    }

    /**
     * Called before a social login starts. Upper-casing the mode makes "facebook" match the
     * "FACEBOOK" checks in handleAuthToken and onActivityResult.
     */
    override fun onSourceSelected(mode: String, redirectionUrl: String) {
        awaitingSocialAuth = true
        socialLoginRequest.mode = mode.toUpperCase()
        socialLoginRequest.redirectionUrl = redirectionUrl
    }

    /**
     * A token finishes the pending social login once: a Facebook token goes into accessToken, any
     * other mode's token into authToken, and the flag is cleared after submitting. With no social
     * login pending, the token goes to the fragments waiting in pendingTokens.
     */
    fun handleAuthToken(s: String?) {
        if (awaitingSocialAuth) {
            if ("FACEBOOK" == socialLoginRequest.mode) {
                socialLoginRequest.accessToken = s
                DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "Facebook authentication call delegated with AccessToken.")
            } else {
                socialLoginRequest.authToken = s
            }
            submitSocialLogin(socialLoginRequest)
            awaitingSocialAuth = false
        } else {
            delegateLinkingTokens(s)
        }
    }

    /**
     * Only the Facebook login needs the activity result; other modes ignore it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ("FACEBOOK" == socialLoginRequest.mode) {
            facebookLoginAssistant.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRetry() {
        navigator.finishCancelled()
    }

    /**
     * Maps the response mode to a verification type and copies the phone, email and their tokens
     * into the linking model. For example, "GMAIL" gives 2, while a null or unknown mode gives -1
     * with an empty mode string.
     */
    @SuppressLint("WrongConstant")
    fun buildLinkingModel(response: AuthenticateApiResponse): LinkingFragmentInitModel {
        val mode = response.mode
        // 1 links by phone, 2 links by email
        val verificationType = when (mode) {
            "TRUECALLER" -> 1
            "PHONEOTP" -> 1
            "GMAIL" -> 2
            "FACEBOOK" -> 2
            else -> -1
        }
        return LinkingFragmentInitModel(verificationType,
            mode ?: "", response.countryCode, response.phone,
            response.phoneVerificationToken,
            response.email,
            response.emailVerificationToken,
            response.data as LinkAccountData, response.name)
    }

    /**
     * The analytics data carries only the current screen name; every other field is a fixed value.
     */
    fun getUserAnalytics(): UserAnalyticsData {
        return UserAnalyticsData(false, false, false, "", false,
            view.getScreenName(), 0)
    }

    fun getView(): AuthHost {
        return view
    }

    /**
     * Stores the login mode for every non-null response, then branches on data.type: 1 opens
     * onboarding, 2 opens linking and 3 signs the user in. Any other type, or a missing data
     * object, leaves the screen as it is.
     */
    fun handleAuthResponse(response: AuthenticateApiResponse?) {
        if (response == null) {
            return
        }
        AppPreferences.setUserLoginMode(response.mode)
        val type = response.data?.type
        when (type) {
            1 -> view.showOnBoarding(response.data as OnBoardingData, response.mode
                    ?: "", response.phoneVerificationToken, response.emailVerificationToken,
                response.weChatVerificationToken, 1)
            2 -> view.showLinking(buildLinkingModel(response))
            3 -> {
                analytics.logSignInStart()
                val user = response.data as SignInData
                // The session gets the user before the activity finishes with it. The profile
                // tracker is refreshed before isTrackingEnabled is read, so the upsert follows the
                // current setting.
                UserSession.getInstance().setUserOnly(UserMapper.toUser(user))
                navigator.finishWithUser(UserMapper.toUser(user), getUserAnalytics())
                val userProfileTracker = UserProfileTracker.getInstance()
                userProfileTracker.refreshTrackingEnabled()
                if (userProfileTracker.isTrackingEnabled) {
                    userProfileTracker.upsertUserProfile(true, user.phone)
                }
            }
        }
    }

    override fun getTrueClient(): TrueClient? {
        return trueClient
    }

    /**
     * Fragments no longer found by their tag are skipped, but the map is cleared either way, so
     * each token serves one round of linking. Facebook tokens go in the second OAuthCredentials
     * argument and all others in the first, the same split handleAuthToken makes.
     */
    fun delegateLinkingTokens(s: String?) {
        for ((key, value) in pendingTokens) {
            val fragment : AuthFragment = navigator.findFragmentByTag(key) ?: continue
            if ("FACEBOOK" == value?.type) {
                DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "Linking Facebook authentication call delegated with AccessToken.")
                fragment.linkAccount(value, OAuthCredentials(null, s))
            } else {
                fragment.linkAccount(value, OAuthCredentials(s, null))
            }
        }
        pendingTokens.clear()
    }

    /**
     * Verifies an email or phone link from the profile page through verifyLink. A verified result
     * with a verification request calls the API; anything else ends the activity. The phone
     * modal's onResultWithCallback keeps the dialog listener, records newAccount and sets
     * loginInProgress before continuing, which later makes onVerified log the source as Phone.
     */
    override fun linkProfileIntent(profileIntentData: SocialLoginIntentData) {
        val onVerificationResult = fun(verified: Boolean) {
            if (verified && profileIntentData.verificationRequest != null) {
                navigator.showLoader()
                authApi.verifyLink(profileIntentData.verificationRequest, object : LoginApi.VerifyCallback {
                    override fun onVerified(response: ProfileVerificationResponse?) {
                        navigator.hideLoader()
                        if (loginInProgress) {
                            loginInProgress = false
                            analytics.logOtpEntered(PROFILE_PAGE_SOURCE, newAccount, true, false)
                            analytics.logProfileSource(PROFILE_PAGE_SOURCE, "Phone")
                        } else {
                            analytics.logProfileSource(PROFILE_PAGE_SOURCE, "Email")
                        }
                        profileIntentData.linkRequest?.apply {
                            handleProfileUpdate(response, this, "profile_verification")
                        }
                    }

                    override fun onVerifyError(error: ServerErrorModel) {
                        navigator.hideLoader()
                        // With a dialog listener from the phone modal, the error stays in that
                        // dialog. Otherwise it is sent to the profile page as a failed
                        // profile_update.
                        when (dialogResultCallback) {
                            null -> navigator.sendUpdateToProfilePage("profile_update",
                                null, null, null, false, error.message)
                            else -> dialogResultCallback?.showError(error.message)
                        }
                    }
                })

            } else {
                navigator.finishCancelled()
            }
        }
        if (profileIntentData.linkRequest is LinkEmailRequest) {
            navigator.showLinkEmailSheet(2, profileIntentData.verificationRequest,
                profileIntentData.linkRequest as LinkEmailRequest, object : LinkAccountCallback() {
                    override fun onResult(isVerified: Boolean) {
                        onVerificationResult(isVerified)
                    }

                    override fun onResultWithMessage(isVerified: Boolean, newAccount: Boolean, message: String?) {
                        onResult(isVerified)
                    }
                },
                PROFILE_PAGE_SOURCE)
        } else {
            val request = profileIntentData.linkRequest as LinkNumberRequest
            profileIntentData.verificationRequest?.apply {
                navigator.showOpenModal(2, this, request.countryCode, request.phone,
                     null, object : LinkAccountCallback() {
                    override fun onResultWithCallback(isVerified: Boolean, newAccount: Boolean, resultCallbackForDialog: StatusListener) {
                        dialogResultCallback = resultCallbackForDialog
                        this@AuthActivityPresenterV2.newAccount = newAccount
                        loginInProgress = true
                        onResult(isVerified)
                    }

                    override fun onResult(isVerified: Boolean) {
                        onVerificationResult(isVerified)
                    }

                    override fun onResultWithMessage(isVerified: Boolean, newAccount: Boolean, message: String?) {
                        onResult(isVerified)
                    }
                }, PROFILE_PAGE_SOURCE)
            }
        }
    }

    override fun openChatApp(source: String) {
        analytics.logChatApp(source, null)
    }

    /**
     * A null or empty token returns without calling handleAuthToken; for null, the check evaluates
     * null != false, which is true. With a token, the helper is logged out after the token is
     * passed on.
     */
    override fun onSuccess(kw: LoginResult?) {
        val accessToken = kw?.accessToken?.token
        DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "Facebook authentication success. AccessToken Received.")
        if (accessToken?.isEmpty() != false) {
            return
        }
        handleAuthToken(accessToken)
        facebookLoginAssistant.logOut()
    }

    /**
     * Permission analytics are recorded on a background thread.
     */
    override fun onPermissionResult(grants: IntArray?) {
        BackgroundExecutor.getInstance().execute {
            analytics.logPermissionResult(PermissionUtils.toPermissionList(grants))
        }
    }

    override fun getSocialLoginListener(): AuthPresenterConfig {
        return socialLoginListener
    }

    fun showLoginError() {
        view.showAuthError()
    }

    /**
     * A cancel is logged as a failure, with the first argument true, and shows the same message as
     * an error.
     */
    override fun onCancel() {
        DebugLogger2.logWithTag(FacebookLoginHelper.TAG, "facebook login cancelled by user.")
        facebookLoginAssistant.logOut()
        analytics.logFacebookLoginFailure(true, null)
        navigator.showMessage(ResourceUtils.getString(R.string.fb_auth_error_occurred))
    }

    /**
     * The profile answer goes to profileCallback.
     */
    fun fetchUserProfile() {
        navigator.showLoader()
        authApi.fetchUserProfile(profileCallback)
    }

    /**
     * Logs the redirect, then fetches the current profile so the activity can finish with that
     * user.
     */
    override fun onSourceRedirect(source: String, redirectSource: String?) {
        analytics.logSourceRedirect(source, redirectSource)
        fetchUserProfile()
    }

    fun unsubscribeEvents() {
        EventBus4.INSTANCE.disposeSafely(eventSubscription)
    }

    /**
     * Only a response with isLinked true changes the session: the email or phone verified flag is
     * set on the current user, the user is saved again with the given source, and the profile page
     * is told. Otherwise the activity ends.
     */
    fun handleProfileUpdate(response: ProfileVerificationResponse?, request: LinkAccountRequest, source: String?) {
        if (BooleanUtils.isTrue(response?.isLinked)) {
            val session = UserSession.getInstance()
            if (request is LinkEmailRequest) {
                session.user.emailVerified = true
            } else {
                session.user.phoneVerified = true
            }
            session.setUser(session.user, source)

            navigator.sendUpdateToProfilePage("profile_update",
                null, null, null, true)
        } else {
            navigator.finishCancelled()
        }
    }

    /**
     * The WeChat subscription is made on every start and disposed on every stop, so each start and
     * stop pair leaves no subscription behind.
     */
    override fun start() {
        super.start()
        checkTrueCallerPrompt()
        observeAuthCode()
    }

    override fun stop() {
        super.stop()
        unsubscribeEvents()
    }

    /**
     * Copies the onboarding title and field list into the fragment config, together with the
     * verification tokens.
     */
    override fun buildOnBoardingConfig(data: OnBoardingData, mode: String,
                                       emailVToken: String?, phoneVToken: String?, weChatt: String?): OnBoardingFragmentInitConfig {
        return OnBoardingFragmentInitConfig(data.title, mode, emailVToken, phoneVToken, weChatt,
            data, data.userDetailFields)
    }

    companion object {
        /**
         * Source label for the profile-page verification sheets and their analytics.
         */
        const val PROFILE_PAGE_SOURCE = "Profile Page"
    }
}
