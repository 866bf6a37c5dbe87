package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;

/**
 * Binding of the wizard_offers_dialog layout over WizardOffersDialogBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the widget
 * data's title and tag.
 */
public class WizardOffersDialogBindingImpl extends WizardOffersDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.coupons_layout, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
    }

    public WizardOffersDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WizardOffersDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (OyoLinearLayout) bindings[2], (OyoTextView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (OyoTextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindWidgetData(UpgradeWizardWidgetData widgetData) {
        this.mWidgetData = widgetData;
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

    /**
     * The sheet's title and subtitle, as the upgrade widget's binding shows the same data: the title object's
     * text over the tag's title.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        UpgradeWizardWidgetData data = mWidgetData;
        TextItemConfig title = data == null ? null : data.getTitleObject();
        TextItemConfig tagTitle = data == null || data.getTag() == null ? null : data.getTag().getTitle();
        TextViewUtils.setTextIfChanged(titleView, title == null ? null : title.getText());
        ViewExtensionsKt.setTextColorSafe(titleView, title == null ? null : title.getColor());
        TextViewUtils.setTextIfChanged(subtitleView, tagTitle == null ? null : tagTitle.getText());
        ViewExtensionsKt.setTextColorSafe(subtitleView, tagTitle == null ? null : tagTitle.getColor());
    }
}
