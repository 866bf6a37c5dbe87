/*
 * Singleton registry that returns, for each Throwable class, a function from one Throwable to
 * another, looked up through a ClassValue cache. @IgnoreJRERequirement tells Animal Sniffer to
 * skip its Java API level check for this class, which uses ClassValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class ThrowableConstructorRegistry extends ClassValueRegistry {

    public static final ThrowableConstructorRegistry INSTANCE = new ThrowableConstructorRegistry();
    /**
     * ClassValue calls computeValue once per class on that class's first get and keeps the result
     * for later calls.
     */
    public static final ClassValue<Function1<? super Throwable, ? extends Throwable>> factoryCache =
            new ClassValue<Function1<? super Throwable, ? extends Throwable>>() {
                @Override
                protected Function1<? super Throwable, ? extends Throwable> computeValue(Class<?> type) {
                    throw new AbstractMethodError();
                }
            };

    @Override
    public Function1<Throwable, Throwable> getFactory(Class<? extends Throwable> type) {
        // Raw cast that widens the cached wildcard function type to Function1<Throwable,
        // Throwable>.
        return (Function1) factoryCache.get(type);
    }
}
