/*
 * Stand-in for the MoEngage SDK's ViewDimension (outside code that the tree holds only in part): a width
 * and a height in pixels.
 */
package com.moengage.inapp.internal.model;

public class ViewDimension {

    public final int width;
    public final int height;

    public ViewDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
