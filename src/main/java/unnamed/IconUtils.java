/*
 * Maps numeric icon ids, and a few place-type names, to Android resource ids. getIcon splits on
 * the id: values of 2000 and below go to resolveStringIcon, which builds the icon object from one
 * or two R.string ids with the flag true, while larger values go to resolveDrawableIcon, which
 * builds it from one R.drawable id with the flag false. resolveIcon is the single branch point,
 * and it can also be called directly with any flag, which skips the 2000 split. Both id lookups
 * fall back to resource id 0 when an id has no case, and getPlaceIcon falls back to the location
 * icon string.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

/**
 * Only static methods and no fields, so there is no shared state, no setup and no required call
 * order; the same id resolves to the same resource ids on every call.
 */
public class IconUtils {

    // Ids up to 2000 are font icons backed by string resources; higher ids are drawables.
    public static OyoIcon getIcon(int id) {
        // The threshold is inclusive. Id 2000 takes the string path, matches no case there and
        // yields both string ids 0. Id 2001 takes the drawable path and resolves to ic_checkmark.
        // Zero and negative ids also take the string path and come back with both slots 0.
        return IconUtils.resolveIcon(id, id <= 2000);
    }

    /** A missing id is the empty icon of id 0. */
    public static OyoIcon getIcon(Integer id) {
        // The null test runs before unboxing, so a null Integer cannot throw here. Any non-null
        // value, for example 1022, is passed on unchanged, and the int overload routes it to the
        // string switch.
        return getIcon(id == null ? 0 : id.intValue());
    }

