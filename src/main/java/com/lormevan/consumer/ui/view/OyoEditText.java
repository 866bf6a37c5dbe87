/*
 * An AppCompatEditText that shows up to four text-based icons as compound drawables, can be
 * flagged invalid through an extra drawable state, and delegates background, overlay, touch,
 * outline and foreground work to a ViewDecoration. Icon keys come from XML in init, or later from
 * setIcons and setIconIds. Each of these paths builds fresh LabelDrawable instances from the
 * stored tint, size, radius and stroke, and onRtlPropertiesChanged rebuilds them so the start and
 * end slots can switch to their RTL keys. Every compound drawable update passes through the
 * overridden setCompoundDrawablesWithIntrinsicBounds, and taps on an icon go to the icon listener
 * instead of the text field.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.AnimationHelper;
import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;
import unnamed.StartEndPair;
import unnamed.DecorationDrawable;

/**
 * EditText with icon drawables, an invalid state and view decoration.
 * Use editText.setEditableText("text") to set the text as a new Editable.
 */

public class OyoEditText extends AppCompatEditText implements ViewDecoration.ViewDecorated {

    /**
     * Extra state merged in by onCreateDrawableState while invalid is true, so state-aware
     * drawables can style the error case.
     */
    public static final int[] INVALID_STATE_SET = {R.attr.state_invalid};

    /**
     * Helper and pair used by setCompoundDrawablesWithIntrinsicBounds to turn the left and right
     * drawables into the start and end ones handed to TextView.
     */
    public AnimationHelper rtlUtil;
    public StartEndPair<Drawable> rtlData;
    /**
     * Set from the layout direction in onRtlPropertiesChanged; decides whether getStartIcon and
     * getEndIcon return the RTL keys.
     */
    public boolean isRtl;
    /**
     * Colours given to every newly built icon; falls back to the text colours when XML gives none.
     */
    public ColorStateList iconTint;
    /**
     * Icon text size in pixels; falls back to the view's text size when the attribute is missing.
     */
    public float iconSize;
    public OnClickListener iconClickListener;
    /**
     * Icon keys per slot; a null or empty key leaves that slot without a drawable.
     */
    public String middleIconKey;
    public String bottomIconKey;
    public String startIconKey;
    public String endIconKey;
    /**
     * RTL alternatives for the start and end slots, used only while isRtl is true and the key is
     * non-null.
     */
    public String startRtlIconKey;
    public String endRtlIconKey;
    /**
     * Passed to each new icon as its minimum size.
     */
    public float iconRadius;
    public float iconStrokeWidth;
    public ColorStateList iconStrokeTint;
    /**
     * Drives the extra drawable state; onTextChanged clears it on every text change.
     */
    public boolean invalid;
    /**
     * Set on ACTION_DOWN and cleared whenever an event misses every icon, so the listener fires
     * only for a gesture whose down and every later event land on an icon.
     */
    public boolean pressed;
    /**
     * Scratch rectangle reused by onTouchEvent as the hit box of each icon in turn.
     */
    public Rect bounds = new Rect();
    public final Editable.Factory editableFactory = new Editable.Factory();
    @SuppressWarnings("unused")
    public int reserved = 0;
    public ViewDecoration viewDecoration;

    public OyoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OyoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Icon attributes are read only when the view is inflated with attributes, while the
     * decoration loads its attributes either way. rtlUtil and rtlData are replaced with new
     * instances at the end, discarding any that earlier calls created.
     */
    public final void init(AttributeSet attrs) {
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
        applyTypeface();
        if (attrs != null) {
            readIconAttributes(attrs);
        }
        getViewDecoration().loadAttributes(attrs, 0, getDefaultStyleResource());
        this.rtlUtil = new AnimationHelper();
        this.rtlData = new StartEndPair<>();
    }

    /**
     * Defines the default style resource ID.
     * Override this to use a different style resource.
     */
    public int getDefaultStyleResource() {
        return 0;
    }

