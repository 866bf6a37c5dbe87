/*
 * Draws a text string as a Drawable, either directly with Canvas.drawText or, when a stroke color
 * is set or FILL mode is chosen, as a glyph outline Path that is filled, stroked or scaled to fit
 * the bounds. Setters change the paint, text or mode and call markDirty, and updateBounds then
 * rebuilds textBounds, the path and the cached intrinsic sizes the next time draw or an
 * intrinsic-size getter runs. The inner TextAnimator drives setZoom over a short keyframe curve
 * and swaps in the pending text partway through, so the label shrinks and fades, then overshoots
 * and settles.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Helper Drawable for drawing a Text with Text Animation
 */
public class LabelDrawable extends Drawable {

    public enum DrawMode { WRAP, FILL, TOP }
    /**
     * Null or empty text makes both draw and updateBounds return without doing anything.
     */
    public String text;
    public Paint textPaint;
    /**
     * Pixel bounds of the text; once updateBounds builds a path they hold the path's bounds
     * instead, which start near the origin.
     */
    public Rect textBounds;
    /**
     * Cached by updateBounds and never below minSize.
     */
    public int intrinsicWidth;
    public int intrinsicHeight;
    /**
     * Created on first use by getStrokePaint and used only for the strike-through line.
     */
    public Paint strokePaint;


    public float minSize;
    public ColorStateList textColor = ColorStateList.valueOf(Color.GRAY);
    public ColorStateList strokeColor;
    /**
     * Canvas scale applied around the intrinsic center in draw; outside FILL mode, values below 1
     * also fade the text.
     */
    public float zoomFactor = 1f;

    public TextAnimator animator;
    public int strokeWidth;

    /**
     * Glyph outline, rebuilt only when a stroke or FILL mode needs it.
     */
    public Path path = new Path();
    public DrawMode mode = DrawMode.WRAP;
    /**
     * Path scale factor, computed only in FILL mode.
     */
    public float textScale;
    public boolean strikeThrough;
    /**
     * Set by markDirty and cleared by updateBounds once it has recomputed the sizes.
     */
    public boolean dirty;
    /**
     * Drawable alpha from setAlpha, multiplied into every color in setPaintColor.
     */
    private int drawAlpha = 255;

    public LabelDrawable() {
        strokeWidth = AppUtils2.dpToPx(1.6f);
        textPaint = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.HINTING_ON | Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(FontManager.iconTypeface);
        // The stroke pass in drawContent draws with textPaint, so the stroke width has to live on
        // this paint.
        textPaint.setStrokeWidth(strokeWidth);
        textBounds = new Rect();

    }
    public LabelDrawable(String t) {
        this();
        setText(t);
    }

    /**
     * Creates the animator once and reuses it, so a new text either updates the pending text of a
     * running animation or restarts it.
     */
    public void animateText(String newText) {
        if (animator==null) {
            animator = new TextAnimator();
        }
        animator.startTextAnimation(newText);
    }

