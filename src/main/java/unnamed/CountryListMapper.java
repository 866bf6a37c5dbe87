/*
 * Singleton whose validateCountries rejects a null list with the Kotlin null check and otherwise
 * returns the same list, unfiltered.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.api.model.Country;

import java.util.List;

public final class CountryListMapper {
    public static final CountryListMapper INSTANCE = new CountryListMapper();

    public final List<Country> validateCountries(List<Country> list) {
        Intrinsics.checkNotNullParameter(list, "countryList");
        return list;
    }
}
