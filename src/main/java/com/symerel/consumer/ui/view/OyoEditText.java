/*
 * Extends an edit text with an invalid drawable state, icon-font compound icons that can be
 * tapped, and a ViewDecoration that receives drawing, drawable-state, touch, outline and
 * foreground calls. Constructors call initView, which reads icon color, size and stroke settings
 * from attributes before building icons from them. The icon setters update both the stored
 * setting, used for icons built later, and the icons already shown. Any text change clears the
 * invalid state set by setInvalid.
 */
package com.symerel.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lormevan.hotel.bizlibrary.R;

import unnamed.CollectionUtils;
import unnamed.LineDrawable;
import unnamed.IconFontDrawable;
import unnamed.ViewDecoration;

public class OyoEditText extends AppCompatEditText implements ViewDecoration.DecoratedView {
    /**
     * Custom drawable state merged in while invalid, so state-list drawables can show an error
     * look.
     */
    private static final int[] stateInvalidSet = {R.attr.state_invalid};

    private ViewDecoration viewDecoration;
    private boolean invalid;


    private View.OnClickListener iconClickListener;
    private Rect iconBounds = new Rect();
    private boolean pressed;
    private ColorStateList iconColor;
    private float minIconSize;
    private float iconSize;
    private ColorStateList iconStrokeColor;
    private float iconStrokeWidth;

    public OyoEditText(Context context) {
        super(context);
        initView(null);
    }

    public OyoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public OyoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setFocusableInTouchMode(true);
        setFocusable(true);

        initRuntime();

