/*
 * Builds the account tab. Each resume or unhide runs initView, and initView does four things: it
 * fetches the CMS content list through UtilityApiService into MyAccountAdapter, loads the round
 * avatar, switches the header between logged-in and guest layouts, and, when logged in, asks
 * apiBridge for member info to restyle the tier card. addClick routes taps on items and on the
 * header. CMS items are dispatched on substrings of typeValue, and screens that need a session go
 * through goLoginActivity, which runs a deferred Action only once an authed user comes back. On a
 * CMS failure the error view replaces the content layout, and its reload button retries with a
 * progress dialog. Clicks post tracking events, and enter/leave view events follow onResume,
 * onStop and onHiddenChanged.
 */
package com.symerel.module.utility.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.symerel.android.core.AppContext

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.activity.WebviewActivity
import com.symerel.consumer.api.model.User
import com.symerel.consumer.api.model.utility.AccountCMSModel
import com.symerel.consumer.api.model.utility.AccountCMSRequestBody
import com.symerel.consumer.base.CommonNavigator
import com.symerel.consumer.cache.aop.CacheRead
import com.symerel.consumer.cache.aop.CacheWrite
import unnamed.BaseFragment
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.network.retrofitstyle.observer.ProgressObserver
import com.symerel.consumer.route.RouteUtil
import com.symerel.member.ApiBridge
import com.symerel.member.request.ApiBridgeImpl
import com.symerel.member.request.apidata.responsedata.MemberInfo
import com.symerel.module.member.activity.MemberCenterActivity
import com.symerel.module.utility.activity.AboutOyoActivity
import com.symerel.module.utility.activity.AccountInfoActivity
import com.symerel.module.utility.activity.BrowsingHistoryActivity
import com.symerel.module.utility.activity.CouponsActivity
import com.symerel.module.utility.activity.FeedbackActivity
import com.symerel.module.utility.activity.MyCollectionActivity
import com.symerel.module.utility.activity.WelfareActivity
import com.symerel.module.utility.adapter.MyAccountAdapter
import com.symerel.module.utility.network.UtilityApiService
import com.symerel.module.utility.ui.event.mine.ClickAboutOYOEvent
import com.symerel.module.utility.ui.event.mine.ClickBannerEvent
import com.symerel.module.utility.ui.event.mine.ClickCouponEvent
import com.symerel.module.utility.ui.event.mine.ClickFeedbackEvent
import com.symerel.module.utility.ui.event.mine.ClickHeadEvent
import com.symerel.module.utility.ui.event.mine.ClickInviteEvent
import com.symerel.module.utility.ui.event.mine.ClickLoginEvent
import com.symerel.module.utility.ui.event.mine.ClickMemberInfoEvent
import com.symerel.module.utility.ui.event.mine.ClickNickNameEvent
import com.symerel.module.utility.ui.event.mine.ClickOnlineEvent
import com.symerel.module.utility.ui.event.mine.ClickWelfareEvent
import com.symerel.module.utility.ui.event.mine.ViewMineEvent

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

/**
 * Keeps no screen state besides the adapter. Every resume or unhide re-runs initView, so network
 * requests and listeners are set up again each time.
 */
class MyAccountFragment : BaseFragment() {

    override fun getScreenName(): String = "MyAccountFragment"

    /**
     * Returns false so guests can open the screen. Each login-gated action checks UserData.isLogin
     * on its own.
     */
    override fun requiresLogin(): Boolean = false

    /**
     * One adapter is reused across refreshes. Its item count decides whether initView asks for a
     * progress dialog. It is empty only until the first successful setData, which always adds at
     * least the wallet item.
     */
    private var mAdapter = MyAccountAdapter()
    private val apiBridge: ApiBridge = ApiBridgeImpl()
    private var isNMAFragmentFirstEnter = false

