/*
 * Data-binding implementation that pushes a TitleSubtitleWidgetData's title and subtitle, and a
 * Properties' text sizes and colours, into the title and subtitle views. Each setter stores its
 * value, sets a bit in dirtyFlags (data 0x1, properties 0x2, invalidateAll 0x4) and requests a
 * rebind. executeBindings then takes and clears the flags and updates only the views whose inputs
 * changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleWidgetData;

public class TitleSubtitleWidgetBinding extends TitleSubtitleCtaWidgetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 6 of the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_icon_container, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.logo_icon, 5);
        sViewsWithIds.put(R.id.cta_container, 6);
    }

    public TitleSubtitleWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array from the view tree; each cast in the next constructor
        // must use the matching slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TitleSubtitleWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OyoLinearLayout) bindings[6]
            , (SimpleIconView) bindings[5]
            , (UrlImageView) bindings[4]
            , (OyoLinearLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (OyoTextView) bindings[2]
            , (OyoTextView) bindings[1]
            );
        // Clears the tags used while mapping so these views carry no leftover tag values.
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the 0x4 flag so the first executeBindings applies both data and properties.
        invalidateAll();
    }
    /**
     * Set to -1 by its initializer and replaced by 0x4 in the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x5 data mask and the 0x6 properties mask, so a full rebind
            // refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setData(TitleSubtitleWidgetData Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProperties(Properties Properties) {
        this.mProperties = Properties;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a setter running at the same time sets
            // its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        TitleSubtitleWidgetData data = this.mData;
        Properties properties = this.mProperties;
        Integer titleSize = null;
        String subtitleColor = null;
        // Non-zero when data was set (0x1) or everything was invalidated (0x4).
        long dataFlags = dirtyFlags & 0x5L;
        String title;
        String subtitle;
        // With the data flag set but data null, both texts are passed on as null.
        if (dataFlags != 0 && data != null) {
            // read data.title and data.subtitle
            title = data.getTitle();
            subtitle = data.getSubtitle();
        } else {
            subtitle = null;
            title = null;
        }
        int subtitleSizeValue = 0;
        long propertiesFlags = dirtyFlags & 0x6L;
        String titleColor;
        int titleSizeValue;
        if (propertiesFlags != 0) {
            Integer subtitleSize;
            if (properties != null) {
                titleSize = properties.getTitleSize();
                titleColor = properties.getTitleColor();
                subtitleSize = properties.getSubtitleSize();
                subtitleColor = properties.getSubtitleColor();
            } else {
                titleColor = null;
                subtitleSize = null;
                subtitleColor = null;
            }
            // safeUnbox turns a null size into 0, so a missing Properties or size yields size 0.
            titleSizeValue = ViewDataBinding.safeUnbox(titleSize);
            subtitleSizeValue = ViewDataBinding.safeUnbox(subtitleSize);
        } else {
            titleColor = null;
            titleSizeValue = 0;
        }
        if (dataFlags != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleView, subtitle);
            TextViewUtils.setTextIfChanged(this.titleView, title);
        }
        // Sizes and colours are reapplied only when properties changed; e.g. setProperties alone
        // gives flags 0x2, which leaves the text alone and restyles both views.
        if (propertiesFlags != 0) {
            ViewExtensionsKt2.setTextSizeSp(this.subtitleView, subtitleSizeValue);
            ViewExtensionsKt.setTextColorSafe(this.subtitleView, subtitleColor);
            ViewExtensionsKt2.setTextSizeSp(this.titleView, titleSizeValue);
            ViewExtensionsKt.setTextColorSafe(this.titleView, titleColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }
}
