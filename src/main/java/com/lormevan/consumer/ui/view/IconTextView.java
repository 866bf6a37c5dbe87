/*
 * A text view that draws icons from icon-name strings as LabelDrawables in the four
 * compound-drawable slots, coloured and sized from its attributes or its text. The names are kept
 * in fields, and each rebuild (attribute read, setIcons, refreshIcon, a change of layout
 * direction) turns them back into new drawables through createIconDrawable. Start and end may each
 * have an RTL variant, chosen by isRtl. The overridden setCompoundDrawablesWithIntrinsicBounds
 * passes start and end with the direction to a StartEndPair and hands its left and right results
 * to TextView.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.AnimationHelper;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;
import unnamed.StartEndPair;

/**
 * A TextView that can draw left, top, right and bottom icons. These icons use the value of textColor
 *
 * The RTL icon is drawn only when the locale is right to left else the LTR drawable will be shown.
 */
public class IconTextView extends OyoTextView {

    public boolean isRtl, mirrorInRtl;
    public float iconSize, iconSpacing;
    public int drawablePadding;
    public ColorStateList iconColors, secondaryIconColors;
    public String startIconName, rtlStartIconName, endIconName, rtlEndIconName,
            topIconName, bottomIconName;
    public AnimationHelper rtlUtil;
    public StartEndPair<Drawable> rtlDataHolder;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr);
        rtlUtil = new AnimationHelper();
        rtlDataHolder = new StartEndPair<>();
    }

    private String getEndIcon() {
        // The RTL variant is used only when the layout is RTL and a variant exists; RTL with no
        // rtlEndIconName still gets endIconName.
        if (isRtl && rtlEndIconName != null) {
            return rtlEndIconName;
        }
        return endIconName;
    }

    /**
     * Created lazily because readAttributes, called from init before init assigns this field,
     * already reaches setCompoundDrawablesWithIntrinsicBounds.
     */
    private StartEndPair<Drawable> getRtlDataInstance() {
        if (rtlDataHolder == null) {
            rtlDataHolder = new StartEndPair<>();
        }
        return rtlDataHolder;
    }

    private AnimationHelper getRtlUtilInstance() {
        if (rtlUtil == null) {
            rtlUtil = new AnimationHelper();
        }
        return rtlUtil;
    }

    private String getStartIcon() {
        if (isRtl && rtlStartIconName != null) {
            return rtlStartIconName;
        }
        return startIconName;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Direction counts as RTL only from API 17 on. All four drawables are then rebuilt so that
        // start and end pick their variants.
        isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && layoutDirection == LAYOUT_DIRECTION_RTL;
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(getStartIcon()),
                createIconDrawable(topIconName),
                createIconDrawable(getEndIcon()),
                createIconDrawable(bottomIconName));
    }

    /**
     * A null or empty name gives no drawable for that side. Each call builds a new drawable from
     * the current colours, size and spacing, so later field changes reach only drawables built
     * afterwards.
     */
    public final Drawable createIconDrawable(String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }
        LabelDrawable labelDrawable = new LabelDrawable(iconName);
        labelDrawable.setTextColorStates(iconColors);
        labelDrawable.setTextSize(iconSize);
        labelDrawable.setMinSize(iconSpacing);
        labelDrawable.setStrokeColorStates(secondaryIconColors);
        labelDrawable.setTopMode(mirrorInRtl);
        return labelDrawable;
    }

    /**
     * Only LabelDrawables are hidden; any other compound drawable keeps its visibility, and all of
     * them stay set on the view.
     */
    public void hideIconDrawables() {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable instanceof LabelDrawable) {
                drawable.setVisible(false, false);
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without attrs every field keeps its default, including an iconSize of 0.
        if (attrs == null) {
            return;
        }
        // Values are read by index from the OyoTextView styleable, and the array is recycled in
        // finally even when a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.OyoTextView, defStyleAttr, 0);
        if (ta != null) {
            try {
                mirrorInRtl = ta.getBoolean(8, false);
                startIconName = ta.getString(12);
                rtlStartIconName = ta.getString(13);
                rtlEndIconName = ta.getString(7);
                endIconName = ta.getString(6);
                topIconName = ta.getString(16);
                bottomIconName = ta.getString(4);
                iconColors = ta.getColorStateList(5);
                secondaryIconColors =
                        ta.getColorStateList(14);
                iconSpacing = ta.getDimension(21, 0);
                drawablePadding =
                        ta.getDimensionPixelOffset(9, 0);
                // Icon colours fall back to the text colours. A missing or negative size (default
                // -1) falls back to the text size.
                if (iconColors == null) {
                    iconColors = getTextColors();
                }
                iconSize = ta.getDimension(11, -1);
                if (iconSize < 0) {
                    iconSize = getTextSize();
                }
                if (drawablePadding > 0) {
                    setCompoundDrawablePadding(drawablePadding);
                }
                // Builds the first drawables with whatever isRtl holds at this point; a later
                // onRtlPropertiesChanged rebuilds them for the actual direction.
                setIconNames(getStartIcon(), topIconName, getEndIcon(), bottomIconName);
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable startDrawable, Drawable topDrawable, Drawable endDrawable, Drawable bottomDrawable) {
        // The getters cover calls that arrive before init has created these fields.
        rtlDataHolder = getRtlDataInstance();
        rtlUtil = getRtlUtilInstance();
        // direction: 2 for right-to-left, 1 for left-to-right
        rtlDataHolder.set(startDrawable, endDrawable, isRtl ? 2 : 1);
        super.setCompoundDrawablesWithIntrinsicBounds(rtlDataHolder.getLeft(), topDrawable,
                rtlDataHolder.getRight(), bottomDrawable);
    }

    /**
     * A value of zero or less is stored but not applied, so the earlier padding stays.
     */
    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        if (drawablePadding > 0) {
            setCompoundDrawablePadding(drawablePadding);
        }
    }

    public void setIconAndTextColor(int color) {
        super.setTextColor(color);
        setIconColor(color);
    }

    /**
     * Storing the colour in iconColors makes drawables rebuilt later use it too, while existing
     * LabelDrawables are recoloured in place.
     */
    public void setIconColor(int color) {
        iconColors = ColorStateList.valueOf(color);
        for (Drawable d : getCompoundDrawables()) {
            if (d instanceof LabelDrawable) {
                ((LabelDrawable) d).setTextColor(color);
            }
        }
    }

    /**
     * Only stored; it takes effect at the next rebuild, such as refreshIcon or setIcons.
     */
    public void setIconSize(float size) {
        iconSize = size;
    }

    /**
     * startIconName is always updated. Index 0 is the left slot. If a drawable is being added or
     * removed there, or the current one is not a LabelDrawable, all icons are rebuilt through
     * setIconNames, which clears the top, end and bottom names. Otherwise only the text of the
     * existing drawable changes.
     */
    public void setOnlyLeftIcon(String iconName) {
        startIconName = iconName;
        Drawable existingIconDrawable = getCompoundDrawables()[0];
        if ((existingIconDrawable == null && iconName != null) || (iconName == null && existingIconDrawable != null) ||
                !(existingIconDrawable instanceof LabelDrawable)) {
            setIconNames(iconName, null, null, null);
            return;
        }
        LabelDrawable labelDrawable = (LabelDrawable) existingIconDrawable;
        labelDrawable.setText(iconName);
    }

    /**
     * Clears existing compound drawables
     */
    public void clearIcons() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * A null argument keeps that side's earlier names. A non-null one replaces the side's icon
     * name, and for start and end also its RTL name, each looked up as a string resource.
     */
    public void setIcons(OyoIcon start, OyoIcon top, OyoIcon end, OyoIcon bottom) {
        if (start != null) {
            startIconName = ResourceUtils.getString(start.iconId);
            rtlStartIconName = ResourceUtils.getString(start.rtlIconId);
        }

        if (top != null) {
            topIconName = ResourceUtils.getString(top.iconId);
        }

        if (end != null) {
            endIconName = ResourceUtils.getString(end.iconId);
            rtlEndIconName = ResourceUtils.getString(end.rtlIconId);
        }

        if (bottom != null) {
            bottomIconName = ResourceUtils.getString(bottom.iconId);
        }

        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(getStartIcon()),
                createIconDrawable(topIconName),
                createIconDrawable(getEndIcon()),
                createIconDrawable(bottomIconName));
    }

    /**
     * Size and spacing are set first because setIcons builds the drawables from them.
     */
    public void setIconsWithSize(OyoIcon start, OyoIcon top, OyoIcon end, OyoIcon bottom, float iconSize, float iconSpacing) {
        this.iconSize = iconSize;
        this.iconSpacing = iconSpacing;
        setIcons(start, top, end, bottom);
    }

    /**
     * Applies the names as given, with no RTL choice, and leaves the stored RTL names unchanged.
     */
    public void setIconNames(String startIcon, String topIcon, String endIcon, String bottomIcon) {
        startIconName = startIcon;
        topIconName = topIcon;
        endIconName = endIcon;
        bottomIconName = bottomIcon;
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(startIcon),
                createIconDrawable(topIcon),
                createIconDrawable(endIcon),
                createIconDrawable(bottomIcon));
    }

    /** Draws the icons again from their stored names, after their colours or size changed. */
    public void refreshIcon() {
        setCompoundDrawablesWithIntrinsicBounds(
                createIconDrawable(getStartIcon()),
                createIconDrawable(topIconName),
                createIconDrawable(getEndIcon()),
                createIconDrawable(bottomIconName));
    }
}
