package unnamed;

import java.io.IOException;

/**
 * Reads a value of type V from JSON, applying the given scale factor.
 */
public interface ValueParser<V> {
    V parse(JsonReader2 jsonReader, float scale) throws IOException;
}
