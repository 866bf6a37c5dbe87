/*
 * Data binding for a text item row with a title and a subtitle, each styled from its own
 * TextItemConfig. The setters record which config changed in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then updates text, size and color
 * only for the views whose bits were set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

public class TextItemBinding extends ColumnTextItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final LinearLayout mboundView0;
    /**
     * Bit 2 marks the title config, bit 4 the subtitle config and bit 8 a full invalidation. The
     * starting value of -1 sets every bit until the constructor's invalidateAll replaces it with
     * 8.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // The container and divider are found by id and stored in slots 3 and 4 of the five slots
        // mapBindings fills; slots 0 to 2 hold the root, the title and the subtitle.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container, 3);
        VIEWS_WITH_IDS.put(R.id.divider, 4);
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, VIEWS_WITH_IDS));
    }

    @Override
    public boolean onFieldChange(int id, Object value, int flags) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public void setTitleConfig(TextItemConfig titleConfig) {
        this.titleConfig = titleConfig;
        synchronized (this) {
            // Setting only this bit lets executeBindings refresh the title views without touching
            // the subtitle.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSubtitleConfig(TextItemConfig subtitleConfig) {
        this.subtitleConfig = subtitleConfig;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextItemConfig textItemConfig = this.titleConfig;
        TextItemConfig textItemConfig2 = this.subtitleConfig;
        int subtitleSize = 0;
        String subtitleText = null;
        // 0xA covers bits 8 and 2, so either a full invalidation or a title change counts. For
        // example, j = 2 gives titleDirty = 2, while 0xC & 2 leaves subtitleDirty at 0.
        long titleDirty = 0xA & j;
        String titleColor;
        String titleText;
        int titleSize;
        // A config that is dirty but null still binds: the text and color become null and the size
        // becomes 0.
        if (titleDirty != 0 && textItemConfig != null) {
            titleColor = textItemConfig.getColor();
            titleText = textItemConfig.getText();
            titleSize = textItemConfig.getSize();
        } else {
            titleColor = null;
            titleText = null;
            titleSize = 0;
        }
        long subtitleDirty = j & 0xC;
        String subtitleColor;
        if (subtitleDirty != 0 && textItemConfig2 != null) {
            subtitleText = textItemConfig2.getText();
            subtitleColor = textItemConfig2.getColor();
            subtitleSize = textItemConfig2.getSize();
        } else {
            subtitleColor = null;
        }
        // The adapters are called only for the side whose bits were set, so an unchanged view
        // keeps its current values.
        if (titleDirty != 0) {
            r47.b(this.titleView, titleText);
            ViewBindingAdapters.setTextSize(this.titleView, titleSize);
            TextViewBindingAdapters.setTextColor(this.titleView, titleColor);
        }
        if (subtitleDirty != 0) {
            r47.b(this.subtitleView, subtitleText);
            ViewBindingAdapters.setTextSize(this.subtitleView, subtitleSize);
            TextViewBindingAdapters.setTextColor(this.subtitleView, subtitleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (DottedLine) bindings[4], (OyoTextView) bindings[1], (OyoTextView) bindings[2]);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
