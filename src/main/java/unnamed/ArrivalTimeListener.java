/*
 * Callback that receives the chosen arrival time item along with its CTA.
 */
package unnamed;

import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public interface ArrivalTimeListener {
    public void onArrivalTimeSelected(CTA cta,
                                      ArrivalTimeItem arrivalTimeItem);
}
