/*
 * Widget holder that builds a BookingManageWidgetView and reports the widget type
 * "manage_booking". The constructor passes its listener to the view from getView() as soon as the
 * base constructor returns.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingManageWidgetView;

public final class BookingManageWidgetHolder extends BaseWidget<BookingManageWidgetView, BookingManageConfig> {
   public WidgetPluginListener widgetsListener;

   public BookingManageWidgetHolder(Context context, WidgetPluginListener widgetsListener) {
      super(context);
      this.widgetsListener = widgetsListener;
      this.getView().setWidgetsToViewListener(this.widgetsListener);
   }

   @Override
   public BookingManageWidgetView createView(Context context) {
      // A null attribute set and a style of 0 create the view without XML attributes.
      return new BookingManageWidgetView(context, null, 0);
   }

   @Override
   public String getWidgetType() {
      return "manage_booking";
   }
}
