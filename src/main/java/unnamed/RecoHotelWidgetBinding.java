/*
 * Concrete binding for the recommended-hotel widget layout. It has no bound variables, so binding
 * only clears a dirty flag. The static table maps six view ids to slots 1 to 6 of a seven-slot
 * bindings array, and slot 0 is the root ConstraintLayout. The constructor hands the heading,
 * list, see-all and title texts, the reco_loding_views group and the sponsored label from those
 * slots to the superclass, keeps the root, clears its tag and schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RecoHotelWidgetBinding extends HotelLoadedWidgetViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.reco_hotel_heading, 1);
    sViewsWithIds.put(R.id.reco_hotel_widget_title, 2);
    sViewsWithIds.put(R.id.reco_hotel_widget_see_all, 3);
    sViewsWithIds.put(R.id.sponsored_label, 4);
    sViewsWithIds.put(R.id.reco_hotel_widget_rv, 5);
    sViewsWithIds.put(R.id.reco_loding_views, 6);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags;

  public RecoHotelWidgetBinding(DataBindingComponent bindingComponent, View root) {
    // 7 counts the root plus the six ids in the table. Changing the table means updating this
    // count and the constructor's indices together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RecoHotelWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[5], (OyoTextView) bindings[3], (OyoTextView) bindings[2], (Group) bindings[6], (IconImageTextView) bindings[4]);
    // All bits start set, so hasPendingBindings reports true until the first executeBindings;
    // invalidateAll then narrows this to one bit.
    mDirtyFlags = -1L;
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so running the bindings only clears the pending flag.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
