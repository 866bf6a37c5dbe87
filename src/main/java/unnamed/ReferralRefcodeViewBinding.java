/*
 * Data binding for the referral_refcode_view layout, giving typed access to its two spacers and
 * two text views. The static inflate methods create it through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ReferralRefcodeViewBinding extends ViewDataBinding {
  public final Space spaceFirst;

  public final Space spaceSecond;

  public final OyoTextView textFirst;

  public final OyoTextView textSecond;

  public ReferralRefcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spaceFirst, Space spaceSecond, OyoTextView textFirst, OyoTextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public static ReferralRefcodeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Convenience overload that passes DataBindingUtil's default component to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralRefcodeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, the returned root view is not added to root; root then only
    // supplies the layout params for the inflated view.
    return ViewDataBinding.<ReferralRefcodeViewBinding>inflateInternal(inflater, R.layout.referral_refcode_view, root, attachToRoot, bindingComponent);
  }
}
