/*
 * Parses Lottie position values from a JsonReader. parsePathValue reads an array of keyframes or
 * one static point; parseSplitPathValue reads an object whose "k" entry goes through
 * parsePathValue and whose "x" and "y" entries become separate float animations, recording a
 * warning on the composition when expressions appear.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathValueParser {

    /**
     * Indices from selectName: 0 for "k", 1 for "x", 2 for "y", matching the switch cases below.
     */
    public static JsonReader.Options propertyNames = JsonReader.Options.of("k", "x", "y");

    public static AnimatablePathValue parsePathValue(JsonReader jsonReader, AnimationComposition composition) throws IOException {
        List<PointKeyframe> pathKeyframes = new ArrayList<>();

        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                pathKeyframes.add(ObjectParser.parseObject(jsonReader, composition));
            }
            jsonReader.endArray();
            // Linking needs the complete list, so it runs only after the array is closed.
            KeyframeUtils.linkKeyframes(pathKeyframes);
        } else {
            // Anything other than an array is one static point, scaled by the dp scale and kept as
            // the only keyframe.
            pathKeyframes.add(new PointKeyframe(JsonUtils.readPoint(jsonReader, ScaleUtils.getDpScale())));
        }

        return new AnimatablePathValue(pathKeyframes);
    }

    public static AnimatableValue<PointF, PointF> parseSplitPathValue(
            JsonReader jsonReader, AnimationComposition composition) throws IOException {
        AnimatablePathValue pathAnimation = null;
        AnimatableFloatValue xAnimation = null;
        AnimatableFloatValue yAnimation = null;

        boolean hasExpression = false;
        jsonReader.beginObject();
        while (jsonReader.peek() != JsonReader.Token.END_OBJECT) {
            switch (jsonReader.selectName(propertyNames)) {
                case 0:
                    pathAnimation = parsePathValue(jsonReader, composition);
                    break;
                case 1:
                    // A string here is an expression: it is skipped and only flagged, leaving this
                    // dimension null.
                    if (jsonReader.peek() == JsonReader.Token.STRING) {
                        hasExpression = true;
                        jsonReader.skipValue();
                    } else {
                        xAnimation = FloatValueParser.parseFloat(jsonReader, composition);
                    }
                    break;
                case 2:
                    if (jsonReader.peek() == JsonReader.Token.STRING) {
                        hasExpression = true;
                        jsonReader.skipValue();
                    } else {
                        yAnimation = FloatValueParser.parseFloat(jsonReader, composition);
                    }
                    break;
                default:
                    // Skipping both name and value leaves the reader on the next name, so unknown
                    // keys cannot stall the loop.
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A "k" entry takes precedence and any x or y animations are dropped; otherwise both
        // dimensions go into the split value, each null if absent or given as an expression.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }
}
