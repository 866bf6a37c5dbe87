package unnamed;

/**
 * Holds, or makes on first use, the dependency component that objects under it are injected
 * from. Holders name the step in three ways that lead to one another, so a holder overrides
 * whichever it likes; one that overrides none holds no component.
 */
public interface ComponentProvider<T> {

    default T getComponent() {
        return generatedComponent();
    }

    default T generatedComponent() {
        return getValue();
    }

    default T getValue() {
        return null;
    }
}
