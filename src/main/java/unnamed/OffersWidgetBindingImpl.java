package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the offers_widget layout over OffersWidgetBinding,
 * which holds its views; the setters keep their variables there, and as the layout carries no
 * binding expressions a rebind only clears the dirty flags.
 */
public class OffersWidgetBindingImpl extends OffersWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.shimmer_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
    }

    public OffersWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OffersWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoShimmerLayout) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3], (OyoTextView) bindings[4], (OyoTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setCta(CTA cta) {
        this.mCta = cta;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // The widget's title, and its view all link's title.
        titleView.setText(mTitle);
        subtitleView.setText(mCta == null ? null : mCta.getTitle());
    }
}
