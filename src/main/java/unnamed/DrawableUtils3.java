/*
 * Turns a Base64 string into a BitmapDrawable scaled to the screen density of the given context.
 * It returns null instead of throwing when decoding fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class DrawableUtils3 {

    public static Drawable decodeScaled(String data, Context context, int density) {
        Drawable bitmapDrawable = null;
        ByteArrayInputStream stream = null;
        try {
            byte[] imgBytes = Base64Util.decode(data);
            stream = new ByteArrayInputStream(imgBytes);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The image is treated as drawn for density, or for DENSITY_HIGH when density is zero
            // or negative. BitmapFactory then scales it to the display's densityDpi.
            opts.inDensity = density > 0 ? density : DisplayMetrics.DENSITY_HIGH;
            opts.inTargetDensity =  context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opts);
            // If decodeStream returns null, a BitmapDrawable holding no bitmap is still returned.
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable throwable) {
            // Do Nothing
        } finally {
            closeQuietly(stream);
        }
        return bitmapDrawable;
    }

    public static Drawable decodeDrawable(String data, Context context) {
        // Assumes a source density of 480 for the encoded image.
        return decodeScaled(data, context, 480);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
        }
    }
}
