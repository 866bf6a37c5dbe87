/*
 * Gathers widget search fields through chained setters and builds a WidgetPayload from them.
 * Fields that are never set are passed to the payload as null.
 */
package unnamed;

import com.lormevan.consumer.search_v2.network.model.LocationData;

public final class SearchParamsBuilder {

   public LocationData location;
   public String city;
   public String checkOut;
   public Integer rooms;
   public String checkIn;
   public Integer children;
   public String guestName;
   // never set by this builder, passed through as is
   public String extraInfo;


   public final WidgetPayload build() {
      // The constructor takes the fields in a different order than they are declared, so new
      // arguments must follow this order.
      return new WidgetPayload(rooms, checkIn, children, checkOut, guestName, city, extraInfo, location);
   }

   /**
    * Each setter stores its value as given, null included, and returns this builder for chaining.
    */
   public final SearchParamsBuilder setLocation(LocationData location) {
      this.location = location;
      return this;
   }

   public final SearchParamsBuilder setCity(String city) {
      this.city = city;
      return this;
   }

   public final SearchParamsBuilder setCheckOut(String checkOut) {
      this.checkOut = checkOut;
      return this;
   }

   public final SearchParamsBuilder setRooms(Integer rooms) {
      this.rooms = rooms;
      return this;
   }

   public final SearchParamsBuilder setCheckIn(String checkIn) {
      this.checkIn = checkIn;
      return this;
   }

   public final SearchParamsBuilder setChildren(Integer children) {
      this.children = children;
      return this;
   }

   public final SearchParamsBuilder setGuestName(String guestName) {
      this.guestName = guestName;
      return this;
   }
}
