/*
 * Fragment that lists the places of one group, picked by a position argument, from the
 * hotel-location presenter. It must be hosted by HotelLocationActivity, which supplies the shared
 * presenter. It builds the RecyclerView first, then subscribes to the presenter's place group, and
 * each emission replaces the adapter's items. A tap on a row goes back to the presenter with both
 * the group position and the row position.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotelmap.HotelMapPresenter;
import com.lormevan.consumer.hotelmap.ui.HotelLocationActivity;

public class PlacesInterestFragment extends BaseFragment {
    public PlacesInterestAdapter adapter;
    public HotelMapPresenter presenter;
    public int position;
    public RecyclerView recyclerView;

    /**
     * The position is stored in the arguments bundle under "position", and onViewCreated reads it
     * back from there.
     */
    public static PlacesInterestFragment newInstance(int position) {
        PlacesInterestFragment placesInterestFragment = new PlacesInterestFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        placesInterestFragment.setArguments(args);
        return placesInterestFragment;
    }

    @Override
    public String getScreenName() {
        return "PlacesInterestFragment";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.places_interest_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof HotelLocationActivity) {
            this.position = getArguments().getInt("position");
            this.presenter = ((HotelLocationActivity) getActivity()).getPresenter();
            // The list must be set up before subscribing, since onNext writes into the adapter
            // that setup creates.
            setupRecyclerView();
            // The subscription is handed to addDisposable instead of being kept in this fragment.
            addDisposable(this.presenter.getPlaceGroup(this.position).subscribeWith(new DisposableObserver2<SectionData>() {
                @Override
                public void onNext(SectionData sectionData) {
                    PlacesInterestFragment.this.adapter.updateItems(sectionData.items);
                }
            }));
            return;
        }
        // Any other host fails at once, because the presenter has no other source.
        throw new IllegalArgumentException("Expects HotelLocationActivity to get presenter");
    }

    public final void setupRecyclerView() {
        this.recyclerView = (RecyclerView) getView().findViewById(R.id.places_interest_rv);
        this.adapter = new PlacesInterestAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PlacesInterestFragment.this.presenter.onPlaceItemSelected(PlacesInterestFragment.this.position, position);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // LinearLayoutManager(context) lays out vertically, and the divider takes the same
        // orientation from it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(this.context, 1, R.color.line_end, 16, 16));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
