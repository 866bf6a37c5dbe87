/*
 * Function object that keeps integers at or above a fixed threshold; it is used as a sequence
 * filter through invoke, which unboxes any Number.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ThresholdPredicate extends Lambda implements Function1 {
    public final int threshold;

    public ThresholdPredicate(int i) {
        super(1);
        this.threshold = i;
    }

    public final Boolean isAtLeast(int value) {
        return value >= this.threshold;
    }

    @Override
    public Object invoke(Object p) {
        return isAtLeast(((Number) p).intValue());
    }
}
