/*
 * Data binding for the arrival-time dialog layout, exposing its list, title and confirm views. The
 * short inflate overload takes the default binding component from DataBindingUtil and forwards to
 * the long one. The long overload inflates the layout through the framework and casts the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ModifyArrivalTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OyoTextView titleView;

  @NonNull
  public final OyoTextView confirmView;

  /**
   * The concrete subclass looks up the views in the inflated layout and passes them in; this class
   * only stores them.
   */
  public ModifyArrivalTimeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, OyoTextView titleView,
      OyoTextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static ModifyArrivalTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the Android Data Binding framework.
   * This method should not be used directly.
   * @param bindingComponent The plugin implementation to bind fields.
   */
  @Deprecated
  @NonNull
  public static ModifyArrivalTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding the framework maps to this layout, so the cast holds
    // only while that binding is this type.
    return (ModifyArrivalTimeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modify_arrival_time_dialog, root, attachToRoot, bindingComponent);
  }
}
