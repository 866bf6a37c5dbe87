/*
 * Holds a coupon's display state, with value equality over all six fields, so instances with the
 * same flags, texts and code compare equal.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class CouponVm {

    public boolean applied;

    public String appliedText;

    public String discountText;

    public String couponDesc;

    public String code;

    public boolean autoApplied;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof CouponVm)) return false;

        CouponVm couponVm = (CouponVm) o;

        if (applied != couponVm.applied) return false;
        if (autoApplied != couponVm.autoApplied) return false;
        // Each string is compared null-safely: two nulls count as equal, but a null and a non-null
        // do not.
        if (appliedText != null ? !appliedText.equals(couponVm.appliedText) : couponVm.appliedText != null)
            return false;
        if (discountText != null ? !discountText.equals(couponVm.discountText) : couponVm.discountText != null)
            return false;
        if (couponDesc != null ? !couponDesc.equals(couponVm.couponDesc) : couponVm.couponDesc != null)
            return false;

        return code != null ? code.equals(couponVm.code) : couponVm.code == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, folded with multiplier 31, with null or false counting
        // as 0, so equal coupons always hash alike. Keep this method and equals in step when
        // adding a field.
        int result = (applied ? 1 : 0);
        result = 31 * result + (appliedText != null ? appliedText.hashCode() : 0);
        result = 31 * result + (discountText != null ? discountText.hashCode() : 0);
        result = 31 * result + (couponDesc != null ? couponDesc.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (autoApplied ? 1 : 0);
        return result;
    }
}