    /**
     * Looks up an id in the string-resource table and wraps the result with the flag true. The
     * table covers ids 1 to 464 and 1001 to 1251, with gaps. Any other id matches no case and
     * yields primary and secondary 0, and that includes an id above 2000 passed in directly.
     * Several ids share a resource, for example 3 and 1022 both give icon_wifi, so the mapping is
     * not one-to-one and cannot be inverted.
     */
    public static OyoIcon resolveStringIcon(int id) {
        // Zero is the default for both slots and is returned unchanged when no case matches, so
        // callers get an icon object rather than null.
        int primaryIcon = 0;
        // Only four ids set a second resource: 1006, 1098, 1099 and 1105. For every other id it
        // stays 0.
        int secondaryIcon = 0;
        // Every case assigns and then breaks, so no assignment falls into the next case. The only
        // shared bodies come from stacked labels with nothing between them: 3 with 1022, and 1141
        // with 1142.
        switch (id) {
            // This is the lowest id with a case. Id 0, which getIcon(Integer) substitutes for
            // null, and every negative id skip all cases.
            case 1:
                primaryIcon = R.string.icon_parking;
                break;
            // Id 3 and id 1022 resolve the same way: primary icon_wifi, secondary 0. Both are at
            // or below 2000, so getIcon sends either one here.
            case 3:
            case 1022:
                primaryIcon = R.string.icon_wifi;
                break;
            // Id 5 gives icon_alert_slim. This is a different R.string field from icon_alert
            // (1103), icon_alert_triangle (1206) and icon_warning (1245), so each of those ids
            // resolves to its own resource.
            case 5:
                primaryIcon = R.string.icon_alert_slim;
                break;
            case 6:
                primaryIcon = R.string.icon_shield;
                break;
            case 7:
                primaryIcon = R.string.icon_card;
                break;
            // Ids 8, 9 and 10 map to the _strike resources for wifi, ac and tv. These are separate
            // fields from icon_wifi (3) and icon_ac (13), so changing one mapping leaves the
            // others untouched.
            case 8:
                primaryIcon = R.string.icon_wifi_strike;
                break;
            case 9:
                primaryIcon = R.string.icon_ac_strike;
                break;
            case 10:
                primaryIcon = R.string.icon_tv_strike;
                break;
            case 13:
                primaryIcon = R.string.icon_ac;
                break;
            case 17:
                primaryIcon = R.string.icon_lift;
                break;
            case 19:
                primaryIcon = R.string.icon_swimming_pool;
                break;
            case 20:
                primaryIcon = R.string.icon_geysor;
                break;
            case 21:
                primaryIcon = R.string.icon_conference_room;
                break;
            case 26:
                primaryIcon = R.string.icon_bar;
                break;
            case 38:
                primaryIcon = R.string.icon_power_backup;
                break;
            case 48:
                primaryIcon = R.string.icon_wheel_chair;
                break;
            case 75:
                primaryIcon = R.string.icon_banquet_hall;
                break;
            // Id 76 and id 171 both map to icon_lcd_tv. Id 234 uses icon_hdtv and id 1231 uses
            // icon_tv_2, so the tv-related ids resolve to three different resources.
            case 76:
                primaryIcon = R.string.icon_lcd_tv;
                break;
            case 77:
                primaryIcon = R.string.icon_room_heater;
                break;
            case 78:
                primaryIcon = R.string.icon_in_room_safe;
                break;
            case 79:
                primaryIcon = R.string.icon_mini_fridge;
                break;
            case 80:
                primaryIcon = R.string.icon_in_house_restaurant;
                break;
            // icon_breakfast is reached from both 81 and 1014. Id 1019 maps to the separate
            // icon_free_breakfast_strike.
            case 81:
                primaryIcon = R.string.icon_breakfast;
                break;
            case 82:
                primaryIcon = R.string.icon_gym;
                break;
            case 83:
                primaryIcon = R.string.icon_hairdryer;
                break;
            // icon_laundry is also the result for id 1064, so the two ids return the same primary
            // resource id.
            case 84:
                primaryIcon = R.string.icon_laundry;
                break;
            case 85:
                primaryIcon = R.string.icon_pets;
                break;
            case 86:
                primaryIcon = R.string.icon_cctv;
                break;
            case 89:
                primaryIcon = R.string.icon_spa;
                break;
            case 90:
                primaryIcon = R.string.icon_wellness_center;
                break;
            case 94:
                primaryIcon = R.string.icon_electricity;
                break;
            case 95:
                primaryIcon = R.string.icon_bath_tub;
                break;
            // Between 95 and 128 there are no cases, and ids up to 464 are sparse. An unlisted id
            // such as 100 gives the empty icon, not the resource of the nearest listed id.
            case 128:
                primaryIcon = R.string.icon_kitchen;
                break;
            case 137:
                primaryIcon = R.string.icon_balcony;
                break;
            case 140:
                primaryIcon = R.string.icon_netflix;
                break;
            case 141:
                primaryIcon = R.string.icon_kindle;
                break;
            case 143:
                primaryIcon = R.string.icon_sofa_set;
                break;
            case 145:
                primaryIcon = R.string.icon_full_mirror;
                break;
            case 147:
                primaryIcon = R.string.icon_king_bed;
                break;
            case 148:
                primaryIcon = R.string.icon_queen_bed;
                break;
            case 149:
                primaryIcon = R.string.icon_twin_bed;
                break;
            case 152:
                primaryIcon = R.string.icon_coffee_tea_maker;
                break;
            case 160:
                primaryIcon = R.string.icon_intercom;
                break;
            case 170:
                primaryIcon = R.string.icon_shower;
                break;
            // This is the second id for icon_lcd_tv, after 76.
            case 171:
                primaryIcon = R.string.icon_lcd_tv;
                break;
            case 172:
                primaryIcon = R.string.icon_sufficient_room_size;
                break;
            case 173:
                primaryIcon = R.string.icon_single_bed_only;
                break;
            case 174:
                primaryIcon = R.string.icon_sufficient_washroom_size;
                break;
            case 175:
                primaryIcon = R.string.icon_western_toilet;
                break;
            case 176:
                primaryIcon = R.string.icon_amazon_prime;
                break;
            case 177:
                primaryIcon = R.string.icon_order_food_online;
                break;
            case 217:
                primaryIcon = R.string.icon_dining_area;
                break;
            case 232:
                primaryIcon = R.string.icon_jacuzzi;
                break;
            case 234:
                primaryIcon = R.string.icon_hdtv;
                break;
            // icon_board_game is also the result for 1068. Ids 462 to 464 use resources with the
            // ic_ prefix instead of icon_. Both prefixes are R.string fields here, so the prefix
            // alone does not tell a string resource from a drawable.
            case 461:
                primaryIcon = R.string.icon_board_game;
                break;
            case 462:
                primaryIcon = R.string.ic_library;
                break;
            case 463:
                primaryIcon = R.string.ic_voice_enabled;
                break;
            case 464:
                primaryIcon = R.string.ic_play_station;
                break;
            // After 464 the table jumps to 1001. Ids 465 to 1000 have no case and come back with
            // both slots 0.
            case 1001:
                primaryIcon = R.string.icon_denied_check_in;
                break;
            case 1002:
                primaryIcon = R.string.icon_guest_check_in;
                break;
            case 1003:
                primaryIcon = R.string.icon_guest_check_out;
                break;
            case 1004:
                primaryIcon = R.string.icon_info;
                break;
            case 1005:
                primaryIcon = R.string.icon_profile_head;
                break;
            // Example: 1006 gives primary icon_chevron_right and secondary icon_chevron_left. Id
            // 1098 uses the same two resources with the slots swapped, so slot order is the only
            // difference between them.
            case 1006:
                primaryIcon = R.string.icon_chevron_right;
                secondaryIcon = R.string.icon_chevron_left;
                break;
            case 1007:
                primaryIcon = R.string.icon_refund;
                break;
            case 1008:
                primaryIcon = R.string.icon_service;
                break;
            case 1009:
                primaryIcon = R.string.icon_dot;
                break;
            case 1010:
                primaryIcon = R.string.icon_briefcase_question;
                break;
            case 1011:
                primaryIcon = R.string.icon_pencil;
                break;
            case 1012:
                primaryIcon = R.string.icon_check;
                break;
            case 1013:
                primaryIcon = R.string.icon_close;
                break;
            case 1014:
                primaryIcon = R.string.icon_breakfast;
                break;
            // Ids 1015 to 1018 have no case and fall to the zero default, and so does 1020 after
            // this one.
            case 1019:
                primaryIcon = R.string.icon_free_breakfast_strike;
                break;
            case 1021:
                primaryIcon = R.string.icon_discount;
                break;
            // Of 1023 to 1029 none has a case. Id 1022 is handled further up together with id 3.
            case 1030:
                primaryIcon = R.string.icon_email;
                break;
            case 1031:
                primaryIcon = R.string.icon_user;
                break;
            case 1032:
                primaryIcon = R.string.icon_bank;
                break;
            case 1033:
                primaryIcon = R.string.icon_ifsc;
                break;
            case 1034:
                primaryIcon = R.string.icon_id;
                break;
            case 1035:
                primaryIcon = R.string.icon_cancellation_policy;
                break;
            case 1036:
                primaryIcon = R.string.icon_age_policy;
                break;
            // Ids 1037 to 1053 have no case, so any of them returns primary and secondary 0.
            case 1054:
                primaryIcon = R.string.icon_no_local_id;
                break;
            case 1055:
                primaryIcon = R.string.icon_international_guest_not_allowed;
                break;
            case 1056:
                primaryIcon = R.string.icon_international_guest_allowed;
                break;
            case 1057:
                primaryIcon = R.string.icon_booking_modification_not_allowed;
                break;
            case 1058:
                primaryIcon = R.string.icon_alarm;
                break;
            case 1059:
                primaryIcon = R.string.icon_lightning;
                break;
            case 1060:
                primaryIcon = R.string.icon_check_in_exp;
                break;
            case 1061:
                primaryIcon = R.string.icon_security_amenity;
                break;
            case 1062:
                primaryIcon = R.string.icon_dongle;
                break;
            case 1063:
                primaryIcon = R.string.icon_laptop_friendly;
                break;
            // This is the same resource as id 84, so both ids resolve to one primary resource id.
            case 1064:
                primaryIcon = R.string.icon_laundry;
                break;
            case 1065:
                primaryIcon = R.string.icon_crockery;
                break;
            case 1066:
                primaryIcon = R.string.icon_toaster;
                break;
            case 1067:
                primaryIcon = R.string.icon_electric_kettle;
                break;
            // This is the same resource as id 461.
            case 1068:
                primaryIcon = R.string.icon_board_game;
                break;
            case 1069:
                primaryIcon = R.string.icon_fire_extinguisher;
                break;
            // Every entry from 1070 to 1090 uses an ic_-prefixed R.string field. Each is still a
            // string id placed in the primary slot and wrapped with the flag true.
            case 1070:
                primaryIcon = R.string.ic_iron;
                break;
            case 1071:
                primaryIcon = R.string.ic_wardrobe;
                break;
            case 1072:
                primaryIcon = R.string.ic_24_7_checkin;
                break;
            case 1073:
                primaryIcon = R.string.ic_garden;
                break;
            case 1074:
                primaryIcon = R.string.ic_fridge;
                break;
            case 1075:
                primaryIcon = R.string.ic_microwave;
                break;
            case 1076:
                primaryIcon = R.string.ic_dish_washer;
                break;
            case 1077:
                primaryIcon = R.string.ic_stove;
                break;
            case 1078:
                primaryIcon = R.string.ic_private_entrance;
                break;
            case 1079:
                primaryIcon = R.string.ic_washroom;
                break;
            case 1080:
                primaryIcon = R.string.ic_pillow;
                break;
            case 1081:
                primaryIcon = R.string.ic_water_purifier;
                break;
            case 1082:
                primaryIcon = R.string.ic_ceiling_fan;
                break;
            case 1083:
                primaryIcon = R.string.ic_hanger;
                break;
            case 1084:
                primaryIcon = R.string.ic_mosquito_net;
                break;
            case 1085:
                primaryIcon = R.string.ic_bed_linen;
                break;
            case 1086:
                primaryIcon = R.string.ic_bottled_water;
                break;
            case 1087:
                primaryIcon = R.string.ic_daily_house_keeping;
                break;
            case 1088:
                primaryIcon = R.string.ic_private_room;
                break;
            case 1089:
                primaryIcon = R.string.ic_door_bell;
                break;
            case 1090:
                primaryIcon = R.string.ic_hot_water;
                break;
            case 1091:
                primaryIcon = R.string.icon_thali;
                break;
            case 1092:
                primaryIcon = R.string.icon_search;
                break;
            // Ids 1093 to 1095 read resources named with no prefix: couple, no_unmarried_couple
            // and family. Id 1204 reads icon_couple, which is a different R.string field from
            // couple.
            case 1093:
                primaryIcon = R.string.couple;
                break;
            case 1094:
                primaryIcon = R.string.no_unmarried_couple;
                break;
            case 1095:
                primaryIcon = R.string.family;
                break;
            // The table skips 1096 and 1097. Here chevron_left is primary and chevron_right is
            // secondary, the reverse of 1006.
            case 1098:
                primaryIcon = R.string.icon_chevron_left;
                secondaryIcon = R.string.icon_chevron_right;
                break;
            // Back navigation is primary and arrow forward is secondary. Id 1105 holds the same
            // two resources in the opposite slots.
            case 1099:
                primaryIcon = R.string.icon_back_navigation_icon;
                secondaryIcon = R.string.icon_arrow_forward;
                break;
            case 1100:
                primaryIcon = R.string.icon_nearby;
                break;
            case 1101:
                primaryIcon = R.string.icon_bed;
                break;
            case 1102:
                primaryIcon = R.string.icon_oyo_marker;
                break;
            case 1103:
                primaryIcon = R.string.icon_alert;
                break;
            case 1104:
                primaryIcon = R.string.icon_tick_mark;
                break;
            // This mirrors 1099: arrow forward is primary and back navigation is secondary.
            case 1105:
                primaryIcon = R.string.icon_arrow_forward;
                secondaryIcon = R.string.icon_back_navigation_icon;
                break;
            case 1106:
                // ic_bell_circled is separate from icon_urgency_bell (1129) and icon_bell (1219),
                // so the three bell ids are not interchangeable.
                primaryIcon = R.string.ic_bell_circled;
                break;
            case 1107:
                primaryIcon = R.string.ic_assist;
                break;
            case 1108:
                primaryIcon = R.string.icon_chat;
                break;
            case 1109:
                primaryIcon = R.string.ic_list_property;
                break;
            // Id 1110 is not listed and gives the empty icon.
            case 1111:
                primaryIcon = R.string.icon_heart;
                break;
            case 1112:
                primaryIcon = R.string.ic_language;
                break;
            case 1113:
                primaryIcon = R.string.icon_lock;
                break;
            case 1114:
                primaryIcon = R.string.icon_star;
                break;
            case 1115:
                primaryIcon = R.string.icon_invite_and_earn;
                break;
            case 1116:
                primaryIcon = R.string.ic_last_minute_deal;
                break;
            case 1117:
                primaryIcon = R.string.ic_coupon_deal_copy;
                break;
            case 1118:
                primaryIcon = R.string.icon_wallet;
                break;
            case 1119:
                primaryIcon = R.string.icon_menu;
                break;
            // Ids 1120 to 1128 each pick a different ic_referral_icon_ resource, one id per
            // resource, so another variant needs its own id and case.
            case 1120:
                primaryIcon = R.string.ic_referral_icon_uae;
                break;
            case 1121:
                primaryIcon = R.string.ic_referral_icon_riyal;
                break;
            case 1122:
                primaryIcon = R.string.ic_referral_icon_indonesia;
                break;
            case 1123:
                primaryIcon = R.string.ic_referral_icon_nepal;
                break;
            case 1124:
                primaryIcon = R.string.ic_referral_icon_malaysia;
                break;
            case 1125:
                primaryIcon = R.string.ic_referral_icon_dollar;
                break;
            case 1126:
                primaryIcon = R.string.ic_referral_icon_dong;
                break;
            case 1127:
                primaryIcon = R.string.ic_referral_icon_phillipines;
                break;
            case 1128:
                primaryIcon = R.string.ic_referral_icon_pound;
                break;
            case 1129:
                primaryIcon = R.string.icon_urgency_bell;
                break;
            case 1130:
                primaryIcon = R.string.icon_faq;
                break;
            // Ids 1131 to 1140 are absent. Ids 1141 and 1142 share one body and both give
            // icon_language_tick.
            case 1141:
            case 1142:
                primaryIcon = R.string.icon_language_tick;
                break;
            case 1143:
                primaryIcon = R.string.icon_down_arrow;
                break;
            // Id 1144 is skipped. icon_clock here differs from icon_ic_clock (1183) and
            // icon_wizard_clock (1177).
            case 1145:
                primaryIcon = R.string.icon_clock;
                break;
            case 1146:
                primaryIcon = R.string.icon_global_id;
                break;
            case 1147:
                primaryIcon = R.string.icon_heart_filled;
                break;
            case 1148:
                primaryIcon = R.string.icon_share;
                break;
            case 1149:
                primaryIcon = R.string.icon_caretaker;
                break;
            case 1150:
                primaryIcon = R.string.icon_carpet;
                break;
            case 1151:
                primaryIcon = R.string.icon_clinic;
                break;
            case 1152:
                primaryIcon = R.string.icon_clubhouse;
                break;
            case 1153:
                primaryIcon = R.string.icon_cylinder;
                break;
            case 1154:
                primaryIcon = R.string.icon_fireplace;
                break;
            case 1155:
                primaryIcon = R.string.icon_grocery;
                break;
            case 1156:
                primaryIcon = R.string.icon_geyser_strike;
                break;
            case 1157:
                primaryIcon = R.string.icon_no_parking;
                break;
            case 1158:
                primaryIcon = R.string.icon_no_washroom;
                break;
            case 1159:
                primaryIcon = R.string.icon_no_caretraker;
                break;
            case 1160:
                primaryIcon = R.string.icon_no_water_purifier;
                break;
            case 1161:
                primaryIcon = R.string.icon_no_bed;
                break;
            case 1162:
                primaryIcon = R.string.icon_no_fridge;
                break;
            case 1163:
                primaryIcon = R.string.icon_no_power_backup;
                break;
            case 1164:
                primaryIcon = R.string.icon_attached_washroom;
                break;
            case 1165:
                primaryIcon = R.string.icon_sink;
                break;
            case 1166:
                primaryIcon = R.string.icon_utensil;
                break;
            case 1167:
                primaryIcon = R.string.icon_dining_table;
                break;
            case 1168:
                primaryIcon = R.string.icon_cloth_rack;
                break;
            case 1169:
                primaryIcon = R.string.icon_wooden_floor;
                break;
            case 1170:
                primaryIcon = R.string.icon_staff;
                break;
            case 1171:
                primaryIcon = R.string.icon_location_pin;
                break;
            case 1172:
                primaryIcon = R.string.icon_wizard;
                break;
            case 1173:
                primaryIcon = R.string.icon_one_liner_ribbon;
                break;
            case 1174:
                primaryIcon = R.string.icon_trending;
                break;
            case 1175:
                primaryIcon = R.string.ic_whatsapp_inward;
                break;
            // This reads the field retry_icon, which has the name after the subject, unlike the
            // icon_ prefix used by most ids around it.
            case 1176:
                primaryIcon = R.string.retry_icon;
                break;
            case 1177:
                primaryIcon = R.string.icon_wizard_clock;
                break;
            case 1178:
                primaryIcon = R.string.ic_trophy;
                break;
            case 1179:
                primaryIcon = R.string.icon_phone;
                break;
            case 1180:
                primaryIcon = R.string.icon_refer_earn;
                break;
            case 1181:
                primaryIcon = R.string.icon_gst;
                break;
            case 1182:
                primaryIcon = R.string.icon_close_circle;
                break;
            case 1183:
                primaryIcon = R.string.icon_ic_clock;
                break;
            case 1184:
                primaryIcon = R.string.icon_calendar;
                break;
            case 1185:
                primaryIcon = R.string.icon_door;
                break;
            // Id 1186 has no case and gets the zero default.
            case 1187:
                primaryIcon = R.string.icon_copy_paste;
                break;
            case 1188:
                primaryIcon = R.string.icon_book_again;
                break;
            case 1189:
                primaryIcon = R.string.icon_thumbs_up;
                break;
            case 1190:
                primaryIcon = R.string.icon_circle_cross;
                break;
            case 1191:
                primaryIcon = R.string.icon_thumbs_down;
                break;
            case 1192:
                primaryIcon = R.string.icon_shopping_basket;
                break;
            case 1193:
                primaryIcon = R.string.icon_questions;
                break;
            case 1194:
                primaryIcon = R.string.icon_up_arrow;
                break;
            case 1195:
                primaryIcon = R.string.icon_world_wide;
                break;
            case 1196:
                primaryIcon = R.string.self_assisted_checkin;
                break;
            case 1197:
                primaryIcon = R.string.icon_delete;
                break;
            case 1198:
                primaryIcon = R.string.icon_ok_circle;
                break;
            case 1199:
                primaryIcon = R.string.icon_exclusive_deal;
                break;
            case 1200:
                primaryIcon = R.string.icon_max_capacity;
                break;
            case 1201:
                primaryIcon = R.string.ic_coupon;
                break;
            case 1202:
                primaryIcon = R.string.icon_corporate;
                break;
            case 1203:
                primaryIcon = R.string.icon_city;
                break;
            // icon_couple here is separate from the couple resource used by 1093.
            case 1204:
                primaryIcon = R.string.icon_couple;
                break;
            case 1205:
                primaryIcon = R.string.icon_power_break;
                break;
            case 1206:
                primaryIcon = R.string.icon_alert_triangle;
                break;
            case 1207:
                primaryIcon = R.string.icon_collections;
                break;
            case 1208:
                primaryIcon = R.string.icon_price_generic;
                break;
            case 1209:
                primaryIcon = R.string.icon_oyo_types;
                break;
            case 1210:
                primaryIcon = R.string.icon_filter;
                break;
            case 1211:
                primaryIcon = R.string.icon_popularity;
                break;
            case 1212:
                primaryIcon = R.string.icon_guest_ratings;
                break;
            case 1213:
                primaryIcon = R.string.icon_sort_asc;
                break;
            case 1214:
                primaryIcon = R.string.icon_sor_desc;
                break;
            case 1215:
                primaryIcon = R.string.icon_location;
                break;
            case 1216:
                primaryIcon = R.string.icon_sort;
                break;
            case 1217:
                primaryIcon = R.string.icon_sanitized;
                break;
            case 1218:
                primaryIcon = R.string.icon_check_in_enabled;
                break;
            case 1219:
                primaryIcon = R.string.icon_bell;
                break;
            case 1220:
                primaryIcon = R.string.icon_list;
                break;
            case 1221:
                primaryIcon = R.string.icon_secure;
                break;
            case 1222:
                primaryIcon = R.string.icon_24_7;
                break;
            case 1223:
                primaryIcon = R.string.icon_trained_staff;
                break;
            case 1224:
                primaryIcon = R.string.icon_navigate;
                break;
            case 1225:
                primaryIcon = R.string.icon_edit;
                break;
            case 1226:
                primaryIcon = R.string.icon_cross_calendar;
                break;
            case 1227:
                primaryIcon = R.string.icon_more_dots;
                break;
            case 1228:
                primaryIcon = R.string.icon_check_in;
                break;
            case 1229:
                // icon_circle_tick (1229), icon_circle_check (1244) and icon_ok_circle (1198) are
                // three distinct fields, each reachable from one id only.
                primaryIcon = R.string.icon_circle_tick;
                break;
            case 1230:
                primaryIcon = R.string.icon_toast;
                break;
            case 1231:
                primaryIcon = R.string.icon_tv_2;
                break;
            case 1232:
                primaryIcon = R.string.icon_hotel_branding;
                break;
            case 1233:
                // icon_guest_ratings2 is separate from icon_guest_ratings (1212). Likewise
                // icon_check_in2 (1235) is separate from icon_check_in (1228).
                primaryIcon = R.string.icon_guest_ratings2;
                break;
            case 1234:
                primaryIcon = R.string.icon_customer_support;
                break;
            case 1235:
                primaryIcon = R.string.icon_check_in2;
                break;
            case 1236:
                primaryIcon = R.string.icon_hotel_operations;
                break;
            case 1237:
                primaryIcon = R.string.icon_bar_chart;
                break;
            case 1238:
                primaryIcon = R.string.icon_price_increasing;
                break;
            case 1239:
                primaryIcon = R.string.icon_price_decreasing;
                break;
            case 1240:
                primaryIcon = R.string.icon_pay_at_hotel;
                break;
            case 1241:
                primaryIcon = R.string.icon_filter_slider;
                break;
            case 1242:
                primaryIcon = R.string.icon_game_controller;
                break;
            case 1243:
                primaryIcon = R.string.icon_flag;
                break;
            case 1244:
                primaryIcon = R.string.icon_circle_check;
                break;
            case 1245:
                primaryIcon = R.string.icon_warning;
                break;
            case 1246:
                primaryIcon = R.string.icon_game_controller_filled;
                break;
            case 1247:
                primaryIcon = R.string.icon_games_controller_white;
                break;
            case 1248:
                primaryIcon = R.string.icon_settings;
                break;
            case 1249:
                primaryIcon = R.string.icon_oyo_logo;
                break;
            case 1250:
                primaryIcon = R.string.ic_better_deal;
                break;
            // This is the highest string id handled. Anything from 1252 up to the 2000 threshold
            // reaches the end of the switch unmatched.
            case 1251:
                primaryIcon = R.string.icon_award_top_rated;
                break;
        }
        // The third argument is true on this path and false on the drawable path, the same split
        // resolveIcon makes on its flag. This line runs for matched and unmatched ids alike, so an
        // unmatched id returns an icon built from (0, 0, true), never null.
        return new OyoIcon(primaryIcon, secondaryIcon, true);
    }

