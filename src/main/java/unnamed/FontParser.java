/*
 * Reads one font object from a streaming JSON reader into a Font. Each key is matched by its
 * position in FONT_KEYS, and any other key is skipped together with its value. Keys that never
 * appear leave their string fields null and the ascent at 0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.Font;

import java.io.IOException;

public class FontParser {

    /**
     * The switch in parse relies on this order, so reordering these names changes which field each
     * value fills.
     */
    public static final JsonReader.Options FONT_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    public static Font parse(JsonReader reader) throws IOException {
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(FONT_KEYS)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    // The name was not one of FONT_KEYS, so it and its value must both be consumed
                    // before the next hasNext check.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Font(family, name, style, ascent);
    }
}
