package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that the user zooms with two fingers, between its fitted size and four times that,
 * and pans with one finger while zoomed. At zoom 1 it shows as its scale type says.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType fittedScaleType;
    private float zoom = 1f;
    private float lastX;
    private float lastY;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                applyZoom(target / zoom, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getZoom() {
        return zoom;
    }

    /** Zooms to the given factor around the middle; 1 shows the whole image again. */
    public void setZoom(float zoom) {
        float target = Math.max(1f, Math.min(zoom, MAX_ZOOM));
        if (target == 1f) {
            resetZoom();
        } else {
            applyZoom(target / this.zoom, getWidth() / 2f, getHeight() / 2f);
        }
    }

    private void applyZoom(float factor, float focusX, float focusY) {
        if (factor == 1f) {
            return;
        }
        if (zoom == 1f) {
            fittedScaleType = getScaleType();
            zoomMatrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        zoom *= factor;
        if (zoom <= 1.001f) {
            resetZoom();
            return;
        }
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(zoomMatrix);
    }

    private void resetZoom() {
        zoom = 1f;
        if (fittedScaleType != null) {
            super.setScaleType(fittedScaleType);
            fittedScaleType = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(zoomMatrix);
            }
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }
}
