/*
 * Data-binding class for the column_text_item layout, holding its container, dotted divider, title
 * and subtitle views plus three bound variables. Concrete subclasses implement the setters for the
 * divider flag and the two text configs. The inflate methods create the binding from the layout
 * resource, and the one-argument form uses the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

public abstract class ColumnTextItemBinding extends ViewDataBinding {
  public Boolean mShowDivider;
  public TextItemConfig mTitleConfig;
  public TextItemConfig mSubtitleConfig;
  public final LinearLayout container;
  public final DottedLine divider;
  public final OyoTextView titleView;
  public final OyoTextView subtitleView;

  public ColumnTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, DottedLine divider, OyoTextView titleView, OyoTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Abstract here; the generated subclass decides how the value reaches the views.
   */
  public abstract void setShowDivider(Boolean showDivider);

  public abstract void setTitleConfig(TextItemConfig titleConfig);

  public abstract void setSubtitleConfig(TextItemConfig subtitleConfig);

  public static ColumnTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColumnTextItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and with attach set to false, so the caller must add the returned
    // root view itself.
    return (ColumnTextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.column_text_item, null, false, component);
  }
}
