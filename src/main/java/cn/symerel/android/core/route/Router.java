package cn.symerel.android.core.route;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the handler for a request's URL (its scheme, host and path; the query is data) and keeps
 * posted requests until they are answered, so that an answer that comes later, from another
 * screen, reaches the request by its id.
 */
public final class Router {

    private static final Map<String, RouteHandler<?>> HANDLERS = new ConcurrentHashMap<>();
    private static final Map<String, RouteRequest<?>> PENDING = new ConcurrentHashMap<>();

    private Router() {
    }

    public static void register(RouteHandler<?> handler) {
        HANDLERS.put(routeKey(handler.getUrl()), handler);
    }

    @SuppressWarnings("unchecked")
    static <T> RouteHandler<T> handlerFor(RouteRequest<T> request) {
        return request.getUrl() == null ? null : (RouteHandler<T>) HANDLERS.get(routeKey(request.getUrl()));
    }

    static <T> void post(RouteRequest<T> request) {
        RouteHandler<T> handler = handlerFor(request);
        if (handler != null) {
            PENDING.put(request.getId(), request);
            handler.post(request);
        }
    }

    static <T> T execute(RouteRequest<T> request) {
        RouteHandler<T> handler = handlerFor(request);
        return handler != null ? handler.execute(request) : null;
    }

    static void finish(RouteRequest<?> request) {
        PENDING.remove(request.getId());
    }

    /** Answers the posted request with this id; an unknown id, or one already answered, is ignored. */
    @SuppressWarnings("unchecked")
    public static void sendResult(String requestId, Object result) {
        RouteRequest<Object> request = requestId == null ? null : (RouteRequest<Object>) PENDING.get(requestId);
        if (request != null) {
            request.onResult(result);
        }
    }

    public static void complete(String requestId, Object result) {
        sendResult(requestId, result);
    }

    private static String routeKey(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
    }
}
