package unnamed;

/**
 * Hears whether one guest field (name, email or phone, by its type) is now valid.
 */
public interface GuestValidityListener {

    void onValidityChanged(boolean isValid, String type);
}
