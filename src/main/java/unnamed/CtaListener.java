package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Receives the two CTA actions a view can raise, primary and secondary.
 */
public interface CtaListener extends ViewEventListener {
  void onPrimaryCta(CTA cta);

  void onSecondaryCta(CTA cta);

  /** The view showing this config was bound; the wizard page header's view reports it. */
  default void onWidgetBound(OyoWidgetConfig config) {
  }
}
