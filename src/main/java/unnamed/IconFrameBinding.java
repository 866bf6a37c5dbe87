/*
 * Data-binding holder for a layout with a frame layout and an icon text view, both stored in final
 * fields, while subclasses supply the binding behavior.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

public abstract class IconFrameBinding extends ViewDataBinding {
  public final OyoFrameLayout frameLayout;

  public final IconTextView iconText;

  public IconFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoFrameLayout frameLayout, IconTextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconText = iconText;
  }
}
