/*
 * Receives a request with its options and payload, and separately a result.
 */
package unnamed;

public interface RequestCallback {
    void onRequest(RpcRequest request, RequestOptions options, RpcCall.RequestPayload payload);
    void onResult(RpcResult result);
}
