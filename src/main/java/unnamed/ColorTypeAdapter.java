/*
 * Reads four numbers (red, green, blue, alpha) from JSON, either bare or wrapped in an array, and
 * packs them into an Android ARGB color int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Color;

import java.io.IOException;

public class ColorTypeAdapter implements ValueParser<Integer> {

  public static final ColorTypeAdapter INSTANCE = new ColorTypeAdapter();

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = reader.nextDouble();

    if (isArray) {
      reader.endArray();
    }

    // When red, green and blue are all at most 1, they are read as fractions and scaled to 0..255.
    // Alpha is scaled only if it is also at most 1. For example, [1, 0.5, 0, 1] gives a=255,
    // r=255, g=127 (127.5 truncated by the int cast) and b=0.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      if (a <= 1) {
        a *= 255;
      }
    }

    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
