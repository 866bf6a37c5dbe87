/*
 * Callbacks for a rewards transaction list: copying a code, toggling a filter, and clicking or
 * acting on an item.
 */
package unnamed;

import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;

public interface RewardsTransactionListener {
   void onCodeCopied(String code);

   void onFilterApplied(RewardsFilter filter, boolean selected);

   void onItemAction(RewardsTransactionItemConfig config);

   void onItemClicked(RewardsTransactionItemConfig config);
}
