/*
 * Abstract data-binding class for the FAQ wizard layout. It holds six views from that layout, and
 * the generated subclass supplies the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class FaqBinding extends ViewDataBinding {
  public final SimpleIconView iconView;

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final OyoTextView titleText;

  public final LinearLayout footerLayout;

  public final ScrollView scrollView;

  /**
   * The subclass passes each view already resolved from the inflated tree; _localFieldCount is the
   * number of observed fields.
   */
  public FaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleIconView iconView, LinearLayout firstSection, LinearLayout secondSection,
      OyoTextView titleText, LinearLayout footerLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
  }

  public static FaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself and
    // no parent layout params are applied. The cast holds because the layout's generated binding
    // extends this class.
    return (FaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wizard_faq, null, false, component);
  }
}
