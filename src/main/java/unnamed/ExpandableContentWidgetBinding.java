/*
 * Data-binding base class for the expandable_content_widget layout. It keeps direct references to
 * that layout's views: a dotted divider, top, middle and bottom rows, two icons and a title. It
 * also keeps the ExpandableWidgetData variable, whose setter a concrete subclass implements.
 * inflate passes the default binding component on to inflateWithComponent, which inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetData;

public abstract class ExpandableContentWidgetBinding extends ViewDataBinding {
  /**
   * Field for the layout's data variable; setData is the declared way to change it.
   */
  public ExpandableWidgetData mData;

  public final DottedLine dividerLine;

  public final LinearLayout topLayout;

  public final SimpleIconView topIcon;

  public final LinearLayout middleLayout;

  public final SimpleIconView bottomIcon;

  public final LinearLayout bottomLayout;

  public final OyoTextView titleView;

  /**
   * The views come in already resolved. The base constructor takes only the component, the root
   * view and the count of local fields it observes.
   */
  public ExpandableContentWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DottedLine dividerLine, LinearLayout topLayout, SimpleIconView topIcon,
      LinearLayout middleLayout, SimpleIconView bottomIcon, LinearLayout bottomLayout,
      OyoTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.topLayout = topLayout;
    this.topIcon = topIcon;
    this.middleLayout = middleLayout;
    this.bottomIcon = bottomIcon;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
  }

  public abstract void setData(ExpandableWidgetData data);

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root is used only
   * for layout parameters.
   */
  public static ExpandableContentWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableContentWidgetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast works only if the binding made for this layout id is a subclass of this class.
    return (ExpandableContentWidgetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.expandable_content_widget, root, attachToRoot, component);
  }
}
