/*
 * Wraps a TypedArray of styled attribute values together with the Context that produced it. Color
 * state lists, drawables and fonts given as resource references are loaded through AppCompat and
 * ResourcesCompat, while plain values are read straight from the array. Static factories obtain
 * the array from a style, or from an AttributeSet with an optional default style attribute and
 * resource. Callers read values by attribute index and must call recycle() when done, after which
 * the wrapped array can no longer be used.
 */
package unnamed;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedArrayWrapper {
    public final TypedArray attributes;
    public final Context context;
    /**
     * Created lazily on the first getFont call and reused by later calls as scratch storage for
     * the lookup.
     */
    public TypedValue tempValue;

    /**
     * Reads attrs from the given style resource only, with no AttributeSet.
     */
    public static TypedArrayWrapper fromStyle(Context context, int style, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(style, attrs));
    }

    public static TypedArrayWrapper fromAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, styleable));
    }

    /**
     * defStyleAttr and defStyleRes supply defaults for attributes missing from attrs; 0 for either
     * means none is used.
     */
    public static TypedArrayWrapper fromAttributesWithDefaults(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes));
    }

    public TypedArrayWrapper(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public boolean getBoolean(int resId, boolean def) {
        return this.attributes.getBoolean(resId, def);
    }

    public int getColor(int resId, int def) {
        return this.attributes.getColor(resId, def);
    }

    /**
     * Prefers AppCompatResources for a referenced resource. It falls back to the TypedArray when
     * the attribute is absent, holds no resource id (such as an inline color literal), or
     * AppCompat returns null.
     */
    public ColorStateList getColorStateList(int resId) {
        if (this.attributes.hasValue(resId)) {
            int resourceId = this.attributes.getResourceId(resId, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(this.context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return this.attributes.getColorStateList(resId);
    }

    public float getDimension(int resId, float def) {
        return this.attributes.getDimension(resId, def);
    }

    public int getDimensionPixelOffset(int resId, int def) {
        return this.attributes.getDimensionPixelOffset(resId, def);
    }

    public int getDimensionPixelSize(int resId, int def) {
        return this.attributes.getDimensionPixelSize(resId, def);
    }

    /**
     * A resource reference goes through AppCompatResources, and that result is returned as is,
     * even if null; only absent attributes or ones without a resource id use the TypedArray.
     */
    public Drawable getDrawable(int resId) {
        if (this.attributes.hasValue(resId)) {
            int resourceId = this.attributes.getResourceId(resId, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(this.context, resourceId);
            }
        }
        return this.attributes.getDrawable(resId);
    }

    /**
     * Unlike getDrawable, there is no TypedArray fallback: an absent attribute or one without a
     * resource id yields null.
     */
    public Drawable getDrawableOrNull(int resId) {
        Object o = null;
        if (this.attributes.hasValue(resId)) {
            int drawableResId = this.attributes.getResourceId(resId, 0);
            if (drawableResId != 0) {
                o = AppCompatDrawableManager.get().getDrawable(this.context, drawableResId);
            }
        }
        return (Drawable) o;
    }

    public float getFloat(int resId, float def) {
        return this.attributes.getFloat(resId, def);
    }

    /**
     * Returns null when the attribute holds no font resource id; otherwise ResourcesCompat loads
     * the font with the given style, and the callback receives the result when it is fetched
     * asynchronously.
     */
    public Typeface getFont(int resId, int style, ResourcesCompat.FontCallback callback) {
        int fontResId = this.attributes.getResourceId(resId, 0);
        if (fontResId == 0) {
            return null;
        }
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        return ResourcesCompat.getFont(this.context, fontResId, this.tempValue, style, callback);
    }

    public int getInt(int resId, int def) {
        return this.attributes.getInt(resId, def);
    }

    public int getInteger(int resId, int def) {
        return this.attributes.getInteger(resId, def);
    }

    public int getLayoutDimension(int resId, int def) {
        return this.attributes.getLayoutDimension(resId, def);
    }

    public int getResourceId(int resId, int def) {
        return this.attributes.getResourceId(resId, def);
    }

    public String getString(int resId) {
        return this.attributes.getString(resId);
    }

    public CharSequence getText(int resId) {
        return this.attributes.getText(resId);
    }

    public CharSequence[] getTextArray(int resId) {
        return this.attributes.getTextArray(resId);
    }

    /**
     * Returns the wrapped array itself, so recycling it directly also leaves this wrapper
     * unusable.
     */
    public TypedArray getTypedArray() {
        return this.attributes;
    }

    public boolean hasValue(int resId) {
        return this.attributes.hasValue(resId);
    }

    /**
     * Hands the array back to the system pool; call it once, after all reads are done.
     */
    public void recycle() {
        this.attributes.recycle();
    }

}
