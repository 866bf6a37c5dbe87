/*
 * Base binding for the home referral reward item layout, holding final references to its ten
 * views. inflate uses the default data binding component, and inflateWithComponent passes the
 * given component to inflateInternal with the home_referral_reward_item_view layout, casting the
 * result to this type. The constructor's view parameters come in a different order from the field
 * declarations, so callers must pass them in constructor order: container, icon, iconAlt,
 * buttonContainer, title, subtitle, message, amountText, actionText, image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HomeReferralRewardItemBinding extends ViewDataBinding {
   public final FrameLayout buttonContainer;
   public final FrameLayout container;
   public final ImageView icon;
   public final ImageView iconAlt;
   public final OyoTextView actionText;
   public final OyoTextView amountText;
   public final UrlImageView image;
   public final OyoTextView message;
   public final OyoTextView subtitle;
   public final OyoTextView title;

   public static HomeReferralRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Marked deprecated, but inflate still calls it.
    */
   @Deprecated
   public static HomeReferralRewardItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (HomeReferralRewardItemBinding)inflateInternal(inflater, R.layout.home_referral_reward_item_view, root, attachToRoot, component);
   }

   public HomeReferralRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, ImageView iconAlt, FrameLayout buttonContainer, OyoTextView title, OyoTextView subtitle, OyoTextView message, OyoTextView amountText, OyoTextView actionText, UrlImageView image) {
      // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
      // observable local fields.
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.icon = icon;
      this.iconAlt = iconAlt;
      this.buttonContainer = buttonContainer;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.amountText = amountText;
      this.actionText = actionText;
      this.image = image;
   }
}
