/*
 * Passes values through unchanged and declares support only for primitive or wrapper classes.
 */
package unnamed;

import java.lang.reflect.Type;

public final class IdentityConverter implements Converter, ValueConverter {
    @Override
    public final boolean supports(Class<?> cls) {
        return TypeUtil.isPrimitiveOrWrapper(cls);
    }

    @Override
    public final Object convert(Object value, Type type) {
        return value;
    }

    @Override
    public final Object convert(Object value) {
        return value;
    }
}
