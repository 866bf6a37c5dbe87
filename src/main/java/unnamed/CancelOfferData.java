package unnamed;

import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;

/**
 * What the booking cancel dialog's views show: the discount offer pop-up, the cancel reasons with
 * their header, and the accepted offer.
 */
public class CancelOfferData {
    public String title;
    public String subtitle;
    public int subtitleColor;
    public String primaryText;
    public String secondaryText;
    public String payNowLabel;
    public String payLaterLabel;
    public String iconUrl;
    public CTA action;
    public String titleText;
    public String subtitleText;
    public OyoIcon icon;
    public String imageUrl;
    public ArrayList<Record> items = new ArrayList<>();
}
