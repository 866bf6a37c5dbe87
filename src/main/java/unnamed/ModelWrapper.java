/*
 * Wraps a LinkedListHead as a ModelHolder that cannot be cancelled. Its string form depends on a
 * feature flag: when FeatureFlags2 is enabled it formats the list with "New", otherwise it falls
 * back to Object's default toString.
 */
package unnamed;

public final class ModelWrapper implements ModelHolder {

    public final LinkedListHead model;

    public ModelWrapper(LinkedListHead model) {
        this.model = model;
    }

    @Override
    public LinkedListHead getModel() {
        return model;
    }

    @Override
    public String toString() {
        return FeatureFlags2.isEnabled() ? getModel().formatList("New")
                : super.toString();
    }

    @Override
    public boolean isCancellable() {
        return false;
    }
}
