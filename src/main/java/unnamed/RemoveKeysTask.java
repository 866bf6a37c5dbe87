/*
 * Runnable that removes every key in a set from a KeyValueStore when it runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class RemoveKeysTask implements Runnable {
    public final KeyValueStore store;
    public final Set keys;

    public RemoveKeysTask(KeyValueStore keyValueStore, Set keySet) {
        store = keyValueStore;
        keys = keySet;
    }

    @Override
    public final void run() {
        Set set;
        try {
            set = keys;
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to String. A non-String element throws, the catch below
                // ends the loop, and removals already made stay in place.
                String key = (String) iterator.next();
                store.remove(key);
            }
        } catch (Exception e) {
            // failures while removing keys are ignored
        }

    }
}
