package unnamed;

import com.lormevan.consumer.core.api.model.Country;

/**
 * Told which country the user picked.
 */
public interface CountrySelectListener {
    void onCountrySelected(Country country);
}
