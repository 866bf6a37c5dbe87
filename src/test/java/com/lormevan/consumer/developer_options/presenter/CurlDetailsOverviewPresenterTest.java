package com.lormevan.consumer.developer_options.presenter;

import static org.junit.Assert.assertEquals;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurlDetailsOverviewPresenterTest {

    @Test
    public void summaryShowsMethodEndpointStatusLatencyAndUtf8Sizes() {
        DevOptionsCurlsConfig config = new DevOptionsCurlsConfig(
                "curl -X POST https://api.test/v2/bookings?city=4 -d 'café'", "{\"ok\":true}",
                new ExtraResponseInfo(1000L, 1250L, 200, "t-1"));
        CurlDetailsOverviewPresenter presenter = new CurlDetailsOverviewPresenter(null, config);

        String[] lines = presenter.buildSummary().split("<br>");
        assertEquals("<b>Method: </b>POST", lines[0]);
        assertEquals("<b>Endpoint: </b>https://api.test/v2/bookings", lines[1]);
        assertEquals("<b>Status: </b>200", lines[2]);
        assertEquals("<b>Latency: </b>250 ms", lines[3]);
        assertEquals("<b>Bytes sent: </b>59", presenter.getRequestSection());
        assertEquals("<b>Bytes received: </b>11", presenter.getResponseSection());
    }

    @Test
    public void aCallWithNoEndTimeHasAnUnknownLatency() {
        DevOptionsCurlsConfig config = new DevOptionsCurlsConfig("curl -X GET http://host/a", "",
                new ExtraResponseInfo(1500L, null, null, null));
        CurlDetailsOverviewPresenter presenter = new CurlDetailsOverviewPresenter(null, config);

        assertEquals("<b>Latency: </b>unknown", presenter.getLatencySection());
    }

    @Test
    public void aScreenWithoutACallStillBuildsItsSummary() {
        CurlDetailsOverviewPresenter presenter = new CurlDetailsOverviewPresenter(null, null);

        String[] lines = presenter.buildSummary().split("<br>");
        assertEquals("-", lines[1]);
        assertEquals("<b>Latency: </b>-", lines[3]);
    }

    @Test
    public void endpointRunsToTheEndWithoutQueryOrSpace() {
        DevOptionsCurlsConfig config = new DevOptionsCurlsConfig("curl -X GET http://host/a/b", "", null);
        CurlDetailsOverviewPresenter presenter = new CurlDetailsOverviewPresenter(null, config);

        assertEquals("<b>Endpoint: </b>http://host/a/b", presenter.getUrlSection());
        assertEquals("<b>Status: </b>null", presenter.getStatusSection());
        assertEquals("<b>Latency: </b>0 ms", presenter.getLatencySection());
    }
}
