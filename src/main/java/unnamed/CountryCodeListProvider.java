package unnamed;

import com.lormevan.consumer.core.api.model.Country;

/**
 * The table of countries with their dialing and ISO codes, under the lookup names the sign-in
 * screens use.
 */
public class CountryCodeListProvider extends AuthUrlParser {

    public Country countryByCode(String code) {
        return findCountryByCode(code);
    }

    public Country findByCountryCode(String code) {
        return findCountryByCode(code);
    }

    public String getCountryNameFromCountryIso(String iso) {
        return getCountryByIso(iso).getCountryName();
    }

    public String h(String iso) {
        return getCountryNameFromCountryIso(iso);
    }
}
