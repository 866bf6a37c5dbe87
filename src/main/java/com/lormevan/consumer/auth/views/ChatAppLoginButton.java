/*
 * A rounded, tappable login button for a chat app. bindOption fills its label, icon and colors
 * from a ChatAppButtonVm, or hides the button for null, and remembers the option. A click then
 * reports the option's app id and AppInfo to the registered OptionClickListener.
 */
package com.lormevan.consumer.auth.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.ChatAppButtonVm;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class ChatAppLoginButton extends OyoFrameLayout {

    public OptionClickListener optionClickListener;
    public String selectedAppId;
    public ChatAppButtonVm appLoginOption;
    public final OyoTextView label;

    public ChatAppLoginButton(Context context) {
        this(context, null);
    }

    public ChatAppLoginButton(Context context, AttributeSet attr) {
        // Passes mask 4, so defStyleAttr becomes 0 while attr is kept.
        this(context, attr, 0, 4, null);
    }

    public ChatAppLoginButton(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.other_app_login_btn, this, true);

        // Sets 16 dp of padding on all four sides.
        int padding = AppUtils2.dpToPx(16.0F);
        setPadding(padding, padding, padding, padding);

        View labelView = findViewById(R.id.tv_button);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById<OyoTextView>(R.id.tv_button)");
        label = (OyoTextView) labelView;

        // Without a listener a click does nothing. Before any bind, both reported values are null.
        setOnClickListener(view -> {
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(selectedAppId, appLoginOption == null ? null : appLoginOption.getAppInfo());
            }
        });
    }

    public ChatAppLoginButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit swaps an argument for its default: bit 2 makes attr null and bit 4
        // makes defStyleAttr 0. For mask 4, 4 & 2 is 0 so attr is kept, and 4 & 4 is 4 so the
        // style becomes 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void bindOption(ChatAppButtonVm chatAppButtonVm) {
        // A null option hides the button but keeps the last bound option and app id.
        if (chatAppButtonVm == null) {
            setVisibility(GONE);
            return;
        }
        appLoginOption = chatAppButtonVm;
        selectedAppId = chatAppButtonVm.getAppId();
        setVisibility(VISIBLE);
        label.setText(chatAppButtonVm.getLabel());
        label.setTextColor(chatAppButtonVm.getLabelColor());

        Drawable icon = chatAppButtonVm.getIcon();
        if (icon != null) {
            // On API 17 and later the icon goes at the start edge, so it flips in right-to-left
            // layouts; older versions put it on the left.
            if (Build.VERSION.SDK_INT >= 17)
                label.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            else
                label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        getViewDecoration().setRippleEnabled(true);
        // The default fill is button_green with 4 dp corners; a non-null button color from the
        // model replaces it.
        getViewDecoration().getRippleDrawable().setFillColorInt(ResourceUtils.getColor(R.color.button_green));
        getViewDecoration().getRippleDrawable().setShapeCornerRadius(AppUtils2.dpToPx(4.0F));

        Number color = chatAppButtonVm.getButtonColor();
        if (color != null) {
            getViewDecoration().getRippleDrawable().setFillColorInt(color.intValue());
        }
    }

    public final void setOnChatAppOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public interface OptionClickListener {
        void onOptionClick(String packageName, AppInfo appInfo);
    }
}
