/*
 * Reads one gradient stroke object from Lottie JSON into a GradientStroke by walking its keys in a
 * single pass. Keys are matched by position in STROKE_KEYS, and animated values are handed to
 * FloatValueParser. Nested objects for the gradient colours and the dash array get their own inner
 * loops. Keys the parser does not recognise are skipped. Fields whose key never appears keep their
 * initial null, zero or false values.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {
  /**
   * The position of each key here is the case number in the switch below. For example, "w" is
   * index 6 and is read as the stroke width. Reordering this list without renumbering the cases
   * would read values into the wrong fields.
   */
  public static JsonReader.Options STROKE_KEYS = ((JsonReader.Options) null).of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");

  /**
   * Keys of the gradient colour object: "p" holds the colour stop count and "k" holds the animated
   * colours.
   */
  public static final JsonReader.Options POINT_KEYS = ((JsonReader.Options) null).of("p", "k");

  /**
   * Keys of each dash entry: "n" is the entry's kind and "v" is its animated length.
   */
  public static final JsonReader.Options VALUE_KEYS = ((JsonReader.Options) null).of("n", "v");

  public static GradientStroke parseGradientStroke(JsonReader reader, LottieComposition composition) throws IOException {
    List dashPatternValues = new ArrayList();
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue color = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0.0f;
    AnimatableFloatValue offset = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(STROKE_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The stop count must be read before the colours are parsed, because it is passed to
          // parseGradientColor. If "k" comes before "p" in the JSON, -1 is passed instead.
          int numPoints = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(POINT_KEYS)) {
              case 0:
                numPoints = reader.nextInt();
                break;
              case 1:
                color = FloatValueParser.parseGradientColor(reader, composition, numPoints);
                break;
              default:
                reader.skipName();
                reader.skipValue();
                break;
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = FloatValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // Only the value 1 gives a linear gradient. Every other number, including 0 or 3, gives
          // a radial gradient.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = FloatValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = FloatValueParser.parsePoint(reader, composition);
          break;
        case 6:
          width = FloatValueParser.parseFloat(reader, composition);
          break;
        case 7:
          // The JSON value is 1-based, so 1 selects the first enum constant. A 0 or a value past
          // the last constant throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          // The miter limit is read as a double and narrowed to float. It stays 0 when "ml" is
          // absent.
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AnimatableFloatValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(VALUE_KEYS)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = FloatValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
                  break;
              }
            }
            reader.endObject();

            // An "o" entry sets the dash offset. A later "o" replaces an earlier one.
            if (n.equals("o")) {
              offset = val;
            } else if (n.equals("d") || n.equals("g")) {
              composition.setHasDashPattern(true);
              dashPatternValues.add(val);
            }
          }
          reader.endArray();
          // A single dash length is repeated so the pattern has both a dash and a gap. For
          // example, [4] becomes [4, 4]. The same value object is stored twice.
          if (dashPatternValues.size() == 1) {
            dashPatternValues.add(dashPatternValues.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    // The dash list is passed even when empty, that is, when no "d" key appeared.
    return new GradientStroke(name, gradientType, color, opacity, startPoint, endPoint, width, capType, joinType, miterLimit, dashPatternValues, offset, hidden);
  }
}
