/*
 * Shows a user's shortlisted hotels as a "user_shortlist" widget in a HotelSmallListWidgetView.
 * The widget forwards the save action listener to its view. On each bind it copies the book-button
 * flag into the data, then sets view visibility and a loading flag from the hotel list before
 * handing the data to BaseWidget.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.saved_hotels_v2.model.HotelSmallItemsConfig;
import com.lormevan.consumer.saved_hotels_v2.widgets.hotellist.HotelSmallListWidgetView;

public class UserShortlistWidget extends BaseWidget<HotelSmallListWidgetView, HotelSmallItemsConfig> {

    /**
     * Read on every bind, so a change takes effect on the next bind.
     */
    public boolean showBookButton;

    public UserShortlistWidget(Context context, SavedHotelActionListener listener) {
        super(context);
        getView().setListener(listener);
    }

    public void setShowBookButton(boolean showBookButton) {
        this.showBookButton = showBookButton;
    }

    @Override
    public String getWidgetType() {
        return "user_shortlist";
    }

    @Override
    public HotelSmallListWidgetView createView(Context context) {
        return new HotelSmallListWidgetView(context);
    }

    @Override
    public void bind(HotelSmallItemsConfig data) {
        data.setShowBookButton(showBookButton);
        // A null list means still loading: the view is shown with loading on. An empty list hides
        // the view, and a non-empty list shows it without loading. data.getData() must be
        // non-null.
        if (data.getData().getHotels() == null) {
            getView().setVisibility(View.VISIBLE);
            data.setShowLoading(true);
        } else if (data.getData().getHotels().size() == 0) {
            getView().setVisibility(View.GONE);
            data.setShowLoading(false);
        } else {
            getView().setVisibility(View.VISIBLE);
            data.setShowLoading(false);
        }
        // Called after the flags are set, so the view binds the updated data.
        super.bind(data);
    }
}
