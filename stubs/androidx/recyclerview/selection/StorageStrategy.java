// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection isn't served
// here): keeps a selection in a Bundle across the activity's recreation.
package androidx.recyclerview.selection;

import android.os.Bundle;

public abstract class StorageStrategy<K> {

    private static final String ENTRIES = "androidx.recyclerview.selection.entries";

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            public Bundle asBundle(Selection<Long> selection) {
                long[] ids = new long[selection.size()];
                int i = 0;
                for (Long id : selection) {
                    ids[i++] = id;
                }
                Bundle bundle = new Bundle();
                bundle.putLongArray(ENTRIES, ids);
                return bundle;
            }

            @Override
            public Selection<Long> asSelection(Bundle bundle) {
                long[] ids = bundle.getLongArray(ENTRIES);
                if (ids == null) {
                    return null;
                }
                Selection<Long> selection = new Selection<>();
                for (long id : ids) {
                    selection.keys.add(id);
                }
                return selection;
            }
        };
    }

    public abstract Bundle asBundle(Selection<K> selection);

    public abstract Selection<K> asSelection(Bundle bundle);
}
