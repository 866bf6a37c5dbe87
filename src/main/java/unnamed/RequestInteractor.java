/*
 * Overrides startRequest only to call the Interactor version unchanged.
 */
package unnamed;

import com.lormevan.consumer.base.Interactor;

public class RequestInteractor extends Interactor {

    @Override
    public <T> void startRequest(RequestInfo<T> requestInfo) {
        super.startRequest(requestInfo);
    }
}
