/*
 * Receives the coupon picked in a SelectCouponDialog for a BookingFillInActivity. A non-null
 * coupon goes straight to setCategoryRate with the activity's rateCode. Null clears the stored
 * coupon name, amount and member coupon id, recomputes the rate with no coupon and refills the
 * coupon selector with the coupon_tips text built from couponNum.
 */
package com.symerel.consumer.booking.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.symerel.booking.R;
import com.symerel.consumer.modules.coupons.entity.CouponEntity;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

final class BookingFillInActivity$onClick$2 implements SelectCouponDialog.CouponItemListener {
    final /* synthetic */ BookingFillInActivity this$0;

    BookingFillInActivity$onClick$2(BookingFillInActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void getCouponItemData(CouponEntity entity) {
        if (entity != null) {
            this.this$0.setCategoryRate(entity, this.this$0.rateCode);
            return;
        }
        // The fields are cleared before setCategoryRate runs, so anything it reads from them
        // already sees no coupon.
        this.this$0.couponName = "";
        this.this$0.couponAmount = (BigDecimal) null;
        this.this$0.memberCouponId = 0;
        this.this$0.setCategoryRate((CouponEntity) null, this.this$0.rateCode);
        if (!TextUtils.isEmpty(String.valueOf(this.this$0.couponNum))) {
            TextView textView = (TextView) this.this$0._$_findCachedViewById(R.id.bookingFillInBookingSelectorCoupon);
            Intrinsics.checkExpressionValueIsNotNull(textView, "bookingFillInBookingSelectorCoupon");
            textView.setText((CharSequence) this.this$0.getString(R.string.coupon_tips, new Object[]{String.valueOf(this.this$0.couponNum)}));
        }
    }
}
