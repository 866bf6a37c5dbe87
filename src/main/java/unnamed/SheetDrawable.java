/*
 * Draws a shaped sheet in layers: an optional blurred shadow bitmap, a solid or gradient fill, a
 * press highlight and an optional dashed stroke, all shaped by the geometry held in a
 * ShapeDelegate. Setters store colors or shape values and clear one of three readiness flags;
 * prepareRender, run at the start of every draw, rebuilds only the shape bounds, gradient shader
 * or shadow bitmap whose flag is false. On API 21 and up a RippleDrawable masked by the inner
 * ShapeDrawer gives press feedback; below that a ValueAnimator fades a flat ripple-color overlay
 * with the pressed state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.Property;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;

public class SheetDrawable extends Drawable implements Drawable.Callback
{
    /**
     * Animatable property whose getter reads the shape scale and whose setter goes through
     * setRadiusMarginScale, so each change rebuilds the geometry.
     */
    public static final Property<SheetDrawable, Float> RADIUS_MARGIN_SCALE = PropertyCompat.floatProperty(new PropertyCompat.FloatPropertyBuilder<SheetDrawable>("radiusMarginScale")
    {
        @Override
        public float get(SheetDrawable sheetDrawable)
        {
            return getShapeState(sheetDrawable).getScaleX();
        }

        @Override
        public void set(SheetDrawable sheetDrawable, float value)
        {
            sheetDrawable.setRadiusMarginScale(value);
        }
    });
    /**
     * Animatable stroke color: it reads the color for the current state, or 0 when there is no
     * stroke list, and writes a single-color list, which replaces any state list that was set.
     */
    public static final Property<SheetDrawable, Integer> STROKE_COLOR = PropertyCompat.intProperty(new PropertyCompat.IntPropertyBuilder<SheetDrawable>("strokeColor")
    {
        @Override
        public int get(SheetDrawable sheetDrawable)
        {
            if (getStrokeColor(sheetDrawable) == null)
            {
                return 0;
            }
            return getStrokeColor(sheetDrawable).getColorForState(sheetDrawable.getState(), getStrokeColor(sheetDrawable).getDefaultColor());
        }

        @Override
        public void set(SheetDrawable sheetDrawable, int color)
        {
            sheetDrawable.setStrokeColorList(ColorStateList.valueOf(color));
        }
    });
    /**
     * Animatable sheet alpha routed through setSheetAlpha, which skips equal values.
     */
    public static final Property<SheetDrawable, Float> SHEET_ALPHA = PropertyCompat.floatProperty(new PropertyCompat.FloatPropertyBuilder<SheetDrawable>("sheetAlpha")
    {
        @Override
        public float get(SheetDrawable sheetDrawable)
        {
            return sheetDrawable.getSheetAlphaValue();
        }

        @Override
        public void set(SheetDrawable sheetDrawable, float value)
        {
            sheetDrawable.setSheetAlpha(value);
        }
    });
    /**
     * Opaque white fill paint shared by all instances, created lazily by getWhiteFillPaint and
     * used when ShapeDrawer draws as a ripple mask.
     */
    public static Paint whiteFillPaint;
    public ColorStateList fillColor;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    /**
     * Multiplier applied to the alpha of fill and stroke colors; 1 leaves them unchanged.
     */
    public float alpha;
    /**
     * True once shapeState bounds have been computed for the current bounds; invalidateShape
     * clears it.
     */
    public boolean boundsApplied;

    public Paint fillPaint;

    public Paint bitmapPaint;

    /**
     * RippleDrawable on API 21 and up, otherwise null; when present it replaces the animated
     * overlay in draw and receives state, bounds, hotspot and visibility.
     */
    public Drawable rippleDrawable;

    public boolean gradientHorizontal;

    /**
     * Null means a solid fill; otherwise the fill paint gets a linear gradient across the shape
     * bounds.
     */
    public int[] gradientColors;

    /**
     * Stop positions for the gradient, or null for evenly spaced colors.
     */
    public float[] gradientPositions;

    /**
     * Offset applied only to the shadow bitmap when it is drawn.
     */
    public float translateX;

    public float translateY;

    public float shadowRadius;

    public ColorStateList shadowColor;

    /**
     * Holds the blurred shape at the drawable's size; it is reused when the size matches and
     * recycled and recreated otherwise.
     */
    public Bitmap shadowBitmap;

    public int intrinsicWidth;

    public int intrinsicHeight;

    public ShapeDelegate shapeState;
    public ShapeDrawer shapeDrawable;

    public boolean pressed;

    /**
     * True once the shadow bitmap matches the current shape and state; invalidateShadow clears it.
     */
    public boolean shadowDirty;

    /**
     * True once the fill shader matches gradientColors and the shape bounds.
     */
    public boolean shaderDirty;

    public ValueAnimator pressAnimator;

    /**
     * Press overlay progress from 0 to 1, written by the animator and used to scale the overlay
     * alpha.
     */
    public float animationProgress;

    /**
     * Dash and gap lengths for the stroke; both zero give a solid line.
     */
    public float dashX;

    public float dashY;

    /**
     * Values read from styled attributes by readConfig and applied once by the Config constructor.
     */
    public static class Config
    {
        public int intrinsicWidth;
        public int intrinsicHeight;
        public ShapeDelegate.ShapeStyle shapeConfig;
        public ColorStateList fillColor;
        public ColorStateList rippleColor;
        public ColorStateList strokeColor;
        public int[] gradientColors;
        public boolean gradientHorizontal;
        public float shadowRadius;
        public ColorStateList shadowColor;
        public float offsetX;
        public float offsetY;
    }

    /**
     * Drawable view of the shape geometry; drawShape paints it with any paint, and draw paints it
     * opaque white so it can serve as a ripple mask.
     */
    public class ShapeDrawer extends Drawable
    {
        public void drawShape(Canvas canvas, Paint paint)
        {
            if (getShapeState(SheetDrawable.this) != null)
            {
                getShapeState(SheetDrawable.this).draw(canvas, paint);
            }
        }

        @Override
        public void draw(Canvas canvas)
        {
            if (getShapeState(SheetDrawable.this) != null)
            {
                getShapeState(SheetDrawable.this).draw(canvas, getWhiteFillPaint());
            }
        }

        @Override
        public int getOpacity()
        {
            return 0;
        }

        @Override
        public void setAlpha(int alpha)
        {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter)
        {
        }
    }

    /**
     * Sets the fill before the gradient, so setGradient supplies its black default fill only when
     * no fill color was configured.
     */
    public SheetDrawable(Config config)
    {
        this.alpha = 1.0f;
        this.shapeState = new ShapeDelegate();
        this.shapeDrawable = new ShapeDrawer();
        this.intrinsicWidth = config.intrinsicWidth;
        this.intrinsicHeight = config.intrinsicHeight;
        setFillColor(config.fillColor);
        setRippleColor(config.rippleColor);
        setStrokeColorList(config.strokeColor);
        this.shapeState.applyStyle(config.shapeConfig);
        setGradient(config.gradientColors, null, config.gradientHorizontal);
        setShadowRadius(config.shadowRadius);
        setShadowColor(config.shadowColor);
        this.dashX = config.offsetX;
        this.dashY = config.offsetY;
    }

    /**
     * Builds a plain sheet with no stroke, gradient or shadow; the intrinsic sizes stay 0.
     */
    public SheetDrawable(ColorStateList fillColor, ColorStateList rippleColor)
    {
        this.alpha = 1.0f;
        this.shapeState = new ShapeDelegate();
        this.shapeDrawable = new ShapeDrawer();
        setFillColor(fillColor);
        setRippleColor(rippleColor);
    }

    public static Paint getWhiteFillPaint()
    {
        if (whiteFillPaint == null)
        {
            whiteFillPaint = new Paint(1);
            whiteFillPaint.setColor(-1);
            whiteFillPaint.setStyle(Paint.Style.FILL);
        }
        return whiteFillPaint;
    }

    public static ShapeDelegate getShapeState(SheetDrawable sheetDrawable)
    {
        return sheetDrawable.shapeState;
    }

    public static ColorStateList getStrokeColor(SheetDrawable sheetDrawable)
    {
        return sheetDrawable.strokeColor;
    }

    /**
     * Does nothing when all three flags are true, so repeated draws with unchanged state reuse the
     * cached geometry, shader and bitmap.
     */
    public final void prepareRender()
    {
        if (this.boundsApplied && this.shadowDirty && this.shaderDirty)
        {
            return;
        }
        Rect bounds = getBounds();
        if (!this.boundsApplied)
        {
            this.boundsApplied = true;
            // Geometry comes first because the gradient below reads the shapeState bounds.
            this.shapeState.computeBounds(bounds);
            if (this.rippleDrawable != null)
            {
                // The ripple's mask is the shape, so it must redraw with the new geometry.
                this.rippleDrawable.invalidateSelf();
            }
        }
        if (!this.shaderDirty)
        {
            this.shaderDirty = true;
            if (this.gradientColors == null)
            {
                getFillPaint().setShader(null);
            } else
            {
                Rect bounds2 = this.shapeState.getBounds();
                // Horizontal runs left to right along the top edge and vertical runs top to bottom
                // along the left edge; CLAMP extends the end colors beyond the shape.
                getFillPaint().setShader(new LinearGradient(bounds2.left, bounds2.top, this.gradientHorizontal ? bounds2.right : bounds2.left, this.gradientHorizontal ? bounds2.top : bounds2.bottom, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
            }
        }
        // With empty bounds the flag stays false, so the shadow is tried again on a later draw
        // once the drawable has a size.
        if (!this.shadowDirty && bounds.width() > 0 && bounds.height() > 0)
        {
            this.shadowDirty = true;
            if (this.shadowRadius > 0.0f)
            {
                int compatColor;
                if (this.shadowBitmap != null)
                {
                    // Clears the old bitmap so a reused one does not keep the previous shadow.
                    this.shadowBitmap.eraseColor(0);
                }
                if (this.shadowBitmap == null || this.shadowBitmap.getWidth() != bounds.width() || this.shadowBitmap.getHeight() != bounds.height())
                {
                    if (this.shadowBitmap != null)
                    {
                        this.shadowBitmap.recycle();
                    }
                    this.shadowBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(this.shadowBitmap);
                Paint paint = new Paint(1);
                if (this.shadowColor != null)
                {
                    // Falls back to a translucent black color resource when the state has no match
                    // or no shadow color is set.
                    compatColor = this.shadowColor.getColorForState(getState(), AppUtils2.getCompatColor(AppController.getInstance(), R.color.black_with_opacity_30));
                } else
                {
                    compatColor = AppUtils2.getCompatColor(AppController.getInstance(), R.color.black_with_opacity_30);
                }
                paint.setColor(compatColor);
                // Blur radius is shadowRadius in pixels.
                paint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                this.shapeDrawable.drawShape(canvas, paint);
            } else if (this.shadowBitmap != null)
            {
                // A radius of 0 or less frees any existing bitmap, so draw skips the shadow.
                this.shadowBitmap.recycle();
                this.shadowBitmap = null;
            }
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        getBounds();
        // Saving and restoring to the count undoes any canvas changes the layers leave behind.
        int save = canvas.save();
        prepareRender();
        if (this.shadowBitmap != null)
        {
            Paint bitmapPaint = getBitmapPaint();
            bitmapPaint.setStyle(Paint.Style.FILL);
            bitmapPaint.setAlpha(255);
            // The translation is undone right after, so the fill and stroke are not shifted.
            canvas.translate(this.translateX, this.translateY);
            canvas.drawBitmap(this.shadowBitmap, 0.0f, 0.0f, bitmapPaint);
            canvas.translate(-this.translateX, -this.translateY);
        }
        if (this.fillColor != null)
        {
            Paint fillPaint = getFillPaint();
            int colorForState = this.fillColor.getColorForState(getState(), this.fillColor.getDefaultColor());
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(colorForState);
            // Example: alpha 0.5 with a color alpha of 200 gives paint alpha 100.
            fillPaint.setAlpha((int) (this.alpha * Color.alpha(colorForState)));
            this.shapeDrawable.drawShape(canvas, fillPaint);
            fillPaint.setXfermode(null);
        }
        if (this.rippleDrawable != null)
        {
            this.rippleDrawable.draw(canvas);
        } else if (this.rippleColor != null && (this.pressed || !(this.pressAnimator == null || !this.pressAnimator.isRunning())))
        {
            // Without a RippleDrawable the overlay shows while pressed or while the press animator
            // is still running, such as during the release fade.
            int colorForState = this.rippleColor.getColorForState(getState(), this.rippleColor.getDefaultColor());
            Paint bitmapPaint2 = getBitmapPaint();
            bitmapPaint2.setStyle(Paint.Style.FILL);
            bitmapPaint2.setColor(colorForState);
            // Example: progress 0.25 with a ripple alpha of 128 gives 32.
            bitmapPaint2.setAlpha((int) (this.animationProgress * Color.alpha(colorForState)));
            this.shapeDrawable.drawShape(canvas, bitmapPaint2);
        }
        if (hasStroke())
        {
            int colorForState = this.strokeColor.getColorForState(getState(), this.strokeColor.getDefaultColor());
            Paint bitmapPaint = getBitmapPaint();
            bitmapPaint.setStyle(Paint.Style.STROKE);
            // The stroke follows the same shape, with the border width from shapeState and the
            // dash pattern from dashX and dashY.
            bitmapPaint.setStrokeWidth(this.shapeState.getBorderWidth());
            bitmapPaint.setColor(colorForState);
            bitmapPaint.setAlpha((int) (this.alpha * Color.alpha(colorForState)));
            applyDashEffect(bitmapPaint);
            this.shapeDrawable.drawShape(canvas, bitmapPaint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Builds a new DashPathEffect on each call, with a phase of 0.
     */
    public final void applyDashEffect(Paint paint)
    {
        if (this.dashX == 0.0f && this.dashY == 0.0f)
        {
            paint.setPathEffect(null);
        } else
        {
            paint.setPathEffect(new DashPathEffect(new float[]{this.dashX, this.dashY}, 0.0f));
        }
    }

    /**
     * Static setter used by the animator listener; returns the value it stored.
     */
    public static float setAnimationProgress(SheetDrawable sheetDrawable, float progress)
    {
        sheetDrawable.animationProgress = progress;
        return progress;
    }

    public final boolean hasShadow()
    {
        return this.shadowRadius > 0.0f;
    }

    public final boolean hasStroke()
    {
        // A stroke needs both a color list and a positive border width.
        return this.strokeColor != null && this.shapeState.getBorderWidth() > 0.0f;
    }

    @Override
    public void getOutline(Outline outline)
    {
        // The outline comes from the shape, so view elevation shadows and outline clipping follow
        // it.
        if (this.shapeState != null)
        {
            this.shapeState.getOutline(outline);
        }
    }

    public int getShapeInset()
    {
        return this.shapeState.getFillColor();
    }

    public int getShapeRadius()
    {
        return this.shapeState.getStrokeColor();
    }

    public float getShapeStrokeWidth()
    {
        return this.shapeState.getScaleX();
    }

    /**
     * Geometry is rebuilt only when the ShapeDelegate setter returns true; the other shape setters
     * below follow the same pattern.
     */
    public void setShapeRadius(int value)
    {
        if (this.shapeState.setShapeMode(value))
        {
            invalidateShape();
        }
    }

    @Override
    public int getIntrinsicWidth()
    {
        return this.intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight()
    {
        return this.intrinsicHeight;
    }

    public void setRadiusMarginScale(float scale)
    {
        if (this.shapeState.setScale(scale))
        {
            invalidateShape();
        }
    }

    @Override
    @TargetApi(21)
    public void setHotspot(float x, float y)
    {
        // Hotspots reach only the RippleDrawable on API 21 and up; the overlay fallback ignores
        // them.
        if (this.rippleDrawable != null && supportsRipple())
        {
            this.rippleDrawable.setHotspot(x, y);
        }
    }

    @Override
    @TargetApi(21)
    public void setHotspotBounds(int left, int top, int right, int bottom)
    {
        if (this.rippleDrawable != null && supportsRipple())
        {
            this.rippleDrawable.setHotspotBounds(left, top, right, bottom);
        }
    }

    public final boolean supportsRipple()
    {
        return AppUtils2.isLollipopOrHigher();
    }

    @Override
    public boolean isStateful()
    {
        // Any ripple color makes the drawable stateful, even a single color, because the press
        // overlay depends on the pressed state.
        return (this.fillColor != null && this.fillColor.isStateful()) || this.rippleColor != null || hasStatefulShadowColor()
                || (this.strokeColor != null && this.strokeColor.isStateful());
    }

    public boolean hasStatefulShadowColor()
    {
        // A stateful shadow color only matters while a shadow is drawn.
        return hasShadow() && this.shadowColor != null && this.shadowColor.isStateful();
    }

    @Override
    public void onBoundsChange(Rect rect)
    {
        super.onBoundsChange(rect);
        // Keeps the ripple aligned with this drawable.
        if (this.rippleDrawable != null)
        {
            this.rippleDrawable.setBounds(rect);
        }
        // New bounds invalidate geometry, gradient and shadow together.
        invalidateShape();
    }

    /**
     * Clears all three readiness flags so the next prepareRender rebuilds everything, then
     * requests a redraw.
     */
    public final void invalidateShape()
    {
        this.boundsApplied = false;
        this.shaderDirty = false;
        invalidateShadow(false);
        invalidateSelf();
    }

    /**
     * Clears only the shadow flag; callers pass false when they request a redraw themselves.
     */
    public final void invalidateShadow(boolean invalidate)
    {
        this.shadowDirty = false;
        if (invalidate)
        {
            invalidateSelf();
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet)
    {
        boolean changed = false;
        boolean enabled = false;
        boolean statePressed = false;
        // Looks for the enabled and pressed states anywhere in the set.
        for (int state : stateSet)
        {
            if (state == android.R.attr.state_enabled)
            {
                enabled = true;
            } else if (state == android.R.attr.state_pressed)
            {
                statePressed = true;
            }
        }
        // the press highlight only shows while the view is both enabled and pressed
        boolean pressedNow = enabled && statePressed;
        // A RippleDrawable handles press feedback itself; otherwise only a change in the pressed
        // state, with a ripple color set, drives the animator.
        if (this.rippleDrawable != null)
        {
            this.rippleDrawable.setState(stateSet);
        } else if (pressedNow != this.pressed && this.rippleColor != null)
        {
            ensureAnimator();
            // A press starts the fade-in only from 0. Otherwise, with progress above 0, reverse()
            // flips direction: a release fades out, and a press during a fade-out heads back to 1.
            // A release at progress 0 does nothing.
            if (pressedNow && this.animationProgress == 0.0f)
            {
                this.pressAnimator.start();
            } else if (this.animationProgress > 0.0f)
            {
                this.pressAnimator.reverse();
            }
        }
        this.pressed = pressedNow;
        // The shadow color may differ by state, so the shadow bitmap is rebuilt.
        if (hasStatefulShadowColor())
        {
            invalidateShadow(true);
            changed = true;
        }
        // Returns true whenever the drawable is stateful, so the view redraws it after a state
        // change.
        if (isStateful())
        {
            invalidateSelf();
            return true;
        }
        return changed;
    }

    public final void ensureAnimator()
    {
        if (this.pressAnimator == null)
        {
            // Animates progress from 0 to 1 over 480 ms; each frame stores the value and redraws.
            this.pressAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            this.pressAnimator.setDuration(480);
            this.pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    SheetDrawable.setAnimationProgress(SheetDrawable.this, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                    SheetDrawable.this.invalidateSelf();
                }
            });
        }
    }

    /**
     * Ignored; transparency is controlled through setSheetAlpha instead.
     */
    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    @Override
    public int getOpacity()
    {
        return -3;
    }

    /**
     * Invalidations from the RippleDrawable are passed to this drawable's own callback under this
     * drawable.
     */
    @Override
    public void invalidateDrawable(Drawable drawable)
    {
        if (getCallback() != null)
        {
            getCallback().invalidateDrawable(this);
        }
    }

    @Override
    public void invalidateSelf()
    {
        super.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when)
    {
        if (getCallback() != null)
        {
            getCallback().scheduleDrawable(this, runnable, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable)
    {
        if (getCallback() != null)
        {
            getCallback().unscheduleDrawable(this, runnable);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart)
    {
        // Reports a change if either this drawable or its ripple changed visibility, then snaps
        // animations to the current state.
        boolean changed = super.setVisible(visible, restart);
        if (this.rippleDrawable != null)
        {
            changed |= this.rippleDrawable.setVisible(visible, restart);
        }
        jumpToCurrentState();
        return changed;
    }

    @Override
    public void jumpToCurrentState()
    {
        super.jumpToCurrentState();
        if (this.rippleDrawable != null)
        {
            this.rippleDrawable.jumpToCurrentState();
        } else if (this.rippleColor != null && this.pressAnimator != null)
        {
            // end() jumps the overlay animation to its final value in the current direction.
            this.pressAnimator.end();
        }
        if (isStateful())
        {
            invalidateSelf();
        }
    }

    public void setFillColor(ColorStateList colorStateList)
    {
        this.fillColor = colorStateList;
        invalidateSelf();
    }

    public void setFillColorInt(int color)
    {
        this.fillColor = ColorStateList.valueOf(color);
        invalidateSelf();
    }

    /**
     * The same list object returns at once; null also drops the RippleDrawable, and a new list
     * rebuilds it on API 21 and up.
     */
    public SheetDrawable setRippleColor(ColorStateList colorStateList)
    {
        if (this.rippleColor == colorStateList)
        {
            return this;
        }
        if (colorStateList == null)
        {
            this.rippleDrawable = null;
        }
        this.rippleColor = colorStateList;
        createRippleDrawable();
        invalidateSelf();
        return this;
    }

    @TargetApi(21)
    public final void createRippleDrawable()
    {
        if (this.rippleColor != null)
        {
            if (supportsRipple())
            {
                // Content is null and the mask is the shape drawer, so the ripple fills the shape;
                // this drawable becomes its callback, so its invalidations come back through
                // invalidateDrawable.
                this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.shapeDrawable);
                this.rippleDrawable.setCallback(this);
                this.rippleDrawable.setState(getState());
                this.rippleDrawable.setBounds(getBounds());
            }
        }
    }

    public void setShapeInsetValue(int value)
    {
        if (this.shapeState.setFillColor(value))
        {
            invalidateShape();
        }
    }

    public void setShapeCornerRadius(float value)
    {
        if (this.shapeState.setBorderWidth(value))
        {
            invalidateShape();
        }
    }

    public SheetDrawable setShapeRadii(float topLeft, float topRight, float bottomRight, float bottomLeft)
    {
        if (this.shapeState.setAnimatedCornerRadii(topLeft, topRight, bottomRight, bottomLeft))
        {
            invalidateShape();
        }
        return this;
    }

    public void setShapeOffset(float value)
    {
        if (this.shapeState.setCornerRadius(value))
        {
            invalidateShape();
        }
    }

    public void setGradient(int[] colors, float[] positions, boolean horizontal)
    {
        this.gradientHorizontal = horizontal;
        this.gradientColors = colors;
        this.gradientPositions = positions;
        this.shaderDirty = false;
        // The fill step in draw runs only when fillColor is set, so an opaque black fill is
        // supplied to carry the shader; its alpha still feeds the sheet alpha.
        if (this.gradientColors != null && this.fillColor == null)
        {
            this.fillColor = ColorStateList.valueOf(Color.BLACK);
        }
        invalidateSelf();
    }

    public void setShadowRadius(float radius)
    {
        // An equal radius is a no-op; otherwise only the shadow is rebuilt.
        if (this.shadowRadius != radius)
        {
            this.shadowRadius = radius;
            invalidateShadow(true);
        }
    }

    /**
     * Moves only the shadow bitmap; the fill and stroke stay in place.
     */
    public void setTranslation(float x, float y)
    {
        this.translateX = x;
        this.translateY = y;
        invalidateSelf();
    }

    public float getSheetAlphaValue()
    {
        return this.alpha;
    }

    public void setSheetAlpha(float value)
    {
        if (this.alpha != value)
        {
            this.alpha = value;
            invalidateSelf();
        }
    }

    /**
     * Uses the same ShapeDelegate setter as setShapeCornerRadius, taking an int.
     */
    public void setStrokeWidth(int width)
    {
        if (this.shapeState.setBorderWidth(width))
        {
            invalidateShape();
        }
    }

    public void setStrokeColor(int color)
    {
        setStrokeColorList(ColorStateList.valueOf(color));
    }

    public void setStrokeColorList(ColorStateList colorStateList)
    {
        // Checks identity only, so an equal but different list still counts as a change. Adding
        // or removing a stroke changes hasBorder, so the geometry is rebuilt in that case.
        if (this.strokeColor != colorStateList)
        {
            this.shapeState.hasBorder = colorStateList != null;
            if ((this.strokeColor == null) != (colorStateList == null))
            {
                invalidateShape();
            }
            this.strokeColor = colorStateList;
            invalidateSelf();
        }
    }

    public void setShapeMargin(int value)
    {
        if (this.shapeState.setStrokeColor(value))
        {
            invalidateShape();
        }
    }

    /**
     * Identity check; a change rebuilds the shadow on the next draw.
     */
    public void setShadowColor(ColorStateList colorStateList)
    {
        if (this.shadowColor != colorStateList)
        {
            this.shadowColor = colorStateList;
            invalidateShadow(true);
        }
    }

    /**
     * Dash changes need only a redraw, since applyDashEffect builds the effect during draw.
     */
    public void setDashPattern(float dash, float gap)
    {
        if (this.dashX != dash || this.dashY != gap)
        {
            this.dashX = dash;
            this.dashY = gap;
            invalidateSelf();
        }
    }

    public final Paint getFillPaint()
    {
        if (this.fillPaint == null)
        {
            this.fillPaint = new Paint();
            this.fillPaint.setAntiAlias(true);
        }
        return this.fillPaint;
    }

    /**
     * Shared by the shadow, overlay and stroke; the path effect is reset on each fetch so the
     * stroke's dash does not carry into the other layers. Flags 3 enable anti-aliasing and bitmap
     * filtering.
     */
    public final Paint getBitmapPaint()
    {
        if (this.bitmapPaint == null)
        {
            this.bitmapPaint = new Paint(3);
        }
        this.bitmapPaint.setPathEffect(null);
        return this.bitmapPaint;
    }

    /**
     * Reads styled attributes into a Config and builds the drawable from it.
     */
    public static SheetDrawable create(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
    {
        return new SheetDrawable(readConfig(context, attributeSet, defStyleAttr, defStyleRes));
    }

    public static Config readConfig(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
    {
        // The indices below refer to entries of the View styleable; an absent attribute yields
        // null, 0 or false.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.View, defStyleAttr, defStyleRes);
        Config config = new Config();
        if (typedArray != null)
        {
            try
            {
                config.shapeConfig = new ShapeDelegate.ShapeStyle();
                config.fillColor = typedArray.getColorStateList(16);
                config.rippleColor = typedArray.getColorStateList(27);
                config.strokeColor = typedArray.getColorStateList(31);
                config.shapeConfig.cornerRadius = typedArray.getLayoutDimension(19, 0);
                float firstCorner = typedArray.getLayoutDimension(20, 0);
                float secondCorner = typedArray.getLayoutDimension(21, 0);
                float thirdCorner = typedArray.getLayoutDimension(18, 0);
                float fourthCorner = typedArray.getLayoutDimension(17, 0);
                // Per-corner radii are kept only when at least one is positive; otherwise
                // cornerRadii stays null.
                if (firstCorner > 0.0f || secondCorner > 0.0f || thirdCorner > 0.0f || fourthCorner > 0.0f)
                {
                    config.shapeConfig.cornerRadii = new float[]{firstCorner, secondCorner, thirdCorner, fourthCorner};
                }
                config.shapeConfig.shapeMode = typedArray.getLayoutDimension(26, 0);
                config.shapeConfig.borderWidth = typedArray.getDimensionPixelSize(34, 0);
                config.offsetX = typedArray.getDimension(33, 0.0f);
                config.offsetY = typedArray.getDimension(32, 0.0f);
                config.shapeConfig.fillColor = typedArray.getDimensionPixelSize(25, 0);
                config.shapeConfig.strokeColor = typedArray.getDimensionPixelSize(35, 0);
                config.shadowRadius = typedArray.getDimension(29, 0.0f);
                config.shadowColor = typedArray.getColorStateList(28);
                config.gradientHorizontal = typedArray.getBoolean(24, false);
                int startColor = typedArray.getColor(30, 0);
                boolean hasCenterColor = typedArray.hasValue(15);
                int centerColor = typedArray.getColor(15, 0);
                int endColor = typedArray.getColor(22, 0);
                // A gradient is built only if some color is non-zero, so fully transparent colors
                // count as unset. The center color joins only when present: start and end alone
                // give a two-stop gradient.
                if (startColor != 0 || endColor != 0 || centerColor != 0)
                {
                    if (hasCenterColor)
                    {
                        config.gradientColors = new int[]{startColor, centerColor, endColor};
                    } else
                    {
                        config.gradientColors = new int[]{startColor, endColor};
                    }
                }
            }
            finally
            {
                // The typed array is recycled even when reading throws.
                typedArray.recycle();
            }
        }
        return config;
    }
}
