/*
 * Keeps two shared Apache HttpClient instances, built once when the class loads, and offers static
 * helpers for GET, POST, PUT and DELETE. Most helpers that return bytes build a request and pass
 * it to execute, which asks for gzip and sends it on defaultClient, and then to handleResponse,
 * which throws UnsuccessfulRestCall for any non-2xx status and inflates gzip bodies itself.
 * Server-redirect posts go instead through executeWithParams on redirectClient, whose parameters
 * are replaced on every call without timeouts and so are shared by all of that client's users.
 * delete and put read the body as a string directly, and fetchIfModified is a conditional
 * download that returns null when nothing new arrives.
 */
package in.dortarix.godel.core;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.FileUtil;
import in.dortarix.godel.util.DortarixLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class RestClient {
    public final static String LOG_TAG = RestClient.class.getName();
    /**
     * Used by execute, delete, put and fetchIfModified; init gives it a 10000 ms connect timeout
     * and a 30000 ms read timeout.
     */
    public static DefaultHttpClient defaultClient;


    /**
     * Used only by executeWithParams; it starts with 5000/10000 ms timeouts from init, but every
     * executeWithParams call without timeouts replaces its parameters.
     */
    public static DefaultHttpClient redirectClient;

    static {
        // Runs on first use of the class, so both clients exist before any static helper runs;
        // calling init again swaps in two new clients.
        RestClient.init();
    }

    /**
     * Registers https on port 443 through the library's SSL socket factory and plain http on port
     * 80, and pools connections through a thread-safe manager so one client instance can serve
     * many threads at once.
     */
    public static DefaultHttpClient createHttpClient(final HttpParams params) {
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        final SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
        socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        schemeRegistry.register(new Scheme("https", socketFactory, 443));
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        final ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(cm, params);

    }
    /**
     * setParams replaces the whole parameter set rather than merging into it, so any setting left
     * out of params falls back to the library default on every later request made with this
     * client.
     */
    public static void changeRedirectHttpClientParams(final HttpParams params) {
        DefaultHttpClient localhttpClient = RestClient.redirectClient;
        if(localhttpClient != null) {
            localhttpClient.setParams(params);
        }
    }

    /**
     * Sends JSON Accept and Content-type headers and returns the body text whatever the status
     * code; there is no 2xx check and no gzip handling here. Checked failures become a
     * RuntimeException that carries only the message, not the cause.
     */
    public static String delete(final String url) {
        final HttpDelete del = new HttpDelete(url);
        try {
            del.setHeader("Accept", "application/json");
            del.setHeader("Content-type", "application/json");
            final HttpResponse resp = RestClient.defaultClient.execute(del);
            final String result = EntityUtils.toString(resp.getEntity());
            return result;
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
        catch (ClientProtocolException e2) {
            throw new RuntimeException(e2.getMessage());
        }
        catch (IOException e3) {
            throw new RuntimeException(e3.getMessage());
        }
    }

    /**
     * Returns the body bytes on 200 and null on 304 or any other status, so a null return alone
     * does not tell "unchanged" apart from "failed". The 304 branch can only be reached when the
     * server honours conditional headers that the caller puts in headers. Transport IOExceptions
     * propagate unchanged here, unlike in the other helpers, and a null headers map throws before
     * any request is sent.
     */
    public static byte[] fetchIfModified(final String url, final Map<String, String> headers) throws IOException {

        final HttpGet get = new HttpGet();

        // Each entry becomes a request header, not a query parameter; setHeader replaces any
        // earlier header with the same name.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            get.setHeader(entry.getKey(), entry.getValue());
            DortarixLogger.debug(LOG_TAG, "Appending query parameters: "+entry.getKey() + " - " + entry.getValue());

        }

        // URI.create throws IllegalArgumentException for a malformed url, and nothing here catches
        // it.
        get.setURI(URI.create(url));
        final long startDownloadTime = System.currentTimeMillis();
        DortarixLogger.debug(LOG_TAG,"Executing Get for Url - ["+url+"] at ["+System.currentTimeMillis()+"]");
        final HttpResponse resp = RestClient.defaultClient.execute(get);
        if (resp != null) {
            // The header is read for every status, including 304 and errors, so the server can set
            // the flag even when no body is sent. Boolean.parseBoolean gives true only for "true"
            // in any letter case; every other value sets the flag to false.
            Header ignoreNewStaticConfigIfThresholdReachedHeader = resp.getFirstHeader("X-Ignore-If-Threshold_Reached");
            if(ignoreNewStaticConfigIfThresholdReachedHeader != null) {
                GodelTracker.getInstance().trackInfo("ignore_new_static_config_if_threshold_reached", ignoreNewStaticConfigIfThresholdReachedHeader.getValue());
                RemoteAssetService.getInstance().setLoseUpdatedStaticConfig(Boolean.parseBoolean(ignoreNewStaticConfigIfThresholdReachedHeader.getValue()));
            }
            String assetName = url.substring(url.lastIndexOf("/")+1);
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                final long endDownloadTime = System.currentTimeMillis();
                DortarixLogger.debug(LOG_TAG,"Completed Get for Url - ["+url+"] at ["+System.currentTimeMillis()+"]");
                // getContentLength returns -1 when the length is unknown, for example with chunked
                // transfer, so the size event can record -1.
                DortarixLogger.debug(LOG_TAG,"Time Elapsed for Url - ["+url+"] at ["+(endDownloadTime-startDownloadTime)+"] size - ["+resp.getEntity().getContentLength()+"]");
                GodelTracker.getInstance().trackEvent(new Event()
                                .setAction(Event.Action.INFO)
                                .setCategory(Event.Category.GODEL)
                                .setLabel("file_download_time_"+assetName)
                                .setValue(String.valueOf((endDownloadTime-startDownloadTime)))
                );
                GodelTracker.getInstance().trackEvent(new Event()
                                .setAction(Event.Action.INFO)
                                .setCategory(Event.Category.GODEL)
                                .setLabel("file_download_size_" + assetName)
                                .setValue(
                                        String.valueOf(resp.getEntity().getContentLength()))
                );
                // handleResponse checks for 2xx again, which 200 passes, and inflates only if the
                // server set Content-Encoding to gzip; this GET adds Accept-Encoding only if the
                // caller's headers contain it.
                return handleResponse(get, resp);

            }
            else if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
                GodelTracker.getInstance().trackEvent(new Event()
                                .setAction(Event.Action.INFO)
                                .setCategory(Event.Category.GODEL)
                                .setLabel("file_not_modified")
                                .setValue(
                                        assetName)
                );
                return null;
            }
            else {
                try {
                    // The try guards building the message from the status line; if that throws, a
                    // shorter message without the code is logged.
                    DortarixLogger.error(LOG_TAG, "Error While Downloading " + url + ". Response Code:  " + resp.getStatusLine().getStatusCode());
                } catch (Exception e) {
                    DortarixLogger.error(LOG_TAG, "Error While Downloading " + url);
                }
                if (resp.getEntity() != null) {
                    resp.getEntity().consumeContent();
                }
            }
        }
        return null;

    }

    public static byte[] get(final String url) {
        return execute(new HttpGet(url));
    }

    public static void init() {
        DortarixLogger.debug(RestClient.LOG_TAG, "Default http client");
        HttpParams httpParams = new BasicHttpParams();
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        RestClient.defaultClient = createHttpClient(httpParams);
        HttpParams redirectparams = new BasicHttpParams();
        HttpProtocolParams.setContentCharset(redirectparams, "UTF-8");
        HttpConnectionParams.setConnectionTimeout(redirectparams, 5000);
        HttpConnectionParams.setSoTimeout(redirectparams, 10000);
        RestClient.redirectClient = createHttpClient(redirectparams);

    }

    /**
     * Builds "?k1=v1&k2=v2&", always with a trailing "&" when the map is non-empty and as an empty
     * string when it is empty. Only values are URL-encoded, keys go in as they are, and a null
     * value gives "k=". For example {"q":"a b"} gives "?q=a+b&", since URLEncoder turns a space
     * into "+". Entries follow the map's iteration order.
     */
    public static String mapToQueryString(final Map<String, String> map) throws UnsupportedEncodingException {
        final StringBuilder string = new StringBuilder();
        if (map.size() > 0) {
            string.append("?");
        }
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            string.append(entry.getKey());
            string.append("=");
            if (entry.getValue() == null) {
                string.append("");
            }
            else {
                string.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            }
            string.append("&");
        }
        return string.toString();
    }

    /**
     * The body goes in a StringEntity built without a content type, so the library defaults
     * (text/plain, ISO-8859-1) apply.
     */
    public static byte[] post(final String url, final String body) {
        final HttpPost post = new HttpPost(url);
        post.setEntity(createStringEntity(body));
        return execute(post);
    }

    /**
     * Sends the map as an application/x-www-form-urlencoded body; entries whose value is null are
     * dropped by toNameValuePairs.
     */
    public static byte[] postData(final String url, final Map dataNVP) {
        final HttpPost post = new HttpPost(url);
        try {
            post.setEntity(new UrlEncodedFormEntity(toNameValuePairs(dataNVP)));
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
        return execute(post);
    }

    /**
     * Form-encodes the map, gzips those bytes and sends them on redirectClient; setTimeouts picks
     * 5000/10000 ms timeouts or the library defaults. Encoding and I/O failures become a
     * RuntimeException carrying only the message.
     */
    public static byte[] postForServerRedirect(final String url, final Map dataNVP, boolean setTimeouts) throws RuntimeException {
        final HttpPost post = new HttpPost(url);
        try {
            final UrlEncodedFormEntity encodedDataEntity = new UrlEncodedFormEntity(toNameValuePairs(dataNVP));
            // Do the gzip of the encoded data.
            final byte[] dataResult = EntityUtils.toByteArray(encodedDataEntity);
            final byte[] gzipBytes = FileUtil.gzip(dataResult);
            // Set the gzip bytes array as the entity of the post request
            final ByteArrayEntity bytEntity = new ByteArrayEntity(gzipBytes);
            post.setEntity(bytEntity);
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
        catch (IOException ioex) {
            throw new RuntimeException(ioex.getMessage());
        }
        return executeWithParams(post, setTimeouts);
    }

    /**
     * A keyVersion equal to "v0", in any letter case, picks one content type and every other value
     * picks the other; a null keyVersion throws NullPointerException. The data is encoded as UTF-8
     * and handed with keyVersion to EncryptionHelper. The response bytes are thrown away, but a
     * non-2xx status still throws UnsuccessfulRestCall through execute.
     */
    public static void postZipEncrypted(final String url, final String data, final String keyVersion) throws IOException {
        final HttpPost post = new HttpPost(url);
        if(keyVersion.equalsIgnoreCase("v0")) {
            post.setHeader("Content-Type", "application/x-godel-gzip-encrypted");
        } else {
            post.setHeader("Content-Type", "application/x-godel-gzip-encoded");
        }
        post.setHeader("x-app-name", "godel");
        final byte[] gzipBytes = EncryptionHelper.getInstance().zipAndEncrypt(data.getBytes("UTF-8"), keyVersion);
        final ByteArrayEntity postEntity = new ByteArrayEntity(gzipBytes);
        post.setEntity(postEntity);
        execute(post);
    }

    /**
     * Works like delete: JSON headers, the body text is returned whatever the status, and every
     * checked failure is rethrown as a RuntimeException carrying only the message.
     */
    public static String put(final String url, final String body) {
        final HttpPut put = new HttpPut(url);
        try {
            put.setEntity(new StringEntity(body, "UTF-8"));
            put.setHeader("Accept", "application/json");
            put.setHeader("Content-type", "application/json");
            final HttpResponse resp = RestClient.defaultClient.execute(put);
            final String result = EntityUtils.toString(resp.getEntity());
            return result;
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
        catch (ClientProtocolException e2) {
            throw new RuntimeException(e2.getMessage());
        }
        catch (IOException e3) {
            throw new RuntimeException(e3.getMessage());
        }
    }

    /**
     * The query string is appended as it is, so url must not already contain "?"; an empty map
     * leaves url unchanged.
     */
    public static byte[] get(final String url, final Map<String, String> map) {
        try {
            DortarixLogger.debug(LOG_TAG, "Appending query parameters: "+map.toString());
            return get(url + mapToQueryString(map));
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * This is the only status check on the execute, executeWithParams and fetchIfModified paths.
     * The gzip branch matches the exact, case-sensitive value "gzip"; any other encoding is
     * returned as raw bytes.
     */
    public static byte[] handleResponse(final HttpRequestBase request, final HttpResponse resp) throws IOException {
        try {
            if (!isSuccessful(resp)) {
                // Thrown after the body is buffered, and it keeps the response so the caller can
                // still inspect it.
                if (resp.getEntity() != null) {
                    resp.setEntity(new BufferedHttpEntity(resp.getEntity()));
                }
                throw new UnsuccessfulRestCall(request, resp);
            }
            Header contentEncoding = resp.getEntity().getContentEncoding();
            if(contentEncoding != null && contentEncoding.getValue().equals("gzip")) {
                DortarixLogger.debug(LOG_TAG, "GZIP Header Present");
                final GZIPInputStream gzipStream = new GZIPInputStream(resp.getEntity().getContent());
                final byte[] buffer = new byte[1024];
                final ByteArrayOutputStream bosfos = new ByteArrayOutputStream();
                try {
                    int len;
                    // read returns -1 at end of stream; a read of 0 bytes simply loops again.
                    while ((len = gzipStream.read(buffer)) >= 0) {
                        bosfos.write(buffer, 0, len);
                    }
                    return bosfos.toByteArray();
                }
                finally {
                    DortarixLogger.debug(LOG_TAG, "CLOSING GZIP STREAM");
                    // Closing the gzip stream also closes the entity's content stream under it,
                    // which lets the pooled connection be reused.
                    gzipStream.close();
                }
            }
            // toByteArray reads the entity to its end, which also frees the connection for the
            // pool.
            return EntityUtils.toByteArray(resp.getEntity());
        }
        catch (UnsupportedEncodingException e) {
            // Both caught types are subclasses of IOException; any other IOException propagates to
            // the caller, which is why the method declares it.
            throw new RuntimeException(e.getMessage());
        }
        catch (ClientProtocolException e2) {
            throw new RuntimeException(e2.getMessage());
        }
    }

    /**
     * Asks for gzip so handleResponse can inflate compressed replies. IOExceptions become a
     * RuntimeException carrying only the message, while UnsuccessfulRestCall, already unchecked,
     * passes through untouched.
     */
    public static byte[] execute(final HttpRequestBase request) {
        DortarixLogger.debug(LOG_TAG, "Executing " + request.getMethod() + " " + request.getURI());
        try {
            request.setHeader("Accept-Encoding", "gzip");
            final HttpResponse resp = RestClient.defaultClient.execute(request);
            DortarixLogger.debug(LOG_TAG, "Got response for " + request.getURI() + ", response code " + resp.getStatusLine().getStatusCode());
            return handleResponse(request, resp);
        }
        catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Sends on redirectClient: true sets 5000 ms connect and 10000 ms read timeouts on the request,
     * false replaces the client's parameters and leaves both at the library defaults. Unlike
     * execute, it keeps the IOException as the cause of the RuntimeException it throws.
     */
    public static byte[] executeWithParams(final HttpRequestBase request, boolean setTimeouts) throws RuntimeException {
        DortarixLogger.debug(LOG_TAG, "Executing " + request.getMethod() + " " + request.getURI());
        try {
            request.setHeader("Accept-Encoding", "gzip");
            request.setHeader("Connection", "Keep-Alive");
            request.setHeader("Content-Type", "application/gzip");
            if (setTimeouts){
                HttpParams httpParams = new BasicHttpParams();
                HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                HttpConnectionParams.setSoTimeout(httpParams, 10000);
                // These are set on the request only, so other requests running on redirectClient
                // keep their own settings.
                request.setParams(httpParams);
            } else {
                HttpParams httpParams = new BasicHttpParams();
                HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
                changeRedirectHttpClientParams(httpParams);
            }
            final HttpResponse resp = RestClient.redirectClient.execute(request);
            if (resp != null) {
                resp.getFirstHeader("X-Ignore-If-Threshold_Reached");
            }
            DortarixLogger.debug(LOG_TAG, "Got response for " + request.getURI() + ", response code " + resp.getStatusLine().getStatusCode());
            return handleResponse(request, resp);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accepts 200 through 299 inclusive; e.g. 204 passes, while 304 and 404 fail.
     */
    public static boolean isSuccessful(final HttpResponse response) {
        final int statusCode = response.getStatusLine().getStatusCode();
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * StringEntity(String) declares UnsupportedEncodingException, so it is rethrown unchecked here
     * to let post build its entity inline.
     */
    public static HttpEntity createStringEntity(final String value) {
        try {
            return new StringEntity(value);
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Takes a raw Map; keys and values are turned to text with toString, and entries whose value
     * is null are skipped. The capacity of 2 only sizes the list at the start, and it grows as
     * needed.
     */
    public static List<NameValuePair> toNameValuePairs(final Map map) {
        final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        for (final Object key : map.keySet()) {
            if (map.get(key) != null) {
                nameValuePairs.add(new BasicNameValuePair(key.toString(), map.get(key).toString()));
            }
        }
        return nameValuePairs;
    }

    public static class UnsuccessfulRestCall extends RuntimeException
    {
        public final HttpRequestBase request;
        public final HttpResponse response;

        public UnsuccessfulRestCall(final HttpRequestBase request, final HttpResponse response) {
            super(request.getURI() + " returned " + response.getStatusLine().getStatusCode());
            this.response = response;
            this.request = request;
        }

        public HttpRequestBase getRequest() {
            return this.request;
        }

        public HttpResponse getResponse() {
            return this.response;
        }
    }
}
