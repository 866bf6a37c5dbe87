/*
 * Data-binding class for the view_search_results_header_filter layout, holding direct references
 * to its root view, list, text view, constraint layout and icon text view. Unlike the sticky
 * message and reason list bindings, inflate takes a parent and an attach flag, passing both to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewSearchResultsHeaderFilterBinding extends ViewDataBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final OyoTextView textView;
    public final OyoConstraintLayout constraintLayout;
    public final IconTextView iconTextView;

    /**
     * bindingRoot goes to super as the binding's root view, while root is a separate view stored
     * in the field of that name; the other views are stored as given.
     */
    public ViewSearchResultsHeaderFilterBinding(Object bindingComponent, View bindingRoot, int localFieldCount, View root, RecyclerView recyclerView, OyoTextView textView, OyoConstraintLayout constraintLayout, IconTextView iconTextView) {
        super(bindingComponent, bindingRoot, localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.iconTextView = iconTextView;
    }

    /**
     * Uses the default binding component; viewGroup and attachToParent decide whether the inflated
     * view is added to that parent.
     */
    public static ViewSearchResultsHeaderFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchResultsHeaderFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ViewSearchResultsHeaderFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_results_header_filter, viewGroup, attachToParent, bindingComponent);
    }
}
