/*
 * The body of a bottom sheet with two bordered text buttons separated by an "or" divider. The
 * primary button, on a light green fill, offers to link an account, and the secondary button, on a
 * transparent fill, offers to create one. All styling happens in the constructor. setListener only
 * wires the clicks, so the buttons do nothing until it is called.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DividerTextBinding;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;

public final class LinkAccountBottomSheetView extends OyoLinearLayout {
    public final DividerTextBinding binding;

    public LinkAccountBottomSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LinkAccountBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_link_account_bottom_sheet, this, true);
        DividerTextBinding dividerTextBinding = (DividerTextBinding) inflated;
        this.binding = dividerTextBinding;
        setOrientation(1);
        dividerTextBinding.primaryText.setText(ResourceUtils.getString(R.string.link_account));
        // The secondary button's background call differs from this one only in its fill colour.
        dividerTextBinding.primaryText.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.light_green), AppUtils.dpToPx(1.0f), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils.dpToPx(4.0f)));
        DividerWithText dividerWithText = dividerTextBinding.divider;
        String orText = ResourceUtils.getString(R.string.or);
        dividerWithText.setText(orText);
        dividerWithText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
        dividerWithText.setDividerColor(ResourceUtils.getColor(R.color.black_with_opacity_30));
        dividerTextBinding.secondaryText.setText(ResourceUtils.getString(R.string.create_account));
        dividerTextBinding.secondaryText.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.transparent), AppUtils.dpToPx(1.0f), ResourceUtils.getColor(R.color.black_with_opacity_8), AppUtils.dpToPx(4.0f)));
    }

    public /* synthetic */ LinkAccountBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Both handlers capture the listener and call it without a null check, so it must be non-null.
     * Calling setListener again replaces both handlers.
     */
    public final void setListener(final LinkAccountListener listener) {
        this.binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinkAccountBottomSheetView.onLinkAccountClicked(listener, view);
            }
        });
        this.binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinkAccountBottomSheetView.onCreateAccountClicked(listener, view);
            }
        });
    }

    /**
     * Handles the primary button: forwards each click to onLinkAccount.
     */
    public static final void onLinkAccountClicked(LinkAccountListener listener, View view) {
        listener.onLinkAccount();
    }

    /**
     * Handles the secondary button: forwards each click to onCreateAccount.
     */
    public static final void onCreateAccountClicked(LinkAccountListener listener, View view) {
        listener.onCreateAccount();
    }

    /**
     * The contract for setListener: onLinkAccount fires from the primary button and
     * onCreateAccount from the secondary one, once per click.
     */
    public interface LinkAccountListener {
        void onCreateAccount();

        void onLinkAccount();
    }

    /** The callbacks of the sheet's link and create buttons as the social-login presenter takes them. */
    public interface LinkAccountBottomSheetListener {
        void onLinkAccountClicked();

        void onCreateAccountClicked();
    }
}
