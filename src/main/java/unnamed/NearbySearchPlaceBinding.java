package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Binding of layout nearby_search_place_view: the views NearbySearchPlaceView reaches by id.
 */
public class NearbySearchPlaceBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.details_layout, 3);
        sViewsWithIds.put(R.id.place_name_text, 4);
        sViewsWithIds.put(R.id.place_address_text, 5);
        sViewsWithIds.put(R.id.clear_button, 6);
    }

    public final TextView hintText;
    public final Button backButton;
    public final LinearLayout detailsLayout;
    public final TextView placeNameText;
    public final TextView placeAddressText;
    public final Button clearButton;

    public NearbySearchPlaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NearbySearchPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hintText = (TextView) bindings[1];
        this.backButton = (Button) bindings[2];
        this.detailsLayout = (LinearLayout) bindings[3];
        this.placeNameText = (TextView) bindings[4];
        this.placeAddressText = (TextView) bindings[5];
        this.clearButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