    /**
     * Called at the end of every initView. The header views' listeners are replaced on each call,
     * because View.setOnClickListener holds a single listener.
     */
    private fun addClick() {
        mAdapter.setOnItemClickListener({ adapter, view, position ->
            val item: AccountCMSModel.MyBaseModel = adapter.getItem(position) as AccountCMSModel.MyBaseModel

            // Items with an empty or null type or typeValue are ignored. This is what lets the !!
            // on typeValue and type below hold in every branch.
            if (TextUtils.isEmpty(item.type)
                    || TextUtils.isEmpty(item.typeValue)) return@setOnItemClickListener

            // Branches are tried in order and the first match wins. A typeValue starting with
            // "http" opens the web page even if it also contains an identifier such as
            // feedbackIdentifier. The identifier checks are substring tests, so a value containing
            // two identifiers takes the earlier branch.
            when {
                item.typeValue!!.startsWith("http") -> {
                    // Only banners post the banner event. A plain menu item with an http value
                    // opens the same page without it.
                    if (item is AccountCMSModel.MyBanner) {
                        ClickBannerEvent("banner", item.title, 1, item.typeValue).post()
                    }
                    goWebActivity(item)
                }
                item.typeValue!!.contains("couponListIdentifier") -> {
                    ClickCouponEvent(item.title).post()
                    goCouponActivity()
                }
                item.typeValue!!.contains("feedbackIdentifier") -> {
                    ClickFeedbackEvent(item.title).post()
                    goFeedbackActivity()
                }
                item.typeValue!!.contains("onLineServiceIdentifier") -> {
                    ClickOnlineEvent(item.title).post()
                    // The whole typeValue, identifier text included, is passed on as the web view
                    // address.
                    goOnlineService(item.typeValue)
                }
                item.typeValue!!.contains("aboutusIdentifier") -> {
                    ClickAboutOYOEvent(item.title).post()
                    startActivity(Intent(AppContext.getContext(), AboutOyoActivity::class.java))
                }
                item.typeValue!!.contains("shareCouponIdentifier") -> {
                    ClickInviteEvent(item.title).post()
                    goInviteActivity()
                }
                item.typeValue!!.contains("welfareIdentifier") -> {
                    ClickWelfareEvent(item.title).post()
                    goWelFareActivity()
                }
                item.typeValue!!.contains("hotelCollectionIdentifier") -> {
                    ClickWelfareEvent(item.title).post()
                    goMyCollectionActivity()
                }
                item.typeValue!!.contains("browsingHistoryIdentifier") -> {
                    ClickWelfareEvent(item.title).post()
                    goBrowsingHistoryActivity()
                }
                else -> {
                    if (item is AccountCMSModel.MyBanner) {
                        ClickBannerEvent("banner", item.title, 1, item.typeValue).post()
                    }
                    RouteUtil.openRoute(item.type!!, item.typeValue!!)
                }
            }
        })

        // If logged in, the name label opens account info. Otherwise it opens login with no
        // follow-up action, and the header itself is redrawn by initView when the fragment resumes
        // or is unhidden.
        requireView().findViewById<TextView>(R.id.myAccountLogin).setOnClickListener {
            if (UserData.isLogin()) {
                ClickNickNameEvent().post()
                goAccountInfoActivity()
            } else {
                ClickLoginEvent().post()
                goLoginActivity(null)
            }
        }
        // Unlike the name label, the avatar posts its head event before checking the session.
        requireView().findViewById<ImageView>(R.id.myAccountHeadPortrait).setOnClickListener {
            ClickHeadEvent().post()
            if (UserData.isLogin()) {
                goAccountInfoActivity()
            } else {
                goLoginActivity(null)
            }
        }
        // A retry from the error view always shows a progress dialog, whereas later refreshes from
        // initView pass false once the list has items.
        requireView().findViewById<View>(R.id.tvReLoad).setOnClickListener { initData(isNeedShowProgress = true) }
        // The event label is whatever txtMemberLevel currently shows. That is the grade name set
        // by initMemberData, or the layout's text if member info has not arrived.
        requireView().findViewById<View>(R.id.memberStarLevelView).setOnClickListener {
            val view = requireView().findViewById<TextView>(R.id.txtMemberLevel)
            val text = view.text.toString()
            ClickMemberInfoEvent(text).post()
            MemberCenterActivity.openMemberCenterActivity(AppContext.getContext())
        }
        // The guest card is shown only when logged out. It posts a fixed label and opens login
        // without a follow-up action.
        requireView().findViewById<View>(R.id.memberNormalView).setOnClickListener {
            ClickMemberInfoEvent("未登录").post()
            goLoginActivity(null)
        }
    }

