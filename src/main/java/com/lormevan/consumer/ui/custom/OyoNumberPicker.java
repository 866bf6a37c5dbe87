/*
 * Offers a static helper that recolors a NumberPicker's wheel and its input text by reaching a
 * private Paint field through reflection.
 */
package com.lormevan.consumer.ui.custom;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import unnamed.CrashReporter;

public class OyoNumberPicker extends NumberPicker {

    protected OyoNumberPicker() {
        super(null);
    }

    public static boolean setSelectorColor(NumberPicker picker, int color) {
        int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            // Wheel Paint and text get the same color, then invalidate redraws. getDeclaredField
            // searches only the picker's runtime class; failures are logged and the loop
            // continues, so the result is false with no EditText child or when every attempt
            // fails.
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = picker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    picker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException |
                        IllegalArgumentException e) {
                    CrashReporter.INSTANCE.logException(e);
                }
            }
        }
        return false;
    }
}
