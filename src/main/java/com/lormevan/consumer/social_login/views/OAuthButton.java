/*
 * A bordered row with an icon and a title, used as a social sign-in button. The constructor
 * inflates the layout, keeps references to the icon and text views, and draws a white default
 * background. bind then restyles the button from a LoginOptionVM.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.LoginOptionVM;
import unnamed.ResourceUtils;
import unnamed.UrlImageTextBinding;

public final class OAuthButton extends OyoLinearLayout {

    public UrlImageTextBinding binding;
    public OyoTextView titleView;
    public UrlImageView iconView;

    public OAuthButton(Context context) {
        // Passes null attrs, and the next constructor's mask 4 sets defStyleAttr to 0.
        this(context, null);
    }

    public OAuthButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public OAuthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UrlImageTextBinding urlImageTextBinding = (UrlImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.login_option_btn, this, true);
        this.binding = urlImageTextBinding;
        UrlImageView iconView = urlImageTextBinding.image;
        this.iconView = iconView;
        OyoTextView oyoTextView = urlImageTextBinding.text;
        this.titleView = oyoTextView;
        setOrientation(0);
        setGravity(17);
        // Sets 16dp padding on all four sides.
        int w = AppUtils.dpToPx(16.0f);
        setPadding(w, w, w, w);
        setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), AppUtils.dpToPx(1.0f), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils.dpToPx(4.0f)));
    }

    public /* synthetic */ OAuthButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A null option changes nothing. Otherwise the background is always rebuilt with the option's
     * colour and the same border as the default, and the text colour is always set. A null title
     * or icon keeps whatever the view showed before, so rebinding cannot clear either of them.
     */
    public final void bind(LoginOptionVM option) {
        if (option == null) {
            return;
        }
        setBackground(DrawableUtils.createRoundedDrawable(option.getBackgroundColor(), AppUtils.dpToPx(1.0f), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils.dpToPx(4.0f)));
        String title = option.getTitle();
        if (title != null) {
            this.titleView.setText(title);
        }
        this.titleView.setTextColor(option.getTextColor());
        OyoIcon icon = option.getIcon();
        if (icon != null) {
            // The icon is loaded as a local drawable from iconId.
            this.iconView.setImageDrawable(ResourceUtils.getDrawable(getContext(), icon.iconId));
        }
    }
}
