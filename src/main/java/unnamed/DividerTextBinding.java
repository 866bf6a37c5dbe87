/*
 * Data-binding base for a layout with two text views around a divider with text; it keeps direct
 * references to these three views for callers to use.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.DividerWithText;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class DividerTextBinding extends ViewDataBinding {
   public final OyoTextView primaryText;
   public final DividerWithText divider;
   public final OyoTextView secondaryText;

   public DividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoTextView primaryText, DividerWithText divider, OyoTextView secondaryText) {
      // The binding component, root view and local field count go to ViewDataBinding unchanged.
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryText = primaryText;
      this.divider = divider;
      this.secondaryText = secondaryText;
   }
}
