package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Receives the two CTA actions a view can raise, primary and secondary.
 */
public interface CtaListener extends ViewEventListener {
  void onPrimaryCta(CTA cta);

  void onSecondaryCta(CTA cta);
}
