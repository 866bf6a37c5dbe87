/*
 * Holds typed references to the social login views: a text divider, two OAuth buttons and a text.
 * The constructor forwards the component, root and field count to ViewDataBinding. Its first
 * OAuthButton argument becomes facebookButton and the second becomes googleButton, so callers must
 * pass them in that order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.DividerWithText;
import com.lormevan.consumer.social_login.views.OAuthButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SocialLoginBinding extends ViewDataBinding {

  public final DividerWithText dividerText;
  public final OAuthButton facebookButton;
  public final OAuthButton googleButton;
  public final OyoTextView orText;

  public SocialLoginBinding(Object bindingComponent, View root, int localFieldCount, DividerWithText dividerWithText, OAuthButton oAuthButton, OAuthButton oAuthButton2, OyoTextView oyoTextView) {
    super(bindingComponent, root, localFieldCount);
    this.dividerText = dividerWithText;
    this.facebookButton = oAuthButton;
    this.googleButton = oAuthButton2;
    this.orText = oyoTextView;
  }
}
