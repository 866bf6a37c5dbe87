package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingFactory {

    public abstract ViewDataBinding createBinding(DataBindingComponent bindingComponent,
                                                  View view, int layoutId);

    public abstract ViewDataBinding createBindingForViews(DataBindingComponent bindingComponent,
                                                          View[] viewRoots, int layoutId);

    /**
     * Empty by default; subclasses with dependent factories return them here.
     */
    public List<BindingFactory> getChildren() {
        return Collections.emptyList();
    }
}
