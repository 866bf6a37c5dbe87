/*
 * Renders the hotel detail info card: address, rating block, up to two comment tags, a horizontal
 * amenity list and a customer service hotline. A caller can bind a quick result with bindBasicInfo
 * and later the full result with bindFullDetail. Both store the detail in hotel, which the click
 * listeners and the rating and tag code read afterwards. Tag and amenity display follow flags from
 * two AB repositories, and those subscriptions are kept so onDestroy can dispose them.
 */
package com.symerel.consumer.view

import android.Manifest
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.symerel.framework.lifecycle.ReactiveLifecycleObserver

import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.ab.repos.AbRepoHotelDetailFacilitiesComment
import com.symerel.consumer.ab.repos.AbRepoHotelDetailLabelComment
import com.symerel.consumer.api.model.hotel.AmenityBean
import com.symerel.consumer.api.model.hotel.HotelDetail
import com.symerel.consumer.api.model.hotel.TagVoBean
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHooPhoneEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCommentEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelMapEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ScrollHotelAmenityEvent
import com.symerel.hotel.R

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.layout_hotel_detail_info.view.*

class InfoCard constructor(context: Context, attr: AttributeSet)
    : LinearLayout(context, attr), ReactiveLifecycleObserver {

  // Held so onDestroy can dispose the tag and amenity flag subscriptions.
  private var labelDisposable: Disposable? = null
  private var amenityDisposable: Disposable? = null

  var hotel: HotelDetail? = null

  // This is the same list instance handed to the adapter, so it is changed in place and followed
  // by notifyDataSetChanged rather than reassigned.
  var amenityList: MutableList<AmenityBean> = mutableListOf()
  var adapter: AmenityListAdapter

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_info, this)

    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    listAmenity.layoutManager = layoutManager
    adapter = AmenityListAdapter(context, amenityList)
    listAmenity.adapter = adapter

    // Opens the map only once a hotel has been bound, but posts the click event either way.
    mapLinearLayout.setOnClickListener(object : OnClickListener {
      override fun onClick(view: View?) {
        hotel?.let { CCUtil.instance.openHotelMap(it) }
        ClickHotelMapEvent().post()
      }
    })

    listAmenity.setOnScrollListener(object : RecyclerView.OnScrollListener() {
      // Reports only when scrolling settles to idle, so intermediate dragging and settling states
      // are ignored.
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          ScrollHotelAmenityEvent().post()

          AbRepoHotelDetailFacilitiesComment.trackTouchInfrastructure()
        }
      }
    })
  }

  private fun initRatingLayout() {

    // An absent or unparsable rating value becomes 0f and a missing count becomes 0, and both fail
    // the display test below.
    val ratingFloat = hotel?.ratings?.value?.toFloatOrNull() ?: 0f
    val ratingCount = hotel?.ratings?.count ?: 0

    // Shown only with ratings present, a score of at least 3.5 and at least five reviews; for
    // example, 4.2 with 12 reviews shows, while 4.2 with 3 reviews is hidden.
    if (hotel?.ratings != null && !(ratingFloat < 3.5) && ratingCount >= 5) {
      llCommentsAndScore.visibility = View.VISIBLE
      tvScore.text = ratingFloat.toString()
      tvScoreContent.text = hotel?.ratings?.subtext
      // Counts of 1000 or more are capped in the text, so 1500 displays as 999+.
      tvCommentNum.text = if (ratingCount >= 1000) "999+条评价" else "$ratingCount" + "条评价"

      llCommentsAndScore.setOnClickListener(object : OnClickListener {
        override fun onClick(view: View?) {
          hotel?.let { CCUtil.instance.openHotelComment(it.id) }
          ClickHotelCommentEvent().post()
        }
      })
      // Scores from 4 up get the green style and 3.5 to under 4 the orange one, so 3.8 is orange.
      if (ratingFloat >= 4) {
        tvScore.setBackgroundResource(R.drawable.shape_4_green_29a916)
        tvScoreContent.setBackgroundResource(R.drawable.shape_4_green_1a34ae22)
        tvScoreContent.setTextColor(context.resources.getColor(R.color.color_34AE22))
      } else {
        tvScore.setBackgroundResource(R.drawable.shape_4_orange_f5a623)
        tvScoreContent.setBackgroundResource(R.drawable.shape_4_orange_1af5a623)
        tvScoreContent.setTextColor(context.resources.getColor(R.color.color_F5A623))
      }
    } else {
      llCommentsAndScore.visibility = View.GONE
    }

    // The divider follows the block, so no line is left under a hidden rating.
    lineBelowCommentLinearLayout.visibility = llCommentsAndScore.visibility
  }

  // Text of up to five characters is shown whole, while longer text keeps its first four plus
  // "...", so "ABCDEFG" becomes "ABCD...". Empty or missing text hides the view.
  private fun bindTagView(textView: TextView, tag: TagVoBean?) {
    textView.visibility = View.VISIBLE
    val text = tag?.tagContent
    val shownText = if (TextUtils.isEmpty(text)) {
      textView.visibility = View.GONE
      ""
    } else if (text!!.length <= 5) {
      text
    } else {
      String.format("%s...", text.subSequence(0, 4))
    }
    textView.text = shownText
  }

  private fun setTagData(isShowComment: Boolean) {

    // INVISIBLE rather than GONE keeps the label row's space when hidden.
    llCommentLabel.visibility = if (isShowComment) View.VISIBLE else View.INVISIBLE
    if (isShowComment) {
      // Reads indexes 0 and 1 directly; bindFullDetail subscribes to this path only when the list
      // has at least two entries.
      val tag1 = hotel?.tagsVoList?.get(0)
      val tag2 = hotel?.tagsVoList?.get(1)
      bindTagView(tvCommentLabel1, tag1)
      bindTagView(tvCommentLabel2, tag2)

    }
  }


  // shows address and rating, hides the amenity list
  fun bindBasicInfo(quickData: HotelDetail?) {
    // A null argument leaves the card and the stored hotel unchanged.
    quickData?.let {
      this.hotel = it

      tvHotelAddress.text = it.address

      initRatingLayout()

      // remove amenities
      lineInfoCard.visibility = View.GONE
      listAmenity.visibility = View.GONE
    }
  }

  // binds tags, rating, address, amenities and the customer service hotline
  fun bindFullDetail(detail: HotelDetail?) {
    // Stored before the null check, so a null detail clears hotel and the map and comment clicks
    // then do nothing but post their events.
    this.hotel = detail
    if (detail == null) {
      return
    }
    val tags = detail.tagsVoList
    if ((tags?.size ?: 0) >= 2) {
      subscribeTagVisibility()
    }

    initRatingLayout()

    tvHotelAddress.text = detail.address

    val amenities = detail.amenityList
    if (!amenities.isNullOrEmpty()) {

      lineInfoCard.visibility = View.VISIBLE
      listAmenity.visibility = View.VISIBLE
      amenityList.clear()

      if (amenities.isNotEmpty()) {
        // If the flag fetch fails, it falls back to setShowFacilities with no argument.
        amenityDisposable = AbRepoHotelDetailFacilitiesComment.getFlag()
          .subscribe({ isShow ->
            adapter.setShowFacilities(isShow)
          }, {
            adapter.setShowFacilities()
          })
      }

      amenityList.addAll(amenities)
      adapter.notifyDataSetChanged()
    } else {
      // remove amenities
      lineInfoCard.visibility = View.GONE
      listAmenity.visibility = View.GONE
    }

    // part 3: hot line
    lineAboveHOO.visibility = View.VISIBLE
    customerServiceComponent.apply {
      visibility = View.VISIBLE
      bindData(detail.hooVo, detail.hotelFeature, detail.phone)
      listener = object : CustomerServiceComponent.OnClickCustomerServiceListener {
        override fun onServiceClick() {
          ClickHooPhoneEvent().post()
          // The view's context is cast to Activity here. Without CALL_PHONE granted, only the
          // permission is requested and no dial is made on this click.
          if (ContextCompat.checkSelfPermission(this@InfoCard.context as Activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this@InfoCard.context as Activity, arrayOf(Manifest.permission.CALL_PHONE), 138)
          } else {
            this@InfoCard.customerServiceComponent.onDialClick()
          }
        }
      }
    }
  }

  // Disposes both flag subscriptions so their callbacks stop updating the views after destruction.
  override fun onDestroy(owner: LifecycleOwner) {
    labelDisposable?.dispose()
    amenityDisposable?.dispose()
  }

  private fun subscribeTagVisibility() {
    // If the flag stream errors, the tags are shown anyway.
    labelDisposable = AbRepoHotelDetailLabelComment.getFlag()
      .subscribe({ isShow ->
        setTagData(isShow)
      }, {
        setTagData(true)
      })
  }
}
