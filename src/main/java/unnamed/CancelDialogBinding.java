/*
 * Binding class for the cancel_dialog layout: it holds the dialog's progress bar, title, content
 * layout, subtitle, two containers, action view and footer as final fields, and its inflate
 * overloads build an instance from that layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class CancelDialogBinding extends ViewDataBinding {
  public final OyoProgressBar progressBar;

  public final OyoTextView titleView;

  public final OyoConstraintLayout contentLayout;

  public final TextView subtitleView;

  public final FrameLayout frameContainer;

  public final RelativeLayout relativeContainer;

  public final OyoTextView actionView;

  public final TextView footerView;

  /**
   * Stores each view reference exactly as passed, after the base constructor has run; the fields
   * are final, so they stay fixed once this returns.
   */
  public CancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoProgressBar progressBar, OyoTextView titleView, OyoConstraintLayout contentLayout,
      TextView subtitleView, FrameLayout frameContainer, RelativeLayout relativeContainer,
      OyoTextView actionView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.actionView = actionView;
    this.footerView = footerView;
  }

  /**
   * Supplies DataBindingUtil's default binding component and delegates to the four-argument
   * overload.
   */
  public static CancelDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.cancel_dialog into root, attaching to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_dialog, root, attachToRoot, component);
  }


}
