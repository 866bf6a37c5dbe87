package com.lormevan.consumer;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.PluginPrimaryLoginOptionsLayoutBinding;
import unnamed.RatePlanPageLayoutBinding;
import unnamed.RatingViewV2Binding;
import unnamed.ReferralSummaryWidgetViewBinding;
import unnamed.ReviewSortOptionRowItemBinding;
import unnamed.RatingsHeadingLayBinding;
import unnamed.RewardsToolbarBinding;
import unnamed.RatingViewBindingImpl;
import unnamed.ReferralInfoWidgetViewBinding;
import unnamed.PricingViewListingBinding;
import unnamed.PoliciesBinding;
import unnamed.RatingBoxBinding;
import unnamed.ReferralViewBinding;
import unnamed.PricingViewListingV2Binding;
import unnamed.ReferralInviteButtonBinding;
import unnamed.PhonebookShareAppBinding;
import unnamed.DetailItemBinding;
import unnamed.PhoneBookWidgetsBinding;
import unnamed.ReferralInviteContactBinding;
import unnamed.SortOptionBinding;
import unnamed.PromotionsBannerBinding;
import unnamed.RatingReviewDetailActivityBinding;
import unnamed.ReferralContainerBinding;
import unnamed.ShakeWinPopupBinding;
import unnamed.RewardInfoStateViewBinding;
import unnamed.RoomWidgetLayoutV2Binding;
import unnamed.DealDetailBinding;
import unnamed.HotelReviewItemBinding;
import unnamed.ProgressBarV2ViewBinding;
import unnamed.PhonebookReferralBinding;
import unnamed.ReasonRadioButtonBinding;
import unnamed.RatingReviewDetailTagRowItemBinding;
import unnamed.ReferralImgTextCtaBinding;
import unnamed.ProgressBarViewBinding;
import unnamed.RewardsReferralMilestoneBinding;
import unnamed.PromotionsWidgetBinding;
import unnamed.ReferralShareAppActionBinding;
import unnamed.BindingFactory;
import unnamed.ReviewItemBinding3;
import unnamed.BindingComponent;
import unnamed.RoomCategoryPagerLayoutV2Binding;
import unnamed.UpgradeWizardWidgetBinding;
import unnamed.PhoneBookReferralMilestoneWidgetViewBinding;
import unnamed.RatingReviewTagViewBinding;
import unnamed.SpaceTextBinding;
import unnamed.ImageTermsBinding;
import unnamed.PluginFilterDialogCorporateBinding;
import unnamed.RoomCategoryConfigBindingImpl;
import unnamed.RatingViewBinding;
import unnamed.ReferralShareappWidgetViewBinding;
import unnamed.RepeatSaasHotelWidgetViewBinding;
import unnamed.RewardsReferralMilestoneAcheivementViewBinding;

/**
 * Maps layout ids 251 through 300 to the binding class for that layout; each case holds exactly
 * one layout, so adding a layout means adding both a case and its matching tag string.
 */
