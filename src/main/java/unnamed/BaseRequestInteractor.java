/*
 * Rejects a null request through Kotlin's Intrinsics null check, then passes it unchanged to the
 * Interactor superclass's startRequest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.base.Interactor;

public abstract class BaseRequestInteractor extends Interactor {
    @Override
    public <T> void startRequest(RequestInfo<T> apiRequest) {
        Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
        super.startRequest(apiRequest);
    }
}
