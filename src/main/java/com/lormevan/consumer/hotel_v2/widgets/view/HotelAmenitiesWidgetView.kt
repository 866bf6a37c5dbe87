/*
 * Renders a hotel amenities card: a title and subtitle, a two-column grid of amenity icon cells,
 * and a footer call-to-action shown either as a bordered button or as plain title text. bind
 * merges footer data, stores the config and its WeakAmenitiesRelay, builds a binding model and
 * replaces the grid adapter. A tap on the footer asks the relay to open amenity details with the
 * CTA's action URL.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelAmenitiesBindingModel
import com.lormevan.consumer.ui.view.IconTextView
import unnamed.BindableView
import unnamed.HotelAmenitiesWidgetBinding
import unnamed.IconUtils
import unnamed.ResourceUtils
import unnamed.WeakAmenitiesRelay
import unnamed.parseColorOrDefault
import unnamed.setVisible

/**
 * The view registers itself as the binding's click listener, so footer taps arrive in onClick.
 */
class HotelAmenitiesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs), BindableView<HotelAmenitiesWidgetConfig>,
    View.OnClickListener {

    companion object

    private var config: HotelAmenitiesWidgetConfig? = null
    private var widgetPlugin: WeakAmenitiesRelay? = null

    private val bindingLazy: Lazy<HotelAmenitiesWidgetBinding> = lazy {
        HotelAmenitiesWidgetBinding.inflate(LayoutInflater.from(context))
    }

    private val viewHotelAmenitiesWidgetBinding: HotelAmenitiesWidgetBinding get() = bindingLazy.value

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(viewHotelAmenitiesWidgetBinding.root)
    }

    override fun bind(config: HotelAmenitiesWidgetConfig?, payload: Any?) = bind(config)

    override fun bind(config: HotelAmenitiesWidgetConfig?) {

        // Fall back to the widget-level footer when the data has none
        val data = config?.data
        if (data != null) {
            data.footerData = config?.data?.footerData ?: config?.footerData
        }

        this.config = config
        // The relay is kept for onClick and notified through onAmenityClicked on every bind, not
        // only on user clicks.
        val widgetPlugin = config?.widgetPlugin as WeakAmenitiesRelay
        this.widgetPlugin = widgetPlugin
        widgetPlugin.onAmenityClicked()

        config?.run {
            val hotelAmenitiesBindingModel = HotelAmenitiesBindingModel(
                title, subTitle,
                this.data?.footerData?.cta?.title,
                null,
                this.data?.footerData?.cta?.designType
            )
            viewHotelAmenitiesWidgetBinding.run {
                model = hotelAmenitiesBindingModel
                clickListener = this@HotelAmenitiesWidgetView
                val designType = config.data?.footerData?.cta?.designType?.type
                designType?.run {
                    // Only the "bordered_button" design type uses the button; its colors come from
                    // the design type, defaulting to white background, grey border and black text.
                    if (this == "bordered_button") {
                        viewAllText.setVisible(true)
                        titleText.setVisible(false)
                        viewAllText.setSheetColor(
                            parseColorOrDefault(
                                hotelAmenitiesBindingModel.designType?.backgroundColor,
                                ResourceUtils.getColor(R.color.white)
                            )
                        )
                        viewAllText.setStrokeColor(
                            parseColorOrDefault(
                                hotelAmenitiesBindingModel.designType?.borderColor,
                                ResourceUtils.getColor(R.color.grey)
                            )
                        )
                        viewAllText.setTextColor(
                            parseColorOrDefault(
                                hotelAmenitiesBindingModel.designType?.titleColor,
                                ResourceUtils.getColor(R.color.black)
                            )
                        )
                    } else {
                        titleText.setVisible(true)
                        viewAllText.setVisible(false)
                    }
                }
                amenitiesList.layoutManager = GridLayoutManager(context, 2)
                // A fresh adapter is created on each bind, so the grid always shows exactly this
                // config's amenities.
                amenitiesList.adapter =
                    AmenitiesAdapter().apply { setAmenities(config.data?.amenities) }
                footerText.applyDecoration()
            }
        }
    }

    override fun onClick(view: View?) {
        val actionUrl = config?.data?.footerData?.cta?.ctaData?.actionUrl
        // The label is fixed; the action URL is null when the footer has no CTA data.
        widgetPlugin?.onAmenityDetailRequested("More Amenities", actionUrl, context)
    }

    /**
     * The widget's amenity grid: one icon-and-title cell per tag, the title struck through when the
     * tag says so.
     */
    class AmenitiesAdapter : RecyclerView.Adapter<AmenitiesAdapter.TagHolder>() {
        private val amenities = ArrayList<HotelAmenityTag>()

        /**
         * Replaces the whole list; a null list leaves the grid empty.
         */
        fun setAmenities(list: List<HotelAmenityTag>?) {
            amenities.clear()
            list?.let { amenities.addAll(it) }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = amenities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagHolder(IconTextView(parent.context, null))

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            val tag = amenities[position]
            holder.view.text = tag.title
            // The strike flag is set or cleared every time because holders are recycled and would
            // otherwise keep a previous tag's strike-through.
            holder.view.paintFlags = if (tag.strikeOffTitle == true) {
                holder.view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            // A missing icon code becomes 0, so tags without a positive code get clearIcons and
            // never show a recycled cell's old icon.
            val iconCode = tag.iconCode ?: 0
            if (iconCode > 0) holder.view.setIcons(IconUtils.getIcon(iconCode), null, null, null) else holder.view.clearIcons()
        }

        class TagHolder(val view: IconTextView) : RecyclerView.ViewHolder(view)
    }
}
