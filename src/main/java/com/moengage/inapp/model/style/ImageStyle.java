/*
 * Extends an InAppStyle, built from an existing style, with a border and the image's own height
 * and width. These are kept apart from the inherited height and width, and toString prints both
 * pairs.
 */
package com.moengage.inapp.model.style;

import com.moengage.inapp.model.Border;

public class ImageStyle extends InAppStyle {

    public final Border border;
    public final double realHeight; // image actual height
    public final double realWidth; // image actual width

    public ImageStyle(InAppStyle style, Border border, double realHeight, double realWidth) {
        super(style);
        this.border = border;
        this.realHeight = realHeight;
        this.realWidth = realWidth;
    }

    @Override
    public String toString() {
        return "ImageStyle{" +
                "border=" + border +
                ", realHeight=" + realHeight +
                ", realWidth=" + realWidth +
                ", height=" + height +
                ", width=" + width +
                ", margin=" + margin +
                ", padding=" + padding +
                ", display=" + display +
                '}';
    }
}
