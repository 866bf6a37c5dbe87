package unnamed;

import com.google.zxing.NotFoundException;

/**
 * Base for turning a luminance source into black and white rows or matrices.
 */
public abstract class ImageBinarizer {
    public final ix3 luminanceSource;

    public ImageBinarizer(ix3 source) {
        luminanceSource = source;
    }

    public final ix3 getLuminanceSource() {
        return luminanceSource;
    }

    public final int getWidth() {
        return luminanceSource.a();
    }

    public final int getHeight() {
        return luminanceSource.d();
    }

    /**
     * The row argument may be reused and returned to save allocation.
     */
    public abstract BitWriter getBlackRow(int y, BitWriter row)
            throws NotFoundException;

    /**
     * Throws NotFoundException when the image cannot be binarized.
     */
    public abstract Session getBlackMatrix()
            throws NotFoundException;

    /**
     * Returns a new binarizer of the same kind for another source.
     */
    public abstract ImageBinarizer createBinarizer(ix3 source);
}
