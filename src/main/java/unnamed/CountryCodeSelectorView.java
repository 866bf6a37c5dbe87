/*
 * View contract for reading the country code, applying a country's configuration and toggling
 * submit.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;

public interface CountryCodeSelectorView {
    String getCountryCode();

    void setCountryCodeConfig(Country country);

    void setSubmitEnabled(boolean enabled);
}
