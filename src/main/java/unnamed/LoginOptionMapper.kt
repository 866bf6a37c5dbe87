package unnamed

import com.lormevan.consumer.R
import com.lormevan.consumer.auth.model.ChatAppLoginOption
import com.lormevan.consumer.auth.model.OAuthLoginOption
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption
import com.lormevan.consumer.auth.model.TrueCallerLoginOption
import com.lormevan.consumer.core.api.model.Country

/**
 * Turns the login options the server sends into what the login buttons show. A full-width
 * button shows the long label, a half-width one the short label.
 */
class LoginOptionMapper {

    companion object {

        @JvmStatic
        fun mapFacebookOption(option: OAuthLoginOption, isFullWidth: Boolean): LoginOptionVM =
            mapOAuthOption(option, isFullWidth, ResourceUtils.getString(R.string.facebook))

        @JvmStatic
        fun mapGoogleOption(option: OAuthLoginOption, isFullWidth: Boolean): LoginOptionVM =
            mapOAuthOption(option, isFullWidth, option.name)

        @JvmStatic
        fun mapWeChatOption(option: OAuthLoginOption, isFullWidth: Boolean): LoginOptionVM =
            mapOAuthOption(option, isFullWidth, ResourceUtils.getString(R.string.wechat))

        /** The name the older callers use for [mapFacebookOption]. */
        @JvmStatic
        fun createFacebookOption(option: OAuthLoginOption, isFullWidth: Boolean): LoginOptionVM =
            mapFacebookOption(option, isFullWidth)

        /** The name the older callers use for [mapGoogleOption]. */
        @JvmStatic
        fun createGoogleOption(option: OAuthLoginOption, isFullWidth: Boolean): LoginOptionVM =
            mapGoogleOption(option, isFullWidth)

        /** The button that switches to login by phone number. */
        @JvmStatic
        fun mapPhoneLoginButton(): LoginOptionVM = LoginOptionVM(
            ResourceUtils.getString(R.string.mobile_number),
            ResourceUtils.getColor(R.color.black),
            ResourceUtils.getColor(R.color.white),
            null
        )

        @JvmStatic
        fun mapPhoneNumberOption(option: PhoneNumberLoginOption?): PhoneLoginOptionVm =
            PhoneLoginOptionVm(
                option?.defaultCountryCode?.let { Country(null, it, null) },
                option?.hintMessage
            )

        @JvmStatic
        fun toViewModel(option: PhoneNumberLoginOption): PhoneLoginOptionVm = mapPhoneNumberOption(option)

        /** Null when the chat app is not installed: there is then no button for it. */
        @JvmStatic
        fun mapChatAppOption(option: ChatAppLoginOption, isInstalled: Boolean, showName: Boolean): ChatAppButtonVm? {
            if (!isInstalled) {
                return null
            }
            val icon = option.iconCode?.let { IconUtils.getIcon(it) }
            return ChatAppButtonVm(
                if (showName) option.longLabel ?: option.label else option.label,
                option.backgroundColor?.let { ResourceUtils.parseColor(it) },
                AppUtils2.parseColorOrDefault(option.labelColor, ResourceUtils.getColor(R.color.black)),
                icon?.let { if (it.iconId != 0 && !it.isIcon) ResourceUtils.getDrawable(it.iconId) else null },
                option.appPackageName,
                null
            )
        }

        @JvmStatic
        fun mapTrueCallerOption(option: TrueCallerLoginOption, showName: Boolean): TrueCallerButtonVm =
            TrueCallerButtonVm(
                option.iconCode?.let { IconUtils.getIcon(it) },
                if (showName) option.longLabel ?: option.label else option.label,
                AppUtils2.parseColorOrDefault(option.backgroundColor, ResourceUtils.getColor(R.color.white)),
                AppUtils2.parseColorOrDefault(option.labelColor, ResourceUtils.getColor(R.color.black))
            )

        private fun mapOAuthOption(option: OAuthLoginOption, isFullWidth: Boolean, fallback: String?): LoginOptionVM =
            LoginOptionVM(
                (if (isFullWidth) option.longLabel ?: option.label else option.label) ?: fallback,
                AppUtils2.parseColorOrDefault(option.labelColor, ResourceUtils.getColor(R.color.black)),
                AppUtils2.parseColorOrDefault(option.backgroundColor, ResourceUtils.getColor(R.color.white)),
                option.iconCode?.let { IconUtils.getIcon(it) }
            )
    }
}
