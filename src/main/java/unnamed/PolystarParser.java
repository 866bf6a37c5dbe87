/*
 * Reads one Lottie polystar shape object from a JSON stream into a PolystarShape. The loop matches
 * each property name against PROPERTY_NAMES by position and parses its value with the matching
 * float or path parser. Unknown names are skipped along with their values. Fields missing from the
 * JSON stay null, and hidden defaults to false.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;

import java.io.IOException;

public class PolystarParser {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the
     * switch cases in parsePolystarShape depend on those positions, from nm at 0 to hd at 9.
     */
    public static final JsonReader.Options PROPERTY_NAMES = ((JsonReader.Options) null).of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    public static PolystarShape parsePolystarShape(JsonReader reader, LottieComposition composition) throws IOException {
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue outerRoundedness = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        boolean hidden = false;
        String name = null;
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = FloatValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    // Position is the only field read as a point value rather than a float.
                    position = PathValueParser.parseSplitPathValue(reader, composition);
                    break;
                case 4:
                    rotation = FloatValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // Both radii are read with parseFloatValue, while point count, rotation and
                    // both roundness values use parseFloat with false.
                    outerRadius = FloatValueParser.parseFloatValue(reader, composition);
                    break;
                case 6:
                    outerRoundedness = FloatValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = FloatValueParser.parseFloatValue(reader, composition);
                    break;
                case 8:
                    innerRoundedness = FloatValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // The name and value are skipped together so the reader lines up on the next
                    // property.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The constructor order differs from the JSON order: inner radius comes before outer
        // radius, and inner roundedness before outer roundedness.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
    }
}
