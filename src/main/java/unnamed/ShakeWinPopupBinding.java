/*
 * Binds the shake-and-win popup, which includes one nested IconFrameBinding, contentView, inflated
 * from the default share button layout. That nested binding is watched as local field 0, so its
 * changes mark this binding dirty. Invalidating, checking for pending work and executing bindings
 * are each passed on to it as well.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinDialogCtaView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ShakeWinPopupBinding extends ShakeWinDialogBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bit 0x1 marks a content change and bit 0x2 a full invalidate. For example, invalidateAll gives
   * 2, a later content change ORs in 1 to give 3, and executeBindings resets the value to 0.
   */
  public long dirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // View slot 1 holds the include, and the default_share_btn layout fills slot 2; the ids below
    // use slots 3 to 16, which gives 17 slots.
    sIncludes.setIncludes(1, new String[]{"default_share_btn"}, new int[]{2}, new int[]{R.layout.default_share_btn});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_container, 3);
    sViewsWithIds.put(R.id.uiv_bg, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.space, 6);
    sViewsWithIds.put(R.id.uiv_logo, 7);
    sViewsWithIds.put(R.id.tv_label, 8);
    sViewsWithIds.put(R.id.tv_reward_value, 9);
    sViewsWithIds.put(R.id.cta_secondary, 10);
    sViewsWithIds.put(R.id.tv_description, 11);
    sViewsWithIds.put(R.id.cta_main, 12);
    sViewsWithIds.put(R.id.space_bottom, 13);
    sViewsWithIds.put(R.id.siv_close, 14);
    sViewsWithIds.put(R.id.itv_cta, 15);
    sViewsWithIds.put(R.id.tv_popup_date, 16);
  }

  public ShakeWinPopupBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    // The nested binding is invalidated too, so a full refresh reaches the included layout.
    contentView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here.
    if (contentView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentView((IconFrameBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
   */
  public final boolean onChangeContentView(IconFrameBinding binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs after the flags are cleared and executes the pending bindings of the included layout.
    ViewDataBinding.executeBindingsOn(contentView);
  }

  public ShakeWinPopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // localFieldCount 1 reserves the slot that watches contentView; objects[2] is the included
    // binding, not a view.
    super(dataBindingComponent, view, 1, (LinearLayout) objects[0], (OyoFrameLayout) objects[1], (OyoFrameLayout) objects[3], (OyoTextView) objects[12], (ShakeWinDialogCtaView) objects[10], (ShakeWinDialogCtaView) objects[15], (IconFrameBinding) objects[2], (SimpleIconView) objects[14], (Space) objects[6], (Space) objects[13], (OyoTextView) objects[11], (OyoTextView) objects[8], (OyoTextView) objects[16], (OyoTextView) objects[9], (OyoTextView) objects[5], (UrlImageView) objects[4], (UrlImageView) objects[7]);
    this.rootLayout.setTag(null);
    this.topFrame.setTag(null);
    // Makes this binding the container of contentView before invalidateAll calls into it.
    setContainedBinding(this.contentView);
    setRootTag(view);
    invalidateAll();
  }

}
