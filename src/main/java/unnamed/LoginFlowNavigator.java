/*
 * Runs the screen-side actions of a social login and account-linking flow inside a BaseActivity.
 * It returns the signed-in user as the activity result, shows snackbars and toasts, opens the QR
 * reader for a result and confirms leaving profile verification. It also shows the phone OTP
 * dialog, the email verification bottom sheet and the link-account sheet. The context inherited
 * from BaseNavigator is used as the activity for results, fragments and snackbars, while
 * baseActivity holds the same object for the dialog constructors.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.social_login.EmailBottomSheetInitConfig;
import com.lormevan.consumer.social_login.models.LinkAccountRequest;
import com.lormevan.consumer.social_login.models.LinkEmailRequest;
import com.lormevan.consumer.social_login.models.LinkNumberRequest;
import com.lormevan.consumer.social_login.models.SignUpRequestVM;
import com.lormevan.consumer.social_login.onboarding.view.SocialLoginQrReaderActivity;

public final class LoginFlowNavigator extends BaseNavigator {

    public final BaseActivity baseActivity;

    public LoginFlowNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }

    /**
     * The activity's own launch intent is reused as the result, with "user" and
     * "user_analytics_data" extras added. setResult must run before finish, or the caller receives
     * no data.
     */
    public final void returnUserResult(User user, UserAnalyticsData userAnalyticsData) {
        Intent intent = context.getIntent();
        intent.putExtra("user", user);
        intent.putExtra("user_analytics_data", userAnalyticsData);
        // The caller reads the user and analytics extras from this same intent.
        context.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The task queue is attached to the hosting activity, which decides how it is displayed.
     */
    public final void showAssistant(TaskQueue assistant) {
        assistant.attachTo(context);
    }

    public final void showError(String message) {
        context.showSnackbar(message);
    }

    public final void showTncError() {
        context.showSnackbar(ResourceUtils.getString(R.string.check_tnc));
    }

    public final void showVerifyNumberMessage() {
        AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.verify_your_number), true);
    }

    /**
     * The scan result comes back through the host activity's onActivityResult with request code
     * 1027, so that handler must check for the same code.
     */
    public final void openQrReader() {
        context.startActivityForResult(new Intent(context, SocialLoginQrReaderActivity.class), 1027);
    }

    /**
     * Yes leaves the screen through onBackPressed, running the activity's normal back handling.
     * Cancel just closes the dialog.
     */
    public final void confirmVerifyProfileExit() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setMessage(ResourceUtils.getString(R.string.verify_profile_warning_text));
        confirmDialog.setButtons(R.string.yes, R.string.cancel, new ConfirmDialog.Callback() {
            @Override
            public void onCancelClick() {
                // Dismissing is skipped when the activity is already finishing.
                if (LoginFlowNavigator.this.isActivityFinishing()) {
                    return;
                }
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                if (context != null) {
                    context.onBackPressed();
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * A null screen name becomes an empty string before setup. The dialog gets the request's phone
     * and country code, null in the slot after them, and 1 as the final argument.
     */
    public final void showLinkNumberDialog(int screenRefreshMode,
                                     @Nullable SocialAuthRequest magicLinkAuthCallback,
                                     @NonNull LinkNumberRequest linkPhoneRequest,
                                     @NonNull LinkAccountCallback otpDialogCallback,
                                     @Nullable String screenName,
                                     @NonNull String gaAction) {
        SecondaryAuthDialog otpDialog = new SecondaryAuthDialog(baseActivity);
        screenName = screenName == null ? "" : screenName;
        otpDialog.setup(screenRefreshMode, magicLinkAuthCallback, linkPhoneRequest.getPhone(),
                linkPhoneRequest.getCountryCode(), null, otpDialogCallback,
                screenName, gaAction, 1);
        otpDialog.show();
    }

    /**
     * The init config is stored under "init_config" with setArguments before show, so the fragment
     * finds it in its arguments when created. configure then hands over the callback, the refresh
     * view id and the optional authenticator. The companion's fragment tag is used for the
     * transaction.
     */
    public final void showLinkEmailDialog(int screenRefreshViewId,
                                    @Nullable SocialAuthRequest authenticator,
                                    @NonNull LinkEmailRequest linkEmailRequest,
                                    @NonNull ResultCallback6 dialogResultCallback,
                                    @NonNull String screeenName,
                                    int source) {

        AuthEmailVerificationBottomSheet.Companion factory = AuthEmailVerificationBottomSheet.Companion;
        AuthEmailVerificationBottomSheet authFragment = factory.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable(
                "init_config",
                new EmailBottomSheetInitConfig(linkEmailRequest.getEmail(), screeenName, source)
        );
        authFragment.setArguments(bundle);
        authFragment.configure(dialogResultCallback, screenRefreshViewId, authenticator);
        authFragment.show(context.getSupportFragmentManager(), factory.getFragmentTag());
    }

    /**
     * The sheet uses the BottomSheetTransparent style, and a null screen name is replaced with an
     * empty string before the sheet is filled.
     */
    public final void showLinkAccountDialog(@NonNull LinkAccountRequest displayRequest,
                                      @NonNull LinkAccountRequest verifyRequest,
                                      @NonNull SignUpRequestVM model,
                                      @NonNull LinkAccountCallback otpDialogCallback,
                                      @Nullable String screenName) {
        LinkAccountView2 linkAccountView = new LinkAccountView2(baseActivity, R.style.BottomSheetTransparent);
        screenName = screenName == null ? "" : screenName;
        linkAccountView.showLinkAccountSheet(displayRequest, verifyRequest, model,
                otpDialogCallback, screenName);
        linkAccountView.show();
    }
}
