/*
 * Reads typed values for a parsed XML element, and each getter first checks the parser for the
 * attribute in the Android resource namespace. When the element does not set the attribute, the
 * getter returns its default, or null, without reading the TypedArray. Callers pass the same
 * attribute name and styleable index that the TypedArray was built from, usually with
 * obtainStyledAttrs. Color getters look at the raw TypedValue type to tell an inline color from a
 * reference to a color resource.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class AttributeReader {

    public static boolean getBooleanAttr(TypedArray a, XmlPullParser parser, String name, int index, boolean defaultValue) {
        // The TypedArray is read only when the element names the attribute, so a value that comes
        // from a style or theme alone is ignored here.
        return !hasAttribute(parser, name) ?
                defaultValue :
                a.getBoolean(index, defaultValue);
    }

    public static int getColorAttr(TypedArray a, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ?
                defaultValue :
                a.getColor(index, defaultValue);
    }

    public static ColorStateList getColorStateListAttr(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        if (!hasAttribute(parser, name)) {
            return null;
        } else {
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            // An unresolved theme reference such as ?attr/x cannot be turned into a color list
            // here, so it fails loudly instead of loading a wrong resource.
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + index + ": " + value);
            } else {
                // Inline colors such as #FF0000 fall in the color-int type range and become a
                // single-color list; any other type is taken as a resource id and loaded with the
                // theme.
                return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ?
                        colorStateListFromValue(value) :
                        ColorStateLists.load(a.getResources(), a.getResourceId(index, 0), theme);
            }
        }
    }

    public static ColorStateList colorStateListFromValue(TypedValue value) {
        // The resulting list returns the same color for every state.
        return ColorStateList.valueOf(value.data);
    }

    public static ComplexColor getComplexColorAttr(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int index, int defaultValue) {
        if (!hasAttribute(parser, name)) {
            // Unlike getColorStateListAttr, an absent attribute gives a plain default color, never
            // null.
            return ComplexColor.fromColor(defaultValue);
        } else {
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ComplexColor.fromColor(value.data);
            } else {
                ComplexColor complexColor = ComplexColor.load(a.getResources(), a.getResourceId(index, 0), theme);
                // When the referenced resource cannot be loaded as a complex color, the default
                // color is used instead of returning null.
                return complexColor != null ? complexColor : ComplexColor.fromColor(defaultValue);
            }
        }
    }

    public static float getFloatAttr(TypedArray a, XmlPullParser parser, String name, int index, float defaultValue) {
        return !hasAttribute(parser, name) ?
                defaultValue :
                a.getFloat(index, defaultValue);
    }

    public static int getIntAttr(TypedArray a, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ?
                defaultValue :
                a.getInt(index, defaultValue);
    }

    public static int getResourceIdAttr(TypedArray a, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ?
                defaultValue :
                a.getResourceId(index, defaultValue);
    }

    public static String getStringAttr(TypedArray a, XmlPullParser parser, String name, int index) {
        return !hasAttribute(parser, name) ?
                null :
                a.getString(index);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attribute) {
        // Only the value's presence matters, so an attribute written with an empty string still
        // counts as set.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null;
    }

    public static TypedArray obtainStyledAttrs(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        // Without a theme, Resources.obtainAttributes cannot resolve theme attributes; with one,
        // no default style attribute or style resource is applied.
        return theme == null ?
                res.obtainAttributes(attrs, styleable) :
                theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    public static TypedValue peekValueAttr(TypedArray a, XmlPullParser parser, String name, int index) {
        // Even when the attribute is present, peekValue can return null if the array holds no data
        // at that index.
        return !hasAttribute(parser, name) ?
                null :
                a.peekValue(index);
    }
}
