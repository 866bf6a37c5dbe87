/*
 * Abstract data-binding class for the reason option info layout, holding its primary and secondary
 * text views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public abstract class ReasonOptionInfoBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public ReasonOptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public static ReasonOptionInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReasonOptionInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root and no
    // parent layout params are applied. The cast holds because the layout's generated binding
    // extends this class.
    return (ReasonOptionInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reason_option_info, null, false, component);
  }
}
