package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout view_search_results_header_toolbar: the views its users reach by id.
 */
public class ViewSearchResultsHeaderToolbarBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_cta_view, 1);
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.dismiss_view, 4);
        sViewsWithIds.put(R.id.voice_divider, 5);
        sViewsWithIds.put(R.id.voice_view, 6);
        sViewsWithIds.put(R.id.right_cta_view, 7);
        sViewsWithIds.put(R.id.badge_text_view, 8);
    }

    public final SimpleIconView leftCtaView;
    public final IconTextView containerView;
    public final OyoTextView subtitleView;
    public final SimpleIconView dismissView;
    public final View voiceDivider;
    public final SimpleIconView voiceView;
    public final IconTextView rightCtaView;
    public final OyoTextView badgeTextView;

    public ViewSearchResultsHeaderToolbarBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 9, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultsHeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leftCtaView = (SimpleIconView) bindings[1];
        this.containerView = (IconTextView) bindings[2];
        this.subtitleView = (OyoTextView) bindings[3];
        this.dismissView = (SimpleIconView) bindings[4];
        this.voiceDivider = (View) bindings[5];
        this.voiceView = (SimpleIconView) bindings[6];
        this.rightCtaView = (IconTextView) bindings[7];
        this.badgeTextView = (OyoTextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSearchResultsHeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_search_results_header_toolbar, parent, attachToParent);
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
