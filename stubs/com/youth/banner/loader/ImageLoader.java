/*
 * Stand-in for the youth Banner 1.x ImageLoader (the served Banner 2.x has another API): makes each page's image
 * view and loads an image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, View imageView);
}
