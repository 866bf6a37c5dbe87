/*
 * Shows nearby places grouped by category: a horizontal category strip above a vertical list of
 * the places in the selected category, plus a footer title and a view-on-map link. bind stores the
 * config and plugin. Only when dataState is 3 and data is present does it turn the title into the
 * map link and fill both lists, starting at the first category. A category tap comes back through
 * the CategoryAdapter listener, which swaps the places and moves the highlight. A title tap opens
 * the footer CTA's action URL as a deeplink.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig
import unnamed.BindableView
import unnamed.CategoryAdapter
import unnamed.DrawableUtils
import unnamed.HotelNearbyBinding
import unnamed.NearbyWidgetDelegate
import unnamed.HotelPageNavigator
import unnamed.PlaceListAdapter
import unnamed.ResourceUtils
import unnamed.nullIfBlank
import androidx.recyclerview.widget.DividerItemDecoration

class HotelNearbyWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), BindableView<HotelNearbyWidgetConfig> , View.OnClickListener,
    CategoryAdapter.CategoryListener {
    private var plugin: NearbyWidgetDelegate? = null
    private var config: HotelNearbyWidgetConfig? = null

    /**
     * Lazy, so the cast to BaseActivity happens on the first title click, and there is no
     * unwrapping of the context.
     */
    private val hotelNavigator by lazy { HotelPageNavigator(context as BaseActivity) }
    /**
     * attachToRoot is true, so touching binding in init adds the root as a child of this layout.
     */
    private val binding by lazy { HotelNearbyBinding.inflate(LayoutInflater.from(context), this , true) }
    private val categoryAdapter by lazy { CategoryAdapter(context , this) }
    private val itemAdapter by lazy { PlaceListAdapter(context) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT)
        // The root shares this view's params object: full width, wrapped height.
        binding.root.layoutParams = layoutParams

        setupRecyclers()
    }

    /**
     * position must be a valid index into poiList; for example, with three categories, position 1
     * shows the places of poiList[1]. An index out of range throws IndexOutOfBoundsException.
     */
    override fun onCategorySelected(position: Int) {
        config?.data?.poiList?.let {
            itemAdapter.updatePlaces(it[position].item)
            categoryAdapter.updateSelectedPosition(position)
        }
    }

    fun populatePoiList() {
        config?.data?.poiList?.let {
            // Always starts on the first category; an empty poiList leaves the places as they are.
            categoryAdapter.setSelectedPosition(0)
            categoryAdapter.setCategories(it)
            itemAdapter.updatePlaces(it.firstOrNull()?.item)
        }
    }

    fun setupRecyclers() {
        binding.footerText.initView(context, null, 0)
        // Title clicks are routed to onClick, which compares ids to pick this view.
        binding.titleText.setOnClickListener(this)
        binding.nearbyList?.apply {
            val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL , false)
            layoutManager = llm
            adapter = categoryAdapter
            addItemDecoration(DividerItemDecoration(context, llm.orientation).apply {
                // The category strip and the place list differ only in the last two divider
                // arguments, 12 here and 16 below.
                setDrawable(DrawableUtils.createDividerDrawable(context , 4 , R.color.white , 12 , 12))
            })
        }
        binding.secondaryList?.apply {
            val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL , false)
            layoutManager = llm
            adapter = itemAdapter
            addItemDecoration(DividerItemDecoration(context, llm.orientation).apply {
                setDrawable(DrawableUtils.createDividerDrawable(context , 4 , R.color.white , 16 , 16))
            })
        }
    }

    override fun bind(model: HotelNearbyWidgetConfig?) {
        // Stored even when null, so later category or title clicks then find no data and do
        // nothing.
        this.config = model
        model?.let {
            binding.footerText.text = it.title
            plugin = it.widgetPlugin as NearbyWidgetDelegate
        }
        // Only dataState equal to 3 counts as success; any other state keeps the title link and
        // lists from a previous bind.
        val isSuccessful = model?.dataState == 3
        if (isSuccessful && model?.data != null) {
            binding.titleText.initView(context, null, 0)
            binding.titleText.text = ResourceUtils.getString(R.string.view_on_map)
            populatePoiList()
        }
    }

    /**
     * The payload is ignored, and every update is a full rebind.
     */
    override fun bindWithPayload(model: HotelNearbyWidgetConfig?, payload: Any?) {
        bind(model)
    }

    override fun onClick(view: View?) {
        var id: Int? = view?.id
        val viewId = binding.titleText.id
        if (id == viewId){
            // nullIfBlank makes a missing or blank action URL a no-op instead of opening an empty
            // deeplink.
            config?.data?.footerCtaData?.cta?.ctaData?.actionUrl.nullIfBlank()?.let {
                hotelNavigator.openDeeplink(it)
            }
        }
    }
}
