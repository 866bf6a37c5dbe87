/*
 * Navigation and display helper for the sign-in screens, working through the activity held as
 * `context`. Some methods cast that activity to AuthActivityV2 and call its screen switches, so
 * they need that host; the cast throws for any other activity. Dialog and sheet methods wrap the
 * caller's VerificationTokens in request objects, so the tokens a dialog produces land in the
 * caller's own holder. sendUpdateToProfilePage, finishCancelled and finishWithUser first publish a
 * result, either as a local broadcast or as the activity result, and only then call finish.
 */
package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lormevan.consumer.AppController
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.auth.model.UserAnalyticsData
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.core.auth.model.LoginOption
import com.lormevan.consumer.social_login.EmailBottomSheetInitConfig
import com.lormevan.consumer.social_login.SecondaryAuthOptionInitConfig
import com.lormevan.consumer.social_login.models.LinkEmailRequest
import com.lormevan.consumer.social_login.views.AuthActivityV2

open class AuthNavigator(activity: BaseActivity) : BaseNavigator(activity) {
    /**
     * Checked again on every read, so it follows permission changes made while the screen is open.
     */
    open val isPhoneHintAvailable: Boolean
        get() = PermissionRequester.INSTANCE.hasPermissions(context)

    fun findFragmentByTag(tag: String): AuthFragment? {
        // Scans fragments with a predicate on the tag; a match is returned only if it is an
        // AuthFragment, so a tag match of any other type also gives null.
        val fragment = FragmentFinder.Companion().findFragment(context, null) { candidate -> candidate?.tag == tag }
        return if (fragment is AuthFragment) fragment else null
    }

    fun goBack() {
        context.onBackPressed()
    }

