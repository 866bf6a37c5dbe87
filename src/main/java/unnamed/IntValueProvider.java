package unnamed;

/**
 * Supplies an int value; IntValueHolder's items hand out their view type through it.
 */
public interface IntValueProvider {
    int getValue();
}
