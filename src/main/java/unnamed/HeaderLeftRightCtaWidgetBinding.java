package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCtaWidgetData;
import com.lormevan.consumer.wizardplus.model.TitleObject;

public class HeaderLeftRightCtaWidgetBinding extends HeaderLeftRightCtaBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIdToIndex;

  static {
    // Views without binding expressions, mapped to their slot among the five binding slots; slots
    // 3 and 4 match the casts in the constructor.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.start_icon_container, 3);
    viewIdToIndex.put(R.id.end_icon_container, 4);
  }

  public final ConstraintLayout containerLayout;
  /**
   * All bits set until the constructor's invalidateAll replaces this with 2.
   */
  public long dirtyFlags = -1;

  public HeaderLeftRightCtaWidgetBinding(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, includes, viewIdToIndex));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit value 2 means rebind everything; executeBindings acts on mask 3, the data bit 1 plus
      // this one.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void setData(HeaderLeftRightCtaWidgetData data) {
    this.widgetData = data;
    synchronized (this) {
      // Bit value 1 marks new data; 40 is the property id passed to notifyPropertyChanged.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock so that a setData during binding sets new bits
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String titleItemColor = null;
    boolean tagVisibility = false;
    boolean titleVisibility = false;
    HeaderLeftRightCtaWidgetData data = this.widgetData;
    String tagItemText = null;
    String titleItemText = null;
    String backgroundColourForTagItem = null;
    int tagSize = 0;
    String textColorBagItem = null;
    int titleItemSize = 0;

    long dirtyFlagsChanged = dirtyFlags & 3L;

    if (dirtyFlagsChanged != 0) {
      Tag tag = null;
      TitleObject pageTitle = null;
      TextItemConfig tagItem = null;
      Integer pageTitleSize = null;

      if (data != null) {
        tag = data.getTag();
        pageTitle = data.getPageTitle();
      }

      // Title and tag are mutually exclusive: the title shows only when there is no tag, including
      // when data is null.
      titleVisibility = ((tag) == null);
      tagVisibility = ((tag) != null);

      if (tag != null) {
        backgroundColourForTagItem = tag.getBgColor();
        tagItem = tag.getTitle();
      }

      if (pageTitle != null) {
        titleItemText = pageTitle.getText();
        titleItemColor = pageTitle.getColor();
        pageTitleSize = pageTitle.getSize();
      }

      // A missing title size unboxes to 0.
      titleItemSize = safeUnbox(pageTitleSize);

      if (tagItem != null) {
        tagSize = tagItem.getSize();
        tagItemText = tagItem.getText();
        textColorBagItem = tagItem.getColor();
      }

    }

    // Views change only when the data or rebind-all bit was set; otherwise they keep their current
    // state.
    if (dirtyFlagsChanged != 0) {
      TextViewUtils.setTextIfChanged(this.titleView, titleItemText);
      ViewExtensionsKt.setTextColorSafe(this.titleView, titleItemColor);
      ViewExtensionsKt2.setTextSizeSp(this.titleView, titleItemSize);
      ViewExtensionsKt.setVisible(this.titleView, titleVisibility);
      TextViewUtils.setTextIfChanged(this.tagView, tagItemText);
      ViewExtensionsKt2.setTextSizeSp(this.tagView, tagSize);
      ViewExtensionsKt.setTextColorSafe(this.tagView, textColorBagItem);
      ViewExtensionsKt.setVisible(this.tagView, tagVisibility);
      ViewExtensionsKt2.setBackgroundColorOrGradient(this.tagView, backgroundColourForTagItem, 5);
    }
  }

  public HeaderLeftRightCtaWidgetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (OyoTextView) bindings[1]
        , (LinearLayout) bindings[3]
        , (OyoTextView) bindings[2]
    );
    // Clearing tags removes the markers left by layout inflation once the views are mapped.
    this.titleView.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.tagView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind applies whatever data is set, even null.
    invalidateAll();
  }
}
