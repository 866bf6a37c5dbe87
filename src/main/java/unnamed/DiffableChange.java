package unnamed;

/**
 * A payment page item's change (see {@link ConfigChange}).
 */
public class DiffableChange<T> extends ConfigChange<T> {

    public DiffableChange(String type, T payload) {
        super(type, payload);
    }
}
