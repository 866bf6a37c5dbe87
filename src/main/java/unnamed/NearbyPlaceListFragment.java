package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace;

import java.util.ArrayList;

/**
 * One tab of the nearby places sheet: the places of a category as a list; a tapped place goes to
 * the listener.
 */
public final class NearbyPlaceListFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private static final String ARG_PLACES = "nearby_places";

    private NearbyPlaceListener listener;

    public void setListener(NearbyPlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        NearbyPlacesAdapter adapter = new NearbyPlacesAdapter(inflater.getContext());
        adapter.setListener(listener);
        ArrayList<NearbyPlace> places = getArguments() == null ? null
                : getArguments().<NearbyPlace>getParcelableArrayList(ARG_PLACES);
        adapter.setPlaces(places == null ? new ArrayList<>() : places);
        list.setAdapter(adapter);
        return list;
    }

    public static final class Companion {

        public NearbyPlaceListFragment newInstance(ArrayList<NearbyPlace> places) {
            NearbyPlaceListFragment fragment = new NearbyPlaceListFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(ARG_PLACES, places);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
