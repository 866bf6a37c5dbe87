/*
 * Supplies the hotel marker as a LayerDrawable text badge built from the icon_oyo_logo string,
 * with white and colorPrimary colours and sizes based on dp.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.LabelDrawable;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the hotel marker badge shown on the sheet.
 */
final class HotelMarkerFactory extends Lambda<LayerDrawable> implements Function0<LayerDrawable> {

    /**
     * Kept so that colours are resolved when invoke runs rather than at construction.
     */
    private final Context context;

    HotelMarkerFactory(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public LayerDrawable invoke() {
        // Each call builds a new badge; the 10, 30 and 2 dp sizes are converted to pixels at call
        // time, and WRAP is the size mode passed.
        return DrawableUtils
                .createIconDrawable(
                        ResourceUtils.getNonEmptyString(R.string.icon_oyo_logo),
                        AppUtils.dpToPx(10.0f),
                        ContextCompat.getColor(context, R.color.white),
                        AppUtils.dpToPx(30.0f),
                        LabelDrawable.DrawMode.WRAP,
                        1,
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        AppUtils.dpToPx(2.0f),
                        ContextCompat.getColor(context, R.color.white)
                );
    }
}
