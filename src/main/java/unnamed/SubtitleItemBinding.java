/*
 * Binds a SubtitleItem's title and subtitle texts, and a Properties object's colors and sizes,
 * onto a row's two text views. setItem and setProperties store their value, set a dirty bit and
 * request a rebind. executeBindings later reads and clears the bits and updates only the views
 * whose inputs changed. mDirtyFlags is guarded by synchronizing on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;

public class SubtitleItemBinding extends SubtitleBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      // Slots 3 to 5 hold views found by id. Slots 0 to 2 are found by their binding tags, which
      // the constructor then clears, so mapBindings gets a count of 6.
      viewIds.put(R.id.logo_image, 3);
      viewIds.put(R.id.icon_container, 4);
      viewIds.put(R.id.title_subtitle_container, 5);
   }

   public SubtitleItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public SubtitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (IconTextView) bindings[4], (UrlImageView) bindings[3], (OyoLinearLayout) bindings[0], (OyoTextView) bindings[2], (OyoTextView) bindings[1], (OyoLinearLayout) bindings[5]);
      // The field has no initializer, so it is set to all bits here before invalidateAll narrows
      // it to 4.
      this.mDirtyFlags = -1L;
      this.containerSubtitleItem.setTag(null);
      this.subtitle.setTag(null);
      this.title.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setItem(SubtitleItem item) {
      this.mItem = item;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(32);
      super.requestRebind();
   }

   @Override
   public void setProperties(Properties properties) {
      this.mProperties = properties;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Snapshot and clear under the lock: a setter called while the bindings run sets a fresh
         // bit and requests another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SubtitleItem item = this.mItem;
      Properties properties = this.mProperties;
      Integer titleSize = null;
      String subtitleColor = null;
      // Bit 1: item changed, bit 2: properties changed
      long itemDirty = 5L & dirtyFlags;
      String titleValue;
      String subtitleValue;
      // When the item is dirty but null, both texts become null.
      if (itemDirty != 0L && item != null) {
         titleValue = item.getTitle();
         subtitleValue = item.getSubtitle();
      } else {
         subtitleValue = null;
         titleValue = null;
      }

      int subtitleSizeValue = 0;
      long propertiesDirty = dirtyFlags & 6L;
      String titleColor;
      int titleSizeValue;
      if (propertiesDirty != 0L) {
         Integer subtitleSize;
         if (properties != null) {
            titleColor = properties.getTitleColor();
            titleSize = properties.getTitleSize();
            subtitleSize = properties.getSubtitleSize();
            subtitleColor = properties.getSubtitleColor();
         } else {
            titleColor = null;
            subtitleSize = null;
            subtitleColor = null;
         }

         // safeUnbox turns a null size, including one from null properties, into 0, which is then
         // passed on as the size.
         titleSizeValue = ViewDataBinding.safeUnbox(titleSize);
         subtitleSizeValue = ViewDataBinding.safeUnbox(subtitleSize);
      } else {
         // These defaults are never applied, because the view updates below run only when the
         // properties bit is set.
         titleColor = null;
         titleSizeValue = 0;
      }

      // Example: setItem alone leaves flags at 1; 1&5 is 1 and 1&6 is 0, so only the texts are
      // updated.
      if (itemDirty != 0L) {
         TextViewUtils.setTextIfChanged(this.subtitle, subtitleValue);
         TextViewUtils.setTextIfChanged(this.title, titleValue);
      }

      // Example: setProperties alone gives flags of 2; 2&5 is 0 and 2&6 is 2, so only the colors
      // and sizes change.
      if (propertiesDirty != 0L) {
         ViewExtensionsKt.setTextColorSafe(this.subtitle, subtitleColor);
         ViewExtensionsKt2.setTextSizeSp(this.subtitle, subtitleSizeValue);
         ViewExtensionsKt.setTextColorSafe(this.title, titleColor);
         ViewExtensionsKt2.setTextSizeSp(this.title, titleSizeValue);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 4 lies in both masks, 5 and 6, so a full invalidation refreshes both the texts and
         // the styling.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }
}
