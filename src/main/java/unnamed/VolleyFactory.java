/*
 * Builds a RequestQueue in three layers. createDefaultQueue passes no stack. createQueue uses the
 * supplied stack, or picks a default by SDK level, and wraps it in a BasicNetwork.
 * createQueueWithNetwork pairs that network with a DiskBasedCache in a "volley" folder of the app
 * cache directory, then calls start() before returning the queue.
 */
package unnamed;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.Network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

public class VolleyFactory {
    public static RequestQueue createDefaultQueue(final Context context) {
        return createQueue(context, null);
    }

    public static RequestQueue createQueue(final Context context, final BaseHttpStack httpStack) {
        BasicNetwork network;
        if (httpStack == null) {
            // SDK 9 and above use a HurlStack; older levels get an AndroidHttpClient-based stack
            // with a user agent built from the package.
            if (Build.VERSION.SDK_INT >= 9) {
                network = new BasicNetwork(new HurlStack());
            }
            else {
                // Used when the package lookup fails; otherwise the agent becomes
                // packageName/versionCode, so versionCode 42 gives the package name followed by
                // "/42".
                String string = "volley/0";
                try {
                    final String packageName = context.getPackageName();
                    string = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                }
                catch (PackageManager.NameNotFoundException ex) {
                    // keeps the default user agent
                }
                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(string)));
            }
        }
        else {
            // A supplied stack is used as is, without the SDK check.
            network = new BasicNetwork(httpStack);
        }
        return createQueueWithNetwork(context, network);
    }

    public static RequestQueue createQueueWithNetwork(final Context context, final Network network) {
        // Using the application context keeps the cache supplier from holding on to a
        // shorter-lived caller context.
        final Context applicationContext = context.getApplicationContext();
        // resolves the cache directory lazily on first use
        final DiskBasedCache.FileSupplier cacheDirSupplier = new DiskBasedCache.FileSupplier() {
            public File cacheDir = null;

            @Override
            public File get() {
                if (cacheDir == null) {
                    cacheDir = new File(applicationContext.getCacheDir(), "volley");
                }
                return cacheDir;
            }
        };
        // The cache gets the supplier rather than a File, so applicationContext.getCacheDir() is
        // only called once the cache asks for its directory.
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);
        queue.start();
        return queue;
    }
}
