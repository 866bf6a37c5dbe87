/*
 * Sends payment-page analytics events for net-banking bank choices, using the GA dimension map
 * that the host supplies. Each bank selection stores the bank name in dimension 107 before
 * sending. When there is no host or no map, the event is sent with a null map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class NetBankingAnalytics extends EcommerceAnalytics {

    public final AnalyticsHost listener;

    public NetBankingAnalytics(AnalyticsHost listener) {
        this.listener = listener;
    }

    public final void trackBankSelectedFromTop(String bank) {
        // A null bank throws before anything is sent, and the error names the parameter
        // "bankName".
        Intrinsics.checkNotNullParameter(bank, "bankName");
        GaDimensionMap map = listener == null ? null : listener.getGaDimensions();
        if (map != null) {
            map.put(107, bank);
        }
        sendEvent("Payment Page", "Net Banking", "Selected From Top Bank", map);
    }

    public final void trackViewMoreBanks() {
        GaDimensionMap map = listener == null ? null : listener.getGaDimensions();
        sendEvent("Payment Page", "Net Banking", "View More Banks Clicked", map);
    }

    public final void trackBankSelectedFromAll(String bank) {
        Intrinsics.checkNotNullParameter(bank, "bankName");
        GaDimensionMap map = listener == null ? null : listener.getGaDimensions();
        if (map != null) {
            map.put(107, bank);
        }
        sendEvent("Payment Page", "Net Banking", "Selected From All Banks", map);
    }
}
