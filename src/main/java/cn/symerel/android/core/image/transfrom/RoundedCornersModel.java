package cn.symerel.android.core.image.transfrom;

import cn.symerel.android.core.image.configuration.CornersType;

/**
 * Rounded corners cut into a loaded image: the radius, the margin kept around the image and
 * which corners are rounded.
 */
public class RoundedCornersModel {
    private final int radius;
    private final int margin;
    private final CornersType cornersType;

    public RoundedCornersModel(int radius, int margin, CornersType cornersType) {
        this.radius = radius;
        this.margin = margin;
        this.cornersType = cornersType;
    }

    public int getRadius() {
        return radius;
    }

    public int getMargin() {
        return margin;
    }

    public CornersType getCornersType() {
        return cornersType;
    }
}
