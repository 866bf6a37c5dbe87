/*
 * Holds a shape's style values and builds the BaseShapeDrawable used to draw it and to supply its
 * outline. Each setter returns true only when the value changes. computeBounds insets the clip
 * rect by padding and half the border width, then picks a circle, a plain rect, a uniform rounded
 * rect or a per-corner rounded rect. It reuses the current drawable when its type already matches.
 * draw and getOutline do nothing until computeBounds has created a shape.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public class ShapeDelegate {
    public BaseShapeDrawable shape;
    public Rect bounds = new Rect();
    public float scaleX = 1;
    public float scaleY = 1;
    public AnimationHelper animationHelper = new AnimationHelper();
    public AnimatedValues<Float> animatedValues = new AnimatedValues<>();
    public int fillColor;
    public int strokeColor;
    public float cornerRadius;
    public float[] cornerRadii;
    public int shapeMode;
    public float borderWidth;
    public boolean hasBorder;

    public void computeBounds(Rect superClipBounds) {
        // fillColor and strokeColor are used here as horizontal and vertical padding, scaled by
        // scaleY and truncated. For example, fillColor 4 with scaleY 1.5 gives 6.
        int fillPadding = (int) (fillColor * scaleY);
        final int strokePadding = (int) (strokeColor * scaleY);
        setBoundsInset(superClipBounds, (int) getEffectiveBorderWidth(),
                fillPadding, strokePadding);
        if (shapeMode > 0 || shapeMode == -1) {
            // A positive shapeMode is a fixed circle radius, and -1 means half the smaller side of
            // the clip rect, not of the inset bounds. For a 100x60 rect with paddings 6 and 2 and
            // border 4: 30 - 6 - 2 = 22.
            float radius = shapeMode == -1 ? Math.min(superClipBounds.width(), superClipBounds.height()) / 2
                    : shapeMode;
            radius -= Math.max(fillPadding, strokePadding);
            radius -= ((int) getEffectiveBorderWidth()) / 2;
            setCircleShape(bounds, radius);
        } else if (!(scaleX > 0) || !(cornerRadius > 0 || cornerRadius == -1 || cornerRadii != null)) {
            setRectShape(bounds);
        } else if (cornerRadius > 0 || cornerRadius == -1) {
            // A cornerRadius of -1 becomes half the smaller side of the inset bounds, and the
            // result is then scaled by scaleX.
            float radius = computeRadius(bounds.width(), bounds.height(), cornerRadius);
            setRoundRectShape(bounds, radius);
        } else if (cornerRadii != null) {
            float[] radii = computeCornerRadii(bounds.width(), bounds.height(), cornerRadii);
            setRoundRectShapeWithRadii(bounds, radii);
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        if (shape != null) {
            shape.draw(canvas, paint);
        }
    }

    public int getFillColor() {
        return fillColor;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(Outline outline) {
        if (shape != null) {
            shape.getOutline(outline);
        }
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getScaleX() {
        return scaleX;
    }

    public final float[] computeCornerRadii(float width, float height, float[] radii) {
        // The result always has eight entries. A shorter input leaves trailing zeros, and an input
        // longer than eight throws ArrayIndexOutOfBoundsException.
        float[] result = new float[8];
        if (radii != null) {
            for (int i = 0; i < radii.length; i++) {
                result[i] = computeRadius(width, height, radii[i]);
            }
        }
        return result;
    }

    public final float computeRadius(float width, float height, float radius) {
        // For example, width 80, height 40, radius -1 and scaleX 2 give 20 * 2 = 40.
        return (radius == -1f ? Math.min(width, height) / 2 : radius) * scaleX;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public final float getEffectiveBorderWidth() {
        return hasBorder ? borderWidth : 0;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setCircleShape(Rect bounds, float radius) {
        // The existing drawable is replaced only when it is missing or of another type. Otherwise
        // only its bounds and radius change.
        if (shape == null || !(shape instanceof CircleDrawable)) {
            shape = new CircleDrawable();
        }
        shape.setBounds(bounds);
        ((CircleDrawable) shape).setRadius(radius);
    }

    public boolean setAnimatedCornerRadii(float startTopLeft, float startTopRight,
                                          float startBottomLeft, float startBottomRight) {
        // The values are passed as topLeft, topRight, bottomRight, bottomLeft, which differs from
        // this method's parameter order.
        animatedValues.set(startTopLeft, startTopRight, startBottomRight,
                startBottomLeft, 1);
        animationHelper.resolve(animatedValues);
        float topLeft = animatedValues.getTopLeft();
        float topRight = animatedValues.getTopRight();
        float bottomRight = animatedValues.getBottomRight();
        float bottomLeft = animatedValues.getBottomLeft();
        // All-zero radii clear cornerRadii. The method returns true only if there was something to
        // clear.
        if (topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0) {
            if (cornerRadii != null) {
                cornerRadii = null;
                return true;
            }
            return false;
        }
        // The pairs are stored as topLeft, topRight, bottomLeft, bottomRight, so only even indices
        // are compared. A changed set gets a new array rather than editing the old one.
        if (cornerRadii == null || cornerRadii[0] != topLeft || cornerRadii[2] != topRight || cornerRadii[4] != bottomLeft || cornerRadii[6] != bottomRight) {
            cornerRadii = new float[]{topLeft, topLeft, topRight, topRight,
                    bottomLeft, bottomLeft, bottomRight, bottomRight};
            return true;
        }
        return false;
    }

    public boolean setCornerRadius(float cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            return true;
        }
        return false;
    }

    public boolean setFillColor(int fillColor) {
        if (fillColor != this.fillColor) {
            this.fillColor = fillColor;
            return true;
        }
        return false;
    }

    public void applyStyle(ShapeStyle shapeStyle) {
        // A null style is ignored. The setters' change flags are dropped here, so callers must run
        // computeBounds themselves. When present, cornerRadii needs at least four entries, read in
        // order topLeft, topRight, bottomLeft, bottomRight. When it is null, earlier per-corner
        // radii are kept.
        if (shapeStyle != null) {
            setFillColor(shapeStyle.fillColor);
            setStrokeColor(shapeStyle.strokeColor);
            setCornerRadius(shapeStyle.cornerRadius);
            if (shapeStyle.cornerRadii != null) {
                setAnimatedCornerRadii(shapeStyle.cornerRadii[0], shapeStyle.cornerRadii[1],
                        shapeStyle.cornerRadii[2], shapeStyle.cornerRadii[3]);
            }
            setShapeMode(shapeStyle.shapeMode);
            setBorderWidth(shapeStyle.borderWidth);
        }
    }

    public boolean setShapeMode(int shapeMode) {
        if (this.shapeMode != shapeMode) {
            this.shapeMode = shapeMode;
            return true;
        }
        return false;
    }

    public boolean setScale(float scale) {
        if (this.scaleX != scale || this.scaleY != scale) {
            // One scale sets both axes. Later code uses scaleY for padding and scaleX for radii.
            this.scaleY = this.scaleX = scale;
            return true;
        }
        return false;
    }

    public void setRectShape(Rect bounds) {
        if (shape == null || !(shape instanceof RectShape)) {
            shape = new RectShape();
        }
        shape.setBounds(bounds);
    }

    public final void setBoundsInset(Rect rect, int borderWidth, int paddingLeft, int strokeWidth) {
        // Half the border, rounded down, is added to the padding on each side. For example, rect
        // (0,0,100,60) with border 4, paddingLeft 6 and strokeWidth 2 gives (8,4,92,56).
        int border = borderWidth >> 1;
        bounds.set(rect.left + paddingLeft + border, rect.top + strokeWidth + border,
                rect.right - paddingLeft - border, rect.bottom - strokeWidth - border);
    }

    public void setRoundRectShape(Rect bounds, float radius) {
        if (shape == null || !(shape instanceof RoundRectShape)) {
            shape = new RoundRectShape();
        }
        shape.setBounds(bounds);
        ((RoundRectShape) shape).setRadius(radius);
    }

    public void setRoundRectShapeWithRadii(Rect bounds, float[] radii) {
        if (shape == null || !(shape instanceof RoundRectShape)) {
            shape = new RoundRectShape();
        }
        shape.setBounds(bounds);
        ((RoundRectShape) shape).setRadii(radii);
    }

    public boolean setBorderWidth(float borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            return true;
        }
        return false;
    }

    public void setOvalShape(Rect bounds, float radius) {
        if (shape == null || (!(shape instanceof OvalShape2))) {
            shape = new OvalShape2();
        }
        shape.setBounds(bounds);
    }

    public boolean setStrokeColor(int strokeColor) {
        if (strokeColor != this.strokeColor) {
            this.strokeColor = strokeColor;
            return true;
        }
        return false;
    }

    /**
     * A plain holder of style values that applyStyle copies into the delegate through the
     * change-checking setters.
     */
    public static class ShapeStyle {
        public int fillColor;
        public int strokeColor;
        public float cornerRadius;
        public float[] cornerRadii;
        public int shapeMode;
        public float borderWidth;

    }
}
