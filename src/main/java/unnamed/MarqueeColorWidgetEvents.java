package unnamed;

/**
 * Events of the marquee colour widget, which WeakMarqueeListener hands on to the widget's listener.
 */
public interface MarqueeColorWidgetEvents {
    void onMarqueeEvent();
}
