package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per category of places around the hotel, titled by the category; each page lists that
 * category's places.
 */
public class PlacesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<SectionData> places = new ArrayList<>();

    public PlacesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setPlaces(List<SectionData> sections) {
        places.clear();
        if (sections != null) {
            places.addAll(sections);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return PlacesInterestFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return places.get(position).title;
    }
}
