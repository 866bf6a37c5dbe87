/*
 * Reads one shape-path object from a Lottie JSON reader into a ShapePath. It takes name, index,
 * shape data and hidden flag by key and skips other keys. Missing keys leave null, 0, null and
 * false.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;

import java.io.IOException;

public class ShapePathParser {
  /**
   * Key order fixes the indices selectName returns, which switch cases 0 to 3 depend on.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

  public static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    int ind = 0;
    AnimatableShapeValue shape = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          ind = reader.nextInt();
          break;
        case 2:
          shape = AnimatableValueParser.parseShapeData(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapePath(name, ind, shape, hidden);
  }
}
