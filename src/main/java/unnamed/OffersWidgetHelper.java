/*
 * Links the call-to-action objects of an offers widget config to its coupons. buildCouponSelection
 * and updateCouponCtas both scan the data's CTA list for the apply-coupon and price-update
 * entries. The first returns them with the applied coupon code, and the second passes them to
 * applyCouponActions. That method marks the coupon whose code equals the applied code as selected
 * with the price-update CTA, and gives every other coded coupon the apply-coupon CTA. Coupons are
 * changed in place, and the config's list is replaced only when at least one coupon is kept.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.util.ArrayList;
import java.util.List;

public final class OffersWidgetHelper {

    // The last APPLY_COUPON and the last PRICE_UPDATE CTA of the widget data are picked.
    public final CouponObserverData buildCouponSelection(OffersWidgetConfig offersWidgetConfig) {
        // Kotlin's check throws at once if the config is null, naming the parameter widgetConfig.
        Intrinsics.checkNotNullParameter(offersWidgetConfig, "widgetConfig");
        OffersWidgetData data = offersWidgetConfig.getData();
        CTA cta = null;
        CTA cta2 = null;
        List<CTA> ctaList = data == null ? null : data.getCtaList();
        if (ctaList != null) {
            // With CTAs [APPLY_COUPON a, PRICE_UPDATE b, APPLY_COUPON c], cta ends as c and cta2
            // as b. A null entry or a null category is tested before equals is called, so neither
            // can throw.
            for (CTA cta3 : ctaList) {
                if (BooleanUtils.isTrue(cta3 == null ? null : cta3.getCategory() == null ? null : Boolean.valueOf(cta3.getCategory().equals("APPLY_COUPON")))) {
                    cta = cta3;
                    continue;
                }
                if (BooleanUtils.isTrue(cta3 == null ? null : cta3.getCategory() == null ? null : Boolean.valueOf(cta3.getCategory().equals("PRICE_UPDATE")))) {
                    cta2 = cta3;
                }
            }
        }
        // The applied coupon is read as a code string and is null when the config has no data.
        OffersWidgetData data2 = offersWidgetConfig.getData();
        return new CouponObserverData(data2 == null ? null : data2.getAppliedCoupon(), cta, cta2);
    }

    public final void updateCouponCtas(OffersWidgetConfig offersWidgetConfig) {
        Intrinsics.checkNotNullParameter(offersWidgetConfig, "widgetConfig");
        OffersWidgetData data = offersWidgetConfig.getData();
        CTA applyCouponCta = null;
        CTA priceUpdateCta = null;
        List<CTA> ctaList = data == null ? null : data.getCtaList();
        if (ctaList != null) {
            for (CTA candidateCta : ctaList) {
                boolean isApplyCoupon = BooleanUtils.isTrue(candidateCta == null ? null : candidateCta.getCategory() == null ? null : Boolean.valueOf(candidateCta.getCategory().equals("APPLY_COUPON")));
                Boolean trueValue = Boolean.TRUE;
                // This picks the same CTAs as buildCouponSelection: the last CTA of each of the
                // two categories wins.
                if (!BooleanUtils.isTrue(!isApplyCoupon ? null : trueValue)) {
                    boolean isPriceUpdate = BooleanUtils.isTrue(candidateCta == null ? null : candidateCta.getCategory() == null ? null : Boolean.valueOf(candidateCta.getCategory().equals("PRICE_UPDATE")));
                    if (!BooleanUtils.isTrue(isPriceUpdate ? trueValue : null)) {
                        // A CTA of any other category sets candidateCta back to the current
                        // price-update CTA, so the assignment below leaves priceUpdateCta as it
                        // was.
                        candidateCta = priceUpdateCta;
                    }
                    priceUpdateCta = candidateCta;
                } else {
                    applyCouponCta = candidateCta;
                }
            }
        }
        // Either CTA may still be null here, and a null is then stored as the action CTA on the
        // coupons.
        applyCouponActions(offersWidgetConfig, applyCouponCta, priceUpdateCta);
    }

    public final boolean isDataNotReady(OffersWidgetConfig offersWidgetConfig) {
        Intrinsics.checkNotNullParameter(offersWidgetConfig, "widgetConfig");
        // Only data state 3 counts as ready; every other value returns true.
        return 3 != offersWidgetConfig.getDataState();
    }

    public final void applyCouponActions(OffersWidgetConfig offersWidgetConfig, CTA applyCouponCta, CTA priceUpdateCta) {
        OffersWidgetData data = offersWidgetConfig.getData();
        String appliedCouponCode = data == null ? null : data.getAppliedCoupon();
        // Collects the coupons that survive the pass, in their original order.
        ArrayList<Coupon> keptCoupons = new ArrayList<>();
        List<Coupon> couponList = offersWidgetConfig.getCouponList();
        if (couponList != null) {
            for (Coupon coupon : CollectionUtils3.filterNotNull(couponList)) {
                String couponCode = coupon.getCouponCode();
                // A blank code counts the same as a missing one.
                boolean hasCouponCode = BooleanUtils.isTrue(couponCode == null ? null : Boolean.valueOf(!StringUtils.isBlank(couponCode)));
                if (!hasCouponCode) {
                    // Coupons without a code are only kept as payment offers.
                    OffersWidgetData widgetData = offersWidgetConfig.getData();
                    if (BooleanUtils.isTrue(widgetData == null ? null : Boolean.valueOf(widgetData.getShowPaymentOffer()))) {
                        keptCoupons.add(coupon);
                    }
                } else {
                    // With applied code SAVE10 and coupons SAVE10 and FLAT50, SAVE10 is selected
                    // with priceUpdateCta and FLAT50 is unselected with applyCouponCta. Because
                    // couponCode is non-blank here, a null applied code selects nothing.
                    if (Intrinsics.areEqual(coupon.getCouponCode(), appliedCouponCode)) {
                        coupon.setSelected(true);
                        coupon.setActionCta(priceUpdateCta);
                    } else {
                        coupon.setSelected(false);
                        coupon.setActionCta(applyCouponCta);
                    }
                    keptCoupons.add(coupon);
                }
            }
        }
        // Coupons with a code are always kept, so an empty result means none had a code. The
        // original list then stays as it was, codeless coupons included, rather than being
        // replaced by an empty list.
        if (keptCoupons.size() > 0) {
            offersWidgetConfig.setCouponList(keptCoupons);
        }
    }
}
