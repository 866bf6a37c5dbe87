/*
 * Converts JSON text or already-parsed values into a requested type by trying a fixed list of
 * converters. parseJson trims the text and chooses the input by its outer brackets, and
 * convertObject returns the first non-null result from a converter that supports the type's raw
 * class, or null if none gives one.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverters {
    public static List<Converter> converters;

    static {
        // Order matters: the first supporting converter with a non-null result wins, so
        // IdentityConverter is tried first and ObjectTypeAdapter last.
        ArrayList arrayList = new ArrayList();
        converters = arrayList;
        arrayList.add(new IdentityConverter());
        converters.add(new EnumJsonAdapter());
        converters.add(new MapTypeAdapter());
        converters.add(new ArrayTypeAdapter());
        converters.add(new NumberTypeAdapter());
        converters.add(new CollectionTypeAdapter());
        converters.add(new StringTypeAdapter());
        converters.add(new ObjectTypeAdapter());
    }

    public static final <T> T convertObject(Object value, Type type) {
        for (Converter converter : converters) {
            if (converter.supports(TypeUtil.toRawClass(type))) {
                T t = (T) converter.convert(value, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static final Object parseJson(String json, Type type) {
        if (json != null && json.length() != 0) {
            String json2 = json.trim();
            if (json2.startsWith("[") && json2.endsWith("]")) {
                return convertObject(new org.json.alipay.a(json2), type);
            }
            if (json2.startsWith("{") && json2.endsWith("}")) {
                return convertObject(new org.json.alipay.b(json2), type);
            }
            // Text without matching outer brackets, such as 42 after trimming, reaches the
            // converters as a plain String.
            return convertObject(json2, type);
        }
        return null;
    }
}
