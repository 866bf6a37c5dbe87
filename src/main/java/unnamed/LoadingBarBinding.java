/*
 * Data binding base class that holds a title, a progress bar and a subtitle view for one layout.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class LoadingBarBinding extends ViewDataBinding {
  public final OyoTextView titleView;

  public final ProgressBar progressBar;

  public final OyoTextView subtitleView;

  public LoadingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView titleView, ProgressBar progressBar, OyoTextView subtitleView) {
    // Base arguments go to ViewDataBinding; the three views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
  }
}
