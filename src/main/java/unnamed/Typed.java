package unnamed;

/**
 * Exposes an integer type code for each object.
 */
public interface Typed {
    /** Returns the object's type. */
    int getType();
}
