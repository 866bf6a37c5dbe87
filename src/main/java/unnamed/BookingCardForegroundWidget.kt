package unnamed

import android.view.View
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.booking.widget.view.BookingCardWidgetView

open class BookingCardForegroundWidget(
    oyoWidget: OyoWidget<BookingCardWidgetView, BookingCardWidgetConfig>)
    : BindableViewHolder(oyoWidget) {
    /**
     * The swipeable item is the card's foreground layer, not its root view. The cast fails if the
     * presenter holds any other view type.
     */
    override val itemView: View
        get() = (presenter.view as BookingCardWidgetView).foreGroundView

}
