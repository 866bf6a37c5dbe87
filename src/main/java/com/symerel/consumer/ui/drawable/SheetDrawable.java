/*
 * Draws a shaped sheet as one layered drawable: an optional blurred shadow bitmap, a solid or
 * gradient fill, a press highlight and an optional dashed stroke, all following the outline that
 * SheetPath builds from the current bounds. readConfig turns styled view attributes into a Config,
 * and the constructor applies it through the same setters callers use later. Setters and bounds or
 * state changes only clear validity flags; prepareCaches rebuilds the stale path, shader and
 * shadow at the next draw. On API 21 and later the press highlight is a RippleDrawable masked by
 * the sheet shape; otherwise a ValueAnimator fades a flat overlay in and out.
 */
package com.symerel.consumer.ui.drawable;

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
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Property;

import cn.symerel.android.core.AppContext;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.ui.animation.OyoAnimationUtils;
import com.symerel.consumer.ui.drawable.shapes.SheetPath;
import com.symerel.consumer.utils.Utils;

public class SheetDrawable extends Drawable implements Drawable.Callback {
    /**
     * Geometry source for every layer: the fill, stroke, shadow, ripple mask and outline all draw
     * or read this one path.
     */
    private SheetPath sheetPath = new SheetPath();
    /**
     * False after a bounds or shape change; prepareCaches rebuilds the path from the bounds before
     * anything else reads it.
     */
    private boolean pathValid;

    /**
     * Multiplier from 0 to 1 applied to the fill and stroke colours' own alpha; the shadow and the
     * press highlight ignore it.
     */
    private float alpha = 1.0F;
    private ColorStateList fillColor;

    private boolean horizontalGradient;
    private int[] gradientColors;
    private float[] gradientPositions;
    /**
     * Cleared whenever the gradient or the path bounds change, so the LinearGradient is rebuilt
     * against the new path bounds.
     */
    private boolean shaderValid;

    private boolean pressed;
    /**
     * Current strength of the hand-made press highlight, from 0 (hidden) to 1 (full), written by
     * pressAnimator.
     */
    private float pressProgress;
    private ColorStateList rippleColor;
    /**
     * Non-null only on API 21 and later with a ripple colour; when set it replaces the manual
     * highlight in draw, state and hotspot handling.
     */
    private Drawable rippleDrawable;
    /**
     * Created lazily on the first press change that needs the manual fade, then reused and
     * reversed.
     */
    private ValueAnimator pressAnimator;

    /**
     * A radius above zero turns the shadow on and is also the blur radius.
     */
    private float shadowRadius;
    /**
     * shadowDx and shadowDy shift where the shadow bitmap is drawn, relative to the sheet.
     */
    private float shadowDx;
    private float shadowDy;
    private ColorStateList shadowColor;
    /**
     * Bitmap the size of the bounds, reused while the size stays the same and recycled when the
     * shadow is turned off.
     */
    private Bitmap shadowBitmap;
    private boolean shadowValid;

    private ColorStateList strokeColor;

    /**
     * Dash length and gap for the stroke; both zero means a solid stroke.
     */
    private float dashSize;
    private float dashInterval;
    /**
     * Lazily created; besides colour it may hold the gradient shader, which prepareCaches sets or
     * clears.
     */
    private Paint fillPaint;
    /**
     * Shared by the shadow, the manual ripple and the stroke, so each use sets its own style,
     * colour and alpha.
     */
    private Paint drawPaint;

    /**
     * Plain holder of attribute values; intrinsicWidth and intrinsicHeight are not filled by
     * readConfig and stay 0 unless the caller sets them.
     */
    public static class Config {
        public SheetPath.Config sheetConfig;
        public ColorStateList sheetColor;
        public ColorStateList rippleColor;
        public int intrinsicWidth;
        public int intrinsicHeight;
        public int[] gradientColors;
        public boolean horizontalGradient;
        public float shadowRadius;
        public ColorStateList shadowColor;
        public ColorStateList strokeColor;
        public float dashSize;
        public float dashInterval;
    }

