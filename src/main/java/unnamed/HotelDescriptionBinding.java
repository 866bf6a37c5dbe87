/*
 * Data binding for a hotel description block made of a title, an optional tags row, the
 * description text, an expand/collapse toggle and an included tag layout. Each setter records its
 * variable in mDirtyFlags (model 1, expanded 2, click listener 4) and requests a rebind;
 * invalidateAll sets 8. executeBindings takes and clears the flags under the lock and updates only
 * the views that depend on what changed. It uses higher bits to record which branch of a condition
 * was taken. The included binding is invalidated and executed together with this one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionBindingModel;
import com.lormevan.consumer.hotel_v2.view.custom.AutoAdjustLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class HotelDescriptionBinding extends BaseHotelDescriptionBinding {
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray sViewsWithIds;
   public HotelDescriptionBinding.DelegatingClickListener clickListener;
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final HotelDescriptionHomeTagBinding2 mboundView01;

   static {
      // There are eleven view slots: 7 is the included layout placed inside the view at index 3, 8
      // to 10 are found by id, and the remaining indexes are tagged views of this layout.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(11);
      includedLayouts = layouts;
      layouts.setIncludes(3, new String[]{"view_oyo_home_tag"}, new int[]{7}, new int[]{R.layout.view_oyo_home_tag});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.barrier, 8);
      sViewsWithIds.put(R.id.description_rv, 9);
      sViewsWithIds.put(R.id.barrier_description, 10);
   }

   public HotelDescriptionBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, sViewsWithIds));
   }

   public HotelDescriptionBinding(DataBindingComponent component, View view, Object[] views) {
      // The casts follow the slot indexes above; if the layout or the id table changes without
      // these being updated, the constructor breaks.
      super(component, view, 0, (Barrier) views[8], (Barrier) views[10], (RecyclerView) views[9], (View) views[4], (AutoAdjustLayout) views[3], (View) views[2], (OyoTextView) views[5], (OyoTextView) views[6], (OyoTextView) views[1]);
      // Clears the layout's binding tags from the views once they have been mapped.
      this.tagsDivider.setTag(null);
      this.tagsLayout.setTag(null);
      this.tagsSeparator.setTag(null);
      this.mboundView0 = (ConstraintLayout) views[0];
      this.mboundView0.setTag(null);
      this.mboundView01 = (HotelDescriptionHomeTagBinding2) views[7];
      this.setContainedBinding(this.mboundView01);
      this.descriptionText.setTag(null);
      this.expandToggleText.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      // Starts fully dirty so that the first executeBindings fills every view.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 8 is the full-rebind bit; every mask in executeBindings (9, 0xb, 0xa, 0xc) includes it,
         // so all views are rebound.
         this.mDirtyFlags = 8L;
      }
      this.mboundView01.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int changeId) {
      return false;
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      this.onClickListener = listener;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public void setModel(HotelDescriptionBindingModel model) {
      this.model = model;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public void setExpanded(Boolean expanded) {
      this.expanded = expanded;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(15);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      HotelDescriptionBindingModel model = this.model;
      Boolean expanded = this.expanded;
      View.OnClickListener listener = this.onClickListener;
      boolean isExpanded = false;
      // Mask 9 means the model changed or a full rebind is due; the title, tags and visibilities
      // depend only on the model.
      long modelDirty = dirtyFlags & 9L;
      String title;
      int descriptionVisibility;
      int tagsVisibility;
      int expandButtonVisibility;
      if (modelDirty != 0L) {
         List<String> tags;
         String description;
         Boolean showExpandableButton;
         if (model != null) {
            tags = model.getTags();
            title = model.getTitle();
            description = model.getDescription();
            showExpandableButton = model.getShowExpandableButton();
         } else {
            tags = null;
            title = null;
            description = null;
            showExpandableButton = null;
         }
         // A null tags list counts as non-empty, so the tags stay visible and only an empty list
         // hides them. A null or empty description hides the description text.
         boolean tagsEmpty = tags != null ? tags.isEmpty() : false;
         boolean descriptionEmpty = TextUtils.isEmpty(description);
         boolean showExpandable = ViewDataBinding.safeUnbox(showExpandableButton);
         if (modelDirty != 0L) {
            dirtyFlags |= showExpandable ? 128L : 64L;
         }
         boolean hasTags = !tagsEmpty;
         boolean hasDescription = !descriptionEmpty;
         descriptionVisibility = 8;
         // A null showExpandableButton counts as false and hides the toggle.
         expandButtonVisibility = showExpandable ? View.VISIBLE : View.GONE;
         if ((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= hasTags ? 2048L : 1024L;
         }
         if ((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= hasDescription ? 512L : 256L;
         }
         if (hasTags) {
            tagsVisibility = 0;
         } else {
            tagsVisibility = 8;
         }
         if (hasDescription) {
            descriptionVisibility = 0;
         }
      } else {
         // These defaults are never applied, because the views they feed are only updated when the
         // model bits are dirty.
         tagsVisibility = 0;
         title = null;
         expandButtonVisibility = 0;
         descriptionVisibility = 0;
      }
      // Mask 0xb covers model, expanded or a full rebind; the toggle text depends on both the
      // model's texts and the expanded state.
      long expandedDirty = dirtyFlags & 0xbL;
      TextUtils.TruncateAt ellipsize;
      int maxLines;
      if (expandedDirty != 0L) {
         isExpanded = ViewDataBinding.safeUnbox(expanded);
         if (expandedDirty != 0L) {
            if (isExpanded) {
               dirtyFlags |= 0x20L;
            } else {
               dirtyFlags |= 0x10L;
            }
         }
         if ((dirtyFlags & 0xaL) != 0L) {
            long flags;
            long extraFlag;
            if (isExpanded) {
               flags = dirtyFlags | 0x2000L;
               extraFlag = 32768L;
            } else {
               flags = dirtyFlags | 0x1000L;
               extraFlag = 16384L;
            }
            dirtyFlags = flags | extraFlag;
         }
         if ((dirtyFlags & 0xaL) != 0L) {
            // Example: expanded true shows up to 100 lines with no ellipsis, while false or null
            // clips the text to 2 lines ending in an ellipsis.
            maxLines = isExpanded ? 100 : 2;
            ellipsize = isExpanded ? null : TextUtils.TruncateAt.END;
         } else {
            maxLines = 0;
            ellipsize = null;
         }
      } else {
         maxLines = 0;
         ellipsize = null;
      }
      long listenerDirty = dirtyFlags & 0xcL;
      HotelDescriptionBinding.DelegatingClickListener listenerImpl;
      // A null listener leaves listenerImpl null, which removes click handling from both views.
      // The delegate object is created once and reused across rebinds.
      if (listenerDirty != 0L && listener != null) {
         HotelDescriptionBinding.DelegatingClickListener delegate = this.clickListener;
         if (delegate == null) {
            delegate = new HotelDescriptionBinding.DelegatingClickListener();
            this.clickListener = delegate;
         }
         listenerImpl = delegate.setListener(listener);
      } else {
         listenerImpl = null;
      }
      String expandedText;
      String toggleText;
      // Bits 0x20 and 0x10 were set above for the expanded and collapsed states, so only the text
      // for the current state is read from the model.
      if ((0x30L & dirtyFlags) != 0L) {
         expandedText = (dirtyFlags & 0x20L) != 0L && model != null ? model.getExpandedText() : null;
         toggleText = (dirtyFlags & 0x10L) != 0L && model != null ? model.getCollapsedText() : null;
      } else {
         toggleText = null;
         expandedText = null;
      }
      long toggleDirty = dirtyFlags & 0xbL;
      // Example: setExpanded(true) alone sets bit 2, so toggleDirty is nonzero, 0x20 is set and
      // the toggle shows model.getExpandedText(); when collapsed it keeps the collapsed text.
      if (toggleDirty != 0L) {
         if (isExpanded) {
            toggleText = expandedText;
         }
      } else {
         toggleText = null;
      }
      if ((dirtyFlags & 9L) != 0L) {
         this.tagsDivider.setVisibility(tagsVisibility);
         this.tagsLayout.setVisibility(tagsVisibility);
         this.tagsSeparator.setVisibility(tagsVisibility);
         this.descriptionText.setVisibility(descriptionVisibility);
         this.expandToggleText.setVisibility(expandButtonVisibility);
         TextViewBindingAdapter.setText(this.titleText, title);
      }
      if ((dirtyFlags & 0xaL) != 0L) {
         this.descriptionText.setEllipsize(ellipsize);
         this.descriptionText.setMaxLines(maxLines);
      }
      if (listenerDirty != 0L) {
         this.descriptionText.setOnClickListener(listenerImpl);
         this.expandToggleText.setOnClickListener(listenerImpl);
      }
      if (toggleDirty != 0L) {
         TextViewBindingAdapter.setText(this.expandToggleText, toggleText);
      }
      // Runs any pending bindings of the included layout as part of this pass.
      ViewDataBinding.executeBindingsOn(this.mboundView01);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Reports pending work if either this binding or its included binding has dirty flags.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.mboundView01.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   /**
    * A stable OnClickListener that forwards to the current listener, so the views keep a single
    * listener object while its target changes.
    */
   public static class DelegatingClickListener implements View.OnClickListener {
      public View.OnClickListener listener;

      public HotelDescriptionBinding.DelegatingClickListener setListener(View.OnClickListener listener) {
         this.listener = listener;
         HotelDescriptionBinding.DelegatingClickListener result;
         // Returns null for a null listener, so callers clear the views' listener instead of
         // forwarding to null.
         if (listener == null) {
            result = null;
         } else {
            result = this;
         }

         return result;
      }

      @Override
      public void onClick(View view) {
         this.listener.onClick(view);
      }
   }
}
