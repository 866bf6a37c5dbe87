/*
 * Builds a plain-text summary of one captured curl call for a developer-options screen. start()
 * calls buildDetailsHtml, which joins the method, endpoint, status, latency, start time,
 * bytes-sent and bytes-received sections in a fixed order. Each section is a bold label followed
 * by a value. HtmlParser then turns the joined HTML into text, and that text goes to the view.
 * Every section reads the same nullable config, and every section takes its labels and tags from
 * the shared CurlDetailsLabels companion.
 */
package com.lormevan.consumer.developer_options.presenter

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig
import java.io.UnsupportedEncodingException
import java.util.Date
import unnamed.CurlDetailsOverviewView
import unnamed.HtmlParser
import unnamed.RegexUtils

class CurlDetailsOverviewPresenter(
    private val mView: CurlDetailsOverviewView,
    private val config: DevOptionsCurlsConfig?
) : ICurlDetailsPresenter() {

    /**
     * The result is "<b>Bytes sent: </b>" followed by the UTF-8 byte count of the raw request. A
     * null request is counted as an empty string, so the line still appears, showing 0.
     */
    private fun getRequestSection(): String {
        val builder = StringBuilder()
        builder.append(CurlDetailsLabels.labels.boldOpenTag)
        builder.append(CurlDetailsLabels.labels.bytesSentLabel)
        builder.append(CurlDetailsLabels.labels.boldCloseTag)

        val request = config?.request
        if (request != null) {
            builder.append(getByteLength(request))
        } else {
            builder.append(getByteLength(""))
        }

        return builder.toString()
    }

    private fun getEndpointSection(): String {
        // A null request gives a bare "-" with no label, unlike the other sections.
        val request: String = config?.request ?: return "-"
        // Drops everything before the first "http" (for example a leading "curl -X GET "), so the
        // endpoint starts at the scheme.
        val endpoint = request.substring(request.indexOf("http"))
        // the endpoint ends at the query string or at the next space
        var endPointClose = RegexUtils.indexOfFirstMatch("\\?| ", endpoint)
        // With no "?" or space left, the whole remaining text is kept. For example,
        // "http/items?page=2 -H x" is cut at "?" to give "http/items".
        if (endPointClose < 0) {
            endPointClose = endpoint.length
        }
        val trimmedEndPoint = endpoint.substring(0, endPointClose)
        return (CurlDetailsLabels.labels.boldOpenTag + CurlDetailsLabels.labels.endpointLabel
                + CurlDetailsLabels.labels.boldCloseTag + trimmedEndPoint)
    }

    private fun getLatencySection(): String {
        val builder = StringBuilder().append(CurlDetailsLabels.labels.boldOpenTag)
        builder.append(CurlDetailsLabels.labels.latencyLabel)
            .append(CurlDetailsLabels.labels.boldCloseTag)
        if (config != null) builder.append(config.latency) else builder.append("-")
        return builder.toString()
    }

    private fun getMethodSection(): String {
        val method: String? = config?.method
        // Returns "-" when either the config or its method is null. Otherwise returns the bold
        // label followed by the method text.
        return if (config != null && method != null)
            (CurlDetailsLabels.labels.boldOpenTag + CurlDetailsLabels.labels.methodLabel
                    + CurlDetailsLabels.labels.boldCloseTag + method)
        else
            "-"
    }

    /**
     * Fixes the display order of the sections. A line break follows every section, including the
     * last, so the output always ends with a break tag.
     */
    private fun buildDetailsHtml(): String =
        (getMethodSection() + CurlDetailsLabels.labels.lineBreakTag
                + getEndpointSection() + CurlDetailsLabels.labels.lineBreakTag
                + getStatusSection() + CurlDetailsLabels.labels.lineBreakTag
                + getLatencySection() + CurlDetailsLabels.labels.lineBreakTag
                + getStartedSection() + CurlDetailsLabels.labels.lineBreakTag
                + getRequestSection() + CurlDetailsLabels.labels.lineBreakTag
                + getResponseSection() + CurlDetailsLabels.labels.lineBreakTag)

    private fun getStartedSection(): String {
        val builder = StringBuilder().append(CurlDetailsLabels.labels.boldOpenTag)
        builder.append(CurlDetailsLabels.labels.startedLabel)
            .append(CurlDetailsLabels.labels.boldCloseTag)
        // startTimestamp is passed to Date as epoch milliseconds and appended through Date's
        // default toString, which uses the device time zone.
        builder.append(if (config != null) Date(config.startTimestamp) else "-")
        return builder.toString()
    }

    private fun getStatusSection(): String =
        StringBuilder().append(CurlDetailsLabels.labels.boldOpenTag).append(
            CurlDetailsLabels.labels.statusLabel
        ).append(CurlDetailsLabels.labels.boldCloseTag)
            .append(if (config != null) config.statusCode else "-").toString()

    /**
     * Counts encoded bytes, not characters: "curl é" is 6 characters but 7 bytes. -1 is returned
     * only when encoding throws.
     */
    private fun getByteLength(stringUTF: String): Int {
        try {
            return stringUTF.toByteArray(charset("UTF-8")).size
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return -1
    }

    public override fun start() {
        super.start()
        // The summary is rebuilt from config on every start, after the base start has run. The
        // view receives the toString() of the parsed HTML, not the raw tags.
        mView.setDetailsText(HtmlParser.fromHtml(buildDetailsHtml(), 0).toString())
    }

    /**
     * Mirrors getRequestSection for the response body: a null response is also reported as 0
     * bytes.
     */
    private fun getResponseSection(): String {
        val builder = StringBuilder()
        builder.append(CurlDetailsLabels.labels.boldOpenTag)
        builder.append(CurlDetailsLabels.labels.bytesReceivedLabel)
        builder.append(CurlDetailsLabels.labels.boldCloseTag)

        val response = config?.response
        if (response != null) {
            builder.append(getByteLength(response))
        } else {
            builder.append(getByteLength(""))
        }

        return builder.toString()
    }

    /**
     * The labels are mutable vars on a companion object, so any change to them affects every later
     * render by every presenter instance.
     */
    internal interface CurlDetailsLabels {
        companion object labels {
            var methodLabel: String = "Method: "
            var endpointLabel: String = "Endpoint: "
            var startedLabel: String = "Started: "
            var statusLabel: String = "Status: "
            var latencyLabel: String = "Latency: "
            var bytesSentLabel: String = "Bytes sent: "
            var bytesReceivedLabel: String = "Bytes received: "
            var boldOpenTag: String = "<b>"
            var boldCloseTag: String = "</b>"
            var lineBreakTag: String = "<br>"
        }
    }
}
