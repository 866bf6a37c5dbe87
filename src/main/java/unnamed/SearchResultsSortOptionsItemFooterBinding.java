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
    /**
     * Views of the sort-options footer layout, assigned once.
     */
    public final View backgroundView;

    public final OyoConstraintLayout container;

    public final IconView iconView;

    public final OyoTextView titleView;

    public SearchResultsSortOptionsItemFooterBinding(Object obj, View view, int i, View view2, OyoConstraintLayout oyoConstraintLayout, IconView iconView2, OyoTextView oyoTextView) {
        super(obj, view, i);
        this.backgroundView = view2;
        this.container = oyoConstraintLayout;
        this.iconView = iconView2;
        this.titleView = oyoTextView;
    }

    /**
     * Uses the default binding component.
     */
    public static SearchResultsSortOptionsItemFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsSortOptionsItemFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only while this layout's generated binding is this class.
        return (SearchResultsSortOptionsItemFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_results_sort_options_item_footer, viewGroup, z, obj);
    }

}
