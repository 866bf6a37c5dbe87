/*
 * Abstract ViewDataBinding that exposes one OyoTextView. The constructor passes obj, view and i
 * unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class OyoTextViewBinding extends ViewDataBinding {
  public final OyoTextView textView;

  public OyoTextViewBinding(Object obj, View view, int i, OyoTextView oyoTextView) {
    super(obj, view, i);
    this.textView = oyoTextView;
  }
}
