/*
 * Builds the hotel marker drawable as a zero-argument Kotlin function, so it can be handed to
 * LazyKt.lazy and run only when the value is first read. invoke passes the icon string resource,
 * white and the primary color, the WRAP draw mode, and sizes of 10, 30 and 2 dp converted to
 * pixels to DrawableUtils.createIconDrawable.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;

/**
 * Helper to provide hotel marker drawable.
 */
public final class HotelMarkerProvider extends Lambda<LayerDrawable> implements
        Function0<LayerDrawable> {
    public final Context context;

    public HotelMarkerProvider(Context context) {
        // The Lambda superclass takes the function's arity, which is 0 here to match Function0.
        super(0);
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final LayerDrawable invoke() {
        // Each call creates a new drawable; the stored context is used only to resolve the colors.
        return DrawableUtils.createIconDrawable(ResourceUtils
               .getString(R.string.icon_oyo_logo),
                       AppUtils2.dpToPx(10),
                       ContextCompat
                               .getColor(
                                       HotelMarkerProvider.this.context,
                                       R.color.white
                               ),
                       AppUtils2.dpToPx(30),
                LabelDrawable.DrawMode.WRAP,
                       1,
                       ContextCompat.getColor(
                               HotelMarkerProvider.this.context,
                               R.color.colorPrimary
                       ),
                       AppUtils2.dpToPx(2),
                       ContextCompat
                               .getColor(
                                       HotelMarkerProvider.this.context,
                                       R.color.white
                               )
        );
    }
}
