/*
 * Builds a fixed set of four member-level card pages for a ViewPager from a list of card data.
 * Each instantiateItem call inflates one page, binds the view fields, forwards taps on the equity
 * text to an optional listener, and adds the page to the container. It then picks the card data by
 * position and chooses the background, label colour and images by position before setCardInfo
 * fills in the data. The view fields always point at the page most recently inflated, so
 * setCardInfo must run inside the same instantiateItem call that bound them.
 */
package com.symerel.module.member.adapter

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.lormevan.hotel.loginmodule.R
import com.symerel.member.request.apidata.responsedata.MemberDetail

class LevelCardPagerAdapter(private val context: Context, private val cardInfos: List<MemberDetail.CardInfo>) : PagerAdapter() {
    /**
     * Each instantiateItem call rebinds these fields to the new page's views, so earlier pages are
     * not reached through them.
     */
    private lateinit var relLevelCard: RelativeLayout
    private lateinit var imgCardStar: ImageView
    private lateinit var imgCardLevelName: ImageView
    private lateinit var tvRegisterTime: TextView
    private lateinit var tvUpgradeText: TextView
    private lateinit var tvCheckInStartNum: TextView
    private lateinit var tvCheckInEndNum: TextView
    private lateinit var tvMemberLevel1: TextView
    private lateinit var tvMemberLevel2: TextView
    private lateinit var frameProgress: ProgressBar
    private lateinit var layoutLevel: LinearLayout
    private lateinit var levelTip: TextView
    private lateinit var equityDes: TextView
    /**
     * This is overwritten for every page built and only holds the data of the latest position.
     */
    private var cardInfo: MemberDetail.CardInfo? = null

    /**
     * instantiateItem returns the inflated view itself as the page key, so an identity check is
     * enough to match a view with its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This works because the key handed back is the same view instantiateItem added.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // The page count stays at four whatever the size of cardInfos; positions 0 to 3 each have
        // a styling branch below.
        return 4
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_member_level, null)
        relLevelCard = view.findViewById(R.id.relLevelCard)
        imgCardStar = view.findViewById(R.id.imgCardStar)
        imgCardLevelName = view.findViewById(R.id.imgCardLevelName)
        tvRegisterTime = view.findViewById(R.id.tvRegisterTime)
        tvUpgradeText = view.findViewById(R.id.tvUpgradeText)
        tvCheckInStartNum = view.findViewById(R.id.tvCheckInStartNum)
        tvCheckInEndNum = view.findViewById(R.id.tvCheckInEndNum)
        tvMemberLevel1 = view.findViewById(R.id.tvMemberLevel1)
        tvMemberLevel2 = view.findViewById(R.id.tvMemberLevel2)
        frameProgress = view.findViewById(R.id.frameProgress)
        layoutLevel = view.findViewById(R.id.layoutLevel)
        levelTip = view.findViewById(R.id.levelTip)
        equityDes = view.findViewById(R.id.equityDes)
        // The listener field is read when the tap happens, so a listener set after the pages exist
        // still receives clicks, and taps before one is set do nothing.
        equityDes.setOnClickListener {
            onMemberEquityClickListener?.onClick()
        }
        // The view is attached before its data is filled in, which is fine because everything
        // below only changes this page's own views.
        container.addView(view)
        // When position is past the end of the list, cardInfo is reset to null, so the page shows
        // its styling and no data.
        cardInfo = if (cardInfos.isNotEmpty() && cardInfos.size > position)
            cardInfos[position] else null
        // The else branch is never reached while getCount returns four.
        when (position) {
            0 -> {
                relLevelCard.setBackgroundResource(R.drawable.bg_ff7055_to_f12626)
                // The colour passed here is applied only to the two grade label texts inside
                // setCardInfo.
                setCardInfo(cardInfo, context.resources.getColor(R.color.color_fa3c3c))
                imgCardStar.setImageResource(R.drawable.ic_card_star_1)
                imgCardLevelName.setImageResource(R.drawable.ic_member_level_1)
            }
            1 -> {
                relLevelCard.setBackgroundResource(R.drawable.bg_c9d4df_to_89919e)
                setCardInfo(cardInfo, context.resources.getColor(R.color.gray_color_81333333))
                imgCardStar.setImageResource(R.drawable.ic_card_star_2)
                imgCardLevelName.setImageResource(R.drawable.ic_member_level_2)
            }
            2 -> {
                relLevelCard.setBackgroundResource(R.drawable.bg_ffb33d_to_ce7114)
                setCardInfo(cardInfo, context.resources.getColor(R.color.color_9A6222))
                imgCardStar.setImageResource(R.drawable.ic_card_star_3)
                imgCardLevelName.setImageResource(R.drawable.ic_member_level_3)
            }
            3 -> {
                relLevelCard.setBackgroundResource(R.drawable.bg_b0c7dc_to_738bad)
                setCardInfo(cardInfo, context.resources.getColor(R.color.color_5C758F))
                imgCardStar.setImageResource(R.drawable.ic_card_star_4)
                imgCardLevelName.setImageResource(R.drawable.ic_member_level_4)
            }
            else -> {

            }
        }
        return view
    }

    /**
     * Shows either the tip text or the level layout. For example, gradeId 4 with leftRoomNight
     * "45" hides layoutLevel and shows levelTip, while "39" takes the normal branch. A null
     * cardInfo also takes the normal branch and sets nothing, so the layout's own text stays. Each
     * field is written only when it is non-null.
     */
    private fun setCardInfo(cardInfo: MemberDetail.CardInfo?, color: Int) {
        if (cardInfo?.gradeId == 4 && !cardInfo.leftRoomNight.isNullOrEmpty() && cardInfo.leftRoomNight!!.toInt() >= 40) {
            layoutLevel.visibility = View.GONE
            levelTip.visibility = View.VISIBLE
            levelTip.text = "您已入住${cardInfo?.leftRoomNight}晚，\n${cardInfo?.innerText}"
        } else {
            layoutLevel.visibility = View.VISIBLE
            levelTip.visibility = View.GONE
            cardInfo?.registerTime?.let {
                tvRegisterTime.text = cardInfo.registerTime
            }
            cardInfo?.upGradeRoomNightText?.let {
                tvUpgradeText.text = cardInfo.upGradeRoomNightText
            }
            cardInfo?.leftRoomNight?.let {
                tvCheckInStartNum.text = cardInfo.leftRoomNight
            }
            cardInfo?.rightRoomNight?.let {
                tvCheckInEndNum.text = cardInfo.rightRoomNight
            }
            cardInfo?.leftGrade?.let {
                tvMemberLevel1.text = cardInfo.leftGrade
                tvMemberLevel1.setTextColor(color)
            }
            cardInfo?.rightGrade?.let {
                tvMemberLevel2.text = cardInfo.rightGrade
                tvMemberLevel2.setTextColor(color)
            }
            cardInfo?.schedule?.let {
                try {
                    // If the conversion throws, the catch below sets the progress to 0 instead.
                    frameProgress.progress = it.toInt()
                } catch (e: Exception) {
                    frameProgress.progress = 0
                }
            }
        }

    }

    //会员权益点击事件
    private var onMemberEquityClickListener: OnMemberEquityClickListener? = null
    interface OnMemberEquityClickListener {
        fun onClick()
    }

    fun setOnMemberEquityClickListener(onMemberEquityClickListener: OnMemberEquityClickListener){
        this@LevelCardPagerAdapter.onMemberEquityClickListener = onMemberEquityClickListener
    }
}
