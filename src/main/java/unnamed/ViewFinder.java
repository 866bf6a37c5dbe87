/*
 * Contract for a scanner viewfinder overlay: it reports its framing rectangle, width and height,
 * and exposes setters for border, laser, mask and square-shape styling, plus refresh.
 */
package unnamed;

import android.graphics.Rect;

public interface ViewFinder {
    Rect getFramingRect();

    int getHeight();

    int getWidth();

    void refresh();

    void setBorderAlpha(float alpha);

    void setBorderColor(int color);

    void setBorderCornerRadius(int radius);

    void setBorderCornerRounded(boolean rounded);

    void setBorderLineLength(int length);

    void setBorderStrokeWidth(int width);

    void setLaserColor(int color);

    void setLaserEnabled(boolean enabled);

    void setMaskColor(int color);

    void setSquareViewFinder(boolean square);
}
