/*
 * Combines any number of selectables into one CompositeIdSelectable over the passed array.
 */
package unnamed;

public final class MultiInputFactory implements Combiner {
    @Override
    public IdSelectable combine(IdSelectable... selectables) {
        return new CompositeIdSelectable(selectables);
    }
}
