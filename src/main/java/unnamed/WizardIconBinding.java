/*
 * Data binding base class that exposes an icon, an image, a badge image and a title view of one
 * layout, handed in by a subclass constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class WizardIconBinding extends ViewDataBinding {
  public final SimpleIconView iconView;

  public final UrlImageView imageView;

  public final AppCompatImageView badgeImage;

  public final OyoTextView titleView;

  public WizardIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleIconView iconView, UrlImageView imageView, AppCompatImageView badgeImage,
      OyoTextView titleView) {
    // The views are kept in final fields so bound code can reach them directly after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.titleView = titleView;
  }
}
