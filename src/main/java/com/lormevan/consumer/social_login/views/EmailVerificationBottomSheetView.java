/*
 * The body of a bottom sheet with Facebook and Google sign-in buttons under an "or" divider. The
 * constructor reads both OAuth URLs and gives each button a default look. It then rebinds a button
 * for each matching entry in the login options from AbConfigManager. Clicks go through static
 * handlers to an EmailVerificationListener, which is read at click time, so it can be set at any
 * point after construction. When no listener is set, a click does nothing.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.OAuthLoginOption;
import com.lormevan.consumer.core.auth.model.LoginOption;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.AbConfigManager;
import unnamed.ApiQueryBuilder;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LoginOptionMapper;
import unnamed.ResourceUtils;
import unnamed.SocialLoginBinding;
import unnamed.StringUtils;

public final class EmailVerificationBottomSheetView extends OyoLinearLayout {

    public final SocialLoginBinding binding;
    public EmailVerificationListener listener;
    /**
     * Read once at construction and sent as the auth URL when Facebook is chosen.
     */
    public final String facebookAuthUrl;

    /**
     * Read once at construction and sent when Google is chosen.
     */
    public String googleAuthUrl;

    public EmailVerificationBottomSheetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EmailVerificationBottomSheetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.facebookAuthUrl = ApiQueryBuilder.fbOauthQuery();
        this.googleAuthUrl = ApiQueryBuilder.googleOauthQuery();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_email_verification_bottom_sheet, this, true);
        SocialLoginBinding socialLoginBinding = (SocialLoginBinding) inflated;
        this.binding = socialLoginBinding;
        setOrientation(1);
        // The label and both lines use the same colour resource.
        DividerWithText dividerWithText = socialLoginBinding.dividerText;
        String orText = ResourceUtils.getString(R.string.or);
        dividerWithText.setText(orText);
        dividerWithText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
        dividerWithText.setDividerColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
        OAuthButton oAuthButton = socialLoginBinding.facebookButton;
        LoginOptionMapper.Companion companion = LoginOptionMapper.Companion;
        // The no-argument option defaults all seven fields. Both buttons therefore get a default
        // look even when the config supplies no options.
        oAuthButton.bind(companion.createFacebookOption(new OAuthLoginOption(), false));
        socialLoginBinding.googleButton.bind(companion.createGoogleOption(new OAuthLoginOption(), false));
        // A null model or a null option list leaves the default buttons in place.
        LoginOptionModel loginOptionModel = AbConfigManager.getInstance().getLoginOptionModel();
        List<LoginOption> loginOptions = loginOptionModel == null ? null : loginOptionModel.getLoginOptions();
        if (loginOptions != null) {
            int size = loginOptions.size();
            int index = 0;
            while (index < size) {
                int nextIndex = index + 1;
                LoginOption loginOption = loginOptions.get(index);
                // Only non-null entries of type 4 are cast to OAuthLoginOption; all others are
                // skipped. An entry whose name matches the facebook string rebinds the Facebook
                // button, and any other such entry rebinds the Google button. With several
                // entries, the last match for each button wins.
                if (loginOption != null && loginOption.getType() == 4) {
                    OAuthLoginOption oAuthLoginOption = (OAuthLoginOption) loginOption;
                    if (StringUtils.equals(oAuthLoginOption.getName(), ResourceUtils.getString(R.string.facebook), true)) {
                        socialLoginBinding.facebookButton.bind(LoginOptionMapper.Companion.createFacebookOption(oAuthLoginOption, false));
                    } else {
                        socialLoginBinding.googleButton.bind(LoginOptionMapper.Companion.createGoogleOption(oAuthLoginOption, false));
                    }
                }
                index = nextIndex;
            }
        }
        socialLoginBinding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EmailVerificationBottomSheetView.onFacebookClicked(EmailVerificationBottomSheetView.this, view);
            }
        });
        socialLoginBinding.googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EmailVerificationBottomSheetView.onGoogleClicked(EmailVerificationBottomSheetView.this, view);
            }
        });
    }

    public /* synthetic */ EmailVerificationBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Sends mode FACEBOOK, the stored URL, the Facebook redirect and a display label; it returns
     * silently when no listener is set.
     */
    public static final void onFacebookClicked(EmailVerificationBottomSheetView this$0, View view) {
        EmailVerificationListener emailVerificationListener = this$0.listener;
        if (emailVerificationListener == null) {
            return;
        }
        emailVerificationListener.onOptionSelected("FACEBOOK", this$0.facebookAuthUrl, "https://www.stays.example/android-deeplink/fb_redirect", "Facebook");
    }

    /**
     * Works like the Facebook handler, but with mode GMAIL, the Google URL and its own redirect.
     */
    public static final void onGoogleClicked(EmailVerificationBottomSheetView this$0, View view) {
        EmailVerificationListener emailVerificationListener = this$0.listener;
        if (emailVerificationListener == null) {
            return;
        }
        emailVerificationListener.onOptionSelected("GMAIL", this$0.googleAuthUrl, "https://www.stays.example/android-deeplink/", "Google");
    }

    public final void setListener(EmailVerificationListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the mode string, the OAuth URL, the redirect URL and a display label.
     */
    public interface EmailVerificationListener {
        void onOptionSelected(String mode, String authUrl, String redirectUrl, String label);
    }
}
