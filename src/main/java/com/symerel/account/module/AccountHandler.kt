/*
 * Handles the login route, returning the current user at once when no login is needed and
 * otherwise running a login flow whose outcome goes back through the request id. post picks the
 * app key and channel, then startOneKeyLogin reads an AB flag to choose between the regular login
 * page and the carrier one-key auth screen. The one-key path configures the auth screen, calls
 * loginAuth, and sorts the token listener's reply by resultCode. It either exchanges the token
 * with the backend, sends a result, or falls back to a login activity. appKey, channelCode and
 * authStartTime are shared fields, so post must run before a token exchange.
 */
package com.symerel.account.module

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import cn.symerel.android.core.route.Router

import com.cmic.sso.sdk.AuthRegisterViewConfig
import com.cmic.sso.sdk.AuthThemeConfig
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.cmic.sso.sdk.utils.rglistener.CustomInterface
import com.google.gson.Gson
import com.networkbench.agent.impl.NBSAppAgent
import com.lormevan.hotel.loginmodule.activity.LoginDialog
import com.lormevan.hotel.loginmodule.activity.LoginModeActivity
import com.lormevan.hotel.loginmodule.activity.WeChatLoginActivityA
import com.lormevan.hotel.loginmodule.network.AccountApiService
import com.symerel.account.repo.AbLoginTimeBean
import com.symerel.account.ui.event.LoginEvent
import com.symerel.account.ui.event.SignUpEvent
import com.symerel.account.ui.event.login.ClickOneKeyLoginEvent
import com.symerel.account.ui.event.login.ClickOneKeyLoginModeEvent
import com.symerel.account.ui.event.login.ClickSwitchAccountEvent
import com.symerel.account.ui.event.login.ViewOneKeyLoginEvent
import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.ab.repos.AbRepoLogin
import com.symerel.consumer.ab.repos.AbRepoOneKeyLogin
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.api.model.data.EventTrack
import com.symerel.consumer.config.SwitchRepo
import com.symerel.consumer.home.route.HomeRegisterRequest
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.utils.DeviceUtil
import com.symerel.consumer.utils.DeviceUtils
import com.symerel.consumer.utils.ScreenUtils
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CustomShowToast

import io.reactivex.functions.Consumer

import org.json.JSONObject

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

/**
 * 一键登录入口
 *
 */
class AccountHandler : RouteHandler<User> {
    /**
     * Epoch seconds when the auth screen was requested; after a token-exchange reply it is
     * overwritten with the elapsed seconds, e.g. start 1000 and reply at 1012 gives 12.
     */
    var authStartTime: Long = 0
    /**
     * Set on every post call and read with !! when the token is exchanged, so a token exchange
     * needs post to have run first.
     */
    var channelCode: String? = null
        private set
    /**
     * Chosen in post from either the channel app key or the default app key, and sent with the
     * token exchange.
     */
    var appKey: String? = null
        private set
    /**
     * One helper instance per handler, shared by theme setup, loginAuth and every quitAuthActivity
     * call.
     */
    val authnHelper = AuthnHelper.getInstance(AppContext.peekContext())

    override fun getUrl(): String {
        return "cnoyoconsumer://account/loginIdentifier"
    }

    override fun post(request: RouteRequest<User>) {
        // The channel key and the channel from DeviceUtil are used only when both the channel name
        // and the channel app key are non-empty; otherwise the default app key is paired with the
        // fixed channel "ali".
        if (!TextUtils.isEmpty(AppContext.getChannelName()) && !TextUtils.isEmpty(
                AppContext.getChannelAppKey()
            )
        ) {
            appKey = AppContext.getChannelAppKey()
            channelCode = DeviceUtil.getChannel()
        } else {
            appKey = AppContext.getAppKey()
            channelCode = "ali"
        }
        // The request may itself be an AccountRequest or carry one as data; when neither is found,
        // login is treated as required.
        val accountRequest =
            if (request is AccountRequest) request else request.getData(AccountRequest::class.java)
        val checkLogin = if (accountRequest == null) true else accountRequest.needLogin()
        // Answers straight away with whatever user UserData holds, which may be null, when login
        // is not required or already done.
        if (!checkLogin || UserData.isLoggedIn()) {
            request.onResult(UserData.get().user)
            return
        }
        // Throws if the request has no id; the id is later used by Router.sendResult or passed as
        // REQUEST_ID to a login activity.
        val requestId = request.id!!
        startOneKeyLogin(requestId)
    }

    /**
     * Synchronous lookup that substitutes an empty User when none is stored.
     */
    override fun execute(request: RouteRequest<User>): User {
        return UserData.get().user ?: User()
    }

    private fun startOneKeyLogin(requestId: String) {
        // With the switch on, the flag comes from the AB observable and an error falls back to its
        // default value; with the switch off, config2 is used directly.
        if (SwitchRepo.isAbOneKeyLoginAb) {
            AbRepoOneKeyLogin.flag.subscribe(Consumer { s: String ->
                routeOneKeyLogin(
                    s,
                    requestId
                )
            }, Consumer { t: Throwable? ->
                routeOneKeyLogin(
                    AbRepoOneKeyLogin.defaultValue,
                    requestId
                )
            })
        } else {
            routeOneKeyLogin(AbRepoOneKeyLogin.config2, requestId)
        }
    }

