/*
 * Single-method callback that receives an AttributionData value through onAttribution.
 */
package unnamed;

import com.lormevan.consumer.inhouseattribution.AttributionData;

public interface AttributionListener {

    void onAttribution(AttributionData data);
}
