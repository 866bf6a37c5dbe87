/*
 * Binds the search page view, which has a header, a search bar, a date and guest header, a widget
 * list, a retry button and a shimmer layout under a root constraint layout. It has no bound
 * variables, so a rebind only clears the dirty state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1AutocompleteSearchView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SearchListingBinding extends FragmentSearchPage1Binding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids map to slots 2 to 6. Slots 0 (the root) and 1 (the shimmer layout) have no id entry, and
   * these are the two views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * The starting value of -1 keeps hasPendingBindings true until executeBindings first sets it to
   * 0.
   */
  public long dirtyFlags = -1;
  public final OyoConstraintLayout rootLayout4;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.search_bar_container, 3);
    sViewsWithIds.put(R.id.search_calendar, 4);
    sViewsWithIds.put(R.id.widgets_recycler, 5);
    sViewsWithIds.put(R.id.retry_button, 6);
  }

  public SearchListingBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  public SearchListingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // Arguments follow the superclass's order, not slot order: header 2, retry button 6, search
    // bar 3, date and guest header 4, shimmer 1, widget list 5.
    super(dataBindingComponent, view, 0, (OyoLinearLayout) objects[2], (OyoTextView) objects[6], (SearchPage1AutocompleteSearchView) objects[3], (SearchResultsHeaderDateGuestView) objects[4], (OyoShimmerLayout) objects[1], (RecyclerView) objects[5]);
    this.rootLayout4 = (OyoConstraintLayout) objects[0];
    this.rootLayout4.setTag(null);
    this.shimmerLayout.setTag(null);
    // Records this binding on the root view; invalidateAll then requests the first rebind.
    setRootTag(view);
    invalidateAll();
  }

}
