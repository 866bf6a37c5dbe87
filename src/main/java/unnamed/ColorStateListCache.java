/*
 * Keeps one SparseArray of inflated ColorStateLists per Context in a weak-keyed map, so a
 * Context's entries are dropped once the Context is no longer referenced. getColorStateList tries
 * the cache, then XML inflation, then the compat lookup, and it stores only inflated results. Each
 * entry remembers the Configuration at store time and is dropped on the next read if the context's
 * configuration no longer equals it. All map access goes through a single lock, and the TypedValue
 * scratch object is kept per thread.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Helper class used for retrieving ColorStateLists. On API 23+ it delegates to
 * {@link Context#getColorStateList(int)}. On older devices non-color resources are
 * inflated from XML and cached per context and configuration; color resources are
 * resolved by the compat lookup.
 */

@SuppressLint("RestrictedAPI")
public final class ColorStateListCache {
    /**
     * Each thread reuses one TypedValue. isColorResource overwrites it on every call, so no caller
     * may keep it.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
    public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> cache =
            new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static void put(
            Context context,
            int resId,
            ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = cache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                cache.put(context, entries);
            }
            // SparseArray.append replaces any entry already stored for resId.
            entries.append(resId, new CachedColorStateList(colorStateList,
                    context.getResources().getConfiguration()));
        }
    }

    public static ColorStateList getCached(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = cache.get(context);
            if (entries != null && entries.size() > 0) {
                CachedColorStateList cachedEntry = entries.get(resId);
                if (cachedEntry != null) {
                    if (cachedEntry.configuration.equals(
                            context.getResources().getConfiguration())) {
                        return cachedEntry.colorStateList;
                    }

                    // The stale entry is removed so the caller re-inflates against the current
                    // configuration.
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    /**
     * Return a {@link ColorStateList} for the given {@code resId}.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M+, we delegate to the framework.
            return context.getColorStateList(resId);

        }
        // getCached() will return us any cached ColorStateLists

        ColorStateList value = getCached(context, resId);
        if (value != null) {
            return value;
        }
        // Color values and failed inflations give null here. Those lookups are never cached, so
        // they repeat on every call.
        value = inflateColorStateList(context, resId);
        if (value != null) {
            // Save it in the cache
            put(context, resId, value);
            return value;

        } else {
            // Otherwise fall back to the compat lookup.
            return ContextCompat.getColorStateList(context, resId);
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableResourceManager.getInstance().getDrawable(context, resId);
    }

    public static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueHolder.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueHolder.set(tv);
        }
        return tv;
    }

    public static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            // If the resource is a color, we can't inflate the color state list
            return null;
        }
        Resources r = context.getResources();
        XmlResourceParser parser = r.getXml(resId);
        // Any parsing exception yields null, which sends the caller to the compat lookup. The
        // parser is closed in every case.
        try {
            return ColorStateListXmlParser.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            return null;
        } finally {
            parser.close();
        }
    }

    public static boolean isColorResource(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = obtainTypedValue();
        // resolveRefs is true, so a reference that ends in a color value also counts as a color.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Pairs a list with the Configuration read when it was stored; getCached compares the two with
     * equals.
     */
    public static class CachedColorStateList {
        public final Configuration configuration;
        public final ColorStateList colorStateList;

        public CachedColorStateList(ColorStateList csl, Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
