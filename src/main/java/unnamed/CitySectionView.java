/*
 * Shows a titled, horizontally scrolling city list. Construction inflates the layout, attaches an
 * adapter to the RecyclerView, builds a presenter and registers it as the adapter's listener. bind
 * hands the section config to the presenter for asynchronous loading, while the setCities and
 * setTitle callbacks fill the adapter and the title. Attaching to the window starts the presenter
 * and detaching stops it. setMode swaps the presenter's view target and restyles the title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.presenter.CityWidgetPresenter;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

public class CitySectionView extends OyoLinearLayout
    implements BindableView<CitySectionConfig>, CityWidgetMvpView {
  public CityWidgetMvpPresenter presenter;
  public CityWidgetAdapter cityAdapter;
  public int widgetMode;
  public TextView titleView;

  public CitySectionView(Context context) {
    super(context);
    initViews(context);
  }

  public final void initViews(Context context) {

    // Any context that is not a BaseActivity throws, since the navigator, the presenter and
    // setMode's casts all need the activity.
    if (context instanceof BaseActivity) {
      LayoutInflater.from(context).inflate(R.layout.city_container_layout, this, true);
      RecyclerView cityListView = (RecyclerView) findViewById(R.id.city_list);
      cityListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      cityAdapter = new CityWidgetAdapter(context);
      titleView = (TextView) findViewById(R.id.card_title);
      cityListView.setAdapter(cityAdapter);
      setBackgroundColor(Color.WHITE);

      // The presenter has to be created here, before the next line passes it to the adapter;
      // reversing the two would register a null listener.
      setUpViewComponent((BaseActivity) context);
      cityAdapter.setListener(presenter);
    } else {
      throw new IllegalArgumentException("context should be of type BaseActivity");
    }
  }

  private void setUpViewComponent(BaseActivity baseActivity) {
    presenter = new CityWidgetPresenter(this, new CityWidgetNavigator(baseActivity), BackgroundExecutor.getInstance());
  }

  @Override
  public void bind(CitySectionConfig sectionConfig) {
    presenter.loadSectionAsync(sectionConfig);
  }

  @Override
  public void bindWithPayload(CitySectionConfig citySectionConfig, Object o) {
    // The payload is ignored, so a partial rebind still triggers a full asynchronous reload.
    bind(citySectionConfig);
  }

  @Override
  public void setCities(List<CityWidgetConfig> cities) {
    cityAdapter.setItems(cities);
  }

  @Override
  public int getWidgetMode() {
    return widgetMode;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.start();
  }

  @Override
  public void onDetachedFromWindow() {
    presenter.stop();
    super.onDetachedFromWindow();
  }

  public void setBgColor(int color) {
    setBackgroundColor(color);
  }

  /**
   * The mode is stored before the switch, so getWidgetMode returns even unknown values, which
   * change no styling.
   */
  public void setMode(int mode) {
    widgetMode = mode;
    switch (mode) {
      case 1:
        // In mode 1 the flag picks LocationPresenter; otherwise the navigator is used and the
        // decoration gets corner radius 15 and stroke width 1. Either way the title is hidden.
        if (AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
          presenter.setView(new LocationPresenter((BaseActivity) getContext()));
        } else {
          presenter.setView(new CityWidgetNavigator((BaseActivity) getContext()));
          getViewDecoration().setCornerRadius(15);
          getViewDecoration().setStrokeWidth(1);
        }
        titleView.setTextSize(12);
        titleView.setVisibility(GONE);
        break;

      // Mode 2 shows the title at text size 16 in the black_with_opacity_87 color.
      case 2:
        presenter.setView(new CityWidgetNavigator((BaseActivity) getContext()));
        titleView.setVisibility(VISIBLE);
        titleView.setTextSize(16);
        titleView.setTextColor(ResourceUtils.getColor(getContext(), R.color.black_with_opacity_87));
        break;

      // Mode 3 routes through LocationSearchListener2 and hides the title without changing its
      // size.
      case 3:
        presenter.setView(new LocationSearchListener2((BaseActivity) getContext()));
        titleView.setVisibility(GONE);
        break;

      default:
        break;
    }
  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }
}
