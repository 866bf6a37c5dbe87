package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.on_boarding.model.CountryVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog listing every country with its dialing code, the selected one first; picking a row
 * tells the listener, which dismisses the dialog when it is done.
 */
public class CountrySelectionDialog extends Dialog {

    public final CountryListAdapter adapter;

    public CountrySelectionDialog(BaseActivity activity) {
        super(activity);
        List<CountryVm> countries = new ArrayList<>();
        for (Country country : new CountryCodeListProvider().countries) {
            // A row shows the text for its reading direction, "India (+91)" or "(+91) India".
            CountryVm row = new CountryVm(country);
            row.setLtrText(CountryVm.getLtrCountryText(country));
            row.setRtlText(CountryVm.getRtlCountryText(country));
            countries.add(row);
        }
        Collections.sort(countries);
        adapter = new CountryListAdapter(countries, countries);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setup(Country selectedCountry, CountrySelectionListener listener) {
        adapter.setSelectedCountry(selectedCountry);
        adapter.setListener(listener);
        show();
    }

    public void setCountrySelectionListener(Country selectedCountry, CountrySelectionListener listener) {
        setup(selectedCountry, listener);
    }

    public void setSelectedCountry(Country selectedCountry, CountrySelectionListener listener) {
        setup(selectedCountry, listener);
    }

    public void setCountry(Country selectedCountry, CountrySelectionListener listener) {
        setup(selectedCountry, listener);
    }
}