    /**
     * Reads the OyoTextView styleable with no default style. The optional shape background takes
     * its tint from XML or, failing that, the bg_color_edit_text colour resource, and then becomes
     * the view's background. Size uses -1 to mark a missing attribute, so only a missing or
     * negative value falls back to the text size, while 0 is kept.
     */
    public final void readIconAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OyoTextView);
        if (array != null) {
            try {
                boolean isIconShape = array.getBoolean(18, false);
                if (isIconShape) {
                    DecorationDrawable shapeBuilder = new DecorationDrawable();
                    ColorStateList shapeColorStates = array.getColorStateList(19);
                    shapeBuilder.setTintList(shapeColorStates != null ? shapeColorStates : ContextCompat.getColorStateList(getContext(), R.color.bg_color_edit_text));
                    shapeBuilder.setRippleEnabled(array.getBoolean(20, true));
                    AppUtils2.setViewBackground(this, shapeBuilder);
                }
                this.startIconKey = array.getString(12);
                this.startRtlIconKey = array.getString(13);
                this.endRtlIconKey = array.getString(7);
                this.endIconKey = array.getString(6);
                this.middleIconKey = array.getString(16);
                this.bottomIconKey = array.getString(4);
                this.iconTint = array.getColorStateList(5);
                this.iconRadius = array.getDimension(21, 0f);
                this.iconStrokeTint = array.getColorStateList(14);
                this.iconStrokeWidth = array.getDimension(15, 0f);
                if (iconTint == null) {
                    iconTint = getTextColors();
                }

                this.iconSize = array.getDimension(11, -1f);
                if (iconSize < 0) {
                    iconSize = getTextSize();
                }
                // Builds the drawables from the keys just read; if isRtl is already true,
                // getStartIcon and getEndIcon pick the RTL keys, and that choice is written back
                // into startIconKey and endIconKey.
                setIconIds(getStartIcon(), middleIconKey, getEndIcon(), bottomIconKey);
            } finally {
                array.recycle();
            }
        }
        // Locale text direction is set only from API 17; it runs only for views inflated with
        // attributes, since init skips this method otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextDirection(TEXT_DIRECTION_LOCALE);
        }
    }

    /**
     * A null argument keeps that slot's current keys. A non-null icon replaces them with codes
     * from ResourceUtils.getIconCode, including the RTL variant for start and end. All four
     * drawables are then rebuilt, using the RTL keys when isRtl is true.
     */
    public void setIcons(OyoIcon startIcon, OyoIcon middleIcon, OyoIcon endIcon, OyoIcon bottomIcon) {
        if (startIcon != null) {
            this.startIconKey = ResourceUtils.getIconCode(startIcon.iconId);
            this.startRtlIconKey = ResourceUtils.getIconCode(startIcon.rtlIconId);
        }
        if (middleIcon != null) {
            this.middleIconKey = ResourceUtils.getIconCode(middleIcon.iconId);
        }
        if (endIcon != null) {
            this.endIconKey = ResourceUtils.getIconCode(endIcon.iconId);
            this.endRtlIconKey = ResourceUtils.getIconCode(endIcon.rtlIconId);
        }
        if (bottomIcon != null) {
            this.bottomIconKey = ResourceUtils.getIconCode(bottomIcon.iconId);
        }
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(getStartIcon()),
                createIconDrawable(middleIconKey),
                createIconDrawable(getEndIcon()),
                createIconDrawable(bottomIconKey)
        );
    }

    /**
     * Stores the four keys as given and builds the drawables from them directly; unlike setIcons,
     * the RTL keys are not consulted here, though the next onRtlPropertiesChanged will consult
     * them.
     */
    public void setIconIds(String startIconKey, String middsIcon, String endIcon, String bottomIcon) {
        this.startIconKey = startIconKey;
        this.middleIconKey = middsIcon;
        this.endIconKey = endIcon;
        this.bottomIconKey = bottomIcon;
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(startIconKey),
                createIconDrawable(middleIconKey),
                createIconDrawable(endIconKey),
                createIconDrawable(bottomIconKey)
        );
    }

    /**
     * Skipped in the layout editor preview.
     */
    public void applyTypeface() {
        if (isInEditMode()) {
            return;
        }
        FontManager.applyTypeface(this);
    }

    private AnimationHelper getRtlUtilInstance() {
        if (rtlUtil == null) {
            rtlUtil = new AnimationHelper();
        }
        return rtlUtil;
    }

    private StartEndPair<Drawable> getRtlDataInstance() {
        if (rtlData == null) {
            rtlData = new StartEndPair<>();
        }
        return rtlData;
    }

    /**
     * The RTL key wins only when the layout is RTL and that key exists; otherwise this returns the
     * plain start key, which may itself be null.
     */
    private String getStartIcon() {
        if (isRtl && startRtlIconKey != null) {
            return startRtlIconKey;
        }
        return startIconKey;
    }

    private String getEndIcon() {
        if (isRtl && endRtlIconKey != null) {
            return endRtlIconKey;
        }
        return endIconKey;
    }

    /**
     * Each call makes a new LabelDrawable from the current tint, size and radius. The stroke
     * colour is applied only when one is set, and the stroke width only when it is above 0.
     */
    public final Drawable createIconDrawable(String iconId) {
        if (TextUtils.isEmpty(iconId)) {
            return null;
        }
        LabelDrawable drawable = new LabelDrawable(iconId);
        drawable.setTextColorStates(iconTint);
        drawable.setTextSize(iconSize);
        drawable.setMinSize(iconRadius);
        ColorStateList strokeTint = this.iconStrokeTint;
        if (strokeTint != null) {
            drawable.setStrokeColorStates(strokeTint);
        }
        float strokeWidth = this.iconStrokeWidth;
        if (strokeWidth > 0) {
            // The stored stroke width is already in pixels, as is the value setIconStrokeWidth
            // passes straight through.
            drawable.setStrokeWidth(Math.round(strokeWidth));
        }
        return drawable;
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().setHotspot(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().draw2(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        getViewDecoration().updateDrawableState();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Goes through the getter, since the base constructor may call this before init runs.
        getViewDecoration().setForeground(drawable);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        getViewDecoration().onLayout(width, height, oldWidth, oldHeight);
    }

    /**
     * Any text change, typed or set in code, clears the invalid state, so an error shown with
     * setInvalid(true) lasts until the next edit.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        setInvalid(false);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        getViewDecoration().setOutlineProvider(provider);
    }

    /**
     * Asks for one slot beyond extraSpace so that INVALID_STATE_SET can be merged into the array
     * without overflowing it.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (invalid) {
            EditText.mergeDrawableStates(drawableState, INVALID_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        getViewDecoration().drawLoadingIndicator(canvas);
        super.onDraw(canvas);
        getViewDecoration().drawOverlay(canvas);
    }

    /**
     * isRtl stays false below API 17. All four icons are rebuilt, so the start and end slots pick
     * up or drop the RTL keys for the new direction.
     */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        this.isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                layoutDirection == View.LAYOUT_DIRECTION_RTL;
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(getStartIcon()),
                createIconDrawable(middleIconKey),
                createIconDrawable(getEndIcon()),
                createIconDrawable(bottomIconKey)
        );
    }

    /**
     * Every compound drawable update, including the ones made by this class, passes left and right
     * through rtlData and rtlUtil and hands the resulting start and end to TextView; top and
     * bottom pass straight through. The lazy getters cover calls that arrive before init has
     * assigned the helpers.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        rtlData = getRtlDataInstance();
        rtlUtil = getRtlUtilInstance();
        rtlData.set(left, right, 1);
        rtlUtil.apply(rtlData);
        super.setCompoundDrawablesWithIntrinsicBounds(rtlData.getStart(), top, rtlData.getEnd(), bottom);
    }

    /**
     * The decoration gets the event first. Otherwise, while the view is enabled, has an icon
     * listener and a press is in progress, each compound drawable (left, top, right, bottom) gets
     * a hit box of its intrinsic size. Left and right boxes are centred vertically inside the
     * padding, and top and bottom boxes are centred horizontally. For example, in a 400 by 100
     * view with right padding 16 and a 48 px icon, the right box spans 336 to 384 across and 26 to
     * 74 down. A touch inside any box is consumed, and the listener runs on ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getViewDecoration().onTouchEvent(event)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
        }
        if (isEnabled() && iconClickListener != null && pressed) {
            Drawable[] iconDrawables = getCompoundDrawables();
            if (iconDrawables != null) {
                for (int i = 0; i < iconDrawables.length; i++) {
                    Drawable icon = iconDrawables[i];
                    if (icon != null) {
                        int iconWidth = icon.getIntrinsicWidth();
                        int iconHeight = icon.getIntrinsicHeight();
                        switch (i) {
                            case 0:
                                bounds.left = getPaddingLeft();
                                bounds.top = (getHeight() - iconHeight) / 2;
                                break;
                            case 1:
                                bounds.left = (getWidth() - iconWidth) / 2;
                                bounds.top = getPaddingTop();
                                break;
                            case 2:
                                bounds.left = getWidth() - getPaddingRight() - iconWidth;
                                bounds.top = (getHeight() - iconHeight) / 2;
                                break;
                            case 3:
                                bounds.left = (getWidth() - iconWidth) / 2;
                                bounds.top = getHeight() - getPaddingBottom() - iconHeight;
                                break;
                        }
                        bounds.right = bounds.left + iconWidth;
                        bounds.bottom = bounds.top + iconHeight;
                        if (bounds.contains(Math.round(event.getX()), Math.round(event.getY()))) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                iconClickListener.onClick(this);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when no icon was hit, so the press is cancelled and the event goes to the normal
        // text-field handling.
        pressed = false;
        return super.onTouchEvent(event);
    }

    /**
     * Sets the text as a new {@link Editable} created by the editable factory.
     *
     * @param text the text to set.
     */
    public void setEditableText(String text) {
        setText(editableFactory.newEditable(text));
    }

    public void setOnIconClickListener(OnClickListener touchListener) {
        this.iconClickListener = touchListener;
    }

    /**
     * These setters use the field directly; init has created it through getViewDecoration by the
     * time the constructor returns.
     */
    public void setBorderColor(int color) {
        this.viewDecoration.setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        viewDecoration.setBorderWidth(width);
    }

    public void setSheetRadius(float radius) {
        this.viewDecoration.setRippleRadius(radius);
    }

    public void setSheetColor(int color) {
        this.viewDecoration.setRippleAlpha(color);
    }

    public void setShowBorder(int showBorderSides) {
        this.viewDecoration.setBorderSides(showBorderSides);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setBaseOutLineProvider(ViewOutlineProvider outlineProvider) {
        super.setOutlineProvider(outlineProvider);
    }

    /**
     * The stored tint covers icons built later, and icons already shown are recoloured in place.
     * Only LabelDrawable slots are touched; empty slots fail the instanceof check.
     */
    public void setIconColor(int color) {
        iconTint = ColorStateList.valueOf(color);
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable instanceof LabelDrawable) {
                ((LabelDrawable) drawable).setTextColor(color);
            }
        }
    }

    public void setIconAndTextColor(int color) {
        super.setTextColor(color);
        setIconColor(color);
    }

    /**
     * As in setIconColor, the stored size is used for new icons and existing icons are resized in
     * place.
     */
    public void setIconSize(float size) {
        iconSize = size;
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable instanceof LabelDrawable) {
                ((LabelDrawable) drawable).setTextSize(size);
            }
        }
    }

    /**
     * After this call iconStrokeTint is non-null, so every icon built later also gets a stroke
     * colour.
     */
    public void setIconStrokeColor(int color) {
        iconStrokeTint = ColorStateList.valueOf(color);
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable instanceof LabelDrawable) {
                ((LabelDrawable) drawable).setStrokeColor(color);
            }
        }
    }

    /**
     * The width is stored in pixels and passed unchanged to existing icons; icons built later
     * round it in createIconDrawable.
     */
    public void setIconStrokeWidth(int width) {
        iconStrokeWidth = width;
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable instanceof LabelDrawable) {
                ((LabelDrawable) drawable).setStrokeWidth(width);
            }
        }
    }

    /**
     * The drawable state is refreshed only on a real change, which rebuilds it through
     * onCreateDrawableState.
     */
    public void setInvalid(boolean invalid) {
        if (this.invalid != invalid) {
            this.invalid = invalid;
            refreshDrawableState();
        }
    }

    /**
     * Lazy, so that calls arriving before init, such as setForeground from the superclass
     * constructor, still get an instance; the field has no initializer, so that instance survives.
     */
    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }
}
