/*
 * Abstract data-binding class that stores a progress bar, a message text and their LinearLayout
 * container; the generated subclass handles the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ProgressMessageBinding extends ViewDataBinding {
  public final OyoProgressBar progressBar;

  public final OyoTextView messageText;

  public final LinearLayout container;

  public ProgressMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoProgressBar progressBar, OyoTextView messageText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.container = container;
  }
}
