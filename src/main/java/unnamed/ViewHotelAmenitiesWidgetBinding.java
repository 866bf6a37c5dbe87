package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelAmenitiesBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * The view_hotel_amenities_widget binding the mapper builds: the model's title and subtitle, its
 * more-amenities text on both CTA forms (plain and bordered), which take the click listener.
 */
public class ViewHotelAmenitiesWidgetBinding extends HotelAmenitiesWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.amenities_list, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.view_all_text, 4);
        sViewsWithIds.put(R.id.footer_text, 5);
    }

    public ViewHotelAmenitiesWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ViewHotelAmenitiesWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (OyoTextView) bindings[2],
                (OyoTextView) bindings[3], (OyoTextView) bindings[4], (OyoTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(HotelAmenitiesBindingModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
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
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HotelAmenitiesBindingModel model = mModel;
        if ((dirty & 1L) != 0L && model != null) {
            footerText.setText(model.getTitle());
            subtitleText.setText(model.getSubTitle());
            titleText.setText(model.getMoreAmenitiesText());
            viewAllText.setText(model.getMoreAmenitiesText());
        }
        if ((dirty & 2L) != 0L) {
            titleText.setOnClickListener(mClickListener);
            viewAllText.setOnClickListener(mClickListener);
        }
    }
}
