package unnamed;

import android.graphics.Rect;

/**
 * Framing rectangle and size, plus setters for border, corner, laser, mask and square-frame
 * styling.
 */
public interface ViewFinder {
    Rect getFramingRect();

    int getHeight();

    int getWidth();

    void refresh();

    void setBorderAlpha(float f);

    void setBorderColor(int i);

    void setBorderCornerRadius(int i);

    void setBorderCornerRounded(boolean z);

    void setBorderLineLength(int i);

    void setBorderStrokeWidth(int i);

    void setLaserColor(int i);

    void setLaserEnabled(boolean z);

    void setMaskColor(int i);

    void setSquareViewFinder(boolean z);
}
