/*
 * Abstract data-binding holder exposing an icon image, a second image and a title text view;
 * subclasses supply the actual binding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class IconTextBinding2 extends ViewDataBinding {
  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatImageView image;

  @NonNull public final OyoTextView title;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * three views.
   */
  public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatImageView image, OyoTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.title = title;
  }
}