    /**
     * Works like resolveStringIcon, but for drawables: one R.drawable id, no secondary slot,
     * wrapped with the flag false through the two-argument constructor. Cases cover 2001 to 2113
     * with gaps. Any other id, including one of 2000 or below passed in directly, leaves drawable
     * 0.
     */
    public static OyoIcon resolveDrawableIcon(int id) {
        // This stays 0 when no case matches. Examples are 2036, 2046, 2078 to 2087, 2090 to 2099,
        // 2106 to 2108, 2110, and anything above 2113.
        int drawable = 0;
        // Every case assigns once and breaks. The stacked labels 2042 with 2043, and 2088 with
        // 2089, share a body.
        switch (id) {
            case 2001:
                drawable = R.drawable.ic_checkmark;
                break;
            case 2002:
                drawable = R.drawable.ic_100;
                break;
            case 2003:
                // Drawable ic_bank here is unrelated to the string icon_bank used by id 1032. They
                // live in different R classes, and which one is used depends on which side of 2000
                // the id falls.
                drawable = R.drawable.ic_bank;
                break;
            case 2004:
                drawable = R.drawable.ic_oyo_cash;
                break;
            case 2005:
                // ic_warning is a drawable and is chosen only for 2005. String id 1245 reaches
                // icon_warning instead, with the flag true.
                drawable = R.drawable.ic_warning;
                break;
            case 2006:
                drawable = R.drawable.ic_chat;
                break;
            case 2007:
                drawable = R.drawable.ic_call_new;
                break;
            case 2008:
                drawable = R.drawable.ic_age_policy;
                break;
            case 2009:
                drawable = R.drawable.ic_id;
                break;
            case 2010:
                drawable = R.drawable.ic_damage;
                break;
            case 2011:
                drawable = R.drawable.ic_check_in_check_out;
                break;
            case 2012:
                drawable = R.drawable.ic_less_than_3;
                break;
            case 2013:
                drawable = R.drawable.ic_more_than_3;
                break;
            case 2014:
                drawable = R.drawable.ic_no_show_policy;
                break;
            case 2015:
                drawable = R.drawable.ic_booking_extension;
                break;
            case 2016:
                drawable = R.drawable.ic_booking_shortening;
                break;
            case 2017:
                drawable = R.drawable.ic_early_check_in;
                break;
            case 2018:
                drawable = R.drawable.ic_late_checkout;
                break;
            case 2019:
                drawable = R.drawable.ic_sunrise;
                break;
            case 2020:
                drawable = R.drawable.ic_child_policy;
                break;

            case 2021:
                drawable = R.drawable.order_food_online;
                break;
            case 2022:
                drawable = R.drawable.ic_menu_home;
                break;
            case 2023:
                drawable = R.drawable.ic_menu_saved_hotels;
                break;
            case 2024:
                drawable = R.drawable.ic_menu_booking;
                break;
            case 2025:
                drawable = R.drawable.ic_wizard_logo_1;
                break;
            case 2026:
                drawable = R.drawable.ic_menu_home_you;
                break;
            // Ids 2027 to 2030 repeat the drawables of 2022, 2023, 2024 and 2026 in that order, so
            // each of those four drawables is reachable from two ids.
            case 2027:
                drawable = R.drawable.ic_menu_home;
                break;
            case 2028:
                drawable = R.drawable.ic_menu_saved_hotels;
                break;
            case 2029:
                drawable = R.drawable.ic_menu_booking;
                break;
            case 2030:
                drawable = R.drawable.ic_menu_home_you;
                break;
            case 2031:
                drawable = R.drawable.ic_menu_referral_new;
                break;
            // This is the same drawable as 2031.
            case 2032:
                drawable = R.drawable.ic_menu_referral_new;
                break;
            case 2033:
                drawable = R.drawable.ic_menu_white_24dp;
                break;
            case 2034:
                drawable = R.drawable.ic_wizard_with_black_bg;
                break;
            case 2035:
                drawable = R.drawable.ic_oyo_money;
                break;
            // Id 2036 is not listed, so it falls to drawable 0.
            case 2037:
                drawable = R.drawable.ic_oyo_rupee;
                break;
            case 2038:
                drawable = R.drawable.ic_wizard_with_black_square_bg;
                break;
            case 2039:
                drawable = R.drawable.truecaller_icon;
                break;
            case 2040:
                drawable = R.drawable.ic_review_icon;
                break;
            case 2041:
                drawable = R.drawable.ic_great;
                break;
            case 2042:
            case 2043:
                drawable = R.drawable.ic_menu_rewards;
                break;
            case 2044:
                drawable = R.drawable.ic_bcp_yellow_error;
                break;
            case 2045:
                drawable = R.drawable.ic_bcp_thumbs_up_green;
                break;
            // Id 2046 has no case.
            case 2047:
                drawable = R.drawable.ic_bcp_circle_check_mark;
                break;
            case 2048:
                drawable = R.drawable.ic_bcp_red_circle_cross;
                break;
            case 2049:
                drawable = R.drawable.ic_bcp_thumbs_up_circle;
                break;
            case 2050:
                drawable = R.drawable.ic_fb;
                break;
            case 2051:
                drawable = R.drawable.ic_mobile_login;
                break;
            case 2052:
                drawable = R.drawable.ic_google;
                break;
            case 2053:
                drawable = R.drawable.sad_smilie;
                break;
            case 2054:
                drawable = R.drawable.ic_bcp_rating_positive_smiley;
                break;
            case 2055:
                drawable = R.drawable.ic_plus;
                break;
            case 2056:
                drawable = R.drawable.ic_checkout_offer;
                break;
            case 2057:
                drawable = R.drawable.ic_checkout_cancellation;
                break;
            case 2058:
                drawable = R.drawable.ic_urgency_info;
                break;
            case 2059:
                // Ids 2059 and 2064 give the unselected and selected sanitized_stay drawables.
                // They are not adjacent ids, so each state has to be asked for by its own number.
                drawable = R.drawable.sanitized_stay_icon_unselected;
                break;
            case 2060:
                drawable = R.drawable.ic_sad_blue_heart;
                break;
            case 2061:
                drawable = R.drawable.ic_happy_red_heart;
                break;
            case 2062:
                drawable = R.drawable.ic_transparent_cross;
                break;
            case 2063:
                drawable = R.drawable.ic_right_arrow;
                break;
            case 2064:
                drawable = R.drawable.sanitized_stay_icon_selected;
                break;
            case 2065:
                drawable = R.drawable.ic_offer_deal_percent;
                break;
            case 2066:
                drawable = R.drawable.ic_wizard_black;
                break;
            case 2067:
                // Several drawables, such as this one and those for 2070 and 2071, lack the ic_
                // prefix. They are still ordinary R.drawable fields handled like the rest.
                drawable = R.drawable.quickfilter_top;
                break;
            case 2068:
                drawable = R.drawable.ic_quickfilter_lowprice;
                break;
            case 2069:
                drawable = R.drawable.ic_shortlisted_hotels;
                break;
            case 2070:
                drawable = R.drawable.quickfilter_couple;
                break;
            case 2071:
                drawable = R.drawable.quick_filter_oyo_recommended;
                break;
            case 2072:
                drawable = R.drawable.ic_offer_unselected;
                break;
            case 2073:
                drawable = R.drawable.ic_vaccine_aid;
                break;

            case 2074:
                drawable = R.drawable.ic_wechat;
                break;

            case 2075:
                drawable = R.drawable.ic_share_with_red_dot;
                break;

            // Ids 2076 and 2077 use the _new variants of the drawables for 2047 and 2048. The
            // older ids still resolve to the original drawables.
            case 2076:
                drawable = R.drawable.ic_bcp_circle_check_mark_new;
                break;
            case 2077:
                drawable = R.drawable.ic_bcp_red_circle_cross_new;
                break;
            // Ids 2078 to 2087 have no case. Ids 2088 and 2089 both give ic_controller.
            case 2088:
            case 2089:
                drawable = R.drawable.ic_controller;
                break;

            // Ids 2090 to 2099 are absent and give drawable 0.
            case 2100:
                drawable = R.drawable.ic_room_category_upgrade;
                break;
            case 2101:
                drawable = R.drawable.ic_smiley;
                break;
            case 2102:
                drawable = R.drawable.ic_paytm_wallet;
                break;
            case 2103:
                drawable = R.drawable.ic_bank_transfer;
                break;
            case 2104:
                drawable = R.drawable.ic_assist_confirmation_icon;
                break;
            case 2105:
                drawable = R.drawable.ic_wizard_discount;
                break;
            // Ids 2106 to 2108 have no case.
            case 2109:
                drawable = R.drawable.ic_down_arrow;
                break;
            // Id 2110 is skipped.
            case 2111:
                drawable = R.drawable.ic_chevron_bottom;
                break;
            case 2112:
                drawable = R.drawable.ic_green_call;
                break;
            // This is the highest drawable id handled. Ids 2114 and above come back as drawable 0.
            case 2113:
                drawable = R.drawable.ic_sos_100;
                break;
        }

        // On this path the two-argument constructor carries no secondary id and the flag false. An
        // unmatched id returns an icon built from (0, false), never null.
        return new OyoIcon(drawable, false);
    }

