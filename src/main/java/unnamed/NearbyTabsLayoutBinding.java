/*
 * Abstract data-binding class that keeps final references to the views of a layout combining a tab
 * strip, a pager, a title, images and a nearby place search view. A concrete binding passes the
 * already-inflated views to the constructor. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding and stores each view unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.bookingconfirmation.fragments.nearby.NearbySearchPlaceView;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class NearbyTabsLayoutBinding extends  ViewDataBinding {

    public final LinearLayout container;
    public final SmartIconView smartIcon;
    public final UrlImageView imageView;
    public final LinearLayout bottomContainer;
    public final NearbySearchPlaceView nearbySearchPlaceView;
    public final TabLayout tabLayout;
    public final OyoTextView titleText;
    public final ViewPager viewPager;




    /**
     * Every view argument is stored exactly as given, with no null checks; localFieldCount goes
     * straight to ViewDataBinding.
     */
    public NearbyTabsLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, SmartIconView smartIcon, UrlImageView imageView, LinearLayout bottomContainer,
                                             NearbySearchPlaceView nearbySearchPlaceView, TabLayout tabLayout, OyoTextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.smartIcon = smartIcon;
        this.imageView = imageView;
        this.bottomContainer = bottomContainer;
        this.nearbySearchPlaceView = nearbySearchPlaceView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }


}
