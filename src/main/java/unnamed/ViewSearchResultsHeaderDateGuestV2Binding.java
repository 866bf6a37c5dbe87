package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout view_search_results_header_date_guest_v2: the views its users reach by id.
 */
public class ViewSearchResultsHeaderDateGuestV2Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_in_container, 1);
        sViewsWithIds.put(R.id.check_in_title, 2);
        sViewsWithIds.put(R.id.check_in_subtitle, 3);
        sViewsWithIds.put(R.id.separator_text, 4);
        sViewsWithIds.put(R.id.check_out_container, 5);
        sViewsWithIds.put(R.id.check_out_title, 6);
        sViewsWithIds.put(R.id.check_out_subtitle, 7);
        sViewsWithIds.put(R.id.room_container, 8);
        sViewsWithIds.put(R.id.room_count_text, 9);
        sViewsWithIds.put(R.id.guest_count_text, 10);
    }

    public final LinearLayout checkInContainer;
    public final IconTextView checkInTitle;
    public final OyoTextView checkInSubtitle;
    public final OyoTextView separatorText;
    public final LinearLayout checkOutContainer;
    public final OyoTextView checkOutTitle;
    public final OyoTextView checkOutSubtitle;
    public final LinearLayout roomContainer;
    public final OyoTextView roomCountText;
    public final OyoTextView guestCountText;

    public ViewSearchResultsHeaderDateGuestV2Binding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 11, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultsHeaderDateGuestV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkInContainer = (LinearLayout) bindings[1];
        this.checkInTitle = (IconTextView) bindings[2];
        this.checkInSubtitle = (OyoTextView) bindings[3];
        this.separatorText = (OyoTextView) bindings[4];
        this.checkOutContainer = (LinearLayout) bindings[5];
        this.checkOutTitle = (OyoTextView) bindings[6];
        this.checkOutSubtitle = (OyoTextView) bindings[7];
        this.roomContainer = (LinearLayout) bindings[8];
        this.roomCountText = (OyoTextView) bindings[9];
        this.guestCountText = (OyoTextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSearchResultsHeaderDateGuestV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_search_results_header_date_guest_v2, parent, attachToParent);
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
