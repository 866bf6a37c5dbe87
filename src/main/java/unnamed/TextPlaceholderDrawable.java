package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A placeholder shape (circle or rounded rectangle) in a solid colour with centred text on it,
 * shown while an image loads or when it fails. Built through builder().beginConfig()...endConfig().
 */
public class TextPlaceholderDrawable extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String text;
    private final int width;
    private final int height;
    private final boolean round;
    private final float radius;
    private final int fontSize;

    private TextPlaceholderDrawable(Builder builder, String text, int color, boolean round, float radius) {
        this.text = text == null ? "" : text;
        this.width = builder.width;
        this.height = builder.height;
        this.round = round;
        this.radius = radius;
        this.fontSize = builder.fontSize;
        fillPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (builder.fontSize > 0) {
            textPaint.setTextSize(builder.fontSize);
        }
        if (builder.font != null) {
            textPaint.setTypeface(builder.font);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderWidth);
        // The border is a darker shade of the fill.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        borderPaint.setColor(Color.HSVToColor(Color.alpha(color), hsv));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float inset = borderPaint.getStrokeWidth() / 2f;
        rect.inset(inset, inset);
        if (round) {
            canvas.drawOval(rect, fillPaint);
            if (inset > 0) {
                canvas.drawOval(rect, borderPaint);
            }
        } else {
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            if (inset > 0) {
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            }
        }
        if (fontSize <= 0) {
            textPaint.setTextSize(Math.min(rect.width(), rect.height()) / 2f);
        }
        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Collects the size, text colour, font size and border width, then builds the shape. */
    public static final class Builder {
        private int width = -1;
        private int height = -1;
        private int textColor = Color.WHITE;
        private int fontSize = -1;
        private float borderWidth;
        private Typeface font;
        private float cornerRadius;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder fontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder borderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public Builder cornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /** A rectangle with the configured corner radius. */
        public TextPlaceholderDrawable build(String text, int color) {
            return buildRoundRect(text, color, cornerRadius);
        }

        public TextPlaceholderDrawable buildRound(String text, int color) {
            return new TextPlaceholderDrawable(this, text, color, true, 0f);
        }

        public TextPlaceholderDrawable buildRoundRect(String text, int color, float radius) {
            return new TextPlaceholderDrawable(this, text, color, false, radius);
        }
    }
}
