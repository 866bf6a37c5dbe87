/*
 * Single-method callback receiving the chosen Country, so a lambda can implement it.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;

public interface CountrySelectionListener {
    void onCountrySelected(Country country);
}
