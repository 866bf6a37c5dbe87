/*
 * Wraps another ImageBase and returns its pixels with every byte inverted, keeping the source's
 * size and compression flag. Nothing inverted is stored: each read recomputes from the source, and
 * copy wraps a copy of the source.
 */
package unnamed;

public final class InvertedImage extends ImageBase {
    public final ImageBase source;

    public InvertedImage(ImageBase source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
    }

    /**
     * Returns a fresh copy with image data colors inverted
     */
    @Override
    public byte[] readBytes() {
        final byte[] bytes = source.readBytes();
        // One byte per pixel is read, width times height in all. Masking with 255 first turns the
        // signed byte into a value from 0 to 255, so a stored -16 becomes 240 and inverts to 15.
        final int size = getWidth() * getHeight();
        final byte[] inverted = new byte[size];
        for (int i = 0; i < size; i++)
            inverted[i] = (byte)(255 - (bytes[i] & 255));
        return inverted;
    }

    /**
     * Inverts the row returned by the source in place.
     */
    @Override
    public byte[] readRow(int row, byte[] buffer) {
        // The array the source returns is inverted in place and handed back, and only its first
        // width bytes change.
        final byte[] inverted = source.readRow(row, buffer);
        final int width = getWidth();
        for (int i = 0; i < width; i++)
            inverted[i] = (byte)(255 - (inverted[i] & 255));
        return inverted;
    }

    @Override
    public boolean isCompressed() {
        return source.isCompressed();
    }

    @Override
    public ImageBase copy() {
        return new InvertedImage(source.copy());
    }
}
