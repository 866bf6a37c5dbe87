package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;

/**
 * Binding of layout image_report_bottom_sheet_fragment: the views its users reach by id.
 */
public class ImageReportBottomSheetFragmentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_button, 1);
        sViewsWithIds.put(R.id.reasons_recycler_view, 2);
        sViewsWithIds.put(R.id.others_reason_input, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.loader_view, 6);
    }

    public final TextView reportButton;
    public final RecyclerView reasonsRecyclerView;
    public final TextView othersReasonInput;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LoaderView loaderView;

    public ImageReportBottomSheetFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageReportBottomSheetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reportButton = (TextView) bindings[1];
        this.reasonsRecyclerView = (RecyclerView) bindings[2];
        this.othersReasonInput = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.loaderView = (LoaderView) bindings[6];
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
