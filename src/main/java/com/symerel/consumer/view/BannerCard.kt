/*
 * Shows the hotel detail header: an image carousel, hotel name and type, activity text, browse and
 * booking bubbles, and back, share and collect buttons. The init block inflates the layout and
 * wires each child view once. Data arrives later through bindHotelDetail or updateHotelDetail,
 * which store the detail and refresh the sub-views from it. The click listener classes in this
 * package read the card's private detail and share data through the companion accessors and call
 * back out through listener. requestCollect sends the favourite toggle to the server and changes
 * collectStatus and the icon only on success.
 */
package com.symerel.consumer.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.symerel.consumer.activity.HotelImageActivity
import com.symerel.consumer.api.model.hotel.AllImage
import com.symerel.consumer.api.model.hotel.CollectHotelRequest
import com.symerel.consumer.api.model.hotel.HotelDetail
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelImageEvent
import unnamed.ApiHeaders
import com.symerel.consumer.network.HotelApiService
import com.symerel.consumer.network.retrofitstyle.observer.ProgressObserver
import com.symerel.consumer.ui.BubbleWidget
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.ScreenUtils
import com.symerel.consumer.utils.ShareMini
import com.symerel.consumer.utils.WXSender
import com.symerel.hotel.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

/**
 * 详情页banner模块的视图
 */
