/*
 * Renders a vertical stack of policy rows, one row built by PolicyItemViews for each PolicyData.
 * The view stays hidden whenever there is nothing to show.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormevan.consumer.hotel_v2.model.bottomsheet.PolicyData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PolicyItemViews;
import unnamed.ViewExtensionsKt;
import unnamed.AppUtils2;

public final class PolicyView extends LinearLayout {
    // Bit 2 of the mask drops attrs, bit 4 drops defStyleAttr (Kotlin default arguments)
    public PolicyView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PolicyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setOrientation(VERTICAL);
        // Stays hidden until renderPolicies receives a non-empty list.
        ViewExtensionsKt.hide(this);
    }

    /**
     * A null or empty list hides the view. Otherwise the view is shown, and each policy gets a
     * full-width row with top and right margins of 8 and 25 converted by dpToPx. Text size is 14
     * unless color is exactly 1, which gives 16; a null color keeps 14.
     */
    public final void renderPolicies(@Nullable List<PolicyData> policies, @Nullable Integer color){
        if(policies != null && !policies.isEmpty()){
            ViewExtensionsKt.show(this);
            float textSize = 14;
            if (color != null) {
                int value = color;
                textSize = value != 1 ? textSize : 16;
            }

            // Clearing first makes a repeated call replace the rows instead of appending to them.
            this.removeAllViews();
            for (PolicyData data : policies) {

               LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = AppUtils2.dpToPx(8);
                layoutParams.rightMargin = AppUtils2.dpToPx(25);
                Context context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                this.addView(PolicyItemViews.createPolicyView(data, textSize, 8f, context), layoutParams);
            }
            return;
        }
        ViewExtensionsKt.hide(this);

    }

    public PolicyView(@NonNull Context context, @Nullable AttributeSet attrs) {
       // Mask 4 makes the defaults constructor use 0 for defStyleAttr while keeping attrs.
       this(context, attrs, 0, 4, null);
    }


}
