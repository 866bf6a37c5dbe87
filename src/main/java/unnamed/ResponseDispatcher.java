/*
 * Static helpers that route request callbacks to a ResponseListener. onResponse passes the
 * response through deliverResponse to the listener's onResponse, while onDataParsed and
 * onRequestStarted forward to deliverEvent and deliverEmpty. The request info is carried along
 * with each call but never read by deliverResponse.
 */
package unnamed;

/**
 * ResponseDispatcher: Static helpers that forward results to a {@link ResponseListener}.
 */
public final class ResponseDispatcher<T> {

    public static void deliverEvent(ResponseListener listener, RequestInfo request,
                                    String actionEvent, Object eventData) {
    }

    public static void deliverEmpty(ResponseListener listener, RequestInfo request) {
    }

    public static void deliverResponse(ResponseListener listener, RequestInfo request,
                                       Object response) {
        listener.onResponse(response);
    }

    public static void onDataParsed(ResponseListener listener, RequestInfo request,
                                    String rawResponse, Object data) {
        // The raw response string is passed in the action-event position.
        deliverEvent(listener, request, rawResponse, data);
    }

    public static void onRequestStarted(ResponseListener listener, RequestInfo request) {
        deliverEmpty(listener, request);
    }

    public static void onResponse(ResponseListener listener, RequestInfo request, Object response) {
        deliverResponse(listener, request, response);
    }
}
