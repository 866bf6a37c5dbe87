/*
 * Builds the login option views for an auth screen and connects each one to a single lazily
 * created AuthOptionPresenterV2. getAuthViews first passes the subclass's router to the presenter,
 * then turns each LoginOption into a phone-number field, an OAuth button, a Truecaller button or a
 * chat-app button, based on its numeric type and list position. A null or empty list becomes a
 * single phone field. The most recently built phone field is kept so the CountryCodeSelectorView
 * callbacks can reach it. Click handling lives in companion functions that take the router
 * explicitly and forward to the presenter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.auth.model.ChatAppLoginOption
import com.lormevan.consumer.auth.model.OAuthLoginOption
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption
import com.lormevan.consumer.auth.model.TrueCallerLoginOption
import com.lormevan.consumer.auth.views.ChatAppLoginButton
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.core.auth.model.LoginOption
import com.lormevan.consumer.social_login.presenter.AuthOptionPresenterV2
import com.lormevan.consumer.social_login.views.AuthEditPhoneNumberView
import com.lormevan.consumer.social_login.views.OAuthButton
import com.lormevan.consumer.ui.custom.OyoTrueButton
import com.truecaller.android.sdk.TrueClient

abstract class BaseAuthRouter(
    private val context: Context,
    private val navigatorV2: AuthNavigator,
) : CountryCodeSelectorView {

    /**
     * Handed to the presenter at the start of every getAuthViews call, so the presenter always
     * sees the router current at build time; it may be null.
     */
    abstract fun getAuthRouter(): AuthRouter?

    abstract fun getSourceScreenName(): String

    /**
     * The phone field from the latest build that created one, or null before any. If several phone
     * fields are built, only the last is reachable by setCountryCodeConfig and setSubmitEnabled.
     */
    private var authEditPhoneView: AuthEditPhoneNumberView? = null

    /**
     * Created on first use with this object as its view and the navigator; every option view built
     * here shares this presenter's listeners and callbacks.
     */
    private val authOptionPresenter: AuthOptionPresenterV2 by lazy {
        AuthOptionPresenterV2(
            this,
            getNavigator()
        )
    }

    /**
     * Returns views in the same order as loginOptions, minus any option whose builder returns
     * null. An unknown type, an unusable Truecaller button or an unmapped chat app is skipped.
     */
    fun getAuthViews(
        loginOptions: List<LoginOption>?,
        numberOfColumns: Int = 2
    ): List<View> {

        // Set before any view is built, because the listeners fetched from the presenter below
        // route through it.
        getAuthOptionPresenter().setRouter(getAuthRouter())

        val authViews = mutableListOf<View>()
        loginOptions?.let {
            if (it.isNotEmpty()) {
                for (index in it.indices) {
                    // Only -1 changes the outcome: it forces every option to full width. Any other
                    // numberOfColumns passes the list index through as the column position.
                    val optionViewPosition =
                        if (numberOfColumns == -1) -1 else index
                    val optionView = createOptionView(it[index], optionViewPosition)
                    optionView?.let {
                        authViews.add(optionView)
                    }
                }
            } else {
                // An empty list still yields one phone field with no option data, so the screen is
                // never left without a way to log in.
                authViews.add(createDefaultView())
            }
        } ?: run {
            authViews.add(createDefaultView())
        }

        return authViews
    }

    private fun createOptionView(
        loginOption: LoginOption,
        columnPosition: Int
    ): View? {

        // Index 0 and any index from 3 upward are full width, and only positions 1 and 2 are half
        // width. For example, with [phone, google, facebook] and two columns, phone fills its row
        // and the two OAuth buttons share the next row.
        val isFullWidth: Boolean =
            columnPosition == -1
                    || columnPosition != 1 && columnPosition != 2

        // Type codes: 1 is phone, 2 is Truecaller, 3 is chat app and 4 is OAuth. The cast in each
        // branch assumes the option's subclass matches its type, and a mismatch throws
        // ClassCastException.
        return when (loginOption.type) {
            1 -> {
                // A full-width phone option becomes an editable number field and is remembered. At
                // a half-width position it becomes a plain button that opens phone login instead.
                if (isFullWidth) {
                    createPhoneNumberView(
                        context,
                        loginOption as PhoneNumberLoginOption
                    ).apply {
                        authEditPhoneView = this as AuthEditPhoneNumberView
                    }
                } else {
                    createOAuthView(context)
                }
            }
            4 -> {
                createOAuthOptionView(
                    context,
                    (loginOption as OAuthLoginOption),
                    isFullWidth
                )
            }
            2 -> {
                createTrueCallerView(
                    context,
                    loginOption as TrueCallerLoginOption,
                    isFullWidth
                )
            }
            3 -> {
                createChatAppView(
                    context,
                    loginOption as ChatAppLoginOption,
                    isFullWidth
                )
            }
            else -> {
                // Unrecognised types produce no view, and getAuthViews drops them.
                null
            }
        }
    }

    /**
     * showName receives isFullWidth, so labels are mapped only for full-width buttons. The mapper
     * also gets whether the chat app is installed.
     */
    private fun createChatAppView(
        context: Context,
        chatAppOption: ChatAppLoginOption,
        showName: Boolean
    ): View? {
        val whatsAppButton = ChatAppLoginButton(context)
        whatsAppButton.layoutParams = createLayoutParams()
        whatsAppButton.background = DrawableUtils.createRoundedDrawable(
            ResourceUtils.getColor(R.color.white),
            dpToPx(1f),
            ResourceUtils.getColor(R.color.black_with_opacity_8),
            dpToPx(4f)
        )
        val chatAppViewModel = LoginOptionMapper.mapChatAppOption(
            chatAppOption,
            LoginOptionChecker.isChatAppInstalled(chatAppOption),
            showName
        )
        // When the mapper yields no model, the whole option is dropped by returning null instead
        // of showing an unbound button.
        chatAppViewModel?.let {
            whatsAppButton.bindOption(it)
        } ?: run {
            return null
        }

        whatsAppButton.setOnChatAppOptionClickListener(getAuthOptionPresenter().getOptionClickListener())
        return whatsAppButton
    }

    /**
     * Fallback phone field built from a null option, used when there are no login options to show.
     */
    private fun createDefaultView(): View {
        return createPhoneNumberView(context, null).apply {
            authEditPhoneView = this as AuthEditPhoneNumberView
        }
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        // Weight 1 lets buttons in the same row share its width equally.
        return LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
    }

    private fun createPhoneNumberView(
        context: Context,
        phoneNumberLoginOption: PhoneNumberLoginOption?
    ): View {
        // The listener is set before bindViewModel, so any events raised during binding already
        // reach the presenter.
        return AuthEditPhoneNumberView(context).apply {
            layoutParams = createLayoutParams()
            setListener(getAuthOptionPresenter().getPhoneListener())
            bindViewModel(LoginOptionMapper.mapPhoneNumberOption(phoneNumberLoginOption))
        }
    }

    private fun createOAuthView(context: Context): View {
        return OAuthButton(context).apply {
            layoutParams = createLayoutParams()
            bind(LoginOptionMapper.mapPhoneLoginButton())
            // Despite its name, onCloseClick opens phone login through the presenter.
            setOnClickListener { onCloseClick(this@BaseAuthRouter, it) }
        }
    }

    fun getNavigator() = navigatorV2

    private fun createOAuthOptionView(
        context: Context,
        oAuthLoginOption: OAuthLoginOption,
        isFullWidth: Boolean
    ): View {
        return OAuthButton(context).apply {
            layoutParams = createLayoutParams()
            // Matching is against localized string resources, so the option name must equal the
            // current locale's text. Any name other than the Facebook or WeChat text is treated as
            // Google.
            when (oAuthLoginOption.name) {
                ResourceUtils.getString(R.string.facebook) -> {
                    // Overwrites the option's link in place before binding. The click handler
                    // later reads that same field, so it sends the built query and not the server
                    // value.
                    oAuthLoginOption.link = ApiQueryBuilder.fbOauthQuery()
                    bind(
                        LoginOptionMapper.mapFacebookOption(
                            oAuthLoginOption,
                            isFullWidth
                        )
                    )
                    setOnClickListener {
                        onFacebookClick(
                            this@BaseAuthRouter,
                            oAuthLoginOption,
                            it
                        )
                    }
                }
                ResourceUtils.getString(R.string.wechat) -> {
                    // The WeChat branch keeps the link the option arrived with.
                    bind(LoginOptionMapper.mapWeChatOption(oAuthLoginOption, isFullWidth))
                    setOnClickListener {
                        onWechatClick(
                            this@BaseAuthRouter,
                            oAuthLoginOption,
                            it
                        )
                    }
                }
                else -> {
                    oAuthLoginOption.link = ApiQueryBuilder.googleOauthQuery()
                    bind(LoginOptionMapper.mapGoogleOption(oAuthLoginOption, isFullWidth))
                    setOnClickListener {
                        onGmailClick(
                            this@BaseAuthRouter,
                            oAuthLoginOption,
                            it
                        )
                    }
                }
            }

        }
    }

    override fun getCountryCode(): String = getSourceScreenName()


    /**
     * A null country, or no phone field built yet, leaves everything unchanged.
     */
    override fun setCountryCodeConfig(country: Country?) {
        country?.let {
            authEditPhoneView?.setCountry(it)
        }
    }

    @JvmName("authOptionPresenter")
    fun getAuthOptionPresenter() = authOptionPresenter

    override fun setSubmitEnabled(enabled: Boolean) {
        authEditPhoneView?.setPhoneNumberInvalid(enabled)
    }

    private fun createTrueCallerView(
        context: Context,
        trueCallerOption: TrueCallerLoginOption,
        showName: Boolean
    ): View? {
        val trueBtn = OyoTrueButton(context)
        // Checked before any setup so that an unusable Truecaller button yields null and the
        // option is left out of the list.
        if (!trueBtn.isUsable()) {
            return null
        }
        trueBtn.layoutParams = createLayoutParams()

        trueBtn.bindData(
            LoginOptionMapper.mapTrueCallerOption(
                trueCallerOption,
                showName
            )
        )
        // The same client goes to the button and to the click handler, tying the button's flow to
        // the presenter's Truecaller callback.
        val trueClient =
            TrueClient(context, getAuthOptionPresenter().getTruecallerCallback())
        trueBtn.setTrueClient(trueClient)
        // Inside this lambda, this is the router instance, not the button.
        trueBtn.setOnClickListener { onTrueCallerClick(this, trueClient, trueBtn, it) }

        return trueBtn
    }

    companion object {

        private fun onCloseClick(router: BaseAuthRouter, it: View) {
            router.getAuthOptionPresenter().openPhoneLogin()
        }

        private fun onFacebookClick(
            router: BaseAuthRouter,
            oAuthLoginOption: OAuthLoginOption,
            view: View
        ) {
            // Each social handler passes the option's link with a fixed provider tag and a
            // redirect target to the presenter.
            router.getAuthOptionPresenter().startSocialAuth(
                oAuthLoginOption.link,
                "FACEBOOK",
                "https://www.app.example/android-deeplink/fb_redirect"
            )
        }

        private fun onWechatClick(
            router: BaseAuthRouter,
            oAuthLoginOption: OAuthLoginOption,
            view: View
        ) {
            router.getAuthOptionPresenter().startSocialAuth(
                oAuthLoginOption.link,
                "WECHAT",
                ""
            )
        }

        private fun onGmailClick(
            router: BaseAuthRouter,
            oAuthLoginOption: OAuthLoginOption,
            view: View
        ) {
            router.getAuthOptionPresenter().startSocialAuth(
                oAuthLoginOption.link,
                "GMAIL",
                "https://www.app.example/android-deeplink/"
            )
        }

        private fun onTrueCallerClick(
            router: BaseAuthRouter,
            trueClient: TrueClient,
            trueBtn: OyoTrueButton,
            view: View
        ) {
            // The presenter is told about the login first, then the keyboard is hidden, then the
            // button's own click logic runs.
            router.getAuthOptionPresenter().startTruecallerLogin(trueClient)
            AppUtils.hideKeyboard(trueBtn)
            trueBtn.onClick(trueBtn)
        }
    }

}
