package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.lormevan.consumer.R;

import java.math.BigDecimal;

import unnamed.ResourceUtils;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range.
 * The range value types can be one of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 *
 * @param <T> The Number type of the range values. One of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 */
public class RangeSeekBar<T extends Number> extends ImageView {

    /**
     * Sentinel meaning no pointer is tracked yet.
     */
    private static final int INVALID_POINTER_ID = 255;

    /**
     * These equal MotionEvent's pointer index mask and shift: bits 8 to 15 of the action hold the
     * index of the pointer that went up or down.
     */
    private static final int ACTION_POINTER_INDEX_MASK = 0x0000ff00, ACTION_POINTER_INDEX_SHIFT = 8;
    /**
     * Default active color of a {@link RangeSeekBar}.
     */
    public static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 239, 62, 57);
    public static final int DEFAULT_INACTIVE_COLOR = Color.argb(255, 153, 153, 153);

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both thumb bitmaps are decoded at construction, and every size below comes from the normal
     * thumb. The pressed bitmap is drawn at the same offsets, so it should have the same size.
     */
    public final Bitmap thumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_normal);
    public final Bitmap thumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_pressed);
    public final float thumbWidth = thumbNormal.getWidth();
    public final float halfThumbWidth = 0.5f * thumbWidth;
    public final float thumbHalfHeight = 0.5f * thumbNormal.getHeight();

    /**
     * The track is drawn trackHalfHeight tall in total and centred vertically. For example, a 40
     * px thumb gives thumbHalfHeight 20 and a 6 px track.
     */
    public final float trackHalfHeight = 0.3f * thumbHalfHeight;

    public final float thumbHalfWidth = halfThumbWidth;

    /**
     * Set by setRangeValues. Until then both doubles are 0, so every selected value maps to 0.
     */
    public T absoluteMinValue, absoluteMaxValue;
    public double absoluteMinDouble, absoluteMaxDouble;
    public NumberType numberType;
    public double normalizedMin = 0d; // normalized to 0..1
    public double normalizedMax = 1d; // normalized to 0..1

    public Thumb pressedThumb = null;
    public boolean notifyWhileDragging = false;
    public OnRangeSeekBarChangeListener<T> listener;

    public int activeColor = DEFAULT_ACTIVE_COLOR;
    public int inactiveColor = DEFAULT_INACTIVE_COLOR;

    /**
     * Used internally to indicate which thumb Knob the user is interacting with.
     */
    public enum Thumb {
        MIN, MAX
    }

    ;

    /**
     * Activity-specific ID for the thumbs on this widget.
     */
    public int activePointerId = INVALID_POINTER_ID;

    /**
     * Instance variable checking if user has started dragging
     */
    public boolean isDragging;

    /**
     * X coordinate where the active pointer last went down.
     */
    public float lastTouchX;
    public int touchSlop, thumbMargin;

    public RectF rect;

    /**
     * Creates a new RangeSeekBar.
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        thumbMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_16);
        rect = new RectF();

        // In right-to-left layouts the whole view is mirrored, so the drawing and touch maths stay
        // left-to-right. Below JELLY_BEAN_MR2 nothing is mirrored.
        if (isRtl(context)) {
            setRotationY(180f);
        }
    }

    public final boolean isRtl(final Context context) {
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 <= Build.VERSION.SDK_INT) {
            final int layout = context.getResources().getConfiguration().getLayoutDirection();
            return View.LAYOUT_DIRECTION_RTL == layout;
        }
        return false;
    }

    /**
     * Stops a scrolling parent from taking over the gesture once a horizontal drag is under way.
     */
    public final void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public final void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? thumbPressed : thumbNormal, screenCoord - halfThumbWidth, getHeight() * 0.5f - thumbHalfHeight, paint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    public final Thumb getPressedThumb(float touchX) {
        boolean minThumbTouched = isInThumbRange(touchX, normalizedMin, true);
        boolean maxThumbTouched = isInThumbRange(touchX, normalizedMax, false);
        if (minThumbTouched && maxThumbTouched) {
            // If both thumbs are touched, pick one by the half of the view that was touched.
            return touchX / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbTouched) {
            return Thumb.MIN;
        } else if (maxThumbTouched) {
            return Thumb.MAX;
        } else {
            return null;
        }
    }

    /**
     * A thumb counts as touched within its half width plus thumbMargin of its centre, so the touch
     * target is wider than the bitmap.
     */
    public final boolean isInThumbRange(float touchX, double normalizedThumbValue, boolean topThumb) {
        float screenCoord = normalizedToScreen(normalizedThumbValue, topThumb);
        float distance = screenCoord - touchX;
        return Math.abs(distance) <= halfThumbWidth + thumbMargin;
    }

    /**
     * Maps 0..1 onto the track between the two half-thumb insets, so the thumbs never overhang the
     * view. Example: width 500 and thumb width 40 give 20 + 0.5 × 460 = 250 for 0.5.
     */
    public final float normalizedToScreen(double normalizedValue, boolean topThumb) {
        return (float) (thumbHalfWidth + normalizedValue * (getWidth() - 2 * thumbHalfWidth));
    }

    /**
     * Sets the absolute range of the widget.
     */
    public void setRangeValues(T minValue, T maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        absoluteMinDouble = minValue.doubleValue();
        absoluteMaxDouble = maxValue.doubleValue();
        numberType = NumberType.fromNumber(minValue);
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on certain events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        float x = 0;
        int pointerIndex;

        // The superclass still sees every event. Apart from the disabled case, this method returns
        // true, so the rest of the gesture comes here.
        super.onTouchEvent(event);

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                pointerIndex = event.getPointerCount() - 1;
                activePointerId = event.getPointerId(pointerIndex);
                lastTouchX = event.getX(event.findPointerIndex(activePointerId));

                // The thumb is chosen once, at touch down. Later moves only drag that thumb, and a
                // touch away from both thumbs drags nothing.
                pressedThumb = getPressedThumb(lastTouchX);
                setPressed(true);
                trackTouchEvent(event);
                break;

            // The new finger becomes the active pointer and the reference point for the slop
            // check.
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = event.getPointerCount() - 1;
                lastTouchX = event.getX(pointerIndex);
                activePointerId = event.getPointerId(pointerIndex);
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {

                    // The drag starts only after the finger moves more than touchSlop from where
                    // it went down, so a small wobble doesn't move the thumb.
                    if (!isDragging) {
                        pointerIndex = event.findPointerIndex(activePointerId);
                        x = event.getX(pointerIndex);

                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            onDragStart();
                            trackTouchEvent(event);
                            disallowParentIntercept();
                        }
                    } else {
                        disallowParentIntercept();
                        trackTouchEvent(event);
                    }

                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), true);
                    }
                } else {
                    // No thumb is held, but the parent is still blocked from intercepting once the
                    // finger crosses touchSlop.
                    pointerIndex = event.findPointerIndex(activePointerId);
                    x = event.getX(pointerIndex);

                    if (Math.abs(x - lastTouchX) > touchSlop) {
                        disallowParentIntercept();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    onDragStop();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold
                    // should be interpreted as a tap-seek to that location.
                    onDragStart();
                    trackTouchEvent(event);
                    onDragStop();
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    onDragStop();
                }
                setPressed(false);
                pressedThumb = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Bits 8 to 15 of the action give the index of the lifted pointer. If that was the active
     * pointer, tracking moves to whichever of index 0 or 1 was not lifted. A pointer-up event
     * always has at least two pointers.
     */
    public final void onSecondaryPointerUp(final MotionEvent event) {
        final int pointerIndex = (event.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    /**
     * Tracks touch events and moves closest thumb accordingly.
     *
     * @param event MotionEvent
     */
    public final void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(screenToNormalized(x));

        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(screenToNormalized(x));
        }
    }

    /**
     * Converts screen space x-coordinates into domain values.
     * The return value is normalized value 0..1.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    public final double screenToNormalized(float screenCoord) {
        int width = getWidth();
        final float padding = thumbHalfWidth;
        if (width <= 2 * padding) {
            return 0d;
        } else {
            final double result = (screenCoord - padding) / (width - 2 * padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    /**
     * Called when the user initiated a drag on this RangeSeekBar.
     */
    public void onDragStart() {
        isDragging = true;
    }

    /**
     * Called when the user finished a drag.
     */
    public void onDragStop() {
        isDragging = false;
    }

    /**
     * Ensures correct size of the widget.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 200;

        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        int height = thumbNormal.getHeight() + getPaddingTop() + getPaddingBottom();

        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Draws the widget on the given canvas.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The inactive track runs between the two half-thumb insets. The active part reuses the
        // same rect between the two thumb centres, and the thumbs are drawn on top.
        rect.set(thumbHalfWidth, (getHeight() - trackHalfHeight) * 0.5f, getWidth() - thumbHalfWidth, (getHeight() + trackHalfHeight) * 0.5f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inactiveColor);
        paint.setAntiAlias(true);

        canvas.drawRect(rect, paint);

        rect.left = normalizedToScreen(normalizedMin, true);
        rect.right = normalizedToScreen(normalizedMax, false);

        paint.setColor(activeColor);

        canvas.drawRect(rect, paint);

        drawThumb(normalizedToScreen(normalizedMin, true), Thumb.MIN.equals(pressedThumb), canvas);
        drawThumb(normalizedToScreen(normalizedMax, false), Thumb.MAX.equals(pressedThumb), canvas);
    }

    /**
     * Overridden to save instance state when device orientation changes.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    /**
     * Overridden to restore instance state when device orientation changes.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcel) {
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    public void setActiveColor(final int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInactiveColor(final int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    /**
     * Clamped to normalizedMin..1, so the max thumb can never pass the min thumb.
     */
    public void setNormalizedMaxValue(double value) {
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    /**
     * Clamped to 0..normalizedMax, so the min thumb can never pass the max thumb.
     */
    public void setNormalizedMinValue(double value) {
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * With an empty range the max thumb goes fully to the end.
     */
    public void setSelectedMaxValue(T value) {
        if (0 == (absoluteMaxDouble - absoluteMinDouble)) { // prevent division by zero
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * With an empty range the min thumb goes fully to the start.
     */
    public void setSelectedMinValue(T value) {
        if (0 == (absoluteMaxDouble - absoluteMinDouble)) { // prevent division by zero
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * Example: range 100..500 and value 200 give 0.25. Values outside the range give results
     * outside 0..1, which the setters clamp.
     */
    public final double valueToNormalized(T value) {
        if (0 == absoluteMaxDouble - absoluteMinDouble) { // prevent division by zero, simply return 0.
            return 0d;
        }
        return (value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble);
    }

    /**
     * Converts a normalized value to a Number object in the value space of absolute minimum and maximum.
     */
    @SuppressWarnings("unchecked")
    public final T normalizedToValue(double normalized) {
        if (numberType == null) {
            numberType = NumberType.fromNumber(absoluteMinValue == null ? Integer.valueOf(0) : absoluteMinValue);
        }
        double value = absoluteMinDouble + normalized * (absoluteMaxDouble - absoluteMinDouble);
        // using the correct
        // numeric type
        return (T) numberType.toNumber(value);
    }

    /**
     * Callback listener interface to notify about changed range values.
     *
     * @param <T> Number type of the range values.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue, boolean fromUser);
    }

    /**
     * Numeric types supported for the range values.
     */
    public enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Only these seven boxed types are accepted; any other Number throws. A null value reaches
         * getClass and throws NullPointerException.
         */
        public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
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

            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        public Number toNumber(double value) {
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
                    // Built from the double, so it carries the exact binary value; 0.1 becomes
                    // 0.1000000000000000055511151231257827...
                    return new BigDecimal(value);
                default:
                    throw new InstantiationError(
                            "can't convert " + this + " to a Number object");
            }
        }
    }
}
