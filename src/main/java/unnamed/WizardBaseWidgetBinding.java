/*
 * An abstract data binding for view_wizard_base_widget that holds its root constraint layout,
 * switch, title view and subtitle view. A subclass passes these views in from its bindings array.
 * Both inflate methods go through ViewDataBinding.inflateInternal with this layout, the
 * one-argument form using DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class WizardBaseWidgetBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final OyoSwitch switchView;

  public final OyoTextView titleView;

  public final OyoTextView subtitleView;

  public WizardBaseWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, OyoSwitch switchView, OyoTextView titleView,
      OyoTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Inflates using the default binding component from DataBindingUtil.
   */
  public static WizardBaseWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardBaseWidgetBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the inflated view is returned unattached, and no
    // parent layout params are applied to it.
    return (WizardBaseWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_base_widget, null, false, component);
  }
}
