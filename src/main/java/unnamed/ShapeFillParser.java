/*
 * Builds a ShapeFill from a fill object's name, color, opacity, enabled flag, fill rule and hidden
 * flag, skipping any other names. It starts inside an already opened object and reads until the
 * members run out, leaving the closing to the caller. Missing members keep their defaults: null
 * name, color and opacity, disabled, winding rule, not hidden.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Path;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;

import java.io.IOException;

public class ShapeFillParser {
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        String name = null;
        AnimatableColorValue animatableColorValue = null;
        AnimatableIntegerValue animatableIntegerValue = null;
        boolean fillEnabled = false;
        int fillTypeInt = 1;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(FIELD_NAMES);
            if (selectName == 0) {
                name = jsonReader.nextString();
            } else if (selectName == 1) {
                animatableColorValue = FloatValueParser.parseColor(jsonReader, lottieComposition);
            } else if (selectName == 2) {
                animatableIntegerValue = FloatValueParser.parseIntegerValue(jsonReader, lottieComposition);
            } else if (selectName == 3) {
                fillEnabled = jsonReader.nextBoolean();
            } else if (selectName == 4) {
                fillTypeInt = jsonReader.nextInt();
            } else if (selectName != 5) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                hidden = jsonReader.nextBoolean();
            }
        }
        // Only a rule value of 1 gives WINDING; any other number, such as 2 or 0, gives EVEN_ODD.
        return new ShapeFill(name, fillEnabled, fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, animatableColorValue, animatableIntegerValue, hidden);
    }
}
