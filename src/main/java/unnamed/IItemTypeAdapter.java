package unnamed;

/**
 * An adapter whose items fall under sticky headers: items with the same header id share one
 * header.
 */
public interface IItemTypeAdapter {
    int getHeaderId(int position);
}
