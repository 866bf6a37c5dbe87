/*
 * Declares a view that is also a lifecycle observer and an amenities-detail listener. The
 * annotations tie start to ON_CREATE, resume to ON_RESUME, pause to ON_PAUSE and stop to
 * ON_DESTROY, so these run on the owner's lifecycle events without manual calls.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable;

public interface AmenityPageView extends LifecycleComponent, AmenitiesDetailInteractor.AmenitiesDetailListener {

    void showAmenityPage(Integer index, String roomId, String url, Integer selectedPosition, HotelDataForAmenityPage data);

    void showHeader(HeaderAnchorable data);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
