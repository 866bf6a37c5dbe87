package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Keeps the results callback; the other callbacks do nothing.
 */
public class LocationSearchListener2 extends CityWidgetView {

    /**
     * Only setResultsListener stores anything here. The selection callbacks below do not call it.
     */
    public ResultsListener callback;

    public LocationSearchListener2(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void setResultsListener(ResultsListener callback) {
        this.callback = callback;
    }

    @Override
    public void onWidgetViewed(int sectionPosition, List<Integer> rowsPositions, int id) {

    }

    @Override
    public void openCity(String keyword, int sectionPosition, int rowIndex, int id, List<Integer> newLocationIds) {

    }

    @Override
    public void openNearby(LocationData locationData, int sectionPosition, List<Integer> rowsPositions, int id) {

    }
}
