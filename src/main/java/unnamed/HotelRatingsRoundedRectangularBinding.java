package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationUrgencyBindingModel;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

/**
 * Binding of the hotel_ratings_rounded_rectangular layout over HotelRatingsRoundedBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the urgency's
 * title, primary and secondary texts.
 */
public class HotelRatingsRoundedRectangularBinding extends HotelRatingsRoundedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public HotelRatingsRoundedRectangularBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HotelRatingsRoundedRectangularBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoConstraintLayout) bindings[1], (IconTextView) bindings[2], (IconTextView) bindings[3], (IconTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUrgencyModel(HotelInformationUrgencyBindingModel urgencyModel) {
        this.urgencyModel = urgencyModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        if (urgencyModel != null) {
            TextViewUtils.setTextIfChanged(ratingIcon, urgencyModel.getTitle());
            TextViewUtils.setTextIfChanged(infoIcon, urgencyModel.getPrimaryText());
            TextViewUtils.setTextIfChanged(ratingText, urgencyModel.getSecondaryText());
        }
    }
}
