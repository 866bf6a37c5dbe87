/*
 * Hosts the sign-up step that collects email, name and an optional referral code, passing every
 * user action to a CreateAccountPresenter and acting as that presenter's view. newInstance packs
 * the OTP code, OTP token, user and analytics data into the arguments, which onViewCreated wraps
 * in CreateAccountIntentData for the presenter before calling start(). Referral entry, QR scan
 * results arriving in onActivityResult and the create-account button all route through the
 * presenter, which calls back into the CreateAccountView methods here to update the
 * UserDetailLayout.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SignupReferralResponse;
import com.lormevan.consumer.auth.model.CreateAccountIntentData;
import com.lormevan.consumer.auth.model.UserAnalyticsData;
import com.lormevan.consumer.auth.model.UserEnteredDetails;
import com.lormevan.consumer.auth.presenters.CreateAccountPresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.ui.custom.UserDetailLayout;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.SignupReferralView;

public class CreateAccountFragment extends BaseFragment implements View.OnClickListener, CreateAccountView {

    /**
     * Both fields are assigned in onViewCreated and stay null until then; the listeners registered
     * there read them later, once the view exists.
     */
    public UserDetailLayout userDetailLayout;
    public CreateAccountContract presenter;

    /**
     * The screen name stored here is the same literal that getScreenName returns, and the whole
     * arguments bundle is later handed to CreateAccountIntentData in onViewCreated.
     */
    public static CreateAccountFragment newInstance(User user, String otpToken,
                                                    String otpCode, UserAnalyticsData analyticsData) {
        Bundle arguments = new Bundle();
        arguments.putString("otp_code", otpCode);
        arguments.putString("otp_token", otpToken);
        arguments.putParcelable("user", user);
        arguments.putParcelable("user_analytics_data", analyticsData);
        arguments.putString("screen_name", "Sign up 2 v2");
        CreateAccountFragment createAccountFragment = new CreateAccountFragment();
        createAccountFragment.setArguments(arguments);
        return createAccountFragment;
    }

    @Override
    public boolean shouldHandleBack() {
        return super.shouldHandleBack();
    }

    @Override
    public String getScreenName() {
        return "Sign up 2 v2";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final OyoToolbar oyoToolbar = (OyoToolbar) findViewSafe(R.id.caf_toolbar);
        oyoToolbar.setTitle(getString(R.string.create_account));

        userDetailLayout = (UserDetailLayout) findViewSafe(R.id.caf_user_detail_layout);
        userDetailLayout.focusEmail();
        userDetailLayout.setScreenName(getScreenName());
        userDetailLayout.setSignupReferralViewListener(new SignupReferralView.ReferralViewListener() {
            @Override
            public void onSubmitStart() {
                String referralText = userDetailLayout.getReferralCode();
                // A null or empty referral code stops here, so the presenter is only asked to
                // apply a non-empty code.
                if (StringUtils2.isNullOrEmpty(referralText))
                    return;
                presenter.onApplyReferralCode(referralText);
            }

            @Override
            public void onRemoveRequested() {
                userDetailLayout.resetReferralInput();
            }

            @Override
            public void onApplyRequested() {
                userDetailLayout.resetReferralInput();
            }

            @Override
            public void onScanRequested() {
                presenter.onScanQrCodeClicked();
            }
        });

        oyoToolbar.setNavigationClickListener(() -> navigateBack(oyoToolbar));

        findViewSafe(R.id.caf_create_account_btn).setOnClickListener(this);

        TextView termsAndConditionView = (TextView) findViewSafe(R.id.caf_terms_and_condition);
        MessageHelper.setupTermsLink(baseActivity, termsAndConditionView);

        ReferralActions referralActions = new ReferralActions(baseActivity);
        UserPresenter userPresenter = new UserPresenter();
        // The presenter is built only after the listeners above are registered; those listeners
        // dereference presenter when they fire, which happens on user input after this method
        // returns.
        presenter = new CreateAccountPresenter(referralActions, userPresenter, this, new SignUpAnalytics(getScreenName()));
        Bundle arguments = getArguments();
        CreateAccountIntentData createAccountIntentData = new CreateAccountIntentData(arguments);
        // Intent data is set on the presenter before start(), and start() is the last step of view
        // setup.
        presenter.setIntentData(createAccountIntentData);
        presenter.start();
    }

    /**
     * Hides the soft keyboard from the toolbar before delegating to the activity's back handling.
     */
    private void navigateBack(OyoToolbar oyoToolbar) {
        AppUtils2.hideKeyboard(oyoToolbar);
        baseActivity.onBackPressed();
    }

    @Override
    public void clearUserDetails() {
        userDetailLayout.markEmailInvalid();
    }

    @Override
    public void showEmailError() {
        userDetailLayout.clearReferralState();
    }

    @Override
    public void showNameError() {
        userDetailLayout.hideReferralView();
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void showProgress() {
        userDetailLayout.markNameInvalid();
    }

    @Override
    public void showReferralCode(String code) {
        userDetailLayout.setReferralCode(code);
    }

    @Override
    public void showInvalidOtpError() {
        Toast.makeText(baseActivity, R.string.invalid_otp, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDetailsEnabled(boolean enable) {
        userDetailLayout.setReferralExpanded(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or without a qr_scan_response parcelable, are ignored; requestCode
        // and resultCode are not checked, so any result carrying that extra is applied.
        if (data == null) {
            return;
        }
        SignupReferralResponse signupReferralResponse = data.getParcelableExtra("qr_scan_response");
        // isQrScan defaults to false when the extra is absent.
        boolean isQrScan = data.getBooleanExtra("isQrScan", false);
        if (signupReferralResponse == null) {
            return;
        }
        // The layout is updated with the scanned code and its referral state reset before the
        // presenter is told the referral was validated.
        userDetailLayout.setReferralCode(signupReferralResponse.getCode());
        userDetailLayout.resetReferral();
        presenter.onReferralValidated(signupReferralResponse, isQrScan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.caf_create_account_btn:
                AppUtils2.hideKeyboard(v);
                String email = userDetailLayout.getEmail();
                String name = userDetailLayout.getName();
                String referralCode = userDetailLayout.getReferralCode();
                // When validation fails nothing is submitted; on success the same three values
                // read above, not fresh reads, go to onCreateAccountClicked.
                if (!presenter.validateDetails(new UserEnteredDetails(email, name, referralCode))) {
                    return;
                }
                presenter.onCreateAccountClicked(email, name, referralCode);
        }
    }
}
