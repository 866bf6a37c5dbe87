/*
 * Contract pairing a class check in supports with a conversion of a value to a reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Converter {
    boolean supports(Class<?> type);

    Object convert(Object value, Type type);
}
