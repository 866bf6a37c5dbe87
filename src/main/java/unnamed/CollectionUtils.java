package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.AnimatorInflater;

import com.lormevan.consumer.AppController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Null-safe list helpers, and the few view and number helpers that the same callers use.
 */
public final class CollectionUtils {

    /** For callers that reach these helpers through the instance, as Kotlin object callers do. */
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    private CollectionUtils() {
    }

    // ---- lists ----

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmptyCollection(Collection<?> items) {
        return isEmpty(items);
    }

    public static boolean isNullOrEmptyCollection(Collection<?> items) {
        return isEmpty(items);
    }

    public static boolean isValidIndex(List<?> items, int index) {
        return items != null && index >= 0 && index < items.size();
    }

    /** The item at the index, or null when the list is missing or the index is out of range. */
    public static <T> T getOrNull(List<T> items, int index) {
        return isValidIndex(items, index) ? items.get(index) : null;
    }

    /** Runs the action on the item at the index, when there is one. */
    public static <T> void applyAt(List<T> items, int index, Function1<? super T, Unit> action) {
        if (isValidIndex(items, index)) {
            action.invoke(items.get(index));
        }
    }

    public static <T> List<T> emptyList() {
        return new ArrayList<>();
    }

    /** A new list holding the same items; an empty one for null. */
    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    public static <T> ArrayList<T> getArrayList(Collection<? extends T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The first text of exactly the length, or null. */
    public static String findStringByLength(List<String> texts, int length) {
        if (texts != null) {
            for (String text : texts) {
                if (text != null && text.length() == length) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The comma-separated values, trimmed, empty ones left out; an empty list for missing text. */
    public static List<String> parseList(String text) {
        List<String> values = StringUtils.splitCommaList(text);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** Thrown when a counted index passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // ---- numbers ----

    /** The sum of the counts; 0 for none. */
    public static int toInt(List<Integer> counts) {
        int sum = 0;
        if (counts != null) {
            for (Integer count : counts) {
                sum += count == null ? 0 : count;
            }
        }
        return sum;
    }

    /** A number's int value, or a text parsed as an int; 0 otherwise. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return StringUtils4.parseInt(value == null ? null : value.toString(), 0);
    }

    public static boolean toBoolean(Object value) {
        return StringUtils4.toBoolean(value);
    }

    /** The bundle's value for the key as a long, read from a number or a text; 0 otherwise. */
    public static long getBundleLong(String key, Bundle bundle) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** How many percent the second price is below the first, rounded; 0 without a first price. */
    public static int calculatePercentage(int total, int part) {
        if (total <= 0) {
            return 0;
        }
        return Math.round((total - part) * 100f / total);
    }

    /**
     * Shares the guests among the rooms as evenly as the limits allow: each room gets at least
     * minPerRoom and at most maxPerRoom, the first rooms taking the remainder.
     */
    public static int[] distributeGuests(int roomCount, int guestCount, int minPerRoom, int maxPerRoom) {
        int[] guests = new int[Math.max(roomCount, 0)];
        if (roomCount <= 0) {
            return guests;
        }
        int each = guestCount / roomCount;
        int extra = guestCount % roomCount;
        for (int i = 0; i < roomCount; i++) {
            int share = each + (i < extra ? 1 : 0);
            guests[i] = Math.max(minPerRoom, Math.min(maxPerRoom, share));
        }
        return guests;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The same in the layout editor, where the system metrics are all there is. */
    public static int dpToPx(float dp, boolean inEditMode) {
        return dpToPx(dp);
    }

    // ---- views and device ----

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setStateListAnimator(View view, int animatorRes) {
        view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(), animatorRes));
    }

    public static void removeOnGlobalLayoutListener(View view,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
