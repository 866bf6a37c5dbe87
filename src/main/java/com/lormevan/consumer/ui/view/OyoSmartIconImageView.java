/*
 * Frame that inflates two children, a SimpleIconView for string icons and an image view for
 * drawable resources, and switches which one is visible by icon type. Icon colour, size and string
 * can come from the text-view attribute set at construction. bindIcon picks the child from an
 * OyoIcon and hides the whole frame when there is nothing to show. setColor tints whichever child
 * is shown.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.DrawableUtils;

public class OyoSmartIconImageView extends OyoFrameLayout {

    public SimpleIconView iconView;
    public AppCompatImageView imageView;

    public OyoSmartIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Child views must be inflated first because readIconAttributes writes straight into iconView.
        initViews();
        readIconAttributes(context, attrs, 0);
    }

    private void readIconAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.OyoTextView, defStyleAttr, 0);
        if (array == null) return;
        try {
            // Colour and size are applied before the icon string; a missing size attribute passes
            // -1 through.
            setIconColor(array.getColorStateList(
                    5));
            setIconSize(array.getDimension(
                    11, -1f));
            setIcon(array.getString(3));
        } finally {
            array.recycle();
        }
    }

    private void setIcon(String icon) {
        // A null or empty string changes nothing, leaving both children's visibility as it was.
        if (StringUtils.isEmpty(icon)) return;
        iconView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        iconView.setIcon(icon);
    }

    private void setIconColor(ColorStateList colorStateList) {
        iconView.setIconColor(colorStateList);
    }

    private void setIconSize(float iconSize) {
        iconView.setIconSize(iconSize);
    }

    public final void initViews() {
        setForegroundGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attached to this frame, so both children are found below by id.
        inflater.inflate(R.layout.oyo_icon_view, this, true);
        iconView = (SimpleIconView) findViewById(R.id.oyo_icon_view);
        imageView = (AppCompatImageView) findViewById(R.id.oyo_image_view);
    }

    public void bindIcon(OyoIcon oyoIcon) {
        // A null icon or an id of 0 hides the whole frame.
        if (oyoIcon == null || oyoIcon.iconId == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (!oyoIcon.isIcon) {
            iconView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(oyoIcon.iconId);
        } else {
            // For isIcon entries the id names a string resource, and its text is what the icon
            // view shows.
            String iconStr = ResourceUtils.getString(oyoIcon.iconId);
            setIcon(iconStr);
        }
    }

    public void setColor(@ColorInt int color) {
        // Tints the image when it is shown; otherwise the colour goes to the icon view.
        if (imageView.getVisibility() == View.VISIBLE) {
            Drawable d = DrawableUtils.tint(imageView.getDrawable(), color);
            imageView.setImageDrawable(d);
        } else {
            iconView.setIconColor(color);
        }
    }
}
