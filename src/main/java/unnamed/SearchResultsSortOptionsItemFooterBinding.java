/*
 * Abstract data binding base for the sort options footer item, holding a background view, a
 * constraint container, an icon and a title. The static inflate helpers inflate the footer layout
 * through ViewDataBinding.inflateInternal and cast the result. The three-argument form uses
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsSortOptionsItemFooterBinding extends ViewDataBinding {
    public final View backgroundView;

    public final OyoConstraintLayout container;

    public final IconView iconView;

    public final OyoTextView titleView;

    public SearchResultsSortOptionsItemFooterBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, OyoConstraintLayout container, IconView iconView, OyoTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * attachToParent decides whether the inflated view is added to parent. When it is false,
     * parent can still supply layout params.
     */
    public static SearchResultsSortOptionsItemFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsSortOptionsItemFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast holds only while this layout's generated binding class extends this type.
        return (SearchResultsSortOptionsItemFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_results_sort_options_item_footer, parent, attachToParent, bindingComponent);
    }

}
