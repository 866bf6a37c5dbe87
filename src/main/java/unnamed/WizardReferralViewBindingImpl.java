package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.ReferralCodeDetails;

/**
 * Binding of the wizard_referral_widget_view layout over ReferralWidgetBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the share
 * texts.
 */
public class WizardReferralViewBindingImpl extends ReferralWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.copy_icon, 1);
        sViewsWithIds.put(R.id.info_icon, 2);
        sViewsWithIds.put(R.id.share_icon, 3);
        sViewsWithIds.put(R.id.copy_container, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.share_container, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.info_container, 8);
        sViewsWithIds.put(R.id.button_container, 9);
    }

    public WizardReferralViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public WizardReferralViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IconTextView) bindings[1], (SimpleIconView) bindings[2], (IconTextView) bindings[3], (LinearLayout) bindings[4], (OyoTextView) bindings[5], (LinearLayout) bindings[6], (OyoTextView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReferralCodeDetails(ReferralCodeDetails widgetConfig) {
        this.mWidgetConfig = widgetConfig;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void bindSubtitleConfig(TextItemConfig subtitleConfig) {
        this.mSubtitleConfig = subtitleConfig;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setTitleConfig(TextItemConfig titleConfig) {
        this.mTitleConfig = titleConfig;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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

    /** The primary share text as the title and the secondary one as the subtitle, each in its colour. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        TextViewUtils.setTextIfChanged(titleText, mTitleConfig == null ? null : mTitleConfig.getText());
        ViewExtensionsKt.setTextColorSafe(titleText, mTitleConfig == null ? null : mTitleConfig.getColor());
        TextViewUtils.setTextIfChanged(subtitleText, mSubtitleConfig == null ? null : mSubtitleConfig.getText());
        ViewExtensionsKt.setTextColorSafe(subtitleText, mSubtitleConfig == null ? null : mSubtitleConfig.getColor());
    }
}
