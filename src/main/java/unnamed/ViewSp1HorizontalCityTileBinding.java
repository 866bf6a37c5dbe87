package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Abstract binding for the horizontal city tile. Fields are final and set from the constructor.
 */
public abstract class ViewSp1HorizontalCityTileBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final OyoTextView titleText;

    public ViewSp1HorizontalCityTileBinding(Object obj, View view, int i, RecyclerView recyclerView2, OyoTextView oyoTextView) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.titleText = oyoTextView;
    }

    @Deprecated
    public static ViewSp1HorizontalCityTileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the horizontal city tile layout through the given binding component.
        return (ViewSp1HorizontalCityTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sp1_horizontal_city_tile, viewGroup, z, obj);
    }

    public static ViewSp1HorizontalCityTileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
