/*
 * Renders a fixed-size circular icon button with a state-dependent colored background, an optional
 * drop shadow, and a spinner shown while loading. Construction sets defaults, then XML attributes
 * override them, then the background is built. Each color, shadow or type setter rebuilds the
 * background through the same path. The loading state swaps the label for loading text, toggles
 * enabled, and makes onDraw overlay the lazily created spinner. On API 21+ the shadow comes from
 * native elevation instead of a drawn offset layer.
 */
package com.lormevan.consumer.ui.view.button;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import unnamed.SpinnerDrawable;
import unnamed.AppUtils2;

public class IconRoundProgressButton extends IconView {

    public static final Interpolator overshootInterpolator = new OvershootInterpolator();
    public static final Interpolator defaultInterpolator = new FastOutSlowInInterpolator();

    /**
     * When true, onDraw returns before drawing anything, including the label and the spinner.
     */
    public boolean hidden;
    public boolean loading;

    public int type;
    public int colorNormal;
    public int colorPressed;
    public int colorDisabled;
    public int colorRipple;
    public boolean shadow;
    public int shadowSize;

    public float elevation;

    public StateListDrawable backgroundDrawable;
    public SpinnerDrawable progressDrawable;
    public int progressColor;
    public int progressStrokeWidth;
    public int progressInset;