    /**
     * Reads the sheet attributes of the View styleable, with the given style attribute and
     * resource as fallbacks, into a new Config. If obtainStyledAttributes gives no array, the
     * Config comes back with every field at its default and sheetConfig left null.
     */
    public static Config readConfig(Context context, AttributeSet attrs, int styleAttr, int styleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.View, styleAttr, styleRes);
        Config config = new Config();
        if (ta != null) {
            try {
                config.sheetConfig = new SheetPath.Config();
                config.sheetColor = ta.getColorStateList(R.styleable.View_ol_sheet_color);
                config.rippleColor = ta.getColorStateList(R.styleable.View_ol_sheet_ripple_color);
                config.strokeColor = ta.getColorStateList(R.styleable.View_ol_sheet_stroke_color);
                config.sheetConfig.cornerRadius = ta.getLayoutDimension(R.styleable.View_ol_sheet_corner_radius, 0);
                float topLeft = ta.getLayoutDimension(R.styleable.View_ol_sheet_corner_top_left_radius, 0);
                float topRight = ta.getLayoutDimension(R.styleable.View_ol_sheet_corner_top_right_radius, 0);
                float bottomRight = ta.getLayoutDimension(R.styleable.View_ol_sheet_corner_bottom_right_radius, 0);
                float bottomLeft = ta.getLayoutDimension(R.styleable.View_ol_sheet_corner_bottom_left_radius, 0);
                // Per-corner radii are stored only if at least one is positive, in the order
                // top-left, top-right, bottom-right, bottom-left; otherwise the single
                // cornerRadius is left to apply.
                if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
                    config.sheetConfig.cornerRadii = new float[]{
                            topLeft,
                            topRight,
                            bottomRight,
                            bottomLeft
                    };
                }
                config.sheetConfig.sheetRadius = ta.getLayoutDimension(R.styleable.View_ol_sheet_radius, 0);
                config.sheetConfig.strokeWidth = ta.getDimensionPixelSize(R.styleable.View_ol_sheet_stroke_width, 0);
                config.dashSize = ta.getDimension(R.styleable.View_ol_sheet_stroke_dash_size, 0F);
                config.dashInterval = ta.getDimension(R.styleable.View_ol_sheet_stroke_dash_interval, 0F);
                config.sheetConfig.horizontalMargin = ta.getDimensionPixelSize(R.styleable.View_ol_sheet_horizontal_margin, 0);
                config.sheetConfig.verticalMargin = ta.getDimensionPixelSize(R.styleable.View_ol_sheet_vertical_margin, 0);
                config.shadowRadius = ta.getDimension(R.styleable.View_ol_sheet_shadow_size, 0F);
                config.shadowColor = ta.getColorStateList(R.styleable.View_ol_sheet_shadow_color);
                config.horizontalGradient = ta.getBoolean(R.styleable.View_ol_sheet_horizontal_gradient, false);
                int startColor = ta.getColor(R.styleable.View_ol_sheet_start_color, 0);
                // hasValue is needed because a centre colour of 0 can't be told apart from an
                // absent one by getColor alone.
                boolean hasCenterColor = ta.hasValue(R.styleable.View_ol_sheet_center_color);
                int centerColor = ta.getColor(R.styleable.View_ol_sheet_center_color, 0);
                int endColor = ta.getColor(R.styleable.View_ol_sheet_end_color, 0);
                // A gradient is built only when some colour is non-zero: start red and end blue
                // with no centre attribute give a two-colour array, and all three at 0 give no
                // gradient.
                if (startColor != 0 || endColor != 0 || centerColor != 0) {
                    if (hasCenterColor) {
                        config.gradientColors = new int[3];
                        config.gradientColors[0] = startColor;
                        config.gradientColors[1] = centerColor;
                        config.gradientColors[2] = endColor;
                    } else {
                        config.gradientColors = new int[2];
                        config.gradientColors[0] = startColor;
                        config.gradientColors[1] = endColor;
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray goes back to the system even if a read
                // throws.
                ta.recycle();
            }
        }
        return config;
    }

