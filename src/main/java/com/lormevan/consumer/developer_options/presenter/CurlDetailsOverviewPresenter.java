/*
 * Builds an HTML summary of one captured request and response, then hands the view its plain-text
 * rendering. Each section method puts a bold label before one value taken from the config or its
 * ExtraResponseInfo. buildSummary joins the sections with line breaks in a fixed order, and start
 * converts that HTML through HtmlCompat before showing it. A missing config or value appears as
 * "-", the text "null" or a byte count of 0, depending on the section.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Date;

import unnamed.CurlDetailsView;
import unnamed.StringUtils4;
import kotlin.text.StringsKt;
import androidx.core.text.HtmlCompat;

public final class CurlDetailsOverviewPresenter extends ICurlDetailsPresenter {

    public final CurlDetailsView view;
    public final DevOptionsCurlsConfig config;

    public CurlDetailsOverviewPresenter(CurlDetailsView view, DevOptionsCurlsConfig config) {
        super();
        this.view = view;
        this.config = config;
    }

    /**
     * Counts the UTF-8 bytes of the response. A null config or response is counted as "", so it
     * shows 0.
     */
    public final String getResponseSection() {
        StringBuilder builder = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getBytesReceivedLabel()).append(Labels.strings.getCloseBoldTag());
        DevOptionsCurlsConfig config2 = this.config;
        if ((config2 == null ? null : config2.getResponse()) != null) {
            builder.append(getByteCount(this.config.getResponse()));
        } else {
            builder.append(getByteCount(""));
        }
        return builder.toString();
    }

    public final String getRequestSection() {
        // Counts the UTF-8 bytes of the request, so multi-byte characters count more than once;
        // for example "é" adds 2. A missing request shows 0.
        StringBuilder builder = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getBytesSentLabel()).append(Labels.strings.getCloseBoldTag());
        DevOptionsCurlsConfig config2 = this.config;
        if ((config2 == null ? null : config2.getRequest()) != null) {
            builder.append(getByteCount(this.config.getRequest()));
        } else {
            builder.append(getByteCount(""));
        }
        return builder.toString();
    }

    /**
     * A null config or request gives a bare "-".
     */
    public final String getUrlSection() {
        DevOptionsCurlsConfig devOptionsCurlsConfig = this.config;
        String request = devOptionsCurlsConfig == null ? null : devOptionsCurlsConfig.getRequest();
        if (request == null) {
            return "-";
        }
        // The request must contain "http", matched case-sensitively from index 0. Otherwise
        // indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        String fromUrl = request.substring(StringsKt.indexOf(request, "http", 0, false));
        // The URL ends before the query string or the next space.
        int end = StringUtils4.indexOfRegex("\\?| ", fromUrl);
        String endpoint = fromUrl.substring(0, end < 0 ? fromUrl.length() : end);
        StringBuilder append = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getEndpointLabel()).append(Labels.strings.getCloseBoldTag()).append(endpoint);
        return append.toString();
    }

    public final String getLatencySection() {
        StringBuilder append = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getLatencyLabel()).append(Labels.strings.getCloseBoldTag());
        DevOptionsCurlsConfig devOptionsCurlsConfig = this.config;
        // The latency is appended in whatever form getLatency returns it. Only a null config gives
        // "-".
        return append.append(devOptionsCurlsConfig == null ? "-" : devOptionsCurlsConfig.getLatency()).toString();
    }

    public final String getMethodSection() {
        DevOptionsCurlsConfig config2 = this.config;
        String method = config2 == null ? null : config2.getMethod();
        if (method == null) {
            // Unlike the other labelled sections, a missing method drops the label and shows only
            // "-".
            return "-";
        }
        StringBuilder append = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getMethodLabel()).append(Labels.strings.getCloseBoldTag()).append(method);
        return append.toString();
    }

    /**
     * Sections appear in this order: method, endpoint, status, latency, started, bytes sent, bytes
     * received and trace id. Each one is followed by a <br>, including the last.
     */
    public final String buildSummary() {
        StringBuilder append = new StringBuilder().append(getMethodSection()).append(Labels.strings.getLineBreak()).append(getUrlSection()).append(Labels.strings.getLineBreak()).append(getStatusSection()).append(Labels.strings.getLineBreak()).append(getLatencySection()).append(Labels.strings.getLineBreak()).append(getStartedSection()).append(Labels.strings.getLineBreak()).append(getRequestSection()).append(Labels.strings.getLineBreak()).append(getResponseSection()).append(Labels.strings.getLineBreak()).append(getTraceIdSection()).append(Labels.strings.getLineBreak());
        return append.toString();
    }

    public final String getStartedSection() {
        StringBuilder append = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getStartedLabel()).append(Labels.strings.getCloseBoldTag());
        DevOptionsCurlsConfig devOptionsCurlsConfig = this.config;
        Date date = null;
        if (devOptionsCurlsConfig != null) {
            ExtraResponseInfo extraResponseInfo = devOptionsCurlsConfig.getExtraResponseInfo();
            if (extraResponseInfo != null) {
                Long startTimeStamp = extraResponseInfo.getStartTimeStamp();
                if (startTimeStamp != null) {
                    date = new Date(startTimeStamp.longValue());
                }
            }
        }
        // StringBuilder.append of a null object writes "null". Otherwise Date.toString renders the
        // epoch milliseconds in the default time zone.
        return append.append(date).toString();
    }

    public final String getStatusSection() {
        StringBuilder append = new StringBuilder().append(Labels.strings.getOpenBoldTag()).append(Labels.strings.getStatusLabel()).append(Labels.strings.getCloseBoldTag());
        DevOptionsCurlsConfig devOptionsCurlsConfig = this.config;
        Integer statusCode = null;
        if (devOptionsCurlsConfig != null) {
            ExtraResponseInfo extraResponseInfo = devOptionsCurlsConfig.getExtraResponseInfo();
            if (extraResponseInfo != null) {
                statusCode = extraResponseInfo.getStatusCode();
            }
        }
        // A missing status code is likewise shown as "null".
        return append.append(statusCode).toString();
    }

    @Override
    public void start() {
        super.start();
        // Flag 0 is HtmlCompat's legacy mode. In it <b> becomes styling and <br> becomes a
        // newline, and toString then drops the styling, leaving plain text with line breaks.
        this.view.showText(HtmlCompat.fromHtml(buildSummary(), 0).toString());
    }

    /**
     * text must be non-null, which is why the section callers pass "" in place of a missing value.
     * The -1 result comes only from the catch branch.
     */
    public final int getByteCount(String text) {
        try {
            // Never taken; it only declares the exception caught below.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // UTF-8 is one of the standard charsets every Java platform must support, so the
            // lookup succeeds.
            Charset forName = Charset.forName("UTF-8");
            byte[] bytes = text.getBytes(forName);
            return bytes.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final String getTraceIdSection() {
        // Unlike the other sections, the trace id label is not wrapped in bold tags.
        StringBuilder builder = new StringBuilder().append(Labels.strings.getTraceIdLabel());
        DevOptionsCurlsConfig devOptionsCurlsConfig = this.config;
        String traceId = null;
        if (devOptionsCurlsConfig != null) {
            ExtraResponseInfo extraResponseInfo = devOptionsCurlsConfig.getExtraResponseInfo();
            if (extraResponseInfo != null) {
                traceId = extraResponseInfo.getTraceId();
            }
        }
        return builder.append(traceId).toString();
    }

    /**
     * Holds the fixed label and markup strings. strings points to the single LabelStrings instance
     * so callers reach the constants through getters.
     */
    public interface Labels {
        LabelStrings strings = LabelStrings.INSTANCE;

        final class LabelStrings {
            public static final LabelStrings INSTANCE = new LabelStrings();
            public static final String methodLabel;
            public static final String endpointLabel;
            public static final String startedLabel;
            public static final String statusLabel;
            public static final String latencyLabel = "Latency: ";
            public static final String bytesSentLabel;
            public static final String bytesReceivedLabel;
            public static final String openBoldTag = "<b>";
            public static final String closeBoldTag = "</b>";
            public static final String lineBreak = "<br>";
            public static final String traceIdLabel;

            static {
                methodLabel = "Method: ";
                statusLabel = "Status: ";
                endpointLabel = "Endpoint: ";
                bytesSentLabel = "Bytes sent: ";
                bytesReceivedLabel = "Bytes received: ";
                startedLabel = "Started: ";
                traceIdLabel = "Trace id: ";
            }

            public final String getBytesReceivedLabel() {
                return bytesReceivedLabel;
            }

            public final String getBytesSentLabel() {
                return bytesSentLabel;
            }

            public final String getEndpointLabel() {
                return endpointLabel;
            }

            public final String getCloseBoldTag() {
                return closeBoldTag;
            }

            public final String getOpenBoldTag() {
                return openBoldTag;
            }

            public final String getLineBreak() {
                return lineBreak;
            }

            public final String getLatencyLabel() {
                return latencyLabel;
            }

            public final String getMethodLabel() {
                return methodLabel;
            }

            public final String getStartedLabel() {
                return startedLabel;
            }

            public final String getStatusLabel() {
                return statusLabel;
            }

            public final String getTraceIdLabel() {
                return traceIdLabel;
            }
        }
    }
}
