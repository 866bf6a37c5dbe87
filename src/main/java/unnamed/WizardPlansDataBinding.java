package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for the wizard plans layout, holding the content, scroll, footer and call-to-action views.
 */
public abstract class WizardPlansDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView plansScroll;

  @NonNull
  public final OyoTextView footerText;

  @NonNull
  public final OyoTextView wizardPlanCta;

  public WizardPlansDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ScrollView plansScroll, OyoTextView footerText,
      OyoTextView wizardPlanCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.plansScroll = plansScroll;
    this.footerText = footerText;
    this.wizardPlanCta = wizardPlanCta;
  }

  @NonNull
  public static WizardPlansDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the Android Data Binding framework.
   * This method should not be used directly.
   * @param bindingComponent The plugin implementation to bind fields.
   */
  @Deprecated
  @NonNull
  public static WizardPlansDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because the layout inflated is wizard_plans_data, which this binding
    // class belongs to.
    return (WizardPlansDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wizard_plans_data, root, attachToRoot, bindingComponent);
  }
}
