package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ContentContainerBinding extends AbstractContentContainerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_container, 5);
        sparseIntArray.put(R.id.container_txt, 6);
        sparseIntArray.put(R.id.speech_separator, 7);
        sparseIntArray.put(R.id.speech_icon, 8);
    }

    public ContentContainerBinding(DataBindingComponent component, View[] roots) {
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 9, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ContentContainerBinding(DataBindingComponent component, View[] roots, Object[] bindingComponents) {
        super(component, roots[0], 0, (IconTextView) bindingComponents[2], (IconTextView) bindingComponents[6], (CardView) bindingComponents[1], (OyoConstraintLayout) bindingComponents[5], (SimpleIconView) bindingComponents[0], (IconTextView) bindingComponents[3], (OyoTextView) bindingComponents[4], (SimpleIconView) bindingComponents[8], (View) bindingComponents[7]);
        this.dirtyFlags = -1L;
        this.iconText.setTag(null);
        this.cardView.setTag(null);
        this.rootIconView.setTag(null);
        this.secondaryIconText.setTag(null);
        this.textView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object ptr, int bindingComponent) {
        return false;
    }
}
