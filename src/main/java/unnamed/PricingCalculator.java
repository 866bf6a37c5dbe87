package unnamed;

import com.lormevan.consumer.api.model.PricingInfo;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Room prices come as a list by occupancy: the price of a room for one guest, for two guests, and
 * for each guest beyond two. These helpers price a whole rooms selection from such a list.
 */
public final class PricingCalculator {

    private PricingCalculator() {
    }

    /** The occupancy price list (single, double, extra guest) of the first pricing info. */
    public static List<Double> getPricesFromInfo(List<PricingInfo> infos) {
        List<Double> prices = new ArrayList<>();
        if (infos == null) {
            return prices;
        }
        for (PricingInfo info : infos) {
            if (info != null) {
                prices.add(info.averagePriceSingle);
                prices.add(info.averagePriceDouble);
                prices.add(info.averagePriceExtra);
                break;
            }
        }
        return prices;
    }

    /**
     * The total of every room of the selection: one guest pays the single price, two the double
     * price, and each further guest adds the extra price. 0 when there are no prices.
     */
    public static double calculateTotal(List<Double> prices, RoomsConfig roomsConfig) {
        if (prices == null || prices.isEmpty()) {
            return 0;
        }
        if (roomsConfig == null) {
            roomsConfig = RoomsConfig.get();
        }
        double single = valueAt(prices, 0);
        double twin = prices.size() > 1 ? valueAt(prices, 1) : single;
        double extra = prices.size() > 2 ? valueAt(prices, 2) : 0;
        double total = 0;
        for (int guests : roomsConfig.getArray()) {
            if (guests <= 1) {
                total += single;
            } else {
                total += twin + (guests - 2) * extra;
            }
        }
        return total;
    }

    private static double valueAt(List<Double> prices, int index) {
        Double value = prices.get(index);
        return value == null ? 0 : value;
    }
}
