/*
 * Runs a hotel-list price filter panel in which four preset price chips, laid out in a
 * three-column grid, and a two-thumb slider both set one min/max range held in minPrice and
 * maxPrice. Chip taps, slider releases and reset store that range, turn on the loading dots and
 * post it on RxBus as a "hotel_list_filter_params" event with the last flag false, except when
 * searchListType is "search_list_type_hour". The bottom bar instead hides the panel and posts the
 * range with the flag true. The host replies through applyFilter or setData, which show the hotel
 * count and end loading. selectedPosition tracks the highlighted chip, with -1 meaning none.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import com.lormevan.hotels.widgets.DoubleSlideSeekBar
import com.symerel.consumer.adapter.PriceFilterAdapter
import com.symerel.consumer.model.FilterModel
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import unnamed.ResourceUtils
import com.symerel.search.R
import kotlinx.android.synthetic.main.layout_filter_price.view.*

class PriceFilterView : FrameLayout {


    // Together with maxPrice, the pair (0, 510) means no price limit: updateAmountText shows empty
    // text for it, and slider progress 51 times 10 gives 510.
    private var minPrice = 0
    private var maxPrice = 510
    private var adapter: PriceFilterAdapter? = null
    // Each path that clears a chip's highlight also sets this back to -1, so later code can check
    // it before looking up a view.
    private var selectedPosition = -1
    private val mContext: Context

    // The value "search_list_type_hour" suppresses the interim posts, keeps the loading dots
    // hidden and gives the count text a fixed label.
    var searchListType: String? = null

    // The layout is inflated before the init calls because the synthetic view references used
    // there need the inflated children.
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        this.mContext = mContext
        LayoutInflater.from(mContext).inflate(R.layout.layout_filter_price, this, true)
        initPriceList()
        initListener()
    }


    // With a span count of 3, the fourth label wraps to a second row.
    private fun initPriceList() {
        val list = ArrayList<String>()
        list.add("100以下")
        list.add("100-150")
        list.add("150-200")
        list.add("200-300")
        val manager = GridLayoutManager(mContext, 3)
        adapter = PriceFilterAdapter(R.layout.view_hotel_list_filter_item_layout)
        rcyPriceList.layoutManager = manager
        rcyPriceList.adapter = adapter
        adapter?.bindToRecyclerView(rcyPriceList)
        adapter?.setNewData(list)
        // Tapping the chip that is already selected skips the un-highlight step but still posts
        // the same range again.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (selectedPosition != -1 && selectedPosition != position) {
                // The nullable cast lets a chip whose view cannot be found be skipped silently.
                val preTvShow = adapter.getViewByPosition(selectedPosition, R.id.hotelListFilterItemTvShow) as TextView?
                preTvShow?.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
                preTvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1)
            }
            selectedPosition = position
            val tvShow = view as TextView
            tvShow.setTextColor(ResourceUtils.getColor(R.color.color_fa3c3c))
            tvShow.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable)
            setLoading(true)
            // Slider progress is the price divided by 10, so chip 2 (150-200) sets the thumbs to
            // 15 and 20 before posting.
            when (position) {
                0 -> {
                    hotelListFilterAmount.text = "0-100"
                    priceSeekBar.setProgress(0, 10)
                    applyPriceRange(0, 100, true)
                }
                1 -> {
                    hotelListFilterAmount.text = "100-150"
                    priceSeekBar.setProgress(10, 15)
                    applyPriceRange(100, 150, true)

                }
                2 -> {
                    hotelListFilterAmount.text = "150-200"
                    priceSeekBar.setProgress(15, 20)
                    applyPriceRange(150, 200, true)

                }
                3 -> {
                    hotelListFilterAmount.text = "200-300"
                    priceSeekBar.setProgress(20, 30)
                    applyPriceRange(200, 300, true)

                }
            }


        }
    }

    // Every caller passes isPost true, and for the hour type the range is only stored.
    private fun applyPriceRange(minPrice: Int, maxPrice: Int, isPost: Boolean) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        if (isPost) {
            if (searchListType != "search_list_type_hour") {
                RxBus.getInstance().post(MsgEvent("hotel_list_filter_params", FilterModel(this.minPrice, this.maxPrice, false)))
            }
        }
    }

    // Only the given position is recolored and any other highlighted chip is left alone;
    // deselecting returns early so selectedPosition ends at -1 rather than at position.
    private fun setItemSelected(position: Int, isSelected: Boolean) {
        val tvShow = adapter?.getViewByPosition(rcyPriceList, position, R.id.hotelListFilterItemTvShow) as TextView?
        if (isSelected) {
            tvShow?.setTextColor(ResourceUtils.getColor(R.color.color_fa3c3c))
            tvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable)
        } else {
            tvShow?.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
            tvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1)
            selectedPosition = -1
            return
        }
        selectedPosition = position
    }

    // A num of zero or less gives the no-match text, and the hour type ignores num entirely.
    private fun updateHotelCount(num: Int) {
        tvHotelNum.text = when (searchListType) {
            "search_list_type_hour" -> "确定"
            else -> when {
                num > 0 -> "显示" + num + "家酒店"
                else -> "没有符合条件的酒店"
            }
        }


    }

    // The value 510 acts as an open upper bound: for example (0, 200) gives "¥200以下", (300, 510)
    // gives "¥300以上" and (100, 150) gives "¥100-150".
    private fun updateAmountText(minPrice: Int, maxPrice: Int, isHourHotel: Boolean) {
        if (minPrice == 0 && maxPrice == 510) {
            hotelListFilterAmount.text = ""
        } else {
            hotelListFilterAmount.text = when {
                (minPrice == 0 && maxPrice < 510) -> "¥" + maxPrice + "以下"
                (minPrice > 0 && maxPrice == 510) -> "¥" + minPrice + "以上"
                else -> "¥$minPrice-$maxPrice"
            }
        }
        // For hour hotels, a range that equals a preset re-highlights that chip and moves the
        // slider. (0, 510) clears the highlight and resets the slider only if a chip was
        // highlighted. Any other range leaves the chip state as it is.
        if (isHourHotel) {
            if (minPrice == 0 && maxPrice == 100) {
                setItemSelected(0, true)
                priceSeekBar.setProgress(0, 10)
            } else if (minPrice == 100 && maxPrice == 150) {
                setItemSelected(1, true)
                priceSeekBar.setProgress(10, 15)
            } else if (minPrice == 150 && maxPrice == 200) {
                setItemSelected(2, true)
                priceSeekBar.setProgress(15, 20)
            } else if (minPrice == 200 && maxPrice == 300) {
                setItemSelected(3, true)
                priceSeekBar.setProgress(20, 30)
            } else if (minPrice == 0 && maxPrice == 510) {
                if (selectedPosition != -1) {
                    setItemSelected(selectedPosition, false)
                    priceSeekBar.setProgress(0, 51)
                }
            }
        }
    }

    private fun initListener() {
        // Closing hides the panel without posting, and the stored range is kept.
        ivClose.setOnClickListener {
            visibility = View.GONE
            animation = AnimationUtils.loadAnimation(mContext, R.anim.fliter_select_view_out)
        }
        // This confirm path posts even for the hour type, with the flag set to true.
        filterBottomContainer.setOnClickListener {
            visibility = View.GONE
            animation = AnimationUtils.loadAnimation(mContext, R.anim.fliter_select_view_out)
            RxBus.getInstance().post(MsgEvent("hotel_list_filter_params", FilterModel(this.minPrice, this.maxPrice, true)))
        }
        // Reset clears any chip highlight, rebinds the list, puts the slider back to (0, 51) and
        // posts the unlimited range.
        tvReset.setOnClickListener {
            if (selectedPosition != -1) {
                val tvShow = adapter?.getViewByPosition(rcyPriceList, selectedPosition, R.id.hotelListFilterItemTvShow) as TextView?
                tvShow?.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
                tvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1)
                selectedPosition = -1
            }
            setLoading(true)
            hotelListFilterAmount.text = ""
            adapter?.notifyDataSetChanged()
            priceSeekBar.setProgress(0, 51)
            applyPriceRange(0, 510, true)
        }
        priceSeekBar.setOnRangeListener(object : DoubleSlideSeekBar.OnRangeListener {
            private var sliderMin = 0
            private var sliderMax = 0
            // The value is truncated before scaling, so a progress of 15.7 becomes 15 and then
            // 150. Values are only cached here, which means dragging posts nothing until onFinish.
            override fun onProgress(minProgress: Float, maxProgress: Float) {
                // Seek bar progress is counted in steps of 10
                sliderMin = minProgress.toInt() * 10
                sliderMax = maxProgress.toInt() * 10
            }

            override fun onFinish() {
                minPrice = sliderMin
                maxPrice = sliderMax
                // A slider move always clears the preset highlight.
                if (selectedPosition != -1) {
                    val tvShow = adapter?.getViewByPosition(rcyPriceList, selectedPosition, R.id.hotelListFilterItemTvShow) as TextView?
                    tvShow?.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
                    tvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1)
                    selectedPosition = -1
                }
                setLoading(true)
                // Passing true lets a release that lands exactly on a preset re-highlight that
                // chip; for example, 10 to 15 gives (100, 150) and highlights chip 1.
                updateAmountText(minPrice, maxPrice, true)
                // The post is made directly because the fields were already set a few lines above.
                if (searchListType != "search_list_type_hour") {
                    RxBus.getInstance().post(MsgEvent("hotel_list_filter_params", FilterModel(minPrice, maxPrice, false)))
                }
            }
        })

    }

    // The host calls this with the search result so the count, range text and loading state match
    // the range it used.
    fun applyFilter(minPrice: Int, maxPrice: Int, hotelCount: Int, isHourHotel: Boolean) {
        updateHotelCount(hotelCount)
        updateAmountText(minPrice, maxPrice, isHourHotel)
        setLoading(false)
    }

    // The dots and the count text swap places, and the hour type always shows the count.
    fun setLoading(isLoading: Boolean) {
        if (isLoading && searchListType != "search_list_type_hour") {
            viewProgressDot.visibility = View.VISIBLE
            tvHotelNum.visibility = View.INVISIBLE
        } else {
            viewProgressDot.visibility = View.INVISIBLE
            tvHotelNum.visibility = View.VISIBLE
        }


    }

    // Nothing happens when no chip is highlighted. When isHourHotel is false, only the chip's
    // colors revert, while selectedPosition and the range stay as they were.
    fun reset(isHourHotel: Boolean) {
        if (selectedPosition != -1) {
            val tvShow = adapter?.getViewByPosition(rcyPriceList, selectedPosition, R.id.hotelListFilterItemTvShow) as TextView?
            tvShow?.setTextColor(ResourceUtils.getColor(R.color.color_4b5762))
            tvShow?.setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1)
            if (isHourHotel) {
                this.minPrice = 0
                this.maxPrice = 510
                hotelListFilterAmount.text = ""
                priceSeekBar.setProgress(0, 51)
                selectedPosition = -1

            }
        }
    }

    // Unlike applyFilter, this leaves the range text and chip state untouched.
    fun setData(total_count: Int) {
        updateHotelCount(total_count)
        setLoading(false)
    }

}
