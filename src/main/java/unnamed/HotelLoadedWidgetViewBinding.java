package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for the hotel_loaded_widget_view layout (the recommended-hotels widget): the views it
 * binds by id. RecoHotelWidgetBinding is its implementation. As the layout that HotelLoadingBinding
 * includes it is an IncludedBinding, whose text view is the title.
 */
public abstract class HotelLoadedWidgetViewBinding extends IncludedBinding {
  public final LinearLayout recoHotelHeading;
  public final RecyclerView recoHotelWidgetRv;
  public final OyoTextView recoHotelWidgetSeeAll;
  public final OyoTextView recoHotelWidgetTitle;
  public final Group recoLodingViews;
  public final IconImageTextView sponsoredLabel;

  public HotelLoadedWidgetViewBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout recoHotelHeading, RecyclerView recoHotelWidgetRv,
      OyoTextView recoHotelWidgetSeeAll, OyoTextView recoHotelWidgetTitle, Group recoLodingViews,
      IconImageTextView sponsoredLabel) {
    super(bindingComponent, root, localFieldCount, recoHotelWidgetTitle);
    this.recoHotelHeading = recoHotelHeading;
    this.recoHotelWidgetRv = recoHotelWidgetRv;
    this.recoHotelWidgetSeeAll = recoHotelWidgetSeeAll;
    this.recoHotelWidgetTitle = recoHotelWidgetTitle;
    this.recoLodingViews = recoLodingViews;
    this.sponsoredLabel = sponsoredLabel;
  }
}
