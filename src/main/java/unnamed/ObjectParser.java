/*
 * Parses a value at the reader into a qr4 tied to the composition. A JSON object at the current
 * position is read as multi-dimensional data, using the settings scale and the default value
 * parser.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ObjectParser {
    public static qr4 parseObject(JsonReader reader, tw3 composition)
            throws IOException {
        boolean multiDimensions = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        JsonObject3 JsonObject3 = JsonObjectReader.read(reader, composition, ParserSettings.getScale(), DefaultValueParser.sValueParser, multiDimensions);
        return new qr4(composition, JsonObject3);
    }
}
