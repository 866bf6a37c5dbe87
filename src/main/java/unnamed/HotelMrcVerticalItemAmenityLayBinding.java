package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import unnamed.StoryImageView;

/**
 * Binding of layout hotel_mrc_vertical_item_amenity_lay: the views its users reach by id.
 */
public class HotelMrcVerticalItemAmenityLayBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cta_text, 1);
        sViewsWithIds.put(R.id.item1, 2);
        sViewsWithIds.put(R.id.item2, 3);
        sViewsWithIds.put(R.id.item3, 4);
        sViewsWithIds.put(R.id.item4, 5);
        sViewsWithIds.put(R.id.item5, 6);
    }

    public final OyoTextView ctaText;
    public final StoryImageView item1;
    public final StoryImageView item2;
    public final StoryImageView item3;
    public final StoryImageView item4;
    public final StoryImageView item5;

    public HotelMrcVerticalItemAmenityLayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HotelMrcVerticalItemAmenityLayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ctaText = (OyoTextView) bindings[1];
        this.item1 = (StoryImageView) bindings[2];
        this.item2 = (StoryImageView) bindings[3];
        this.item3 = (StoryImageView) bindings[4];
        this.item4 = (StoryImageView) bindings[5];
        this.item5 = (StoryImageView) bindings[6];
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
