/*
 * Abstract data-binding base for the renew_widget_view layout. It holds the layout's seven views
 * as final fields and a mutable UpgradeWizardWidgetData, and leaves setWidgetData to a subclass.
 * Both inflate methods go through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;

public abstract class RenewWidgetViewBinding extends ViewDataBinding {
  public final OyoLinearLayout layoutBottom;

  public final OyoLinearLayout layoutMiddle;

  public final OyoLinearLayout layoutTop;

  public final OyoTextView titleText;

  public final LinearLayout buttonContainer;

  public final OyoTextView subtitleText;

  public final OyoTextView actionText;

  public UpgradeWizardWidgetData mWidgetData;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the views arrive already
   * found and cast by the caller.
   */
  public RenewWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoLinearLayout layoutBottom, OyoLinearLayout layoutMiddle, OyoLinearLayout layoutTop,
      OyoTextView titleText, LinearLayout buttonContainer, OyoTextView subtitleText,
      OyoTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setWidgetData(UpgradeWizardWidgetData widgetData);

  public static RenewWidgetViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenewWidgetViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.renew_widget_view, root, attachToRoot, bindingComponent);
  }
}
