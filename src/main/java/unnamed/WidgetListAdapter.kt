/*
 * Shows a list of widget configs in a RecyclerView and picks a widget view for each item by its
 * integer type code. getItemViewType reads the item's typeInt, and onCreateViewHolder maps that
 * code to a widget wrapped in a holder. onBindViewHolder then binds the item at that position to
 * the holder's widget. The listener is handed to the widgets that report user actions, so those
 * actions reach the hosting page through WidgetActionListener.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

class WidgetListAdapter<T : OyoWidgetConfig>(context: Context, list: List<OyoWidgetConfig>, val listener: WidgetActionListener?) : BaseRecyclerAdapter<OyoWidgetConfig>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder2 {
        // Every branch of the when, including else, assigns this before the return.
        lateinit var widgetViewHolder: BaseViewHolder2
        when (type) {
            148 -> {
                val textWidget = FullWidthWidgetView(context)
                widgetViewHolder = FullWidthViewHolder(textWidget)
            }
            160 -> {
                val widget = ReferralTextWidgetController(context, listener)
                widgetViewHolder = FullWidthViewHolder(widget)
            }
            159 -> {
                // A tapped image opens its link through the page's onImageClick.
                val widget = WidgetsAdapter.FullImageWidget(context, null)
                // The id argument is always null here, and the widget's extra url goes in the
                // third parameter.
                widget.view.setOnImageClickListener { link, extraUrl -> listener?.onImageClick(link, null, extraUrl) }
                widgetViewHolder = FullWidthViewHolder(widget)
            }
            185 -> {
                val widget = RewardsRefSummaryWidgetFactory(context, listener)
                widgetViewHolder = FullWidthWidgetViewHolder(widget)
            }
            184 -> {
                val widget = RewardsContestWidgetFactory(context, listener)
                widgetViewHolder = FullWidthWidgetViewHolder(widget)
            }
            182 -> {
                val widget = ReferralImgTextCtaHolder(context, listener)
                widgetViewHolder = FullWidthViewHolder(widget)
            }
            // Unknown types fall back to a plain text widget
            else -> widgetViewHolder = BaseViewHolder2(FullWidthWidgetView(context))
        }
        return widgetViewHolder
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A position with no item gives -1, which onCreateViewHolder sends to the else fallback.
        var viewType = -1
        items.getOrNull(position)?.let { config ->
            viewType = config.typeInt
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a BaseViewHolder2, so the cast holds for this
        // adapter's holders.
        holder as BaseViewHolder2
        // A holder without a widget binds nothing, and unlike getItemViewType this indexing throws
        // for a position outside the list.
        holder.widget?.bind(items[position])
    }

    /**
     * Implemented by the hosting page, which receives every widget action that goes through the
     * listener passed to this adapter.
     */
    interface WidgetActionListener : SearchPresenter {
        fun onWidgetClick(widgetId: String, data: String)

        fun onWidgetCtaClick(widgetId: String, data: String)

        fun onBookClick(hotelId: String, roomId: String, ratePlanId: String)

        fun onDetailsClick(data: String?, id: String?)

        fun onContestClick(data: String?)

        fun onFaqClick(data: String?, id: String?)

        fun onImageClick(data: String?, id: String?, gcmId: String?)

        fun onPolicyClick(id: String?, gcmId: String?)

        fun onInviteClick(id: String?, gcmId: String?)
    }

}
