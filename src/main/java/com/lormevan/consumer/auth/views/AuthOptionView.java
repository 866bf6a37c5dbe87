/*
 * A login-options panel holding a phone-number field with country code and verify button, a
 * Truecaller button and a chat-app login button. The constructor inflates the layout, finds the
 * child views, injects dependencies through AuthOptionComponent and wires listeners. From then on,
 * user actions and SDK callbacks are forwarded to the SignInView presenter. The presenter drives
 * the panel back through the LoginOptionsView methods such as onLoginOptionSelected, showProgress
 * and setCountryCodeConfig. The Truecaller client is created by setupTrueClient, and activity
 * results reach it through onTrueActivityResult.
 */
package com.lormevan.consumer.auth.views;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.ui.custom.OyoTrueButton;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import unnamed.AbConfigManager;
import unnamed.AppUtils2;
import unnamed.AuthOptionComponent;
import unnamed.AuthOptionModule;
import unnamed.AuthOptionsVm;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import unnamed.LoginOptionsView;
import unnamed.Logger2;
import unnamed.PhoneLoginOptionVm;
import unnamed.ResourceUtils;
import unnamed.SignInView;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils4;

public class AuthOptionView extends OyoLinearLayout implements View.OnClickListener, LoginOptionsView {

    public final Context context;
    public OyoEditText phoneNumberEdit;
    public OyoTextView countryCodeView;
    /**
     * Assigned nowhere in this class. Each listener below calls it, so it must be set by the time
     * the user interacts.
     */
    public SignInView presenter;
    public SimpleIconView verifyButton;
    public TrueClient trueClient;
    public OyoTrueButton truecallerButton;
    public ChatAppLoginButton chatAppLoginButton;
    public View authOptionsSeparator;
    public OyoTextView separatorText;
    public FrameLayout phoneNumberContainer;
    public Space space;

    /**
     * Set to true by setupTrueClient and never reset in this class.
     */
    public boolean trueClientReady;
    /**
     * Stored for the presenter to read back through getGaCategoryForLoginOptions.
     */
    public String gaCategory;

    @SuppressWarnings("unused")
    public AuthOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthOptionView(Context context, AttributeSet attrs, int defStyle) {
        // The layout must be inflated before the lookups. setAuthTheme comes after them because it
        // colors separatorText and also looks up phoneNumberContainer, which applyPhoneHint later
        // uses. The context must be a BaseActivity, since both injectDependencies and the keyboard
        // handler cast it.
        super(context, attrs, defStyle);
        this.context = context;
        float cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius);
        LayoutInflater.from(context).inflate(R.layout.layout_auth_option_view, this, true);
        countryCodeView = (OyoTextView) findViewById(R.id.tv_country_code);
        phoneNumberEdit = (OyoEditText) findViewById(R.id.ed_phone_number);
        verifyButton = (SimpleIconView) findViewById(R.id.verify_button);
        authOptionsSeparator = findViewById(R.id.auth_options_separator);
        separatorText = findViewById(R.id.tv_auth_option_separator);
        space = (Space) findViewById(R.id.space_between);
        truecallerButton = (OyoTrueButton) findViewById(R.id.com_truecaller_android_sdk_truebutton);
        chatAppLoginButton = (ChatAppLoginButton) findViewById(R.id.btn_other_app_login);
        injectDependencies();
        setAuthTheme(0);

        verifyButton.setIcon(IconUtils.getIcon(1105));
        verifyButton.getViewDecoration().setRippleEnabled(true);
        verifyButton.getViewDecoration().getRippleDrawable().setShapeCornerRadius(cornerRadius);
        // Builds a left-to-right gradient from flagship_mid_light to text_red, with the same
        // corner radius as the ripple.
        GradientDrawable gradientDrawable = DrawableUtils.createGradientDrawable(R.color.flagship_mid_light, 0, R.color.text_red,
                GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(cornerRadius);
        AppUtils2.setViewBackground(verifyButton, gradientDrawable);

        verifyButton.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);

