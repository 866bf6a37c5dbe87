package unnamed;

import android.os.Bundle;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;

/**
 * Reads the search landing's fragment arguments, as LandingBundleFactory writes them; missing
 * arguments read as absent.
 */
public class LandingArguments implements LandingSearchState {
    /** Where the deals setup of the first search page is kept in the arguments. */
    public static final String KEY_DEALS_SETUP = "sp1_deals_setup_model";

    private final Bundle arguments;

    public LandingArguments(Bundle arguments) {
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    public int getLaunchMode() {
        return arguments.getInt("launch_mode", -1);
    }

    @Override
    public City getCity() {
        return arguments.getParcelable("city");
    }

    @Override
    public String getCityName() {
        City city = getCity();
        return city == null ? null : city.name;
    }

    @Override
    public Object getSearchParams() {
        return arguments.get("search_data");
    }

    @Override
    public SP1DealsSetupModel getDealsConfig() {
        Object value = arguments.get(KEY_DEALS_SETUP);
        return value instanceof SP1DealsSetupModel ? (SP1DealsSetupModel) value : null;
    }

    @Override
    public String getExtras() {
        return arguments.getString("booking_source");
    }

    @Override
    public int getTabAction() {
        return arguments.getInt("landing_mode", 1);
    }
}
