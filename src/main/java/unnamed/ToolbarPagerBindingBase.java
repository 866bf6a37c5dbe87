package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.fragment.views.ToolbarWithDoneButton;
import com.lormevan.consumer.ui.view.OyoViewPager;

/** Binding of the country and language switcher: a toolbar, a tab strip and the pager under it. */
public abstract class ToolbarPagerBindingBase extends ViewDataBinding {
    public final OyoViewPager viewPager;
    public final TabLayout tabLayout;
    public final ToolbarWithDoneButton toolbar;

    protected ToolbarPagerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      OyoViewPager pager, TabLayout tabLayout, ToolbarWithDoneButton toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarPagerBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.country_language_switcher, null, false, null);
    }
}
