/*
 * Contract for a results-list view that is driven by a lifecycle and can show a results list or a
 * hotel list. Once it is registered as a lifecycle observer, start, resume, pause and stop run on
 * the create, resume, pause and destroy events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;

public interface ResultsListView extends LifecycleComponent {

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	void start();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	void resume();

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	void pause();

	/**
	 * Here stop is tied to ON_DESTROY, not ON_STOP.
	 */
	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void stop();

	void showResultsList(ResultsListInitConfig searchMetaInfo);

	void showHotelList(HotelListResponse searchResultPayload);
}
