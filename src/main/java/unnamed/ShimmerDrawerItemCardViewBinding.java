package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of the drawer's shimmering promotion card (layout shimmer_drawer_item_card_view): its
 * content row with an icon, a title and a subtitle.
 */
public class ShimmerDrawerItemCardViewBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    /** The card's content row. */
    public static final class Content {
        public final View root;
        public final OyoTextView titleView;
        public final OyoTextView subtitleView;
        public final SimpleIconView iconView;

        public Content(View root, OyoTextView titleView, OyoTextView subtitleView, SimpleIconView iconView) {
            this.root = root;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.iconView = iconView;
        }

        public View getRoot() {
            return root;
        }
    }

    public final Content content;
    public long mDirtyFlags = -1L;

    public ShimmerDrawerItemCardViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ShimmerDrawerItemCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = new Content((View) bindings[1], (OyoTextView) bindings[2], (OyoTextView) bindings[3],
                (SimpleIconView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    }
}
