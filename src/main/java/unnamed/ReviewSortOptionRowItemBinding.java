package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;

/**
 * The mapper's binding for review_sort_option_row_item, one row of the review sort sheet: its icon,
 * the option's title (bound from the sortOption variable), the selected mark and the divider.
 */
public class ReviewSortOptionRowItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public final LinearLayout optionContainer;
    public final TextView sortIcon;
    public final TextView sortTitle;
    public final ImageView selectedIcon;
    public final View divider;
    public SortOption sortOption;

    static {
        sViewsWithIds.put(R.id.option_container, 1);
        sViewsWithIds.put(R.id.sort_icon, 2);
        sViewsWithIds.put(R.id.sort_title, 3);
        sViewsWithIds.put(R.id.selected_icon, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ReviewSortOptionRowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReviewSortOptionRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionContainer = (LinearLayout) bindings[1];
        this.sortIcon = (TextView) bindings[2];
        this.sortTitle = (TextView) bindings[3];
        this.selectedIcon = (ImageView) bindings[4];
        this.divider = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The row's option; its title shows at the next rebind. */
    public void setSortOption(SortOption sortOption) {
        this.sortOption = sortOption;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0) {
            sortTitle.setText(sortOption != null ? sortOption.getTitle() : null);
        }
    }
}
