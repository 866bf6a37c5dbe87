package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * A timed response handler.
 */
public class TimedResponseHandler<T> implements ResponseHandler<T> {
  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final HttpMetricRecorder networkMetrics;

  public TimedResponseHandler(
      ResponseHandler<? extends T> delegate, Timer timer, HttpMetricRecorder networkMetrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.networkMetrics = networkMetrics;
  }

  /**
   * Delegates the call to the passed-in handler and logs the time.
   *
   * @param response the response to handle
   * @return the object returned from the handler.
   * @throws IOException on error.
   */
  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    // All metrics are set and built before delegating, so they are built even if the delegate then
    // throws.
    networkMetrics.setResponseEndTime(timer.b());
    networkMetrics.setHttpResponseCode(response.getStatusLine().getStatusCode());
    Long contentSize = MetricLogger.getContentLength(response);
    // A missing length or type header leaves that metric unset instead of writing null.
    if (contentSize != null) {
      networkMetrics.setResponsePayloadBytes(contentSize);
    }
    String contentType = MetricLogger.getContentType(response);
    if (contentType != null) {
      networkMetrics.setResponseContentType(contentType);
    }
    networkMetrics.build();
    return delegate.handleResponse(response);
  }
}
