/*
 * Reads Lottie JSON values from its JsonReader: floats, RGB colours and points. A point may be a
 * bare number pair, an array, or an {x, y} object. Each parser consumes its value and skips
 * trailing extras. Coordinates are multiplied by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * The order sets selectName's result: 0 for "x", 1 for "y".
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Reads a float from a JSONReader.
     * If the value is an array, its first element is used.
     */
    public static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }


    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Channels are read as fractions from 0 to 1. For example, [1, 0.5, 0] gives r 255, g 127
        // (truncated) and b 0. Any fourth element is skipped, and alpha is fixed at 255.
        int r = (int) (reader.nextDouble() * 255f);
        int g = (int) (reader.nextDouble() * 255f);
        int b = (int) (reader.nextDouble() * 255f);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return parseNumberPoint(reader, scale);
            case BEGIN_ARRAY:
                return parseArrayPoint(reader, scale);
            case BEGIN_OBJECT:
                return parseObjectPoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        float x = 0;
        float y = 0;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    x = parseFloat(reader);
                    break;
                case 1:
                    y = parseFloat(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A key that is absent leaves its coordinate at 0 before scaling.
        return new PointF(x * scale, y * scale);
    }

    public static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();

        return new PointF(x * scale, y * scale);
    }

    /**
     * Expects the reader to be inside an array that is already open. It reads two numbers and
     * skips the rest but does not close the array; the caller does that, as parseMultiplePoints
     * does.
     */
    public static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static List<PointF> parseMultiplePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();

        reader.beginArray();
        // Each inner array is opened here and closed after parsePoint, which then sees NUMBER. For
        // example, [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8). The loop stops at the first
        // element that is not an array.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();

        return points;
    }
}