        final SimpleTextWatcher phoneNumberTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field dims the button background to alpha 128 out of 255, about half
                // opacity, and any text restores full opacity. Every edit, including one made by
                // showMessage, also sends the whole text to presenter.onErrorMessage.
                if (TextUtils.isEmpty(editable)) {
                    getVerifyButton(AuthOptionView.this).getBackground().setAlpha(128);
                } else {
                    getVerifyButton(AuthOptionView.this).getBackground().setAlpha(255);
                }
                presenter.onErrorMessage(editable.toString());
            }
        };
        phoneNumberEdit.addTextChangedListener(phoneNumberTextWatcher);

        phoneNumberEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the IME action to the default handling after the keyboard is
            // hidden.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils2.hideSoftKeyboard((Activity) context);
                phoneNumberEdit.clearFocus();
            }
            return false;
        });

        // chatAppOptionListener is a field initializer, so it is already set when the constructor
        // body reaches this line.
        chatAppLoginButton.setOnChatAppOptionClickListener(chatAppOptionListener);
    }

    /** A tap elsewhere on the page puts the keyboard away and leaves the phone field. */
    public void onOutsideClick() {
        AppUtils2.hideKeyboard(phoneNumberEdit);
        phoneNumberEdit.clearFocus();
    }

    public void showMessage(String message) {
        // Replacing the field's text also triggers the text watcher.
        phoneNumberEdit.setText(message);
    }

    public void onUriReceived(Uri uri) {
        presenter.onImageUriReceived(uri);
    }

    @Override
    public void deliverUri(Uri uri) {
        onUriReceived(uri);
    }

    @Override
    public void showProgress() {
        // Relabels the Truecaller button and gives it a 20 dp icon first. The button and separator
        // are then shown, and the client created, only when the A/B config enables Truecaller and
        // the button is usable; otherwise both are hidden.
        TextView truecallerButtonText = (TextView) truecallerButton.findViewById(R.id.com_truecaller_truebutton_text);
        if (truecallerButtonText != null) {
            truecallerButtonText.setText(ResourceUtils.getString(R.string.truecaller_sign_up_v2_text));
            int drawableWidthHeight = AppUtils2.dpToPx(20.0F);
            truecallerButtonText.setCompoundDrawables(DrawableUtils.getScaledDrawable(R.drawable.truecaller_icon, drawableWidthHeight, drawableWidthHeight),
                    null, null, null);
        }

        if (AbConfigManager.getInstance().isTruecallerEnabled() && truecallerButton.isUsable()) {
            truecallerButton.setVisibility(VISIBLE);
            authOptionsSeparator.setVisibility(VISIBLE);
            setupTrueClient();
        } else {
            truecallerButton.setVisibility(GONE);
            authOptionsSeparator.setVisibility(GONE);
        }
    }

    @Override
    public boolean isEligible() {
        return truecallerButton.isUsable();
    }

    @Override
    public void setRefreshing(boolean showErrorState) {
        phoneNumberEdit.setInvalid(showErrorState);
    }

    @Override
    public void onLoginOptionSelected(AuthOptionsVm authOptionsVM) {
        // A null phone option hides the phone field. The Truecaller client is set up only when a
        // Truecaller option is present, and the chat-app button hides itself on a null option.
        applyPhoneHint(authOptionsVM.getPhoneNumberLoginOptionVm());
        truecallerButton.bindData(authOptionsVM.getTrueCallerLoginButtonVm());
        if (authOptionsVM.getTrueCallerLoginButtonVm() != null) {
            setupTrueClient();
        }

        chatAppLoginButton.bindOption(authOptionsVM.getChatAppLoginButtonVm());
        authOptionsSeparator.setVisibility(authOptionsVM.getShouldHideAuthOptionSeparator() ? GONE : VISIBLE);
        separatorText.setText(authOptionsVM.getAuthOptionSeparatorLabel());
        space.setVisibility(authOptionsVM.getShouldHideSpaceBetweenLoginButtons() ? GONE : VISIBLE);

    }

    public void setGaCategoryForLoginOptions(String category) {
        gaCategory = category;
    }

    @Override
    public String getGaCategoryForLoginOptions() {
        return gaCategory;
    }

    public void setSourceScreenName(String screenName) {
        presenter.onPhoneVerified(screenName);
    }

    public void submitUser(User userAuthObj) {
        presenter.saveUser(userAuthObj);
    }

    @Override
    public void onClick(View view) {
        // Every click first hides the keyboard and clears the field's focus. Country-code taps
        // then go to presenter.hideProgress and the verify button to presenter.onSignInStarted;
        // other ids do nothing more.
        showOtpScreen();
        switch (view.getId()) {
            case R.id.flag_list_arrow:
            case R.id.country_code_flag:
            case R.id.tv_country_code:
                presenter.hideProgress();
                break;

            case R.id.verify_button:
                presenter.onSignInStarted();
                break;
        }
    }

    /**
     * Passed to each TrueClient; profile results and errors go straight to the presenter.
     */
    public ITrueCallback trueCallback = new ITrueCallback() {


        @Override
        public void onFailureProfileShared(final TrueError trueError) {
            presenter.onTrueProfileError(trueError);
        }

        @Override
        public void onSuccesProfileShared(final TrueProfile trueProfile) {
            presenter.onTrueProfileReceived(trueProfile);
        }
    };

    public final void setupTrueClient() {
        // Builds a fresh TrueClient on each call, replacing any earlier one, and attaches it and
        // the click handler to the button.
        trueClient = new TrueClient(context, trueCallback);
        truecallerButton.setTrueClient(trueClient);
        truecallerButton.setOnClickListener(this::onTruecallerButtonClick);
        phoneNumberEdit.setOnKeyListener(AuthOptionView::onPhoneKeyListener);
        trueClientReady = true;
    }

    private void onTruecallerButtonClick(View v) {
        // The presenter is told first, and then the Truecaller flow starts through the button's
        // own click handling.
        presenter.onSignInCancelled();
        AppUtils2.hideKeyboard(phoneNumberEdit);
        truecallerButton.onClick(truecallerButton);
    }

    public boolean onTrueActivityResult(int requestCode, int resultCode, Intent data) {
        boolean trueConnected = false;
        // The result is offered to the Truecaller client first; an exception there is logged and
        // counts as not handled. Request codes 801 and 803 then go to presenter.onActivityResult
        // and 1001 to presenter.onIntentResult, whether or not the client took the result. Only
        // the client's answer is returned, which is false when no client exists.
        if (trueClient != null) {
            try {
                trueConnected = trueClient.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Logger2.INSTANCE.logException(e);
            }
        }

        switch (requestCode) {
            case 801:
            case 803:
                presenter.onActivityResult(requestCode, resultCode, data);
                break;

            case 1001:
                presenter.onIntentResult(resultCode, data);
                break;
        }
        return trueConnected;
    }

    public static boolean onPhoneKeyListener(View view, int keyCode, KeyEvent event) {
        // Returning false lets every key event reach the field unchanged.
        return false;
    }

    public final void injectDependencies() {
        BaseActivity activity = (BaseActivity) context;
        // Builds the component from the host activity and this view, then injects into this view.
        final AuthOptionComponent authOptionComponent = AuthOptionComponent
                .builder()
                .setModule(new AuthOptionModule(activity, this))
                .build();
        authOptionComponent.inject(this);
    }

    public boolean isTrueClientReady() {
        return trueClientReady;
    }

    /**
     * @param authTheme 1 for light v/s 0 for dark color scheme
     **/
    public void setAuthTheme(int authTheme) {
        int colorGradient;
        int fontColor;

        // Only 1 selects the light scheme, with the light gradient and 87 percent black text. 0
        // and any other value fall through to the dark gradient with white text.
        if (authTheme == 1) {
            colorGradient = ContextCompat.getColor(context, R.color.login_gradient_light);
            fontColor = ContextCompat.getColor(context, R.color.black_with_opacity_87);
        } else {
            colorGradient = ContextCompat.getColor(context, R.color.login_gradient_dark);
            fontColor = ContextCompat.getColor(context, R.color.white);
        }

        // The container is looked up here, so applyPhoneHint works only after setAuthTheme has run
        // once, which the constructor ensures.
        phoneNumberContainer = (FrameLayout) findViewById(R.id.fl_edit_phone_number);
        phoneNumberContainer.setBackgroundColor(colorGradient);

        findViewById(R.id.truecaller_container).setBackgroundColor(colorGradient);

        separatorText.setTextColor(fontColor);
    }

    @Override
    public void setCountryCodeConfig(Country country) {
        String countryCode = country.getCountryCode();
        countryCodeView.setText(countryCode);
    }

    public final void applyPhoneHint(PhoneLoginOptionVm phoneLoginOptionVm) {
        // A null option hides the whole phone field.
        if (phoneLoginOptionVm == null) {
            phoneNumberContainer.setVisibility(GONE);
            return;
        }

        phoneNumberContainer.setVisibility(VISIBLE);

        // Set the hint
        if (!StringUtils4.isEmpty(phoneLoginOptionVm.getPhoneNumberHint())) {
            // Reached only for a non-empty hint; otherwise the earlier hint stays.
            phoneNumberEdit.setHint(phoneLoginOptionVm.getPhoneNumberHint());
        }

        // Apply the country code if available
        if (phoneLoginOptionVm.getDefaultCountry() != null) {
            // The default country goes to the presenter rather than directly to countryCodeView.
            presenter.onCountrySelected(phoneLoginOptionVm.getDefaultCountry());
        }
    }

    /**
     * Forwards the chat-app button's package name and app info to the presenter.
     */
    public ChatAppLoginButton.OptionClickListener chatAppOptionListener =
            new ChatAppLoginButton.OptionClickListener() {
                @Override
                public void onOptionClick(String packageName, AppInfo appInfo) {
                    presenter.onAppInfoReceived(packageName, appInfo);
                }
            };

    @Override
    public void showOtpScreen() {
        // Only hides the keyboard and clears focus; onClick runs it for every click.
        AppUtils2.hideKeyboard(phoneNumberEdit);
        phoneNumberEdit.clearFocus();
    }

    /**
     * Static accessor used by the anonymous text watcher in the constructor.
     */
    public static SimpleIconView getVerifyButton(AuthOptionView view) {
        return view.verifyButton;
    }

}
