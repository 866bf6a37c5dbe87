/*
 * Reads one JSON number through JsonUtils and multiplies it by the scale, so 2.5 read at scale 2
 * yields 5.0. INSTANCE is a shared stateless instance.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatParser implements ValueParser<Float> {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public Float parse(JsonReader jsonReader, float scale) throws IOException {
        return Float.valueOf(JsonUtils.parseFloat(jsonReader) * scale);
    }
}