    public final void drawContent(Canvas canvas, String txt, int x, int y, float scale) {
        int color = textColor.getColorForState(getState(), 0);
        // The fade follows the zoom: a color alpha of 255 at scale 0.5 becomes 127.
        if (scale < 1) {
            color = Color.argb((int) (scale * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        }

        setPaintColor(color);

        if (!hasStroke()) {

            if (mode == DrawMode.TOP) {
                canvas.drawText(txt, 0, y + textBounds.exactCenterY(), textPaint);
            } else {
                // Subtracting the exact center of the bounds places the visual center of the
                // glyphs at (x, y) instead of the baseline origin.
                canvas.drawText(txt, x - textBounds.exactCenterX(), y - textBounds.exactCenterY(), textPaint);
            }



        } else {
            int count2 = canvas.save();
            // The intrinsic size includes strokeWidth on each side, so half the spare space moves
            // the origin-based path inward by the stroke width: an intrinsic width of 60 with text
            // 52 wide gives dx 4.
            int dx = (getIntrinsicWidth() - textBounds.width())/2;
            int dy = (getIntrinsicHeight() - textBounds.height())/2;
            canvas.translate(dx, dy);

            textPaint.setStyle(Paint.Style.FILL);
            // The fill is drawn first and the stroke on top, so the outline stays visible over the
            // fill.
            canvas.drawPath(path, textPaint);

            // The stroke pass reuses textPaint, so its style is reset to FILL afterwards; the
            // fill branch also sets FILL explicitly before drawing.
            setPaintColor(strokeColor.getColorForState(getState(), 0));
            textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, textPaint);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.restoreToCount(count2);
        }
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    @Override
    public void draw(Canvas canvas) {
        if (TextUtils.isEmpty(text))
            return;
        // Makes the path and sizes match the current text, mode and paint before anything is
        // drawn.
        updateBounds();
        int count = canvas.save();
        //scale the canvas for zooming

        if (zoomFactor != 1f) {
            // A shift by one halves the value: an intrinsic width of 51 gives cx 25.
            int cx = getIntrinsicWidth() >> 1;
            int cy = getIntrinsicHeight() >> 1;

            canvas.scale(zoomFactor, zoomFactor, cx, cy);
        }

        if (mode == DrawMode.FILL) {
            Rect rect = getBounds();
            setPaintColor(textColor.getColorForState(getState(), 0));
            // Centers the intrinsic box inside the bounds; updateBounds has already scaled the
            // path to fit them.
            int dx = (rect.width() - getIntrinsicWidth())/2;
            int dy = (rect.height() - getIntrinsicHeight())/2;

            canvas.translate(dx, dy);

            canvas.drawPath(path, textPaint);
        } else {
            // Passing zoomFactor as the scale makes the animator's shrink fade the text as well.
            drawContent(canvas, text, getIntrinsicWidth() >> 1, getIntrinsicHeight() >> 1, zoomFactor);
        }

        if (strikeThrough) {
            // Diagonal from the top-left corner to the intrinsic bottom-right corner, drawn under
            // the same zoom.
            canvas.drawLine(0,0, getIntrinsicWidth(), getIntrinsicHeight(), getStrokePaint());
        }

        //translate canvas back
        canvas.restoreToCount(count);

    }

    public DrawMode getMode() {
        return mode;
    }

    /**
     * Takes the height of the text or path, multiplies it by textScale in FILL mode, then adds
     * strokeWidth for top and bottom: 40 px text with stroke 4 gives 48.
     */
    public final int computeHeight() {
        int height;
        if (mode == DrawMode.FILL) {
            height = (int) (textScale*textBounds.height());
        } else {
            height = textBounds.height();
        }

        if (hasStroke()) {
            height += strokeWidth*2; //from both top and bottom if there is a stroke
        }
        return height;

    }

    /**
     * Works like computeHeight across the width: FILL text 200 wide with textScale 0.5 and no
     * stroke gives 100.
     */
    public final int computeWidth() {
        int width;

        if (mode == DrawMode.FILL) {
            //compute the width from the path directly
            width = (int) (textScale*textBounds.width());
        } else {
            width = textBounds.width();
        }

        if (hasStroke()) {
            width+= strokeWidth*2; //from both left and right sides if there is a stroke
        }

        return width;
    }
    @Override
    public int getIntrinsicHeight() {
        // Refreshes first so that layout sees the sizes for the latest text.
        updateBounds();
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        updateBounds();
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final Paint getStrokePaint() {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStrokeWidth(AppUtils2.dpToPx(1f));
            strokePaint.setColor(textColor.getColorForState(getState(), 0));
        }
        return strokePaint;
    }

    public final boolean hasStroke() {
        return strokeColor != null;
    }

    @Override
    public boolean isStateful() {
        return (textColor != null && textColor.isStateful())
                || (strokeColor != null && strokeColor.isStateful());
    }

    public void setZoom(float scale) {
        this.zoomFactor = scale;
        invalidateSelf();
    }

    public void setTextColor(int color) {
        this.textColor = ColorStateList.valueOf(color);
        invalidateSelf();
    }

    public void setTextColorStates(ColorStateList colorStates) {
        this.textColor = colorStates;
        invalidateSelf();

    }

    public void setText(String newText) {
        setTextAnimated(newText, false);
    }

    /**
     * Sets a text to the drawable with optional animation
     *
     * @param newText
     * @param animate
     */
    public void setTextAnimated(String newText, boolean animate) {
        // For the same text there is nothing to rebuild, but a running animation still receives it
        // as its pending text, and without animation that animation is ended at once.
        if (newText != null && newText.equals(text)) {
            //no change needed
            if (animator!=null  && animator.isStarted()) {
                animator.pendingText = newText;
                if (!animate) {
                    //just fast forward the pending animation
                    animator.end();
                }
            }
            return;
        }
        if (animate) {
            animateText(newText);
        } else {
            // ValueAnimator.end jumps to the final frame and runs the update listener, which
            // applies pendingText and zoom 1 before updateText runs here.
            if (animator!=null  && animator.isStarted()) {
                animator.pendingText = newText;
                animator.end();
            }
            updateText(newText);
        }

    }

    /**
     * Sets the text to drawable immediately without any animation.
     *
     * @param newText
     */
    public void updateText(String newText) {
        // A null text is stored rather than skipped, and draw then returns early.
        if (newText != null && newText.equals(text)) {
            return;
        }
        this.text = newText;
        markDirty();
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // FILL mode scales the path to the bounds, so new bounds need a rebuild.
        markDirty();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Returning true reports a change; the colors are resolved against getState at draw time.
        if (isStateful()) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    public void setMinSize(float min) {
        this.minSize = min;
        markDirty();
        invalidateSelf();
    }

    public void setMode(DrawMode mode) {
        // Marks dirty so the path and sizes for a new mode are rebuilt.
        if (mode != this.mode) {
            this.mode = mode;
            markDirty();
            invalidateSelf();
        }
    }

    public void setTopMode(boolean topMode) {
        // Passing false leaves the current mode as it is rather than resetting it.
        if (!topMode) {
            return;
        }
        this.mode = DrawMode.TOP;
        invalidateSelf();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        markDirty();
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawAlpha = alpha;
        invalidateSelf();
    }

    private void setPaintColor(int color) {
        textPaint.setColor(color);
        // The paint alpha is the color alpha scaled by drawAlpha: 200 * 128 / 255 = 100.
        textPaint.setAlpha(Color.alpha(color) * drawAlpha / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setStrikeText(String strikeText, boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        updateText(strikeText);
    }

    public void setStrokeColor(int color) {
        // A zero color removes the stroke entirely; the sizes lose their stroke padding, so they
        // are rebuilt.
        if (color ==0) {
            this.strokeColor = null;

            markDirty();
            invalidateSelf();
        } else {
            setStrokeColorStates(ColorStateList.valueOf(color));
        }
    }

    public void setStrokeColorStates(ColorStateList strokeColor) {
        // This is a reference comparison, so an equal but distinct ColorStateList still counts as
        // a change.
        if (this.strokeColor != strokeColor) {
            //need to compute the path again
            if (hasStroke()) {
                // If a stroke is already on, the path and padding already exist, so only a redraw
                // is needed.
                this.strokeColor = strokeColor;
                //just refresh
                invalidateSelf();
            } else {
                // Turning the stroke on needs the path and padded sizes, hence markDirty.
                this.strokeColor = strokeColor;
                markDirty();
                invalidateSelf();
            }

        }
    }

    public void setStrokeWidth(int width) {
        if (this.strokeWidth==width) {
            return;
        }
        this.strokeWidth = width;
        // The width feeds both the stroke pass and the padding added in computeWidth and
        // computeHeight.
        textPaint.setStrokeWidth(width);
        markDirty();
        invalidateSelf();
    }

    public void setTextStyle(int style) {
        // Italic is a 0.25 skew; any unrecognized style resets the paint to normal.
        switch (style) {
            case Typeface.BOLD :
                textPaint.setFakeBoldText(true);
                break;
            case Typeface.ITALIC :
                textPaint.setTextSkewX(0.25f);
                break;
            case Typeface.BOLD_ITALIC :
                textPaint.setFakeBoldText(true);
                textPaint.setTextSkewX(0.25f);
                break;
            case Typeface.NORMAL:
            default:
                textPaint.setFakeBoldText(false);
                textPaint.setTextSkewX(0f);
        }
        invalidateSelf();
    }



    public final void markDirty() {
        this.dirty = true;
    }

    public final void updateBounds() {
        // Returning early keeps the cached values; with empty text the flag stays set, so a later
        // non-empty text still triggers a rebuild.
        if (TextUtils.isEmpty(text) || !dirty) {
            return;
        }

        dirty = false;
        //update the bounds
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        if (hasStroke() || mode == DrawMode.FILL) {
            path.reset();
            Rect bounds1 = getBounds();
            // Offsetting by -left and -top moves the outline so that its bounds start near (0, 0),
            // which the translations in draw rely on.
            textPaint.getTextPath(text, 0, text.length(), -textBounds.left, -textBounds.top, path);

            path.close();


            final RectF rectF = new RectF();
            // Exact outline bounds, truncated to int for textBounds.
            path.computeBounds(rectF, true);
            textBounds.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);

            if (mode == DrawMode.FILL) {
                // Fits both dimensions: bounds of 100x50 with text 200x40 give min(1.25, 0.5) =
                // 0.5.
                textScale = Math.min(bounds1.height()/ (float)textBounds.height(), bounds1.width()/(float)textBounds.width());

                //scale the path to fit the bounds
                Matrix scaleUp = new Matrix();
                // Pivoting on the path's top-left keeps the scaled path anchored at the origin.
                scaleUp.setScale(textScale, textScale, rectF.left, rectF.top);
                path.transform(scaleUp);
            }
        }
        // With a minSize of 48 and a computed width of 30, the intrinsic width becomes 48.
        intrinsicWidth = (int) Math.max(minSize, computeWidth());
        intrinsicHeight = (int) Math.max(minSize, computeHeight());
    }


    /**
     * ValueAnimator that drives this drawable's zoom and swaps in pendingText at the low point of
     * the curve.
     */
    public class TextAnimator extends ValueAnimator {

        public String pendingText;

        public TextAnimator() {

            setDuration(352);

            // Zoom keyframes spread evenly over the fraction: shrink to 0.25, grow back, overshoot
            // to 1.2, then settle at 1.
            setFloatValues(1f,0.5f, 0.25f, 0.5f, 1f,1.2f, 1f);

            addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    // At fraction 0.3 the zoom is about 0.3, near its low point, so the text
                    // changes while it is small and faded; updateText ignores repeats of the same
                    // text.
                    if (animation.getAnimatedFraction()>0.3f) {
                        updateText(pendingText);
                    }
                    setZoom(val);
                }
            });

            addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
        }

        public void startTextAnimation(String newtext) {
            this.pendingText = newtext;
            // Before the swap point, a running animation simply picks up the new pendingText;
            // after it, a restart gives the new text its own shrink.
            if (!isStarted()) {
                start();
            } else if (isRunning() && getAnimatedFraction()>0.3f) {
                //now we have a new pending text for the animation updater
                start();
            }

        }
    }



}