    /**
     * Gated screens share this shape. When logged in they start directly. Otherwise they hand
     * goLoginActivity an Action that starts the same screen once an authed user returns, and if
     * the returned user is not authed nothing opens.
     */
    private fun goBrowsingHistoryActivity() {
        if (UserData.isLogin()) {
            startActivity(Intent(AppContext.getContext(), BrowsingHistoryActivity::class.java))
        } else {
            goLoginActivity(object : Action {
                override fun run() {
                    startActivity(Intent(AppContext.getContext(), BrowsingHistoryActivity::class.java))
                }
            })
        }
    }

    /**
     * Same login gate as goBrowsingHistoryActivity, for the coupon list.
     */
    private fun goCouponActivity() {
        if (UserData.isLogin()) {
            startActivity(Intent(AppContext.getContext(), CouponsActivity::class.java))
        } else {
            goLoginActivity(object : Action {
                override fun run() {
                    startActivity(Intent(AppContext.getContext(), CouponsActivity::class.java))
                }
            })
        }
    }

    /**
     * Same login gate, for the feedback screen.
     */
    private fun goFeedbackActivity() {
        if (UserData.isLogin()) {
            startActivity(Intent(AppContext.getContext(), FeedbackActivity::class.java))
        } else {
            goLoginActivity(object : Action {
                override fun run() {
                    startActivity(Intent(AppContext.getContext(), FeedbackActivity::class.java))
                }
            })
        }
    }

    /**
     * Delegates to CCUtil with no login check here.
     */
    private fun goInviteActivity() {
        CCUtil.goInvite()
    }

    /**
     * Opens with no login gate, unlike coupons or feedback.
     */
    private fun goWelFareActivity() {
        startActivity(Intent(AppContext.getContext(), WelfareActivity::class.java))
    }

    /**
     * A null url is ignored. Otherwise the value is opened in the common web view.
     */
    private fun goOnlineService(url: String?) {
        url?.let {
            CommonNavigator.openWebview(url)
        }
    }


    /**
     * Same login gate as the other gated screens, for the collection list.
     */
    internal fun goMyCollectionActivity() {
        if (UserData.isLogin()) {
            startActivity(Intent(AppContext.getContext(), MyCollectionActivity::class.java))
        } else {
            goLoginActivity(object : Action {
                override fun run() {
                    startActivity(Intent(AppContext.getContext(), MyCollectionActivity::class.java))
                }
            })
        }
    }

    /**
     * Passes the item's typeValue as url and its title. LandingPager is set true for every item
     * opened this way.
     */
    private fun goWebActivity(item: AccountCMSModel.MyBaseModel) {
        val intent = Intent(AppContext.getContext(), WebviewActivity::class.java)
        intent.putExtra("url", item.typeValue)
        intent.putExtra("LandingPager", true)
        intent.putExtra("title", item.title)
        startActivity(intent)
    }

    internal fun goAccountInfoActivity() {
        AccountInfoActivity.start(AppContext.getContext())
    }

    /**
     * Starts the account login flow. When it delivers a User, the login state is first broadcast
     * on RxBus under user_login_status_update_tag, then action runs only if t.isAuthed is true.
     * The broadcast value is read from UserData at that moment, not from t. A null action, as the
     * header listeners pass, only broadcasts.
     */
    private fun goLoginActivity(action: Action?) {
        AccountRequest().subscribe(
                object : Consumer<User> {
                    override fun accept(t: User) {
                        RxBus.getInstance().post(MsgEvent("user_login_status_update_tag", UserData.isLogin()))
                        if (t.isAuthed) {
                            action?.run()
                        }
                    }
                }
        )
    }


    /**
     * Sends a default-constructed AccountCMSRequestBody, moves work onto the threads set by
     * RxSchedulerUtils, and reports through a ProgressObserver. That observer is given
     * isNeedShowProgress to decide on the progress dialog.
     */
    private fun initData(isNeedShowProgress: Boolean) {
        val request = AccountCMSRequestBody()
        RetrofitModule.createService(UtilityApiService::class.java)
                .getAppContentByCodeList(request)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribeWith(object : ProgressObserver<AccountCMSModel>(AppContext.getContext(),
                        isNeedShowProgress
                ) {

                    // Results are dropped when the host activity is gone or finishing, or when the
                    // body is null, so the list on screen stays as it was.
                    @CacheWrite(key = "AccountCMSModel")
                    override fun onSuccess(data: AccountCMSModel?) {
                        if (activity == null) return
                        if (activity!!.isFinishing) return
                        if (data == null) return
                        setData(data)
                    }

                    @CacheRead(key = "AccountCMSModel")
                    override fun onFailure(errorCode: String?, errorMessage: String?, serverCode: String?) {
                        super.onFailure(errorCode, errorMessage, serverCode)
                        if (activity == null) {
                            return
                        }
                        if (activity!!.isFinishing) {
                            return
                        }
                        val error = requireView().findViewById<View>(R.id.myAccountNetError)
                        error.visibility = View.VISIBLE
                        val linearLayout = requireView().findViewById<LinearLayout>(R.id.myAccountLayout)
                        linearLayout.visibility = View.GONE
                    }
                })

    }

