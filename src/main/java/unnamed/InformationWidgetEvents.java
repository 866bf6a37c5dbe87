package unnamed;

import com.lormevan.consumer.hotel_v2.model.Urgency;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * What the hotel information card reports: its CTAs, a tap on the card or on a text, the urgency
 * note shown, and the card seen.
 */
public interface InformationWidgetEvents {
    void onCtaClick(CTA cta);

    void onSecondaryCtaClick(CTA cta);

    void onWidgetClick();

    void onUrgencyShown(Urgency urgency);

    void onWidgetViewed();

    void onTextClick(String text);
}
