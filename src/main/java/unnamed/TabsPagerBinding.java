/*
 * Base data binding for a layout with an icon, title, separator, tab strip and ViewPager2. It
 * holds the inflated views for subclasses and callers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class TabsPagerBinding extends ViewDataBinding {

    public final SimpleIconView iconView;
    public final View separatorView;
    public final TabLayout tabLayout;
    public final OyoTextView titleView;
    public final ViewPager2 viewPager;

    /**
     * Stores the views passed in. localFieldCount is passed on to ViewDataBinding unchanged.
     */
    public TabsPagerBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView iconView, View separatorView, TabLayout tabLayout, OyoTextView titleView, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

}
