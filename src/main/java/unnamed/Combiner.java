/*
 * Merges any number of IdSelectable parts into one IdSelectable.
 */
package unnamed;

public interface Combiner {
    IdSelectable combine(IdSelectable... parts);
}
