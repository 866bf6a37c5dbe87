/*
 * A zero-argument Kotlin function object whose shared INSTANCE creates a new EcommerceAnalytics
 * each time invoke is called, for use as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AnalyticsInitializer extends Lambda<EcommerceAnalytics> implements Function0<EcommerceAnalytics> {
    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    public AnalyticsInitializer() {
        super(0);
    }

    @Override
    public final EcommerceAnalytics invoke() {
        return new EcommerceAnalytics();
    }
}
