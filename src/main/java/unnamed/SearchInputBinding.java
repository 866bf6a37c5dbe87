/*
 * Declares the binding type for a search input layout made of an edit text, an icon and a
 * containing linear layout. A subclass finds these views and passes them to the constructor, which
 * keeps them in final fields for callers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final OyoEditText textInput;
    public final IconTextView iconView;
    public final OyoLinearLayout container;

    public SearchInputBinding(Object bindingComponent, View root, int localFieldCount
        , OyoEditText textInput
        , IconTextView iconView
        , OyoLinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textInput = textInput;
        this.iconView = iconView;
        this.container = container;
    }
}
