package unnamed;

/**
 * What changed between two versions of a payment page item, so that its row is rebound with only
 * that part: the kind of item and the new data.
 */
public class ConfigChange<T> {
    private final String type;
    private final T payload;

    public ConfigChange(String type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
