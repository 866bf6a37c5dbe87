package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for view_bcp_primary_action, with a recycler view and an action label.
 */
public abstract class BcpPrimaryActionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final OyoTextView actionText;

  public BcpPrimaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, OyoTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  /**
   * Uses the default binding component and inflates with no parent.
   */
  public static BcpPrimaryActionBinding inflatePrimaryAction(LayoutInflater inflater) {
    return inflatePrimaryActionWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcpPrimaryActionBinding inflatePrimaryActionWith(LayoutInflater inflater,
      Object _bindingComponent) {
    // No parent and attachToRoot false, so the caller attaches the root and layout params from a
    // parent are not applied.
    return (BcpPrimaryActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bcp_primary_action, null, false, _bindingComponent);
  }
}
