/*
 * Pricing helpers: one finds a meal sub-service by category code, the other reduces a cost by a
 * percentage.
 */
package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealSubService;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsServicesInfo;

import java.util.List;

public class PriceCalculator {

    public BcpMealSubService findSubService(BcpMealsServicesInfo servicesInfo, String categoryCode) {

        if (servicesInfo == null || categoryCode == null) {
            return null;
        }
        List<BcpMealSubService> subServicesList = servicesInfo.getSubServiceList();

        if (AppUtils2.isNullOrEmptyCollection(subServicesList)) {
            return null;
        }
        // Returns the first sub-service whose category code equals the given one exactly; null
        // inputs, an empty or null list, or no match all give null.
        for (BcpMealSubService subService : subServicesList) {
            if (categoryCode.equals(subService.getCategoryCode())) {
                return subService;
            }
        }
        return null;
    }

    /**
     * @param cost base cost
     * @param amount discount percentage, between 0-100
     * @return cost reduced by the given percentage
     */
    public double applyDiscount(double cost, double amount) {
        // Example: cost 200 and amount 15 give 200 - 30 = 170. The amount is not clamped, so a
        // value above 100 yields a negative result.
        return cost - ((cost * amount) / 100);
    }
}
