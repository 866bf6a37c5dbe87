/*
 * Holds typed references to the views of a booking confirmation layout: header and footer
 * containers, a loader, a list, a shimmer placeholder and an SOS button. The superclass receives
 * the binding component, root view and local field count, and each view reference is set once at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.view.custom.BcpProgressShimmerView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.sos.ui.SosButtonView;

public abstract class BookingConfirmationBinding extends ViewDataBinding {

  public final LinearLayout headerContainer;

  public final LinearLayout footerContainer;

  public final LoaderView loaderView;

  public final RecyclerView recyclerView;

  public final BcpProgressShimmerView shimmerView;

  public final SosButtonView sosButton;

  /**
   * Each view argument is stored unchanged in a final field, so these references cannot be swapped
   * later.
   */
  public BookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, LinearLayout footerContainer, LoaderView loaderView,
      RecyclerView recyclerView, BcpProgressShimmerView shimmerView, SosButtonView sosButton) {
    super(_bindingComponent, _root, _localFieldCount);

    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.loaderView = loaderView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.sosButton = sosButton;
  }
}
