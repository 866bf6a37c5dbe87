package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails;

/**
 * Binding of the bottom sheet that shows a tapped text's details: the bound detail's title and
 * description over a tinted background, with a close icon.
 */
public class ClickableTextBottomSheetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clickable_text_background, 1);
        sViewsWithIds.put(R.id.clickable_text_close, 2);
        sViewsWithIds.put(R.id.clickable_text_title, 3);
        sViewsWithIds.put(R.id.clickable_text_description, 4);
    }

    public final View backgroundView;
    public final SimpleIconView closeButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public ClickableTextDetails mDetail;

    public ClickableTextBottomSheetBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ClickableTextBottomSheetBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backgroundView = (View) bindings[1];
        this.closeButton = (SimpleIconView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.descriptionView = (TextView) bindings[4];
        invalidateAll();
    }

    public static ClickableTextBottomSheetBinding inflate(LayoutInflater inflater) {
        return new ClickableTextBottomSheetBinding(null, inflater.inflate(R.layout.clickable_text_bottom_sheet, null, false));
    }

    public void setDetail(ClickableTextDetails detail) {
        this.mDetail = detail;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        titleView.setText(mDetail == null ? null : mDetail.getTitle());
        descriptionView.setText(mDetail == null ? null : mDetail.getDescription());
    }
}
