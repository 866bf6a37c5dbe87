/*
 * Reads one Lottie repeater shape from JSON into a Repeater. It loops over the object's keys and
 * stores the name, copies, offset, transform and hidden flag it finds. Any value not present keeps
 * its default: null for the first four and false for hidden.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;

import java.io.IOException;

public class RepeaterParser {

    public static JsonReader.Options JSON_NAMES = JsonReader.Options.a("nm", "c", "o", "tr", "hd");

    public static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloatValue copies = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            // The case numbers follow the order of the keys in JSON_NAMES, nm through hd, so a new
            // key must be added to both in the same position.
            switch (reader.N(JSON_NAMES)) {
                case 0:
                    name = reader.G();
                    break;
                case 1:
                    copies = FloatValueParser.f(reader, composition, false);
                    break;
                case 2:
                    offset = FloatValueParser.f(reader, composition, false);
                    break;
                case 3:
                    transform = AnimatableTransformParser.g(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.U();
            }
        }

        return new Repeater(name, copies, offset, transform, hidden);
    }
}