    /**
     * Holds the label text while loading so it can be put back when loading ends.
     */
    public String savedText;
    public boolean hideOnAnimationEnd;
    /**
     * Hides the view once any animation it listens to ends, but only if hideOnAnimationEnd is set
     * at that moment.
     */
    public final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (hideOnAnimationEnd) {
                setVisibility(GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * The spinner is created on the first loading draw, so its bounds come from the size at that
     * moment. For example, a 56px view with inset 2 and shadowSize 0 gets bounds 2,2,54,54. The
     * callback lets the spinner invalidate this view, and verifyDrawable must accept it. start is
     * called on every draw.
     */
    private void drawProgress(Canvas canvas) {
        if (progressDrawable == null) {
            progressDrawable = new SpinnerDrawable(progressColor, progressStrokeWidth);
            int right = getWidth() - progressInset - (shadow ? shadowSize : 0);
            int bottom = getHeight() - progressInset - (shadow ? shadowSize : 0);
            progressDrawable.setBounds(progressInset, progressInset, right, bottom);
            progressDrawable.setCallback(this);
        }
        progressDrawable.draw(canvas);
        progressDrawable.start();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // If obtainAttributes returns null, the defaults set in init stay in place.
        TypedArray attr = obtainAttributes(context, attrs, R.styleable.IconProgressButton);
        if (attr == null) {
            return;
        }

        // Indices into R.styleable.IconProgressButton
        try {
            // Each color and dimension falls back to the value init already set. Type and shadow
            // fall back to fixed defaults of 0 and true instead.
            colorNormal = attr.getColor(2,
                    colorNormal);
            colorPressed = attr.getColor(3,
                    colorPressed);
            colorRipple = attr.getColor(4, colorRipple);
            progressColor = attr.getColor(1,
                    progressColor);
            colorDisabled = attr.getColor(0,
                    colorDisabled);
            type = attr.getInt(8, 0);
            shadow = attr.getBoolean(6, true);

            progressInset = (int) attr
                    .getDimension(5,
                            progressInset);
            progressStrokeWidth = (int) attr.getDimension(
                    7,
                    progressStrokeWidth);
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            attr.recycle();
        }
    }

    @SuppressLint("NewApi")
    private void setBackgroundCompat(Drawable drawable) {
        if (isApi21Plus()) {
            // This goes through the overridden setElevation, so it only stores 2dp in the
            // elevation field. That resets any caller-set elevation each time the background is
            // rebuilt, and updateElevation applies the stored value afterwards.
            setElevation(AppUtils2.toPx(2.0f, isInEditMode()));

            // An empty state set matches every state, so the ripple always uses colorRipple. The
            // null mask makes the ripple take the content drawable's shape.
            int[] pressedState = {};
            RippleDrawable rippleDrawable =
                    new RippleDrawable(new ColorStateList(new int[][]{pressedState},
                            new int[]{colorRipple}), drawable, null);
            setBackground(rippleDrawable);
        } else if (isApi16Plus()) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public int getColorPressed() {
        return colorPressed;
    }

    public int getColorRipple() {
        return colorRipple;
    }

    public int getType() {
        return type;
    }

    /**
     * With shadow on, the grey oval fills the full bounds and the colored oval is inset by
     * shadowSize on the right and bottom. On API 21+ shadowSize is 0, so the two layers overlap
     * exactly.
     */
    public final Drawable createCircleDrawable(int color) {
        OvalShape ovalShape = new OvalShape();
        ShapeDrawable mainDrawable = new ShapeDrawable(ovalShape);
        mainDrawable.getPaint().setColor(color);

        if (shadow) {
            ShapeDrawable shadowDrawable = new ShapeDrawable(ovalShape);
            shadowDrawable.getPaint()
                    .setColor(
                            AppUtils2.getCompatColor(getContext(), R.color.black_with_opacity_10));

            LayerDrawable layerDrawable = new LayerDrawable(
                    new Drawable[]{shadowDrawable, mainDrawable});

            // Shift the main circle up-left so the shadow shows at bottom-right
            layerDrawable.setLayerInset(1, 0, 0, shadowSize, shadowSize);

            return layerDrawable;
        } else {
            return mainDrawable;
        }
    }

    public final int resolveColor(int color) {
        return AppUtils2.getCompatColor(getContext(), color);
    }

    public final int getDimensionPixelSize2(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isHidden()) {
            return;
        }
        super.onDraw(canvas);
        if (isLoading()) {
            drawProgress(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are ignored and the button is always a square. Type 0 uses the
        // normal size and any other type uses the mini size.
        int size = getDimensionPixelSize2(
                type == 0 ? R.dimen.fab_size_normal : R.dimen.fab_size_mini);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    public final boolean isApi16Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public final boolean isApi21Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public IconRoundProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Defaults are set before readAttributes so XML values can override them. The pressed
        // color is derived from the default normal color, not from any XML value.
        colorNormal = resolveColor(R.color.colorPrimary);
        colorPressed = AppUtils2.darkenColor(colorNormal);
        colorRipple = resolveColor(R.color.black_with_opacity_25);
        colorDisabled = resolveColor(R.color.black_with_opacity_10);
        type = 0;
        shadow = true;
        // Lollipop and later draw the shadow with native elevation, so no offset layer is reserved
        // there.
        shadowSize = isApi21Plus() ? 0 : getDimensionPixelSize2(R.dimen.fab_shadow_size);
        progressStrokeWidth = AppUtils2.toPx(3.0f, isInEditMode());
        progressInset = AppUtils2.toPx(2.0f, isInEditMode());
        progressColor = Color.WHITE;

        if (isApi21Plus()) {
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(context,
                    R.anim.fab_press_elevation));
        }

        if (attrs != null) {
            readAttributes(context, attrs);
        }
        // This runs last so the background reflects both defaults and attributes.
        updateBackground();
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setColorNormal(int color) {
        // The equality check skips rebuilding the drawables when nothing changes. The other
        // setters below use the same pattern.
        if (color != colorNormal) {
            colorNormal = color;
            updateBackground();
        }
    }

    public void setColorNormalResId(int colorResId) {
        setColorNormal(resolveColor(colorResId));
    }

    public void setColorPressed(int color) {
        if (color != colorPressed) {
            colorPressed = color;
            updateBackground();
        }
    }

    public void setColorPressedResId(int colorResId) {
        setColorPressed(resolveColor(colorResId));
    }

    public void setColorRipple(int color) {
        if (color != colorRipple) {
            colorRipple = color;
            updateBackground();
        }
    }

    public void setColorRippleResId(int colorResId) {
        setColorRipple(resolveColor(colorResId));
    }

    /**
     * This only records the value. The platform elevation is applied by updateElevation through
     * super.setElevation, depending on shadow and enabled state.
     */
    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading with no loading text disables the button. setLoading(true) blanks the label,
        // saves the old text and disables the button. setLoading(false) restores the text and
        // enables it again.
        setLoadingState(loading, "", false);
    }

    public void setShadow(boolean shadow) {
        if (shadow != this.shadow) {
            this.shadow = shadow;
            updateBackground();
        }
    }

    /**
     * onMeasure reads type, so the new value affects the size at the next measure pass.
     */
    public void setType(int type) {
        if (type != this.type) {
            this.type = type;
            updateBackground();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void updateElevation() {
        if (!isApi21Plus()) {
            return;
        }

        // A disabled or shadowless button sits flat at elevation 0.
        if (shadow && isEnabled()) {
            super.setElevation(elevation);
        } else {
            super.setElevation(0f);
        }
    }

    public void setLoadingState(boolean loading, String loadingText, boolean enabled) {
        // Repeating the same state returns early, so savedText is not overwritten with the loading
        // text.
        if (this.loading == loading) {
            return;
        }

        this.loading = loading;
        // While loading, the button stays enabled only if the caller asks for it. When loading
        // ends it is always enabled.
        setEnabled(enabled || !loading);

        if (this.loading) {
            // getText must not be null here, or toString fails.
            savedText = getText().toString();
            setText(loadingText);
        } else {
            setText(savedText);
        }

        // Elevation follows the enabled state that was just set.
        updateElevation();
    }

    public final void updateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so pressed wins over disabled. The
        // empty state set matches everything and must come last, or it would hide the other two.
        stateListDrawable
                .addState(new int[]{android.R.attr.state_pressed},
                        createCircleDrawable(colorPressed));
        stateListDrawable
                .addState(new int[]{-android.R.attr.state_enabled},
                        createCircleDrawable(colorDisabled));
        stateListDrawable.addState(new int[]{}, createCircleDrawable(colorNormal));
        backgroundDrawable = stateListDrawable;
        setBackgroundCompat(backgroundDrawable);
        updateElevation();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the spinner here lets its invalidateSelf calls redraw this view.
        return who == progressDrawable
                || super.verifyDrawable(who);
    }
}
