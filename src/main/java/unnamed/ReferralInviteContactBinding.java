/*
 * Data-binding class for the referral_invite_contact layout, holding the layout's views as final
 * fields passed in by the constructor. Inflation goes through ViewDataBinding.inflateInternal, and
 * the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ReferralInviteContactBinding extends ViewDataBinding {
   public final OyoTextView avatarText;
   public final UrlImageView cuiCard;
   public final OyoTextView descriptionText;
   public final Space invitePhoneNumber;
   public final Space inviteSms;
   public final OyoTextView inviteWhatsappText;

   /**
    * localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored as given,
    * with no null check.
    */
   public ReferralInviteContactBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView avatarText, UrlImageView cuiCard, OyoTextView descriptionText, Space invitePhoneNumber, Space inviteSms, OyoTextView inviteWhatsappText) {
      super(bindingComponent, root, localFieldCount);
      this.avatarText = avatarText;
      this.cuiCard = cuiCard;
      this.descriptionText = descriptionText;
      this.invitePhoneNumber = invitePhoneNumber;
      this.inviteSms = inviteSms;
      this.inviteWhatsappText = inviteWhatsappText;
   }

   /**
    * Uses DataBindingUtil's default binding component. attachToRoot decides whether the inflated
    * view is added to root.
    */
   public static ReferralInviteContactBinding inflateReferralBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateReferralBindingWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ReferralInviteContactBinding inflateReferralBindingWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ReferralInviteContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.referral_invite_contact, root, attachToRoot, component);
   }
}
