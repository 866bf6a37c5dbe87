/*
 * Data-binding class that holds final references to the views of one layout: a toolbar, tabs, a
 * view pager, bottom navigation, a progress bar, a switch, text views, two layouts and a nested
 * header binding. The values are fixed at construction and the root view goes to ViewDataBinding,
 * so other code reaches these views through the fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.OyoViewPager;

public abstract class HomeActivityBinding extends ViewDataBinding {
   public final HeaderViewBinding headerBinding;
   public final OyoProgressBar progressBar;
   public final OyoViewPager viewPager;
   public final OyoSwitch toggleSwitch;
   public final OyoLinearLayout containerLayout;
   public final LinearLayout contentLayout;
   public final OyoBottomNavigationView bottomNavigation;
   public final OyoToolbar toolbar;
   public final OyoTextView titleText;
   public final TabLayout tabLayout;
   public final OyoTextView subtitleText;
   public final OyoTextView actionText;

   /**
    * The first three arguments go straight to ViewDataBinding; the remaining ones must match the
    * layout's views and are stored unchanged, each field set exactly once.
    */
   public HomeActivityBinding(Object bindingComponent, View root, int localFieldCount, HeaderViewBinding headerBinding, OyoProgressBar progressBar, OyoViewPager viewPager, OyoSwitch toggleSwitch, OyoLinearLayout containerLayout, LinearLayout contentLayout, OyoBottomNavigationView bottomNavigation, OyoToolbar toolbar, OyoTextView titleText, TabLayout tabLayout, OyoTextView subtitleText, OyoTextView actionText) {
      super(bindingComponent, root, localFieldCount);
      this.headerBinding = headerBinding;
      this.progressBar = progressBar;
      this.viewPager = viewPager;
      this.toggleSwitch = toggleSwitch;
      this.containerLayout = containerLayout;
      this.contentLayout = contentLayout;
      this.bottomNavigation = bottomNavigation;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.tabLayout = tabLayout;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
   }
}
