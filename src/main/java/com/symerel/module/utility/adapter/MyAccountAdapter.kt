/*
 * Binds the account screen's mixed list of AccountCMSModel.MyBaseModel items, choosing a layout
 * from each item's itemType and then filling in titles, images, a banner or a radio group in
 * bindItem. Wallet-style rows with certain infoCode values also start a network request for a
 * count. Before any request starts, bindItem stores the row's model as a view tag. Each callback
 * writes its count only if that tag still holds the same model instance, so a row that was
 * recycled in the meantime is not overwritten.
 */
package com.symerel.module.utility.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.image.ImageLoaderManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.api.model.utility.AccountCMSModel
import com.symerel.consumer.api.model.utility.BrowsingHistoryModel
import com.symerel.consumer.api.model.utility.CollectionModel
import com.symerel.consumer.cache.aop.CacheWrite
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity
import unnamed.ApiHeaders
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.module.utility.network.UtilityApiService
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils


/**
 * Starts with no data, and items are supplied later through the base adapter. Every item must be a
 * MyBaseModel, because both the type lookup and convert cast to it.
 */
class MyAccountAdapter : BaseQuickAdapter<Any, BaseViewHolder>(null) {


    init {
        multiTypeDelegate = object : MultiTypeDelegate<Any>() {


            override fun getItemType(t: Any?): Int {
                // The cast is non-null, so a null item or one that is not a MyBaseModel throws
                // here instead of falling back to a default type.
                return resolveItemType(t as AccountCMSModel.MyBaseModel)
            }


            protected fun resolveItemType(entity: AccountCMSModel.MyBaseModel): Int {
                return entity.itemType
            }

        }
        // Types 1 and 3 share the item_my_wallet layout but are bound differently in bindItem. An
        // itemType not registered here has no layout.
        this.multiTypeDelegate.registerItemType(1, R.layout.item_my_wallet).registerItemType(2, R.layout.item_my_banner).registerItemType(4, R.layout.item_my_nps).registerItemType(3, R.layout.item_my_wallet)


    }

    private fun requestCouponNum(holder: BaseViewHolder, model: AccountCMSModel.MyBaseModel?) {


        // A new service is created on each bind of a coupon row, so rebinding the row repeats the
        // request.
        val service = RetrofitModule.createService(UtilityApiService::class.java)
        service.getUserCouponList(ApiHeaders.getDefaultHeaders(),
                ApiParams.getCommonParams(),
                ApiParams.getMyCouponParams(UserData.get().userId.toString(), 1, 10, "0")
        )
                .compose(RxSchedulerUtils.applySchedulers()).subscribe(object : BaseObserver<MyCouponResponseEntity>(true) {


                    @CacheWrite(key = "MyCouponResponseEntity")
                    fun handleCouponResponse(entity: MyCouponResponseEntity?) {
                        // This is an identity check against the tag set in bindItem. If the holder
                        // has since been rebound to another model, the response is dropped.
                        entity?.takeIf { holder.itemView.getTag(R.id.itemWalletSubTitle) === model }?.let {

                            // A count of 0 clears the subtitle. Otherwise, for example, a
                            // totalCount of 3 shows "3张".
                            if (entity.totalCount == 0) {

                                holder.setText(R.id.itemWalletSubTitle, "")
                            } else {

                                holder.setText(R.id.itemWalletSubTitle, "${entity.totalCount}张")


                            }


                        }
                    }

                    override fun onSuccess(o: MyCouponResponseEntity?) {
                        handleCouponResponse(o)
                    }


                })

    }


