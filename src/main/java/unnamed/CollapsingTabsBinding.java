/*
 * A data-binding base class that holds typed references to the views of a layout with a collapsing
 * app bar, tabs, toolbars, a wallet card and a ViewPager. A subclass calls the constructor with
 * the root view and each child view. The constructor passes the binding component, the root and
 * the count of observed local fields to ViewDataBinding, then stores each view in a final field.
 * Those references stay fixed for the whole life of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.oyocash.view.OyoWalletCardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class CollapsingTabsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * This field holds another binding for an included layout, not a plain view, so its own views
     * are reached through it.
     */
    public final IncludedLayoutBinding includedLayout;
    public final ImageView imageView;
    public final OyoTextView infoTitle;
    public final OyoTextView infoSubtitle;
    public final SimpleIconView leftIcon;
    public final SimpleIconView rightIcon;
    public final LinearLayout contentLayout;
    public final OyoWalletCardView walletCard;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Two Toolbar fields exist. They differ only by where their argument sits in the constructor.
     */
    public final Toolbar secondaryToolbar;
    public final OyoTextView toolbarTitle;
    public final ViewPager viewPager;

    /**
     * Fields are filled strictly by argument position. Three OyoTextViews, two SimpleIconViews and
     * two Toolbars share a type, so swapping any two of them still compiles but links the fields
     * to the wrong views.
     */
    public CollapsingTabsBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, IncludedLayoutBinding includedLayoutBinding, ImageView imageView, OyoTextView oyoTextView, OyoTextView oyoTextView2, SimpleIconView simpleIconView, SimpleIconView simpleIconView2, LinearLayout linearLayout, OyoWalletCardView oyoWalletCardView, TabLayout tabLayout, Toolbar toolbar, Toolbar toolbar2, OyoTextView oyoTextView3, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.includedLayout = includedLayoutBinding;
        this.imageView = imageView;
        this.infoTitle = oyoTextView;
        this.infoSubtitle = oyoTextView2;
        this.leftIcon = simpleIconView;
        this.rightIcon = simpleIconView2;
        this.contentLayout = linearLayout;
        this.walletCard = oyoWalletCardView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.secondaryToolbar = toolbar2;
        this.toolbarTitle = oyoTextView3;
        this.viewPager = viewPager;
    }
}
