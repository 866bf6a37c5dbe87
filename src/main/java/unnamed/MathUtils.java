package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

/**
 * Number, array and platform helpers used by the app and by the media playback code.
 */
public final class MathUtils {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** The same empty array under the name the bit reader uses. */
    public static final byte[] f = EMPTY_BYTE_ARRAY;

    private MathUtils() {
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long constrainValue(long value, long min, long max) {
        return clamp(value, min, max);
    }

    /** The index limited to a list of the given size: 0 to size - 1 (0 for an empty list). */
    public static int clampIndex(int size, int index) {
        return clamp(index, 0, Math.max(0, size - 1));
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    public static long ceilDivide(long numerator, long denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** a + b, or the given value when the sum overflows a long. */
    public static long addWithOverflowDefault(long a, long b, long overflowResult) {
        long sum = a + b;
        return ((a ^ sum) & (b ^ sum)) < 0 ? overflowResult : sum;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The first four characters packed big-endian into an int, as container formats tag their boxes. */
    public static int getIntegerCodeForString(String code) {
        int result = 0;
        for (int i = 0; i < code.length() && i < 4; i++) {
            result = (result << 8) | code.charAt(i);
        }
        return result;
    }

    /**
     * Index of the largest element at most (or below, when not inclusive) the value in a sorted
     * array; -1 when there is none, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
            if (!inclusive) {
                while (index >= 0 && array[index] == value) {
                    index--;
                }
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Index of the smallest element at least (or above, when not inclusive) the value in a sorted
     * array; the array length when there is none, or the last index when stayInBounds.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 1);
        } else {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                while (index < array.length && array[index] == value) {
                    index++;
                }
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // Nothing to do when closing fails.
        }
    }

    /** The current thread's looper, else the main looper. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }

    /** "appName/versionName (Linux;Android release)" for media requests. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
