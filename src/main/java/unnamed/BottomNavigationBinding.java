/*
 * Data-binding holder for a layout that combines a bottom navigation view, a header binding, a
 * footer item binding, a recycler list and a divider. Subclasses supply the binding logic, and the
 * base class receives the component, the root view and the local field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;

public abstract class BottomNavigationBinding extends ViewDataBinding {
  public final OyoBottomNavigationView bottomNavigation;

  public final HeaderBinding headerLayout;

  public final ItemLayoutBinding footerLayout;

  public final RecyclerView recyclerView;

  public final View divider;

  /**
   * The base constructor runs first, and then each view argument is stored unchanged in its final
   * field.
   */
  public BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoBottomNavigationView bottomNavigation, HeaderBinding headerLayout,
      ItemLayoutBinding footerLayout, RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }
}
