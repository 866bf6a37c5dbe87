/*
 * Opens sign-in related UI on the activity inherited from AuthNavigator: an email bottom sheet, a
 * secondary auth modal, the onboarding screen of AuthActivityV2, and a yes/cancel confirm dialog.
 * Each method builds its dialog, hands it the caller's data and callback, and shows it at once,
 * keeping no state between calls.
 */
package unnamed

import android.os.Bundle
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.social_login.EmailBottomSheetInitConfig
import com.lormevan.consumer.social_login.models.OnBoardingData
import com.lormevan.consumer.social_login.views.AuthActivityV2

class AuthDialogPresenter(activity: BaseActivity) : AuthNavigator(activity) {
    fun showEmailSheet(
        requestCode: Int,
        title: String?,
        userObject: SocialAuthRequest,
        dialogResultCallback: ResultCallback6,
        screenName: String,
    ) {
        val dialogFactory = AuthEmailVerificationBottomSheet.Companion
        val bottomSheetDialog = dialogFactory.newInstance()
        val fragmentArgs = Bundle()
        // The config travels in the fragment arguments under "init_config", so it is attached
        // before the sheet is shown.
        fragmentArgs.putParcelable("init_config", EmailBottomSheetInitConfig(title, screenName, 1))
        bottomSheetDialog.setArguments(fragmentArgs)
        // The callback, request code and user object go straight to the sheet through configure
        // rather than through the Bundle.
        bottomSheetDialog.configure(dialogResultCallback, requestCode, userObject)
        bottomSheetDialog.show(activity.getSupportFragmentManager(), dialogFactory.getFragmentTag())
    }

    fun showModal(
        code: Int,
        userObject: OtpRequest,
        userId: String,
        loginInitiator: String?,
        purpose: String?,
        callback: LinkAccountCallback,
        screenName: String,
    ) {
        val dialog = SecondaryAuthDialog(activity)
        dialog.bindData(code, userObject, loginInitiator, purpose, userId, callback, screenName, "Modal Open", 2)
        dialog.show()
    }

    fun openAuthActivity(response: OnBoardingData, mode: String, outer: String?, loginReason: String?) {
        // The cast throws if the presenter was built with any activity other than AuthActivityV2.
        val authActivity = activity as AuthActivityV2
        authActivity.showOnBoarding(response, mode, outer, loginReason, null, 2)
    }

    fun showVerifyProfileWarning() {
        val dialog = ConfirmDialog(activity)
        dialog.setMessageText(ResourceUtils.getString(R.string.verify_profile_warning_text))
        dialog.setButtons(R.string.yes, R.string.cancel, object : ConfirmDialog.Callback {
            override fun onNegativeClick() {
                // Cancel only dismisses while the activity is still valid; otherwise the tap does
                // nothing.
                if (isActivityInvalid()) return
                dialog.dismiss()
            }

            override fun onPositiveClick() {
                // Yes sends the activity back without dismissing the dialog here.
                activity?.onBackPressed()
            }
        })
        dialog.show()
    }
}
