package unnamed;

import com.lormevan.consumer.home.v2.model.UpSellItem;

import java.util.List;

/**
 * Contract for a view that shows upsell items under a title.
 */
public interface UpSellView {

	/**
	 * Set items in the upsell view.
	 *
	 * @param items List of UpsellItems
	 */
	void setItems(List<UpSellItem> items);

	/**
	 * @param text title of the upsell view
	 */
	void setTitleText(String text);
}
