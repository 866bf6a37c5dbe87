/*
 * Shows a hotel's amenities as swipeable pages with one tab per category. onCreate reads the hotel
 * id, deep link URL and optional hotel data from the intent that createIntent builds, passes them
 * to the presenter and starts it. The callback methods then do the rest: showAmenities fills the
 * pager and tabs, and onDismissRequested wires the back icon and tab tracking.
 */
package com.lormevan.consumer.hotel_v2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailDataModelV2
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage
import com.lormevan.consumer.hotel_v2.presenter.HotelAmenitiesPresenterV2
import unnamed.AmenitiesAdapter
import unnamed.AmenitiesDetailCallback
import unnamed.AmenitiesDetailContract
import unnamed.AppUtils2
import androidx.databinding.DataBindingUtil
import unnamed.HotelPageNavigator
import unnamed.TabsPagerBinding

class HotelAmenitiesActivityV2 : BaseActivity(), AmenitiesDetailCallback {
    private lateinit var viewBinding: TabsPagerBinding
    /**
     * The presenter is built on first access, which is in onCreate after the intent check. It
     * receives this activity and a navigator bound to it.
     */
    private val presenterLazy = lazy { HotelAmenitiesPresenterV2(this, HotelPageNavigator(this)) }
    lateinit var adapter: AmenitiesAdapter

    companion object {
        /**
         * The extra keys must match the ones onCreate reads back. hotelData may be null, and the
         * presenter then receives null.
         */
        fun createIntent(context: Context, hotelId: Int, url: String,
                         hotelData: HotelDataForAmenityPage?): Intent {
            return Intent(context, HotelAmenitiesActivityV2::class.java).putExtra("hotel_id", hotelId)
                    .putExtra("deep_link_url", url)
                    .putExtra("hotel_data_for_amenity", hotelData)
        }
    }
    private val presenter: AmenitiesDetailContract by presenterLazy

    override fun showAmenities(list: List<AmenitiesDetailDataModelV2?>?, title: String?) {
        // A null list closes the screen through the guarded back handler instead of showing empty
        // tabs.
        if (list == null) {
            onBackPressed()
            return
        }
        viewBinding.titleView.text = title
        list.forEach {
            adapter.setItems(it?.contentList)
        }
        viewBinding.viewPager.adapter = adapter

        // attach() creates one tab per adapter page, so tabCount below is only valid after this
        // call. Each tab's label comes from the list entry at the same index.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = list[position]?.title
        }.attach()

        //adding margins in tabs
        val margin: Int = AppUtils2.dpToPx(10f)

        // The first child of TabLayout is the strip that holds the tab views. Each tab view gets
        // 10dp of left and right margin.
        val tCount = viewBinding.tabLayout.tabCount
        for (mi in 0 until tCount) {
            val tabHost: ViewGroup = viewBinding.tabLayout.getChildAt(0) as ViewGroup
            val tabChild: View = tabHost.getChildAt(mi)
            val tabMarginParams: ViewGroup.MarginLayoutParams = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            tabMarginParams.setMargins(margin, 0, margin, 0)
            tabChild.requestLayout()
        }
    }

    /**
     * The dismiss callback only wires listeners and does not close the activity.
     */
    override fun onDismissRequested() = initViews()

    fun initViews() {
        viewBinding.iconView.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab makes position.toString() yield the text "null", which is still
                // passed to the presenter.
                presenter.onEventTracked(tab?.position.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                presenter.onEventTracked(tab?.position.toString())
            }
        })
    }

    override fun getSource(): String {
        return "Amenities_new"
    }

    /**
     * Skips the back navigation when the activity is already finishing or destroyed, because
     * showAmenities can also trigger it.
     */
    override fun onBackPressed() {
        if (isFinishingOrDestroyed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before showAmenities runs, and the binding must exist before any
        // view access.
        adapter = AmenitiesAdapter(this@HotelAmenitiesActivityV2)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_amenities_v2)
        // Without a hotel id there is nothing to load. The 0 default below is never used because
        // of this check.
        if (intent == null || !intent.hasExtra("hotel_id")) {
            finish()
            return
        }
        presenter.setArguments(intent.getIntExtra("hotel_id", 0),
                intent.getStringExtra("deep_link_url"),
                intent.getParcelableExtra<HotelDataForAmenityPage>("hotel_data_for_amenity"))
        presenter.start()
    }
}
