/*
 * Display contract for an FAQ screen: show or hide progress, show an empty state, or show header
 * data with the FAQ items.
 */
package unnamed;

import com.lormevan.consumer.oyocash.model.FaqHeaderData;
import com.lormevan.consumer.oyocash.model.FaqModel;

import java.util.List;

public interface FaqView {
    void showEmptyState();

    void showProgress();

    void hideProgress();

    void showFaqData(FaqHeaderData faqHeaderData, List<FaqModel> list);
}
