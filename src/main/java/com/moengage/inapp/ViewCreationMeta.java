/*
 * Holds the device dimensions and status bar height used for view creation; both fields are final
 * and set only by the constructor.
 */
package com.moengage.inapp;

import com.moengage.inapp.model.ViewDimension;

/**
 * This class stores the meta information regarding the view creation.
 * i.e. Device dimensions and Status bar height
 *
 */

public class ViewCreationMeta {

    public final ViewDimension deviceDimensions;
    public final int statusBarHeight;

    public ViewCreationMeta(ViewDimension deviceDimensions, int statusBarHeight) {
        this.deviceDimensions = deviceDimensions;
        this.statusBarHeight = statusBarHeight;
    }
}
