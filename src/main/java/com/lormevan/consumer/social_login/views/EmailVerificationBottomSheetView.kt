/*
 * Shows Facebook and Google sign-in buttons below an "or" divider and reports a tap through
 * SocialLoginListener with the provider key, auth URL, redirect URL and display name. Both buttons
 * are first bound to default options, then overwritten by any matching OAuth options from the
 * login settings in AbConfigManager. Auth URLs are read once at construction, and taps are dropped
 * while listener is null.
 */
package com.lormevan.consumer.social_login.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.auth.model.OAuthLoginOption
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.ApiUrl
import unnamed.EmailVerificationBottomSheetBinding
import unnamed.LoginOptionMapper
import unnamed.ResourceUtils
import unnamed.AbConfigManager

class EmailVerificationBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoLinearLayout(context, attrs, defStyle) {

    interface SocialLoginListener {
        fun onSocialLoginClicked(provider: String, authUrl: String, redirectUrl: String, displayName: String)
    }

    /**
     * Captured when the view is built, so later values from ApiUrl do not reach this instance.
     */
    private val facebookAuthUrl: String = ApiUrl.getAuthUrlForFacebook()
    private var googleAuthUrl: String = ApiUrl.getAuthUrlForGoogle()
    private val binding: EmailVerificationBottomSheetBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_email_verification_bottom_sheet, this, true)
    var listener: SocialLoginListener? = null

    init {
        orientation = VERTICAL
        binding.orDivider.apply {
            setText(ResourceUtils.getString(R.string.or))
            setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
            setDividerColor(ResourceUtils.getColor(R.color.black_with_opacity_30))
        }
        // Defaults let both buttons render even when the settings list no OAuth options.
        binding.facebookButton.bind(LoginOptionMapper.createFacebookOption(OAuthLoginOption(), false))
        binding.googleButton.bind(LoginOptionMapper.createGoogleOption(OAuthLoginOption(), false))
        AbConfigManager.getInstance().loginOption?.loginOptions?.let {
            for (option in it) {
                // Type 4 marks an OAuth login option
                option?.takeIf { it.type == 4 }
                    ?.let {
                        val oAuthLoginOption = option as OAuthLoginOption
                        // Names match the Facebook resource string ignoring case. Any other OAuth
                        // option, whatever its name, is bound to the Google button, and a later
                        // match overwrites an earlier one.
                        if (oAuthLoginOption.name.equals(ResourceUtils.getString(R.string.facebook), true)) {
                            binding.facebookButton.bind(LoginOptionMapper.createFacebookOption(oAuthLoginOption, false))
                        } else {
                            binding.googleButton.bind(LoginOptionMapper.createGoogleOption(oAuthLoginOption, false))
                        }
                    }
            }
        }
        binding.facebookButton.setOnClickListener {
            // The provider key and redirect differ per button; the click only forwards them and
            // does not start the login itself.
            listener?.onSocialLoginClicked("FACEBOOK", facebookAuthUrl, "https://www.app.example/android-deeplink/fb_redirect", "Facebook")
        }
        binding.googleButton.setOnClickListener {
            listener?.onSocialLoginClicked("GMAIL", googleAuthUrl, "https://www.app.example/android-deeplink/", "Google")
        }
    }
}
