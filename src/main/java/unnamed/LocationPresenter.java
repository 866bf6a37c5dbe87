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
  public void onWidgetViewed(int from, List<Integer> filter, int DOWN) {
    presenter.onItemsAdded(from, filter, DOWN);
  }

  @Override  
  public void openCity(String from, int filter, int DOWN, int DOWN2, List<Integer> DOWN3) {
    // The first two arguments swap places when forwarded.
    presenter.onItemsUpdated(filter, from, DOWN, DOWN2, DOWN3);
  }

  @Override  
  public void openNearby(LocationData d, int filter, List<Integer> DOWN, int DOWN2) {
    // The LocationData argument is dropped and not passed on.
    presenter.onItemsRemoved(filter, DOWN, DOWN2);
  }

  @Override  
  public void setResultsListener(ResultsListener presenter) {
    this.presenter = presenter;
  }
}
