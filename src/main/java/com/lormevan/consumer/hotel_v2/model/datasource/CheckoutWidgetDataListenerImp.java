/*
 * Handles checkout widget events against the widget lists held by a CheckoutDataUseCase. Every
 * query goes through getPricingWidgetData, which finds the pricing widget in the use case's
 * current list resource. The four page-open helpers each derive one analytics value from its
 * payment options and policies, and logPageOpen passes them to CheckoutLogger.
 * onPaymentModeSelected instead changes selection flags in place on the pricing payment options
 * and on the footer's sticky booking CTAs, then refreshes both LiveData. Nothing is cached, so
 * each call reads the use case's current values afresh.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPaymentOption;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.PolicyData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.SelectionCta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionExtensions;
import unnamed.ConfigCopier;
import unnamed.EmptyLists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LiveDataUtils;
import unnamed.Resource;
import unnamed.SettableLiveData;
import unnamed.StringExtensions;

public final class CheckoutWidgetDataListenerImp implements CheckoutWidgetDataListener {

    /**
     * Runtime-retained holder for the suffix that marks a pre-selected payment category. The
     * Companion repeats the same constant, and getPageOpenCustomLabel appends the same text as a
     * literal.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface CheckoutWidgetConstants {

        String PRE_SELECTED = " pre-selected";
        final class Companion {
            private Companion() { }

            public static final String PRE_SELECTED = " pre-selected";
            public static final Companion $$INSTANCE = new Companion();
        }

        Companion $$INSTANCE = Companion.$$INSTANCE;
    }

    private final CheckoutDataUseCase< HotelBottomSheetData,OyoWidgetConfig> checkoutDataUseCase;
    private final CheckoutLogger logger;

    public CheckoutWidgetDataListenerImp(CheckoutDataUseCase<HotelBottomSheetData, OyoWidgetConfig> checkoutDataUseCase) {
        Intrinsics.checkNotNullParameter(checkoutDataUseCase, "checkoutDataUseCase");
        this.checkoutDataUseCase = checkoutDataUseCase;
        logger = new CheckoutLogger();
    }

    /**
     * Builds the custom label from the first payment option marked selected by appending "
     * pre-selected" to its category. For example, a selected option of category "Prepaid Discount"
     * gives "Prepaid Discount pre-selected". Returns null when there is no pricing data, no option
     * list or no selected option.
     */
    private final String getPageOpenCustomLabel() {
        CheckoutExpPricingData pricingWidgetData = getPricingWidgetData();

        String customLabel = null;
        if (pricingWidgetData != null) {
            List<CheckoutExpPaymentOption> paymentOptions = pricingWidgetData.getPaymentOptions();
            if (paymentOptions != null) {
                Iterator it = paymentOptions.iterator();
                while (true) {
                    if (it.hasNext()) {
                        CheckoutExpPaymentOption payment = (CheckoutExpPaymentOption) it.next();
                        if (payment.getSelected()) {
                            // String concatenation turns a null category into "null pre-selected"
                            // rather than failing.
                            customLabel = payment.getCategory() + " pre-selected";
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return customLabel;
    }

    /**
     * Chooses the event label: "Partial Prepaid" by default, switched to "Prepaid Discount" if any
     * payment option has a slasher price. The loop does not stop early, but later options can only
     * set the same value, so order does not matter. Never returns null, which logPageOpen needs
     * because CheckoutLogger rejects a null label.
     */
    private final String getPageOpenData() {
        String category = "Partial Prepaid";
        CheckoutExpPricingData pricingWidgetDataPageOpenData = getPricingWidgetData();
        if (pricingWidgetDataPageOpenData != null) {
            List<CheckoutExpPaymentOption> paymentOptions = pricingWidgetDataPageOpenData.getPaymentOptions();
            if (paymentOptions != null) {
                Iterator it = paymentOptions.iterator();
                while (it.hasNext()) {
                    CheckoutExpPaymentOption payment = (CheckoutExpPaymentOption)it.next();
                    if (payment.getSlasherPrice() == null) continue;
                    category = "Prepaid Discount";
                }
            }
        }
        return category;
    }
    /**
     * Scans the payment options in order and stops at the first whose category is "Prepaid
     * Discount" or "Partial Prepay", returning its offer text or its price respectively. For
     * options ordered [Partial Prepay, Prepaid Discount], the first option's price wins. Returns
     * null when nothing matches or data is missing.
     */
    private final String getPageOpenExtraData() {
        String extraData = null;
        CheckoutExpPricingData pricingWidgetData = getPricingWidgetData();
        if (pricingWidgetData != null) {
            List<CheckoutExpPaymentOption> paymentOptions = pricingWidgetData.getPaymentOptions();
            if (paymentOptions != null) {
                Iterator it = paymentOptions.iterator();

                while (it.hasNext()) {
                    CheckoutExpPaymentOption payment = (CheckoutExpPaymentOption)it.next();

                    if (StringExtensions.isEqual(payment.getCategory(),"Prepaid Discount")) {
                        extraData = payment.getOfferText();
                        break;
                    }
                    if (StringExtensions.isEqual(payment.getCategory(),"Partial Prepay")) {
                        extraData = payment.getPrice();
                        break;
                    }
                }
            }
        }
        return extraData;
    }

    /**
     * Builds the policy text sent as the second extra value. It starts from the pricing data's own
     * policy list joined into one string. Each payment option with a non-empty policy list then
     * replaces that text, so the last such option wins: with option A having no policies and B
     * having two, the result is B's two texts joined. Returns null when the pricing data has no
     * policy list and no option has a non-empty one.
     */
    private final String getPageOpenExtraData2() {
        String policyText = null;
        CheckoutExpPricingData checkoutExpPricingData = this.getPricingWidgetData();
        if (checkoutExpPricingData != null) {
            List<PolicyData> policyList = checkoutExpPricingData.getPolicyList();
            if (policyList != null) {
                policyText = CollectionExtensions.joinToString(policyList, null, null, null, 0, null, new Function1<PolicyData, CharSequence>() {
                    @Override
                    public CharSequence invoke(PolicyData it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // String.valueOf turns a missing policy text into the text "null" instead
                        // of failing.
                        return String.valueOf(it.getPolicyText());
                    }
                },31, null);
            }
        }

        CheckoutExpPricingData pricingWidgetData = getPricingWidgetData();
        if (pricingWidgetData != null) {
            List<CheckoutExpPaymentOption> paymentOptions = pricingWidgetData.getPaymentOptions();
            if (paymentOptions != null) {
                Iterator it = paymentOptions.iterator();
                while (true) {
                    if (it.hasNext()) {
                        CheckoutExpPaymentOption checkoutExpPaymentOption = (CheckoutExpPaymentOption)it.next();

                        Collection policies = checkoutExpPaymentOption.getPolicyList();
                        // Options without policies are skipped, so they cannot clear text set
                        // earlier.
                        if (policies == null || policies.isEmpty()) continue;
                        policyText = CollectionExtensions.joinToString(policies, null, null, null, 0, null, new Function1<PolicyData, CharSequence>() {
                            @Override
                            public CharSequence invoke(PolicyData it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                return String.valueOf(it.getPolicyText());
                            }
                        }, 31, null);
                    } else {
                        break;
                    }
                }
            }
        }

        return policyText;
    }
    /**
     * Locates the pricing data in the current list resource. It keeps only OyoWidgetConfig items,
     * takes the first of type 206 and returns its data only if that widget is a
     * CheckoutExpPricingConfig. A type-206 widget of another class makes the result null even when
     * a later one would fit, and a missing resource, list or match also gives null.
     */
    private final CheckoutExpPricingData getPricingWidgetData() {
        Resource<List<OyoWidgetConfig>> value = checkoutDataUseCase.getListData().getCurrentValue();
        if (value != null) {
            List<OyoWidgetConfig> data = value.getData();
            if (data != null) {
                Iterable items = ConfigCopier.filterByType(ConfigCopier.toSequence(data), OyoWidgetConfig.class);
                // first widget of type 206, expected to be the pricing widget
                OyoWidgetConfig checkoutExpPricingConfig = null;
                if (items != null) {
                    Iterator it2 = items.iterator();
                    while (it2.hasNext()) {
                        OyoWidgetConfig oyoWidgetConfig = (OyoWidgetConfig) it2.next();
                        if (oyoWidgetConfig.getTypeInt() == 206) {
                            checkoutExpPricingConfig = oyoWidgetConfig;
                            break;
                        }
                    }
                }
                if (checkoutExpPricingConfig instanceof CheckoutExpPricingConfig) {
                    return ((CheckoutExpPricingConfig) checkoutExpPricingConfig).getData();
                }
                return null;
            }
        }
        return null;
    }

    public final CheckoutLogger getLogger() {
        return logger;
    }
    /**
     * Gathers the four page-open values and logs them as label, custom label, extra data and
     * second extra data. Each helper looks up the pricing widget on its own, and the second extra
     * data helper does so twice, so one call walks the list five times.
     */
    @Override
    public void logPageOpen() {
        String labelPageOpenData = getPageOpenData();
        String customPageOpenLabel = getPageOpenCustomLabel();
        String pageOpenExtraData = getPageOpenExtraData();
        String pageOpeExtraData2 = getPageOpenExtraData2();
        logger.logPageOpen(labelPageOpenData, customPageOpenLabel, pageOpenExtraData, pageOpeExtraData2);
    }



    /**
     * Marks the payment mode at position type as selected and every other position as deselected,
     * in both the pricing widget's payment options and the footer CTAs. For type 1 over three
     * options, positions 0, 1 and 2 get false, true and false. A type outside the list, such as
     * -1, deselects everything. Only SelectionCta items are changed, but other items still advance
     * the index.
     */
    @Override
    public void onPaymentModeSelected(int type) {
        Resource<List<OyoWidgetConfig>> value = checkoutDataUseCase.getListData().getCurrentValue();
        // Unlike getPricingWidgetData, a null resource is passed on here as null data rather than
        // ending the method early.
        Iterable items = ConfigCopier.filterByType(ConfigCopier.toSequence(value == null ? null : value.getData()), OyoWidgetConfig.class);
        OyoWidgetConfig checkoutExpPricingConfig = null;

        if (items != null) {
            Iterator it2 = items.iterator();
            while (it2.hasNext()) {
                OyoWidgetConfig oyoWidgetConfig = (OyoWidgetConfig) it2.next();
                if (oyoWidgetConfig.getTypeInt() == 206) {
                    checkoutExpPricingConfig = oyoWidgetConfig;
                    break;
                }
            }
        }
        CheckoutExpPricingConfig pricingConfig = checkoutExpPricingConfig instanceof CheckoutExpPricingConfig ? (CheckoutExpPricingConfig) checkoutExpPricingConfig : null;
        CheckoutExpPricingData checkoutExpPricingData = pricingConfig == null ? null : pricingConfig.getData();
        List<CheckoutExpPaymentOption> paymentOptions = checkoutExpPricingData == null ? null : checkoutExpPricingData.getPaymentOptions();
        if (paymentOptions != null) {
            int index = 0;
            for (Object option : paymentOptions) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative on an extremely long list.
                if (index < 0) {
                    EmptyLists.throwIndexOverflow();
                }
                SelectionCta updateSelectedState = option instanceof SelectionCta ? (SelectionCta) option : null;
                if (updateSelectedState != null) {
                    updateSelectedState.setSelect(index == type);
                }
                index = nextIndex;
            }
        }
        // The footer must be a CheckoutExpStickyBookingWidgetConfig for its CTAs to be updated;
        // any other footer, or none, skips this step.
        Resource<OyoWidgetConfig> footerResource = checkoutDataUseCase.getFooterData().getCurrentValue();
        OyoWidgetConfig footerWidgetConfig = null;
        if (footerResource != null) {
            footerWidgetConfig = footerResource.getData();
        }
        CheckoutExpStickyBookingWidgetConfig stickyBookingWidgetConfig = footerWidgetConfig instanceof CheckoutExpStickyBookingWidgetConfig ? (CheckoutExpStickyBookingWidgetConfig) footerWidgetConfig : null;
        CheckoutExpStickyBookingData stickyBookingData = stickyBookingWidgetConfig == null ? null : stickyBookingWidgetConfig.getData();
        Iterable ctas = stickyBookingData == null ? null : stickyBookingData.getCTAs();
        // Uses the same position rule as the payment options, so the CTA at index type is selected
        // together with the payment option at that index.
        if (ctas != null) {
            int index = 0;
            for (Object cta : ctas) {
                int nextIndex = index + 1;
                if (index < 0) {
                    EmptyLists.throwIndexOverflow();
                }
                SelectionCta updateSelectedState = cta instanceof SelectionCta ? (SelectionCta) cta : null;
                if (updateSelectedState != null) {
                    updateSelectedState.setSelect(index == type);
                }
                index = nextIndex;
            }
        }
        SettableLiveData<Resource<List<OyoWidgetConfig>>> mutableLiveData = checkoutDataUseCase.getListData();
        // The selection was changed in place in the current resource's items, so the refresh
        // re-emits both list and footer and views redraw it.
        LiveDataUtils.refresh(mutableLiveData);
        LiveDataUtils.refresh(checkoutDataUseCase.getFooterData());

    }
}
