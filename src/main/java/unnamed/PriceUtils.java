package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.booking.model.BookingModificationEstimateModel;
import com.lormevan.consumer.booking.model.BookingModificationPriceDetails;

import java.util.List;

/**
 * Price helpers: a hotel's total for a rooms selection, amounts in currency units and the text of
 * a price breakdown.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /** What the rooms selection costs at the hotel: its reduced prices when it has them, else its prices. */
    public static double getTotalPrice(Hotel hotel, RoomsConfig roomsConfig) {
        if (hotel == null) {
            return 0;
        }
        List<Double> prices = AppUtils2.isNullOrEmptyCollection(hotel.reducedPricing) ? hotel.pricing : hotel.reducedPricing;
        return PricingCalculator.calculateTotal(prices, roomsConfig);
    }

    /** An amount in currency units, rounded to the paisa/cent. */
    public static double toAmountUnit(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    public static double formatPrice(double price) {
        return toAmountUnit(price);
    }

    /** The amount with the currency symbol before it. */
    public static String formatPrice(String currencySymbol, Number amount) {
        return StringUtils4.formatPrice(currencySymbol, amount);
    }

    /**
     * One line per part of the estimate: the booking amount, the discount, the tax when asked for,
     * and the amount payable.
     */
    public static String formatEstimate(BookingModificationEstimateModel estimate, boolean withTax) {
        if (estimate == null) {
            return "";
        }
        BookingModificationPriceDetails details = estimate.priceDetails;
        String symbol = details == null ? "" : details.currencySymbol;
        StringBuilder text = new StringBuilder();
        text.append(ResourceUtils.getString(R.string.booking_amount)).append(": ")
                .append(formatPrice(symbol, estimate.amount)).append('\n');
        if (estimate.discount != 0) {
            text.append(ResourceUtils.getString(R.string.discount)).append(": -")
                    .append(formatPrice(symbol, estimate.discount)).append('\n');
        }
        if (withTax && estimate.taxAmount != 0) {
            text.append(ResourceUtils.getString(R.string.tax)).append(": ")
                    .append(formatPrice(symbol, estimate.taxAmount)).append('\n');
        }
        if (details != null) {
            text.append(ResourceUtils.getString(R.string.amount_payable)).append(": ")
                    .append(formatPrice(symbol, details.payableAmount));
        }
        return text.toString().trim();
    }
}
