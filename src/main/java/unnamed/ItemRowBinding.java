/*
 * Holds the views of a list row (image, icon, title and subtitle inside a container) for
 * subclasses to bind; the row's position is its only variable.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final UrlImageView image;

  public final SimpleIconView icon;

  public final OyoTextView title;

  public final OyoTextView subtitle;

  /**
   * Position value that subclasses store and bind through setPosition.
   */
  public int mPosition;

  public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UrlImageView image, SimpleIconView icon, OyoTextView title, OyoTextView subtitle,
      LinearLayout container) {
    // _localFieldCount tells the base how many observed local fields the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

  public abstract void setPosition(int position);
}