    /**
     * 获取收藏数据
     */
    private fun requestCollectionNum(holder: BaseViewHolder, model: AccountCMSModel.MyBaseModel?) {
        // Copied to a separate name because the callback's own parameter is also called model and
        // would shadow it in the tag comparison.
        val bound = model

        RetrofitModule.createService(UtilityApiService::class.java)
                .queryCollectionCount(UserData.get().userId.toString())
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<CollectionModel>(true) {

                    @CacheWrite(key = "CollectionModel")
                    fun handleCollectionNum(model: CollectionModel?) {

                        if (model != null && holder.itemView.getTag(R.id.itemWalletSubTitle) === bound) {
                            // A null num also reaches setText, which passes null text. Only an
                            // explicit 0 clears the subtitle, and, for example, 12 shows "12".
                            if (model.num == null || model.num != 0) {

                                holder.setText(R.id.itemWalletSubTitle, model.num?.toString())

                            } else {
                                holder.setText(R.id.itemWalletSubTitle, "")

                            }
                        }


                    }

                    override fun onSuccess(t: CollectionModel?) {

                        handleCollectionNum(t)
                    }

                })

    }

    /**
     * 获取浏览记录
     */
    private fun requestBrowsingHistoryNum(holder: BaseViewHolder, model: AccountCMSModel.MyBaseModel?) {
        // Captured for the same reason as in requestCollectionNum: the handler's parameter shadows
        // model.
        val bound = model

        RetrofitModule.createService(UtilityApiService::class.java)
                .queryBrowsingHistoryCount()
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<BrowsingHistoryModel>(true) {


                    @CacheWrite(key = "CollectionModel")
                    fun handleBrowsingHistory(model: BrowsingHistoryModel?) {

                        if (model != null && holder.itemView.getTag(R.id.itemWalletSubTitle) === bound) {
                            // Same rule as for collections: 0 clears the subtitle, and null or any
                            // other number is written as its string.
                            if (model.num == null || model.num != 0) {

                                holder.setText(R.id.itemWalletSubTitle, model.num?.toString())

                            } else {
                                holder.setText(R.id.itemWalletSubTitle, "")

                            }
                        }


                    }

                    override fun onSuccess(t: BrowsingHistoryModel?) {
                        handleBrowsingHistory(t)
                    }

                })

    }

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // Items that are not MyBaseModel make this cast throw, while a null item passes through as
        // null.
        bindItem(holder, item as AccountCMSModel.MyBaseModel?)
    }

    private fun bindItem(holder: BaseViewHolder?, model: AccountCMSModel.MyBaseModel?) {

        // A null holder binds nothing.
        holder?.let {
            when (holder.itemViewType) {


                1 -> {

                    // The tag is set before any request so the async callbacks can tell whether
                    // this holder still shows this model.
                    holder.itemView.setTag(R.id.itemWalletSubTitle, model)
                    // Only the "coupons" row fetches a count. Other type-1 rows get just their
                    // title and image.
                    if (model?.infoCode == "coupons") {

                        holder.setText(R.id.itemWalletTitle, model?.title)
                        requestCouponNum(holder, model)

                    } else {

                        holder.setText(R.id.itemWalletTitle, model?.title)

                    }

                    // Runs even when model is null, passing a null URL to the image loader.
                    ImageLoaderManager.getInstance().loadImage(AppContext.instance.getContext(), model?.imgUrl,
                            holder.getView<View>(R.id.itemWalletImage) as ImageView)

                }


                3 -> {

                    holder.itemView.setTag(R.id.itemWalletSubTitle, model)
                    // Unlike type 1, a null model here skips both the title and the image, though
                    // the tag is still set to null.
                    model?.let {

                        when {

                            // "collection" and "browsing_history" rows each fetch their own count.
                            // Any other infoCode gets only a title.
                            model.infoCode == "collection" -> {
                                holder.setText(R.id.itemWalletTitle, model.title)
                                requestCollectionNum(holder, model)
                            }

                            model.infoCode == "browsing_history" -> {

                                holder.setText(R.id.itemWalletTitle, model.title)
                                requestBrowsingHistoryNum(holder, model)
                            }

                            else -> {
                                holder.setText(R.id.itemWalletTitle, model.title)

                            }
                        }
                        ImageLoaderManager.getInstance().loadImage(AppContext.instance.getContext(), model.imgUrl,
                                holder.getView<View>(R.id.itemWalletImage) as ImageView)

                    }


                }

                2 -> {


                    var bannerImage: ImageView = holder.getView<View>(R.id.itemBanner) as ImageView

                    // setGone with true makes the views visible, so a non-empty URL shows the
                    // banner and its layout. A null model or an empty URL hides only layoutBanner.
                    if (model != null && !TextUtils.isEmpty(model.imgUrl)) {

                        holder.setGone(R.id.itemBanner, true).setGone(R.id.layoutBanner, true)

                        ImageLoaderManager.getInstance().loadImage(AppContext.instance.getContext(), model.imgUrl, bannerImage)
                    } else {

                        holder.setGone(R.id.layoutBanner, false)
                    }


                }


                4 -> {

                    var radioGroup = holder.getView<View>(R.id.radio_group) as RadioGroup

                    // The same shared listener object is attached again on every bind, so it keeps
                    // no per-row state.
                    radioGroup.setOnCheckedChangeListener(RadioGroupCheckedChangeListener) //监听RadioGroup的变化
                }


            }

        }


    }


}