    fun openChatApp(chatAppDeepLink: String) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(chatAppDeepLink))
        // The view intent starts only if some installed activity can handle the deep link;
        // otherwise the call does nothing, which also avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            start(intent)
        }
    }

    fun showCountryPicker(country: Country?, listener: CountrySelectionListener?) {
        val dialog = CountrySelectionDialog(context)
        // The dialog closes itself before the listener hears of the pick; with a null listener the
        // choice just closes the dialog.
        dialog.setCountry(country) { selectedCountry ->
            dialog.dismiss()
            if (listener != null) {
                listener.onCountrySelected(selectedCountry)
            }
        }
        dialog.show()
    }

    fun continueAuthFlow() {
        (context as AuthActivityV2).showToolbarFragment()
    }

    fun setAuthLoading(shouldShowClearChatDialog: Boolean) {
        (context as AuthActivityV2).showLoginFragment(shouldShowClearChatDialog)
    }

    fun showSecondaryAuthOptions(secondaryOptionInitConfig: SecondaryAuthOptionInitConfig) {
        (context as AuthActivityV2).showSecondaryAuthOption(secondaryOptionInitConfig)
    }

    /**
     * Shows the localized invalid-number text and returns the same string.
     */
    fun showInvalidPhoneError(): String {
        val invalidPhone = ResourceUtils.getString(R.string.msg_invalid_phone_number)
        showMessage(invalidPhone)
        return invalidPhone
    }

    fun sendUpdateToProfilePage(
        action: String,
        emailVerificationToken: String? = null,
        authMode: String? = null,
        phoneVerificationToken: String? = null,
        success: Boolean = false,
        errorMessage: String = ""
    ) {
        // The action string doubles as the broadcast action, so only receivers registered for it
        // get the result.
        val intent = Intent(action)
        val extras = Bundle()
        // The tokens and auth mode go into a nested bundle under "request_model"; a null argument
        // is stored as a null entry, not left out.
        extras.putString(
            "email_verification_token",
            emailVerificationToken
        )
        extras.putString("auth_mode", authMode)
        extras.putString(
            "phone_verification_token",
            phoneVerificationToken
        )
        intent.putExtra("request_model", extras)
        // With the defaults, the broadcast reports success as false and the error message as
        // empty.
        intent.putExtra("success", success)
        intent.putExtra("error_message", errorMessage)
        // LocalBroadcastManager on the application instance delivers only inside this process.
        LocalBroadcastManager.getInstance(AppController.getInstance())
            .sendBroadcast(intent)
        // The activity is finished only after the broadcast has been sent.
        finish()
    }

    open fun requestPhoneHint() {
        // The second argument is passed as true with the rationale request.
        PermissionRequester.INSTANCE.requestPermissionsWithRationale(
            context,
            true
        )
    }

    fun finishCancelled() {
        val intent = context.intent
        // The launching intent is handed back unchanged, with no user extra.
        context.setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    fun finishWithUser(user: User, data: UserAnalyticsData?) {
        val intent = context.intent
        // The launching intent itself is changed and returned, so its original extras stay in the
        // result as well.
        intent.putExtra("user", user)
        intent.putExtra("user_analytics_data", data)
        // The caller reads the "user" and "user_analytics_data" extras from this same intent.
        context.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun showLinkEmailSheet(
        requestCode: Int,
        linkEmailListener: VerificationTokens?,
        linkEmailRequest: LinkEmailRequest,
        dialogResultCallback: ResultCallback6,
        screenName: String
    ) {
        val factory = AuthEmailVerificationBottomSheet.Companion
        val fragment: AuthEmailVerificationBottomSheet = factory.newInstance()
        val args: Bundle? = Bundle()
        // The sheet's init config carries the request's email, the screen name and the value 1.
        args!!.putParcelable(
            "init_config",
            EmailBottomSheetInitConfig(linkEmailRequest.email, screenName, 1)
        )
        fragment.setArguments(args)
        // The sheet writes the email's mode and tokens into the request's tokens.
        fragment.configure(dialogResultCallback, requestCode, linkEmailListener?.let { tokens ->
            object : SocialAuthRequest {
                override fun setAuthMode(authMode: String?) {
                    (tokens as? AuthModeHolder)?.authMode = authMode
                }

                override fun setOauthToken(oauthToken: String?) {
                    tokens.oauthToken = oauthToken
                }

                override fun setFbAccessToken(fbAccessToken: String?) {
                    tokens.fbAccessToken = fbAccessToken
                }

                override fun setEmailVerificationToken(emailVerificationToken: String?) {
                    tokens.emailVerificationToken = emailVerificationToken
                }

                override fun setRedirectionUri(redirectionUri: String?) {
                    tokens.redirectionUri = redirectionUri
                }
            }
        })
        // The sheet is added under the factory's tag, which is the tag openAuth uses when it
        // routes a token back.
        fragment.show(context.getSupportFragmentManager(), factory.getFragmentTag())
    }

    /** The loader dialog is modal and not cancelable, so input is held while it shows. */
    fun setInputEnabled(enabled: Boolean) = if (enabled) hideLoader() else showLoader()

    /**
     * Passing true hides the loader, which re-enables input.
     */
    fun resetState() = setInputEnabled(true)

    /**
     * Plain messages appear as a snackbar, while showError and showTruecallerError use toasts.
     */
    override fun showMessage(msg: String) {
        context.showSnackbar(msg)
    }

    /** A failed step of the login in progress, told in a toast over the current screen. */
    fun showError(message: String?) {
        showToast(message)
    }

    fun showEnterPhoneError(): String {
        val enterPhone = ResourceUtils.getString(R.string.enter_phone_number)
        showMessage(enterPhone)
        return enterPhone
    }

    /** The modal writes the entered OTP and the phone verification token into the request's tokens. */
    fun showOpenModal(
        requestCode: Int,
        tokens: VerificationTokens,
        title: String?,
        subText: String?,
        buttonText: String?,
        callback: LinkAccountCallback,
        screenName: String
    ) = showOpenModal(requestCode, object : OtpRequest {
        override fun setOtp(otp: String?) {
            tokens.otp = otp
        }

        override fun setPhoneVerificationToken(phoneVerificationToken: String?) {
            tokens.phoneVerificationToken = phoneVerificationToken
        }
    }, title, subText, buttonText, callback, screenName)

    /**
     * Both overloads end here. The dialog always gets "Modal Open" and 1 as its last two values,
     * next to the caller's texts and callback.
     */
    fun showOpenModal(
        requestCode: Int,
        userObject: OtpRequest,
        title: String?,
        subText: String?,
        buttonText: String?,
        callback: LinkAccountCallback,
        screenName: String
    ) {
        val dialog = SecondaryAuthDialog(context)
        dialog.setData(
            requestCode,
            userObject,
            title,
            subText,
            buttonText,
            callback,
            screenName,
            "Modal Open",
            1
        )
        dialog.show()
    }

    /** Google sign-in runs at its auth URL in the browser; the redirect brings the code back to the auth screen. */
    fun loginWithGoogle(authUrl: String) {
        // The browser is opened through AppUtils2 with the given URL.
        AppUtils2.openInBrowser(context, authUrl)
    }

    /** Facebook sign-in runs through the auth screen's presenter, which hands the token on. */
    fun loginWithFacebook() {
        (context as? AuthHost)?.eventTracker?.onFacebookLoginSelected()
    }

    /** The email sheet waits for the token of the login it starts: the host hands it on under the sheet's tag. */
    fun openAuth(context: Context, mode: String) {
        (context as? AuthHost)?.handleAuthRequest(AuthEmailVerificationBottomSheet.getFragmentTag(), OAuthRequest(mode))
    }

    fun showTruecallerError() {
        // Shows the string resource as a toast, not as a snackbar.
        showToast(R.string.truecaller_error_msg)
    }

    /**
     * A null list gives null. Otherwise the original order is kept, and an option stays only when
     * LoginFallbacks allows it for this activity.
     */
    fun filterAvailableLoginOptions(loginOptions: List<LoginOption>?): List<LoginOption>? {
        return loginOptions?.filter { input ->
            LoginFallbacks.Companion.canShowOption(
                input,
                context
            )
        }
    }
}
