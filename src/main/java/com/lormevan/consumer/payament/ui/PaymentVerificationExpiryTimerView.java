/*
 * A centered, vertical LinearLayout that inflates its own timer layout and exposes one text view,
 * whose text callers set through setTimerText. The two-argument constructor, the one
 * LayoutInflater uses for XML, goes through a Kotlin-style defaults constructor whose bit mask
 * picks which arguments fall back to defaults. All three constructors end in the three-argument
 * one, which does the setup.
 */
package com.lormevan.consumer.payament.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class PaymentVerificationExpiryTimerView extends LinearLayout {

    public final OyoTextView timerView;

    public PaymentVerificationExpiryTimerView(@NotNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes, @Nullable DefaultConstructorMarker defaultConstructorMarker) {
        // Here defStyleRes carries the defaults mask. The call with 4 leaves bit 2 clear, so attrs
        // is kept, and sets bit 4, so defStyleAttr becomes 0.
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setTimerText(@NotNull String timerText) {
        Intrinsics.checkNotNullParameter(timerText, "timerText");
        this.timerView.setText(timerText);
    }

    public PaymentVerificationExpiryTimerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.payment_verification_expiry_timer_view, this, true);
        // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER.
        setOrientation(1);
        setGravity(17);
        int padding = ResourceUtils.getDimen(R.dimen.padding_dp_16);
        setPadding(padding, 0, padding, 0);
        View view = findViewById(R.id.tv_timer);
        // Throws at construction if the inflated layout has no tv_timer, so timerView is never
        // null afterwards.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_timer)");
        this.timerView = (OyoTextView) view;
    }

    public PaymentVerificationExpiryTimerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
