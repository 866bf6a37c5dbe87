package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Builds the shapes, dividers, gradients and icon drawables that views use as backgrounds.
 * Sizes are in px unless a parameter says dp; colors are color ints unless named res.
 */
public class DrawableUtils {

    public static GradientDrawable createRoundedDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A transparent shape with corners of radiusDp, for clipping content to its outline. */
    public static GradientDrawable createRoundedDrawable(float radiusDp) {
        return createRoundedDrawable(0, Math.round(radiusDp * ResourceUtils.getDisplayMetrics().density));
    }

    /** A rounded rect with a border; a stroke width of 0 or less draws none. */
    public static GradientDrawable createRoundedDrawable(int fillColor, int strokeWidth, int strokeColor, int radius) {
        GradientDrawable drawable = createRoundedDrawable(fillColor, radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** As above with each corner's radius: top left, top right, bottom right, bottom left. */
    public static GradientDrawable createRoundedDrawable(int fillColor, int strokeWidth, int strokeColor,
                                                         int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable drawable = createRoundedDrawable(fillColor, strokeWidth, strokeColor, 0);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /** A rounded rect whose border is dashed: dashes of dashWidth with gaps of dashGap. */
    public static GradientDrawable createBorderDrawable(int fillColor, int strokeWidth, int strokeColor,
                                                        int dashWidth, int dashGap, int radius) {
        GradientDrawable drawable = createRoundedDrawable(fillColor, radius);
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        return drawable;
    }

    /** A border only, over a transparent fill. */
    public static GradientDrawable createStrokeDrawable(int strokeColor, int strokeWidth) {
        return createStrokeDrawable(strokeColor, strokeWidth, 0);
    }

    public static GradientDrawable createStrokeDrawable(int strokeColor, int strokeWidth, int radius) {
        return createRoundedDrawable(0, strokeWidth, strokeColor, radius);
    }

    /** A square of sizeDp in the given color resource, for item decorations' dividers and spaces. */
    public static GradientDrawable createDividerDrawable(Context context, int sizeDp, int colorRes) {
        return createDividerDrawable(sizeDp, ContextCompat.getColor(context, colorRes));
    }

    /** A square of sizeDp in the given color int. */
    public static GradientDrawable createDividerDrawable(int sizeDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        int size = Math.round(sizeDp * ResourceUtils.getDisplayMetrics().density);
        drawable.setSize(size, size);
        drawable.setColor(color);
        return drawable;
    }

    /** The divider with start and end insets in dp. */
    public static InsetDrawable createDividerDrawable(Context context, int sizeDp, int colorRes, int insetStartDp, int insetEndDp) {
        return new InsetDrawable(createDividerDrawable(context, sizeDp, colorRes),
                dpToPx(context, insetStartDp), 0, dpToPx(context, insetEndDp), 0);
    }

    public static GradientDrawable createGradientDrawable(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(new int[]{startColor, endColor}, orientation);
    }

    /** From color resources; a center resource of 0 leaves the middle out. */
    public static GradientDrawable createGradientDrawable(int startColorRes, int centerColorRes, int endColorRes,
                                                          GradientDrawable.Orientation orientation) {
        int start = ResourceUtils.getColor(startColorRes);
        int end = ResourceUtils.getColor(endColorRes);
        int[] colors = centerColorRes == 0 ? new int[]{start, end}
                : new int[]{start, ResourceUtils.getColor(centerColorRes), end};
        return createGradientDrawable(colors, orientation);
    }

    public static GradientDrawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(colors, orientation, 0);
    }

    public static GradientDrawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, int radius) {
        // A gradient needs two colors; a single one fills the shape plainly.
        GradientDrawable drawable = colors.length < 2 ? new GradientDrawable() : new GradientDrawable(orientation, colors);
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation,
                                                          int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable drawable = createGradientDrawable(colors, orientation, 0);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /** A bordered rect drawn inside the given insets. */
    public static InsetDrawable createInsetDrawable(int fillColor, int strokeWidth, int strokeColor,
                                                    int left, int top, int right, int bottom) {
        return new InsetDrawable(createRoundedDrawable(fillColor, strokeWidth, strokeColor, 0), left, top, right, bottom);
    }

    public static GradientDrawable createDashedBackground(int fillColor, int strokeWidth, int strokeColor, int radius,
                                                          int dashWidth, int dashGap) {
        GradientDrawable drawable = createRoundedDrawable(fillColor, radius);
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        return drawable;
    }

    public static ColorStateList createColorStateList(int pressedColor, int selectedColor, int defaultColor) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{pressedColor, selectedColor, defaultColor});
    }

