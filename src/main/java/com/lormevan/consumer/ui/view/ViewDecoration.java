/*
 * Adds decoration to a host view that forwards its layout, drawing, drawable-state and touch calls
 * here. The decorations are edge borders drawn with one lazily made stroke paint, an optional
 * foreground drawable, a SheetDrawable background sheet that can also supply the view's outline,
 * and a rotating dashed loading circle. Drawable swaps and onLayout only mark bounds dirty;
 * applyBounds, run at the start of drawBackground, then sizes the drawables to the view before
 * they paint. loadAttributes reads styled XML attributes and routes most of them through the
 * setters. The host must implement ViewDecorated for the outline and background setup to work.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.PropertyFactory;
import unnamed.SheetDrawable;

public class ViewDecoration {

    /**
     * Animatable property whose setter goes through setRadiusMarginScale, so clipOutline is
     * re-evaluated as well; the getter falls back to 1 when there is no sheet.
     */
    public static final Property<ViewDecoration, Float> RADIUS_MARGIN_SCALE =
            PropertyFactory.create(new PropertyFactory.FloatProp<ViewDecoration>("radiusMarginScaleBordered") {
                @Override
                public float getValue(ViewDecoration d) {
                    return d.getRippleDrawable() == null ? 1 : d.getRippleDrawable().getShapeStrokeWidth();
                }

                @Override
                public void setValue(ViewDecoration object, float value) {
                    object.setRadiusMarginScale(value);
                }
            });
    /**
     * Placeholder that setBackground gives a view with no background; it draws nothing.
     */
    public static final Drawable EMPTY_DRAWABLE = new EmptyDrawable();
    /**
     * Shared provider that asks each decorated view's own decoration for its outline, so the
     * outline comes from the sheet or from the provider it replaced; null below Lollipop, where
     * outlines do not exist.
     */
    public static ViewOutlineProvider OUTLINE_PROVIDER =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (view instanceof ViewDecorated) {
                        ((ViewDecorated) view).getViewDecoration().getOutline2(view, outline);
                    }
                }
            } : null;
    /**
     * Set on layout or when a decoration drawable changes; applyBounds clears it after resizing,
     * so bounds are recomputed once per change rather than on every draw.
     */
    public boolean boundsDirty = false;
    public boolean pressed;
    public View view;
    public int borderColor;
    public View.OnClickListener clickListener;
    public int insetStart, insetEnd;
    public Context context;
    public Paint strokePaint;
    /**
     * Bit mask of sides to draw: 1 left, 2 top, 4 right, 8 bottom; 0 draws no border.
     */
    public int borderSides;
    public Drawable foreground;
    public boolean dashed;
    /**
     * Dash and gap lengths in pixels, both 2dp by default; only used while dashed is true.
     */
    public float dashOn = AppUtils2.dpToPx(2), dashOff = dashOn;
    public int borderWidth;
    /**
     * Provider the view had before OUTLINE_PROVIDER replaced it; getOutline2 falls back to it when
     * there is no sheet.
     */
    public ViewOutlineProvider baseOutlineProvider;
    public boolean hasPadding;
    public boolean foregroundPadded;
    public Paint loadingPaint;
    public int loadingColor;
    /**
     * Scale above which clipOutline is set; the default -1, or any value not above 0, turns the
     * check in updateClipping off.
     */
    public float clipThreshold = -1;
    /**
     * While true, drawBorders draws nothing.
     */
    public boolean clipOutline;
    /**
     * Nine-patch padding of the background, used to inset the foreground when foregroundPadded is
     * set.
     */
    public final Rect paddingRect = new Rect();
    public SheetDrawable rippleDrawable;
    /**
     * Degrees the loading circle is rotated about the view centre in drawLoading.
     */
    public int loadingRotation;
    public boolean decorationHidden;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewDecoration(View v) {
        view = v;
        context = view.getContext();
        borderColor = ContextCompat.getColor(context, R.color.line_end);
        borderWidth = AppUtils2.dpOrPx(1, view.isInEditMode());
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // Pushed into the stroke paint at once; getStrokePaint creates the paint first if needed.
        getStrokePaint().setStrokeWidth(this.borderWidth);
        invalidateView();
    }

    /** Fills the decoration's background sheet with one colour. */
    public void setBackgroundColor(int color) {
        // getShapeDrawable builds a default sheet when none exists, so this call always has a
        // sheet to fill.
        getShapeDrawable().setFillColorInt(color);
        invalidateView();
    }

    /**
     * Sizes the foreground and sheet to the view; a padded foreground is inset by paddingRect,
     * e.g. a 100x40 view with padding 4 on each side gives bounds (4,4,96,36). Returns at once
     * unless boundsDirty.
     */
    public final void applyBounds() {
        if (!boundsDirty) {
            return;
        }

        boundsDirty = false;

        int w = getViewWidth();
        int h = getViewHeight();

        if (foreground != null) {
            if (foregroundPadded) {
                final Rect p = paddingRect;
                foreground.setBounds(p.left, p.top, w - p.right, h - p.bottom);
            } else {
                foreground.setBounds(0, 0, w, h);
            }
        }

        if (rippleDrawable != null) {
            rippleDrawable.setBounds(0, 0, w, h);
        }
    }

    public void setDashed(boolean dashed) {
        if (this.dashed != dashed) {
            if (dashed) {
                // Switches the view to a software layer before adding the dash effect; turning
                // dashing off leaves the layer type unchanged.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Dash lengths are read here, and again by setDashSize while dashing is on.
                getStrokePaint().setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
            } else {
                getStrokePaint().setPathEffect(null);
            }
            this.dashed = dashed;
            invalidateView();
        }
    }

    /**
     * Takes the gap first, then the dash length. A new effect is built only while dashed is true;
     * otherwise the values wait for the next setDashed(true).
     */
    public void setDashSize(float gap, float size) {
        dashOff = gap;
        dashOn = size;
        if (dashed) {
            getStrokePaint().setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
            invalidateView();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setHotspot(float x, float y) {
        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
        if (rippleDrawable != null) {
            rippleDrawable.setHotspot(x, y);
        }
    }

    /**
     * Detaches the old drawable before attaching the new one, and marks bounds dirty so the next
     * draw sizes it.
     */
    public void setForeground(Drawable draw) {
        if (foreground != draw) {
            swapDrawable(foreground, draw);
            foreground = draw;
            boundsDirty = true;
            invalidateView();
        }
    }

    /**
     * Disabling drops the sheet entirely, with its fill, stroke and outline; enabling builds a
     * fresh default sheet only when none exists, so an existing sheet keeps its settings.
     */
    public void setRippleEnabled(boolean enabled) {
        if (!enabled) {
            swapDrawable(rippleDrawable, null);
            rippleDrawable = null;
            invalidateView();
        }

        if (enabled && rippleDrawable == null) {
            initRipple(new SheetDrawable.Config());
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Any provider other than the shared one becomes the fallback, and the shared one is installed
     * through the host, so the view must implement ViewDecorated or the cast throws
     * ClassCastException.
     */
    public void setOutlineProvider(ViewOutlineProvider provider) {
        if (provider != OUTLINE_PROVIDER) {
            baseOutlineProvider = provider;
            ((ViewDecorated) view).setBaseOutLineProvider(OUTLINE_PROVIDER);
        }
    }

    public void setRippleColor(ColorStateList colors) {
        if (rippleDrawable != null) {
            rippleDrawable.setRippleColor(colors);
        }
    }

    public void setRippleAlpha(int alpha) {
        if (rippleDrawable != null) {
            rippleDrawable.setFillColorInt(alpha);
            invalidateView();
        }
    }

    public void setRippleTint(ColorStateList tint) {
        if (rippleDrawable != null) {
            rippleDrawable.setFillColor(tint);
            invalidateView();
        }
    }

    /**
     * Installs a new sheet: swaps callbacks, marks bounds dirty, and gives a view with no
     * background the empty placeholder. On Lollipop and later it keeps the view's outline provider
     * as the fallback and installs OUTLINE_PROVIDER. Invalidates even when the sheet is unchanged.
     */
    public void setBackground(SheetDrawable draw) {
        if (rippleDrawable != draw) {
            swapDrawable(rippleDrawable, draw);
            rippleDrawable = draw;

            boundsDirty = true;

            if (view.getBackground() == null) {
                AppUtils2.setViewBackground(view, EMPTY_DRAWABLE);
            }

            if (AppUtils2.isLollipopOrHigher() && view.getOutlineProvider() != OUTLINE_PROVIDER) {
                baseOutlineProvider = view.getOutlineProvider();
                ((ViewDecorated) view).setBaseOutLineProvider(OUTLINE_PROVIDER);
            }
        }

        invalidateView();
    }

    public void setRippleRadius(float radius) {
        if (rippleDrawable != null) {
            rippleDrawable.setShapeOffset(radius);
        }
    }

    /** Rounds the corners of the decoration's sheet. */
    public void setCornerRadius(float radius) {
        if (rippleDrawable != null) {
            rippleDrawable.setShapeCornerRadius(radius);
            invalidateView();
        }
    }

    /** Outlines the decoration's sheet with a stroke this wide. */
    public void setStrokeWidth(int width) {
        if (rippleDrawable != null) {
            rippleDrawable.setStrokeWidth(width);
            invalidateView();
        }
    }

    /**
     * Hands the scale to the sheet when there is one, and re-evaluates clipOutline against
     * clipThreshold either way.
     */
    public void setRadiusMarginScale(float scale) {
        if (rippleDrawable != null) {
            rippleDrawable.setRadiusMarginScale(scale);
        }
        updateClipping(scale);
    }

    public void setRippleBorderTint(ColorStateList tint) {
        if (rippleDrawable != null) {
            rippleDrawable.setShadowColor(tint);
        }
    }

    public void setRippleScale(float scale) {
        if (rippleDrawable != null) {
            rippleDrawable.setShadowRadius(scale);
        }
    }

    public void setRippleStrokeColor(int color) {
        if (rippleDrawable != null) {
            rippleDrawable.setStrokeColor(color);
        }
    }

    /**
     * Any positive mask clears the view's will-not-draw flag so its draw pass runs; setting 0
     * leaves that flag as it is.
     */
    public void setBorderSides(int sides) {
        if (borderSides != sides) {
            borderSides = sides;
            if (sides > 0) {
                view.setWillNotDraw(false);
            }
            invalidateView();
        }
    }

    /**
     * Compares by identity, so a null argument matches whichever of the two drawables is unset.
     */
    public boolean isDecorationDrawable(Drawable draw) {
        return draw == foreground || draw == rippleDrawable;
    }

    /**
     * Clears the outgoing drawable's callback and cancels its scheduled frames on the view. It
     * then attaches the incoming one with the view as callback, syncing a stateful drawable to the
     * view's current drawable state. Either argument may be null.
     */
    public final void swapDrawable(Drawable old, Drawable n) {
        if (old != null) {
            old.setCallback(null);
            view.unscheduleDrawable(old);
        }

        if (n != null) {
            view.setWillNotDraw(false);
            n.setCallback(view);
            if (n.isStateful()) {
                n.setState(view.getDrawableState());
            }
        }
    }

    /**
     * Bounds are applied first because setBackground, setForeground and onLayout only mark them
     * dirty.
     */
    public void drawBackground(Canvas canvas) {
        applyBounds();

        drawRipple(canvas);
    }

    /**
     * The paint is built on first use with loadingColor as it is at that moment, so later changes
     * to loadingColor do not reach it. Dash lengths come from a segment of pi times 1dp over 3:
     * the dash is 2.6 segments and the gap 1.4.
     */
    public final void drawLoading(Canvas canvas) {
        if (loadingPaint == null) {
            final float segmentSize = (float) (Math.PI * AppUtils2.dpToPx(1)) / 3;
            final float gapSize = 1.4f * segmentSize;
            final float lineSize = segmentSize * 2.6f;
            loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            loadingPaint.setColor(loadingColor);
            loadingPaint.setStyle(Paint.Style.STROKE);
            loadingPaint.setStrokeWidth(AppUtils2.dpToPx(1.25f));
            loadingPaint.setPathEffect(new DashPathEffect(new float[]{lineSize, gapSize}, 0));
        }

        // Saved so the rotation is undone after the circle is drawn, leaving the canvas as it was.
        final int save = canvas.save();
        canvas.rotate(loadingRotation, getViewWidth() / 2, getViewHeight() / 2);
        // The radius is half the view height less the stroke width, truncated and rounded down to
        // even; e.g. height 49 with a 2.5px stroke gives 24-2.5=21.5, which becomes 21 and then
        // 20.
        int r = (int) (getViewHeight() / 2 - loadingPaint.getStrokeWidth());

        if (r % 2 != 0) {
            r--;
        }
        canvas.drawCircle(getViewWidth() / 2, getViewHeight() / 2, r, loadingPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Draws nothing here; a subclass can override it to draw an overlay.
     */
    public void drawOverlay(Canvas canvas) {
    }

    public final void drawForeground(Canvas canvas) {
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    /** Shows (View.VISIBLE) or hides the borders and foreground drawn over the host view. */
    public void setDecorationVisibility(int visibility) {
        decorationHidden = visibility != View.VISIBLE;
        invalidateView();
    }

    /**
     * Draws the layers above the content, borders first and the foreground over them;
     * decorationHidden skips both but not the sheet.
     */
    public void draw2(Canvas canvas) {
        if (decorationHidden) {
            return;
        }
        drawBorders(canvas);
        drawForeground(canvas);
    }

    public final void drawRipple(Canvas canvas) {
        if (rippleDrawable != null) {
            // OR-ing the offsets is zero only when both are zero. A scrolled view has the canvas
            // shifted by its scroll offset and back, so the sheet stays fixed to the view frame
            // while the content scrolls.
            if ((view.getScrollX() | view.getScrollY()) == 0) {
                rippleDrawable.draw(canvas);
            } else {
                canvas.translate(view.getScrollX(), view.getScrollY());
                rippleDrawable.draw(canvas);
                canvas.translate(-view.getScrollX(), -view.getScrollY());
            }
        }
    }

    /**
     * Each line sits half its stroke width inside its edge, so the full stroke stays within the
     * view, and insetStart and insetEnd shorten every line at its two ends.
     */
    public final void drawBorders(Canvas canvas) {
        if (borderSides > 0 && !clipOutline) {
            Paint p = getStrokePaint();
            p.setColor(borderColor);
            float b = p.getStrokeWidth() * 0.5f;
            // bottom side
            if ((borderSides & 8) != 0) {
                canvas.drawLine(insetStart, getViewHeight() - b,
                        getViewWidth() - insetEnd, getViewHeight() - b, p);
            }
            // top side
            if ((borderSides & 2) != 0) {
                // strokePaint is the same object as p, since getStrokePaint created it above.
                canvas.drawLine(insetStart, b, getViewWidth() - insetEnd, b, strokePaint);
            }
            // left side
            if ((borderSides & 1) != 0) {
                canvas.drawLine(b, insetStart, b, getViewHeight() - insetEnd, strokePaint);
            }
            // right side
            if ((borderSides & 4) != 0) {
                canvas.drawLine(getViewWidth() - b, insetStart,
                        getViewWidth() - b, getViewHeight() - insetEnd, p);
            }
        }
    }

    /**
     * The sheet always receives the view's drawable state; the foreground receives it only if it
     * is stateful.
     */
    public void updateDrawableState() {
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(view.getDrawableState());
        }

        if (rippleDrawable != null) {
            rippleDrawable.setState(view.getDrawableState());
        }
    }

    public Drawable getViewBackground() {
        return view.getBackground();
    }

    /**
     * Created lazily with the current borderWidth; setBorderWidth keeps the width in step
     * afterwards.
     */
    public Paint getStrokePaint() {
        if (strokePaint == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        return strokePaint;
    }

    public Drawable getForeground() {
        return foreground;
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    /**
     * The sheet's outline takes priority; with neither a sheet nor a fallback provider, the
     * outline is left as passed in.
     */
    public void getOutline2(View view, Outline outline) {
        if (rippleDrawable != null) {
            rippleDrawable.getOutline(outline);
        } else if (baseOutlineProvider != null) {
            baseOutlineProvider.getOutline(view, outline);
        }
    }

    public SheetDrawable getRippleDrawable() {
        return rippleDrawable;
    }

    /** The background sheet, made with the default settings when the view has none yet. */
    public SheetDrawable getShapeDrawable() {
        // initRipple installs it through setBackground, so the placeholder background and outline
        // provider are set up too.
        if (rippleDrawable == null) {
            initRipple(new SheetDrawable.Config());
        }
        return rippleDrawable;
    }

    /** Clips the view's content to its outline, which the background sheet gives. */
    public void setClipToOutline(boolean clip) {
        if (AppUtils2.isLollipopOrHigher()) {
            view.setClipToOutline(clip);
        }
    }

    public int getViewWidth() {
        return view.getWidth();
    }

    /**
     * The sheet config is read first when flag 14 is true. Dash lengths, insets, sides, dashing,
     * colour and width follow. When hasPadding is set and the view has a background, that
     * background becomes the foreground; otherwise the attribute foreground is used. A nine-patch
     * background with padding fills paddingRect and forces foregroundPadded on.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr,
                defStyleRes);

        // The array is recycled in the finally block even if reading an attribute throws.
        if (ta != null) {
            Drawable foreground;
            try {
                if (ta.getBoolean(14, false)) {
                    initRipple(SheetDrawable.readConfig(context, attrs, defStyleAttr, defStyleRes));
                }
                // Dash lengths must be read before setDashed below builds its effect from them.
                dashOn = ta.getDimension(7, dashOn);
                dashOff = ta.getDimension(6, dashOff);
                insetStart = (int) ta.getDimension(9, 0);
                insetEnd = (int) ta.getDimension(8, 0);
                setInsets(insetStart, insetEnd);
                setBorderSides(ta.getInt(4,
                        borderSides));
                setDashed(ta.getBoolean(12, false));
                setBorderColor(ta.getColor(5, borderColor));
                setBorderWidth(ta.getDimensionPixelSize(10, borderWidth));
                foreground = ta.getDrawable(3);
                foregroundPadded = ta.getBoolean(3, false);
                hasPadding = ta.getBoolean(2, false);
                loadingColor = ta.getColor(2, 0);

                final Drawable drawable = getViewBackground();
                // A nine-patch background's padding becomes the foreground inset, overriding the
                // attribute value read above.
                if (drawable instanceof NinePatchDrawable) {
                    final NinePatchDrawable np = (NinePatchDrawable) getViewBackground();
                    if (np != null && np.getPadding(paddingRect)) {
                        foregroundPadded = true;
                    }
                }

                Drawable bg = getViewBackground();
                if (hasPadding && bg != null) {
                    setForeground(bg);
                } else if (foreground != null) {
                    setForeground(foreground);
                }
            } finally {
                ta.recycle();
            }
        }
    }

    public final void initRipple(SheetDrawable.Config config) {
        setBackground(new SheetDrawable(config));
    }

    public void invalidateView() {
        view.invalidate();
    }

    public void jumpToCurrentState() {
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
        if (rippleDrawable != null) {
            rippleDrawable.jumpToCurrentState();
        }
    }

    public void drawLoadingIndicator(Canvas canvas) {
        if (loadingColor != 0) {
            drawLoading(canvas);
        }
    }

    /**
     * Acts only when a threshold is set; e.g. threshold 0.5 with scale 0.8 sets clipOutline and
     * hides the borders, while scale 0.3 clears it.
     */
    public final void updateClipping(float scale) {
        if (clipThreshold > 0) {
            clipOutline = clipThreshold < scale;
        }
    }

    /**
     * Only marks bounds dirty; the resize waits for the next drawBackground.
     */
    public void onLayout(int l, int t, int r, int b) {
        boundsDirty = true;
    }

    /**
     * Delivers clicks for a view that is clickable but disabled: a DOWN arms pressed, and a
     * following UP calls the listener. UP or CANCEL always disarms it. Always returns false,
     * leaving the event unconsumed.
     */
    public boolean onTouchEvent(MotionEvent e) {
        if (clickListener != null && !view.isEnabled() && view.isClickable()) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                pressed = true;
            } else if (e.getAction() == MotionEvent.ACTION_UP && pressed) {
                clickListener.onClick(view);
            }
        }

        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }

        return false;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidateView();
    }

    public void setInsets(int insetStart, int insetEnd) {
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        invalidateView();
    }

    /**
     * setOutlineProvider and setBackground cast the decorated view to this, and OUTLINE_PROVIDER
     * uses it to reach the view's decoration.
     */
    public interface ViewDecorated {
        void setBaseOutLineProvider(ViewOutlineProvider provider);

        ViewDecoration getViewDecoration();
    }

    /**
     * Draws nothing and reports itself as translucent.
     */
    public static class EmptyDrawable extends Drawable {
        @Override
        public void draw(final Canvas canvas) {
        }

        @Override
        public void setAlpha(final int alpha) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setColorFilter(final ColorFilter cf) {
        }
    }
}
