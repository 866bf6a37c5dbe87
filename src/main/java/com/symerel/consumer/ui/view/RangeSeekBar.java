package com.symerel.consumer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;

import java.math.BigDecimal;

import unnamed.ResourceUtils;

@NBSInstrumented
public class RangeSeekBar<T extends Number> extends ImageView {
    public static final int DEFAULT_ACTIVE_COLOR = Color.argb(255, 239, 62, 57);
    public static final int DEFAULT_INACTIVE_COLOR = Color.argb(255, 153, 153, 153);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap thumbNormalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
            R.drawable.seek_thumb_normal);
    private final Bitmap thumbPressedBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
            R.drawable.seek_thumb_pressed);
    private final float thumbWidth = thumbNormalBitmap.getWidth();
    private final float halfThumbWidth = 0.5f * thumbWidth;
    private final float halfThumbHeight = 0.5f * thumbNormalBitmap.getHeight();

    /**
     * The bar is 10% of the thumb height. Example: a 40 px thumb gives halfThumbHeight 20 and a
     * bar 4 px thick.
     */
    private final float barHeightOffset = halfThumbHeight * 0.2f;
    private final float barPadding = halfThumbWidth; //this allows the thumbs to be completely inside the bounds of the view
    private RectF bounds;
    // Normalized (0 -> 1) position of selected values
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private Thumb pressedThumb = null;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;
    public int activeColor = DEFAULT_ACTIVE_COLOR;
    public int inactiveColor = DEFAULT_INACTIVE_COLOR;
    /**
     * Whether this is currently scrolling
     **/
    private boolean isDragging;
    private int activePointerId = 255;
    /**
     * Sensitivity of touch
     */
    private int scaledTouchSlop;
    /**
     * Extra touch area around each thumb
     */
    private int thumbTouchPadding;
    private float downMotionX;
    private T absoluteMinValue, absoluteMaxValue;
    private double absoluteMinDouble;
    private double absoluteMaxDouble;
    private NumberType numberType;

    /**
     * Throws IllegalArgumentException if T is not one of the NumberType types. This is the only
     * constructor that takes the range and makes the view focusable.
     */
    public RangeSeekBar(final T absoluteMinValue, final T absoluteMaxValue, final Context context) throws IllegalArgumentException {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinDouble = absoluteMinValue.doubleValue();
        absoluteMaxDouble = absoluteMaxValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);

        // make RangeSeekBar focusable
        setFocusable(true);
        setFocusableInTouchMode(true);
        init(context, null);
    }

    /**
     * The range stays unset until setValues. Until then both absolute doubles are 0, so selected
     * values read back as Integer 0.
     */
    public RangeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The touch slop decides when a move turns into a drag. thumbTouchPadding widens each thumb's
     * hit area beyond the bitmap.
     */
    private void init(Context context, AttributeSet attrs) {

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        scaledTouchSlop = configuration.getScaledTouchSlop();
        thumbTouchPadding = ResourceUtils.getDimen(R.dimen.margin_dp_16);
        bounds = new RectF();
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Returns the absolute minimum value of the range
     */
    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Returns the absolute maximum value of the range
     */
    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Returns the currently selected min value
     */
    public T getSelectedMinValue() {
        return denormalizeValue(normalizedMin);
    }

    /**
     * Example: with range 100..500, a value of 200 maps to 0.25. The setter clamps the result, so
     * it never goes past the current max.
     */
    public void setSelectedMinValue(T value) {
        //in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.

        if (0 == (absoluteMaxDouble - absoluteMinDouble)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(normalizeValue(value));
        }
    }

    /**
     * Normalized positions are kept, so the selection keeps its fractions on the new range. There
     * is no redraw and no listener call.
     */
    public void setValues(final T absoluteMinValue, final T absoluteMaxValue) {
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMinDouble = absoluteMinValue.doubleValue();
        absoluteMaxDouble = absoluteMaxValue.doubleValue();
        numberType = NumberType.fromNumber(absoluteMinValue);
    }

    /**
     * Returns the currently selected max value
     */
    public T getSelectedMaxValue() {
        return denormalizeValue(normalizedMax);
    }

    /**
     * With a zero-width range the max thumb is pinned to the right end.
     */
    public void setSelectedMaxValue(T value) {
        //in case absoluteMinValue == absoluteMaxValue, avoid division by zero when normalizing.
        if (0 == (absoluteMaxDouble - absoluteMinDouble)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(normalizeValue(value));
        }
    }

    /**
     * Registers given listener callback to notify about changed selected values
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass the touch on to its parent.
        if (!isEnabled())
            return false;

        super.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                downMotionX = event.getX(event.findPointerIndex(activePointerId));

                // Null means the touch missed both thumbs, and then moves change no value.
                pressedThumb = getPressedThumb(downMotionX);

                setPressed(true);

                // The pressed thumb jumps to the touch position at once, before any slop check.
                trackTouch(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (!isDragging) {
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        float x = event.getX(pointerIndex);
                        final float diffMotionX = Math.abs(x - downMotionX);
                        if (diffMotionX > scaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            startDragging();
                            trackTouch(event);
                            disallowParentIntercept();
                        }
                    } else {
                        // Scroll to follow the motion event
                        disallowParentIntercept();
                        trackTouch(event);
                    }
                    // While a thumb is held, this fires on every move, even before the slop is
                    // crossed.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                } else {
                    // Even off the thumbs, a horizontal move past the slop stops a scrolling
                    // parent from taking the gesture.
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    float x = event.getX(pointerIndex);
                    final float diffMotionX = Math.abs(x - downMotionX);
                    if (diffMotionX > scaledTouchSlop) {
                        disallowParentIntercept();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouch(event);
                    stopDragging();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    startDragging();
                    // Only a thumb hit on ACTION_DOWN moves, so a tap away from both thumbs leaves
                    // the selection unchanged.
                    trackTouch(event);
                    stopDragging();
                }

                // The thumb is cleared so it draws unpressed. The listener gets the final values
                // on every up, whatever notifyWhileDragging is.
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getPointerCount() - 1;
                // The pointer at the last index becomes the active one, and the slop is measured
                // from where it landed.
                downMotionX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    stopDragging();
                }
                setPressed(false);
                pressedThumb = null;
                invalidate();
                break;
        }
        return true;
    }

    private void handlePointerUp(MotionEvent event) {
        // The index of the lifted pointer is packed into the action bits.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            downMotionX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private void trackTouch(MotionEvent event) {
        // Only the active pointer moves a thumb. The setters keep min at or below max.
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);

        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Marks the bar as being dragged
     */
    void startDragging() {
        isDragging = true;
    }

    /**
     * Marks the bar as no longer being dragged
     */
    void stopDragging() {
        isDragging = false;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // use the given width, or 200 when unspecified; height fits the thumb image
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec) : 200;
        final int height = thumbNormalBitmap.getHeight() + getPaddingTop() + getPaddingBottom();
        // Both AT_MOST and EXACTLY cap the height at the spec size. Example: a 60 px thumb with 10
        // px padding top and bottom wants 80; a spec of 50 gives 50, and a spec of 120 still gives
        // 80.
        int measureHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ? Math.min(height, MeasureSpec.getSize(heightMeasureSpec)) : height;
        setMeasuredDimension(width, measureHeight);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A full-width track, inset by barPadding on each side and centred vertically. The rect is
        // reused on every draw.
        bounds.set(barPadding, (getHeight() - barHeightOffset) * 0.5f, getWidth() - barPadding, (getHeight() + barHeightOffset) * 0.5f);
        // draw seek bar background line
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inactiveColor);
        paint.setAntiAlias(true);

        canvas.drawRect(bounds, paint);
        // draw seek bar active range line
        bounds.left = normalizedToPixel(normalizedMin, true);
        bounds.right = normalizedToPixel(normalizedMax, false);


        paint.setColor(activeColor);

        canvas.drawRect(bounds, paint);
        // draw minimum thumb
        drawThumb(normalizedToPixel(normalizedMin, true), Thumb.MIN.equals(pressedThumb), canvas);
        // draw maximum thumb
        drawThumb(normalizedToPixel(normalizedMax, false), Thumb.MAX.equals(pressedThumb), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the normalized positions are saved. On restore they map onto whatever range is set
        // at that time.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // Expects the Bundle built in onSaveInstanceState.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMin = bundle.getDouble("MIN");
        // Assigned directly, with no clamping and no redraw.
        normalizedMax = bundle.getDouble("MAX");
    }

    /**
     * <p>
     * Draws the "normal" resp. "pressed" thumb image on specified x-coordinate.
     * </p>
     *
     * @param screenCoord The x-coordinate in screen space where to draw the image.
     * @param pressed     Is the thumb currently in "pressed" state?
     * @param canvas      The canvas to draw upon.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        // The bitmap is centred on screenCoord and on the view's vertical middle.
        canvas.drawBitmap(pressed ? thumbPressedBitmap : thumbNormalBitmap, screenCoord - halfThumbWidth, (float) getHeight() * 0.5f - halfThumbHeight, paint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    private Thumb getPressedThumb(float touchX) {
        boolean minThumbPressed = isWithinThumb(touchX, normalizedMin, true);
        boolean maxThumbPressed = isWithinThumb(touchX, normalizedMax, false);

        final float screenx = touchX / getWidth();
        if (minThumbPressed && maxThumbPressed) {
            // When both thumbs are hit, a touch in the right half takes MIN and one in the left
            // half takes MAX. So thumbs stacked at the right end can be pulled left, and thumbs
            // stacked at the left end can be pulled right.
            return screenx > 0.5f ? Thumb.MIN : Thumb.MAX;
        }

        return minThumbPressed ? Thumb.MIN : maxThumbPressed ? Thumb.MAX : null;
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
     *
     * @param touchX                     The x-coordinate in screen space to check.
     * @param normalizedThumbValue       The normalized x-coordinate of the thumb to check.
     * @param visibilityAssistantForLeft if the thumb is the leftmost one in this SeekBar.
     * @return true if x-coordinate is in thumb range, false otherwise.
     */
    private boolean isWithinThumb(float touchX, double normalizedThumbValue, boolean visibilityAssistantForLeft) {
        // Example: a thumb 40 px wide with 32 px padding accepts touches up to 52 px from its
        // centre.
        return Math.abs(touchX - normalizedToPixel(normalizedThumbValue, visibilityAssistantForLeft)) <= halfThumbWidth + thumbTouchPadding;
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1. The View will get
     * invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    public void setNormalizedMinValue(double value) {
        // The value is clamped to 0..normalizedMax. Example: with max 0.6, a value of 0.8 becomes
        // 0.6.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1. The View will get
     * invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    public void setNormalizedMaxValue(double value) {
        // The value is clamped to normalizedMin..1, so max never falls below min.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    /**
     * For a given normalized value, result the corresponding value between {@link #absoluteMinValue} and {@link #absoluteMaxValue}
     *
     * @param normalized The normalized value to denormalize.
     * @return The denormalized value between {@link #absoluteMinValue} and {@link #absoluteMaxValue}.
     */
    @SuppressWarnings("unchecked")
    private T denormalizeValue(double normalized) {
        // Without a range, a null min falls back to Integer 0, which makes INTEGER the type.
        if (numberType == null) {
            numberType = NumberType.fromNumber(absoluteMinValue == null ? 0 : absoluteMinValue);
        }
        // Example: range 100..500 at 0.25 gives 200.0, which INTEGER turns into 200. Casts
        // truncate toward zero, so 199.9 gives 199.
        return (T) numberType.convert(absoluteMinDouble + normalized * (absoluteMaxDouble - absoluteMinDouble));

    }

    /**
     * Converts a given T value to a normalized double.
     *
     * @param value The value to normalize.
     * @return The normalized double.
     */
    private double normalizeValue(T value) {
        if (0 == (absoluteMaxDouble - absoluteMinDouble)) {
            return 0d;
        }
        // Not clamped here. Example: 300 in 100..500 gives 0.5, while 600 gives 1.25 and is left
        // to the setters.
        return ((value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble));
    }

    /**
     * Converts a normalized value to a Pixel position on the screen.
     *
     * @param scaled          Evenly scaled value.
     * @param tryLeadingThumb Whether this is the min thumb; not used in the calculation.
     * @return The x-coordinate in screen space.
     */
    private float normalizedToPixel(double scaled, boolean tryLeadingThumb) {
        // Maps 0..1 onto barPadding..width-barPadding. Example: width 300 and padding 20 put 0.5
        // at 150.
        return (float) (barPadding + scaled * (getWidth() - (2 * barPadding)));
    }

    /**
     * Converts a normalized position in screen space to value space.
     *
     * @param screenCoord The normalized position in screen space.
     * @return The normalized position in value space.
     */
    private double pixelToNormalized(float screenCoord) {
        final float width = getWidth();
        // A view no wider than both paddings puts every touch at 0.
        if (width <= 2f * barPadding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // This is the inverse of normalizedToPixel, clamped to 0..1. Example: width 300 and
            // padding 20 map x 150 to 0.5.
            final double result = (screenCoord - barPadding) / (width - 2f * barPadding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    /**
     * Takes effect on the next draw; no redraw is requested.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInactiveColor(int inActiveColor) {
        this.inactiveColor = inActiveColor;
    }

    public interface OnRangeSeekBarChangeListener<T> {

        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

    }

    enum Thumb {
        MIN, MAX
    }

    // Utility enumeration used to convert between Numbers and doubles.
    enum NumberType {
        LONG,
        DOUBLE,
        INTEGER,
        FLOAT,
        SHORT,
        BYTE,
        BIG_DECIMAL;

        /**
         * A null value throws NullPointerException from getClass, not IllegalArgumentException.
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

        /**
         * Narrowing casts truncate. SHORT and BYTE go through int and wrap, so 40000.0 as SHORT
         * gives -25536. BIG_DECIMAL keeps the exact binary value of the double.
         */
        public Number convert(double value) {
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
            // Reached by no constant, but Java needs a return or throw after the switch.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }
}
