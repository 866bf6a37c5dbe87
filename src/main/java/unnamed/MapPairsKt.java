/*
 * Turns a map into a list of kotlin Pairs in the map's entry iteration order. An empty map yields
 * EmptyLists.emptyList(), and a one-entry map yields a single-element list from
 * StringResources.listOf. Larger maps fill an ArrayList sized to the map, so {a=1, b=2} becomes
 * [(a, 1), (b, 2)] for a map that iterates in that order.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapPairsKt extends MapUtils2 {
    public static final <K, V> List<Pair<K, V>> toPairs(Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        if (size == 0) {
            return EmptyLists.emptyList();
        }
        Iterator iterator = map.entrySet().iterator();
        if (!iterator.hasNext()) {
            return EmptyLists.emptyList();
        } else {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!iterator.hasNext()) {
                return StringResources.listOf(new Pair(entry.getKey(), entry.getValue()));
            } else {
                ArrayList result = new ArrayList(map.size());
                result.add(new Pair(entry.getKey(), entry.getValue()));

                do {
                    Map.Entry nextEntry = (Map.Entry)iterator.next();
                    result.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
                } while(iterator.hasNext());

                return (List)result;
            }
        }
    }
}
