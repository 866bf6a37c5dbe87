package unnamed;

import com.lormevan.consumer.api.model.PricingInfo;

import java.util.List;

/**
 * Reads single prices out of a hotel's pricing infos.
 */
public final class PricingUtils {

    private PricingUtils() {
    }

    /** The one-guest room price of the first pricing info; 0 when there is none. */
    public static double getSingleBedPrice(List<PricingInfo> pricingInfos) {
        List<Double> prices = PricingCalculator.getPricesFromInfo(pricingInfos);
        return prices.isEmpty() ? 0 : prices.get(0);
    }
}
