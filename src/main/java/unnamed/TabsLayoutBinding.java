/*
 * Data-binding holder whose only view reference is one Material TabLayout, stored after the usual
 * binding component, root view and local field count reach ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    public TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsLayout = tabsLayout;
    }

    public final TabLayout tabsLayout;
}
