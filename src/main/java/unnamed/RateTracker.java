/*
 * Stores one rate per id, with every method synchronized on the instance. updateRate stores (count
 * + 1) / total from a RateCounter, so count 3 and total 8 give 0.5. resetRate stores 0.0, and
 * getRate returns 0.0 for ids that were never set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RateTracker {

    public final Map<String, Double> rates = new HashMap<>();

    public final synchronized double updateRate(String id, LabeledId input) {
        final double rate = (((RateCounter) input).count + 1.0) / ((RateCounter) input).total;
        rates.put(id, rate);
        return rate;
    }

    public final synchronized void resetRate(String id) {
        rates.put(id, 0.0);
    }

    public final synchronized double getRate(String id) {
        final Double rate = rates.get(id);
        return rate != null ? rate : 0.0;
    }

}
