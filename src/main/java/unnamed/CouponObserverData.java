/*
 * Value holder pairing a coupon code with its apply and remove CTAs. Equality and hashing cover
 * all three fields and are null-safe.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import kotlin.jvm.internal.Intrinsics;

public final class CouponObserverData {

    public final CTA applyCta;
    public final CTA removeCta;
    /**
     * This field is not final but feeds equals and hashCode, so changing it while the object sits
     * in a hash-based collection makes the object unfindable there.
     */
    public String couponCode;

    public CouponObserverData(String couponCode, CTA applyCTA, CTA removeCTA) {
        this.couponCode = couponCode;
        this.applyCta = applyCTA;
        this.removeCta = removeCTA;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponObserverData)) {
            return false;
        }
        CouponObserverData other = (CouponObserverData) o;
        if (!Intrinsics.areEqual(this.couponCode, other.couponCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applyCta, other.applyCta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removeCta, other.removeCta)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String couponCode = this.couponCode;
        // Standard 31-multiplier fold with 0 for null. With a null code, a null applyCta and a
        // removeCta hashing to h, the result is (0*31 + 0)*31 + h = h.
        int result = (couponCode == null ? 0 : couponCode.hashCode()) * 31;
        CTA applyCta = this.applyCta;
        result = (result + (applyCta == null ? 0 : applyCta.hashCode())) * 31;
        CTA removeCta = this.removeCta;
        return result + (removeCta != null ? removeCta.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CouponObserverData(couponCode=" + this.couponCode + ", applyCta=" + this.applyCta + ", removeCta=" + this.removeCta + ")";
    }
}
