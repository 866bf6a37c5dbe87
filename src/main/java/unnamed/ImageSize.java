/*
 * Mutable width and height pair held as floats, defaulting to 1 by 1, with an exact match test and
 * a text form such as "2.0x3.0".
 */
package unnamed;

public class ImageSize {
    public float width;
    public float height;

    public ImageSize() {
        this(1.0F, 1.0F);
    }

    public ImageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean hasSize(float width, float height) {
        // Uses exact float equality, so values that differ only by rounding do not match.
        return (this.width == width) && (this.height == height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
