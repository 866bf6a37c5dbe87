/*
 * Reads one value of type V from Lottie's JsonReader using a scale factor, and may throw
 * IOException.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader jsonReader, float scale) throws IOException;
}
