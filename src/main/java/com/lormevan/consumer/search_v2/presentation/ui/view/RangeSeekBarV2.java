/*
 * Draws a two-thumb horizontal range selector over a numeric range of type T and reports the
 * chosen bounds to a listener. The selection is held as two normalized doubles in [0,1], and the
 * min never exceeds the max. The absolute bounds are kept both as T and as doubles, and NumberType
 * turns an interpolated double back into the minimum's boxed type. onTouchEvent chooses a thumb
 * near the touch and moves it through screenXToNormalized and the clamping setters. onDraw maps
 * the normalized values back to pixels. The normalized positions survive state saving through a
 * Bundle.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.BooleanUtils;
import unnamed.ResourceUtils;

public final class RangeSeekBarV2<T extends Number> extends AppCompatImageView {
    static {
        new Companion(null);
    }

    public static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 239, 62, 57);
    public static final int DEFAULT_INACTIVE_COLOR = Color.argb(255, 153, 153, 153);
    public final Paint paint;
    public final Bitmap thumbImage;
    public final Bitmap thumbPressedImage;
    /**
     * This geometry comes from the thumb bitmap in every constructor. The track is lineHalfHeight
     * thick, and padding reserves a quarter of the thumb width at each end. Example: a 40 by 40
     * thumb gives half width 20, half height 20, lineHalfHeight 6 and padding 10.
     */
    public final float thumbWidth;
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    public final float lineHalfHeight;
    public final float padding;
    public boolean notifyWhileDragging;
    public OnRangeSeekBarChangeListener<T> listener;
    public float touchProgressOffset;

    /**
     * Thumb positions as fractions of the track, where 0 is the left end and 1 the right. The
     * setters keep 0 <= min <= max <= 1. The initial values of 0 and 1 select the whole range.
     */
    public double normalizedMinValue;
    public double normalizedMaxValue;
    /**
     * Double copies of the bounds, set together with the T bounds and used for all interpolation.
     */
    public double absoluteMinDouble;
    public double absoluteMaxDouble;
    public int activeColor;
    public int inactiveColor;
    public T absoluteMinValue;
    public T absoluteMaxValue;
    /**
     * The thumb moved by the current gesture. It is null when the touch began out of reach of both
     * thumbs, and then moves change no value.
     */
    public Thumb pressedThumb;
    public boolean isDragging;
    /**
     * Id of the pointer whose x position drives the thumb. It changes when a new pointer goes down
     * or the tracked pointer lifts.
     */
    public int activePointerId;
    public float lastTouchX;
    /**
     * Horizontal travel a move must exceed before it starts a drag.
     */
    public int scaledTouchSlop;
    public RectF rect;
    /**
     * Extra pixels added to the thumb's half width when hit-testing a touch.
     */
    public int margin;
    /**
     * Sets the boxed type that normalizedToValue returns. It is null until bounds are set, and
     * after that it follows the class of the minimum.
     */
    public NumberType numberType;

    /**
     * Constructors that take only a context and attributes leave the bounds unset until setValues
     * is called.
     */
    public RangeSeekBarV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(1);
        this.thumbImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbPressedImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        thumbWidth = this.thumbImage.getWidth();
        thumbHalfWidth = (0.5F * thumbWidth);
        thumbHalfHeight = (0.5F * this.thumbImage.getHeight());
        this.lineHalfHeight = (0.3F * this.thumbHalfHeight);
        this.padding = (0.5F * this.thumbHalfWidth);
        this.normalizedMaxValue = 1.0D;
        this.activeColor = DEFAULT_ACTIVE_COLOR;
        this.inactiveColor = DEFAULT_INACTIVE_COLOR;
        this.activePointerId = 255;
        init(context, attrs);
    }

    /**
     * Sets the bounds at construction and makes the view focusable. minValue must be Long, Double,
     * Integer, Float, Short, Byte or BigDecimal. A null or any other type makes fromNumber throw
     * IllegalArgumentException.
     */
    public RangeSeekBarV2(T minValue, T maxValue, Context context) {
        super(context);
        this.paint = new Paint(1);
        this.thumbImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbPressedImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbWidth = this.thumbImage.getWidth();
        this.thumbHalfWidth = (0.5F * this.thumbWidth);
        this.thumbHalfHeight = (0.5F * this.thumbImage.getHeight());
        this.lineHalfHeight = (0.3F * this.thumbHalfHeight);
        this.padding = (0.5F * this.thumbHalfWidth);
        this.normalizedMaxValue = 1.0D;
        this.activeColor = DEFAULT_ACTIVE_COLOR;
        this.inactiveColor = DEFAULT_INACTIVE_COLOR;
        this.activePointerId = 255;
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        this.absoluteMinDouble = BooleanUtils.doubleOrZero((minValue != null) ? Double.valueOf(minValue.doubleValue()) : null);
        this.absoluteMaxDouble = BooleanUtils.doubleOrZero((maxValue != null) ? Double.valueOf(maxValue.doubleValue()) : null);
        this.numberType = NumberType.Companion.fromNumber(minValue);
        setFocusable(true);
        setFocusableInTouchMode(true);
        init(context, (AttributeSet) null);
    }

    public RangeSeekBarV2(Context context) {
        super(context);
        this.paint = new Paint(1);
        this.thumbImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbPressedImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbWidth = this.thumbImage.getWidth();
        this.thumbHalfWidth = (0.5F * this.thumbWidth);
        this.thumbHalfHeight = (0.5F * this.thumbImage.getHeight());
        this.lineHalfHeight = (0.3F * this.thumbHalfHeight);
        this.padding = (0.5F * this.thumbHalfWidth);
        this.normalizedMaxValue = 1.0D;
        this.activeColor = DEFAULT_ACTIVE_COLOR;
        this.inactiveColor = DEFAULT_INACTIVE_COLOR;
        this.activePointerId = 255;
        init(context, (AttributeSet) null);
    }

    public RangeSeekBarV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(1);
        this.thumbImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbPressedImage = DrawableUtils.drawableToBitmap(ResourceUtils.getDrawableWithContext(getContext(), R.drawable.ic_seek_bar_v2_button));
        this.thumbWidth = this.thumbImage.getWidth();
        this.thumbHalfWidth = (0.5F * this.thumbWidth);
        this.thumbHalfHeight = (0.5F * this.thumbImage.getHeight());
        this.lineHalfHeight = (0.3F * this.thumbHalfHeight);
        this.padding = (0.5F * this.thumbHalfWidth);
        this.normalizedMaxValue = 1.0D;
        this.activeColor = DEFAULT_ACTIVE_COLOR;
        this.inactiveColor = DEFAULT_INACTIVE_COLOR;
        this.activePointerId = 255;
        init(context, attrs);
    }

    /**
     * Replaces the bounds but keeps the normalized positions, so each thumb stays at the same
     * fraction and maps to a new value. Example: a min at 0.25 reads 100 on the range 0..400, and
     * after setValues(0, 800) it reads 200. This method does not invalidate, and it throws for the
     * same min types as the value constructor.
     */
    public final void setValues(T minValue, T maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        this.absoluteMinDouble = BooleanUtils.doubleOrZero((minValue != null) ? Double.valueOf(minValue.doubleValue()) : null);
        this.absoluteMaxDouble = BooleanUtils.doubleOrZero((maxValue != null) ? Double.valueOf(maxValue.doubleValue()) : null);
        this.numberType = NumberType.Companion.fromNumber(minValue);
    }

    /**
     * Shared by every constructor. It reads the touch slop and the margin, and allocates the
     * rectangle that onDraw reuses.
     */
    public final void init(Context context, AttributeSet attrs) {
        ViewConfiguration vcActual = ViewConfiguration.get(getContext());
        this.scaledTouchSlop = vcActual.getScaledTouchSlop();
        this.margin = ResourceUtils.getDimensionPixelOffset(R.dimen.margin_dp_16);
        this.rect = new RectF();

        // In right-to-left layouts the whole view is mirrored about its vertical axis, so the
        // drawing math here stays left-to-right.
        if (isRtl(context)) {
            this.setRotationY(180);
        }
    }

    public final boolean isRtl(Context context) {
        // Configuration layout direction 1 is Android's right-to-left value.
        return Build.VERSION.SDK_INT >= 18 && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * On draw.
     *
     * @param canvas the canvas
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full track is a bar lineHalfHeight thick, centred vertically and inset by padding at
        // both ends. Example: width 300, height 40, lineHalfHeight 6 and padding 10 give left 10,
        // top 17, right 290, bottom 23.
        this.rect.set(this.padding, 0.5F * (getHeight() - this.lineHalfHeight), (getWidth() - this.padding), 0.5F * (getHeight() + this.lineHalfHeight));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.inactiveColor);
        this.paint.setAntiAlias(true);
        canvas.drawRect(this.rect, this.paint);
        // The same rectangle is narrowed to the span between the thumbs and drawn again in the
        // active colour over the inactive bar.
        this.rect.left = normalizedToScreenX(this.normalizedMinValue, true);
        this.rect.right = normalizedToScreenX(this.normalizedMaxValue, false);
        this.paint.setColor(this.activeColor);
        canvas.drawRect(this.rect, this.paint);
        // The thumbs are drawn last so they sit on top of the track.
        drawThumb(normalizedToScreenX(this.normalizedMinValue, true), Thumb.MIN == this.pressedThumb, canvas);
        drawThumb(normalizedToScreenX(this.normalizedMaxValue, false), Thumb.MAX == this.pressedThumb, canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width falls back to 200 px only when the parent leaves it unspecified. The height is
        // the thumb height plus vertical padding, capped at the parent's size when one is given.
        int width = 200;

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = thumbImage.getHeight() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. The positions are restored as stored,
        // without the setters' clamping, and no redraw is requested here.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        this.normalizedMinValue = bundle.getDouble("MIN");
        this.normalizedMaxValue = bundle.getDouble("MAX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The keys SUPER, MIN and MAX must match the ones onRestoreInstanceState reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", this.normalizedMinValue);
        bundle.putDouble("MAX", this.normalizedMaxValue);
        return bundle;
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on
     * certain events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view returns false so it does not consume the gesture.
        if (!isEnabled()) {
            return false;
        }
        super.onTouchEvent(ev);

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture tracks the newest pointer, picks the thumb within reach of it, and
                // moves that thumb straight to the touch point. A tap therefore jumps the thumb.
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                lastTouchX = ev.getX(ev.findPointerIndex(activePointerId));
                pressedThumb = getPressedThumb(lastTouchX);
                setPressed(true);
                moveThumb(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    // The thumb stays still until the finger has travelled more than the slop from
                    // where it touched down, because lastTouchX is not updated on moves. Past that
                    // point dragging starts, and the parent is told not to intercept later events.
                    if (!isDragging) {
                        int pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);
                        if (Math.abs(x - lastTouchX) > scaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            moveThumb(ev);
                            disallowParentIntercept();
                        }
                    } else {
                        disallowParentIntercept();
                        moveThumb(ev);
                    }
                    // When notifyWhileDragging is set, this fires on every move while a thumb is
                    // pressed, including moves still within the slop.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), true);
                    }
                } else {
                    // No thumb was hit, so no value changes. A horizontal move past the slop still
                    // keeps the parent from intercepting.
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    final float x = ev.getX(pointerIndex);
                    if (Math.abs(x - lastTouchX) > scaledTouchSlop) {
                        disallowParentIntercept();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both branches end with a final moveThumb to the lift point. The listener then
                // gets a non-dragging callback even if no thumb was pressed.
                if (isDragging) {
                    moveThumb(ev);
                    stopDrag();
                    setPressed(false);
                } else {
                    startDrag();
                    moveThumb(ev);
                    stopDrag();
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), false);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer takes over, and later slop checks and moves are measured from
                // where it touched down.
                final int index = ev.getPointerCount() - 1;
                lastTouchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends any drag and keeps the values already set. It sends no listener
                // callback.
                if (isDragging) {
                    stopDrag();
                }
                setPressed(false);
                pressedThumb = null;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                invalidate();
                break;
        }
        return true;
    }

    public final void onSecondaryPointerUp(MotionEvent event) {
        // Takes the lifting pointer's index from the pointer-index bits of the action. If that
        // pointer is the tracked one, tracking moves to index 1 when index 0 lifted, and to index
        // 0 otherwise.
        int pointerIndex = (0xFF00 & event.getAction()) >> 8;
        if (event.getPointerId(pointerIndex) == this.activePointerId) {
            int newPointerIndex;
            if (pointerIndex == 0) {
                newPointerIndex = 1;
            } else {
                newPointerIndex = 0;
            }
            this.lastTouchX = event.getX(newPointerIndex);
            this.activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    public final void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public final void startDrag() {
        isDragging = true;
    }

    public final void stopDrag() {
        isDragging = false;
    }

    /**
     * x is the thumb's centre. The bitmap is shifted by half its width and height so it is centred
     * on x and on the view's vertical middle.
     */
    public final void drawThumb(float x, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? this.thumbPressedImage : this.thumbImage, x - this.thumbHalfWidth, 0.5F * getHeight() - this.thumbHalfHeight, this.paint);
    }

    /**
     * Hit-tests both thumbs and returns null when the touch is farther than thumbHalfWidth +
     * margin from each.
     */
    public final Thumb getPressedThumb(float touchX) {
        boolean inMinRange = isInThumbRange(touchX, this.normalizedMinValue, true);
        boolean inMaxRange = isInThumbRange(touchX, this.normalizedMaxValue, false);
        if (inMinRange && inMaxRange) {
            float fraction = touchX / getWidth();
            if (fraction > 0.5F) {
                return Thumb.MIN;
            }
            return Thumb.MAX;
        } else if (inMinRange) {
            return Thumb.MIN;
        } else {
            if (inMaxRange) {
                return Thumb.MAX;
            } else {
                return null;
            }
        }
    }

    /**
     * Example: with half width 20 and margin 48, the hit zone reaches 68 px to either side of the
     * thumb's centre.
     */
    public final boolean isInThumbRange(float screenX, double normalizedThumbValue, boolean top) {
        return Math.abs((screenX - normalizedToScreenX(normalizedThumbValue, top))) <= (this.thumbHalfWidth + this.margin);
    }

    /**
     * Maps 0..1 onto the track between the two paddings. Example: with width 300 and padding 10, 0
     * maps to 10, 0.5 to 150 and 1 to 290.
     */
    public final float normalizedToScreenX(double normalizedCord, boolean top) {
        // i dng know whats the role of boolean top param, it does nothing
        return (float)((normalizedCord  * (getWidth() - 2 * padding)) + padding);
    }

    /**
     * Inverse of normalizedToScreenX, clamped so touches beyond the track ends pin the thumb to an
     * end. Example: with width 300 and padding 10, x 80 gives 70/280 = 0.25 and x 5 gives 0. When
     * the view is too narrow to hold a track, every x maps to 0.
     */
    public final double screenXToNormalized(float screenX) {
        double result = 0.0D;
        final int width = getWidth();
        if (width <= (2 * padding)) {
            result = 0.0D;
        } else {
            result = (double)(screenX - padding) / (double)(width - 2 * padding);
            result = Math.min(1.0D, Math.max(0.0D, result));
        }
        return result;
    }

    /**
     * Only the pressed thumb moves. The setters clamp against the other thumb, so dragging min
     * past max leaves it at max.
     */
    public final void moveThumb(MotionEvent ev) {
        float touchX = ev.getX(ev.findPointerIndex(activePointerId));
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(screenXToNormalized(touchX));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenXToNormalized(touchX));
        }
    }

    /**
     * Returns the absolute maximum value of the range.
     *
     * @return The absolute maximum value of the range.
     */
    public final T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Returns the absolute minimum value of the range
     *
     * @return The absolute minimum value of the range.
     */
    public final T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Returns the currently selected max value
     *
     * @return The currently selected max value.
     */
    public final T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * Returns the currently selected min value
     *
     * @return The currently selected min value.
     */
    public final T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /**
     * Gives the value's linear position between the bounds. It does not clamp, because the
     * normalized setters do. Example: bounds 100..500 and value 200 give 0.25. A zero-width range
     * gives 0.
     */
    public final double valueToNormalized(T value) {
        if (0.0D != absoluteMaxDouble - absoluteMinDouble) {
            double valueDouble = BooleanUtils.doubleOrZero((value != null) ? Double.valueOf(value.doubleValue()) : null);
            return (valueDouble - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble);
        } else {
            return 0.0D;
        }
    }

    /**
     * Interpolates between the bounds and converts the result to the bound's type. Example:
     * Integer bounds 100..500 and 0.33 give 232.0, then 232. If no type is set yet, it is taken
     * from the minimum, and a null minimum counts as Integer 0.
     */
    public final T normalizedToValue(double normalized) {
        if (numberType == null) {
            NumberType.Companion companion = NumberType.Companion;

            Number absoluteMinValue = this.absoluteMinValue;
            if (absoluteMinValue == null) {
                absoluteMinValue = 0;
            }
            numberType = companion.fromNumber(absoluteMinValue);
        }

        double v = absoluteMinDouble + normalized * (absoluteMaxDouble - absoluteMinDouble);
        return (T) numberType.toNumber(v);
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max
     * value <= 1. The View will get invalidated when calling this method.
     *
     * @param value
     *            The new normalized min value to set.
     */
    public final void setNormalizedMinValue(double value) {
        // Example: with max at 0.6, a request of 0.8 stores 0.6 and a request of -0.1 stores 0.
        normalizedMinValue = Math.max(0.0D, Math.min(1.0D, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value
     * <= 1. The View will get invalidated when calling this method.
     *
     * @param value
     *            The new normalized max value to set.
     */
    public final void setNormalizedMaxValue(double value) {
        // Example: with min at 0.3, a request of 0.1 stores 0.3 and a request of 1.4 stores 1.
        this.normalizedMaxValue = Math.max(0.0D, Math.min(1.0D, Math.max(value, this.normalizedMinValue)));
        invalidate();
    }

    /**
     * Registers given listener callback to notify about changed selected
     * values.
     *
     * @param listener
     *            The listener to notify about changed selected values.
     */
    public final void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Sets the currently selected min value.
     */
    public final void setSelectedMinValue(T value) {
        // With a zero-width range, min is pinned to 0 here and max to 1 in setSelectedMaxValue.
        if (0.0D == absoluteMaxDouble - absoluteMinDouble) {
            setNormalizedMinValue(0.0D);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Sets the currently selected max value.
     */
    public final void setSelectedMaxValue(T value) {
        if (0.0D == absoluteMaxDouble - absoluteMinDouble) {
            setNormalizedMaxValue(1.0D);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * Sets the should we notify listener callback ({@link OnRangeSeekBarChangeListener}) while dragging is happening.
     *
     * @param flag the flag
     */
    public final void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public final float getMTouchProgressOffset() {
        return this.touchProgressOffset;
    }

    public final void setMTouchProgressOffset(float touchProgressOffset) {
        this.touchProgressOffset = touchProgressOffset;
    }

    public final int getActiveColor() {
        return this.activeColor;
    }

    public final int getInactiveColor() {
        return this.inactiveColor;
    }

    /**
     * The colour setters do not invalidate, so the new colour appears on the next redraw.
     */
    public final void setActiveColor(int color) {
        this.activeColor = color;
    }

    public final void setInactiveColor(int color) {
        this.inactiveColor = color;
    }

    /**
     * Thumb constants (min and max).
     */
    public enum Thumb {
        MIN, MAX
    }
    /**
     * Callback for changes of the selected values.
     */
    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBarV2<T> bar, T minValue, T maxValue, boolean isBeingDragged);
    }

    public enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        public static final Companion Companion = new Companion(null);

        /**
         * Integral types truncate toward zero, so 232.9 becomes 232. BIG_DECIMAL keeps the exact
         * binary value of the double.
         */
        public final Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    return new BigDecimal(value);
            }
            throw new NoWhenBranchMatchedException();
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Maps a boxed number to its type by class. A null or any other Number subclass throws
             * IllegalArgumentException.
             */
            public final <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
                if (value instanceof Long) {
                    return LONG;
                }
                if (value instanceof Double) {
                    return DOUBLE;
                }
                if (value instanceof Integer) {
                    return INTEGER;
                }
                if (value instanceof Float) {
                    return FLOAT;
                }
                if (value instanceof Short) {
                    return SHORT;
                }
                if (value instanceof Byte) {
                    return BYTE;
                }
                if (value instanceof BigDecimal) {
                    return BIG_DECIMAL;
                }
                throw new IllegalArgumentException("Number class '" + "' is not supported");
            }

        }

    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
