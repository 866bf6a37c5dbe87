/*
 * Parses a Lottie layer transform from JSON into an AnimatableTransform. parseTransform matches
 * each key against transformKeys and reads its value with the path or value parsers. Before
 * building the result, it replaces each identity component with null: a zero anchor, position,
 * rotation, skew or skew axis, and a unit scale. Opacity values are kept as read.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.io.IOException;

public class TransformParser {

    /**
     * Option indexes 0 to 9 follow this order and are the case labels in parseTransform.
     */
    public static JsonReader.Options transformKeys = JsonReader.Options.of(
            "a", // anchorPoint
            "p", // position,
            "s", // scale,
            "rz", // rotation,
            "r", // rotation,
            "o", // opacity,
            "so", // startOpacity,
            "eo", // endOpacity,
            "sk", // skew,
            "sa"); // skewAxis
    /**
     * The inner key read inside the anchor object.
     */
    public static JsonReader.Options valueKeys = JsonReader.Options.of("k");

    public static boolean isZeroPath(AnimatablePathValue anchorPoint) {
        // True for null or for a static value whose first keyframe starts at (0, 0); animated
        // values are never treated as zero.
        return anchorPoint == null || anchorPoint.isStatic() && anchorPoint.getKeyframes().get(0).startValue.equals(0, 0);
    }

    public static boolean isZeroPointValue(AnimatableValue<PointF, PointF> position) {
        // Split-dimension positions are never treated as zero, even when static at (0, 0).
        return position == null || (!(position instanceof AnimatableSplitDimensionPathValue)) && position.isStatic() && position.getKeyframes().get(0).startValue.equals(0, 0);
    }

    public static boolean isZeroRotation(AnimatableFloatValue rotation) {
        return rotation == null || rotation.isStatic() && rotation.getKeyframes().get(0).startValue == 0;
    }

    public static boolean isDefaultScale(AnimatableScaleValue scale) {
        // The identity for scale is size (1, 1), not zero.
        return scale == null || scale.isStatic() && scale.getKeyframes().get(0).startValue.hasSize(1, 1);
    }

    public static boolean isZeroSkewAxis(AnimatableFloatValue skewAxis) {
        // Same rule as isZeroRotation, applied to the skew axis.
        return skewAxis == null || (skewAxis.isStatic() && skewAxis.getKeyframes().get(0).startValue == 0);
    }

    public static boolean isZeroSkew(AnimatableFloatValue skew) {
        return skew == null || (skew.isStatic() && skew.getKeyframes().get(0).startValue == 0);
    }

    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatablePathValue anchorPoint = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAxis = null;

        // When the reader is already inside the owning object, keys are read in place and the
        // caller closes that object.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }

        while (reader.hasNext()) {
            // An unmatched key yields -1 without consuming the name, which is why the default
            // branch calls skipName before skipValue.
            switch (reader.selectName(transformKeys)) {
                case 0:
                    // The anchor value is an object; only its "k" member is parsed, and any other
                    // member is skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(valueKeys)) {
                            case 0:
                                anchorPoint = PathValueParser.parsePathValue(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PathValueParser.parseSplitPathValue(reader, composition);
                    break;
                case 2:
                    scale = ValueParser2.parseScale(reader, composition);
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is still read as the rotation
                case 4:
                    rotation = ValueParser2.parseFloat(reader, composition, false);

                    // Rotation always ends up with a first keyframe. An empty list gets a default
                    // entry built from 0f values and the composition's end frame. A first entry
                    // without a start value is replaced by the same default.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new JsonObject3<Float>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        rotation.getKeyframes().set(0, new JsonObject3<Float>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = ValueParser2.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = ValueParser2.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = ValueParser2.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = ValueParser2.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAxis = ValueParser2.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (isObject) {
            reader.endObject();
        }

        // Identity components become null, for example a static position at (0, 0) or a static
        // rotation of 0, so the resulting transform has no entry for them.
        anchorPoint = isZeroPath(anchorPoint) ? null : anchorPoint;
        position = isZeroPointValue(position) ? null : position;
        rotation = isZeroRotation(rotation) ? null : rotation;
        scale = isDefaultScale(scale) ? null : scale;
        skew = isZeroSkew(skew) ? null : skew;
        skewAxis = isZeroSkewAxis(skewAxis) ? null : skewAxis;

        // Opacity, start opacity and end opacity reach the transform unchanged, even when null.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAxis);
    }
}
