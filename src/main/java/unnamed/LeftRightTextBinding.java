/*
 * Binding for left_right_text_view, whose content comes from a LeftRightComponentViewData passed
 * to setViewModel. The inflate helpers create it detached from any parent and use the default
 * binding component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public abstract class LeftRightTextBinding extends ViewDataBinding {

    public LeftRightComponentViewData viewModel;

  /**
   * No view fields are declared here, so the base class receives only the component, the root and
   * the local field count.
   */
  public LeftRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LeftRightTextBinding inflateLeftRightText(LayoutInflater inflater) {
    return inflateLeftRightTextWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftRightTextBinding inflateLeftRightTextWith(LayoutInflater inflater,
      Object _bindingComponent) {
    return (LeftRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.left_right_text_view, null, false, _bindingComponent);
  }

  public abstract void setViewModel(LeftRightComponentViewData viewModel);

}
