/*
 * Stores a SearchLocationView in the key field of a KeyHolder.
 */
package unnamed;

public final class ItemKeySetter {
    public static void setKey(KeyHolder itemKey, SearchLocationView searchLocationView) {
        itemKey.key = searchLocationView;
    }
}
