/*
 * Builds one shared report client and one reporter on the first call with a non-null context, then
 * forwards every report to that client. sendRequest passes the request through b.a, sends the
 * result with the shared client, and passes the reply through b.a again.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class AlipaySecurityReporter implements SecurityReporterApi {
   public static ReportClient reportClient;
   public static SecurityReporterApi instance;

   /**
    * Returns null for a null context. The appId is used only on the first successful call; later
    * calls return the existing instance whatever arguments they pass.
    */
   public static SecurityReporterApi getInstance(Context context, String appId) {
      if (context == null) {
         return null;
      } else {
         if (instance == null) {
            reportClient = TrackerFactory.createTracker(context, appId);
            instance = new AlipaySecurityReporter();
         }

         return instance;
      }
   }

   @Override
   public com.alipay.security.mobile.module.http.model.c sendRequest(com.alipay.security.mobile.module.http.model.d request) throws InterruptedException {
      DataReportRequest dataRequest = com.alipay.security.mobile.module.http.model.b.a(request);
      return com.alipay.security.mobile.module.http.model.b.a(reportClient.sendReport(dataRequest));
   }

   @Override
   public boolean logCollect(String key) throws JSONException {
      return reportClient.logCollect(key);
   }
}
