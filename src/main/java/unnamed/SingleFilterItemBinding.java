/*
 * Abstract binding for a single filter row. It holds a check box, three text views and a root
 * layout. Unlike the inflate-based bindings, it attaches to a view that already exists through the
 * two bind overloads, and a subclass supplies the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SingleFilterItemBinding extends ViewDataBinding {

    public final OyoCheckBox checkBox;

    public final OyoTextView titleText;

    public final OyoTextView subtitleText;

    public final OyoTextView valueText;

    public final OyoConstraintLayout rootLayout;

    public SingleFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   OyoCheckBox checkBox,
                                   OyoTextView titleText,
                                   OyoTextView subtitleText,
                                   OyoTextView valueText,
                                   OyoConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static SingleFilterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFilterItemBinding bind(View view,
                                               Object component) {
        // Binds an already inflated view against the single_filter_item layout id instead of
        // inflating a new one, then casts the result to this type.
        return (SingleFilterItemBinding) ViewDataBinding.bind(component, view, R.layout.single_filter_item);
    }
}
