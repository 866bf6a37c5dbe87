/*
 * Contract a guest picker uses to register and unregister observers, report guest and room-count
 * changes, submit, and show itself with a Context.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.api.model.GuestObject;

public interface GuestPickerCallbacks {

    void registerCallback(DisposableObserver2<Object> callback);

    void unregisterCallback(DisposableObserver2<Object> callback);

    void updateGuest(GuestObject currentGuestObject, boolean isAdult);

    void onRoomCountChanged(int newRoomCount);

    void onSubmit();

    void showGuestPicker(Context context);

}
