/*
 * Shows one amenity category as a bold title over a two-column grid of amenities. The init block
 * inflates the layout into this frame and wires the grid to its adapter. bind then sets the title
 * and passes the category's amenities to the adapter. Each cell works out its icon and shows an
 * unavailable marker for amenities that are not available.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Amenity
import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.ViewAmenityItemBinding
import unnamed.BaseRecyclerAdapter
import unnamed.BindableView
import unnamed.FontManager
import unnamed.ResourceUtils

class AmenitiesDetailWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), BindableView<CategoryAmenitiesData> {

    /**
     * These lookups run on first use; init reaches recyclerView only after inflating the layout,
     * so the view exists by then.
     */
    private val title by lazy {
        findViewById<OyoTextView>(R.id.title)
    }

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.amenities_list)
    }

    private val adapter by lazy {
        AmenitiesAdapter(context)
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.hotel_amenities_list_widget_view, this, true)
        // The widget sets its own full-width, wrap-height LinearLayout params.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Two amenities per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
    }

    override fun bind(widgetConfig: CategoryAmenitiesData) {
        FontManager.applyBoldTypeface(title)
        title.text = widgetConfig.name
        adapter.updateItems(widgetConfig.amenities)
    }

    /**
     * Null data is ignored, and the payload is not used: any data means a full rebind.
     */
    override fun bindWithPayload(data: CategoryAmenitiesData?, payload: Any?) {
        if (data != null) {
            bind(data)
        }
    }

    class AmenitiesAdapter(
        val context: Context,
        val dataList: List<Amenity> = mutableListOf()
    ) : BaseRecyclerAdapter<Amenity>(context, dataList) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ViewAmenityItemBinding.inflate(LayoutInflater.from(context))
            return AmenityViewHolder(
                binding
            )
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as AmenityViewHolder).bind(getItem(position))
        }
    }

    class AmenityViewHolder(private val binding: ViewAmenityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(amenity: Amenity) {
            // The icon code is refreshed before it is read below.
            amenity.updateIconCode()
            binding.unavailableView.visibility = if (amenity.isNotAvailable) View.VISIBLE else View.GONE
            binding.nameText.text = amenity.name
            // A code of 0 falls back to the ok icon; in both cases the value is used as a string
            // resource id for the icon name.
            val iconCode =
                if (amenity.iconCode == 0) R.string.icon_ok else amenity.iconCode
            binding.iconView.setIconNames(
                ResourceUtils.getString(iconCode),
                null, null, null
            )
        }
    }
}
