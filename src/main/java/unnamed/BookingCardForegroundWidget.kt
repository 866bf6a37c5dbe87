/*
 * A holder for a booking-card widget whose item view is the foreground layer of the presenter's
 * view, cast to BookingCardWidgetView.
 */
package unnamed

import android.view.View
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.booking.widget.view.BookingCardWidgetView

open class BookingCardForegroundWidget(
    widget: BaseWidget<BookingCardWidgetView, BookingCardWidgetConfig>)
    : BasePresenterHolder(widget) {
    override fun getItemView(): View = (presenter.view as BookingCardWidgetView).foreGroundView

}
