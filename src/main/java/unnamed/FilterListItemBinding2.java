/*
 * Data-binding class for the filter list item layout, exposing its text view, container and flow
 * layout as fields. bind looks up the default binding component and passes it to
 * bindWithComponent. bindWithComponent has ViewDataBinding bind the view against the
 * filter_list_item layout and casts the result to this type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class FilterListItemBinding2 extends ViewDataBinding {

    public final FlowLayout flowLayout;
    public final OyoConstraintLayout container;
    public final OyoTextView textView;

    /**
     * The parameter order (text view, container, flow layout) differs from the field order. The
     * superclass takes the component, root and local field count first, then the views are stored
     * as passed.
     */
    public FilterListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        OyoTextView textView, OyoConstraintLayout container, FlowLayout flowLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.container = container;
        this.flowLayout = flowLayout;
    }

    public static FilterListItemBinding2 bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterListItemBinding2
    bindWithComponent(View view, Object component) {
        return (FilterListItemBinding2) ViewDataBinding.bind(component, view, R.layout.filter_list_item);
    }
}
