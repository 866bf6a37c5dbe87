/*
 * Shows a paged list of coupons for one of two tabs: usable coupons ("page1") or unusable ones
 * ("page2"), chosen by the page tag passed in the arguments. onCreate reads the tag, request id,
 * request entity and selected coupon id from the arguments. onViewCreated then builds the adapter
 * and listeners and starts the first load. initData sends the shared request entity with the
 * current pageNum to the endpoint for that tab and appends the results, and the load-more listener
 * advances pageNum until totalPage is reached. On the usable tab, tapping an item sends a coupon
 * back through Router under requestId and finishes the host activity.
 */
package com.symerel.consumer.booking.ui.coupon

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.Router
import com.symerel.booking.R
import com.symerel.consumer.booking.api.BookingApiService
import unnamed.BaseFragment
import com.symerel.consumer.modules.coupons.entity.AvailableCouponRequestEntity
import com.symerel.consumer.modules.coupons.entity.CouponEntity
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity
import unnamed.ApiHeaders
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import kotlinx.android.synthetic.main.fragment_select_coupon.*
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class SelectCouponFragment : BaseFragment() {

    override fun getScreenName(): String = "SelectCouponFragment"

    override fun requiresLogin(): Boolean = false
    /**
     * Argument keys; newInstance writes and onCreate reads the Bundle with these same strings, so
     * both must stay in step.
     */
    private var ARG_PARAM = "param"
    private var ARG_REQUESTID = "requestId"
    private var ARG_REQUESTENTITY = "requestEntity"
    private var ARG_COUPONID = "couponId"
    /**
     * Values compared with mPageTag to pick the endpoint in initData and to decide whether item
     * taps select anything.
     */
    var PAGE1 = "page1"
    var PAGE2 = "page2"
    private lateinit var mPageTag: String//页面fragment类型，page1：可用优惠券页面，page2：不可用优惠券页面
    private lateinit var requestId: String

    private var requestEntity: AvailableCouponRequestEntity = AvailableCouponRequestEntity()


    /**
     * Stays -1 when the arguments carry no coupon id; it is handed to the adapter as is.
     */
    private var couponId: Int = -1
    /**
     * Set only by a successful "page1" response, then copied onto whichever coupon is sent back.
     */
    private var totalCount = 0

    private lateinit var mAdapter: SelectCouponsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_coupon, container, false)
    }

    /**
     * This is a member function, so it is called on an existing instance; it builds a fresh
     * fragment and stores the inputs as fragment arguments so onCreate can read them back.
     */
    fun newInstance(pageTag: String, requestEntity: AvailableCouponRequestEntity, couponId: Int, requestId: String): SelectCouponFragment = SelectCouponFragment().apply {
        arguments = Bundle().apply {
            putString(ARG_PARAM, pageTag)
            putString(ARG_REQUESTID, requestId)
            putParcelable(ARG_REQUESTENTITY, requestEntity)
            putInt(ARG_COUPONID, couponId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must hold the tag, request id and entity: the !! operators throw if
            // any is missing. Without arguments at all, mPageTag stays uninitialized and initView
            // throws when it reads it.
            mPageTag = it.getString(ARG_PARAM)!!
            requestId = it.getString(ARG_REQUESTID)!!
            requestEntity = it.getParcelable(ARG_REQUESTENTITY)!!
            couponId = it.getInt(ARG_COUPONID, -1)
        }
    }

    /**
     * pageNum is 1-based; totalPage stays 1 until a response supplies pageCount, so load-more
     * cannot go past page 1 before then.
     */
    private var pageNum = 1
    private var totalPage = 1
    /**
     * 初始化数据
     */
    private fun initData() {
        // The same request entity is reused for every page, so only pageNum changes between
        // requests.
        requestEntity.pageNum = pageNum

        requestEntity.checkTime = requestEntity.checkTime
        if (mPageTag == PAGE1) {
            RetrofitModule.createService(BookingApiService::class.java).getAvailableCouponList(ApiHeaders.getDefaultHeaders(), ApiParams.getCommonParams(), requestEntity)
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(object : BaseObserver<MyCouponResponseEntity>() {
                        override fun onSuccess(data: MyCouponResponseEntity?) {
                            mAdapter.loadMoreComplete()
                            // A null or empty list on page 1 turns on the empty view; on a later
                            // page it tells the adapter there is nothing more to load.
                            if (data?.couponList == null || data.couponList.isEmpty()) {
                                if (1 == pageNum) {
                                    mAdapter.isUseEmpty(true)
                                } else {
                                    mAdapter.loadMoreEnd()
                                }
                            } else {
                                // For example, with pageCount 3 the load-more listener allows
                                // requests for pages 2 and 3 and ends at 4.
                                totalPage = data.pageCount
                                totalCount = data.totalCount
                                mAdapter.addData(data.couponList)
                            }
                        }

                        override fun onFailure(method: String?, code: String?, msg: String?) {
                            super.onFailure(method, code, msg)
                            // Undoes the increment made by the load-more listener, so the retry
                            // asks for the same page again.
                            pageNum--
                            mAdapter.loadMoreFail()
                        }
                    })
        } else if (mPageTag == PAGE2) {
            RetrofitModule.createService(BookingApiService::class.java).getNotUseCouponList(ApiHeaders.getDefaultHeaders(), ApiParams.getCommonParams(), requestEntity)
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(object : BaseObserver<MyCouponResponseEntity>() {
                        override fun onSuccess(data: MyCouponResponseEntity?) {
                            mAdapter.loadMoreComplete()
                            if (data?.couponList == null || data.couponList.isEmpty()) {
                                if (1 == pageNum) {
                                    mAdapter.isUseEmpty(true)
                                } else {
                                    mAdapter.loadMoreEnd()
                                }
                            } else {
                                totalPage = data.pageCount
                                mAdapter.addData(data.couponList)
                            }
                        }

                        override fun onFailure(method: String?, code: String?, msg: String?) {
                            super.onFailure(method, code, msg)
                            pageNum--
                            mAdapter.loadMoreFail()
                        }
                    })
        }
    }

    private fun initView() {
        selectCouponRecyclerView.layoutManager = LinearLayoutManager(AppContext.getContext())
        // The adapter receives the tab tag and the preselected coupon id along with the item
        // layout.
        mAdapter = SelectCouponsAdapter(R.layout.item_select_coupon, mPageTag, couponId)
        selectCouponRecyclerView.adapter = mAdapter
        // initData calls isUseEmpty(true) on this adapter when the first page comes back empty.
        mAdapter.setEmptyView(R.layout.listview_empty_item, selectCouponRecyclerView)
        mAdapter.setOnLoadMoreListener({
            // pageNum is incremented before the check, e.g. pageNum 3 with totalPage 3 becomes 4,
            // and 4 > 3 ends loading.
            if (++pageNum <= totalPage) {
                initData()
            } else {
                mAdapter.loadMoreEnd()
            }
        }, selectCouponRecyclerView)
        /**
         * 第一个页面点击直接停止返回
         */
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (PAGE1 == mPageTag) {
                // The checkbox state at tap time decides the result: if it is already checked, a
                // blank CouponEntity carrying only totalCount is sent instead of the item.
                val couponTextView: CheckBox = adapter.getViewByPosition(position, R.id.itemCouponCB) as CheckBox
                if (couponTextView.isChecked) {
                    couponTextView.isChecked = false
                    val couponEntity = CouponEntity()
                    couponEntity.totalCount = totalCount
                    // The result is sent under requestId before the activity finishes, so the
                    // waiting caller receives it.
                    Router.sendResult(requestId, couponEntity)
                    activity!!.finish()
                } else {
                    couponTextView.isChecked = true
                    val couponEntity = adapter.getItem(position) as CouponEntity
                    couponEntity.totalCount = totalCount
                    Router.sendResult(requestId, couponEntity)
                    activity!!.finish()
                }
            }

        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val cvView = adapter.getViewByPosition(position, R.id.itemCouponRule) as TextView
            val couponEntity: CouponEntity = adapter.getItem(position) as CouponEntity
            when (view.id) {
                R.id.itemCouponRule -> {
                    val ruleView = adapter.getViewByPosition(position, R.id.itemCouponRules) as LinearLayout
                    // Expansion state is stored on the entity and toggled together with the rule
                    // label's selected state and the visibility of the rules panel.
                    if (couponEntity.isExpansion) {
                        cvView.setSelected(false)
                        ruleView.visibility = View.GONE
                        couponEntity.isExpansion = false
                    } else {
                        cvView.setSelected(true)
                        ruleView.visibility = View.VISIBLE
                        couponEntity.isExpansion = true

                    }
                }

            }
        }
        // The first request is made only after mAdapter and its listeners exist, because the
        // response callbacks use mAdapter.
        initData()
    }

}
