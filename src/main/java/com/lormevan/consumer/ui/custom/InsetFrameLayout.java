/*
 * Frame layout that records the system window insets, hands them to its children and paints colour
 * bands over the inset areas. dispatchApplyWindowInsets first stores the insets through
 * onApplyWindowInsets, optionally as padding, then passes each child a copy whose bottom inset
 * depends on useBottomInset. dispatchDraw paints a top band under the children, a foreground band
 * over them and a navigation band at the bottom, all scaled by insetAlpha, which INSET_ALPHA
 * exposes as an animatable property.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import unnamed.DrawableUtils;
import androidx.core.view.ViewCompat;
import unnamed.AnimUtils;

@TargetApi(20)
public class InsetFrameLayout extends FrameLayout {

    /**
     * Last insets received, in pixels; read by dispatchDraw and setInsetAlpha, and passed again to
     * the superclass in addView.
     */
    public Rect insets = new Rect();
    public int insetColor;
    public boolean applyInsetAsPadding;
    public int insetForegroundColor;
    public Paint paint;
    public int navColor;
    public float insetAlpha = 1f;
    public boolean useBottomInset;

    /**
     * Reads and writes insetAlpha through getInsetAlpha and setInsetAlpha, so an animator can fade
     * all bands together.
     */
    public static final Property<InsetFrameLayout, Float> INSET_ALPHA = AnimUtils.createFloatProperty(new AnimUtils.FloatProp<InsetFrameLayout>("insetAlpha") {
        @Override
        public float getValue(InsetFrameLayout view) {
            return getInsetAlpha(view);
        }

        @Override
        public void setValue(InsetFrameLayout view, float alpha) {
            view.setInsetAlpha(alpha);
        }
    });

    public InsetFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public static float getInsetAlpha(InsetFrameLayout object) {
        return object.insetAlpha;
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        return true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        super.fitSystemWindows(insets);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes nothing is read, so useBottomInset stays false and both colours stay
        // 0. With attributes the bottom inset defaults to on. Indices 0 to 3 follow the attribute
        // order of the InsetFrameLayout styleable.
        TypedArray a = attrs == null ? null : context.obtainStyledAttributes(attrs, R.styleable.InsetFrameLayout, 0, 0);
        if (a != null) {
            try {
                applyInsetAsPadding = a.getBoolean(0, false);
                insetColor = a.getColor(1, insetColor);
                insetForegroundColor = a.getColor(2, 0);
                setUseBottomInset(a.getBoolean(3, true));
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        insets = onApplyWindowInsets(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets the insets, with the bottom inset only when enabled
            WindowInsets newInsets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),insets.getSystemWindowInsetTop(),insets.getSystemWindowInsetRight(),useBottomInset ? insets.getSystemWindowInsetBottom():0);
            child.dispatchApplyWindowInsets(newInsets);
        }
        return insets;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A band is drawn only when its colour is non-zero and the matching inset is non-zero. Its
        // alpha is the colour's own alpha times insetAlpha, so alpha 200 at insetAlpha 0.5 gives
        // 100. The inset colour is drawn before super.dispatchDraw so children cover it, and the
        // foreground colour after so it covers them.
        if (insetColor != 0 && insets.top != 0) {
            paint.setColor(insetColor);
            paint.setAlpha((int) (Color.alpha(insetColor) * insetAlpha));
            canvas.drawRect(0, 0, getWidth(), insets.top, paint);
        }
        super.dispatchDraw(canvas);
        if (insetForegroundColor != 0 && insets.top != 0) {
            paint.setColor(insetForegroundColor);
            paint.setAlpha((int) (Color.alpha(insetForegroundColor) * insetAlpha));
            canvas.drawRect(0, 0, getWidth(), insets.top, paint);
        }

        // navColor has no XML attribute; it is set only through setNavColor and fills the bottom
        // inset strip.
        if (navColor != 0 && insets.bottom != 0) {
            paint.setColor(navColor);
            paint.setAlpha((int) (Color.alpha(navColor) * insetAlpha));
            canvas.drawRect(0, getHeight() - insets.bottom, getWidth(), getHeight(), paint);
        }

    }

    public Rect getInsets() {
        return insets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Stores all four sides, including the bottom, whatever useBottomInset says; that flag
        // only affects what children receive.
        this.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());

        // Optionally apply the insets as this view's padding
        if (applyInsetAsPadding) {
            setPadding(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
        }
        // Enable drawing so the inset colors get painted
        setWillNotDraw(false);
        ViewCompat.postInvalidateOnAnimation(this);
        return insets;
    }

    public void setApplyInsetAsPadding(boolean applyInsetAsPadding) {
        this.applyInsetAsPadding = applyInsetAsPadding;
    }

    public void setInsetAlpha(float insetAlpha) {
        // Skips redundant redraws, then invalidates only the strips that exist: the whole view
        // when both top and bottom insets are present, otherwise just the top or the bottom band.
        if (this.insetAlpha == insetAlpha) {
            return;
        }
        this.insetAlpha = insetAlpha;
        if (insets.top > 0 && insets.bottom > 0) {
            invalidate();
        } else if (insets.top > 0) {
            invalidate(0, 0, getWidth(), insets.top);
        } else if (insets.bottom > 0) {
            invalidate(0, getHeight() - insets.bottom, getWidth(), getHeight());
        }
    }

    public void setInsetColor(int insetColor) {
        this.insetColor = insetColor;
        invalidate();
    }

    public void setInsetColorRes(int colorRes) {
        insetColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setInsetForegroundColor(int insetForegroundColor) {
        this.insetForegroundColor = insetForegroundColor;
        invalidate();
    }

    public void setNavColor(int navColor) {
        this.navColor = navColor;
        invalidate();
    }

    public void setUseBottomInset(boolean useBottomInset) {
        this.useBottomInset = useBottomInset;
    }
}