    /**
     * Member info errors are ignored, leaving the tier views as they were. On success the benefit
     * text, tier name, description and grade are filled first, and then the card is styled by
     * grade.
     */
    private fun initMemberData() {

        apiBridge.queryMemberInfo(object : ApiBridge.CallBack<MemberInfo> {

            override fun error() {}

            override fun success(data: MemberInfo) {
                // Checks the view as well as the activity. The callback can arrive after the view
                // is destroyed, and requireView would then throw.
                if (activity == null || activity!!.isFinishing || view == null) return

                val view = requireView().findViewById<TextView>(R.id.txtAccountEquity)
                view.isSelected = true

                val view1 = requireView().findViewById<TextView>(R.id.txtAccountEquity)
                view1.text = data.textForGrade

                val view2 = requireView().findViewById<TextView>(R.id.txtMemberLevel)
                view2.text = data.gradeName

                val view3 = requireView().findViewById<TextView>(R.id.myAccountLoginContent)
                view3.text = data.text

                val view4 = requireView().findViewById<TextView>(R.id.myAccountLevel)
                view4.text = data.grade


                var drawable: Drawable
                // Only grades V1 to V4 change the arrow, the label background, the text color and
                // the card background. Any other grade, for example V5 or null, keeps the styling
                // from the layout or from an earlier call.
                when (data.grade) {
                    "V1" -> {
                        drawable = resources.getDrawable(R.drawable.ic_normal_arrow)
                        // setCompoundDrawables draws with the drawable's existing bounds, so the
                        // bounds are set to its minimum size first. The same step repeats in each
                        // grade branch.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setCompoundDrawables(null, null, drawable, null)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).background = resources.getDrawable(R.drawable.ic_normal_card_label)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setTextColor(resources.getColor(R.color.color_C96F45))
                        requireView().findViewById<View>(R.id.memberStarLevelView).background = resources.getDrawable(R.drawable.ic_member_normal_bg)
                    }
                    "V2" -> {
                        drawable = resources.getDrawable(R.drawable.ic_silver_arrow)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setCompoundDrawables(null, null, drawable, null)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).background = resources.getDrawable(R.drawable.ic_silver_card_label)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setTextColor(resources.getColor(R.color.color_848B95))
                        requireView().findViewById<View>(R.id.memberStarLevelView).background = resources.getDrawable(R.drawable.ic_member_silver_bg)
                    }
                    "V3" -> {
                        drawable = resources.getDrawable(R.drawable.ic_gold_arrow)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setCompoundDrawables(null, null, drawable, null)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).background = resources.getDrawable(R.drawable.ic_gold_card_label)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setTextColor(resources.getColor(R.color.color_A98035))
                        requireView().findViewById<View>(R.id.memberStarLevelView).background = resources.getDrawable(R.drawable.ic_member_gold_bg)
                    }
                    "V4" -> {
                        drawable = resources.getDrawable(R.drawable.ic_platinum_arrow)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setCompoundDrawables(null, null, drawable, null)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).background = resources.getDrawable(R.drawable.ic_platinum_card_label)
                        requireView().findViewById<TextView>(R.id.txtMemberLevel).setTextColor(resources.getColor(R.color.color_626F93))
                        requireView().findViewById<View>(R.id.memberStarLevelView).background = resources.getDrawable(R.drawable.ic_member_platinum_bg)
                    }
                }

            }
        })

    }

    /**
     * Re-run on every resume and unhide. It asks for the progress dialog only while the adapter is
     * empty: the first entry has size 0 and passes true, and a refresh after content was shown
     * passes false.
     */
    private fun initView() {
        initData(mAdapter.data.size == 0)

        //加载头像
        Glide.with(AppContext.getContext()).load(R.mipmap.icon_head_portrait).apply(RequestOptions.bitmapTransform(CircleCrop())).into(requireView().findViewById<ImageView>(R.id.myAccountHeadPortrait))

        if (UserData.isLogin()) {
            // Logged-in header: the nickname replaces the login prompt, and the description, tier
            // card and grade text are shown before initMemberData fills them.
            requireView().findViewById<TextView>(R.id.myAccountLogin).text = UserData.get().nickName
            requireView().findViewById<TextView>(R.id.myAccountLoginContent).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.memberNormalView).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.memberStarLevelView).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.myAccountLevel).setVisibility(View.VISIBLE)

            //获取会员数据
            initMemberData()

        } else {
            // Guest header: the login prompt and the guest card replace the member views. Member
            // info is not requested, so hidden tier views keep any earlier values.
            requireView().findViewById<TextView>(R.id.myAccountLogin).setText(R.string.account_login)
            requireView().findViewById<TextView>(R.id.myAccountLoginContent).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.memberNormalView).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.memberStarLevelView).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.myAccountLevel).setVisibility(View.GONE)

        }
        addClick()
    }

    /**
     * Rebuilds the list from scratch on each success. It clears the adapter, reattaches it with a
     * fresh LinearLayoutManager, and swaps the error view for the content. Sections are then
     * appended in a fixed order: wallet, first banner, NPS, menu.
     */
    internal fun setData(model: AccountCMSModel) {
        mAdapter.data.clear()

        val myAccountRecyclerView = requireView().findViewById<RecyclerView>(R.id.myAccountRecyclerView)
        myAccountRecyclerView.layoutManager = LinearLayoutManager(AppContext.getContext())
        myAccountRecyclerView.adapter = mAdapter

        val myAccountLayout = requireView().findViewById<LinearLayout>(R.id.myAccountLayout)
        myAccountLayout.visibility = View.VISIBLE
        val myAccountNetError = requireView().findViewById<View>(R.id.myAccountNetError)
        myAccountNetError.visibility = View.GONE

        // The wallet section is always present. A missing or empty MY_WALLET is replaced by one
        // default MyWallet.
        if (model.MY_WALLET != null && model.MY_WALLET!!.isNotEmpty())
            mAdapter.addData(model.MY_WALLET!!)
        else
            mAdapter.addData(AccountCMSModel.MyWallet())
        if (model.MY_BANNER != null && model.MY_BANNER!!.isNotEmpty())
            // Only the first banner is added, and any further banners are not shown.
            mAdapter.addData(model.MY_BANNER!![0])
        if (model.MY_NPS != null && model.MY_NPS!!.isNotEmpty())
            mAdapter.addData(model.MY_NPS!!)
        if (model.MY_MENU != null && model.MY_MENU!!.isNotEmpty()) {
            // Entries with infoCode campus_ambassador are removed unless the current user exists
            // and is an ambassador. The filtered list is written back into model.MY_MENU. If every
            // entry is removed, the empty list is still added.
            val user = UserData.get().user
            //非校园大使不显示校园大使入口
            if (user==null||!user.isAmbassador) {
                model.MY_MENU = model.MY_MENU?.filter { it.infoCode != "campus_ambassador" }
            }
            mAdapter.addData(model.MY_MENU!!)
        }
    }

    /**
     * Inflates without attaching. Every later view lookup goes through requireView, so it depends
     * on this view existing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_account_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isNMAFragmentFirstEnter = true
    }


    /**
     * Refreshes on every resume, even while hidden, but counts a page view only when the fragment
     * is visible.
     */
    override fun onResume() {
        super.onResume()
        initView()
        if (!isHidden) {
            ViewMineEvent().enter()
            ViewMineEvent().post()
        }
    }

    /**
     * Records leave on stop only when visible, matching the enter in onResume. A hidden fragment
     * has already recorded leave in onHiddenChanged.
     */
    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            ViewMineEvent().leave()
        }
    }

    /**
     * Covers tab switches that show or hide the fragment without lifecycle calls. Showing it
     * refreshes the screen and records enter plus a view, and hiding it records leave.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initView()
            ViewMineEvent().enter()
            ViewMineEvent().post()
        } else if (hidden) {
            ViewMineEvent().leave()
        }
    }

}
