/*
 * Base binding for the guest login layout in search results, holding its button, title and
 * subtitle text views. Both inflate methods go through ViewDataBinding.inflateInternal, so the
 * result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsGuestLoginBinding extends ViewDataBinding {
  public final OyoTextView loginButton;

  public final OyoTextView loginSubtitle;

  public final OyoTextView loginTitle;

  public SearchResultsGuestLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OyoTextView loginButton, OyoTextView loginSubtitle,
      OyoTextView loginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
  }

  /**
   * The deprecated variant does the work; this one only supplies DataBindingUtil's default
   * component.
   */
  public static SearchResultsGuestLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsGuestLoginBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Fails with ClassCastException if the layout's generated binding is not a subtype of this
    // class.
    return (SearchResultsGuestLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_results_guest_login, root, attachToRoot, component);
  }
}
