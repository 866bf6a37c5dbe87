package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout hotel_mrc_item_amenity_lay: the views its users reach by id.
 */
public class HotelMrcItemAmenityLayBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_icon, 1);
        sViewsWithIds.put(R.id.second_icon, 2);
        sViewsWithIds.put(R.id.third_icon, 3);
        sViewsWithIds.put(R.id.fourth_icon, 4);
        sViewsWithIds.put(R.id.action_text, 5);
    }

    public final SimpleIconView firstIcon;
    public final SimpleIconView secondIcon;
    public final SimpleIconView thirdIcon;
    public final SimpleIconView fourthIcon;
    public final OyoTextView actionText;

    public HotelMrcItemAmenityLayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HotelMrcItemAmenityLayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstIcon = (SimpleIconView) bindings[1];
        this.secondIcon = (SimpleIconView) bindings[2];
        this.thirdIcon = (SimpleIconView) bindings[3];
        this.fourthIcon = (SimpleIconView) bindings[4];
        this.actionText = (OyoTextView) bindings[5];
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
