/*
 * Maps an IndexedValue to its value alone; filterIndexed uses the shared INSTANCE to drop the
 * indexes after indexed filtering.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ValueSelector extends Lambda implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();

    public final Object invoke(IndexedValue it) {
        return it.getValue();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((IndexedValue) o);
    }

    public ValueSelector() {
        super(1);
    }
}
