/*
 * Wraps an OkHttp callback so that an HTTP performance metric is recorded before each result is
 * passed to the wrapped callback. The start time comes from the caller, and the timer is read when
 * the callback fires.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class PerfCallback implements Callback {
    public final Callback delegate;
    public final HttpMetricBuilder httpMetric;
    public final Timer timer;
    public final long startTime;

    public PerfCallback(
            Callback delegate,
            MetricTransport dispatchQueue,
            Timer timer,
            long startTime) {
        this.delegate = delegate;
        this.httpMetric = HttpMetricBuilder.builder(dispatchQueue);
        this.startTime = startTime;
        this.timer = timer;
    }

    /**
     * On failure only the URL, method, start time and timer reading are recorded. The metric is
     * logged as an error, and then the delegate receives the original exception.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Request request = call.request();
        if (request != null) {
            HttpUrl httpUrl = request.url();
            if (httpUrl != null) {
                this.httpMetric.setUrl(httpUrl.url().toString());
            }
            if (request.method() != null) {
                this.httpMetric.setHttpMethod(request.method());
            }
        }
        this.httpMetric.setRequestStartTime(this.startTime);
        this.httpMetric.setResponseTime(this.timer.b());
        HttpMetricUtils.logError(this.httpMetric);
        this.delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The timer is read first, and that value goes with the start time into
        // FirebasePerfOkHttpClient.a before the delegate gets the response.
        long timeElapsed = this.timer.b();
        FirebasePerfOkHttpClient.a(response, this.httpMetric, this.startTime, timeElapsed);
        this.delegate.onResponse(call, response);
    }

}
