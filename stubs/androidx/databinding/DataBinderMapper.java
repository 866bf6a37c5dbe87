// Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime, which no registry here
// serves: what makes the binding class of a layout. The app's mapper (com.lormevan.consumer.
// DataBinderMapperImpl) names its members createBinding, createBindingForViews and getChildren.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of the layout layoutId inflated at view, or null if this mapper doesn't know it. */
    public abstract ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose root is a merge of several views. */
    public abstract ViewDataBinding createBindingForViews(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The mappers of the libraries that this one depends on; they are asked after it. */
    public List<? extends DataBinderMapper> getChildren() {
        return Collections.emptyList();
    }
}
