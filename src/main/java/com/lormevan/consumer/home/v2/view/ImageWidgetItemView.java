/*
 * A rounded card with no elevation that inflates the single-image item layout used by the image
 * widget's view holders; the 0 dp elevation and 4 dp radius are converted to pixels first.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;

public class ImageWidgetItemView extends CardView {

    public ImageWidgetItemView(Context context) {
        this(context, null);
    }

    public ImageWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_item_image_widget, this, true);
        setCardElevation(AppUtils2.dpToPx(0.0F));
        setRadius(AppUtils2.dpToPx(4.0F));
    }
}
