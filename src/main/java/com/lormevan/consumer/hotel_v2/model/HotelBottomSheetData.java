/*
 * Abstract parcelable base for bottom-sheet content whose subclasses supply header, footer and
 * body widget lists. The filter methods pick the first header or footer widget and keep only body
 * widgets that are valid and whose type int appears in validWidgetTypes. filterFooterWidgets also
 * writes the index of the selected payment option from the first pricing widget into the footer's
 * sticky booking data, so the footer's default selection is set as a side effect.
 * getBottomSheetAnalyticsInfo reports whether any payment option carries a slasher price.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPaymentOption;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.BottomSheetAnalyticsInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.StringResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CollectionUtils;
import unnamed.ConfigCopier;

public abstract class HotelBottomSheetData implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Whitelist for filterInvalidWidgets; it holds only 206, the same type int that
     * getBottomSheetAnalyticsInfo looks for.
     */
    private static final List<Integer> validWidgetTypes = StringResources.listOf(206);

    public abstract List<OyoWidgetConfig> getFooterWidgets();

    public abstract List<OyoWidgetConfig> getHeaderWidgets();

    public abstract List<OyoWidgetConfig> getWidgetList();

    /**
     * A widget passes only when it is non-null and its type string is non-null and non-empty; an
     * empty type such as "" fails.
     */
    private final boolean isWidgetValid(OyoWidgetConfig oyoWidgetConfig) {
        if (!(oyoWidgetConfig == null || oyoWidgetConfig.getType() == null)) {
            String type = oyoWidgetConfig.getType();
            if (type != null && type.length() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * selectedIndex ends up as the position of the first selected option, -1 when none is
     * selected, or null when there is no pricing widget, data or option list. For example, options
     * [unselected, selected, selected] give 1.
     */
    public final OyoWidgetConfig filterFooterWidgets() {
        Iterable<OyoWidgetConfig> widgetList = getWidgetList();
        Integer selectedIndex = null;
        if (widgetList != null) {
            OyoWidgetConfig pricingConfig = null;
            for (OyoWidgetConfig oyoWidgetConfig : widgetList) {
                // Only the first CheckoutExpPricingConfig in the list is used; later ones are
                // ignored.
                if (oyoWidgetConfig instanceof CheckoutExpPricingConfig) {
                    pricingConfig = oyoWidgetConfig;
                    break;
                }
            }
            if (pricingConfig != null) {
                CheckoutExpPricingData data = ((CheckoutExpPricingConfig) pricingConfig).getData();
                if (data != null) {
                    List<CheckoutExpPaymentOption> paymentOptions = data.getPaymentOptions();
                    if (paymentOptions != null) {
                        // Position of the first selected payment option, -1 when none is selected
                        Iterator<CheckoutExpPaymentOption> it = paymentOptions.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (it.next().getSelected()) {
                                break;
                            }
                            index++;
                        }
                        selectedIndex = index;
                    }
                }
            }
        }
        List<OyoWidgetConfig> footerWidgets = getFooterWidgets();
        // Only index 0 of the footer list is considered, and it is returned whatever its class.
        OyoWidgetConfig footerWidget = footerWidgets == null ? null : CollectionUtils.getOrNull(footerWidgets, 0);
        CheckoutExpStickyBookingWidgetConfig stickyBookingConfig = null;
        if (footerWidget instanceof CheckoutExpStickyBookingWidgetConfig) {
            stickyBookingConfig = (CheckoutExpStickyBookingWidgetConfig) footerWidget;
        }
        if (stickyBookingConfig != null) {
            CheckoutExpStickyBookingData stickyBookingData = stickyBookingConfig.getData();
            if (stickyBookingData != null) {
                // This changes the footer's data object in place, and a null selectedIndex is
                // passed through as null.
                stickyBookingData.setDefaultSelect(selectedIndex);
            }
        }
        return footerWidget;
    }

    public final OyoWidgetConfig filterHeaderWidgets() {
        List headerWidgets = getHeaderWidgets();
        if (headerWidgets != null) {
            return (OyoWidgetConfig) CollectionUtils.getOrNull(headerWidgets, 0);
        }
        return null;
    }

    /**
     * Returns null when there is no widget list; otherwise returns a new list that keeps input
     * order and holds only widgets that are valid and of type int 206.
     */
    public final List<OyoWidgetConfig> filterInvalidWidgets() {
        Iterable<OyoWidgetConfig> widgetList = getWidgetList();
        if (widgetList == null) {
            return null;
        }
        Collection arrayList = new ArrayList();
        for (Object next : widgetList) {
            if (isWidgetValid((OyoWidgetConfig) next) && validWidgetTypes.contains(Integer.valueOf(((OyoWidgetConfig) next).getTypeInt()))) {
                arrayList.add(next);
            }
        }
        return new ArrayList<>(arrayList);
    }

    public final BottomSheetAnalyticsInfo getBottomSheetAnalyticsInfo() {
        boolean hasSlasherPrice = false;
        List<OyoWidgetConfig> widgetList = getWidgetList();
        if (widgetList != null) {
            OyoWidgetConfig pricingWidget = null;
            // The widget is found by type int 206 first and only then checked to be a
            // CheckoutExpPricingConfig; a 206 widget of another class leaves paymentOptions null.
            Iterable filterByClass = ConfigCopier.filterByClass(ConfigCopier.copy(widgetList), OyoWidgetConfig.class);
            if (filterByClass != null) {
                Iterator it = filterByClass.iterator();
                while (it.hasNext()) {
                    OyoWidgetConfig next = (OyoWidgetConfig) it.next();
                    if (next.getTypeInt() == 206) {
                        pricingWidget = next;
                        break;
                    }
                }
            }
            CheckoutExpPricingConfig checkoutExpPricingConfig = null;
            if (pricingWidget instanceof CheckoutExpPricingConfig) {
                checkoutExpPricingConfig = (CheckoutExpPricingConfig) pricingWidget;
            }
            List<CheckoutExpPaymentOption> paymentOptions = null;
            if (checkoutExpPricingConfig != null) {
                CheckoutExpPricingData data = checkoutExpPricingConfig.getData();
                if (data != null) {
                    paymentOptions = data.getPaymentOptions();
                }
            }
            if (paymentOptions != null) {
                // The loop does not stop early, but the flag only ever turns true, so the result
                // is true if at least one option has a non-empty slasher price.
                for (CheckoutExpPaymentOption option : paymentOptions) {
                    CharSequence slasherPrice = option.getSlasherPrice();
                    if (!(slasherPrice == null || slasherPrice.length() == 0)) {
                        hasSlasherPrice = true;
                    }
                }
            }
        }
        // Without a widget list, pricing widget or options, the info is built with false.
        return new BottomSheetAnalyticsInfo(hasSlasherPrice);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<Integer> getValidWidgetTypes() {
            return HotelBottomSheetData.validWidgetTypes;
        }
    }
}