    private fun routeOneKeyLogin(flag: String, requestId: String) {
        // Flag "0" reports a page view, stores the current time in seconds, and opens the regular
        // login page. Flag "1" starts one-key auth only when operatorType and networkType are each
        // "1" or "3"; any other pair, or an exception, falls through to the regular page. Any
        // other flag returns without opening anything.
        when (flag) {
            "0" -> {
                AbRepoOneKeyLogin.reportPageView()
                AbLoginTimeBean.setTime(System.currentTimeMillis() / 1000)
            }
            "1" -> try {
                val info = authnHelper.getNetworkType(AppContext.peekContext())
                val operatorType = info.optString("operatorType")
                val networkType = info.optString("networkType")
                if (("1" == operatorType || "3" == operatorType) && ("1" == networkType || "3" == networkType)) {
                    startOneKeyAuth(requestId)
                    return
                }
            } catch (e: Exception) {
                // falls back to the regular login page
            }
            else -> return
        }
        startLoginPage(requestId)
    }

    private fun startLoginPage(requestId: String) {
        // A second AB flag chooses which login activity opens; only a successful read tracks the
        // signup/login page view, and an error uses the default value.
        AbRepoLogin.flag.subscribe(Consumer { s: String ->
            AbRepoLogin.trackSignupLoginPv()
            launchLoginActivity(s, requestId)
        }, Consumer { t: Throwable? ->
            launchLoginActivity(
                AbRepoLogin.defaultValue,
                requestId
            )
        })
    }

    private fun launchLoginActivity(flag: String, requestId: String) {
        val intent: Intent
        // "0" opens WeChatLoginActivityA and "1" opens LoginModeActivity; any other flag opens
        // nothing.
        when (flag) {
            "0" -> intent = Intent(AppContext.peekContext(), WeChatLoginActivityA::class.java)
            "1" -> intent = Intent(AppContext.peekContext(), LoginModeActivity::class.java)
            else -> return
        }
        // The activity receives the route id so it can reply to the original request.
        intent.putExtra("REQUEST_ID", requestId)
        AppContext.startActivity(intent)
    }

