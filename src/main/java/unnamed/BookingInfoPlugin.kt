package unnamed

/**
 * The plugin a booking info config carries: the widget view's actions (footer CTAs, booking id
 * copy, WhatsApp opt-in, GST sheet) reach the widget presenter's callbacks.
 */
class BookingInfoPlugin(listener: BookingInfoWidgetPlugin.WidgetActionListener) : BaseEventWidget(),
    BookingInfoWidgetPlugin.WidgetActionListener by listener
