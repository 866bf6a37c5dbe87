package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * CTA (Call to action)
 */
public interface CtaSelectionListener {
    /**
     * Called with the call-to-action the user picked.
     */
    void onCtaSelected(CTA cta);
}
