/*
 * Concrete data binding for a payment offer item under an OyoConstraintLayout root, holding an
 * image and a description view. It has no variables, so it only keeps a dirty flag for the rebind
 * cycle.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PaymentOfferBinding extends PaymentOfferItemBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final OyoConstraintLayout root;

   static {
      // Slot 0 of the bindings array is the root, slot 1 the payment_offer_item image and slot 2
      // the description text; mapBindings scans for 3 slots.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.payment_offer_item, 1);
      sViewsWithIds.put(R.id.payment_offer_desc, 2);
   }

   public PaymentOfferBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   public PaymentOfferBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The superclass takes the text view before the image, so the slots are passed as 2 then 1.
      super(component, view, 0, (OyoTextView) bindings[2], (UrlImageView) bindings[1]);
      this.mDirtyFlags = -1L;
      this.root = (OyoConstraintLayout) bindings[0];
      this.root.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Setting the flag and requesting a rebind schedules executeBindings, which only clears
         // it again.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }
}
