/*
 * Data-binding holder for the item_upcoming_action_view layout, exposing its icon, container and
 * title views; the static inflate methods create it through ViewDataBinding with either the
 * default binding component or a given one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class UpcomingActionBinding extends ViewDataBinding {
  @NonNull public final SimpleIconView icon;

  @NonNull public final LinearLayout container;

  @NonNull public final OyoTextView title;

  /**
   * Each field is assigned once from the views the binding found in the inflated layout, and all
   * are non-null.
   */
  public UpcomingActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleIconView icon, LinearLayout container, OyoTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static UpcomingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource into a binding of this type; attachToRoot decides whether
    // it is added to root.
    return ViewDataBinding.<UpcomingActionBinding>inflateInternal(inflater, R.layout.item_upcoming_action_view, root, attachToRoot, component);
  }
}
