/*
 * Builds a list row from styled attributes: a left icon, a title with a chevron or right icon at
 * its end, and a bottom border whose insets and width depend on two mode numbers. The constructor
 * reads the attributes and, inside that read, inflates the row layout and applies text, colour,
 * icons, padding and decoration in one pass. Later setters each change one aspect and reapply only
 * that part. Views are found only during that inflation, so the view setters assume the cell was
 * built with attributes.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.Logger2;
import unnamed.ResourceUtils;

/**
 * Oyo custom cell can be used in various places as per requirements.
 * <p/>
 * <p/>
 * It consists of
 * - Left icon (if need to show left icon)
 * - Title text - full way text
 * - Right icon - right icon of cell  to show icon
 * - Right chevron - Right most chevron icon.
 */
public class OyoCustomCell extends OyoLinearLayout {
    /**
     * Icon names and the title come from attributes and default to an empty string when absent.
     */
    public String leftIcon;
    public String rightIcon;
    /**
     * Read with -1 as the default, which as an ARGB int is opaque white; it is applied to the
     * title and the left icon.
     */
    public int textColor;
    public String primaryText;
    /**
     * Kept because attribute reading and inflation check it before running.
     */
    public Context context;
    public SimpleIconView leftIconView;
    public IconTextView primaryTextView;
    /**
     * Mode choosing which sides of the bottom border get an inset; see updateBottomPadding.
     */
    public int bottomSeparatorPadding;
    /**
     * 0 gives a thin border and any other value a thick one; see updateSeparatorType.
     */
    public int bottomSeparatorType;
    /**
     * 0 makes the row clickable with symmetric padding; other values turn clicks off, hide the
     * left icon unless an end icon shows, and drop the bottom padding.
     */
    public int customCellType;
    public boolean showTopSeparator;
    public boolean showChevron = true;
    public boolean boldText;
    public View contentView;
    public boolean showDivider;

