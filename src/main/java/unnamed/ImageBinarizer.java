/*
 * Base for turning a ZXing LuminanceSource into black-and-white bits. Subclasses produce single
 * rows or the whole matrix, while width and height come straight from the source. createBinarizer
 * builds one over another source, because each binarizer's source is fixed at construction.
 */
package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public abstract class ImageBinarizer {
    public final LuminanceSource luminanceSource;

    public ImageBinarizer(LuminanceSource source) {
        luminanceSource = source;
    }

    public final LuminanceSource getLuminanceSource() {
        return luminanceSource;
    }

    public final int getWidth() {
        return luminanceSource.getWidth();
    }

    public final int getHeight() {
        return luminanceSource.getHeight();
    }

    public abstract BitArray getBlackRow(int y, BitArray row)
            throws NotFoundException;

    public abstract BitMatrix getBlackMatrix()
            throws NotFoundException;

    public abstract ImageBinarizer createBinarizer(LuminanceSource source);
}
