package unnamed;

import com.lormevan.consumer.api.model.GuestObject;

/**
 * Hears that the guest being edited changed; the guest field views report each edit.
 */
public interface GuestDetailsCallback {

    void onGuestChanged(GuestObject guest);
}
