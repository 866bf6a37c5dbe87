/*
 * Shows one CicoData entry as a title and a value, using a layout that comes lazily from
 * CICOBindingInitializer and is added as this view's only child.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.consumer.hotel_v2.model.CicoData;

import unnamed.CicoRestrictionBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class CICOPolicyView extends LinearLayout {

    public final Lazy binding$delegate;

    public CICOPolicyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CICOPolicyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lazy delegate must be assigned before getHotelCicoRestrictionViewBinding is first
        // called; the addView call below is that first read, so inflation happens during
        // construction.
        this.binding$delegate = LazyKt.lazy(new CICOBindingInitializer(context));
        // -2 is WRAP_CONTENT for both width and height.
        setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        addView(getHotelCicoRestrictionViewBinding().getRoot());
    }

    public /* synthetic */ CICOPolicyView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final CicoRestrictionBinding getHotelCicoRestrictionViewBinding() {
        return (CicoRestrictionBinding) this.binding$delegate.getValue();
    }

    public final void setData(CicoData cicoData) {
        // A null CicoData leaves the current texts unchanged.
        if (cicoData != null) {
            getHotelCicoRestrictionViewBinding().title.setText(cicoData.getTitle());
            getHotelCicoRestrictionViewBinding().value.setText(cicoData.getValue());
        }
    }
}
