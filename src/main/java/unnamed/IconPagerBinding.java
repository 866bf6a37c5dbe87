/*
 * Data-binding base class that keeps a SimpleIconView and a ViewPager2 as fields for the views it
 * binds.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class IconPagerBinding extends ViewDataBinding {
    public final SimpleIconView icon;
    public final ViewPager2 pager;

    public IconPagerBinding(Object bindingComponent, View view, int localFieldCount, SimpleIconView simpleIconView, ViewPager2 viewPager2) {
        super(bindingComponent, view, localFieldCount);
        this.icon = simpleIconView;
        this.pager = viewPager2;
    }

}
