/*
 * Turns any enum value into its constant name, and a string back into a constant of the given enum
 * class through Enum.valueOf, which throws for unknown names.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumJsonAdapter implements Converter, ValueConverter {
    @Override
    public final boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public final Object convert(Object value) {
        return ((Enum) value).name();
    }

    @Override
    public final Object convert(Object value, Type type) {
        return Enum.valueOf((Class) type, value.toString());
    }
}
