/*
 * Data binding for the primary login-options layout, with no bound expressions. The static table
 * maps 14 view ids to slots 1–14 of the bindings array, and slot 0 holds the root. The constructor
 * passes each slot's view to the base class. There are no observable fields or expressions, so a
 * rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.segmented_progress_bar.SegmentedProgressBar;

public class PluginPrimaryLoginOptionsLayoutBinding extends PluginLoginOptionsBinding {

  /**
   * Null means the layout has no included layouts to map.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = null;
    // Each number is the slot in the bindings array where mapBindings stores the view with that
    // id.
    sViewsWithIds.put(R.id.login_view_pager, 1);
    sViewsWithIds.put(R.id.container_country_selection, 2);
    sViewsWithIds.put(R.id.icon_language, 3);
    sViewsWithIds.put(R.id.country_selection_btn, 4);
    sViewsWithIds.put(R.id.container_country_language, 5);
    sViewsWithIds.put(R.id.country_code_flag, 6);
    sViewsWithIds.put(R.id.selected_country_language, 7);
    sViewsWithIds.put(R.id.skip_btn, 8);
    sViewsWithIds.put(R.id.oyo_logo, 9);
    sViewsWithIds.put(R.id.auth_option_container, 10);
    sViewsWithIds.put(R.id.segment_bar_container, 11);
    sViewsWithIds.put(R.id.login_page_text, 12);
    sViewsWithIds.put(R.id.login_progress_bar, 13);
    sViewsWithIds.put(R.id.auth_option_view, 14);
  }

  /**
   * -1 sets every bit, so the binding counts as dirty until invalidateAll() sets the flag to 1.
   */
  public long mDirtyFlags = -1L;

  public PluginPrimaryLoginOptionsLayoutBinding(
      DataBindingComponent bindingComponent,
      View root) {
    // 15 slots: the root in slot 0 plus the 14 mapped ids.
    this(
        bindingComponent, root,
        ViewDataBinding
            .mapBindings(
                bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
  }

  public PluginPrimaryLoginOptionsLayoutBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Each cast reads the slot its id was mapped to above. For example, bindings[10] is
    // auth_option_container and bindings[14] is auth_option_view. The argument order follows the
    // base constructor, not the slot order.
    super(
        bindingComponent, root, 0,
        (OyoLinearLayout) bindings[10],
        (AuthOptionsViewV2) bindings[14],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[2],
        (UrlImageView) bindings[6],
        (OyoTextView) bindings[4],
        (SimpleIconView) bindings[3],
        (OyoTextView) bindings[12],
        (SegmentedProgressBar) bindings[13],
        (OyoViewPager) bindings[1],
        (SimpleIconView) bindings[9],
        (ConstraintLayout) bindings[0],
        (OyoLinearLayout) bindings[11],
        (OyoTextView) bindings[7],
        (OyoTextView) bindings[8]);
    // initialize components
    rootContainer.setTag(null);
    // set root
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
    // construction.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(
      int localFieldId,
      Object source0,
      int dirtyFlags) {
    // No observable fields are registered, so every field change reports that nothing changed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Clears the flag under the same lock that hasPendingBindings() reads it with.
    synchronized (this) {
      // There are no expressions to evaluate, so clearing the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the lock, and requestRebind() is called after it is released.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // check if there is something to update
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when the flag is 0, meaning executeBindings has run since the last
    // invalidateAll().
    return false;
  }
}
