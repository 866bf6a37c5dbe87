/*
 * Sends device data reports and log payloads through two RPC service proxies, with one shared
 * instance made by getInstance. report starts a DataReportRunnable thread and polls the static
 * lastResult until it is set or about five minutes pass. reportLock lets one report run at a time
 * across all instances. logCollect calls the bug-track service inline and reads the success flag
 * from its JSON reply.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportClient implements DeviceReportApi {
    public w mrpcTransport = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public static DeviceReportClient instance;

    public static volatile DataReportResult lastResult;

    private static final Object reportLock = new Object();

    /**
     * Both service fields come from calls on the object built from the context, each given the
     * same option object that was handed userId.
     */
    public DeviceReportClient(Context context, String userId) {
        this.mrpcTransport = null;
        this.bugTrackService = null;
        this.dataReportService = null;
        h rpcFactory = new h(context); // MRPC
        this.mrpcTransport = rpcFactory;
        aa rpcOption = new aa();
        rpcOption.a(userId);
        this.bugTrackService = rpcFactory.a(BugTrackMessageService.class, rpcOption);
        this.dataReportService = this.mrpcTransport.a(DataReportService.class, rpcOption);
    }

    /**
     * Only the first call's context and userId are used; later calls get the same instance
     * whatever they pass.
     */
    public static synchronized DeviceReportClient getInstance(Context context, String userId) {
        if (instance == null) {
            instance = new DeviceReportClient(context, userId);
        }
        return instance;
    }

    public static DataReportService getDataReportService(DeviceReportClient deviceReportClient) {
        return deviceReportClient.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    @Override
    public DataReportResult report(DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }
        // lastResult is reset before the worker starts so that a result from an earlier report
        // cannot end this wait; being volatile, the worker's write to it is visible to this
        // polling loop.
        synchronized (reportLock) {
            if (this.dataReportService != null) {
                lastResult = null;
                new Thread(new DataReportRunnable(this, request)).start();
                // The loop runs while the counter is at least zero, so at most 6001 sleeps of 50
                // ms, roughly 300 seconds, before lastResult is returned, possibly still null.
                int lastResultTimeout = 300000; // 5 mins
                while (lastResult == null && lastResultTimeout >= 0) {
                    // sleep count down
                    Thread.sleep(50L);
                    lastResultTimeout -= 50;
                }
            }
            return lastResult;
        }
    }

    @Override
    public boolean logCollect(String payload) throws JSONException {
        boolean result = false;
        if (StringUtils2.isEmpty(payload)) {
            return false;
        }
        if (this.bugTrackService != null) {
            String response = null;
            // An exception from the call is swallowed and leaves response null, so the method
            // returns false; a reply that is not JSON throws JSONException to the caller.
            try {
                response = this.bugTrackService.logCollect(StringUtils2.prepareLogPayload(payload));
            } catch (Throwable th) {
            }
            if (!StringUtils2.isEmpty(response)) {
                result = (Boolean) new JSONObject(response).get("success");
            }

            return result;
        }
        return false;
    }

}
