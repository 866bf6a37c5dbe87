package unnamed;

/**
 * Passes the events of a home hotel-list widget's view to the presenter that owns its data and
 * analytics.
 */
public class HotelWidgetPlugin extends BaseEventWidget {
    public final ViewCallbacks callbacks;

    public HotelWidgetPlugin(ViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void trackHotelClick(int position, String clickType, int sequence) {
        callbacks.onMessage(position, clickType, sequence);
    }

    public void trackHotelImpression(int position, int sequence) {
        callbacks.onRangeChanged(position, sequence);
    }

    /** A hotel image finished loading (or failed to). */
    public void onImageLoaded() {
        callbacks.onError();
    }

    /** The widget's hotels are on screen at this list position. */
    public void onLoaded(int position) {
        callbacks.onSelected(position);
    }

    public void onLoading() {
        callbacks.onComplete();
    }

    public void trackSeeAllClick() {
        callbacks.onRefresh();
    }
}
