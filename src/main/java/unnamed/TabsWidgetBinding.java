/*
 * Data-binding holder for the tabs widget layout that exposes two tab layouts and a view pager.
 * Static inflate helpers build it from the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;

public abstract class TabsWidgetBinding extends ViewDataBinding {
  public final TabLayout firstTabs;

  public final TabLayout secondTabs;

  public final ViewPager pager;

  public TabsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout firstTabs, TabLayout secondTabs, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTabs = firstTabs;
    this.secondTabs = secondTabs;
    this.pager = pager;
  }

  public static TabsWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes along the default binding component currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the tabs widget layout under root and returns its binding,
    // attaching the view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tabs_widget, root, attachToRoot, component);
  }
}
