package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.lang.ref.WeakReference;

/**
 * The plugin a widget config carries from its presenter to its view. The view reports item views,
 * clicks and image loads here; they reach the presenter's item callbacks, which are held weakly so
 * the config does not keep the presenter alive.
 */
public class WidgetPlugin extends BaseEventWidget {
    private final WeakReference<StepperListener> weakListener;
    private WidgetPluginListener widgetsToViewListener;
    private Integer hotelPosition;
    private Integer hotelId;

    /** For plugins that handle the view's reports themselves. */
    protected WidgetPlugin() {
        this(null);
    }

    public WidgetPlugin(StepperListener itemCallbacks) {
        weakListener = new WeakReference<>(itemCallbacks);
    }

    public WeakReference<StepperListener> getWeakListener() {
        return weakListener;
    }

    private StepperListener listener() {
        return weakListener.get();
    }

    /** An item was clicked: the presenter sends its click events. */
    public void onItemClicked(int position) {
        StepperListener listener = listener();
        if (listener != null) {
            listener.onRoomCountChanged(position);
        }
    }

    public void onItemSelected(int position) {
        onItemClicked(position);
    }

    public void onCtaSelected(int position) {
        onItemClicked(position);
    }

    public void onCtaClick(int position, CTA cta) {
        onItemClicked(position);
    }

    /** An item came into view: the presenter sends its impression once. */
    public void onItemViewed(int position) {
        StepperListener listener = listener();
        if (listener != null) {
            listener.onChildCountChanged(position);
        }
    }

    public void onItemVisible(int position) {
        onItemViewed(position);
    }

    public void onItemTracked(int position, String itemId, int selectedPosition) {
        onItemViewed(position);
    }

    /** The widget's image finished loading. */
    public void onImageLoaded() {
        StepperListener listener = listener();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onImageReady() {
        onImageLoaded();
    }

    public void onLoadComplete() {
        onImageLoaded();
    }

    /** The widget was bound to the screen: the presenter sends its widget-viewed event. */
    public void onBound() {
        StepperListener listener = listener();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void onTapped() {
        onItemClicked(0);
    }

    public void setWidgetsToViewListener(WidgetPluginListener listener) {
        widgetsToViewListener = listener;
    }

    public WidgetPluginListener getWidgetsToViewListener() {
        return widgetsToViewListener;
    }

    public void initialize() {
        onBound();
    }

    /** The manage widget's edit-name CTA: the page opens the guest name editor. */
    public void onEditRequested() {
        if (widgetsToViewListener != null) {
            widgetsToViewListener.onEditGuestNameClicked();
        }
    }

    /** The manage widget's cancel CTA: the page starts the cancellation with the widget's data. */
    public void showCancel(BookingCancelData cancelData) {
        if (widgetsToViewListener != null && cancelData != null) {
            widgetsToViewListener.onCancelBookingClicked(cancelData);
        }
    }

    public void updateHotelId(Integer position, Integer hotelId) {
        this.hotelPosition = position;
        this.hotelId = hotelId;
    }
}
