/*
 * Data binding for the language_switcher layout, holding its content layout and recycler view. The
 * static inflate methods create it through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ContentLayout;

public abstract class LanguageSwitcherBinding extends ViewDataBinding {
  public final ContentLayout contentLayout;

  public final RecyclerView recyclerView;

  public LanguageSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Takes no parent, so the layout is inflated with a null root and left unattached. The caller
   * must add the returned root view itself, and the XML root's layout params are not resolved
   * against any parent.
   */
  public static LanguageSwitcherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSwitcherBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<LanguageSwitcherBinding>inflateInternal(inflater, R.layout.language_switcher, null, false, bindingComponent);
  }
}
