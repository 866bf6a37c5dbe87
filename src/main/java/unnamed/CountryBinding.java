package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.fragment.CountrySearchView;
import com.lormevan.consumer.social_login.fragment.views.ToolbarWithDoneButton;

/**
 * Views of country_list_fragment: the toolbar, the headers that move with the list, the search box
 * and the list of countries.
 */
public final class CountryBinding {
    public final View root;
    public final ToolbarWithDoneButton toolbar;
    public final View headerBackground;
    public final View scrollableHeader;
    public final View pinnedHeader;
    public final CountrySearchView searchBox;
    public final RecyclerView countryRecyclerView;

    public CountryBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.headerBackground = root.findViewById(R.id.header_background);
        this.scrollableHeader = root.findViewById(R.id.scrollable_header);
        this.pinnedHeader = root.findViewById(R.id.pinned_header);
        this.searchBox = root.findViewById(R.id.search_box);
        this.countryRecyclerView = root.findViewById(R.id.country_recycler_view);
    }

    public static CountryBinding inflate(LayoutInflater inflater) {
        return new CountryBinding(inflater.inflate(R.layout.country_list_fragment, null, false));
    }

    public View getRoot() {
        return root;
    }
}
