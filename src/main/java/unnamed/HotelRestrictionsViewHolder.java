/*
 * List view holder for the hotel restrictions widget; it keeps the widget with its view and config
 * types.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRestrictionsWidgetView;

public final class HotelRestrictionsViewHolder extends BaseViewHolder2{

   /**
    * Kept with its full generic type so callers can reach the widget without a cast from the base
    * holder.
    */
   public final BaseWidget<HotelRestrictionsWidgetView, HotelRestrictionsConfig> widget;


   public HotelRestrictionsViewHolder(BaseWidget<HotelRestrictionsWidgetView, HotelRestrictionsConfig> widget) {
      super(widget);
      this.widget = widget;
   }


}
