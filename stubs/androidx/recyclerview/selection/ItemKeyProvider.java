// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection isn't served
// here): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** scope tells whether keys are known for all items or only for those laid out; both work here. */
    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** The adapter position of the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
