/*
 * Abstract data-binding class for the view_sp1_horizontal_city_tile layout, exposing its
 * RecyclerView and title text. inflate builds the concrete binding through inflateInternal, and
 * the three-argument form supplies the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ViewSp1HorizontalCityTileBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final OyoTextView titleText;

    public ViewSp1HorizontalCityTileBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Deprecated
    public static ViewSp1HorizontalCityTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast relies on this layout producing this binding type. parent supplies the layout
        // params, and the view is added to it only when attachToParent is true.
        return (ViewSp1HorizontalCityTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sp1_horizontal_city_tile, parent, attachToParent, bindingComponent);
    }

    public static ViewSp1HorizontalCityTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.getDefaultComponent, which may be null
        // if none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
