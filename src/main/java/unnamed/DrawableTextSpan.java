/*
 * Inline span that draws a LabelDrawable text label in place of its characters, with extra
 * horizontal space before and after it. configure sets the label and its bounds, getSize reports
 * the width including both paddings, and draw shifts the drawable right by the start padding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.DynamicDrawableSpan;

public class DrawableTextSpan extends DynamicDrawableSpan {

    public final LabelDrawable drawable;

    public int paddingEnd;
    public int paddingStart;

    @Override
    public LabelDrawable getDrawable() {
        return drawable;
    }

    /**
     * i is the DynamicDrawableSpan vertical alignment; the no-argument constructor passes 0, which
     * is ALIGN_BOTTOM.
     */
    public DrawableTextSpan(int i) {
        super(i);
        drawable = new LabelDrawable();
    }

    public DrawableTextSpan() {
        this(0);
    }

    public void setTextWithColor(String s, int textColor, int textSize, int minSize, int endPadding) {

        // One colour for every state, and no start padding.
        configure(s, ColorStateList.valueOf(textColor), textSize, minSize, endPadding, 0);
    }

    public void configure(String s, ColorStateList colorStateList,
                          int textSize, int minSize, int endPadding, int startPadding) {
        this.drawable.setText(s);
        this.drawable.setTextColorStates(colorStateList);
        this.drawable.setTextSize(textSize);
        this.drawable.setMinSize(minSize);
        LabelDrawable drawable = this.drawable;
        // Bounds are set after the text and size setters, from the intrinsic size read at that
        // point; DynamicDrawableSpan measures and places the span from these bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.paddingEnd = endPadding;
        this.paddingStart = startPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Copies the text paint's drawable state so the colour state list can choose the colour
        // for states such as pressed.
        if (paint instanceof TextPaint) drawable.setState(((TextPaint) paint).drawableState);
        super.draw(canvas, text, start, end, (this.paddingStart) + x, top, y, bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A 40-pixel-wide drawable with paddingStart 4 and paddingEnd 8 reserves 52 pixels; draw
        // offsets by the 4, which leaves 8 after it.
        return (super.getSize(paint, text, start, end, fm) + this.paddingStart) + this.paddingEnd;
    }
}
