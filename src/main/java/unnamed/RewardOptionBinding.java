/*
 * Binds a reward option row made of a root LinearLayout, a name text and a tick icon. It has no
 * bound variables, so a rebind only clears the dirty state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RewardOptionBinding extends RewardOptionsItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the objects array. Slot 0 is the root and has no id entry, which
   * gives three slots in total.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * The starting value of -1 keeps hasPendingBindings true until the first executeBindings;
   * invalidateAll sets 1 and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;
  public final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reward_option_name, 1);
    sViewsWithIds.put(R.id.icon_tick, 2);
  }

  public RewardOptionBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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

  public RewardOptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // Slot 2 is the tick icon and slot 1 is the name text, passed in the superclass's parameter
    // order.
    super(dataBindingComponent, view, 0, (IconTextView) objects[2], (OyoTextView) objects[1]);
    this.rootLayout = (LinearLayout) objects[0];
    // Clears the root's tag and then records this binding on the root view; invalidateAll
    // schedules the first binding pass.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

}
