package unnamed

/**
 * The partial payment widget's plugin as its config carries it: each call goes to the widget plugin's listener.
 */
class EventsPlugin(listener: BookingPartialPaymentWidgetPlugin.WidgetEventsListener) : BaseEventWidget(),
    BookingPartialPaymentWidgetPlugin.WidgetEventsListener by listener
