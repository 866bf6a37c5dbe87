/*
 * Callback given both the consent data and the CTA when a consent is clicked.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.v2.models.ConsentData;

public interface ConsentActionListener {
   void onConsentClicked(ConsentData consentData, CTA cta);
}
