/*
 * Renders one TreeData item of a cancellation policy as title, subtitle and body text, and tints
 * the subtitle and the icon with the item's color when that color string parses. The layout comes
 * from CancellationBindingInitializer through a lazy delegate and is inflated in the constructor,
 * when its root is added as the only child.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.consumer.hotel_v2.model.TreeData;

import unnamed.CancellationPolicyTreeItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancellationPolicyView extends LinearLayout {

    public final Lazy binding$delegate;

    public CancellationPolicyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CancellationPolicyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Assigned before any binding access; the addView call below is the first read and
        // triggers inflation.
        this.binding$delegate = LazyKt.lazy(new CancellationBindingInitializer(context));
        // Full width and wrap-content height, so the item stretches across its parent.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(getCancellationPolicyTreeItem().getRoot());
    }

    public /* synthetic */ CancellationPolicyView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final CancellationPolicyTreeItemBinding getCancellationPolicyTreeItem() {
        return (CancellationPolicyTreeItemBinding) this.binding$delegate.getValue();
    }

    public final void setData(TreeData treeData) {
        // A null TreeData is ignored and the previous content stays.
        if (treeData != null) {
            getCancellationPolicyTreeItem().title.setText(treeData.getTitle());
            getCancellationPolicyTreeItem().subTitle.setText(treeData.getSubTitle());
            // The texts are set before the color is parsed, so they still show when the color is
            // rejected.
            getCancellationPolicyTreeItem().text.setText(treeData.getText());
            // Color.parseColor throws for a null, empty or malformed color string.
            try {
                int color = Color.parseColor(treeData.getColor());
                getCancellationPolicyTreeItem().subTitle.setTextColor(color);
                getCancellationPolicyTreeItem().icon.setColorFilter(color);
            } catch (RuntimeException e) {
                // Keep the layout's default subtitle and icon colors.
            }
        }
    }
}
