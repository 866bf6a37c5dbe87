/*
 * Opens a location in an installed map app. openMapApp checks two map app packages in a fixed
 * order and launches the first one it finds, each through its own intent URI; if neither is
 * present it shows a toast. The first app gets the raw coordinates and a title. The second app
 * gets coordinates shifted by convertCoordinates. The class keeps no state and exposes a shared
 * INSTANCE.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lormevan.consumer.R;

import java.net.URISyntaxException;

public final class MapAppLauncher {
    public static final MapAppLauncher INSTANCE = new MapAppLauncher();

    public static void openMapApp$default(MapAppLauncher mapAppUtil, Context context, Double latitude, Double longitude, String title, int mask, Object marker) {
        // When the 8 bit of mask is set, title is replaced by the default title before delegating;
        // other bits have no effect here.
        if ((mask & 8) != 0) {
            title = "SampleStays";
        }
        mapAppUtil.openMapApp(context, latitude, longitude, title);
    }

    public final void openMapApp(Context context, Double latitude, Double longitude, String title) {
        // The first package wins even when both are installed. Because isAppInstalled returns true
        // without a context, a null context also takes this branch.
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            launchBaiduMap(context, latitude, longitude, BooleanUtils.orDefault(title, "SampleStays"));
        } else if (isAppInstalled(context, "com.autonavi.minimap")) {
            launchAmapNavigation(context, latitude, longitude);
        } else {
            AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.no_map_app_found), true);
        }
    }

    // Without a package manager the app is assumed to be installed.
    public final boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = null;
        // getPackageInfo throwing NameNotFoundException is the only path to false.
        if (!(context == null || (packageManager = context.getPackageManager()) == null)) {
            try {
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }
        return true;
    }

    public final void launchBaiduMap(Context context, Double latitude, Double longitude, String title) {
        ComponentName componentName;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("intent://map/marker?location=");
            sb.append(latitude);
            sb.append(',');
            sb.append(longitude);
            sb.append("&title=");
            // The title is URI-encoded so spaces or an ampersand in it cannot break the query
            // string.
            sb.append(Uri.encode(title));
            sb.append("&src=");
            sb.append("SampleStays");
            sb.append("#Intent;scheme=");
            sb.append("bdapp");
            sb.append(";package=");
            sb.append("com.baidu.BaiduMap");
            sb.append(";end");
            // Flag 1 is Intent.URI_INTENT_SCHEME. It parses the intent: URI form into an intent
            // with the given scheme and target package.
            Intent mapIntent = Intent.parseUri(sb.toString(), 1);
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            if (packageManager != null) {
                // resolveActivity returns null when no activity can handle the intent. That routes
                // to the toast instead of a startActivity call that would throw
                // ActivityNotFoundException.
                componentName = mapIntent.resolveActivity(packageManager);
            } else {
                componentName = null;
            }
            if (componentName != null) {
                // context is non-null here, because componentName can only be non-null when
                // packageManager came from context.
                context.startActivity(mapIntent);
            } else {
                AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.no_map_app_found), true);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void launchAmapNavigation(Context context, Double latitude, Double longitude) {
        try {
            // A null latitude or longitude is replaced by a fixed fallback number before
            // conversion, so the URI always carries numbers.
            double[] coordinates = convertCoordinates(latitude != null ? latitude.doubleValue() : -129.0d, longitude != null ? longitude.doubleValue() : 185.0d);
            // There is no resolveActivity check on this path; the broad catch below also covers a
            // failing startActivity, which is only printed.
            Intent mapIntent = Intent.parseUri("androidamap://viewMap?sourceApplication=samplestays&poiname=&lat=" + coordinates[0] + "&lon=" + coordinates[1] + "&dev=0", 1);
            if (context != null) {
                context.startActivity(mapIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shifts Baidu map coordinates for AMap; the result is {latitude, longitude}.
    public final double[] convertCoordinates(double latitude, double longitude) {
        double[] coordinates = new double[2];
        // The inputs are offset, converted to polar form with small sine and cosine corrections to
        // radius and angle, then converted back to Cartesian form.
        double x = longitude - 0.0065d;
        double y = latitude - 0.006d;
        double radius = Math.sqrt((x * x) + (y * y)) - (Math.sin(y * 52.35987755982988d) * 2.0E-5d);
        double theta = Math.atan2(y, x) - (Math.cos(x * 52.35987755982988d) * 3.0E-6d);
        coordinates[1] = Math.cos(theta) * radius;
        // Index 0 receives latitude and index 1 longitude, the order launchAmapNavigation reads
        // them in.
        coordinates[0] = radius * Math.sin(theta);
        return coordinates;
    }
}
