/*
 * Writes an Object array as a JSON array through the given formatter and hands each element to
 * kf3.d; anything but an Object[] fails the cast.
 */
package unnamed;

import java.io.IOException;

public class ArrayValueWriter implements ObjectWriter<Object> {

    @Override
    public <E> void write(E object, Appendable appendable, JsonFormatter JsonFormatter) throws IOException {
        JsonFormatter.writeArrayStart(appendable);
        Object[] array = (Object[]) object;
        boolean mAppendComma = false;
        for (Object value : array) {
            // The flag puts a separator before every element but the first, so {a, b} gives start,
            // a, separator, b, end.
            if (mAppendComma) {
                JsonFormatter.writeArrayElementSeparator(appendable);
            } else {
                mAppendComma = true;
            }
            kf3.d(value, appendable, JsonFormatter);
        }
        JsonFormatter.writeArrayEnd(appendable);
    }
}
