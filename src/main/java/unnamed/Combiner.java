package unnamed;

/**
 * Merges any number of parts into a single combinable.
 */
public interface Combiner {
    Combinable combine(Combinable... parts);
}
