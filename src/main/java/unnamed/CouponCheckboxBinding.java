/*
 * Holds the icon, label and container views of the coupon checkbox layout and inflates that layout
 * detached from any parent. inflateCouponCheckbox supplies the default binding component to
 * inflateCouponCheckboxWith, which inflates view_coupon_checkbox and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class CouponCheckboxBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final OyoTextView labelText;

  public final OyoConstraintLayout container;

  /**
   * The views arrive already found by the concrete subclass, and this class only keeps them in
   * final fields for callers.
   */
  public CouponCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, OyoTextView labelText, OyoConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
    this.container = container;
  }

  public static CouponCheckboxBinding inflateCouponCheckbox(LayoutInflater inflater) {
    return inflateCouponCheckboxWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponCheckboxBinding inflateCouponCheckboxWith(LayoutInflater inflater,
      Object _bindingComponent) {
    return (CouponCheckboxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_coupon_checkbox, null, false, _bindingComponent);
  }
}
