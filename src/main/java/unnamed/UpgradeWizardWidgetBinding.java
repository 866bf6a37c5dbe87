/*
 * Copies an UpgradeWizardWidgetData into the widget's views. setWidgetData stores the data, sets a
 * dirty bit and requests a rebind. executeBindings then reads the data, its tag and its title
 * object, treating a null at any level as null text and size 0. It applies colors, text and sizes
 * to the top layout and three text views. Dirty bits, guarded by a lock on this object, decide
 * whether a pass touches the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData;

public class UpgradeWizardWidgetBinding extends RenewWidgetViewBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These three containers carry no binding tag, so mapBindings finds them by id and puts
        // them in slots 5, 6 and 7.
        viewsWithIds.put(R.id.inner_title_container, 5);
        viewsWithIds.put(R.id.details_container, 6);
        viewsWithIds.put(R.id.cta_container, 7);
    }

    /**
     * Bit 1 marks new widget data and bit 2 a full invalidation. The initial -1 sets every bit, so
     * the first pass always binds.
     */
    public long dirtyFlags = -1;

    /**
     * The root view, slot 0 of the mapped bindings.
     */
    public final OyoLinearLayout mboundView0;

    public UpgradeWizardWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, tagged views at 1 to 4, and the id-matched containers at 5
        // to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public UpgradeWizardWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] rawBindings) {
        super(bindingComponent, root, 0, (OyoLinearLayout) rawBindings[2],
                (OyoLinearLayout) rawBindings[7],
                (OyoLinearLayout) rawBindings[6],
                (OyoTextView) rawBindings[3],
                (LinearLayout) rawBindings[5],
                (OyoTextView) rawBindings[4],
                (OyoTextView) rawBindings[1]);
        // Clearing the tags removes the markers that mapBindings matched on.
        this.layoutTop.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (OyoLinearLayout) rawBindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the views even before any
        // widget data is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWidgetData(UpgradeWizardWidgetData widgetData) {
        // Written before the dirty bit is set, so the next pass reads this data.
        this.mWidgetData = widgetData;
        synchronized (this) {
            // ORs in bit 1 without dropping an invalidation that is already pending.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock. A setWidgetData arriving during this
        // pass sets bit 1 again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleObjectSize;
        int titleSize;
        java.lang.String titleObjectText;
        java.lang.String titleObjectColor;
        int tagTitleSize;
        java.lang.String title;
        java.lang.String tagTitleColor;
        java.lang.String titleColor;
        java.lang.String tagTitleText;
        TextItemConfig tagTitle;
        java.lang.String bodyColorFromUpgradeWizardWidget;
        Tag tag;
        java.lang.String tagBgColor;
        TextItemConfig titleObjectFromTitleSubtitleColorWidget1;
        UpgradeWizardWidgetData widgetData = this.mWidgetData;


        // The mask 3 tests both bits. After setWidgetData alone the flags are 1, and 1 & 3 = 1, so
        // the data is read.
        if ((dirtyFlags & 3) != 0) {

            if (widgetData != null) {
                tag = widgetData.getTag();
                titleObjectFromTitleSubtitleColorWidget1 = widgetData.getTitleObject();
                bodyColorFromUpgradeWizardWidget = widgetData.getBodyColor();
                titleSize = widgetData.getTitleSize();
                title = widgetData.getTitle();
                titleColor = widgetData.getTitleColor();
            } else {
                titleSize = 0;
                title = null;
                titleColor = null;
                tag = null;
                titleObjectFromTitleSubtitleColorWidget1 = null;
                bodyColorFromUpgradeWizardWidget = null;
            }

            // A missing tag leaves the subtitle's text, color, size and background as null or 0.
            if (tag != null) {
                tagBgColor = tag.getBgColor();
                tagTitle = tag.getTitle();
            } else {
                tagBgColor = null;
                tagTitle = null;
            }

            if (titleObjectFromTitleSubtitleColorWidget1 != null) {
                titleObjectSize = titleObjectFromTitleSubtitleColorWidget1.getSize();
                titleObjectText = titleObjectFromTitleSubtitleColorWidget1.getText();
                titleObjectColor = titleObjectFromTitleSubtitleColorWidget1.getColor();
            } else {
                titleObjectSize = 0;
                titleObjectText = null;
                titleObjectColor = null;
            }

            if (tagTitle != null) {
                tagTitleSize = tagTitle.getSize();
                tagTitleColor = tagTitle.getColor();
                tagTitleText = tagTitle.getText();
            } else {
                tagTitleSize = 0;
                tagTitleColor = null;
                tagTitleText = null;
            }
        } else {
            // With no dirty bit every value is reset, but the second check also fails, so the
            // views keep their current content.
            titleSize = 0;
            titleObjectText = null;
            tagTitleText = null;
            tagTitleColor = null;
            title = null;
            tagBgColor = null;
            titleColor = null;
            titleObjectColor = null;
            tagTitleSize = 0;
            titleObjectSize = 0;
            bodyColorFromUpgradeWizardWidget = null;
        }

        if ((dirtyFlags & 3) != 0) {

            // layoutTop gets the body color. titleText gets the title object. subtitleText gets
            // the tag's title and background. actionText gets the widget's own title, color and
            // size.
            ViewExtensionsKt2.setBackgroundColorOrGradient(this.layoutTop, bodyColorFromUpgradeWizardWidget, 8);
            TextViewUtils.setTextIfChanged(this.titleText, titleObjectText);
            ViewExtensionsKt2.setTextSizeSp(this.titleText, titleObjectSize);
            ViewExtensionsKt.setTextColorSafe(this.titleText, titleObjectColor);
            TextViewUtils.setTextIfChanged(this.subtitleText, tagTitleText);
            ViewExtensionsKt2.setTextSizeSp(this.subtitleText, tagTitleSize);
            ViewExtensionsKt.setTextColorSafe(this.subtitleText, tagTitleColor);
            ViewExtensionsKt2.setBackgroundColorOrGradient(this.subtitleText, tagBgColor, 5);
            TextViewUtils.setTextIfChanged(this.actionText, title);
            ViewExtensionsKt.setTextColorSafe(this.actionText, titleColor);
            ViewExtensionsKt2.setTextSizeSp(this.actionText, titleSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
