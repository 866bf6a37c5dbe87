/*
 * Shows offer-zone items in a RecyclerView, each as a custom item view whose height is half its
 * width. bindConfig stores the config key and plugin, then submits the content list, which the
 * diff callback compares against the current one. On every bind the view receives the shared image
 * listener and position listener, so finished image loads and item clicks reach the plugin. Until
 * a config with data has been bound, no plugin is set and those events are dropped.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetDataListItem
import com.lormevan.consumer.home.v2.view.OfferZoneWidgetItemView

class OfferZoneWidgetAdapter :
        ListAdapter<OfferZoneWidgetDataListItem, OfferZoneWidgetAdapter.OfferViewHolder>(
        OfferZoneDiffCallback.create()) {

    /**
     * Set only by bindConfig when the config has data; both listeners read it at event time, so
     * they always reach the latest plugin.
     */
    private var widgetPlugin: OfferZoneWidgetViewPlugin? = null
    private var configKey: String? = null

    /**
     * Image load listener given to each item view; notifies the plugin once loading finishes or fails.
     */
    private val imageLoadListener: RequestListener<Drawable> =
            object : RequestListener<Drawable> {

        override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
        ): Boolean {
            widgetPlugin?.onImageLoaded()

            // Returning false leaves the failure unhandled here, so Glide still runs the target's
            // own failure handling.
            return false
        }

        override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            widgetPlugin?.onImageLoaded()

            // As on failure, false lets Glide still deliver the drawable to the target.
            return false
        }
    }

    /**
     * Forwards item position events to the widget plugin.
     */
    private val positionListener = object : ItemClickListener {
        override fun onItemClicked(
            position: Int
        ) {
            widgetPlugin?.onItemClicked(position)
        }
    }

    interface ItemClickListener {
        fun onItemClicked(position: Int)
    }

    inner class OfferViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever builds OfferZoneWidgetItemView
         * instances.
         */
        val widgetView = itemView as OfferZoneWidgetItemView
    }

    override fun onBindViewHolder(
        holder: OfferViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val view = holder.widgetView

        with(view) {
            imageLoadListener = this@OfferZoneWidgetAdapter.imageLoadListener
            // A recycled view gets its new position here, so clicks report the adapter position
            // from the latest bind.
            this.position = position
            itemListener = positionListener
            bind(item, configKey)

            // Layout params are set after bind and again on every bind, so each recycled view is
            // resized to the current screen width.
            layoutParams = buildLayoutParams(view)
        }
    }

    fun buildLayoutParams(offerZoneWidgetItemView: View): FrameLayout.LayoutParams {
        val view = offerZoneWidgetItemView
        // For example, a 1080 px screen with 32 dp equal to 84 px gives a width of 996 and a
        // height of 498.
        val width = AppUtils2.getScreenWidth(view.context) - AppUtils2.dpToPx(32f)
        return FrameLayout.LayoutParams(width, width / 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(OfferZoneWidgetItemView(parent.context))
    }

    fun bindConfig(offerWidgetConfig: OfferZoneWidgetConfig) {
        configKey = WidgetConfigMapper.widgetKey(offerWidgetConfig)
        // With no data the key is still updated, but the plugin and displayed list stay as they
        // were.
        if (offerWidgetConfig.data == null) {
            return
        }

        val plugin = offerWidgetConfig.widgetPlugin
        widgetPlugin = plugin as OfferZoneWidgetViewPlugin
        val contentList = offerWidgetConfig.data.contentList as List<OfferZoneWidgetDataListItem>
        submitList(contentList)
    }


}
