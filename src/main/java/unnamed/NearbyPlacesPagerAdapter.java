/*
 * Supplies one page per NearbyPlaces group, each showing a NearbyPlaceListFragment built from that
 * group's places. Page titles come from the group, and an out-of-range position gets an empty
 * title. The listener given to setListener is attached to each fragment when it is created.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NearbyPlacesPagerAdapter extends FragmentPagerAdapter {
    public NearbyPlaceListener listener;
    public final List<NearbyPlaces> places;

    public NearbyPlacesPagerAdapter(FragmentManager fm, List<NearbyPlaces> list) {
        // With this behavior only the current fragment is brought to the resumed state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.places = list;
    }

    @Override
    public int getCount() {
        // places must be non-null; the constructor does not check it.
        return this.places.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppUtils2.isValidIndex(this.places, position) ? this.places.get(position).getTitle() : "";
    }

    @Override
    public Fragment getItem(int position) {
        NearbyPlaceListFragment.Companion companion = NearbyPlaceListFragment.Companion;
        List places = this.places.get(position).getPlaces();
        // Throws NullPointerException when a group has no place list.
        Objects.requireNonNull(places);
        // The places are copied into a new ArrayList before the fragment receives them.
        NearbyPlaceListFragment fragment = companion.newInstance(new ArrayList<>(places));
        // The listener is read when the fragment is created, so fragments made before a later
        // setListener call keep the old one.
        fragment.setListener(this.listener);
        return fragment;
    }

    public final void setListener(NearbyPlaceListener nearbyPlaceListener) {
        this.listener = nearbyPlaceListener;
    }
}
