package unnamed;

/**
 * Supplies the opt-in view that a consent presenter is built for.
 */
public interface ValueSource {

    ValueResult getValue();
}
