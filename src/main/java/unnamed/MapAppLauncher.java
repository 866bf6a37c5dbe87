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

    public static void openMapApp$default(MapAppLauncher mapAppUtil, Context context, Double d, Double d2, String str, int i, Object obj) {
        // Bit 8 marks the title as omitted, so the default title is used.
        if ((i & 8) != 0) {
            str = "SampleStays";
        }
        mapAppUtil.openMapApp(context, d, d2, str);
    }

    public final void openMapApp(Context context, Double d, Double d2, String str) {
        // Baidu Maps is preferred; AMap is tried only when it is absent.
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            launchBaiduMap(context, d, d2, BooleanUtils.orDefault(str, "SampleStays"));
        } else if (isAppInstalled(context, "com.autonavi.minimap")) {
            launchAmapNavigation(context, d, d2);
        } else {
            AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.no_map_app_found), true);
        }
    }

    // Without a package manager the app is assumed to be installed.
    public final boolean isAppInstalled(Context context, String str) {
        PackageManager packageManager = null;
        // A null context or package manager skips the lookup and reports installed.
        if (!(context == null || (packageManager = context.getPackageManager()) == null)) {
            try {
                packageManager.getPackageInfo(str, 0);
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }
        return true;
    }

    public final void launchBaiduMap(Context context, Double d, Double d2, String str) {
        ComponentName componentName;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("intent://map/marker?location=");
            sb.append(d);
            sb.append(',');
            sb.append(d2);
            sb.append("&title=");
            sb.append(Uri.encode(str));
            sb.append("&src=");
            sb.append("SampleStays");
            sb.append("#Intent;scheme=");
            sb.append("bdapp");
            sb.append(";package=");
            sb.append("com.baidu.BaiduMap");
            sb.append(";end");
            // Flag 1 is Intent.URI_INTENT_SCHEME, needed to parse the intent: form.
            Intent parseUri = Intent.parseUri(sb.toString(), 1);
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            if (packageManager != null) {
                componentName = parseUri.resolveActivity(packageManager);
            } else {
                componentName = null;
            }
            // Resolving first avoids starting an activity nobody can handle.
            if (componentName != null) {
                context.startActivity(parseUri);
            } else {
                AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.no_map_app_found), true);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void launchAmapNavigation(Context context, Double d, Double d2) {
        try {
            // Missing coordinates fall back to out-of-range values instead of failing.
            double[] dArr = convertCoordinates(d != null ? d.doubleValue() : -129.0d, d2 != null ? d2.doubleValue() : 185.0d);
            Intent parseUri = Intent.parseUri("androidamap://viewMap?sourceApplication=samplestays&poiname=&lat=" + dArr[0] + "&lon=" + dArr[1] + "&dev=0", 1);
            if (context != null) {
                context.startActivity(parseUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shifts Baidu map coordinates for AMap; the result is {latitude, longitude}.
    public final double[] convertCoordinates(double d, double d2) {
        double[] dArr = new double[2];
        double d5 = d2 - 0.0065d;
        double d6 = d - 0.006d;
        double sqrt = Math.sqrt((d5 * d5) + (d6 * d6)) - (Math.sin(d6 * 52.35987755982988d) * 2.0E-5d);
        double atan2 = Math.atan2(d6, d5) - (Math.cos(d5 * 52.35987755982988d) * 3.0E-6d);
        // Index 1 is the longitude (x) and index 0 the latitude (y).
        dArr[1] = Math.cos(atan2) * sqrt;
        dArr[0] = sqrt * Math.sin(atan2);
        return dArr;
    }
}
