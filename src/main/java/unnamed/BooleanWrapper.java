/*
 * ObservableValue of Boolean, created from a primitive initial value.
 */
package unnamed;

public final class BooleanWrapper extends ObservableValue<Boolean> {
    public BooleanWrapper(boolean value) {
        super(value);
    }
}