public class DataBinderMapperImpl extends BindingFactory{
  /**
   * Returns a new binding for root when layoutId falls in 251..300 and tag names the expected
   * layout; any other layoutId returns null, and a known layoutId with a different tag throws.
   */
  public final ViewDataBinding createBinding2(BindingComponent component, View root, int layoutId,
      Object tag) {
    // The case numbers are not sorted by class name but follow the layout names in alphabetical
    // order, from phone_book_referral_milestone_widget_view to saas_bottom_dialog; a new layout
    // inserted into that order would shift every id after it.
    switch(layoutId) {
    case  251: {
      // The tag must be "layout/" plus the layout name plus "_0"; a null tag fails equals and
      // falls through to the exception rather than a NullPointerException, because the literal is
      // the receiver.
      if ("layout/phone_book_referral_milestone_widget_view_0".equals(tag)) {
        return new PhoneBookReferralMilestoneWidgetViewBinding(component, root);
      }
      // Throwing here, instead of returning null, separates a view inflated from a different or
      // stale layout under a known id from an id this mapper does not handle at all.
      throw new IllegalArgumentException("The tag for phone_book_referral_milestone_widget_view is invalid. Received: " + tag);
    }
    case  252: {
      if ("layout/phonebook_share_app_0".equals(tag)) {
        // Some bindings take the root wrapped in a one-element View array while others take the
        // View itself; the array form must be kept for these classes, since passing root directly
        // would select a different constructor or fail to compile.
        return new PhonebookShareAppBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for phonebook_share_app is invalid. Received: " + tag);
    }
    case  253: {
      if ("layout/plugin_filter_dialog_corporate_0".equals(tag)) {
        return new PluginFilterDialogCorporateBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for plugin_filter_dialog_corporate is invalid. Received: " + tag);
    }
    case  254: {
      if ("layout/plugin_primary_login_options_layout_0".equals(tag)) {
        return new PluginPrimaryLoginOptionsLayoutBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for plugin_primary_login_options_layout is invalid. Received: " + tag);
    }
    case  255: {
      // The class name does not follow the layout name here: policies_container_view is bound by
      // PoliciesBinding, so search by tag string rather than class name when tracing a layout.
      if ("layout/policies_container_view_0".equals(tag)) {
        return new PoliciesBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for policies_container_view is invalid. Received: " + tag);
    }
    case  256: {
      if ("layout/pricing_view_listing_0".equals(tag)) {
        return new PricingViewListingBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for pricing_view_listing is invalid. Received: " + tag);
    }
    case  257: {
      if ("layout/pricing_view_listing_v2_0".equals(tag)) {
        return new PricingViewListingV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for pricing_view_listing_v2 is invalid. Received: " + tag);
    }
    case  258: {
      if ("layout/progress_bar_v2_view_0".equals(tag)) {
        return new ProgressBarV2ViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for progress_bar_v2_view is invalid. Received: " + tag);
    }
    case  259: {
      if ("layout/progress_bar_view_0".equals(tag)) {
        return new ProgressBarViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for progress_bar_view is invalid. Received: " + tag);
    }
    case  260: {
      // promotion_detail_item maps to DetailItemBinding and promotions_dialog below maps to
      // DealDetailBinding; the layout name and binding name differ, so the tag string is the
      // reliable key.
      if ("layout/promotion_detail_item_0".equals(tag)) {
        return new DetailItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotion_detail_item is invalid. Received: " + tag);
    }
    case  261: {
      if ("layout/promotions_banner_0".equals(tag)) {
        return new PromotionsBannerBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_banner is invalid. Received: " + tag);
    }
    case  262: {
      if ("layout/promotions_dialog_0".equals(tag)) {
        return new DealDetailBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_dialog is invalid. Received: " + tag);
    }
    case  263: {
      if ("layout/promotions_widget_0".equals(tag)) {
        return new PromotionsWidgetBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for promotions_widget is invalid. Received: " + tag);
    }
    case  264: {
      if ("layout/radio_button_string_reasons_0".equals(tag)) {
        return new ReasonRadioButtonBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for radio_button_string_reasons is invalid. Received: " + tag);
    }
    case  265: {
      if ("layout/rate_plan_page_layout_0".equals(tag)) {
        return new RatePlanPageLayoutBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rate_plan_page_layout is invalid. Received: " + tag);
    }
    case  266: {
      if ("layout/rating_detail_card_view_0".equals(tag)) {
        // rating_detail_card_view uses RatingViewBindingImpl while rating_view at id 272 uses
        // RatingViewBinding; these are separate layouts with separate ids and must not be swapped.
        return new RatingViewBindingImpl(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_detail_card_view is invalid. Received: " + tag);
    }
    case  267: {
      if ("layout/rating_detail_v2_card_view_0".equals(tag)) {
        return new RatingBoxBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_detail_v2_card_view is invalid. Received: " + tag);
    }
    case  268: {
      if ("layout/rating_review_detail_activity_0".equals(tag)) {
        return new RatingReviewDetailActivityBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_detail_activity is invalid. Received: " + tag);
    }
    case  269: {
      if ("layout/rating_review_detail_tag_row_item_0".equals(tag)) {
        return new RatingReviewDetailTagRowItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_detail_tag_row_item is invalid. Received: " + tag);
    }
    case  270: {
      if ("layout/rating_review_row_item_0".equals(tag)) {
        return new ReviewItemBinding3(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_row_item is invalid. Received: " + tag);
    }
    case  271: {
      if ("layout/rating_review_tag_view_0".equals(tag)) {
        return new RatingReviewTagViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_review_tag_view is invalid. Received: " + tag);
    }
    case  272: {
      if ("layout/rating_view_0".equals(tag)) {
        return new RatingViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rating_view is invalid. Received: " + tag);
    }
    case  273: {
      if ("layout/rating_view_v2_0".equals(tag)) {
        return new RatingViewV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rating_view_v2 is invalid. Received: " + tag);
    }
    case  274: {
      if ("layout/ratings_heading_lay_0".equals(tag)) {
        return new RatingsHeadingLayBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for ratings_heading_lay is invalid. Received: " + tag);
    }
    case  275: {
      if ("layout/referral_bottom_nudge_view_0".equals(tag)) {
        // referral_bottom_nudge_view is bound by PhoneBookWidgetsBinding despite the name
        // mismatch.
        return new PhoneBookWidgetsBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_bottom_nudge_view is invalid. Received: " + tag);
    }
    case  276: {
      if ("layout/referral_bottom_sheet_container_0".equals(tag)) {
        return new ReferralContainerBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_bottom_sheet_container is invalid. Received: " + tag);
    }
    case  277: {
      if ("layout/referral_img_text_cta_0".equals(tag)) {
        return new ReferralImgTextCtaBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_img_text_cta is invalid. Received: " + tag);
    }
    case  278: {
      if ("layout/referral_info_widget_view_0".equals(tag)) {
        return new ReferralInfoWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_info_widget_view is invalid. Received: " + tag);
    }
    case  279: {
      if ("layout/referral_invite_button_0".equals(tag)) {
        return new ReferralInviteButtonBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_invite_button is invalid. Received: " + tag);
    }
    case  280: {
      if ("layout/referral_invite_contact_0".equals(tag)) {
        return new ReferralInviteContactBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_invite_contact is invalid. Received: " + tag);
    }
    case  281: {
      if ("layout/referral_phonebook_share_0".equals(tag)) {
        return new PhonebookReferralBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_phonebook_share is invalid. Received: " + tag);
    }
    case  282: {
      if ("layout/referral_refcode_view_0".equals(tag)) {
        // referral_refcode_view is bound by SpaceTextBinding and takes the array form of root.
        return new SpaceTextBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_refcode_view is invalid. Received: " + tag);
    }
    case  283: {
      if ("layout/referral_share_app_action_0".equals(tag)) {
        return new ReferralShareAppActionBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_share_app_action is invalid. Received: " + tag);
    }
    case  284: {
      if ("layout/referral_shareapp_widget_view_0".equals(tag)) {
        return new ReferralShareappWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_shareapp_widget_view is invalid. Received: " + tag);
    }
    case  285: {
      if ("layout/referral_summary_widget_view_0".equals(tag)) {
        return new ReferralSummaryWidgetViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for referral_summary_widget_view is invalid. Received: " + tag);
    }
    case  286: {
      if ("layout/referral_view_0".equals(tag)) {
        return new ReferralViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for referral_view is invalid. Received: " + tag);
    }
    case  287: {
      if ("layout/renew_widget_view_0".equals(tag)) {
        // renew_widget_view is bound by UpgradeWizardWidgetBinding.
        return new UpgradeWizardWidgetBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for renew_widget_view is invalid. Received: " + tag);
    }
    case  288: {
      if ("layout/repeat_saas_hotel_widget_view_0".equals(tag)) {
        return new RepeatSaasHotelWidgetViewBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for repeat_saas_hotel_widget_view is invalid. Received: " + tag);
    }
    case  289: {
      if ("layout/review_detail_toolbar_view_0".equals(tag)) {
        // review_detail_toolbar_view is bound by SortOptionBinding, not by
        // ReviewSortOptionRowItemBinding, which belongs to id 291.
        return new SortOptionBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_detail_toolbar_view is invalid. Received: " + tag);
    }
    case  290: {
      if ("layout/review_image_details_0".equals(tag)) {
        return new HotelReviewItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_image_details is invalid. Received: " + tag);
    }
    case  291: {
      if ("layout/review_sort_option_row_item_0".equals(tag)) {
        return new ReviewSortOptionRowItemBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for review_sort_option_row_item is invalid. Received: " + tag);
    }
    case  292: {
      if ("layout/reward_info_dialog_0".equals(tag)) {
        // reward_info_dialog is bound by ShakeWinPopupBinding.
        return new ShakeWinPopupBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for reward_info_dialog is invalid. Received: " + tag);
    }
    case  293: {
      if ("layout/reward_info_state_view_0".equals(tag)) {
        return new RewardInfoStateViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for reward_info_state_view is invalid. Received: " + tag);
    }
    case  294: {
      if ("layout/rewards_ref_milestone_state_summary_view_0".equals(tag)) {
        return new RewardsReferralMilestoneBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rewards_ref_milestone_state_summary_view is invalid. Received: " + tag);
    }
    case  295: {
      // The spelling "acheivement" appears in both the tag and the class name and must match the
      // layout resource name exactly, so correcting it in one place only would make this case
      // always throw.
      if ("layout/rewards_referral_milestone_acheivement_view_0".equals(tag)) {
        return new RewardsReferralMilestoneAcheivementViewBinding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for rewards_referral_milestone_acheivement_view is invalid. Received: " + tag);
    }
    case  296: {
      if ("layout/rewards_toolbar_0".equals(tag)) {
        return new RewardsToolbarBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for rewards_toolbar is invalid. Received: " + tag);
    }
    case  297: {
      if ("layout/room_category_pager_layout_v2_0".equals(tag)) {
        return new RoomCategoryPagerLayoutV2Binding(component, root);
      }
      throw new IllegalArgumentException("The tag for room_category_pager_layout_v2 is invalid. Received: " + tag);
    }
    case  298: {
      if ("layout/room_widget_layout_v2_0".equals(tag)) {
        return new RoomWidgetLayoutV2Binding(component, new View[]{root});
      }
      throw new IllegalArgumentException("The tag for room_widget_layout_v2 is invalid. Received: " + tag);
    }
    case  299: {
      if ("layout/rooms_config_layout_v2_0".equals(tag)) {
        // rooms_config_layout_v2 is bound by RoomCategoryConfigBindingImpl, while
        // room_category_pager_layout_v2 at id 297 uses a different class.
        return new RoomCategoryConfigBindingImpl(component, root);
      }
      throw new IllegalArgumentException("The tag for rooms_config_layout_v2 is invalid. Received: " + tag);
    }
    case  300: {
      if ("layout/saas_bottom_dialog_0".equals(tag)) {
        // saas_bottom_dialog is bound by ImageTermsBinding; this is the highest id handled, so
        // anything above 300 reaches the null return.
        return new ImageTermsBinding(component, root);
      }
      throw new IllegalArgumentException("The tag for saas_bottom_dialog is invalid. Received: " + tag);
    }
    }
    // Reached only when layoutId matches no case; callers get null rather than an exception, which
    // lets another mapper handle ids outside 251..300.
    return null;
  }

}
