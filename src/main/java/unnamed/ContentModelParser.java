/*
 * Reads one shape-content JSON object and dispatches on its "ty" string to the matching parser.
 * That parser receives the reader just after the type value and reads the remaining members.
 * Members found before "ty" are skipped, except "d", which is kept for the ellipse parser.
 * Whatever the chosen parser leaves unread is skipped before the object is closed, and the built
 * model, or null, is returned.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.content.ContentModel;

import java.io.IOException;

public class ContentModelParser {
    public static JsonReader.Options FIELD_NAMES = JsonReader.Options.of("ty", "d");

    /**
     * The reader must be at the start of an object. The result is null when the object has no "ty"
     * member or the type is unknown.
     */
    public static ContentModel parse(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        String type;
        ContentModel contentModel = null;
        jsonReader.beginObject();
        // Default for "d" when it is absent or appears only after "ty"; only the ellipse case uses
        // it.
        int d = 2;
        while (true) {
            if (!jsonReader.hasNext()) {
                type = null;
                break;
            }
            // Index 0 is "ty" and index 1 is "d", following FIELD_NAMES; any other name is skipped
            // together with its value.
            int selectName = jsonReader.selectName(FIELD_NAMES);
            if (selectName == 0) {
                type = jsonReader.nextString();
                // The scan stops at the type so the members after it stay unread for the specific
                // parser.
                break;
            } else if (selectName != 1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                d = jsonReader.nextInt();
            }
        }
        if (type == null) {
            // Without a type there is nothing to dispatch to, so null is returned straight away.
            return null;
        }
        // 65535 matches no case below, so an unmatched type falls through to the default branch.
        char typeIndex = 65535;
        // Switching on the hash and then confirming with equals maps each two-letter code to an
        // index. For example, "rc" hashes to 114 * 31 + 99 = 3633 and becomes index 6, the
        // rectangle parser.
        switch (type.hashCode()) {
            case 3239:
                if (type.equals("el")) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 3270:
                if (type.equals("fl")) {
                    typeIndex = 1;
                    break;
                }
                break;
            case 3295:
                if (type.equals("gf")) {
                    typeIndex = 2;
                    break;
                }
                break;
            case 3307:
                if (type.equals("gr")) {
                    typeIndex = 3;
                    break;
                }
                break;
            case 3308:
                if (type.equals("gs")) {
                    typeIndex = 4;
                    break;
                }
                break;
            case 3488:
                if (type.equals("mm")) {
                    typeIndex = 5;
                    break;
                }
                break;
            case 3633:
                if (type.equals("rc")) {
                    typeIndex = 6;
                    break;
                }
                break;
            case 3646:
                if (type.equals("rp")) {
                    typeIndex = 7;
                    break;
                }
                break;
            case 3669:
                if (type.equals("sh")) {
                    typeIndex = 8;
                    break;
                }
                break;
            case 3679:
                if (type.equals("sr")) {
                    typeIndex = 9;
                    break;
                }
                break;
            case 3681:
                if (type.equals("st")) {
                    typeIndex = 10;
                    break;
                }
                break;
            case 3705:
                if (type.equals("tm")) {
                    typeIndex = 11;
                    break;
                }
                break;
            case 3710:
                if (type.equals("tr")) {
                    typeIndex = 12;
                    break;
                }
                break;
        }
        switch (typeIndex) {
            case 0:
                contentModel = EllipseParser.parse(jsonReader, lottieComposition, d);
                break;
            case 1:
                contentModel = ShapeFillParser.parse(jsonReader, lottieComposition);
                break;
            case 2:
                contentModel = GradientFillParser.parse(jsonReader, lottieComposition);
                break;
            case 3:
                contentModel = GroupParser.parse(jsonReader, lottieComposition);
                break;
            case 4:
                contentModel = GradientStrokeParser.parse(jsonReader, lottieComposition);
                break;
            case 5:
                contentModel = MergePathsParser.parse(jsonReader);
                // Merge paths are parsed normally but also record a warning on the composition.
                lottieComposition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 6:
                contentModel = RectangleParser.parse(jsonReader, lottieComposition);
                break;
            case 7:
                contentModel = RepeaterParser.parse(jsonReader, lottieComposition);
                break;
            case 8:
                contentModel = ShapePathParser.parse(jsonReader, lottieComposition);
                break;
            case 9:
                contentModel = StarParser.parse(jsonReader, lottieComposition);
                break;
            case 10:
                contentModel = StrokeParser.parse(jsonReader, lottieComposition);
                break;
            case 11:
                contentModel = TrimPathParser.parse(jsonReader, lottieComposition);
                break;
            case 12:
                contentModel = TransformParser.parse(jsonReader, lottieComposition);
                break;
            default:
                // An unknown type is only logged; contentModel stays null, and the rest of the
                // object is still drained below.
                Logger3.logInfo("Unknown shape type " + type);
                break;
        }
        // Skips members the chosen parser did not consume, so endObject finds the object's end and
        // the caller's reader stays in step.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return contentModel;
    }
}
