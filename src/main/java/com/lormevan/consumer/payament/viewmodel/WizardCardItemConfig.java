/*
 * Payment-page item for the wizard info card. It bundles membership, discount, payable-amount,
 * referral and promo text with an optional coupon view model. It reports widget id 1003 and type
 * "wizard_info". When given another config, it builds a CouponDiffPayload from its own type and
 * coupon. equals and hashCode both read every field except discountPercentage and theme, so two
 * configs that differ only in those compare equal; a field added to one method must be added to
 * the other.
 */
package com.lormevan.consumer.payament.viewmodel;

import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import unnamed.CouponDiffPayload;
import java.io.Serializable;

public class WizardCardItemConfig extends PaymentPageItemConfig implements Serializable {
    public CouponVm couponVm;
    public String discountAmount;
    public String discountPercentage;
    public String discountTitle;
    public String membershipAmount;
    public String membershipAmountTitle;
    public String membershipPlanName;
    public String payableAmount;
    public String payableAmountSubtitle;
    public String payableAmountTitle;
    public String previousPaymentDiscountAmount;
    public String previousPaymentDiscountTitle;
    public String referralCode;
    public boolean showPromo;
    public String theme;

    public int getWidgetId() {
        return 1003;
    }

    public String getType() {
        return "wizard_info";
    }

    /**
     * The argument is only checked for null and its contents are never compared. Any non-null
     * config yields a payload carrying this item's type and current couponVm, and null yields
     * null.
     */
    public CouponDiffPayload<Object> getDiffableChangeInConfig(PaymentPageItemConfig config) {
        return config != null ? new CouponDiffPayload(getType(), this.couponVm) : null;
    }

    /**
     * Checks showPromo first, then compares each string null-aware: two nulls match, and null
     * against non-null does not.
     */
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof WizardCardItemConfig)) {
            return false;
        }
        WizardCardItemConfig that = (WizardCardItemConfig) o;
        if (this.showPromo != that.showPromo) {
            return false;
        }
        if (this.membershipAmountTitle != null ? !this.membershipAmountTitle.equals(that.membershipAmountTitle) : that.membershipAmountTitle != null) {
            return false;
        }
        if (this.membershipAmount != null ? !this.membershipAmount.equals(that.membershipAmount) : that.membershipAmount != null) {
            return false;
        }
        if (this.discountTitle != null ? !this.discountTitle.equals(that.discountTitle) : that.discountTitle != null) {
            return false;
        }
        if (this.discountAmount != null ? !this.discountAmount.equals(that.discountAmount) : that.discountAmount != null) {
            return false;
        }
        if (this.payableAmountTitle != null ? !this.payableAmountTitle.equals(that.payableAmountTitle) : that.payableAmountTitle != null) {
            return false;
        }
        if (this.payableAmountSubtitle != null ? !this.payableAmountSubtitle.equals(that.payableAmountSubtitle) : that.payableAmountSubtitle != null) {
            return false;
        }
        if (this.payableAmount != null ? !this.payableAmount.equals(that.payableAmount) : that.payableAmount != null) {
            return false;
        }
        if (this.membershipPlanName != null ? !this.membershipPlanName.equals(that.membershipPlanName) : that.membershipPlanName != null) {
            return false;
        }
        if (this.previousPaymentDiscountTitle != null ? !this.previousPaymentDiscountTitle.equals(that.previousPaymentDiscountTitle) : that.previousPaymentDiscountTitle != null) {
            return false;
        }
        if (this.previousPaymentDiscountAmount != null ? !this.previousPaymentDiscountAmount.equals(that.previousPaymentDiscountAmount) : that.previousPaymentDiscountAmount != null) {
            return false;
        }
        if (this.referralCode != null ? !this.referralCode.equals(that.referralCode) : that.referralCode != null) {
            return false;
        }
        // isEqual starts true, so two null coupons count as equal; otherwise CouponVm.equals decides.
        if (this.couponVm != null) {
            isEqual = this.couponVm.equals(that.couponVm);
        } else if (that.couponVm != null) {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Folds the fields in a different order from equals: the two membership fields, then
     * showPromo, then the rest. Each step adds the field's hash, or 0 for null, and multiplies by
     * 31. Order changes only the value, not the rule that equal objects share a hash, since both
     * methods read the same fields.
     */
    public int hashCode() {
        int result = 1;
        int couponHash = 0;
        int fieldHash;
        int hashCode;
        if (this.membershipAmountTitle != null) {
            fieldHash = this.membershipAmountTitle.hashCode();
        } else {
            fieldHash = 0;
        }
        hashCode = fieldHash * 31;
        if (this.membershipAmount != null) {
            fieldHash = this.membershipAmount.hashCode();
        } else {
            fieldHash = 0;
        }
        fieldHash = (hashCode + fieldHash) * 31;
        // showPromo contributes 1 when true and 0 when false; result holds that bit before it
        // becomes the running total. For example, with every string and couponVm null and
        // showPromo true, the total is 1 here and is then multiplied by 31 ten times, giving 31^10
        // wrapped to int.
        if (!this.showPromo) {
            result = 0;
        }
        result = (fieldHash + result) * 31;
        if (this.discountTitle != null) {
            fieldHash = this.discountTitle.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.discountAmount != null) {
            fieldHash = this.discountAmount.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.payableAmountTitle != null) {
            fieldHash = this.payableAmountTitle.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.payableAmountSubtitle != null) {
            fieldHash = this.payableAmountSubtitle.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.payableAmount != null) {
            fieldHash = this.payableAmount.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.membershipPlanName != null) {
            fieldHash = this.membershipPlanName.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.previousPaymentDiscountTitle != null) {
            fieldHash = this.previousPaymentDiscountTitle.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.previousPaymentDiscountAmount != null) {
            fieldHash = this.previousPaymentDiscountAmount.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        if (this.referralCode != null) {
            fieldHash = this.referralCode.hashCode();
        } else {
            fieldHash = 0;
        }
        fieldHash = (result + fieldHash) * 31;
        if (this.couponVm != null) {
            couponHash = this.couponVm.hashCode();
        }
        // The couponVm hash is added last, without a further multiply.
        return fieldHash + couponHash;
    }
}
