package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString (with its default-arguments form) and contains for Java callers; see
 * {@link CollectionUtils3}.
 */
public final class CollectionExtensions {

    private CollectionExtensions() {
    }

    @SuppressWarnings("rawtypes")
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionUtils3.joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionUtils3.contains(items, element);
    }
}
