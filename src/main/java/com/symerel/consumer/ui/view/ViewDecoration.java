/*
 * Adds decorations to a host View: an optional SheetDrawable painted behind the content, a solid
 * or dashed border on chosen sides, an overlay drawable painted over the content, and a dashed
 * circle. The host forwards its own calls here. It calls loadAttributes once with its XML
 * attributes, markBoundsDirty on resize, draw2 before its content and drawDecorations after it,
 * and passes on state, hotspot, jump-to-state and touch calls. Drawable bounds are recomputed
 * lazily, only in draw2 and only while boundsDirty is set. On API 21+ one shared outline provider
 * sends outline queries back to the matching instance through ViewDecorationProxy, which is why
 * the host view must implement that interface.
 */
package com.symerel.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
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
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.ui.animation.OyoAnimationUtils;
import com.symerel.consumer.ui.drawable.SheetDrawable;
import com.symerel.consumer.utils.Utils;

public class ViewDecoration {

    /**
     * Animatable property for the sheet's radius margin scale. getValue reports 1 when no sheet is
     * set. setValue goes through setRadiusMarginScale, so the border-hiding threshold check runs
     * on every animation frame too.
     */
    public static final Property<ViewDecoration, Float> radiusMarginScale =
            OyoAnimationUtils.createFloatProperty(new OyoAnimationUtils.FloatProp<ViewDecoration>("radiusMarginScaleBordered") {
                @Override
                public float getValue(ViewDecoration object) {
                    return object.getSheetDrawable() == null ? 1f : object.getSheetDrawable().getRadiusMarginScale();
                }

                @Override
                public void setValue(ViewDecoration object, float value) {
                    object.setRadiusMarginScale(value);
                }
            });
//无背景时候使用
    private static final Drawable placeholderDrawable = new TempDrawable();
    //轮廓
    public static ViewOutlineProvider outlineProvider;

    static {
        // ViewOutlineProvider only exists from API 21, so lower versions keep a null provider. A
        // single instance serves every decorated view and looks up each view's own ViewDecoration
        // when asked.
        if (Build.VERSION.SDK_INT >= 21) {
            outlineProvider =  new ViewOutlineProvider() {

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    // Views that do not implement the proxy get no outline written, so the Outline
                    // keeps whatever it already held.
                    if(view instanceof ViewDecorationProxy) {
                        ((ViewDecorationProxy) view).getViewDecoration().getOutline2(view, outline);
                    }
                }

            };
        } else {
            outlineProvider = null;
        }
    }

    private View view;
    /**
     * Bit mask read by drawBorder. Zero or any negative value draws no side, because drawBorder
     * requires a positive mask.
     */
    private int borderSides;
    private int borderColor;
    private int borderWidth;
    private Context context;
    /**
     * Set whenever the size or a decoration drawable changes, and cleared by updateBounds at the
     * next draw2.
     */
    private boolean boundsDirty = false;
    private boolean dashedBorder;
    /**
     * dashInterval copies this default, so dashes and gaps are the same length unless attributes
     * override them.
     */
    private float dashWidth = Utils.dpToPx(2);
    private float dashInterval = dashWidth;
    //边框 画笔
    private Paint borderPaint;

    private boolean insidePadding;
    private boolean backgroundAsForeground;
    private ViewOutlineProvider baseOutlineProvider;
    /**
     * Zero means no dashed circle. drawDashedCircle reads it only when it first creates its paint.
     */
    private int dashedCircleColor;
    private int dashedCircleRotation;
    private Paint dashedCirclePaint;
    /**
     * Remembers an ACTION_DOWN seen while the view was disabled, so a later ACTION_UP counts as a
     * click.
     */
    private  boolean pressed;
