/*
 * Reads a number through eh3.g, multiplies it by the scale and rounds to the nearest Integer.
 */
package unnamed;

import java.io.IOException;

public class IntegerValueReader implements ql7<Integer> {
    public static final IntegerValueReader INSTANCE = new IntegerValueReader();

    @Override
    public Integer a(wg3 reader, float scale) throws IOException {
        return Math.round(eh3.g(reader) * scale);
    }
}
