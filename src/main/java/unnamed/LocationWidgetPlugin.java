package unnamed;

/**
 * Joins the location widget's view to its presenter: each bind reports the widget seen, and the
 * call to action asks for the location.
 */
public class LocationWidgetPlugin extends BaseEventWidget {
    public final LocationWidgetCallback callback;

    public LocationWidgetPlugin(LocationWidgetCallback callback) {
        this.callback = callback;
    }

    /** The widget was bound to a config and is on screen. */
    public void reset() {
        callback.onPageViewed();
    }

    public void onLocationRequested() {
        callback.onEnableLocationClicked();
    }
}
