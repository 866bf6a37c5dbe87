/*
 * Holds a price formatter fixed to US conventions, so the decimal separator is always a dot.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class DecimalPriceFormatter {
    public static final Locale US_LOCALE = Locale.US;
    public final DecimalFormat priceFormat;

    public DecimalPriceFormatter() {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(US_LOCALE);
        this.priceFormat = decimalFormat;
        // The pattern keeps at most two fraction digits and drops trailing zeros, so 12.50 prints
        // as "12.5" and 10.0 as "10".
        decimalFormat.applyPattern("###.##");
    }
}
