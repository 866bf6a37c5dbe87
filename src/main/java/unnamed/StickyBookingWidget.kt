/*
 * Builds the sticky booking button widget. createView makes a StickyBookingBtnView, and the init
 * block gives that view a BookingBtnPresenter. The presenter is built from the hotel event bus, a
 * HotelPageNavigator for the hosting activity, and the code 2001.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.manager.BookingBtnPresenter
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig
import com.lormevan.consumer.hotel_v2.widgets.view.StickyBookingBtnView

class StickyBookingWidget(context: Context,
    eventsManager: HotelEventBus) : BaseWidget<StickyBookingBtnView,StickyBookingBtnConfig>(context) {
    
    init {
        val btnView = view
        // Throws ClassCastException unless the context is a BaseActivity, because
        // HotelPageNavigator is built from that activity.
        val activity = context as BaseActivity
        btnView.setEventManager(
            BookingBtnPresenter(
                eventsManager,
                HotelPageNavigator(activity),
                2001
            )
        )
    }

    override fun createView(context: Context): StickyBookingBtnView {
        return StickyBookingBtnView(context)
    }

    /**
     * The fixed type string that identifies this widget.
     */
    override fun getWidgetType(): String = "sticky_booking"
}
