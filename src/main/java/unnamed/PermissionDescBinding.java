/*
 * Data-binding class for the dialog_permission_desc layout, exposing its image and five text views
 * and inflating the layout without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class PermissionDescBinding extends ViewDataBinding {
  public final OyoTextView footerText;

  public final UrlImageView imageView;

  public final OyoTextView primaryButtonText;

  public final OyoTextView secondaryButtonText;

  public final OyoTextView subtitleText;

  public final OyoTextView titleText;

  /**
   * Fields are only assigned from the arguments, in parameter order: image, title, subtitle,
   * primary, secondary, footer.
   */
  public PermissionDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UrlImageView imageView, OyoTextView titleText, OyoTextView subtitleText,
      OyoTextView primaryButtonText, OyoTextView secondaryButtonText, OyoTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
    this.footerText = footerText;
  }

  /**
   * Takes no parent, so the root view comes back unattached and the caller must place it.
   */
  public static PermissionDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDescBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any parent.
    return ViewDataBinding.<PermissionDescBinding>inflateInternal(inflater, R.layout.dialog_permission_desc, null, false, bindingComponent);
  }
}
