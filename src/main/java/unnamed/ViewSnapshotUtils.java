package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 *
 * this class is an utility class for animations for creating snapshot
 */
public class ViewSnapshotUtils {

    public static final boolean IS_PIE_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static final boolean IS_KITKAT_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static final boolean IS_JELLY_BEAN_MR2_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    /**
     * our maximum bitmap size is 1024 * 1024 square pixels
     */
    private static final int MAX_BITMAP_SIZE = 1024 * 1024;

    
    /**
     * Returns an ImageView laid out at the view's bounds in sceneRoot coordinates, after removing
     * the parent's scroll. When no bitmap can be drawn, the ImageView is sized but empty.
     */
    public static View snapshotView(ViewGroup sceneRoot, View view, View parent) {
        // Update the matrix based on the parent's transform (scroll).
        Matrix matrix = new Matrix();
        matrix.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        view.transformMatrixToGlobal(matrix);
        sceneRoot.transformMatrixToLocal(matrix);

        // Get the snapshot bitmap clipped to the visible portion of the view.
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);

        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView copy = new ImageView(view.getContext());
        copy.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        if (bitmap != null) {
            copy.setImageBitmap(bitmap);
        }

        //the size and position of the created snapshot is determined by the transformed bounds of the view
        int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
        copy.measure(widthSpec, heightSpec);
        copy.layout(left, top, right, bottom);

        return copy;
    }

    /**
     * Draws the view into a bitmap; a detached view is drawn while temporarily added to the scene root's overlay
     *
     * @param view The view that needs to be "snapshoted"
     * @param matrix The current matrix that will be used to transform the view to bitmap
     * @param bounds The current bound that may be the size of the snapshot that will be created
     * @param sceneRoot the scene root, whose overlay temporarily holds a detached view
     * @return associated bitmap, or null if a detached view cannot be drawn
     */
    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds, ViewGroup sceneRoot) {
        // Below KitKat both stay false, and the view is drawn where it is.
        boolean detached = false;
        boolean addedToOverlay = false;
        if (IS_KITKAT_OR_LATER) {
            detached = !view.isAttachedToWindow();
            addedToOverlay = sceneRoot != null && sceneRoot.isAttachedToWindow();
        }
        ViewGroup parent = null;
        int indexInParent = 0;
        if (IS_JELLY_BEAN_MR2_OR_LATER && detached) {
            // View is not attached, simulate this by adding it temporarily to the scene root's
            // overlay instead.
            if (addedToOverlay) {
                // The parent and index are kept so that the cleanup below can put the view back in
                // the same slot.
                parent = (ViewGroup) view.getParent();
                indexInParent = parent.indexOfChild(view);
                sceneRoot.getOverlay().add(view);
            } else {
                // Detach state and no scene root as parent to add view to temporarily.
                // This case should not happen and cannot be guaranteed to work, return null.
                return null;
            }
        }
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        Bitmap bitmap = null;
        // A zero-sized area yields a null bitmap.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Caps the area near MAX_BITMAP_SIZE, scaling both sides by the same factor. A
            // 2048x1024 view gives a scale of 0.5 and a 1024x512 bitmap.
            float scale = Math.min(1f, (float) MAX_BITMAP_SIZE / (float) (bitmapWidth * bitmapHeight));
            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);
            // Post-applied after the view's transform, so the bounds' top-left lands at the origin
            // before scaling.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            if (IS_PIE_OR_LATER) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Detached cleanup.
        if (IS_JELLY_BEAN_MR2_OR_LATER && detached) {
            sceneRoot.getOverlay().remove(view);
            parent.addView(view, indexInParent);
        }
        return bitmap;
    }

    /**
     * join two animators together
     * @param transitionAnimator animation to be applied
     * @param animator animation to be joined
     * @return animator with joined animation
     */
    public static Animator joinAnimators(Animator transitionAnimator, Animator animator) {
        // When either animator is null, the other is returned unchanged.
        if (transitionAnimator == null) {
            return animator;
        }
        if (animator == null) {
            return transitionAnimator;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transitionAnimator, animator);
        return set;
    }

}
