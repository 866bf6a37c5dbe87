/*
 * Holds the recycler view and title text view of the primary action layout and inflates that
 * layout without a parent. inflatePrimaryAction forwards the default binding component to
 * inflatePrimaryActionWith, which does the inflation and the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for view_bcp_primary_action, with a recycler view and the widget title.
 */
public abstract class BcpPrimaryActionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final OyoTextView tvBcpPrimaryWidgetTitle;

  public BcpPrimaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, OyoTextView tvBcpPrimaryWidgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBcpPrimaryWidgetTitle = tvBcpPrimaryWidgetTitle;
  }

  public static BcpPrimaryActionBinding inflatePrimaryAction(LayoutInflater inflater) {
    return inflatePrimaryActionWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcpPrimaryActionBinding inflatePrimaryActionWith(LayoutInflater inflater,
      Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached view. The caller must add the
    // binding's root to a container itself.
    return (BcpPrimaryActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bcp_primary_action, null, false, _bindingComponent);
  }
}