class BannerCard constructor(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {

    /**
     * Replaced by a new object on every updateShareInfo call, so it is non-null after the first
     * bind even when the detail is null; updateBannerImages then fills its imageUrl.
     */
    private var shareMini: ShareMini? = null
    private var hotelDetail: HotelDetail? = null
    /**
     * Holds the detail's allImageList for HotelImageActivity; the same list object is cleared and
     * refilled rather than replaced, so references from getImageList stay live.
     */
    private var allImages: ArrayList<AllImage> = ArrayList()
    /**
     * Receives back taps and post-login callbacks; while it is null those events are dropped.
     */
    var listener: BannerListener? = null
    /**
     * Starts false so the first page selection posts no slide event; BannerPageChangeListener sets
     * it true after every selection.
     */
    var needTrackScrollEvent: Boolean = false
    /**
     * Must be assigned from outside before the share button does anything;
     * ShareButtonClickListener shows no dialog while it is null.
     */
    var sender: WXSender? = null

    init {
        // Inflating into this must come before the init calls, because each of them looks up a
        // child view by id and uses it at once.
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_banner, this)
        initBanner()
        initBannerClick()
        initBackButton()
        initShareButton()
        initCollectButton()
    }

    /**
     * 初始化返回按钮
     */
    private fun initBackButton() {
        val backBtn = findViewById<ImageView>(R.id.imvBack)
        backBtn.setOnClickListener(BackButtonClickListener(this))
    }

    // 供按钮点击监听读取私有状态
    companion object {
        fun getImageList(card: BannerCard): ArrayList<AllImage> {
            return card.allImages;
        }
        fun getShareMini(card: BannerCard) : ShareMini? {
            return card.shareMini
        }
        fun getHotelDetail(card: BannerCard) : HotelDetail? {
            return card.hotelDetail
        }
    }

    /**
     * 点击图片
     */
    private fun initBannerClick() {
        val banner = findViewById<Banner>(R.id.imvBanner)
        banner.setOnBannerListener(object: OnBannerListener{
            override fun OnBannerClick(position: Int) {
                // The tapped position is not passed on; the gallery gets the whole allImages list,
                // including entries the carousel skipped because they have no images.
                val intent = Intent(context, HotelImageActivity::class.java)
                intent.putParcelableArrayListExtra("hotel_image_list", allImages)
                context.startActivity(intent)
                ClickHotelImageEvent().post()
            }

        })
    }

    /**
     * 初始化 banner
     */
    private fun initBanner() {
        val banner = findViewById<Banner>(R.id.imvBanner)
        val params = banner.layoutParams as RelativeLayout.LayoutParams
        // Full screen width at a 3:2 ratio, e.g. a 1080 px wide screen gives a 1080 x 720 banner.
        params.width = ScreenUtils.getScreenWidth(getContext())
        params.height = ScreenUtils.getScreenWidth(getContext()) * 2 / 3
        banner.layoutParams = params
        banner.setBannerStyle(0)
        // Every URL later given to setImages is loaded through BannerImageLoader.
        banner.setImageLoader(BannerImageLoader())
    }

    /**
     * A name longer than 20 characters shows its first 19 followed by "...", so a 25-character
     * name becomes 22 characters, while a 20-character name shows in full; a null or empty name
     * clears the text.
     */
    private fun bindHotelName() {
        // With no detail bound the previous text is left in place.
        if (hotelDetail != null) {
            val showName = hotelDetail!!
            val zoomTextView = findViewById<SingleLineZoomTextView>(R.id.tvHotelName)
            if (TextUtils.isEmpty(showName.name)) {
                zoomTextView.text = ""
            } else if (showName.name!!.length > 20) {
                zoomTextView.text = String.format("%s...", showName.name!!.subSequence(0, 19))
            } else {
                zoomTextView.text = showName.name
            }
        }
    }

    private fun bindHotelType() {
        if (hotelDetail != null) {
            val showType = hotelDetail!!
            val tvHotelType = findViewById<TextView>(R.id.imvHotelType)
            // The type label is hidden when typeName is null or empty.
            if (!TextUtils.isEmpty(showType.typeName)) {
                tvHotelType.visibility = View.VISIBLE
                tvHotelType.text = showType.typeName
            } else {
                tvHotelType.visibility = View.GONE

            }
        }
    }

    private fun updateCollectIcon() {
        if (hotelDetail != null) {
            // A null collectStatus shows the uncollected icon, yet CollectButtonClickListener
            // ignores taps in that state.
            if (hotelDetail!!.collectStatus == true) {
                findViewById<ImageView>(R.id.imvCollect).setImageResource(R.drawable.ic_hotel_detail_collected)
            } else {
                findViewById<ImageView>(R.id.imvCollect).setImageResource(R.drawable.ic_hotel_detail_uncollect)
            }
        }
    }

    /**
     * 更新banner数据
     */
    private fun updateBannerImages() {
        if (hotelDetail != null) {
            // A missing allImageList returns early and leaves the carousel, allImages and share
            // image as they were.
            val allImageList = hotelDetail?.allImageList ?: return
            allImages.clear()
            allImages.addAll(allImageList)

            // 先过滤掉image list 为空的数据
            // 再flatMap
            // 再map只取出hotel image
            // 再 ImageUrlUtils.getSizedUrls(images, "medium")
            val result = allImageList.filter { it.imagesList?.isNotEmpty() ?: false }
                .flatMap { image ->
                    image.imagesList?.map {
                        it.hotelImage
                    } ?: emptyList()
                }.let { images ->
                    ImageUrlUtils.getSizedUrls(images, "medium")
                }

            // The first sized URL becomes the share thumbnail, so updateShareInfo must run before
            // this method or its new ShareMini would drop the image.
            shareMini?.imageUrl = if (result.isNotEmpty()) result[0] else ""

            val banner = findViewById<Banner>(R.id.imvBanner)
            banner.setImages(result)

            if (result.size > 0) {
                findViewById<TextView>(R.id.tvImageIndex).visibility = View.VISIBLE
                // The counter starts at 1/N and BannerPageChangeListener rewrites it on each page
                // change.
                findViewById<TextView>(R.id.tvImageIndex).text = "1/" + result.size
            } else {
                findViewById<TextView>(R.id.tvImageIndex).visibility = View.GONE
            }

            // A new listener on each bind keeps the counter's total in line with the current list.
            banner.setOnPageChangeListener(BannerPageChangeListener(result, this))
            // Keeps up to five pages off screen, e.g. 3 images give a limit of 3 and 8 images give
            // 5.
            val mMax = if (result.size <= 5) result.size else 5
            banner.setOffscreenPageLimit(mMax)
            banner.start()
        }
    }

    private fun updateShareInfo() {
        // Runs even with no detail, which leaves an empty ShareMini; fullPath appends the id as a
        // query, e.g. sharePath /pages/hotel and id 42 give /pages/hotel?hotelId=42.
        shareMini = ShareMini()
        if (hotelDetail != null) {
            val sourceHotel = hotelDetail!!

            shareMini?.url = "http://share.example"
            shareMini?.userName = "MINI_PROGRAM_ORIGINAL_ID"
            shareMini?.title = sourceHotel.shareTitle
            shareMini?.fullPath = "${sourceHotel.sharePath}?hotelId=${sourceHotel.id}"
            shareMini?.desc = ""
        }
    }

    /**
     * updateShareInfo has to come before updateBannerImages, which puts the image URL on the new
     * ShareMini. A null argument resets the share data and hides the activity text. Because those
     * steps return early on a null detail, it leaves the name, type, collect icon and carousel as
     * they were.
     */
    fun bindHotelDetail(hotelDetail: HotelDetail?) {
        this.hotelDetail  = hotelDetail
        updateCollectIcon()
        updateShareInfo()
        updateBannerImages()
        setActivityText(hotelDetail?.activityInfo)
        bindHotelType()
        bindHotelName()
    }

    private fun setActivityText(text: String?) {
        // A null or empty text hides the activity label.
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.tvActivity).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvActivity).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvActivity).text = text
        }
    }

    /**
     * Each bubble shows only element 0 of its list; an empty list hides that bubble instead.
     */
    fun showBubbles(browseInfoList: List<String>, reservationInfoList: List<String>) {
        if (browseInfoList.isNotEmpty()) {
            findViewById<BubbleWidget>(R.id.lookBubbleWidget).apply {
                setContentText(browseInfoList[0])
                mObjectAnimatorOut?.start()
                visibility  = View.VISIBLE
            }
        } else {
            findViewById<BubbleWidget>(R.id.lookBubbleWidget).visibility = View.GONE
        }

        if (reservationInfoList.isNotEmpty()) {
            findViewById<BubbleWidget>(R.id.bookBubbleWidget).apply {
                setContentText(reservationInfoList[0])
                mObjectAnimatorOut?.start()
                visibility  = View.VISIBLE
            }
        } else {
            findViewById<BubbleWidget>(R.id.bookBubbleWidget).visibility = View.GONE
        }

    }

    fun stopBubbles() {
        findViewById<BubbleWidget>(R.id.lookBubbleWidget).stopTimer()
        findViewById<BubbleWidget>(R.id.bookBubbleWidget).stopTimer()
    }

    /**
     * A null argument is ignored entirely. Otherwise the name, share data and carousel are
     * refreshed and the collect button is hidden, while type, activity text and collect icon keep
     * their earlier state.
     */
    fun updateHotelDetail(soldOutHotelDetail: HotelDetail?) {
        soldOutHotelDetail ?: return

        // Replacing hotelDetail also changes what the collect and share listeners read on their
        // next tap.
        hotelDetail = soldOutHotelDetail
        bindHotelName()
        findViewById<ImageView>(R.id.imvCollect).visibility = View.GONE
        // Same order as in bindHotelDetail, so the new ShareMini receives the first image URL.
        updateShareInfo()
        updateBannerImages()
    }

    interface BannerListener {
        /**
         * Called after an account request made from the collect button returns an authed user;
         * onBackClick comes from the back button.
         */
        fun onLoginSuccess()
        fun onBackClick()
    }

    fun setBannerListener(bannerListener: BannerListener?) {
        this.listener = bannerListener
    }

    /**
     * 初始化 share
     */
    private fun initShareButton() {
        val shareBtn = findViewById<ImageView>(R.id.imvShare)
        shareBtn.setOnClickListener(ShareButtonClickListener(this))
    }

    fun requestCollect(b: Boolean) {
        // true sends "1" and false sends "2"; the request carries the current detail id, which is
        // null when no detail is bound.
        val s = if (b) { "1"} else { "2"}
        val request = CollectHotelRequest(s, hotelDetail?.id)
        RetrofitModule.createService(HotelApiService::class.java)
            .toggleHotelCollection(ApiHeaders.getDefaultHeaders(), request).compose(RxSchedulerUtils.applySchedulers())
            .subscribe(object : ProgressObserver<Any>(context) {
                override fun onSuccess(result: Any?) {
                    // The detail is read when the response arrives, so one swapped in meanwhile
                    // gets the new status; with no detail the flag is skipped but the icon still
                    // changes.
                    getHotelDetail(this@BannerCard)?.collectStatus = b
                    if (b) {
                        findViewById<ImageView>(R.id.imvCollect).setImageResource(R.drawable.ic_hotel_detail_collected)
                    } else {
                        findViewById<ImageView>(R.id.imvCollect).setImageResource(R.drawable.ic_hotel_detail_uncollect)
                    }
                }

                override fun validateData(data: Any?): Boolean {
                    // Accepts any response body, including null, as valid.
                    return true;
                }
            })
    }

    private fun initCollectButton() {
        val collectBtn = findViewById<ImageView>(R.id.imvCollect)
        collectBtn.setOnClickListener(CollectButtonClickListener(this))
    }
}
