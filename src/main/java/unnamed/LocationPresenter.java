package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

/**
 * Forwards navigator callbacks to the ResultsListener set through setPresenter. A callback that
 * arrives before a listener is set throws a NullPointerException.
 */
public class LocationPresenter extends BaseNavigator {
  public ResultsListener presenter;

  public LocationPresenter(BaseActivity activity) {
    super(activity);
  }

  @Override  
  public void notifyFilterChanged(int from, List<Integer> filter, int DOWN) {
    presenter.onFilterChanged(from, filter, DOWN);
  }

  @Override  
  public void notifySearchChanged(String from, int filter, int DOWN, int DOWN2, List<Integer> DOWN3) {
    // The first two arguments swap places when forwarded.
    presenter.onSearchChanged(filter, from, DOWN, DOWN2, DOWN3);
  }

  @Override  
  public void notifyLocationSelected(LocationData d, int filter, List<Integer> DOWN, int DOWN2) {
    // The LocationData argument is dropped and not passed on.
    presenter.onLocationSelected(filter, DOWN, DOWN2);
  }

  @Override  
  public void setPresenter(ResultsListener presenter) {
    this.presenter = presenter;
  }
}