    public OyoCustomCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be stored before readAttributes, which skips everything while it is null.
        this.context = context;
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Without attrs nothing is inflated, so the view fields stay null and setLeftIcon,
        // setPrimaryText, setText and updatePadding would throw.
        if (attrs != null && null != context) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OyoCustomCell);
            setupAttributes(typedArray);
        }
    }

    private void setupAttributes(TypedArray a) {
        if (null != a) {
            try {
                leftIcon = hasValue(a, 5) ? a.getString(5) : "";
                rightIcon = hasValue(a, 16) ? a.getString(6) : "";
                primaryText = hasValue(a, 9) ? a.getString(9) : "";
                textColor = a.getColor(11, -1);
                showTopSeparator = a.getBoolean(2, false);
                showChevron = a.getBoolean(15, true);
                boldText = a.getBoolean(10, false);
                showDivider = a.getBoolean(3, false);
                customCellType = a.getInt(4, 0);
                bottomSeparatorType = a.getInt(1, 0);
                bottomSeparatorPadding = a.getInt(0, 0);
                inflateContent();
            } catch (Exception e) {
                Logger2.Companion.logException(e);
            } finally {
                a.recycle();
            }
        }

    }

    public String getPrimaryText() {
        // Never returns null; setPrimaryText does not update this field.
        return primaryText == null ? "" : primaryText;
    }

    public final void updateBottomPadding() {
        int paddingLeft, paddingRight, spacing;
        spacing = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_12);
        // Example: mode 3 insets both sides by the spacing, mode 1 only the left, mode 2 only the
        // right, and any other value neither.
        switch (bottomSeparatorPadding) {
            case 1:
                paddingLeft = spacing;
                paddingRight = 0;
                break;
            case 2:
                paddingLeft = 0;
                paddingRight = spacing;
                break;
            case 3:
                paddingLeft = spacing;
                paddingRight = spacing;
                break;
            default:
                paddingLeft = 0;
                paddingRight = 0;
        }
        getViewDecoration().setInsets(paddingLeft, paddingRight);
    }

    public final void updateSeparatorType() {
        // Example: type 0 gives width 1 and any other type gives 3, both passed through
        // AppUtils.toPx with the edit-mode flag.
        float size = 1;
        if (bottomSeparatorType != 0) {
            size = 3;
        }
        getViewDecoration().setBorderWidth(AppUtils.toPx(size, isInEditMode()));
    }

    public final void updatePadding() {
        int horizontalPaddingPx, verticalPaddingPx;
        horizontalPaddingPx = ResourceUtils.getDimensionPixelSize(R.dimen.content_margin);
        verticalPaddingPx = ResourceUtils.getDimensionPixelSize(R.dimen.dialog_padding);
        // Type 0 pads all four sides; other types reuse the horizontal value on top and leave the
        // bottom at 0.
        if (customCellType == 0) {
            contentView.setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx);
        } else {
            contentView.setPadding(horizontalPaddingPx, horizontalPaddingPx, horizontalPaddingPx, 0);
        }
    }

    public final boolean hasValue(TypedArray a, int resId) {
        return a.hasValue(resId);
    }

    public final void inflateContent() {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot true, inflate returns the root, so contentView is this cell itself
            // and the background, padding and clickability below apply to the whole row.
            contentView = inflater.inflate(R.layout.oyo_custom_cell_layout, this, true);

            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectable background so the row shows touch feedback.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            contentView.setBackgroundResource(outValue.resourceId);
            getViewDecoration().setRippleEnabled(true);
            getViewDecoration().getRippleDrawable().setFillColorInt(ContextCompat.getColor(context, R.color.white));
            leftIconView = (SimpleIconView) contentView.findViewById(R.id.custom_cell_iconview);
            primaryTextView = (IconTextView) contentView.findViewById(R.id.custom_cell_icontextview);
            primaryTextView.setText(primaryText);
            primaryTextView.setTextColor(textColor);
            contentView.setClickable((customCellType == 0));
            setViewVisible(leftIconView, (customCellType == 0));
            // The chevron wins when both apply, and the right icon shows only with showChevron
            // false; either case also makes the left icon visible regardless of the cell type.
            if (showChevron || !TextUtils.isEmpty(rightIcon)) {

                primaryTextView.setIconNames(null, null,
                        showChevron ? ResourceUtils.getString(R.string.icon_chevron_right) : rightIcon, null);
                setViewVisible(leftIconView, true);
            } else {
                primaryTextView.clearIcons();
            }
            // The icon is set only when a name is given.
            if (!TextUtils.isEmpty(leftIcon)) {
                leftIconView.setIcon(leftIcon);
                leftIconView.setIconColor(textColor);
            }
            if (boldText) {
                primaryTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Called after inflation because updatePadding writes to contentView.
            updatePadding();
            updateBottomPadding();
            updateSeparatorType();
        }
        // Sits outside the context check, so the divider is set even when nothing was inflated.
        if (showDivider) {
            showDividerDrawable();
        }
    }

    public final void showDividerDrawable() {
        setDividerDrawable(DrawableUtils.createDividerDrawable(context, 10, R.color.bg_window_gray));
    }

    public final void setViewVisible(View view, boolean visible) {
        // Null views are ignored, so calls before inflation do nothing.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBottomSeparatorPadding(int padding) {
        bottomSeparatorPadding = padding;
        updateBottomPadding();
    }

    public void setBottomSepartorType(int type) {
        bottomSeparatorType = type;
        updateSeparatorType();
    }

    public void setCustomCellType(int customCellType) {
        this.customCellType = customCellType;
        // Only padding follows the new type; clickability and the left icon keep the state from
        // inflation.
        updatePadding();
    }

    public void setLeftIcon(String icon) {
        leftIcon = icon;
        // The colour is not reapplied, so the left icon keeps the colour set during inflation.
        leftIconView.setIcon(icon);
    }

    public void setPrimaryText(String text) {
        // Updates only the view; getPrimaryText keeps returning the earlier value.
        primaryTextView.setText(text);
    }

    public void setText(String text) {
        // Unlike setPrimaryText, this also stores the text, so getPrimaryText returns it.
        primaryText = text;
        primaryTextView.setText(text);
    }
}
