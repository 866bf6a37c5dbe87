/*
 * Runs as a background thread that downloads queued web resources into "WebResourcesCacheDir"
 * under the app cache. For each stored file it records content type and encoding in a
 * KeyValueStore under the file name. addURL queues a URL with its target file name and referer,
 * and run drains the queue every sleepInterval milliseconds through download. download only
 * fetches URLs that WebviewClientImpl.getCacheableUrls contains. hasCacheSpace checks free space
 * and total cache size against WebLab limits before each write. The constructor starts the thread,
 * resetSingleton stops it, and the thread clears the static instance and its queue as it exits.
 */
package in.dortarix.godel.core;

import android.content.Context;
import android.os.Build;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.browser.WebviewClientImpl;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class CacheQueue extends Thread {

    public static final String TAG = CacheQueue.class.getCanonicalName();

    public static CacheQueue instance = null;

    /**
     * While true, run skips draining and stops any drain in progress; run clears it at the start
     * of the next cycle.
     */
    public volatile boolean locked;

    /**
     * Volatile so that resetSingleton, called from another thread, is seen by the run loop.
     */
    public volatile boolean running;

    public String cacheDirPath;

    /**
     * Maps URL to {fileName, referer}; a second addURL for the same URL replaces its pending pair.
     * A concurrent map lets addURL insert while run iterates and removes.
     */
    public ConcurrentHashMap<String, String[]> pendingUrls;

    public KeyValueStore store;

    /**
     * Milliseconds between queue drains; static, so shared by every instance.
     */
    public static long sleepInterval = 2000;

    public String userAgent;

    /**
     * running is set true before start() so the loop condition already holds on the thread's first
     * check. cacheDirPath ends with "/", so file names are appended directly.
     */
    public CacheQueue(Context context) {
        locked = false;
        running = false;
        pendingUrls = new ConcurrentHashMap<String, String[]>();
        store = new KeyValueStore(context);
        cacheDirPath = context.getCacheDir().getPath().concat("/WebResourcesCacheDir/");
        running = true;
        start();
    }

    /**
     * Sends a GET accepting gzip, with the stored User-Agent if set and the given Referer. A
     * non-200 status only sends an "invalid_web_resource_cache" event with the URL and status
     * code, and nothing is written. On 200 the whole body is buffered in memory before the space
     * check.
     */
    private void loadAndCacheFile(final String url, final String fileName, final String referer) {
        DortarixLogger.logDebug(TAG, String.format("Loading and caching %s --> %s", url, fileName));
        HttpClient client = new DefaultHttpClient();
        try {
            HttpGet httpGet = new HttpGet(url);
            if(userAgent != null) {
                httpGet.setHeader("User-Agent", userAgent);
            }
            httpGet.setHeader("Referer", referer);
            httpGet.setHeader("Accept-Encoding", "gzip");
            HttpResponse response = client.execute(httpGet);
            if(response.getStatusLine().getStatusCode() != 200) {
                final int statusCode = response.getStatusLine().getStatusCode();
                // Anonymous HashMap subclass filled in an initializer block; the status code is
                // copied into a final local so the block can read it.
                JSONObject data = new JSONObject(new HashMap<String, Object>() {{
                    put("url", url);
                    put("status_code", statusCode);
                }});

                GodelTracker.getInstance().trackEvent((new Event())
                        .setCategory(Event.Category.GODEL)
                        .setLabel("invalid_web_resource_cache")
                        .setValue(data.toString()));
            } else {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                response.getEntity().writeTo(baos);

                File cacheDir = new File(cacheDirPath);
                File cachedFile = new File(cacheDirPath + fileName);


                // Metadata is stored as "contentType---encoding", e.g. "text/css---gzip". Without
                // a Content-Encoding header the encoding slot holds "UTF-8", and without
                // Content-Type it holds "application/octet-stream".
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                Header contentTypeHeader = response.getFirstHeader("Content-Type");

                String encoding = contentEncoding != null ? contentEncoding.getValue() : "UTF-8";
                String contentType = contentTypeHeader != null ? contentTypeHeader.getValue() : "application/octet-stream";

                try {
                    // The metadata entry is written only after the file write succeeds, so a
                    // failed write leaves no store entry for the file.
                    if (hasCacheSpace(baos, cacheDir)) {
                        writeStreamToFile(baos, cachedFile);
                        baos.close();
                        String value = contentType + "---" + encoding;
                        store.putString(fileName, value);

                        Event cachedSuccess = new Event()
                                .setCategory(Event.Category.GODEL)
                                .setLabel("file_cached")
                                .setValue(fileName);
                        GodelTracker.getInstance().trackEvent(cachedSuccess);
                    } else {
                        baos.close();
                    }
                } catch (Exception e) {
                    DortarixLogger.logException(TAG, "error while caching file", e);
                }
            }
        } catch(IOException e) {
            DortarixLogger.logException(TAG, "Exception while saving file for caching", e);
        } catch(Exception e) {
            DortarixLogger.logException(TAG, "Exception while caching file", e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * createNewFile does nothing if the file exists, and the FileOutputStream truncates it, so an
     * earlier copy is overwritten.
     */
    private byte[] writeStreamToFile(ByteArrayOutputStream baos, File cachedFile) throws IOException {
        cachedFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(cachedFile);
        try {
            byte[] data = baos.toByteArray();
            fos.write(data);
            return data;
        } finally {
            fos.close();
        }
    }

    /**
     * Only the first caller's context sets up the store and cache path; contexts passed later are
     * ignored while the instance lives.
     */
    public static CacheQueue getInstance(Context context) {
        synchronized (CacheQueue.class) {
            if (instance == null || !instance.running) {
                instance = new CacheQueue(context);
            }
            return instance;
        }
    }

    /**
     * Writes the image string's bytes synchronously on the caller's thread instead of queueing.
     * Metadata is "image/png---base64__typeV2", which marks the stored bytes as base64 text.
     * Nothing is written when image is null or hasCacheSpace refuses.
     */
    public void addImage(String fileName, String image){
        try {
            if (image != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                String contentType = "image/png";
                String encoding = "base64";
                baos.write(image.getBytes());
                File cacheDir = new File(cacheDirPath);
                File cachedFile = new File(cacheDirPath + fileName);
                if (hasCacheSpace(baos, cacheDir)) {
                    writeStreamToFile(baos, cachedFile);
                    String value = contentType + "---" + encoding + "__typeV2";
                    store.putString(fileName, value);
                    baos.close();
                    DortarixLogger.logInfo(TAG, "Image caching first time " + fileName);
                }
            } else {
                DortarixLogger.logInfo(TAG, "Image data null while caching image: " + fileName );
            }
        } catch (Exception e){
            DortarixLogger.logException(TAG, "Exception while adding image to cache", e);
        }
    }


    /**
     * Only queues the request; the download happens on this thread within about one sleepInterval.
     */
    public void addURL(String url, String fileName, String referer) {
        String[] fileNameAndReferer = new String[]{fileName, referer};
        ConcurrentHashMap<String, String[]> queue = pendingUrls;
        if (queue != null) {
            queue.put(url, fileNameAndReferer);
        }
    }

    /**
     * Expects the two-element array built by addURL. URLs outside the cacheable set are dropped
     * without a download, and run still removes them from the queue.
     */
    public void download(String url, String[] fileNameAndReferer) {
        String fileName = fileNameAndReferer[0];
        String referer = fileNameAndReferer[1];
        if (WebviewClientImpl.getCacheableUrls().contains(url)){
            loadAndCacheFile(url, fileName, referer);
        }
    }

    /**
     * Sums sizes breadth-first, using the list as a queue of directories still to visit. Each
     * entry's File.length is added, directories included, then subdirectories are queued. A null
     * or missing path yields 0.
     */
    public long getFileSize(File f) {
        long size = 0;
        if (f == null || !f.exists()){
            return size;
        }
        if (!f.isDirectory()){
            size = f.length();
        } else {
            List<File> dirs = new LinkedList<File>();
            dirs.add(f);
            while (!dirs.isEmpty()){
                File dir = dirs.remove(0);
                if (!dir.exists()){
                    continue ;
                }
                File[] listFiles = dir.listFiles();
                if (listFiles == null || listFiles.length == 0) continue;
                for (File file : listFiles){
                    size += file.length();
                    if (file.isDirectory()){
                        dirs.add(file);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Clearing running and interrupting a sleep makes the loop exit promptly rather than after the
     * next interval.
     */
    public void resetSingleton() {
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        // Equivalent to checking running alone; the loop ends only when running becomes false.
        while (true && running) {
            try {
                Thread.sleep(sleepInterval);
                if (!locked) {
                    // Iteration over a ConcurrentHashMap is weakly consistent: URLs added during a
                    // drain may or may not be visited in this pass.
                    Iterator it = pendingUrls.entrySet().iterator();
                    while(it.hasNext()) {
                        // A lock taken mid-drain leaves remaining entries queued. The next cycle
                        // then clears the lock without draining, so a lock delays downloads by at
                        // least one full interval.
                        if(locked) break;
                        Map.Entry pair = (Map.Entry) it.next();
                        download((String)pair.getKey(), (String[])pair.getValue());
                        // Removes the entry after download returns whether or not anything was
                        // cached, so a failed download is not retried.
                        it.remove();
                    }
                } else {
                    locked = false;
                }
            } catch(InterruptedException e) {
                // The interrupt from resetSingleton lands here; the loop then re-checks running
                // and exits.
                DortarixLogger.logDebug(TAG, "Interrupted from Sleep");
            }
            catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception while downloading file to be cached", e);
            }
        }
        // After the loop the static instance, unless already replaced, is cleared so a later
        // getInstance(context) builds and starts a new thread; queued URLs not yet downloaded are
        // discarded.
        synchronized (CacheQueue.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if(pendingUrls != null) {
            pendingUrls.clear();
            pendingUrls = null;
        }
        store = null;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Returns the current instance without creating one: null before the first
     * getInstance(context) or after the thread has exited.
     */
    public static CacheQueue getInstance() {
        return instance;
    }

    /**
     * Allows a write only if both checks pass. Usable space must cover the payload size and
     * minCacheSizeAvailability. The current directory total must not exceed maxCacheSize, and the
     * new payload is not added to that total. For example, with maxCacheSize 5,000,000, current
     * 4,900,000 bytes and a 300,000-byte payload, the write is allowed. Any exception, such as a
     * missing config key, returns false.
     */
    private boolean hasCacheSpace(ByteArrayOutputStream baos, File cacheDir) {
        cacheDir.mkdirs();

        // File.getUsableSpace exists only from API 9; since the test is strictly greater than
        // GINGERBREAD, API 9 skips the free-space check too.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            try{
                JSONObject configRules = WebLabService
                        .getInstance()
                        .getWebLabRules(ConfigService.getInstance());
                long minBytesAvailabilityBytes = configRules.getLong("minCacheSizeAvailability");
                if (cacheDir.getUsableSpace() < baos.size() || cacheDir.getUsableSpace() < minBytesAvailabilityBytes) {
                    return false;
                }
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "error while checking min cache size", e);
                return false;
            }
        }

        try {
            long currentCacheSizeBytes = getFileSize(new File(cacheDirPath));
            JSONObject configRules = WebLabService
                    .getInstance()
                    .getWebLabRules(ConfigService.getInstance());
            long allowedCacheSize = configRules.getLong("maxCacheSize");
            if (currentCacheSizeBytes > allowedCacheSize) {
                return false;
            }
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "error while checking max cache size", e);
            return false;
        }
        return true;
    }
}
