package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * View binding for referral_reward_item, the home referral reward card: the image (shown on big
 * cards), two coupon tags, title, subtitle and footer.
 */
public abstract class ReferralRewardItemBinding extends ViewDataBinding {
   public final FrameLayout imageContainer;
   public final UrlImageView rewardImage;
   public final OyoTextView primaryCouponView;
   public final OyoTextView titleView;
   public final OyoTextView subtitleView;
   public final OyoTextView secondaryCouponView;
   public final OyoTextView footerView;

   public static ReferralRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component.
      return (ReferralRewardItemBinding)inflateInternal(inflater, R.layout.referral_reward_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public ReferralRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout imageContainer, UrlImageView rewardImage, OyoTextView primaryCouponView, OyoTextView titleView, OyoTextView subtitleView, OyoTextView secondaryCouponView, OyoTextView footerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageContainer = imageContainer;
      this.rewardImage = rewardImage;
      this.primaryCouponView = primaryCouponView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.secondaryCouponView = secondaryCouponView;
      this.footerView = footerView;
   }
}
