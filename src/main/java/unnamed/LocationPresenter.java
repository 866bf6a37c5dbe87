package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Forwards navigator callbacks to the ResultsListener set through setResultsListener. A callback that
 * arrives before a listener is set throws a NullPointerException.
 */
public class LocationPresenter extends CityWidgetView {
  public ResultsListener presenter;

  public LocationPresenter(BaseActivity activity) {
    super(activity);
  }

  @Override  
  public void onWidgetViewed(int sectionId, List<Integer> cityIds, int count) {
    presenter.onItemsAdded(sectionId, cityIds, count);
  }

  @Override  
  public void openCity(String cityName, int sectionId, int position, int cityId, List<Integer> cityIds) {
    // The first two arguments swap places when forwarded.
    presenter.onItemsUpdated(sectionId, cityName, position, cityId, cityIds);
  }

  @Override  
  public void openNearby(LocationData locationData, int sectionId, List<Integer> cityIds, int position) {
    // The LocationData argument is dropped and not passed on.
    presenter.onItemsRemoved(sectionId, cityIds, position);
  }

  @Override  
  public void setResultsListener(ResultsListener presenter) {
    this.presenter = presenter;
  }
}
