/*
 * Text span that applies a given Typeface and size to both drawing and measuring through one
 * static helper, and that can be written to and rebuilt from a Parcel.
 */
package com.lormevan.consumer.ui.custom;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import unnamed.AppUtils2;

/**
 * An extension to the standard {@link TypefaceSpan} that allow changing the typeface size.
 */
public class MultiTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    /**
     * Passed through AppUtils2.dpToPx each time it is applied, rather than set on the paint as is.
     */
    public final float textSize;

    public MultiTypefaceSpan(String family, Typeface typeface, float textSize) {
        super(family);
        this.typeface = typeface;
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface, textSize);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface, textSize);
    }

    public static void applyTypeface(Paint paint, Typeface typeface, float size) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as style 0, so nothing is faked.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Style bits that the old typeface had but the new one lacks are synthesised. With a bold
        // italic paint and a plain bold typeface, fake is 3 & ~1 = 2, so only the italic skew of
        // -0.25 is added.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
        paint.setTextSize(AppUtils2.dpToPx(size));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data, a typeface slot and the size are written in the order the Parcel
        // constructor reads them. A Typeface cannot be parcelled, so the slot holds null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(null, flags);
        dest.writeFloat(this.textSize);
    }

    public MultiTypefaceSpan(Parcel in) {
        super(in);
        Typeface read = in.readParcelable(Typeface.class.getClassLoader());
        // Because writeToParcel always stores null in the typeface slot, a rebuilt span gets a
        // normal-style typeface created from the family name, and the size is restored as written.
        this.typeface = read != null ? read : Typeface.create(getFamily(), Typeface.NORMAL);
        this.textSize = in.readFloat();
    }

    public static final Parcelable.Creator<MultiTypefaceSpan> CREATOR = new Parcelable.Creator<MultiTypefaceSpan>() {
        @Override
        public MultiTypefaceSpan createFromParcel(Parcel source) {
            return new MultiTypefaceSpan(source);
        }

        @Override
        public MultiTypefaceSpan[] newArray(int size) {
            return new MultiTypefaceSpan[size];
        }
    };
}
