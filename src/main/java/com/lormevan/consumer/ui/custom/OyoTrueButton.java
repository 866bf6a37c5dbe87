/*
 * Adapts TrueButton to the app's own layout and styling, driven by a TrueCallerButtonVm. getLayout
 * supplies true_button_layout to the superclass, and initViews, run after the super constructor,
 * looks up the decorated container and the text view in it. bindData then either hides the button
 * for a null model or shows it with the model's text, text colour, optional start icon and ripple
 * background.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.ViewDecoration;
import com.truecaller.android.sdk.TrueButton;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;
import unnamed.TrueCallerButtonVm;

public class OyoTrueButton extends TrueButton {

    public OyoTextView textView;
    /**
     * Icons are drawn as 20dp squares, converted to pixels once when the class loads.
     */
    public static final int iconSize = AppUtils.dpToPx(20);
    public ViewDecoration.ViewDecorated container;

    public OyoTrueButton(Context context) {
        this(context, null);
    }

    public OyoTrueButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OyoTrueButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Views are looked up only after super has run, because the container and text view belong
        // to the layout returned by getLayout.
        initViews();
    }

    @Override
    public int getLayout() {
        return R.layout.true_button_layout;
    }

    public final void initViews() {
        container = (ViewDecoration.ViewDecorated) findViewById(R.id.true_button_container);
        textView = findViewById(R.id.com_truecaller_truebutton_text);
    }

    public void bindData(TrueCallerButtonVm trueCallerButtonVm) {
        // A null model hides the button entirely, and any non-null model makes it visible again.
        if (trueCallerButtonVm == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        OyoIcon oyoIcon = trueCallerButtonVm.getIcon();
        int textColor = trueCallerButtonVm.getTextColor();
        textView.setText(trueCallerButtonVm.getText());

        textView.setTextColor(textColor);

        // With a null icon, the text view's existing compound drawables are left as they were.
        if (oyoIcon != null) {
            Drawable drawable;
            // Font icons are rendered from their string resource in the text colour, so glyph and
            // label match. Other icons are image resources scaled to iconSize on both sides.
            if (oyoIcon.isIcon) {
                drawable = DrawableUtils.createIconDrawable(ResourceUtils.getString(oyoIcon.iconId),
                        iconSize,
                        textColor,
                        iconSize,
                        LabelDrawable.DrawMode.FILL);
            } else {
                drawable = DrawableUtils.getScaledDrawable(oyoIcon.iconId, iconSize, iconSize);
            }
            // From API 17 the icon is set as a relative start drawable, so it sits on the leading
            // side in right-to-left layouts. Older versions put it on the left.
            if (Build.VERSION.SDK_INT >= 17) {
                textView.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                textView.setCompoundDrawables(drawable, null, null, null);
            }
        }

        // On every bind, the ripple is filled with the model's background colour and outlined with
        // a 1dp translucent black stroke.
        container.getViewDecoration().getRippleDrawable().setFillColorInt(trueCallerButtonVm.getBackgroundColor());

        container.getViewDecoration().getRippleDrawable().setStrokeColor(ResourceUtils.getColor(R.color.black_with_opacity_8));

        container.getViewDecoration().getRippleDrawable().setStrokeWidth(AppUtils.dpToPx(1.0f));
    }
}
