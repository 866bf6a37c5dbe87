/*
 * Holds typed references to a title text view, its enclosing linear layout and a subtitle text
 * view, passing the binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {

  public final TextView titleView;

  public final LinearLayout containerView;

  public final TextView subtitleView;

  public TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout containerView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.titleView = titleView;
    this.containerView = containerView;
    this.subtitleView = subtitleView;
  }
}
