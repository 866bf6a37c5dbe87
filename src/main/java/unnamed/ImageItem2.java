/*
 * Holder for an image's width, height, title, subtitle and URL. Every field is fixed at
 * construction except bitmap, which starts null and is filled later through setBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageItem2 {
    public final String imageUrl;
    public final String subtitle;
    public final String title;
    public Bitmap bitmap;
    public final int height;
    public final int width;

    public ImageItem2(int width, int height, String title, String subtitle, String imageUrl) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    /**
     * Returns null until setBitmap has been called.
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getHeight() {
        return this.height;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