    private fun configureAuthView(requestId: String) {
        // Must run before loginAuth because the theme and the extra view are registered on the
        // shared helper; it runs again on every one-key attempt. Colours given with eight hex
        // digits include an alpha byte.
        authnHelper.setAuthThemeConfig(
            AuthThemeConfig.Builder()
                .setAuthNavTransparent(true)
                .setNavColor(Color.parseColor("#ffffffff"))
                .setNavReturnImgPath("one_key_login_close")
                .setLogoImgPath("login_icon")
                .setLogoWidthDip(160)
                .setLogoHeightDip(70)
                .setLogoOffsetY(70)
                .setLogoHidden(false)
                .setSloganTextColor(Color.parseColor("#BBBBBB"))
                .setSloganOffsetY(235)
                .setNumberColor(Color.parseColor("#ff333333"))
                .setNumFieldOffsetY(190)
                .setSwitchAccHidden(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffffff"))
                .setLogBtnImgPath("selector_auth_button_red")
                .setLogBtnOffsetY(260)
                .setClauseOne("隐私政策", Utils.getPrivacyPolicyUrl())
                .setClauseTwo("客户政策", Utils.getCustomerPolicyUrl())
                .setCheckedImgPath("one_key_login_selected")
                .setUncheckedImgPath("one_key_login_unselected")
                .setPrivacyState(true) //设置默认check的状态
                .setClauseColor(Color.parseColor("#992A2A2A"), Color.parseColor("#151515"))
                .build()
        )
        // A centred "other login methods" label drawn over the auth screen.
        val textView = TextView(AppContext.peekContext())
        textView.text = "其他登录方式"
        textView.setTextColor(Color.parseColor("#FC3C3C"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val layoutParam = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // The top margin is 340 dp converted to pixels for the current screen.
        layoutParam.setMargins(0, ScreenUtils.dpToPx(AppContext.peekContext(), 340.toFloat()), 0, 0)
        textView.layoutParams = layoutParam
        // Tapping the label posts a switch-account event and reopens the regular login flow with
        // the same request id; the auth screen is not closed here.
        authnHelper.addAuthRegistViewConfig(
            "switch_account_umcskd_authority_finish", AuthRegisterViewConfig.Builder()
                .setView(textView).setRootViewId(0)
                .setCustomInterface(CustomInterface { context: Context? ->
                    ClickSwitchAccountEvent().post()
                    startLoginPage(requestId)
                }).build()
        )
    }

    private fun startOneKeyAuth(requestId: String) {
        // Reports the view and marks the one-key page as entered and viewed before the auth screen
        // opens.
        AbRepoOneKeyLogin.reportPageView()
        ViewOneKeyLoginEvent(AbRepo.responses).enter()
        ViewOneKeyLoginEvent(AbRepo.responses).post()
        AuthnHelper.setDebugMode(true)
        configureAuthView(requestId)
        // Start time in seconds, later subtracted from the reply time.
        authStartTime = System.currentTimeMillis() / 1000
        authnHelper.loginAuth("YOUR_APP_ID",
            "YOUR_APP_KEY",
            TokenListener { i: Int, jsonObject: JSONObject? ->
                if (jsonObject == null) {
                    // A null reply opens the WeChat login activity directly.
                    launchLoginActivity("0", requestId)
                } else {
                    try {
                        // getString throws when a key is missing, and that exception lands in the
                        // outer catch, which shows the failure toast and opens the WeChat login
                        // activity.
                        when (jsonObject.getString("resultCode")) {
                            "200060" -> {
                                // This code opens the WeChat login activity and then closes the
                                // auth screen.
                                ClickOneKeyLoginModeEvent().post()
                                launchLoginActivity(
                                    "0",
                                    requestId
                                )
                                authnHelper.quitAuthActivity()
                            }
                            "200020" -> {
                                try {
                                    // Sends an empty AccountRequest result to the requester; a
                                    // failure while sending is only printed, and the auth screen
                                    // still closes.
                                    Router.sendResult(requestId, AccountRequest().toResult())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                authnHelper.quitAuthActivity()
                            }
                            "103000" -> {
                                if (jsonObject.getString("token") != null) {
                                    // This code trades the one-key token for a User on the
                                    // backend, sending the device id, the app key and channel
                                    // chosen in post, and a one_click tracking payload.
                                    val authService = RetrofitModule.createService(
                                        AccountApiService::class.java
                                    )
                                    authService.oneKeyLogin(
                                        jsonObject.getString("token"),
                                        "Android App",
                                        DeviceUtils.getAbUniqueId(),
                                        appKey!!,
                                        channelCode!!,
                                        Gson().toJson(EventTrack("one_click"))
                                    )
                                        .compose(RxSchedulerUtils.applySchedulers())
                                        .subscribe(object : BaseObserver<User>() {
                                            override fun onSuccess(user: User?) {
                                                // The difference between now and the start time
                                                // gives the elapsed seconds for the login-time
                                                // report.
                                                authStartTime =
                                                    System.currentTimeMillis() / 1000 - authStartTime
                                                PersistentManager.setHasLogin(true)
                                                AbRepoOneKeyLogin.reportLoginTime(authStartTime)
                                                ClickOneKeyLoginEvent(AbRepo.responses).post()
                                                // Only a non-null user is saved, announced and
                                                // delivered; with a null user no result is sent from
                                                // here and the auth screen is not closed.
                                                if (null != user) {
                                                    UserData.get().saveUser(user)
                                                    user.loginMode = User.LoginMode.one_click
                                                    // New users get the signup report, LoginDialog and
                                                    // SignUpEvent; returning users get the login report
                                                    // and LoginEvent.
                                                    if (user.is_new_user) {
                                                        AbRepoOneKeyLogin.reportSignup()
                                                        LoginDialog.show(AppContext.peekContext())
                                                        SignUpEvent().post()
                                                    } else {
                                                        AbRepoOneKeyLogin.reportLogin()
                                                        LoginEvent().post()
                                                    }
                                                    // The user id is turned into a string by appending
                                                    // an empty string; the same string form is used for
                                                    // the home registration request.
                                                    NBSAppAgent.setUserIdentifier(
                                                        user.id.toString() + ""
                                                    )
                                                    HomeRegisterRequest(
                                                        user.id
                                                            .toString() + "", user.firstName
                                                    )
                                                        .post()
                                                    RxBus.getInstance().post(MsgEvent("login"))
                                                    // The requester receives the user before the auth
                                                    // screen is closed.
                                                    Router.sendResult(requestId, user)
                                                    authnHelper.quitAuthActivity()
                                                }
                                            }

                                            override fun onFailure(
                                                errorCode: String?,
                                                errorMessage: String?,
                                                errorResult: String?
                                            ) {
                                                // Besides the base observer's handling, a failure
                                                // only reports elapsed time; it opens no fallback
                                                // page and sends no result.
                                                super.onFailure(
                                                    errorCode,
                                                    errorMessage,
                                                    errorResult
                                                )
                                                authStartTime =
                                                    System.currentTimeMillis() / 1000 - authStartTime
                                                AbRepoOneKeyLogin.reportLoginTime(authStartTime)
                                            }
                                        })
                                }
                            }
                            else -> {
                                // Any other result code shows the failure toast, opens the WeChat
                                // login activity and closes the auth screen.
                                CustomShowToast.getInstance().show("一键登录失败，请使用其他登录方式")
                                launchLoginActivity(
                                    "0",
                                    requestId
                                )
                                authnHelper.quitAuthActivity()
                            }
                        }
                    } catch (e: Exception) {
                        CustomShowToast.getInstance().show("一键登录失败，请使用其他登录方式")
                        launchLoginActivity("0", requestId)
                        authnHelper.quitAuthActivity()
                    }
                }
                // Runs after whichever branch handled the reply, including the catch, so every
                // listener call marks the one-key page as left.
                ViewOneKeyLoginEvent(AbRepo.responses).leave()
            })
    }

}