    /**
     * Fill colour is set before the gradient so setGradient only defaults to opaque black when no
     * sheet colour was given.
     */
    public SheetDrawable(Config config) {
        intrinsicWidth = config.intrinsicWidth;
        intrinsicHeight = config.intrinsicHeight;
        setFillColor(config.sheetColor);
        setRippleColor(config.rippleColor);
        setStrokeColor(config.strokeColor);
        sheetPath.applyConfig(config.sheetConfig);
        // Null positions spread the gradient colours evenly, which LinearGradient does when
        // positions is null.
        setGradient(config.gradientColors, null, config.horizontalGradient);
        setShadowRadius(config.shadowRadius);
        setShadowColor(config.shadowColor);
        dashSize = config.dashSize;
        dashInterval = config.dashInterval;
    }

    /**
     * Sets a two-entry interval of dash then gap with phase 0, for example 6 and 4 give 6 pixels
     * drawn then 4 skipped; called on the stroke only.
     */
    private void applyDashEffect(Paint paint) {
        if (dashSize != 0 || dashInterval != 0) {
            paint.setPathEffect(new DashPathEffect(new float[]{
                    dashSize,
                    dashInterval
            }, 0));
        }
    }

    /**
     * Only clears the flag, so the bitmap is redrawn at the next draw; pass false when the caller
     * requests the redraw itself.
     */
    private void invalidateShadow(boolean invalidateSelf) {
        shadowValid = false;
        if (invalidateSelf) {
            invalidateSelf();
        }
    }


    /**
     * One paint shared by every instance, opaque white fill; SimplePathDrawable draws with it, so
     * its settings must stay as set here.
     */
    private static Paint sharedFillPaint;

    static Paint getSharedFillPaint() {
        if (sharedFillPaint == null) {
            sharedFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sharedFillPaint.setColor(0xFFFFFFFF);
            sharedFillPaint.setStyle(Paint.Style.FILL);
        }
        return sharedFillPaint;
    }

    private boolean hasShadow() {
        return shadowRadius > 0;
    }

