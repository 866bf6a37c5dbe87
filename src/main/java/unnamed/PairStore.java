package unnamed;

import android.util.Pair;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Singleton store holding a list of type and object pairs.
 */
public final class PairStore {
    /**
     * The pairs are held in a static field, so every user shares one list across the whole
     * process.
     */
    public static final PairStore INSTANCE = new PairStore();
    public static List<? extends Pair<Type, Object>> pairs;

    /**
     * The unchecked cast only narrows the wildcard; it does not copy the list.
     */
    public final List<Pair<Type, Object>> getPairs() {
        //noinspection unchecked
        return (List<Pair<Type, Object>>) pairs;
    }

    public final void setPairs(List<? extends Pair<Type, Object>> pairs) {
        PairStore.pairs = pairs;
    }
}
