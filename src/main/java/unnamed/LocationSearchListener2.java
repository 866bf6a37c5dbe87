package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Keeps the results callback; the other callbacks do nothing.
 */
public class LocationSearchListener2 extends LocationSearchListener {

    /**
     * Only setCallback stores anything here. The selection callbacks below do not call it.
     */
    public ResultsListener callback;

    public LocationSearchListener2(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void setCallback(ResultsListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSectionRowsSelected(int sectionPosition, List<Integer> rowsPositions, int id) {

    }

    @Override
    public void onKeywordSelected(String keyword, int sectionPosition, int rowIndex, int id, List<Integer> newLocationIds) {

    }

    @Override
    public void onLocationSelected(LocationData locationData, int sectionPosition, List<Integer> rowsPositions, int id) {

    }
}
