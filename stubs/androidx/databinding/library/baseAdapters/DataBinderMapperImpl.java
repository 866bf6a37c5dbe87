// Stand-in for the mapper that the data binding library's base adapters module ships
// (androidx.databinding.library.baseAdapters.DataBinderMapperImpl); that module has no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding createBindingForViews(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }
}