//重叠抽屉
    private SheetDrawable sheetDrawable;
    //覆层抽屉
    private Drawable overlayDrawable;
    /**
     * Insets along the line direction for the ends of each border line; they do not move lines
     * away from the edges.
     */
    private int paddingStart, paddingEnd;
    /**
     * While this is not positive, updateScaleState leaves scaledDown unchanged.
     */
    private float scaleThreshold = -1;
    private boolean scaledDown;
    private View.OnClickListener clickListener;
    /**
     * Filled from a nine-patch background's padding and used to inset the overlay when
     * insidePadding is true.
     */
    private final Rect paddingRect = new Rect();

    /**
     * Border color and width get defaults here, so calling setBorderSides on its own still draws a
     * visible line; loadAttributes may replace both.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewDecoration(View view) {
        this.view = view;
        this.context = view.getContext();
        borderColor = ContextCompat.getColor(context, R.color.line_end);
        borderWidth = Utils.dpToPxForEditMode(1, this.view.isInEditMode());
    }

    /**
     * Detaches the old drawable's callback and unschedules it so it can no longer invalidate or
     * animate this view. The new drawable gets the view as its callback, setWillNotDraw(false) so
     * the view's draw runs, and the current drawable state if it is stateful.
     */
    private void replaceDrawable(Drawable oldDrawable, Drawable newDrawable) {
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
            view.unscheduleDrawable(oldDrawable);
        }
        if (newDrawable != null) {
            view.setWillNotDraw(false);
            newDrawable.setCallback(view);
            if (newDrawable.isStateful()) {
                newDrawable.setState(view.getDrawableState());
            }
        }
    }

    private void setSheetConfig(SheetDrawable.Config config) {
        setSheetDrawable(new SheetDrawable(config));
    }

    /**
     * The dash array is built from dashWidth and dashInterval as they are at this call, so
     * loadAttributes reads both before calling here. Turning dashes on also switches the view to a
     * software layer. Turning them off removes the effect but leaves the layer type unchanged.
     */
    private void setDashedBorder(boolean dashedBorder) {
        if (this.dashedBorder == dashedBorder) {
            return;
        }

        if (dashedBorder) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            getBorderPaint().setPathEffect(new DashPathEffect(new float[]{dashWidth, dashInterval}, 0));
        } else {
            getBorderPaint().setPathEffect(null);
        }
        this.dashedBorder = dashedBorder;
        invalidateView();
    }

    //更新
    private void updateScaleState(float radiusMarginScale) {
        if(scaleThreshold > 0) {
            scaledDown = scaleThreshold < radiusMarginScale;
        }
    }

    /**
     * ORing the two scroll offsets tests both for zero in one compare. When scrolled, the canvas
     * is shifted by the scroll and then shifted back, which keeps the sheet fixed to the view
     * frame instead of moving with the content.
     */
    private void drawSheet(Canvas canvas) {
        if(sheetDrawable != null) {
            if((view.getScrollX() | view.getScrollY()) == 0) {
                sheetDrawable.draw(canvas);
            }  else {
                canvas.translate(view.getScrollX(), view.getScrollY());
                sheetDrawable.draw(canvas);
                canvas.translate(-view.getScrollX(), -view.getScrollY());
            }
        }
    }


    /**
     * Strokes are centred on the line, so each edge line is drawn half a stroke inward to keep it
     * inside the view. Example: a 2px width puts the bottom line at height minus 1. Horizontal
     * lines take the paddings along x; vertical lines use the same values along y.
     */
    private void drawBorder(Canvas canvas) {
        if (borderSides > 0 && !scaledDown) {
            final Paint borderPaint = getBorderPaint();
            borderPaint.setColor(borderColor);
            final float strokePos = borderPaint.getStrokeWidth() * 0.5f;

            //8: 底边
            if ((borderSides & 8) != 0)
                canvas.drawLine(paddingStart, getViewHeight() - strokePos,
                        getViewWidth() - paddingEnd, getViewHeight() - strokePos,
                        borderPaint);

            //2: 顶边
            if ((borderSides & 2) != 0)
                canvas.drawLine(paddingStart, strokePos, getViewWidth() - paddingEnd, strokePos, borderPaint);

            //1: 左边
            if ((borderSides & 1) != 0)
                canvas.drawLine(strokePos, paddingStart, strokePos, getViewHeight() - paddingEnd, borderPaint);

            //4: 右边
            if ((borderSides & 4) != 0)
                canvas.drawLine(getViewWidth() - strokePos, paddingStart, getViewWidth() - strokePos,
                        getViewHeight() - paddingEnd, borderPaint);
        }
    }

    //覆盖
    private void drawOverlay(Canvas canvas) {
        if(overlayDrawable != null) {
            overlayDrawable.draw(canvas);
        }
    }

    /**
     * The paint is built once, so its color is fixed at the first draw. The dash is 1.4 units and
     * the gap 2.6 units, so each dash-and-gap period is 4 units. The radius is half the height as
     * an int, minus the stroke width, truncated and then made even. Example: height 41 and stroke
     * 3 give 20 minus 3, which is 17 and becomes 16. The rotation is applied around the centre
     * between save and restore.
     */
    private void drawDashedCircle(Canvas canvas) {
        if (dashedCirclePaint == null) {
            float unit = (float) (Utils.dpToPx(1f) * Math.PI) / 3;
            dashedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashedCirclePaint.setColor(dashedCircleColor);
            dashedCirclePaint.setStyle(Paint.Style.STROKE);
            dashedCirclePaint.setStrokeWidth(Utils.dpToPx(1.25f));
            dashedCirclePaint.setPathEffect(new DashPathEffect(new float[]{ unit * 1.4f, unit * 2.6f}, 0));
        }

        int count = canvas.save();
        canvas.rotate(dashedCircleRotation, getViewWidth() / 2, getViewHeight() / 2);
        int radius = (int) (getViewHeight() / 2 - dashedCirclePaint.getStrokeWidth());
        if (radius % 2 != 0) radius -= 1;
        canvas.drawCircle(getViewWidth()/2, getViewHeight()/2, radius, dashedCirclePaint);
        canvas.restoreToCount(count);
    }

    /**
     * The overlay is inset by paddingRect when insidePadding is true and otherwise covers the
     * whole view. The sheet always covers the whole view.
     */
    private void updateBounds() {
        if (boundsDirty) {
            boundsDirty = false;
            final int width = getViewWidth(), height = getViewHeight();
            if (overlayDrawable != null) {
                if (insidePadding) {
                    overlayDrawable.setBounds(paddingRect.left, paddingRect.top, width - paddingRect.right, height - paddingRect.bottom);
                } else {
                    overlayDrawable.setBounds(0, 0, width, height);
                }
            }
            if (sheetDrawable != null) {
                sheetDrawable.setBounds(0, 0, width, height);
            }
        }
    }

    /**
     * The sheet always receives the state, with no isStateful check, unlike the overlay.
     */
    protected void updateDrawableState() {
        //更新状态
        if (overlayDrawable != null && overlayDrawable.isStateful()) {
            overlayDrawable.setState(view.getDrawableState());
        }
        if(sheetDrawable != null) {
            sheetDrawable.setState(view.getDrawableState());
        }
    }

    public void setSheetRadiusScale(float scale) {
        if(sheetDrawable != null)
            sheetDrawable.setRadiusScale(scale);
    }

    /**
     * Forwards the touch point so hotspot-based effects in either drawable start where the user
     * touched.
     */
    @TargetApi(21)
    public void setHotspot(float x, float y) {
        if(overlayDrawable != null) {
            overlayDrawable.setHotspot(x, y);
        }
        if (sheetDrawable != null) {
            sheetDrawable.setHotspot(x, y);
        }
    }

    //重叠绘图样式
    public void setSheetStyle(int style) {
        if (sheetDrawable != null) {
            //重叠绘图抽屉样式
            sheetDrawable.setStyle(style);
            invalidateView();
        }
    }

    //边框边距
    public void setBorderPadding(int pStart, int pEnd) {
        paddingStart = pStart;
        paddingEnd = pEnd;
        invalidateView();
    }

    /**
     * Only raises the flag; the sizes passed in are not used, because updateBounds reads the
     * view's current size at the next draw2.
     */
    public void markBoundsDirty(int width, int height, int oldw, int oldh) {
        boundsDirty = true;
    }

    //装饰画
    public void draw2(Canvas canvas) {
        updateBounds();
        drawSheet(canvas);
    }

    //加载属性
    public void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, defStyleRes);
        if(a != null) {
            try {
                // A sheet is created only when ol_sheet is true. Otherwise any sheet already set
                // is kept.
                if(a.getBoolean(R.styleable.View_ol_sheet, false)) {
                    final SheetDrawable.Config config = SheetDrawable.readConfig(context, attrs, defStyleAttr, defStyleRes);

                    setSheetConfig(config);
                }

                dashWidth = a.getDimension(R.styleable.View_ol_border_dash_width, dashWidth);
                dashInterval = a.getDimension(R.styleable.View_ol_border_dash_interval, dashInterval);

                // Missing padding attributes reset both paddings to 0 rather than keeping earlier
                // values.
                paddingStart = (int) a.getDimension(R.styleable.View_ol_border_padding_start, 0);
                paddingEnd = (int) a.getDimension(R.styleable.View_ol_border_padding_end, 0);
                setBorderPadding(paddingStart, paddingEnd);

                setBorderSides(a.getInt(R.styleable.View_ol_border, borderSides));

                setDashedBorder(a.getBoolean(R.styleable.View_ol_dashed_border, false));
                setBorderColor(a.getColor(R.styleable.View_ol_border_color, borderColor));
                setBorderWidth(a.getDimensionPixelSize(R.styleable.View_ol_border_width, borderWidth));

                final Drawable foreground = a.getDrawable(R.styleable.View_foreground);
                final TypedArray fl = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyleAttr, defStyleRes);
                try {
                    insidePadding = fl.getBoolean(R.styleable.ForegroundLayout_fl_foregroundInsidePadding, false);
                    backgroundAsForeground = fl.getBoolean(R.styleable.ForegroundLayout_fl_backgroundAsForeground, false);
                } finally {
                    fl.recycle();
                }
                dashedCircleColor = a.getColor(R.styleable.View_fl_dashedCircle, 0);

                // When a nine-patch background reports padding, paddingRect is filled and the
                // overlay is laid out inside that padding even if the attribute was false.
                if (!insidePadding && getBackgroundDrawable() instanceof NinePatchDrawable) {
                    NinePatchDrawable patch = (NinePatchDrawable)getBackgroundDrawable();
                    if (patch != null && patch.getPadding(paddingRect)) {
                        insidePadding = true;
                    }
                }

                Drawable backgroundDrawable = getBackgroundDrawable();
                // backgroundAsForeground takes priority, so the background instance itself also
                // becomes the overlay and the foreground attribute is ignored.
                if (backgroundAsForeground && backgroundDrawable != null) {
                    setOverlayDrawable(backgroundDrawable);
                } else if (foreground != null) {
                    setOverlayDrawable(foreground);
                }
            } finally {
                a.recycle();
            }

        }

    }

    @RequiresApi
    public void getOutline2(View v, Outline outline) {
        if(sheetDrawable != null) {
            sheetDrawable.getOutline(outline);
        }  else {
            if(baseOutlineProvider != null) {
                baseOutlineProvider.getOutline(v, outline);
            }
        }
    }

    /**
     * Refuses to store the shared provider as the base. Otherwise getOutline2 would call the
     * shared provider, which calls getOutline2 again, whenever no sheet is set.
     */
    public void setBaseOutlineProvider(ViewOutlineProvider outlineProvider) {
        if (outlineProvider != ViewDecoration.outlineProvider) {
            baseOutlineProvider = outlineProvider;
            ((ViewDecorationProxy) view).setBaseOutLineProvider(ViewDecoration.outlineProvider);
        }
    }

    //重叠绘图抽屉
    public void setSheetDrawable(SheetDrawable sheetDrawable) {
        final SheetDrawable old = this.sheetDrawable;
        if(old != sheetDrawable) {
            replaceDrawable(old, sheetDrawable);

            this.sheetDrawable = sheetDrawable;
            boundsDirty = true;
            if(view.getBackground() == null) {
                Utils.setBackgroundCompat(view, placeholderDrawable);
            }

            if(Utils.isLollipopOrLater() && view.getOutlineProvider() != ViewDecoration.outlineProvider) {
                baseOutlineProvider = view.getOutlineProvider();
                ((ViewDecorationProxy) view).setBaseOutLineProvider(ViewDecoration.outlineProvider);
            }
        }
        invalidateView();
    }

     public void setSheetEnabled(boolean enabled) {
        // Disabling drops the reference and redraws; the old drawable keeps the view as its callback.
        if(!enabled) {
            sheetDrawable = null;
            invalidateView();
            if (Utils.isLollipopOrLater()) {
                view.invalidateOutline();
            }
        }


        // Enabling when a sheet already exists does nothing. With no sheet, a sheet with a default
        // Config is created.
        if(enabled && sheetDrawable == null) {
            setSheetConfig(new SheetDrawable.Config());
        }
    }

    public boolean isDecorationDrawable(Drawable drawable) {
        return drawable == overlayDrawable || drawable == sheetDrawable;
    }

    //触摸事件
    public boolean onTouchEvent(MotionEvent ev) {
        if (clickListener != null && !view.isEnabled() && view.isClickable()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                pressed = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                if(pressed) clickListener.onClick(view);
            }
        }

        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }
        return false;
    }



    /**
     * 跳转到状态
     */
    public void jumpDrawablesToCurrentState() {
        if(overlayDrawable != null) overlayDrawable.jumpToCurrentState();
        if(sheetDrawable != null) sheetDrawable.jumpToCurrentState();
    }

    /**
     * The threshold check runs even without a sheet, so border hiding still follows the animated
     * value.
     */
    public void setRadiusMarginScale(float scale) {
        if(sheetDrawable != null) {
            sheetDrawable.setRadiusMarginScale(scale);
        }
        updateScaleState(scale);
    }

    /**
     * Setting a positive mask turns drawing on; clearing the mask does not turn it back off.
     */
    public void setBorderSides(int borderSides) {
        if (this.borderSides != borderSides) {
            this.borderSides = borderSides;
            if (this.borderSides > 0) {
                view.setWillNotDraw(false);
            }
            invalidateView();
        }
    }

    public void drawDashedCircleIfSet(Canvas canvas) {
        //虚线圆
        if(dashedCircleColor != 0) {
            drawDashedCircle(canvas);
        }
    }

    public void setOverlayDrawable(Drawable overlayDrawable) {
        final Drawable old = this.overlayDrawable;
        if (old != overlayDrawable) {
            replaceDrawable(old, overlayDrawable);
            this.overlayDrawable = overlayDrawable;
            boundsDirty = true;
            invalidateView();
        }
    }

    public void invalidateView() {view.invalidate();}

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidateView();
    }

    public void drawPreDecoration(Canvas c) { }

    public int getViewWidth() {
        return view.getWidth();
    }

    /**
     * Kept in step with the paint because getBorderPaint seeds a newly created paint from
     * borderWidth.
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
        getBorderPaint().setStrokeWidth(width);
        invalidateView();
    }

    /**
     * The border is drawn first, so an overlay can paint over it.
     */
    public void drawDecorations(Canvas canvas) {
        drawBorder(canvas);
        drawOverlay(canvas);
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    public Drawable getBackgroundDrawable() {
        return view.getBackground();
    }

    public SheetDrawable getSheetDrawable() {
        return sheetDrawable;
    }

    /**
     * Created on first use with stroke style. drawBorder sets the color each time it runs, so
     * later color changes take effect without rebuilding the paint.
     */
    public Paint getBorderPaint() {
        if(borderPaint == null) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        return borderPaint;
    }

    /**
     * Implemented by host views. The shared outline provider uses it to find the decoration, and
     * it is used to install that provider on the view.
     */
    public interface ViewDecorationProxy {
        ViewDecoration getViewDecoration();

        void setBaseOutLineProvider(ViewOutlineProvider baseOutlineProvider);
    }

    /**
     * Draws nothing and reports itself as translucent, so it can stand in as a background without
     * covering anything.
     */
    static class TempDrawable extends Drawable {

        private TempDrawable() {
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
