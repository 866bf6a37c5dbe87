/*
 * Reads a Lottie shape group from JSON: its name, its hidden flag and its child items, which
 * ContentModelParser parses one by one. Items returned as null are dropped, and unknown keys are
 * skipped. The reader must already be inside the object, because the method reads the entries but
 * does not open or close it.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {

    /**
     * The order of the names fixes the switch cases: 0 is nm, 1 is hd, 2 is it.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    public static ShapeGroup parseShapeGroup(JsonReader reader,
                                             LottieComposition composition) throws IOException {
        String name = null;
        List<ContentModel> items = new ArrayList<>();
        // Keys that are absent leave the name null, the items empty and hidden false.
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel newItem = ContentModelParser.parse(reader, composition);
                        if (newItem != null) {
                            items.add(newItem);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
