/*
 * Holds one lazily created, process-wide map from objects to TagInfo. Keys are held weakly, so an
 * entry vanishes once its key is garbage collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakTagStore {

    public static WeakTagStore tagStore;
    public final WeakHashMap<Object, TagInfo> wr = new WeakHashMap<>();

    public static synchronized WeakTagStore getInstance() {
        if (tagStore == null) {
            tagStore = new WeakTagStore();
        }

        return tagStore;
    }

    public TagInfo get(Object view) {
        return wr.get(view);
    }

    public void put(Object view, TagInfo tag) {
        wr.put(view, tag);
    }
}
