package unnamed;

/**
 * The plugin the manage booking widget's config carries: the widget's CTA taps and its binding
 * (the widget being viewed) reach the widget presenter's listener, which logs them; cancel and
 * edit-name taps go to the page as for every widget plugin.
 */
public final class BookingManagePlugin extends WidgetPlugin {

    private final BookingManageWidgetPlugin.ManageListener listener;

    public BookingManagePlugin(BookingManageWidgetPlugin.ManageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCtaSelected(int position) {
        listener.onCtaClick(position);
    }

    @Override
    public void initialize() {
        listener.onWidgetViewed();
    }
}
