package com.lormevan.consumer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import unnamed.BindingFactory;
import unnamed.DataBindingComponent;

/**
 * Maps layout resource ids to bindings. Each known layout gets a dense index, and that index picks
 * the per-range creator method. Layouts this mapper does not know yield null from createBinding,
 * and getChildren supplies the mapper for the base adapters.
 */
public class DataBinderMapperImpl extends BindingFactory {

  // Maps each layout resource id to its 1-based index among the bound layouts.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(471);

  static {
    // Indices run from 1 to 471 with no gaps and no repeats. Index 0 is never used because
    // SparseIntArray.get returns 0 for a missing key, and createBinding relies on that. A new
    // layout needs an unused index inside the range of the creator method that will build it.
    layoutIdLookup.put(R.layout.activity_auth_v2, 1);
    layoutIdLookup.put(R.layout.activity_booking_confirmation, 2);
    layoutIdLookup.put(R.layout.activity_bookings, 3);
    layoutIdLookup.put(R.layout.activity_cancel_account, 4);
    layoutIdLookup.put(R.layout.activity_coupons, 5);
    layoutIdLookup.put(R.layout.activity_hotel_amenities, 6);
    layoutIdLookup.put(R.layout.activity_hotel_amenities_v2, 7);
    layoutIdLookup.put(R.layout.activity_hotel_details, 8);
    layoutIdLookup.put(R.layout.activity_hotel_media_details, 9);
    layoutIdLookup.put(R.layout.activity_hotel_multimedia, 10);
    layoutIdLookup.put(R.layout.activity_hotel_room_categories, 11);
    layoutIdLookup.put(R.layout.activity_offer_zone, 12);
    layoutIdLookup.put(R.layout.activity_review_details, 13);
    layoutIdLookup.put(R.layout.activity_rewards_offers, 14);
    layoutIdLookup.put(R.layout.activity_single_frame, 15);
    layoutIdLookup.put(R.layout.activity_user_feedback, 16);
    layoutIdLookup.put(R.layout.app_referral_view_v2, 17);
    layoutIdLookup.put(R.layout.auth_email_bottom_sheet, 18);
    layoutIdLookup.put(R.layout.base_nav_activity, 19);
    layoutIdLookup.put(R.layout.bcp_anchor_view, 20);
    layoutIdLookup.put(R.layout.bcp_booking_rating_bottom_view, 21);
    layoutIdLookup.put(R.layout.bcp_bottom_sheet_view, 22);
    layoutIdLookup.put(R.layout.bcp_food_menu, 23);
    layoutIdLookup.put(R.layout.bcp_fragment_header_view, 24);
    layoutIdLookup.put(R.layout.bcp_meal_cart_date, 25);
    layoutIdLookup.put(R.layout.bcp_meal_cart_food_view, 26);
    layoutIdLookup.put(R.layout.bcp_meals_cart_dialog, 27);
    layoutIdLookup.put(R.layout.bcp_payment_offer_dialog, 28);
    layoutIdLookup.put(R.layout.bcp_rating_negative_dialog, 29);
    layoutIdLookup.put(R.layout.bcp_rating_positive_dialog, 30);
    layoutIdLookup.put(R.layout.bcp_status_view, 31);
    layoutIdLookup.put(R.layout.booking_cancel_main_layout, 32);
    layoutIdLookup.put(R.layout.booking_cancel_offer_pop_up_acceptance_layout, 33);
    layoutIdLookup.put(R.layout.booking_cancel_offer_pop_up_layout, 34);
    layoutIdLookup.put(R.layout.booking_card_info_view, 35);
    layoutIdLookup.put(R.layout.booking_card_primary_cta, 36);
    layoutIdLookup.put(R.layout.booking_card_widget_view, 37);
    layoutIdLookup.put(R.layout.booking_cta_button, 38);
    layoutIdLookup.put(R.layout.booking_holding_anim_dialog, 39);
    layoutIdLookup.put(R.layout.booking_list_icon_title_item, 40);
    layoutIdLookup.put(R.layout.bullet_text_item, 41);
    layoutIdLookup.put(R.layout.button, 42);
    layoutIdLookup.put(R.layout.calendar_customized_v2, 43);
    layoutIdLookup.put(R.layout.calendar_pager_layout_v2, 44);
    layoutIdLookup.put(R.layout.cancel_dialog, 45);
    layoutIdLookup.put(R.layout.cancellation_policy_tree_item, 46);
    layoutIdLookup.put(R.layout.column_icon_text_item, 47);
    layoutIdLookup.put(R.layout.column_text_item, 48);
    layoutIdLookup.put(R.layout.column_widget_view, 49);
    layoutIdLookup.put(R.layout.consent_view, 50);
    layoutIdLookup.put(R.layout.country_language_switcher, 51);
    layoutIdLookup.put(R.layout.country_list_item, 52);
    layoutIdLookup.put(R.layout.country_search_view, 53);
    layoutIdLookup.put(R.layout.country_selection, 54);
    layoutIdLookup.put(R.layout.credit_debit_payment_option_container, 55);
    layoutIdLookup.put(R.layout.custom_tab, 56);
    layoutIdLookup.put(R.layout.date_guest_sticky_view, 57);
    layoutIdLookup.put(R.layout.date_guest_view, 58);
    layoutIdLookup.put(R.layout.default_share_btn, 59);
    layoutIdLookup.put(R.layout.dialog_booking_exp_rating, 60);
    layoutIdLookup.put(R.layout.dialog_collect_cvv_view, 61);
    layoutIdLookup.put(R.layout.dialog_gstn_submission, 62);
    layoutIdLookup.put(R.layout.dialog_media_upload_fragment, 63);
    layoutIdLookup.put(R.layout.dialog_permission_checkbox, 64);
    layoutIdLookup.put(R.layout.dialog_permission_desc, 65);
    layoutIdLookup.put(R.layout.dialog_relationship_details, 66);
    layoutIdLookup.put(R.layout.discover_popup_view, 67);
    layoutIdLookup.put(R.layout.discover_shimmer_card_view, 68);
    layoutIdLookup.put(R.layout.drop_down_selection_dialog, 69);
    layoutIdLookup.put(R.layout.drop_down_selection_item_view, 70);
    layoutIdLookup.put(R.layout.edit_phone_number_view, 71);
    layoutIdLookup.put(R.layout.expandable_content_widget, 72);
    layoutIdLookup.put(R.layout.faq_card, 73);
    layoutIdLookup.put(R.layout.faq_dialog, 74);
    layoutIdLookup.put(R.layout.filter_flow_item_view, 75);
    layoutIdLookup.put(R.layout.filter_list_item, 76);
    layoutIdLookup.put(R.layout.fragment_auth_with_message_v2, 77);
    layoutIdLookup.put(R.layout.fragment_bcp_meals, 78);
    layoutIdLookup.put(R.layout.fragment_bcp_nearby, 79);
    layoutIdLookup.put(R.layout.fragment_bcp_wizard_referral, 80);
    layoutIdLookup.put(R.layout.fragment_booking_cancel_dialog, 81);
    layoutIdLookup.put(R.layout.fragment_booking_confirmation, 82);
    layoutIdLookup.put(R.layout.fragment_booking_list, 83);
    layoutIdLookup.put(R.layout.fragment_booking_progress_dialog, 84);
    layoutIdLookup.put(R.layout.fragment_bottom_sheet_filter, 85);
    layoutIdLookup.put(R.layout.fragment_checkout_experience, 86);
    layoutIdLookup.put(R.layout.fragment_filter_v2, 87);
    layoutIdLookup.put(R.layout.fragment_filter_view, 88);
    layoutIdLookup.put(R.layout.fragment_full_screen_video, 89);
    layoutIdLookup.put(R.layout.fragment_hotel_amenities_view, 90);
    layoutIdLookup.put(R.layout.fragment_hotel_detail, 91);
    layoutIdLookup.put(R.layout.fragment_hotel_review_image_gallery, 92);
    layoutIdLookup.put(R.layout.fragment_linking, 93);
    layoutIdLookup.put(R.layout.fragment_offer_zone, 94);
    layoutIdLookup.put(R.layout.fragment_onboarding, 95);
    layoutIdLookup.put(R.layout.fragment_oyocash_details, 96);
    layoutIdLookup.put(R.layout.fragment_payment_modes, 97);
    layoutIdLookup.put(R.layout.fragment_payment_options_dialog, 98);
    layoutIdLookup.put(R.layout.fragment_payment_verification_waiting, 99);
    layoutIdLookup.put(R.layout.fragment_phone_otp_login, 100);
    layoutIdLookup.put(R.layout.fragment_primary_login_option, 101);
    layoutIdLookup.put(R.layout.fragment_referral_phonebook, 102);
    layoutIdLookup.put(R.layout.fragment_results_info_v2, 103);
    layoutIdLookup.put(R.layout.fragment_results_list_v2, 104);
    layoutIdLookup.put(R.layout.fragment_search_page_1, 105);
    layoutIdLookup.put(R.layout.fragment_search_progress, 106);
    layoutIdLookup.put(R.layout.fragment_search_result_map_v2, 107);
    layoutIdLookup.put(R.layout.fragment_search_results_v2, 108);
    layoutIdLookup.put(R.layout.fragment_secondary_login_option, 109);
    layoutIdLookup.put(R.layout.fragment_transactions, 110);
    layoutIdLookup.put(R.layout.fragment_user_feedback, 111);
    layoutIdLookup.put(R.layout.fragment_wizard_base, 112);
    layoutIdLookup.put(R.layout.fragment_wizard_faq, 113);
    layoutIdLookup.put(R.layout.fragment_wizard_home, 114);
    layoutIdLookup.put(R.layout.fragment_wizard_settings, 115);
    layoutIdLookup.put(R.layout.generic_payment_option_view, 116);
    layoutIdLookup.put(R.layout.generic_reward_widget_view, 117);
    layoutIdLookup.put(R.layout.generic_share_apps_view, 118);
    layoutIdLookup.put(R.layout.global_info_view, 119);
    layoutIdLookup.put(R.layout.grid_all_review_images_widget, 120);
    layoutIdLookup.put(R.layout.grid_widget_view, 121);
    layoutIdLookup.put(R.layout.guest_list_item, 122);
    layoutIdLookup.put(R.layout.guest_rule_policy_view, 123);
    layoutIdLookup.put(R.layout.hce_bottom_sheet_view, 124);
    layoutIdLookup.put(R.layout.header_left_right_cta_widget, 125);
    layoutIdLookup.put(R.layout.header_oyo_cash, 126);
    layoutIdLookup.put(R.layout.home_referral_reward_item_view, 127);
    layoutIdLookup.put(R.layout.home_referral_reward_widget_view, 128);
    layoutIdLookup.put(R.layout.horizontal_review_image_widget_view, 129);
    layoutIdLookup.put(R.layout.hotel_banner_view, 130);
    layoutIdLookup.put(R.layout.hotel_checkout_fragment, 131);
    layoutIdLookup.put(R.layout.hotel_cico_restriction_view, 132);
    layoutIdLookup.put(R.layout.hotel_comparison_widget_view, 133);
    layoutIdLookup.put(R.layout.hotel_dates_guests_view, 134);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_header_widget_view, 135);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_pricing_widget_view, 136);
    layoutIdLookup.put(R.layout.hotel_detail_bottomsheet_sticky_booking_widget_view, 137);
    layoutIdLookup.put(R.layout.hotel_loaded_widget_view, 138);
    layoutIdLookup.put(R.layout.hotel_mrc_bundle_desc_text, 139);
    layoutIdLookup.put(R.layout.hotel_mrc_bundle_item_view, 140);
    layoutIdLookup.put(R.layout.hotel_mrc_item_amenity_lay, 141);
    layoutIdLookup.put(R.layout.hotel_mrc_row_horiz_item_view, 142);
    layoutIdLookup.put(R.layout.hotel_mrc_row_item, 143);
    layoutIdLookup.put(R.layout.hotel_mrc_row_select_lay, 144);
    layoutIdLookup.put(R.layout.hotel_mrc_select_lay, 145);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_amenity_lay, 146);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_amenity_tag, 147);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_item_view, 148);
    layoutIdLookup.put(R.layout.hotel_mrc_vertical_select_lay, 149);
    layoutIdLookup.put(R.layout.hotel_mrc_view, 150);
    layoutIdLookup.put(R.layout.hotel_nearby_category_item_view, 151);
    layoutIdLookup.put(R.layout.hotel_nearby_item_view, 152);
    layoutIdLookup.put(R.layout.hotel_nearby_view, 153);
    layoutIdLookup.put(R.layout.hotel_rating_view, 154);
    layoutIdLookup.put(R.layout.hotel_rating_widget_view, 155);
    layoutIdLookup.put(R.layout.hotel_ratings_rounded_rectangular, 156);
    layoutIdLookup.put(R.layout.hotel_restriction_bullet_view, 157);
    layoutIdLookup.put(R.layout.hotel_restriction_note_view, 158);
    layoutIdLookup.put(R.layout.hotel_restriction_v2_widget_view, 159);
    layoutIdLookup.put(R.layout.hotel_restriction_widget_view, 160);
    layoutIdLookup.put(R.layout.hotel_review_images, 161);
    layoutIdLookup.put(R.layout.hotel_tags, 162);
    layoutIdLookup.put(R.layout.hotel_widget_view, 163);
    layoutIdLookup.put(R.layout.hotel_wizard_pending_view, 164);
    layoutIdLookup.put(R.layout.image_icon_text_view, 165);
    layoutIdLookup.put(R.layout.image_report_bottom_sheet_fragment, 166);
    layoutIdLookup.put(R.layout.item_booking_list, 167);
    layoutIdLookup.put(R.layout.item_cancel_reason_view, 168);
    layoutIdLookup.put(R.layout.item_comparison_hotel_widget, 169);
    layoutIdLookup.put(R.layout.item_congratulations_offer, 170);
    layoutIdLookup.put(R.layout.item_grid_widget_view, 171);
    layoutIdLookup.put(R.layout.item_hotel_image_widget_v2, 172);
    layoutIdLookup.put(R.layout.item_hotel_video_widget_v2, 173);
    layoutIdLookup.put(R.layout.item_modify_arrival_time, 174);
    layoutIdLookup.put(R.layout.item_rating_reason_detail, 175);
    layoutIdLookup.put(R.layout.item_relationship_details_facility, 176);
    layoutIdLookup.put(R.layout.item_rewards_offers_widget, 177);
    layoutIdLookup.put(R.layout.item_share_app_view, 178);
    layoutIdLookup.put(R.layout.item_sp1_deal_city_view, 179);
    layoutIdLookup.put(R.layout.item_sp1_horizontal_city_tile_view, 180);
    layoutIdLookup.put(R.layout.item_sp1_rounded_city_tile_view, 181);
    layoutIdLookup.put(R.layout.item_title_subtitles_widget, 182);
    layoutIdLookup.put(R.layout.item_upcoming_action_view, 183);
    layoutIdLookup.put(R.layout.item_upload_image_view, 184);
    layoutIdLookup.put(R.layout.item_view_terms_soft_checkin_offer, 185);
    layoutIdLookup.put(R.layout.language_switcher, 186);
    layoutIdLookup.put(R.layout.layout_auth_option_view_v2, 187);
    layoutIdLookup.put(R.layout.layout_bcp_price_breakup, 188);
    layoutIdLookup.put(R.layout.layout_bcp_progress_shimmer, 189);
    layoutIdLookup.put(R.layout.layout_booking_empty_view, 190);
    layoutIdLookup.put(R.layout.layout_congratulations_fragment, 191);
    layoutIdLookup.put(R.layout.layout_container_fragment, 192);
    layoutIdLookup.put(R.layout.layout_divider_with_text, 193);
    layoutIdLookup.put(R.layout.layout_frame_layout_container, 194);
    layoutIdLookup.put(R.layout.layout_home_offer_widget_view, 195);
    layoutIdLookup.put(R.layout.layout_map_directions_dialog, 196);
    layoutIdLookup.put(R.layout.layout_oz_progress_shimmer, 197);
    layoutIdLookup.put(R.layout.layout_recycler_view, 198);
    layoutIdLookup.put(R.layout.layout_referral_main_shareapp_button, 199);
    layoutIdLookup.put(R.layout.layout_room_config_bottom_sheet, 200);
    layoutIdLookup.put(R.layout.layout_soft_check_in_bottom_sheet, 201);
    layoutIdLookup.put(R.layout.layout_soft_check_in_fragment, 202);
    layoutIdLookup.put(R.layout.layout_subtitle_element, 203);
    layoutIdLookup.put(R.layout.layout_title_subtitle_map_widget_view, 204);
    layoutIdLookup.put(R.layout.layout_video, 205);
    layoutIdLookup.put(R.layout.left_right_text_view, 206);
    layoutIdLookup.put(R.layout.link_or_create_account_dialog, 207);
    layoutIdLookup.put(R.layout.listing_hotel_item_view, 208);
    layoutIdLookup.put(R.layout.loader_view, 209);
    layoutIdLookup.put(R.layout.login_option_btn, 210);
    layoutIdLookup.put(R.layout.manual_checkin_location_error_widget, 211);
    layoutIdLookup.put(R.layout.manual_checkin_or_widget, 212);
    layoutIdLookup.put(R.layout.manual_checkin_widget_location, 213);
    layoutIdLookup.put(R.layout.map_list_pop_up, 214);
    layoutIdLookup.put(R.layout.marquee_color_widget_view, 215);
    layoutIdLookup.put(R.layout.marquee_widget_note_view, 216);
    layoutIdLookup.put(R.layout.meal_detail_item_layout, 217);
    layoutIdLookup.put(R.layout.meal_detail_layout, 218);
    layoutIdLookup.put(R.layout.meal_quantity_button, 219);
    layoutIdLookup.put(R.layout.member_detail, 220);
    layoutIdLookup.put(R.layout.member_widget_view, 221);
    layoutIdLookup.put(R.layout.modify_arrival_time_dialog, 222);
    layoutIdLookup.put(R.layout.mrc_item_amentity_single_item, 223);
    layoutIdLookup.put(R.layout.mrc_listing_item_view_v2, 224);
    layoutIdLookup.put(R.layout.mrc_view_listing_v2, 225);
    layoutIdLookup.put(R.layout.mystery_deal_listing, 226);
    layoutIdLookup.put(R.layout.nearby_bottom_sheet_view, 227);
    layoutIdLookup.put(R.layout.nearby_search_place_view, 228);
    layoutIdLookup.put(R.layout.net_banking_payment_option_view, 229);
    layoutIdLookup.put(R.layout.net_banking_top_banks_view, 230);
    layoutIdLookup.put(R.layout.no_reward_info_dialog, 231);
    layoutIdLookup.put(R.layout.offer_list_item, 232);
    layoutIdLookup.put(R.layout.offer_zone_container, 233);
    layoutIdLookup.put(R.layout.offers_bottom_sheet, 234);
    layoutIdLookup.put(R.layout.offers_item, 235);
    layoutIdLookup.put(R.layout.offers_list_widget_view, 236);
    layoutIdLookup.put(R.layout.offers_widget, 237);
    layoutIdLookup.put(R.layout.one_liner_listing, 238);
    layoutIdLookup.put(R.layout.oyo_new_alert_layout, 239);
    layoutIdLookup.put(R.layout.paylater_container_option, 240);
    layoutIdLookup.put(R.layout.paylater_option_item_view, 241);
    layoutIdLookup.put(R.layout.payment_booking_info_view, 242);
    layoutIdLookup.put(R.layout.payment_new_booking_info_view, 243);
    layoutIdLookup.put(R.layout.payment_offer_item, 244);
    layoutIdLookup.put(R.layout.payment_page_footer_view, 245);
    layoutIdLookup.put(R.layout.payment_page_offer_view, 246);
    layoutIdLookup.put(R.layout.payment_page_option_layout, 247);
    layoutIdLookup.put(R.layout.payment_transaction_failure_dialog, 248);
    layoutIdLookup.put(R.layout.payment_wizard_info_container, 249);
    layoutIdLookup.put(R.layout.phone_book_referral_full_image_height_ratio_widget_view, 250);
    layoutIdLookup.put(R.layout.phone_book_referral_milestone_widget_view, 251);
    layoutIdLookup.put(R.layout.phonebook_share_app, 252);
    layoutIdLookup.put(R.layout.plugin_filter_dialog_corporate, 253);
    layoutIdLookup.put(R.layout.plugin_primary_login_options_layout, 254);
    layoutIdLookup.put(R.layout.policies_container_view, 255);
    layoutIdLookup.put(R.layout.pricing_view_listing, 256);
    layoutIdLookup.put(R.layout.pricing_view_listing_v2, 257);
    layoutIdLookup.put(R.layout.progress_bar_v2_view, 258);
    layoutIdLookup.put(R.layout.progress_bar_view, 259);
    layoutIdLookup.put(R.layout.promotion_detail_item, 260);
    layoutIdLookup.put(R.layout.promotions_banner, 261);
    layoutIdLookup.put(R.layout.promotions_dialog, 262);
    layoutIdLookup.put(R.layout.promotions_widget, 263);
    layoutIdLookup.put(R.layout.radio_button_string_reasons, 264);
    layoutIdLookup.put(R.layout.rate_plan_page_layout, 265);
    layoutIdLookup.put(R.layout.rating_detail_card_view, 266);
    layoutIdLookup.put(R.layout.rating_detail_v2_card_view, 267);
    layoutIdLookup.put(R.layout.rating_review_detail_activity, 268);
    layoutIdLookup.put(R.layout.rating_review_detail_tag_row_item, 269);
    layoutIdLookup.put(R.layout.rating_review_row_item, 270);
    layoutIdLookup.put(R.layout.rating_review_tag_view, 271);
    layoutIdLookup.put(R.layout.rating_view, 272);
    layoutIdLookup.put(R.layout.rating_view_v2, 273);
    layoutIdLookup.put(R.layout.ratings_heading_lay, 274);
    layoutIdLookup.put(R.layout.referral_bottom_nudge_view, 275);
    layoutIdLookup.put(R.layout.referral_bottom_sheet_container, 276);
    layoutIdLookup.put(R.layout.referral_img_text_cta, 277);
    layoutIdLookup.put(R.layout.referral_info_widget_view, 278);
    layoutIdLookup.put(R.layout.referral_invite_button, 279);
    layoutIdLookup.put(R.layout.referral_invite_contact, 280);
    layoutIdLookup.put(R.layout.referral_phonebook_share, 281);
    layoutIdLookup.put(R.layout.referral_refcode_view, 282);
    layoutIdLookup.put(R.layout.referral_share_app_action, 283);
    layoutIdLookup.put(R.layout.referral_shareapp_widget_view, 284);
    layoutIdLookup.put(R.layout.referral_summary_widget_view, 285);
    layoutIdLookup.put(R.layout.referral_view, 286);
    layoutIdLookup.put(R.layout.renew_widget_view, 287);
    layoutIdLookup.put(R.layout.repeat_saas_hotel_widget_view, 288);
    layoutIdLookup.put(R.layout.review_detail_toolbar_view, 289);
    layoutIdLookup.put(R.layout.review_image_details, 290);
    layoutIdLookup.put(R.layout.review_sort_option_row_item, 291);
    layoutIdLookup.put(R.layout.reward_info_dialog, 292);
    layoutIdLookup.put(R.layout.reward_info_state_view, 293);
    layoutIdLookup.put(R.layout.rewards_ref_milestone_state_summary_view, 294);
    layoutIdLookup.put(R.layout.rewards_referral_milestone_acheivement_view, 295);
    layoutIdLookup.put(R.layout.rewards_toolbar, 296);
    layoutIdLookup.put(R.layout.room_category_pager_layout_v2, 297);
    layoutIdLookup.put(R.layout.room_widget_layout_v2, 298);
    layoutIdLookup.put(R.layout.rooms_config_layout_v2, 299);
    layoutIdLookup.put(R.layout.saas_bottom_dialog, 300);
    layoutIdLookup.put(R.layout.saas_hotel_loaded_widget_view, 301);
    layoutIdLookup.put(R.layout.saas_widget, 302);
    layoutIdLookup.put(R.layout.sanitised_stay_listing_tag, 303);
    layoutIdLookup.put(R.layout.search_filter_applied, 304);
    layoutIdLookup.put(R.layout.search_filter_footer, 305);
    layoutIdLookup.put(R.layout.search_filter_header, 306);
    layoutIdLookup.put(R.layout.search_filter_range, 307);
    layoutIdLookup.put(R.layout.search_filter_selective_horizontal, 308);
    layoutIdLookup.put(R.layout.search_filter_selective_vertical, 309);
    layoutIdLookup.put(R.layout.search_map_button, 310);
    layoutIdLookup.put(R.layout.search_map_hotel_item, 311);
    layoutIdLookup.put(R.layout.search_page_1_popular_localities_widget, 312);
    layoutIdLookup.put(R.layout.search_result_hotel_category_view_v2, 313);
    layoutIdLookup.put(R.layout.search_result_hotel_rating_badge_view, 314);
    layoutIdLookup.put(R.layout.search_result_toggle_widget_view, 315);
    layoutIdLookup.put(R.layout.search_results_corporate_limit_info, 316);
    layoutIdLookup.put(R.layout.search_results_couple_mode, 317);
    layoutIdLookup.put(R.layout.search_results_coupon_info, 318);
    layoutIdLookup.put(R.layout.search_results_deal, 319);
    layoutIdLookup.put(R.layout.search_results_guest_login, 320);
    layoutIdLookup.put(R.layout.search_results_guided_filter_view, 321);
    layoutIdLookup.put(R.layout.search_results_hop_deal, 322);
    layoutIdLookup.put(R.layout.search_results_hotel_listing_item, 323);
    layoutIdLookup.put(R.layout.search_results_popup_view, 324);
    layoutIdLookup.put(R.layout.search_results_relationship_mode, 325);
    layoutIdLookup.put(R.layout.search_results_update_date, 326);
    layoutIdLookup.put(R.layout.search_selective_horizontal_item_view, 327);
    layoutIdLookup.put(R.layout.search_selective_vertical_item_view, 328);
    layoutIdLookup.put(R.layout.search_widget_view, 329);
    layoutIdLookup.put(R.layout.selected_filter_item, 330);
    layoutIdLookup.put(R.layout.shimmer_drawer_item_card_view, 331);
    layoutIdLookup.put(R.layout.show_more_view, 332);
    layoutIdLookup.put(R.layout.single_filter_item, 333);
    layoutIdLookup.put(R.layout.single_hotel_loaded_widget_view, 334);
    layoutIdLookup.put(R.layout.single_hotel_widget_item, 335);
    layoutIdLookup.put(R.layout.single_hotel_widget_view, 336);
    layoutIdLookup.put(R.layout.social_link_success_view, 337);
    layoutIdLookup.put(R.layout.social_login_loader_view, 338);
    layoutIdLookup.put(R.layout.social_login_otp_verification_view, 339);
    layoutIdLookup.put(R.layout.social_login_qr_code_reader, 340);
    layoutIdLookup.put(R.layout.status_container_view, 341);
    layoutIdLookup.put(R.layout.stay_type_item_view, 342);
    layoutIdLookup.put(R.layout.sticky_booking_btn_view, 343);
    layoutIdLookup.put(R.layout.sticky_shimmer_view, 344);
    layoutIdLookup.put(R.layout.stored_card_item_view, 345);
    layoutIdLookup.put(R.layout.tab_view, 346);
    layoutIdLookup.put(R.layout.tabs_widget, 347);
    layoutIdLookup.put(R.layout.text_image_list_item, 348);
    layoutIdLookup.put(R.layout.title_subtitle_cta_widget_view, 349);
    layoutIdLookup.put(R.layout.title_subtitle_image_inline_widget_view, 350);
    layoutIdLookup.put(R.layout.title_subtitle_img_widget_view, 351);
    layoutIdLookup.put(R.layout.title_subtitle_list_widget, 352);
    layoutIdLookup.put(R.layout.toolbar_with_done_button, 353);
    layoutIdLookup.put(R.layout.unprocessed_booking_view, 354);
    layoutIdLookup.put(R.layout.upcoming_saved_booking_view, 355);
    layoutIdLookup.put(R.layout.user_feedback_bottom_sheet, 356);
    layoutIdLookup.put(R.layout.view_amenity_item, 357);
    layoutIdLookup.put(R.layout.view_bcp_booking_widget, 358);
    layoutIdLookup.put(R.layout.view_bcp_cart_header, 359);
    layoutIdLookup.put(R.layout.view_bcp_header_widget, 360);
    layoutIdLookup.put(R.layout.view_bcp_icon_title_item, 361);
    layoutIdLookup.put(R.layout.view_bcp_manage_item, 362);
    layoutIdLookup.put(R.layout.view_bcp_manage_widget, 363);
    layoutIdLookup.put(R.layout.view_bcp_meal_heading, 364);
    layoutIdLookup.put(R.layout.view_bcp_meal_item, 365);
    layoutIdLookup.put(R.layout.view_bcp_nearby_places_item, 366);
    layoutIdLookup.put(R.layout.view_bcp_payment_widget, 367);
    layoutIdLookup.put(R.layout.view_bcp_price_breakup_item, 368);
    layoutIdLookup.put(R.layout.view_bcp_primary_action, 369);
    layoutIdLookup.put(R.layout.view_bcp_referral_offer, 370);
    layoutIdLookup.put(R.layout.view_bcp_referral_progress, 371);
    layoutIdLookup.put(R.layout.view_bcp_referral_share, 372);
    layoutIdLookup.put(R.layout.view_bcp_secondary_action, 373);
    layoutIdLookup.put(R.layout.view_bcp_title_subtitle_item, 374);
    layoutIdLookup.put(R.layout.view_book_cashback_tnc, 375);
    layoutIdLookup.put(R.layout.view_button_timer_card, 376);
    layoutIdLookup.put(R.layout.view_cancel_data, 377);
    layoutIdLookup.put(R.layout.view_cancel_reason_options, 378);
    layoutIdLookup.put(R.layout.view_checkout_feedback_collection, 379);
    layoutIdLookup.put(R.layout.view_contest_wdiget_soft_checkin, 380);
    layoutIdLookup.put(R.layout.view_coupon_checkbox, 381);
    layoutIdLookup.put(R.layout.view_coupon_item, 382);
    layoutIdLookup.put(R.layout.view_email_field, 383);
    layoutIdLookup.put(R.layout.view_email_verification_bottom_sheet, 384);
    layoutIdLookup.put(R.layout.view_enter_coupon_item, 385);
    layoutIdLookup.put(R.layout.view_generic_banner, 386);
    layoutIdLookup.put(R.layout.view_guest_detail_item, 387);
    layoutIdLookup.put(R.layout.view_guest_list, 388);
    layoutIdLookup.put(R.layout.view_hce_modify_arrival_time_widget, 389);
    layoutIdLookup.put(R.layout.view_hce_payment_widget, 390);
    layoutIdLookup.put(R.layout.view_hce_title_subtitle_image, 391);
    layoutIdLookup.put(R.layout.view_hd_bottomsheet_payment_option, 392);
    layoutIdLookup.put(R.layout.view_hdbs_policy, 393);
    layoutIdLookup.put(R.layout.view_header_anchor, 394);
    layoutIdLookup.put(R.layout.view_hero_deal_offer, 395);
    layoutIdLookup.put(R.layout.view_home_upcoming_widget, 396);
    layoutIdLookup.put(R.layout.view_hotel_amenities_widget, 397);
    layoutIdLookup.put(R.layout.view_hotel_booking_guest_info, 398);
    layoutIdLookup.put(R.layout.view_hotel_description_item, 399);
    layoutIdLookup.put(R.layout.view_hotel_description_widget, 400);
    layoutIdLookup.put(R.layout.view_hotel_detail_bottomsheet_policies, 401);
    layoutIdLookup.put(R.layout.view_hotel_detail_price_breakup, 402);
    layoutIdLookup.put(R.layout.view_hotel_guest_widget, 403);
    layoutIdLookup.put(R.layout.view_hotel_information_widget, 404);
    layoutIdLookup.put(R.layout.view_hotel_price_save_item, 405);
    layoutIdLookup.put(R.layout.view_hotel_pricing_widget, 406);
    layoutIdLookup.put(R.layout.view_link_account_bottom_sheet, 407);
    layoutIdLookup.put(R.layout.view_link_account_item, 408);
    layoutIdLookup.put(R.layout.view_login_booking_view, 409);
    layoutIdLookup.put(R.layout.view_meal_more_items, 410);
    layoutIdLookup.put(R.layout.view_meal_widget, 411);
    layoutIdLookup.put(R.layout.view_number_field, 412);
    layoutIdLookup.put(R.layout.view_offer_details, 413);
    layoutIdLookup.put(R.layout.view_offer_item, 414);
    layoutIdLookup.put(R.layout.view_onboarding_referral, 415);
    layoutIdLookup.put(R.layout.view_one_meal_item, 416);
    layoutIdLookup.put(R.layout.view_oyo_amenity_tag, 417);
    layoutIdLookup.put(R.layout.view_oyo_home_tag, 418);
    layoutIdLookup.put(R.layout.view_oyo_hotel_tag, 419);
    layoutIdLookup.put(R.layout.view_ozp_header_widget, 420);
    layoutIdLookup.put(R.layout.view_partial_payment_widget, 421);
    layoutIdLookup.put(R.layout.view_post_checkout_referral_share, 422);
    layoutIdLookup.put(R.layout.view_preferred_payment_method_select, 423);
    layoutIdLookup.put(R.layout.view_prepaid_discount, 424);
    layoutIdLookup.put(R.layout.view_price_coupon_apply, 425);
    layoutIdLookup.put(R.layout.view_promotion_sheet_tnc, 426);
    layoutIdLookup.put(R.layout.view_reason_option_choices, 427);
    layoutIdLookup.put(R.layout.view_reason_option_cta, 428);
    layoutIdLookup.put(R.layout.view_reason_option_cta_list, 429);
    layoutIdLookup.put(R.layout.view_reason_option_image, 430);
    layoutIdLookup.put(R.layout.view_reason_option_info, 431);
    layoutIdLookup.put(R.layout.view_reason_option_text_input, 432);
    layoutIdLookup.put(R.layout.view_reward_options, 433);
    layoutIdLookup.put(R.layout.view_reward_options_item, 434);
    layoutIdLookup.put(R.layout.view_room_number_widget, 435);
    layoutIdLookup.put(R.layout.view_saas_terms, 436);
    layoutIdLookup.put(R.layout.view_search_results_filter_footer, 437);
    layoutIdLookup.put(R.layout.view_search_results_footer_toggle, 438);
    layoutIdLookup.put(R.layout.view_search_results_header, 439);
    layoutIdLookup.put(R.layout.view_search_results_header_date_guest, 440);
    layoutIdLookup.put(R.layout.view_search_results_header_date_guest_v2, 441);
    layoutIdLookup.put(R.layout.view_search_results_header_filter, 442);
    layoutIdLookup.put(R.layout.view_search_results_header_filter_item, 443);
    layoutIdLookup.put(R.layout.view_search_results_header_quick_filter, 444);
    layoutIdLookup.put(R.layout.view_search_results_header_quick_filter_item, 445);
    layoutIdLookup.put(R.layout.view_search_results_header_toolbar, 446);
    layoutIdLookup.put(R.layout.view_search_results_no_saved_hotels, 447);
    layoutIdLookup.put(R.layout.view_search_results_sort_options_footer, 448);
    layoutIdLookup.put(R.layout.view_search_results_sort_options_item_footer, 449);
    layoutIdLookup.put(R.layout.view_sp1_autocomplete_search, 450);
    layoutIdLookup.put(R.layout.view_sp1_deal_banner, 451);
    layoutIdLookup.put(R.layout.view_sp1_deal_city, 452);
    layoutIdLookup.put(R.layout.view_sp1_horizontal_city_tile, 453);
    layoutIdLookup.put(R.layout.view_sp1_rounded_city_tile, 454);
    layoutIdLookup.put(R.layout.view_sticky_message, 455);
    layoutIdLookup.put(R.layout.view_text_cta_widget, 456);
    layoutIdLookup.put(R.layout.view_timer_widget, 457);
    layoutIdLookup.put(R.layout.view_title_field, 458);
    layoutIdLookup.put(R.layout.view_title_recycler_widget, 459);
    layoutIdLookup.put(R.layout.view_title_value, 460);
    layoutIdLookup.put(R.layout.view_tool_tip_v3, 461);
    layoutIdLookup.put(R.layout.view_upcoming_booking, 462);
    layoutIdLookup.put(R.layout.view_user_booking_review, 463);
    layoutIdLookup.put(R.layout.view_wizard_base_widget, 464);
    layoutIdLookup.put(R.layout.view_wizard_benefits_widget, 465);
    layoutIdLookup.put(R.layout.view_wizard_purchase_widget, 466);
    layoutIdLookup.put(R.layout.wizard_free_stay_widget_view, 467);
    layoutIdLookup.put(R.layout.wizard_offers_dialog, 468);
    layoutIdLookup.put(R.layout.wizard_plans_data, 469);
    layoutIdLookup.put(R.layout.wizard_referral_widget_view, 470);
    // This is the highest index. It equals the initial capacity of 471, so the array holds every
    // entry without growing. Going past 500 would need a new group in the createBinding switch.
    layoutIdLookup.put(R.layout.wizard_tab_view, 471);
  }

  @Override
  public List<BindingFactory> getChildren() {
    // The list holds exactly one child mapper, so the capacity is 1.
    ArrayList<BindingFactory> result = new ArrayList<BindingFactory>(1);
    // The base adapters mapper is returned as a child mapper, so layouts that are not in
    // layoutIdLookup can still be handled by it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view,
      int layoutId) {
    // For an unknown layoutId the lookup returns 0, because that is the SparseIntArray default. No
    // real entry is 0, so 0 always means the layout is not handled here.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // With no match, this skips straight to returning null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is passed into the range methods together with the index, for use while building
      // the binding.
      final Object tag = view.getTag();
      // A mapped layout whose view has no tag is treated as an error. It throws instead of
      // returning null, unlike an unmapped layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 by index, one method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers indices 1 to 50. For example, index 50 gives (50 - 1) / 50 = 0, and index
        // 51 gives 50 / 50 = 1, which is the next case.
        case 0:
          return createBindingInRange1To50(component, view, localizedLayoutId, tag);
        case 1:
          return createBindingInRange51To100(component, view, localizedLayoutId, tag);
        case 2:
          return createBindingInRange101To150(component, view, localizedLayoutId, tag);
        case 3:
          return createBindingInRange151To200(component, view, localizedLayoutId, tag);
        case 4:
          return createBindingInRange201To250(component, view, localizedLayoutId, tag);
        case 5:
          return createBindingInRange251To300(component, view, localizedLayoutId, tag);
        case 6:
          return createBindingInRange301To350(component, view, localizedLayoutId, tag);
        case 7:
          return createBindingInRange351To400(component, view, localizedLayoutId, tag);
        case 8:
          return createBindingInRange401To450(component, view, localizedLayoutId, tag);
        // Group 9 covers indices 451 to 500. The highest index in use is 471, which gives (471 -
        // 1) / 50 = 9, so this is the last group that can be reached.
        case 9:
          return createBindingInRange451To500(component, view, localizedLayoutId, tag);
        // With indices running from 1 to 471, the group is always between 0 and 9. Falling through
        // to here ends in a null return.
        default:
          break;
      }
    }
    // Reached when the layout id is not in layoutIdLookup, or when the switch falls through to its
    // default case.
    return null;
  }

}
