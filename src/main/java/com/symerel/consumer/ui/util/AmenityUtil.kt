/*
 * Maps amenity keys to HTML numeric character-reference strings for display as icon text. The
 * strings are looked up through getAmenityIcon, which AmenityView renders with Html.fromHtml.
 * Property keys sit in a separate private map. Some keys, such as window and
 * extra_beds_or_mattress, also appear in the amenity map with the same strings.
 */
package com.symerel.consumer.ui.util

object AmenityUtil {
  private val propertyIcons = mapOf(
      "area" to "&#xe648;",
      "floor" to "&#xe642;",
      "number_of_people" to "&#xe652;",
      "extra_beds_or_mattress" to "&#xe63a;",
      "window" to "&#xe639;")

  /**
   * Keys are matched exactly, including punctuation, spelling and case, so "Free_WiFi" or
   * "swimming_pool" would miss and get the empty icon.
   */
  private val amenityIcons = mapOf(
      "icon_empty" to "&#xe655;",
      "free_wifi" to "&#xe64d;",
      "bar" to "&#xe64e;",
      "in-house_restaurant" to "&#xe650;",
      "gym" to "&#xe63c;",
      "swiming_pool(interior)" to "&#xe664;",
      "laundry" to "&#xe65a;",
      "sap" to "&#xe665;",
      "24_hr_hot_water" to "&#xe658;",
      "free_bottled_water" to "&#xe654;",
      "sauna" to "&#xe64f;",
      "cafe" to "&#xe64b;",
      "meeting_room" to "&#xe63b;",
      "business_center" to "&#xe651;",
      "lounge" to "&#xe65e;",
      "ac" to "&#xe649;",
      "hair_dryer" to "&#xe643;",
      "tv" to "&#xe647;",
      "sofa" to "&#xe65c;",
      "safe_box" to "&#xe63d;",
      "refrigerator" to "&#xe638;",
      "electronic_kettle" to "&#xe645;",
      "pet_friendly" to "&#xe640;",
      "telephone" to "&#xe63e;",
      "bath_tub" to "&#xe661;",
      "microwave_over" to "&#xe668;",
      "no_smoking" to "&#xe657;",
      "window" to "&#xe639;",
      "mahjon" to "&#xe66a;",
      "lobby_bar" to "&#xe65f;",
      "split_ac" to "&#xe63f;",
      "central_ac" to "&#xe65b;",
      "accept_mobile_payment_wechat_alipay" to "&#xe66b;",
      "wedding_services" to "&#xe64c;",
      "banquet_hall" to "&#xe659;",
      "ticket_services" to "&#xe641;",
      "mini_bar" to "&#xe663;",
      "card_payment" to "&#xe65d;",
      "baggage_deposit" to "&#xe644;",
      "wake_up_service" to "&#xe64a;",
      "meal_delivery_service" to "&#xe637;",
      "complimentary_breakfast" to "&#xe662;",
      "foreign_currency_exchange" to "&#xe653;",
      "facilities_for_the_disabled" to "&#xe656;",
      "pick-up_&_drop" to "&#xe646;",
      "car_rental" to "&#xe669;",
      "taxi_services" to "&#xe667;",
      "parking_facility" to "&#xe666;",
      "free_toiletries" to "&#xe660;",
      "extra_beds_or_mattress" to "&#xe63a;")

  fun getAmenityIcon(key: String?): String {
    // A null key or an unknown key falls back to the "icon_empty" entry. The !! depends on that
    // entry staying in amenityIcons, or every miss would throw.
    return amenityIcons[key] ?: amenityIcons["icon_empty"]!!
  }
}