    /**
     * Animates pressProgress from 0 to 1 over 480 ms and redraws on every frame; reverse() runs
     * the same curve back to 0.
     */
    private void ensurePressAnimator() {
        if (pressAnimator == null) {
            pressAnimator = ValueAnimator.ofFloat(0, 1);
            pressAnimator.setDuration(480L);
            pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pressProgress = ((Float) animation.getAnimatedValue()).floatValue();
                    invalidateSelf();
                }
            });
        }
    }

    /**
     * Does nothing below API 21 or without a ripple colour, leaving the manual highlight in use.
     */
    @TargetApi(21)
    private void updateRippleDrawable() {
        if (rippleColor == null || !isLollipopOrLater()) {
            return;
        }
        // With no content layer and pathDrawable as the mask, the ripple is clipped to the sheet
        // shape; its own invalidations come back through this drawable's Callback methods.
        rippleDrawable = new RippleDrawable(rippleColor, null, pathDrawable);
        rippleDrawable.setCallback(this);
        rippleDrawable.setState(getState());
        rippleDrawable.setBounds(getBounds());
    }

    /**
     * Clears all three cache flags and requests a single redraw, since invalidateShadow is told
     * not to redraw itself here.
     */
    private void resetCaches() {
        pathValid = false;
        shaderValid = false;
        invalidateShadow(false);
        invalidateSelf();
    }

    // Rebuilds only the cached path, gradient shader and shadow bitmap that were invalidated.
    private void prepareCaches() {
        // Fast path for the common case where nothing changed since the last draw.
        if (pathValid && shadowValid && shaderValid) {
            return;
        }
        Rect bounds = getBounds();
        // The path goes first because the shader reads its bounds and the shadow draws it.
        if (!pathValid) {
            pathValid = true;
            sheetPath.updatePath(bounds);
            // The ripple uses the path as its mask, so it must redraw when the path changes.
            if (rippleDrawable != null) {
                rippleDrawable.invalidateSelf();
            }
        }
        if (!shaderValid) {
            shaderValid = true;
            if (gradientColors == null) {
                getFillPaint().setShader(null);
            } else {
                Rect shaderBounds = sheetPath.getPathBounds();
                Paint paint = getFillPaint();
                // Horizontal runs from the path's top-left to top-right, vertical from top-left to
                // bottom-left; for path bounds 0,0,200,100 horizontal gives (0,0) to (200,0).
                // CLAMP repeats the end colours past the path edges.
                LinearGradient shader = new LinearGradient(shaderBounds.left, shaderBounds.top, horizontalGradient ? shaderBounds.right : shaderBounds.left, horizontalGradient ? shaderBounds.top : shaderBounds.bottom, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                paint.setShader(shader);
            }
        }
        if (!shadowValid) {
            shadowValid = true;
            // Requires non-empty bounds while a shadow is on, since Bitmap.createBitmap rejects a
            // zero width or height.
            if (shadowRadius > 0) {
                if (shadowBitmap != null) {
                    shadowBitmap.eraseColor(0x00000000);
                }
                // An existing bitmap of the same size is erased and reused; a size change replaces
                // it.
                if (shadowBitmap == null || shadowBitmap.getWidth() != bounds.width() || shadowBitmap.getHeight() != bounds.height()) {
                    if (shadowBitmap != null) {
                        shadowBitmap.recycle();
                    }
                    shadowBitmap = Bitmap
                            .createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(shadowBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shadow colour follows the current state, falling back to the
                // black_with_opacity_30 resource when there is no shadow colour or no match.
                paint.setColor(shadowColor != null ? shadowColor
                        .getColorForState(getState(), Utils.getColor(AppContext.instance.getContext(), R.color.black_with_opacity_30)) : Utils.getColor(AppContext.instance.getContext(), R.color.black_with_opacity_30));
                paint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
                pathDrawable.drawPath(canvas, paint);
            } else {
                if (shadowBitmap != null) {
                    shadowBitmap.recycle();
                    shadowBitmap = null;
                }
            }
        }
    }

    private Paint getFillPaint() {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
        }
        return fillPaint;
    }

    /**
     * The path effect is cleared on every fetch because only the stroke sets a dash, and it would
     * otherwise carry over to the shadow and ripple on the next frame.
     */
    private Paint getDrawPaint() {
        if (drawPaint == null) {
            drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        drawPaint.setPathEffect(null);
        return drawPaint;
    }

    /**
     * A stroke needs both a colour and a positive width from the path.
     */
    private boolean hasStroke() {
        return strokeColor != null && sheetPath.getStrokeWidth() > 0;
    }

    /**
     * Layers are painted bottom to top: shadow, fill, press highlight, stroke; the save count
     * taken first restores the canvas whatever the layers changed.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        prepareCaches();
        if (shadowBitmap != null) {
            Paint paint = getDrawPaint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(0xFF);
            // The shadow offset is undone straight after, so later layers sit at the sheet's own
            // position.
            canvas.translate(shadowDx, shadowDy);
            canvas.drawBitmap(shadowBitmap, 0, 0, paint);
            canvas.translate(-shadowDx, -shadowDy);
        }
        if (fillColor != null) {
            Paint paint = getFillPaint();
            int color = fillColor.getColorForState(getState(), fillColor
                    .getDefaultColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // Sheet alpha scales the colour's own alpha: a colour with alpha 255 at alpha 0.5
            // gives (int) 127.5 = 127. With a gradient shader set, this alpha still modulates it.
            paint.setAlpha((int) (alpha * Color.alpha(color)));
            pathDrawable.drawPath(canvas, paint);
            paint.setXfermode(null);
        }
        // The manual overlay is also drawn while the animator runs after release, so the fade-out
        // stays visible until it ends.
        if (rippleDrawable != null) {
            rippleDrawable.draw(canvas);
        } else if (rippleColor != null && (pressed || (pressAnimator != null && pressAnimator
                .isRunning()))) {
            int color = rippleColor.getColorForState(getState(), rippleColor
                    .getDefaultColor());
            Paint paint = getDrawPaint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // A half-finished fade of 0.5 on a colour with alpha 200 paints alpha 100.
            paint.setAlpha((int) (pressProgress * Color.alpha(color)));
            pathDrawable.drawPath(canvas, paint);
        }
        if (hasStroke()) {
            int color = strokeColor.getColorForState(getState(), strokeColor
                    .getDefaultColor());
            Paint paint = getDrawPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(sheetPath.getStrokeWidth());
            paint.setColor(color);
            paint.setAlpha((int) (alpha * Color.alpha(color)));
            // Dashing is applied after the stroke style and width so it uses them.
            applyDashEffect(paint);
            pathDrawable.drawPath(canvas, paint);
        }
        canvas.restoreToCount(save);
    }

    public int intrinsicWidth;
    public int intrinsicHeight;

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    /**
     * Reported as translucent since corners, shadow and colours can all leave pixels partly
     * covered.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The outline comes from the same path, so view clipping and elevation shadows follow the
     * sheet shape.
     */
    @RequiresApi
    @Override
    public void getOutline(@NonNull Outline outline) {
        if (sheetPath != null) {
            sheetPath.getOutline(outline);
        }
    }

    /**
     * Turns a child ripple's redraw request into one for this drawable, which its host view knows
     * about.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        if (getCallback() != null) {
            getCallback().invalidateDrawable(this);
        }
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
    }

    /**
     * Any ripple colour makes the drawable stateful, even a single colour, because press tracking
     * needs state updates.
     */
    @Override
    public boolean isStateful() {
        return (fillColor != null && fillColor.isStateful()) || rippleColor != null || hasStatefulShadow()
                || (strokeColor != null && strokeColor.isStateful());
    }

    /**
     * Finishes the ripple or cuts any manual fade short, so no animation is seen when state is
     * restored or the drawable reappears.
     */
    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        if (rippleDrawable != null) {
            rippleDrawable.jumpToCurrentState();
        } else if (rippleColor != null && pressAnimator != null) {
            pressAnimator.end();
        }
        if (isStateful()) {
            invalidateSelf();
        }
    }

    /**
     * Path, gradient and shadow bitmap all depend on the bounds, so all three caches go stale; the
     * ripple is resized to match first.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (rippleDrawable != null) {
            rippleDrawable.setBounds(bounds);
        }
        resetCaches();
    }

    /**
     * Rebuilds pressed state from the state set, drives the ripple or the manual fade, and
     * rebuilds a state-dependent shadow.
     */
    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean enabled = false;
        boolean pressed = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            }
        }
        // Pressed counts only together with enabled: a state set of just state_pressed leaves
        // isPressed false.
        boolean isPressed = enabled && pressed;
        if (rippleDrawable != null) {
            rippleDrawable.setState(stateSet);
        } else if (isPressed != this.pressed && rippleColor != null) {
            // Without a RippleDrawable the press highlight is faded in and out by hand.
            ensurePressAnimator();
            // Fades in only from fully off; if the press returns mid fade-out, progress is above 0
            // and reverse turns the fade back toward 1.
            if (isPressed && pressProgress == 0) {
                pressAnimator.start();
            } else if (pressProgress > 0) {
                pressAnimator.reverse();
            }
        }
        this.pressed = isPressed;
        // True whenever the shadow colour is stateful, because its bitmap is redrawn for the new
        // state even if the colour stays the same.
        boolean shadowStateChanged = false;
        if (hasStatefulShadow()) {
            shadowStateChanged = true;
            invalidateShadow(true);
        }
        // Returning true tells the framework the drawable changed and should be redrawn.
        if (isStateful()) {
            invalidateSelf();
            return true;
        }
        return shadowStateChanged;
    }

    /**
     * Forwards the ripple's scheduled frames with this drawable as the source, the one the host
     * view is attached to.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * The hotspot only matters to a RippleDrawable, so the manual highlight ignores it.
     */
    @Override
    @TargetApi(21)
    public void setHotspot(float x, float y) {
        if (rippleDrawable != null && isLollipopOrLater()) {
            rippleDrawable.setHotspot(x, y);
        }
    }

    @Override
    @TargetApi(21)
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (rippleDrawable != null && isLollipopOrLater()) {
            rippleDrawable.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * Visibility goes to the ripple too, then running animations are finished.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (rippleDrawable != null) {
            // The non-short-circuit | makes sure the ripple is told even when this drawable
            // already reported a change.
            changed = changed | rippleDrawable.setVisible(visible, restart);
        }
        jumpToCurrentState();
        return changed;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(this, what);
        }
    }

    /**
     * Draws the outer sheetPath with any paint; it serves as the ripple mask and as the shared
     * path drawer for every layer.
     */
    class SimplePathDrawable extends Drawable {

        public void drawPath(Canvas canvas, Paint paint) {
            if (sheetPath != null) {
                sheetPath.draw(canvas, paint);
            }
        }

        /**
         * Drawn by the ripple as its mask with the opaque white shared paint, so the mask covers
         * the whole sheet shape.
         */
        @Override
        public void draw(Canvas canvas) {
            if (sheetPath != null) {
                sheetPath.draw(canvas, getSharedFillPaint());
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }

    /**
     * Initialised with the other field initialisers, before the constructor body calls
     * updateRippleDrawable, which needs it.
     */
    private SimplePathDrawable pathDrawable = new SimplePathDrawable();

    /**
     * A stateful shadow colour matters only while a shadow is drawn.
     */
    public boolean hasStatefulShadow() {
        return hasShadow() && shadowColor != null && shadowColor.isStateful();
    }

    private boolean isLollipopOrLater() {
        return Utils.isLollipopOrLater();
    }

    /**
     * Animation property over the path's radius and margin scale; the setter resets caches only
     * when the path reports a change.
     */
    public static final Property<SheetDrawable, Float> radiusMarginScaleProperty = OyoAnimationUtils
            .createProperty(new OyoAnimationUtils.FloatProp<SheetDrawable>("radiusMarginScale") {
                @Override
                public float getValue(SheetDrawable drawable) {
                    return drawable.sheetPath.getRadiusMarginScale();
                }

                @Override
                public void setValue(SheetDrawable drawable, float value) {
                    drawable.setRadiusMarginScale(value);
                }
            });

    /**
     * Animation property over the stroke colour; reading with no stroke colour gives 0,
     * transparent, as the start value.
     */
    public static final Property<SheetDrawable, Integer> strokeColorProperty = OyoAnimationUtils
            .createProperty(new OyoAnimationUtils.IntProp<SheetDrawable>("strokeColor") {
                @Override
                public int getValue(SheetDrawable drawable) {
                    return drawable.strokeColor == null ? 0 : drawable.strokeColor
                            .getColorForState(drawable.getState(), drawable.strokeColor
                                    .getDefaultColor());
                }

                @Override
                public void setValue(SheetDrawable drawable, int value) {
                    // Every write wraps a new single-colour list, replacing any state list; caches
                    // reset only on the first write, when a stroke appears where there was none.
                    drawable.setStrokeColor(ColorStateList.valueOf(value));
                }
            });

    /**
     * Animation property over the sheet alpha multiplier.
     */
    public static final Property<SheetDrawable, Float> sheetAlphaProperty = OyoAnimationUtils
            .createProperty(new OyoAnimationUtils.FloatProp<SheetDrawable>("sheetAlpha") {
                @Override
                public float getValue(SheetDrawable drawable) {
                    return drawable.getSheetAlpha();
                }

                @Override
                public void setValue(SheetDrawable drawable, float value) {
                    drawable.setSheetAlpha(value);
                }
            });

    public float getSheetAlpha() {
        return alpha;
    }

    /**
     * Skips redraw when the value is unchanged; expects 0 to 1 so that the computed paint alpha
     * stays within 0 to 255.
     */
    public void setSheetAlpha(float alpha) {
        if (this.alpha == alpha) {
            return;
        }
        this.alpha = alpha;
        invalidateSelf();
    }

    /**
     * Wraps one colour into a list used for every state.
     */
    public void setFillColor(int color) {
        this.fillColor = ColorStateList.valueOf(color);
        invalidateSelf();
    }

    /**
     * A null list removes the fill, and with it any gradient, since draw paints the fill only when
     * a colour is set.
     */
    public void setFillColor(ColorStateList colorStateList) {
        this.fillColor = colorStateList;
        invalidateSelf();
    }

    /**
     * Only the shader cache is marked stale; path and shadow are kept.
     */
    public void setGradient(int[] gradientColors, float[] gradientPositions,
                            boolean horizontalGradient) {
        this.horizontalGradient = horizontalGradient;
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
        this.shaderValid = false;
        // A gradient needs a fill colour to be drawn, and opaque black keeps the shader's own
        // alpha as is.
        if (gradientColors != null && fillColor == null) {
            fillColor = ColorStateList.valueOf(0xFF000000);
        }
        invalidateSelf();
    }

    /**
     * Compared by reference, so an equal but distinct list still rebuilds the ripple; returns this
     * so calls can chain.
     */
    public SheetDrawable setRippleColor(ColorStateList colorStateList) {
        if (rippleColor == colorStateList) {
            return this;
        }
        // Cleared here because updateRippleDrawable returns early on null and would leave the old
        // ripple in place.
        if (colorStateList == null) {
            rippleDrawable = null;
        }
        rippleColor = colorStateList;
        updateRippleDrawable();
        invalidateSelf();
        return this;
    }

    /**
     * A radius of 0 or below turns the shadow off, and its bitmap is released at the next
     * prepareCaches.
     */
    public void setShadowRadius(float shadowRadius) {
        if (this.shadowRadius == shadowRadius) {
            return;
        }
        this.shadowRadius = shadowRadius;
        invalidateShadow(true);
    }

    public float getCornerRadius() {
        return sheetPath.getCornerRadius();
    }

    /**
     * The path says whether the scale actually changed; only then are the caches reset.
     */
    public void setRadiusMarginScale(float radiusMarginScale) {
        if (sheetPath.setRadiusMarginScale(radiusMarginScale)) {
            resetCaches();
        }
    }

    public void setShadowColor(ColorStateList shadowColor) {
        if (this.shadowColor == shadowColor) {
            return;
        }
        this.shadowColor = shadowColor;
        invalidateShadow(true);
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        if (this.strokeColor == strokeColor) {
            return;
        }
        // The path must know whether a stroke is drawn. The caches are reset only when a stroke is
        // added or removed.
        sheetPath.strokeEnabled = strokeColor != null;
        if ((this.strokeColor == null) != (strokeColor == null)) {
            resetCaches();
        }
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    /**
     * Caches are reset only when the path reports the radius changed.
     */
    public void setCornerRadius(float radius) {
        if (sheetPath.setCornerRadius(radius)) {
            resetCaches();
        }
    }
}
