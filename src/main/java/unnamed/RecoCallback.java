package unnamed;

import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;

/** Told when the results bring a recommendation widget. */
public interface RecoCallback {
    void onRecoWidget(SearchRecoWidgetConfig config);
}