    /**
     * Dispatches on the caller's flag alone and never checks the id's range. resolveIcon(1022,
     * false) goes to the drawable switch, finds no case and returns drawable 0, while
     * getIcon(1022) gives icon_wifi. Callers other than getIcon must pass the flag that matches
     * the table the id belongs to.
     */
    public static OyoIcon resolveIcon(int id, boolean isOldIconSet) {
        return isOldIconSet ? resolveStringIcon(id) : resolveDrawableIcon(id);
    }

    /**
     * Maps a place-type name to the string that ResourceUtils.getString returns for a matching
     * icon resource. Matching is exact and case-sensitive, because a switch on String compares
     * with equals, so "Hospital" misses the hospital case. A null iconName throws
     * NullPointerException when the switch evaluates it, before any case is tried.
     */
    public static String getPlaceIcon(String iconName) {
        switch (iconName) {
            case "hospital":
                return ResourceUtils.getString(R.string.icon_hospital);

            // Any place of worship maps to icon_temple; no other case covers worship places.
            case "place_of_worship":
                return ResourceUtils.getString(R.string.icon_temple);

            case "mall":
                return ResourceUtils.getString(R.string.icon_mall);

            // Transport is split by mode: air gives icon_airport and rail gives icon_train. Any
            // other transport_ name falls through to the default below.
            case "transport_air":
                return ResourceUtils.getString(R.string.icon_airport);

            case "transport_rail":
                return ResourceUtils.getString(R.string.icon_train);

        }
        // This is reached for every name without a case. It reads icon_location, the same R.string
        // field that id 1215 gets in resolveStringIcon.
        return ResourceUtils.getString(R.string.icon_location);

    }

}
