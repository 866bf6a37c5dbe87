// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection isn't served
// here): finds the item under a touch and tells its position and selection key.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null where there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
