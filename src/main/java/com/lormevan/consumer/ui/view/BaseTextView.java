/*
 * Extends an AppCompat text view with three behaviours. A lazily created ViewDecoration handles
 * background and overlay drawing, state and hotspot changes, size changes and outline providers,
 * and gets first refusal of every touch event. While loading is set, the text is not drawn and a
 * centred SpinnerDrawable is drawn instead. Taps on compound drawables go to a separate icon
 * listener, and attribute flags can hide the view or make it invisible whenever its text is empty.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.SpinnerDrawable;

public class BaseTextView extends AppCompatTextView implements ViewDecoration.ViewDecorated {
    // memory optimization, avoid allocating Rect objects during onTouchEvent()
    public Rect iconBounds = new Rect();
    /**
     * Receives taps that land on a compound drawable; while it is null, touches take the normal
     * text view path.
     */
    public View.OnClickListener iconClickListener;
    /**
     * Created on the first onDraw while loading; its bounds, colour and stroke width are fixed at
     * that moment.
     */
    public SpinnerDrawable loadingDrawable;
    /**
     * Side of the square spinner in pixels, defaulting to 24dp when read from attributes.
     */
    public float progressSize;
    public float progressStrokeWidth;
    public int progressStrokeColor;
    public boolean loading;
    /**
     * Set on ACTION_DOWN and cleared by any event not consumed over an icon, so a gesture that
     * leaves the icon cannot fire the icon listener afterwards.
     */
    public boolean pressed;
    /**
     * Read through getViewDecoration, which creates it on first use; initView always calls that,
     * so the field is set once construction finishes.
     */
    public ViewDecoration viewDecoration;
    /**
     * When both flags are set, hideWhenEmpty wins and the view becomes GONE rather than INVISIBLE.
     */
    public boolean hideWhenEmpty;
    public boolean invisibleWhenEmpty;

    public BaseTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void applyTextDirection() {
        // setTextDirection with TEXT_DIRECTION_LOCALE needs API 17, so older devices keep the
        // default direction.
        if (Build.VERSION.SDK_INT >= 17) {
            setTextDirection(TEXT_DIRECTION_LOCALE);
        }
    }

    public int getDefaultStyleResource() {
        return 0;
    }

    public final void drawLoading(Canvas canvas) {
        // The first call only creates, positions and starts the spinner; it is drawn from the
        // following frame on. Example: in a 100x60 view with a 24px spinner, left is 38 and top is
        // 18, giving bounds 38,18 to 62,42.
        if (loadingDrawable == null) {
            loadingDrawable = new SpinnerDrawable(progressStrokeColor,
                    progressStrokeWidth);
            int left = (int) (getWidth() - progressSize) / 2;
            int top = (int) (getHeight() - progressSize) / 2;
            loadingDrawable.setBounds(left, top, left + (int) progressSize, top + (int) progressSize);
            // The callback lets the spinner's invalidations redraw this view, which verifyDrawable
            // accepts because the drawable matches loadingDrawable.
            loadingDrawable.setCallback(this);
            loadingDrawable.start();
        } else {
            loadingDrawable.draw(canvas);
        }
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs is null for views built in code, so only the styled attributes are skipped; the
        // decoration still loads and receives the null attrs.
        if (attrs != null) {
            readAttributes(context, attrs);
        }

        applyTextDirection();
        getViewDecoration().loadAttributes(attrs, defStyleAttr, getDefaultStyleResource());
    }

    @Override
    public void draw(Canvas canvas) {
        // The decoration background goes beneath, and draw2 goes above everything super.draw
        // paints, including the onDraw output.
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().draw2(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Forwarded so the decoration's drawables follow the touch hotspot as well.
        getViewDecoration().setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Forwarded so the decoration's drawables follow pressed and other state changes too.
        getViewDecoration().updateDrawableState();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.BaseTextView);
        if (array == null) {
            return;
        }
        try {
            // Indexes are positions within R.styleable.BaseTextView.
            hideWhenEmpty = array.getBoolean(0, false);
            invisibleWhenEmpty = array.getBoolean(1, false);

            // In the layout editor the spinner attributes are skipped, leaving size, width and
            // colour at 0.
            if (!isInEditMode()) {
                progressStrokeWidth = array.getDimension(
                        5,
                        AppUtils2.dpToPx(2.0F));
                progressStrokeColor = array.getColor(4,
                        ContextCompat.getColor(getContext(), R.color.red));
                progressSize = array.getDimension(3,
                        AppUtils2.dpToPx(24.0F));
            }

            if (array.hasValue(7)) {
                final int drawableRes = array.getResourceId(7, 0);
                Drawable drawableTop = DrawableUtils.getScaledDrawable(getContext(), drawableRes, 0.0F, 0.0F);
                setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            }

            // Applied here as well as in onTextChanged because the text set by the super
            // constructor arrived before these flags were read.
            if (hideWhenEmpty) {
                setVisibility(TextUtils.isEmpty(getText())? GONE : VISIBLE);
            } else if (invisibleWhenEmpty) {
                setVisibility(TextUtils.isEmpty(getText())? INVISIBLE : VISIBLE);
            }
        } finally {
            array.recycle();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    @Override
    public void onDetachedFromWindow() {
        if (loadingDrawable != null) {
            // Stops the spinner's animation when the view leaves the window; setLoading(true)
            // starts it again.
            loadingDrawable.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // drawLoadingIndicator runs before, and drawOverlay after, whichever of the spinner or the
        // text is drawn.
        getViewDecoration().drawLoadingIndicator(canvas);

        // Skipping super.onDraw hides the text and compound drawables while loading.
        if (loading) {
            drawLoading(canvas);
        } else {
            super.onDraw(canvas);
        }
        getViewDecoration().drawOverlay(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        getViewDecoration().onLayout(w, h, oldw, oldh);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        if (hideWhenEmpty) {
            setVisibility(TextUtils.isEmpty(text)? GONE : VISIBLE);
        } else if (invisibleWhenEmpty) {
            setVisibility(TextUtils.isEmpty(text)? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the decoration consumes the event, neither the icon handling nor the text view
        // handling runs.
        if (getViewDecoration().onTouchEvent(event)) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
        }
        if (isEnabled() && iconClickListener != null && pressed) {
            // getCompoundDrawables orders drawables left, top, right, bottom, which cases 0 to 3
            // follow. Each rect is inset by padding and centred on the other axis. Example: a
            // 200px-wide view with paddingRight 16 and a 24px right icon gives left 160, so x from
            // 160 to 184 counts as the icon.
            Drawable[] drawables = getCompoundDrawables();
            if (drawables != null) {
                for (int i = 0; i < drawables.length; i++) {
                    Drawable drawable = drawables[i];
                    if (drawable == null) {
                        continue;
                    }
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    switch (i) {
                        case 0 :
                            iconBounds.left = getPaddingLeft();
                            iconBounds.top = (getHeight() - height) / 2;
                            break;

                        case 1 :
                            iconBounds.left =  (getWidth() - width) / 2;
                            iconBounds.top = getPaddingTop();
                            break;

                        case 2 :
                            iconBounds.left = getWidth() - getPaddingRight() - width;
                            iconBounds.top = (getHeight() - height) / 2;
                            break;

                        case 3 :
                            iconBounds.left = (getWidth() - width) / 2;
                            iconBounds.top = getHeight() - getPaddingBottom() - height;
                            break;
                    }
                    iconBounds.right = iconBounds.left + width;
                    iconBounds.bottom = iconBounds.top + height;
                    // Touch coordinates are rounded to whole pixels for the Rect test.
                    if (iconBounds.contains(Math.round(event.getX()), Math.round(event.getY()))) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            iconClickListener.onClick(this);
                        }
                        // Every event inside an icon is consumed, not only ACTION_UP, so the text
                        // view never sees taps on the icon and its own click listener does not
                        // fire for them.
                        return true;
                    }
                }
            }
        }
        pressed = false;
        return super.onTouchEvent(event);
    }

    @Override
    @TargetApi(21)
    public void setBaseOutLineProvider(ViewOutlineProvider provider) {
        // Calls the platform setOutlineProvider directly, bypassing the override below that routes
        // providers to the decoration.
        super.setOutlineProvider(provider);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Clicks are disabled while loading. An existing spinner is started or stopped here;
        // otherwise drawLoading creates one on the next draw.
        setClickable(!loading);
        if (loadingDrawable != null) {
            if (loading) {
                loadingDrawable.start();
            } else {
                loadingDrawable.stop();
            }
        }
        invalidate();
    }

    public void setOnIconClickListener(View.OnClickListener clickListener) {
        this.iconClickListener = clickListener;
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider outlineProvider) {
        getViewDecoration().setOutlineProvider(outlineProvider);
    }

    public void setProgressSize(int progressSize) {
        // Size, colour and width are read only when drawLoading creates the spinner, so changes
        // made after that leave the current spinner as it was.
        this.progressSize = progressSize;
        invalidate();
    }

    public void setProgressStrokeColor(int color) {
        this.progressStrokeColor = color;
        invalidate();
    }

    public void setProgressStrokeWidth(int width) {
        this.progressStrokeWidth = width;
        invalidate();
    }

    public void setSheetColor(int alpha) {
        // Uses the field directly, relying on initView having created the decoration; the value is
        // passed on as the ripple alpha.
        viewDecoration.setRippleAlpha(alpha);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Returning true for the spinner and the decoration drawables lets their invalidations
        // redraw this view.
        return who == loadingDrawable || super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }
}
