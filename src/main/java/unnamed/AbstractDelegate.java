package unnamed;

/**
 * Base of the retained components, with no behaviour of its own.
 */
public abstract class AbstractDelegate implements ComponentInstance {
}
