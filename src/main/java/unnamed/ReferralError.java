package unnamed;

/**
 * Plain holder; nothing here checks or fills its fields.
 */
public class ReferralError {

    /**
     * whether the error is active
     */
    public boolean isActive;

    /**
     * error key
     */
    public String key;

    /**
     * error value
     */
    public String value;
}
