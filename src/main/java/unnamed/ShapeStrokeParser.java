/*
 * Reads one stroke shape from a Lottie JSON object into a ShapeStroke. It walks the object's keys
 * once, matching each against NAMES by position, parses animated values through ValueParser2, and
 * keeps local defaults for anything absent: null name, color, width, opacity, cap and join, miter
 * limit 0, not hidden and an empty dash list. The "d" array is read entry by entry into a dash
 * list and an optional offset.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeParser {
    /**
     * The case numbers in parseStroke are positions in this list, so reordering it changes which
     * parser each key reaches.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options DASH_PATTERN_NAMES = JsonReader.Options.of("n", "v");

    public static ShapeStroke parseStroke(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0.0f;
        AnimatableColorValue color = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = ValueParser2.parseColor(reader, composition);
                    break;
                case 2:
                    width = ValueParser2.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = ValueParser2.parseInteger(reader, composition);
                    break;
                case 4:
                    // The code subtracts one before indexing the enum, so the JSON counts from 1;
                    // for example lc 2 selects values()[1], the second cap type.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each dash entry holds a kind under "n" and an animated float under "v";
                        // the keys may come in either order, so both are held until endObject.
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_PATTERN_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = ValueParser2.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // c stays 65535 unless n is exactly "d", "g" or "o"; the hash switch
                        // narrows the check and equals confirms it, so any other kind is read and
                        // then dropped.
                        char c = 65535;
                        switch (n.hashCode()) {
                            case 100:
                                if (n.equals("d")) {
                                    c = 0;
                                    break;
                                } else {
                                    break;
                                }
                            case 103:
                                if (n.equals("g")) {
                                    c = 1;
                                    break;
                                } else {
                                    break;
                                }
                            case 111:
                                if (n.equals("o")) {
                                    c = 2;
                                    break;
                                } else {
                                    break;
                                }
                        }
                        // Dash and gap values are appended in the order the file gives them; "o"
                        // is not appended but replaces offset, so the last "o" wins.
                        switch (c) {
                            case 0:
                            case 1:
                                // The flag is set only when a dash or gap entry appears; an array
                                // holding only an offset leaves the composition unchanged.
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                            case 2:
                                offset = val;
                                break;
                        }
                    }
                    reader.endArray();
                    // A single dash value is used for both the dash and the gap.
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                        break;
                    } else {
                        break;
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }
        // A stroke without a "d" key gets an empty dash list, which the single-entry check never
        // touches.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
