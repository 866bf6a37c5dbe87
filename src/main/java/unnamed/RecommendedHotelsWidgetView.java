/*
 * Shows a titled, horizontally scrolling list of recommended hotels inside this vertical
 * container. The title view and the HotelListAdapter are created lazily on first use. setUpView
 * runs from the constructor and creates the adapter when it attaches it to the list.
 * setWidgetConfig later fills in the title and gives the hotels and slasher percent to that same
 * adapter, and clicks on items go to the listener given at construction.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.model.ListingRecommendationWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class RecommendedHotelsWidgetView extends OyoLinearLayout {
    public final HotelListAdapter.OnHotelClickListener itemClickListener;
    /**
     * The view is looked up on first access, and that comes after setUpView has inflated the
     * layout, so the id can be found.
     */
    public final Lazy titleTextView;
    public final Lazy adapter;

    public RecommendedHotelsWidgetView(Context context, HotelListAdapter.OnHotelClickListener onHotelClickListener) {
        this(context, null, 0, onHotelClickListener);
    }

    public RecommendedHotelsWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, HotelListAdapter.OnHotelClickListener onHotelClickListener) {
        super(context, attributeSet, defStyleAttr);
        this.itemClickListener = onHotelClickListener;
        this.titleTextView = LazyKt.lazy(() -> (OyoTextView) findViewById(R.id.reco_hotel_widget_title));
        // itemClickListener is assigned before this lambda can run, so the adapter receives the
        // real listener.
        this.adapter = LazyKt.lazy(() -> new HotelListAdapter(itemClickListener));
        // Must come after both lazy fields are assigned, because setUpView reads the adapter.
        setUpView(context);
    }

    private final HotelListAdapter getMAdapter() {
        return (HotelListAdapter) this.adapter.getValue();
    }

    private final OyoTextView getMTitleTextView() {
        Object value = this.titleTextView.getValue();
        return (OyoTextView) value;
    }

    private final void setUpView(Context context) {
        // With attachToRoot set to true, the inflated views are added directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.hotel_loaded_widget_view, this, true);
        // Vertical for this container; the list itself scrolls horizontally.
        setOrientation(VERTICAL);
        View findViewById = findViewById(R.id.reco_hotel_widget_rv);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // A non-reversed horizontal LinearLayoutManager makes the list scroll sideways from the
        // start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(getMAdapter());
        // Orientation 0 is horizontal, matching the list's layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0);
        // A transparent 1 dp divider spaces the items apart without drawing a visible line.
        dividerItemDecoration.setDrawable(DrawableUtils.createDividerDrawable(context, AppUtils2.dpToPx(1.0f), R.color.transparent));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public final void setWidgetConfig(ListingRecommendationWidgetConfig listingRecommendationWidgetConfig) {
        // A null config or an empty hotel list hides the widget; a later valid config shows it
        // again.
        if (listingRecommendationWidgetConfig == null || AppUtils2.isNullOrEmptyCollection(listingRecommendationWidgetConfig.getHotelList())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        getMTitleTextView().setText(listingRecommendationWidgetConfig.getTitle());
        // Passes the same non-empty hotel list that the check above approved, along with the
        // config's slasher percent.
        getMAdapter().setHotels(listingRecommendationWidgetConfig.getHotelList(), listingRecommendationWidgetConfig.getSlasherPercent());
    }
}