        if (attrs != null) {
            readAttributes(attrs);
        }
        // Runs even when attrs is null, passing the style from getDefaultStyleResource, which is 0
        // unless a subclass overrides it.
        getViewDecoration().loadAttributes(attrs, 0, getDefaultStyleResource());
    }

    /**
     * The icon fields are filled before setCompoundIcons runs at the end, because
     * createIconDrawable reads them; icons named in attributes are built with these settings.
     */
    private void readAttributes(AttributeSet attrs) {
        String iconLeft;
        String iconRight;
        String iconTop;
        String iconBottom;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OyoTextView);
        if (ta != null) {
            try {
                boolean enableLineBackground = ta.getBoolean(R.styleable.OyoTextView_otv_line_background, false);
                // The line background is added only when requested; its color falls back to the
                // bundled edit-text color and it scales unless told not to.
                if (enableLineBackground) {
                    LineDrawable lineBackground = new LineDrawable();

                    ColorStateList lineColor = ta.getColorStateList(R.styleable.OyoTextView_otv_line_color);
                    if (lineColor == null) {
                        lineColor = ContextCompat.getColorStateList(getContext(), R.color.bg_color_edit_text);
                    }
                    lineBackground.setLineColor(lineColor);

                    boolean lineScales = ta.getBoolean(R.styleable.OyoTextView_otv_line_scales, true);
                    lineBackground.setScales(lineScales);

                    CollectionUtils.setBackground(this, lineBackground);
                }

                iconLeft = ta.getString(R.styleable.OyoTextView_otv_icon_left);
                iconRight = ta.getString(R.styleable.OyoTextView_otv_icon_right);
                iconTop = ta.getString(R.styleable.OyoTextView_otv_icon_top);
                iconBottom = ta.getString(R.styleable.OyoTextView_otv_icon_bottom);

                iconColor = ta.getColorStateList(R.styleable.OyoTextView_otv_icon_color);

                minIconSize = ta.getDimension(R.styleable.OyoTextView_otv_min_size, 0);
                iconStrokeColor = ta.getColorStateList(R.styleable.OyoTextView_otv_icon_stroke_color);
                iconStrokeWidth = ta.getDimension(R.styleable.OyoTextView_otv_icon_stroke_width, 0);

                // Icons default to the text colors, so they follow the text across states.
                if (iconColor == null) {
                    iconColor = getTextColors();
                }
                // -1 marks the size as unset; any negative result falls back to the text size.
                iconSize = ta.getDimension(R.styleable.OyoTextView_otv_icon_size, -1);
                if (iconSize < 0) {
                    iconSize = getTextSize();
                }

                setCompoundIcons(iconLeft, iconTop, iconRight, iconBottom);
            } finally {
                // Recycled in finally so the typed array is released even if reading or icon
                // creation throws.
                ta.recycle();
            }
        }
    }

    /**
     * Refreshes the drawable state only on an actual change, avoiding needless redraws.
     */
    public void setInvalid(boolean invalid) {
        if (this.invalid != invalid) {
            this.invalid = invalid;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot beyond the caller's request, which is room for the invalid state
        // merged below.
        int[] drawableState = super.onCreateDrawableState(1 + extraSpace);
        if (invalid) {
            mergeDrawableStates(drawableState, stateInvalidSet);
        }
        return drawableState;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Any text edit clears the invalid flag.
        setInvalid(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getViewDecoration().onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // The decoration gets hooks around the full draw, including background and foreground,
        // while onDraw below wraps only the content.
        getViewDecoration().preDraw(canvas);
        super.draw(canvas);
        getViewDecoration().postDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getViewDecoration().preOnDraw(canvas);
        super.onDraw(canvas);
        getViewDecoration().postOnDraw(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        getViewDecoration().drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpDrawablesToCurrentState();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // True if either the view or its decoration owns the drawable, so decoration drawables can
        // invalidate and animate this view.
        return super.verifyDrawable(who) || getViewDecoration().verifyDrawable(who);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The decoration gets the first chance at every touch; if it consumes the event the icon
        // handling is skipped.
        if (getViewDecoration().onTouchEvent(event)) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // An icon click needs a down first; any event that lands outside every icon clears
            // this flag below.
            pressed = true;
        }
        if (isEnabled() && iconClickListener != null && pressed) {
            Drawable[] drawables = getCompoundDrawables();
            if (drawables != null) {
                // index order of compound drawables: left, top, right, bottom
                int i = 0;
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        int iconWidth = drawable.getIntrinsicWidth();
                        int iconHeight = drawable.getIntrinsicHeight();
                        // For example a right icon 24 wide in a view 300 wide with right padding
                        // 16 gets left 260 and right 284; with height 48 its top is 12 and bottom
                        // 36.
                        switch (i) {
                            case 0:
                                iconBounds.left = getPaddingLeft();
                                iconBounds.top = (getHeight() - iconHeight) / 2;
                                break;
                            case 1:
                                iconBounds.left = (getWidth() - iconWidth) / 2;
                                iconBounds.top = getPaddingTop();
                                break;
                            case 2:
                                iconBounds.left = getWidth() - getPaddingRight() - iconWidth;
                                iconBounds.top = (getHeight() - iconHeight) / 2;
                                break;
                            case 3:
                                iconBounds.left = (getWidth() - iconWidth) / 2;
                                iconBounds.top = getHeight() - getPaddingBottom() - iconHeight;
                                break;
                        }
                        iconBounds.right = iconBounds.left + iconWidth;
                        iconBounds.bottom = iconBounds.top + iconHeight;
                        // A touch inside an icon is consumed, so the text field does not react;
                        // the listener fires only on the up event.
                        if (iconBounds.contains(Math.round(event.getX()), Math.round(event.getY()))) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                iconClickListener.onClick(this);
                            }
                            return true;
                        }
                    }
                    // Counted even for empty slots, so i always matches the left, top, right,
                    // bottom position.
                    i++;
                }

            }
        }
        // Reached for touches outside every icon, so the next click must start with a fresh down.
        pressed = false;
        return super.onTouchEvent(event);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider outlineProvider) {
        // Outline providers go to the decoration; setBaseOutLineProvider is the path to the view's
        // own outline provider.
        getViewDecoration().setOutlineProvider(outlineProvider);
    }


    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().drawableHotspotChanged(x, y);
    }

    @Override
    public ViewDecoration getViewDecoration() {
        // Created on first use, so every override that calls this works without depending on the
        // constructor having finished.
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    @Override
    @TargetApi(21)
    public void setBaseOutLineProvider(ViewOutlineProvider outlineProvider) {
        super.setOutlineProvider(outlineProvider);
    }

    public void setSheetColor(int color) {
        viewDecoration.setSheetColor(color);
    }

    @Override
    public void setForeground(Drawable foreground) {
        viewDecoration.setForeground(foreground);
    }

    public void setSheetRadius(float radius) {
        viewDecoration.setSheetRadius(radius);
    }

    public void setShowBorder(int width) {
        viewDecoration.setShowBorder(width);
    }

    public void setBorderColor(int color) {
        viewDecoration.setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        viewDecoration.setBorderWidth(width);
    }

    /**
     * An empty or null name keeps the icon already in that slot, so this method cannot remove an
     * icon.
     */
    public void setCompoundIcons(String left, String top, String right, String bottom) {
        Drawable[] oldDrawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(
                TextUtils.isEmpty(left) ? oldDrawables[0] : createIconDrawable(left),
                TextUtils.isEmpty(top) ? oldDrawables[1] : createIconDrawable(top),
                TextUtils.isEmpty(right) ? oldDrawables[2] : createIconDrawable(right),
                TextUtils.isEmpty(bottom) ? oldDrawables[3] : createIconDrawable(bottom)
        );
    }

    /**
     * Builds an icon from the stored color, size and minimum size; stroke color and width apply
     * only when set, the width rounded to whole pixels.
     */
    private Drawable createIconDrawable(String string) {
        if (TextUtils.isEmpty(string)) return null;
        IconFontDrawable drawable = new IconFontDrawable(string);
        drawable.setColorList(iconColor);
        drawable.setSize(iconSize);
        drawable.setMinSize(minIconSize);
        if (iconStrokeColor != null) {
            drawable.setStrokeColorList(iconStrokeColor);
        }
        if (iconStrokeWidth > 0) {
            drawable.setStrokeWidth(Math.round(iconStrokeWidth));
        }

        return drawable;
    }

    public int getDefaultStyleResource() {
        return 0;
    }

    public void setOnIconClickListener(View.OnClickListener listener) {
        iconClickListener = listener;
    }

    /**
     * Stores the color as a single-color list for icons built later and recolors only current
     * icons that are icon-font drawables.
     */
    public void setIconColor(final int color) {
        iconColor = ColorStateList.valueOf(color);
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable == null || !(drawable instanceof IconFontDrawable)) continue;
            ((IconFontDrawable) drawable).setColor(color);
        }
    }

    /**
     * The same value is used as the text color and the icon color.
     */
    public void setIconAndTextColor(final int colorId) {
        super.setTextColor(colorId);
        setIconColor(colorId);
    }

    /**
     * Stored for later icons and applied to current icon-font icons only.
     */
    public void setIconStrokeColor(final int color) {
        iconStrokeColor = ColorStateList.valueOf(color);
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable == null || !(drawable instanceof IconFontDrawable)) continue;
            ((IconFontDrawable) drawable).setStrokeColor(color);
        }
    }

    /**
     * Stored as the stroke width for later icons and applied to current icon-font icons.
     */
    public void setIconStrokeWidth(int color) {
        iconStrokeWidth = color;
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable == null || !(drawable instanceof IconFontDrawable)) continue;
            ((IconFontDrawable) drawable).setStrokeWidth(color);
        }
    }

    /**
     * Stores the size that future icons will use and applies it to the current ones.
     */
    public void setIconSize(float size) {
        // Other compound drawables are skipped, so only icon-font icons change size.
        iconSize = size;
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable == null || !(drawable instanceof IconFontDrawable)) continue;
            ((IconFontDrawable) drawable).setSize(size);
        }
    }

    public void initRuntime() {
        if (isInEditMode()) return;
    }


}
