/*
 * Abstract data binding that holds an icon view, a linear container and a label text view for one
 * layout. The concrete subclass supplies the views it found, and this class stores them after the
 * base binding setup.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class SimpleIconBinding2 extends ViewDataBinding {

  @NonNull
  @SuppressWarnings("unused")
  public final SimpleIconView iconView;

  @NonNull
  public final OyoLinearLayout container;

  @NonNull
  public final OyoTextView labelText;

  public SimpleIconBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleIconView iconView, OyoLinearLayout container, OyoTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
  }

}
