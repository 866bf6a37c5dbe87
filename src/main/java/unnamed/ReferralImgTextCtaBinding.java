package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of referral_img_text_cta, the phonebook referral's image-text-CTA row: icon, badge,
 * label, description and CTA; the mapper builds it. The layout has no variables, so a rebind only
 * clears the dirty flags.
 */
public class ReferralImgTextCtaBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public final UrlImageView iconView;
    public final OyoTextView badgeView;
    public final OyoTextView labelView;
    public final OyoTextView descriptionView;
    public final OyoTextView ctaView;

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.badge_view, 2);
        sViewsWithIds.put(R.id.label_view, 3);
        sViewsWithIds.put(R.id.description_view, 4);
        sViewsWithIds.put(R.id.cta_view, 5);
    }

    public ReferralImgTextCtaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReferralImgTextCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (UrlImageView) bindings[1];
        this.badgeView = (OyoTextView) bindings[2];
        this.labelView = (OyoTextView) bindings[3];
        this.descriptionView = (OyoTextView) bindings[4];
        this.ctaView = (OyoTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ReferralImgTextCtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.referral_img_text_cta, root, attachToRoot);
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