    /** A text glyph (usually from the icon font) drawn at textSize, at least minSize across. */
    public static LabelDrawable createIconDrawable(String text, int textSize, int textColor, int minSize,
                                                   LabelDrawable.DrawMode mode) {
        LabelDrawable label = new LabelDrawable(text);
        label.setTextSize(textSize);
        label.setTextColor(textColor);
        label.setMinSize(minSize);
        label.setMode(mode);
        return label;
    }

    /** The glyph over a shape (a GradientDrawable shape constant) with the fill and border given. */
    public static LayerDrawable createIconDrawable(String text, int textSize, int textColor, int minSize,
                                                   LabelDrawable.DrawMode mode, int shape, int fillColor,
                                                   int strokeWidth, int strokeColor) {
        GradientDrawable background = createRoundedDrawable(fillColor, strokeWidth, strokeColor, 0);
        background.setShape(shape);
        LabelDrawable label = createIconDrawable(text, textSize, textColor, minSize, mode);
        background.setSize(label.getIntrinsicWidth(), label.getIntrinsicHeight());
        return new LayerDrawable(new Drawable[]{background, label});
    }

    /** A text placeholder: the text over the shape, any icon on top, inset by padding px. */
    public static Drawable createTextPlaceholder(String text, int padding, int textColor, int textSize, Drawable icon,
                                                 int shape, int fillColor, int strokeWidth, int strokeColor) {
        Drawable label = createIconDrawable(text, textSize, textColor, 0, LabelDrawable.DrawMode.WRAP, shape,
                fillColor, strokeWidth, strokeColor);
        Drawable content = icon == null ? label : new LayerDrawable(new Drawable[]{label, icon});
        return new InsetDrawable(content, padding);
    }

    /** The text led by the icon glyph at size px in color, padding px after the glyph. */
    public static SpannableStringBuilder buildIconText(String text, String icon, int color, int size, int padding) {
        return buildIconText(text, createIconDrawable(icon, size, color, size, LabelDrawable.DrawMode.WRAP), color, size, padding);
    }

    /** The text led by the drawable, tinted with color and sized size px square. */
    public static SpannableStringBuilder buildIconText(String text, Drawable icon, int color, int size, int padding) {
        Drawable tinted = tint(icon, color);
        tinted.setBounds(0, 0, size, size);
        InsetDrawable padded = new InsetDrawable(tinted, 0, 0, padding, 0);
        padded.setBounds(0, 0, size + padding, size);
        SpannableStringBuilder builder = new SpannableStringBuilder(" ").append(text);
        builder.setSpan(new ImageSpan(padded, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDrawable scaleBitmapDrawable(BitmapDrawable drawable, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(drawable.getBitmap(), width, height, true);
        return new BitmapDrawable(AppContextHolder.INSTANCE.getContext().getResources(), scaled);
    }

    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** The drawable resource with bounds of width by height px; 0 keeps the intrinsic size. */
    public static Drawable getScaledDrawable(Context context, int drawableRes, float width, float height) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, width > 0 ? (int) width : drawable.getIntrinsicWidth(),
                    height > 0 ? (int) height : drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static Drawable getScaledDrawable(int drawableRes, int width, int height) {
        return getScaledDrawable(AppContextHolder.INSTANCE.getContext(), drawableRes, width, height);
    }

    /** The drawable at full alpha when selected and at unselectedAlpha otherwise, sized as getScaledDrawable. */
    public static StateListDrawable getStateListDrawable(Context context, int drawableRes, int size, int unselectedAlpha) {
        Drawable selected = getScaledDrawable(context, drawableRes, size, size);
        Drawable unselected = getScaledDrawable(context, drawableRes, size, size).mutate();
        unselected.setAlpha(unselectedAlpha);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{}, unselected);
        states.setBounds(selected.getBounds());
        return states;
    }

    /**
     * Works around API 21's vector drawables keeping a stale tint, as AppCompat does: the state
     * is moved once and put back.
     */
    public static void fixDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            drawable.setState(state.length == 0 ? new int[]{android.R.attr.state_checked} : new int[0]);
            drawable.setState(state);
        }
    }

    public static void applyGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
