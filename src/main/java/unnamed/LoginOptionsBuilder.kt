/*
 * Builds the login screen's view state from a server-sent option model: an optional phone input,
 * Truecaller button and chat app button, plus separator settings. buildLoginState uses
 * buildFallbackState when the model or its option list is null or empty. Otherwise it scans the
 * options by type code and passes each one it keeps to a private builder, which returns null for a
 * missing option. When both a Truecaller option and a chat app option with resolved app info are
 * present, both buttons get short labels.
 */
package unnamed

import unnamed.LabelDrawable.DrawMode
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.AppInfo
import com.lormevan.consumer.api.model.OyoIcon
import com.lormevan.consumer.auth.model.ChatAppLoginOption
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption
import com.lormevan.consumer.auth.model.TrueCallerLoginOption
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.core.auth.model.LoginOptionModel

class LoginOptionsBuilder(
    private val loginOptionModel: LoginOptionModel?,
    private val trueCallerEnabled: Boolean,
    private val country: Country?
) {

    fun buildLoginState(): AuthOptionsVm {
        if (loginOptionModel == null || AppUtils2.isNullOrEmptyCollection(loginOptionModel.loginOptions)) {
            return buildFallbackState(loginOptionModel, trueCallerEnabled, country)
        }

        // For phone options the last one in the list wins. A later Truecaller option replaces an
        // earlier one. Option types not listed below, and null entries, are ignored.
        var phoneInputOption: PhoneNumberLoginOption? = null
        var trueCallerOption: TrueCallerLoginOption? = null
        var chatAppOption: ChatAppLoginOption? = null
        var chatAppInfo: AppInfo? = null

        // Option types: 1 = phone number, 2 = Truecaller, 3 = chat app
        loginOptionModel.loginOptions!!.forEach {
            when (it?.type) {
                1 -> phoneInputOption = it as PhoneNumberLoginOption
                3 -> {
                    // A chat app option is kept only until one resolves to app info. For example,
                    // with [chat option without package, chat option with package], the second is
                    // used. If none resolves, chatAppInfo stays null and no chat button is built.
                    if (chatAppInfo == null) {
                        chatAppOption = it as ChatAppLoginOption
                        chatAppInfo = resolveAppInfo(it)
                    }
                }
                2 -> {
                    // When Truecaller is disabled, this sets the option to null, which also clears
                    // any earlier Truecaller option.
                    trueCallerOption = if (trueCallerEnabled) it as TrueCallerLoginOption else null
                }
            }
        }

        // True only when both extra buttons will show. Its negation picks short labels and becomes
        // the fourth AuthOptionsVm argument.
        val isFallbackFlow = trueCallerOption != null && chatAppInfo != null
        // True only when neither extra button exists, for example when the list holds only a phone
        // option.
        val showSeparator = trueCallerOption == null && chatAppInfo == null

        // The model's separator label is used unless it is null or empty; in that case the string
        // resource is used.
        var orText = loginOptionModel.optionSeparatorLabel
        if (orText.isNullOrEmpty()) {
            orText = ResourceUtils.getString(R.string.or_caps)
        }

        val phoneLoginOptionVm = buildPhoneInput(phoneInputOption)
        val trueCallerButtonVm = buildTrueCallerOption(
            trueCallerOption,
            !isFallbackFlow
        )
        val chatAppButtonVm = buildChatAppOption(
            chatAppOption,
            chatAppInfo,
            !isFallbackFlow
        )

        return AuthOptionsVm(
            phoneLoginOptionVm,
            trueCallerButtonVm,
            chatAppButtonVm,
            !isFallbackFlow,
            showSeparator,
            orText
        )
    }

    private fun buildChatAppOption(
        chatAppOption: ChatAppLoginOption?,
        chatAppInfo: AppInfo?,
        longLabelSupported: Boolean
    ): ChatAppButtonVm? {
        // A chat option whose package gave no app info produces no button.
        if (chatAppOption == null || chatAppInfo == null) return null
        var title =
            if (longLabelSupported) chatAppOption.longLabel else chatAppOption.label
        // If the chosen long or short label is empty, the button shows the app's own label from
        // AppInfo.
        if (StringUtils2.isNullOrEmpty(title)) {
            title = chatAppInfo.label
        }
        // Option colors are color strings, parsed with the resource color as the default. The
        // label color also tints the icon.
        val backgroundColor = AppUtils2.parseColorOrDefault(
            chatAppOption.backgroundColor,
            ResourceUtils.getColor(R.color.button_green)
        )
        val labelColor = AppUtils2.parseColorOrDefault(
            chatAppOption.labelColor,
            ResourceUtils.getColor(R.color.white_label_clr_opaque)
        )
        return ChatAppButtonVm(
            title,
            backgroundColor,
            labelColor,
            loadIcon(chatAppOption.iconCode, labelColor),
            chatAppOption.deepLink,
            chatAppInfo
        )
    }

    /**
     * Used when the server sends no options. It shows a phone input with the builder's country and
     * the standard hint, no chat button and long-label mode. A Truecaller button with icon code
     * 2039 and default text is added only if Truecaller is enabled.
     */
    private fun buildFallbackState(
        loginOptionModel: LoginOptionModel?,
        trueCallerEnabled: Boolean,
        country: Country?
    ): AuthOptionsVm {
        val phoneLoginOptionVm = PhoneLoginOptionVm(
            country,
            ResourceUtils.getString(
                R.string.hint_phone
            )
        )
        val trueCallerButtonVm: TrueCallerButtonVm? = if (trueCallerEnabled) {
            TrueCallerButtonVm(
                IconUtils.getIcon(2039),
                ResourceUtils.getString(R.string.truecaller_sign_up_v2_text),
                ResourceUtils.getColor(R.color.com_truecaller_truebutton_background),
                Color.WHITE
            )
        } else {
            null
        }
        // The separator is shown only when no Truecaller button exists.
        val showSeparator = trueCallerButtonVm == null
        return AuthOptionsVm(
            phoneLoginOptionVm,
            trueCallerButtonVm,
            null,
            true,
            showSeparator,
            loginOptionModel?.optionSeparatorLabel.takeUnless { it.isNullOrEmpty() } ?: ResourceUtils.getString(R.string.or_caps)
        )
    }

    /**
     * The country is looked up from the option's default country code through AuthUrlParser.
     */
    private fun buildPhoneInput(inputOption: PhoneNumberLoginOption?): PhoneLoginOptionVm? {
        return if (inputOption == null) {
            null
        } else PhoneLoginOptionVm(
            AuthUrlParser().findCountryByCode(inputOption.defaultCountryCode),
            inputOption.hintMessage
        )
    }

    private fun buildTrueCallerOption(
        trueCallerOption: TrueCallerLoginOption?,
        longLabelSupported: Boolean
    ): TrueCallerButtonVm? {
        if (trueCallerOption == null) return null
        var label =
            if (longLabelSupported) trueCallerOption.longLabel else trueCallerOption.label
        // An empty server label falls back to the string resource matching the long or short mode.
        if (StringUtils2.isNullOrEmpty(label)) {
            label = if (longLabelSupported) {
                ResourceUtils.getString(R.string.truecaller_sign_up_v2_text)
            } else {
                ResourceUtils.getString(R.string.truecaller_sign_up_v2_text_small)
            }
        }
        // 2039 is the same icon code the fallback state uses.
        val iconCode = trueCallerOption.iconCode ?: 2039
        val backgroundColor = AppUtils2.parseColorOrDefault(
            trueCallerOption.backgroundColor,
            ResourceUtils.getColor(R.color.truecaller_bg_color)
        )
        val labelColor = AppUtils2.parseColorOrDefault(
            trueCallerOption.labelColor,
            ResourceUtils.getColor(R.color.white_label_clr_opaque)
        )
        return TrueCallerButtonVm(
            IconUtils.getIcon(iconCode),
            label,
            backgroundColor,
            labelColor
        )
    }

    /**
     * A null or empty package name gives null, which stops the chat option from becoming a button.
     */
    private fun resolveAppInfo(chatAppOption: ChatAppLoginOption): AppInfo? {
        return if (StringUtils2.isNullOrEmpty(chatAppOption.appPackageName)) {
            null
        } else AppUtils2.getAppInfo(chatAppOption.appPackageName)
    }

    /**
     * Builds a 20dp square icon. It returns null when the code is null or the icon id is 0. A
     * font-style icon is drawn from its string resource in the given color; any other icon is a
     * drawable resource, scaled but not tinted.
     */
    private fun loadIcon(iconCode: Int?, color: Int): Drawable? {
        val size = AppUtils2.dpToPx(20f)
        var bitmap: Drawable? = null
        if (iconCode != null) {
            val icon: OyoIcon = IconUtils.getIcon(iconCode)
            if (icon.iconId != 0) {
                if (icon.isIcon) {
                    bitmap = DrawableUtils.createIconDrawable(
                        ResourceUtils.getString(
                            icon.iconId
                        ),
                        size,
                        color,
                        size,
                        DrawMode.FILL
                    )
                } else {
                    bitmap = DrawableUtils.getScaledDrawable(icon.iconId, size, size)
                }
            }
        }
        return bitmap
    }
}
