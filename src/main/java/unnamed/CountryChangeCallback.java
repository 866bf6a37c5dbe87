/*
 * Callback that receives two country view-model lists and a Country when the selected country
 * changes.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.on_boarding.model.CountryVm;

import java.util.List;

public interface CountryChangeCallback {
    void onCountryChanged(List<CountryVm> list, List<CountryVm> list2, Country country);
}
