/*
 * Adds a border and the image's own height and width to an InAppStyle, passing the base style to
 * InAppStyle's constructor. realHeight and realWidth are separate from the inherited height and
 * width. toString prints both pairs together with margin, padding and display.
 */
package com.moengage.inapp.internal.model.style;

import com.moengage.inapp.internal.model.Border;

public class ImageStyle extends InAppStyle {

    public final Border border;

    public final double realHeight;

    public final double realWidth;

    public ImageStyle(InAppStyle inAppStyle, Border border, double height, double width) {
        super(inAppStyle);
        this.border = border;
        // The constructor's height and width go to the real fields, not to the inherited height
        // and width, which come from inAppStyle.
        this.realHeight = height;
        this.realWidth = width;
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
