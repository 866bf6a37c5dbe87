package unnamed;

import android.content.Context;

import com.lormevan.consumer.api.model.GuestObject;

/**
 * The guest detail widget's plugin: hands the view's guest picker events on to the presenter's
 * callbacks, and holds the hotel page's event bus.
 */
public class GuestDetailPlugin extends BaseEventWidget implements GuestPickerCallbacks {
    public final GuestPickerCallbacks callbacks;
    public HotelEventBus eventBus;

    public GuestDetailPlugin(GuestPickerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setEventBus(HotelEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void registerCallback(DisposableObserver2<Object> callback) {
        callbacks.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(DisposableObserver2<Object> callback) {
        callbacks.unregisterCallback(callback);
    }

    @Override
    public void updateGuest(GuestObject currentGuestObject, boolean isAdult) {
        callbacks.updateGuest(currentGuestObject, isAdult);
    }

    @Override
    public void onRoomCountChanged(int newRoomCount) {
        callbacks.onRoomCountChanged(newRoomCount);
    }

    @Override
    public void onSubmit() {
        callbacks.onSubmit();
    }

    @Override
    public void showGuestPicker(Context context) {
        callbacks.showGuestPicker(context);
    }
}
