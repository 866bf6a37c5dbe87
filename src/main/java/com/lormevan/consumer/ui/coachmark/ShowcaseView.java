/*
 * Full-screen coach-mark overlay attached to an activity's decor view. It paints a translucent
 * mask into an offscreen bitmap, cuts a shape out around a target view, and places a content box
 * with a title above or below that hole. The Builder creates the view, sets a ViewLocator target
 * and the flags, and build() supplies a default BorderDrawable shape. show(activity) then attaches
 * the view and enables rendering. A global layout listener reruns setTarget after each layout, so
 * positions and margins are recomputed from real sizes. Touch flags decide whether touches are
 * consumed or passed on, and dismiss() releases everything once.
 */
package com.lormevan.consumer.ui.coachmark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.BorderDrawable;
import unnamed.ShowcaseShape;
import unnamed.ViewLocator;

public class ShowcaseView extends FrameLayout implements View.OnTouchListener {

    public static final int defaultOffset =
            AppUtils.dpToPx(0);
    public ViewLocator target;

    public boolean dismissed = false;

    public boolean dismissOnTouch = false;

    public boolean shouldRender = false;

    /**
     * When false, setTarget on Lollipop and later sets the overlay's bottom margin to the
     * navigation bar height.
     */
    public boolean renderOverNavigationBar = false;

    /**
     * When true, touches inside the target bounds go through to the views beneath the overlay.
     */
    public boolean targetTouchable = false;

    public boolean dismissOnTargetTouch = true;

    public ShowcaseShape shape;

    public int positionX;

    public int positionY;

    public int offset = defaultOffset;

    /**
     * Offscreen canvas over bitmap; the mask and hole are drawn here, then copied to the view's
     * canvas in one call.
     */
    public Canvas canvas;

    public Bitmap bitmap;

    public Paint paint;

    public ViewGroup contentBox;

    public TextView titleView;

    public int bottomMargin;

    public int topMargin;

    public int gravity;

    public int maskColour;

    public Handler handler;

    public GlobalLayoutListener layoutListener;

    public int lastH;
    public int lastW;

    public ShowcaseView(Context context) {
        super(context);
        init(context);
    }

    private void setContentText(CharSequence contentText) {

        if (titleView != null)
            titleView.setText(contentText);
    }

    @SuppressWarnings("unused")
    private void setContentTextColor(int colour) {
        if (titleView != null) {
            titleView.setTextColor(colour);
        }
    }

    private void setDismissOnTargetTouch(boolean hideOnTargetTouch) {
        this.dismissOnTargetTouch = hideOnTargetTouch;
    }

    private void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    private void setMaskColour(int maskColour) {
        this.maskColour = maskColour;
    }

    private void setRenderOverNavigationBar(boolean renderOverNavigationBar) {
        this.renderOverNavigationBar = renderOverNavigationBar;
    }


    private void setShouldRender(boolean shouldRender) {
        this.shouldRender = shouldRender;
    }

    private void setTargetTouchable(boolean targetTouchable) {
        this.targetTouchable = targetTouchable;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!shouldRender) {
            return;
        }

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        // Before the first measure the size is zero, and Bitmap.createBitmap rejects non-positive
        // sizes, so drawing waits.
        if (w <= 0 || h <= 0) {
            return;
        }

        // The bitmap is reused across frames and recreated only when missing or when the measured
        // size changed; the old one is recycled first.
        if (bitmap == null || this.canvas == null || lastH != h || lastW != w) {
            if (bitmap != null) {
                bitmap.recycle();
            }

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
        }

        lastW = w;
        lastH = h;

        // The reused bitmap is cleared first, because drawing a translucent mask over the previous
        // frame would blend with it and leave earlier holes partly visible.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvas.drawColor(maskColour);
        if (paint == null) {
            paint = new Paint();
            paint.setColor(0xFFFFFFFF);
            // CLEAR mode makes the shape erase mask pixels to transparent instead of painting over
            // them, which opens the hole.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        shape.draw(this.canvas, paint, positionX, positionY, offset);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (dismissOnTouch) {
            dismiss();
        }
        // A touch inside the target bounds returns false, so it continues to the views beneath.
        // Every other touch returns true and is consumed, which blocks the screen behind the
        // overlay.
        if (targetTouchable &&
                target.getBoundsInWindow().contains((int) motionEvent.getX(), (int) motionEvent
                        .getY())) {
            if (dismissOnTargetTouch) {
                dismiss();
            }
            return false;
        }
        return true;
    }

    public void setPosition(Point point) {
        setPositionXY(point.x, point.y);
    }

    public void setShape(ShowcaseShape shape) {
        this.shape = shape;
    }

    public void setTarget(ViewLocator target) {
        this.target = target;
        if (this.target != null) {
            //Avoid drawing over system navigation bar
            if (!renderOverNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int nHeight = ShowcaseView.getNavigationBarHeight((Activity) getContext());
                int currentBottomMargin;
                LayoutParams lp = (LayoutParams) getLayoutParams();
                if (lp != null) {
                    currentBottomMargin = lp.bottomMargin;
                    if (currentBottomMargin != nHeight) {
                        lp.bottomMargin = nHeight;
                    }
                }
            }

            Point point = this.target.getCenterInWindow();
            Rect bounds = this.target.getBoundsInWindow();
            setPosition(point);

            // Measured height is 0 before the first layout, so any target below the top edge
            // counts as lower half. The layout listener repeats this with real sizes.
            final int hh = getMeasuredHeight();
            final int hh2 = hh / 2;
            final int posY = point.y;
            //default radius, used when no shape is set
            int dRadius = (Math.max(bounds.height(), bounds.width()) / 2);

            //Use shape radius to adjust offset
            if (shape != null) {
                shape.setSource(this.target);
                // With a shape, its height sets the radius instead; setSource is called before the
                // height is read.
                dRadius = (shape.getHeight() / 2);
            }

            // A lower-half target anchors the content to the bottom, above the target. With height
            // 2000, centre y 1500, radius 60 and offset 0, bottomMargin is 2000 - 1500 + 60 = 560.
            // An upper-half target at y 300 anchors to the top with topMargin 300 + 60 = 360.
            if (posY > hh2) {
                topMargin = 0;
                bottomMargin = (hh - point.y) + dRadius + offset;
                gravity = Gravity.BOTTOM;
            } else {
                topMargin = point.y + dRadius + offset;
                bottomMargin = 0;
                gravity = Gravity.TOP;
            }
        }
        applyLayoutMargins();
    }

    public void release() {
        // Removed while still attached: a detached view hands out a different tree observer.
        AppUtils.removeLayoutListener(this, layoutListener);
        if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) this.getParent();
            parent.removeView(this);
        }

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        paint = null;
        canvas = null;
        handler = null;
        layoutListener = null;
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        release();
    }

    public void setPositionXY(int positionX, int positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    /**
     * The bar height is the real display height minus the usable height, e.g. 2340 - 2214 = 126.
     * It is 0 below API 17, where getRealMetrics is unavailable, and 0 when the real height is not
     * larger.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int usableHeight = metrics.heightPixels;

            // The same DisplayMetrics is reused, so the usable height has to be read before this
            // call overwrites it.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);


            int realHeight = metrics.heightPixels;

            if (realHeight > usableHeight) {
                navigationBarHeight = realHeight - usableHeight;
            }
        }

        return navigationBarHeight;
    }

    public final void applyLayoutMargins() {
        if (contentBox != null && contentBox.getLayoutParams() != null) {
            LayoutParams lp = (LayoutParams) contentBox.getLayoutParams();

            // setLayoutParams is called only on a real change, since it requests a layout, which
            // fires the global layout listener and setTarget again and could keep looping.
            boolean modified = false;
            int currentBottomMargin = lp.bottomMargin;
            if (currentBottomMargin != bottomMargin) {
                lp.bottomMargin = bottomMargin;
                modified = true;
            }

            int currentTopMargin = lp.topMargin;
            if (currentTopMargin != topMargin) {
                lp.topMargin = topMargin;
                modified = true;
            }

            int currentGravity = lp.gravity;
            if (currentGravity != gravity) {
                lp.gravity = gravity;
                modified = true;
            }

            if(modified) {
                contentBox.setLayoutParams(lp);
            }
        }
    }


    public boolean show(Activity activity) {
        //return immediately if null or activity is finishing
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return false;
        }

        final Window window = activity.getWindow();
        final View decorView = window.getDecorView();

        if (decorView instanceof ViewGroup) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
            // Rendering is enabled once the view is attached, and the switch to VISIBLE is posted
            // to the current thread's looper, so it happens after the work now running.
            setShouldRender(true);
            handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(VISIBLE);
                }
            });
            return true;
        }
        return false;
    }


    public final void init(Context context) {
        // A ViewGroup skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        layoutListener = new GlobalLayoutListener();
        // release removes this listener, so no layout after dismissal calls setTarget.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        setOnTouchListener(this);

        maskColour = AppUtils.getCompatColor(context, R.color.black_with_opacity_87);

        setVisibility(View.INVISIBLE);

        final View contents = LayoutInflater.from(getContext()).inflate(
                R.layout.showcase_content,
                this,
                true
        );

        contentBox = contents.findViewById(R.id.content_box);
        titleView = contents.findViewById(R.id.tv_title);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim
                .fade_in_layout_animation_child);
        // Content children fade in after a 300 ms offset, each one delayed by 0.6 of the animation
        // duration after the previous one.
        animation.setStartOffset(300);
        LayoutAnimationController controller = new LayoutAnimationController(animation, 0.6f);
        contentBox.setLayoutAnimation(controller);
        contentBox.scheduleLayoutAnimation();
    }


    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public GlobalLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            ShowcaseView.this.setTarget(target);
        }
    }


    public static class Builder {

        public final ShowcaseView view;

        public Builder(Activity activity) {
            view = new ShowcaseView(activity);
        }

        public Builder setTargetView(View targetView) {
            // setTarget runs here before the view is measured, so the first margins are
            // provisional until a layout pass.
            view.setTarget(new ViewLocator(targetView));
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.view.setContentText(contentText);
            return this;
        }

        public Builder setDismissOnTouch2(boolean dismissOnTouch) {
            this.view.setDismissOnTouch(dismissOnTouch);
            return this;
        }

        public Builder setTargetTouchable2(boolean targetTouchable) {
            this.view.setTargetTouchable(targetTouchable);
            return this;
        }

        public Builder renderOverNavigationBar() {
            view.setRenderOverNavigationBar(true);
            return this;
        }

        public Builder setDismissOnTargetTouch2(boolean hideOnTargetTouch) {
            view.setDismissOnTargetTouch(hideOnTargetTouch);
            return this;
        }

        public Builder setMaskColour2(int maskColour) {
            view.setMaskColour(maskColour);
            return this;
        }


        public ShowcaseView build() {
            if (this.view.shape == null) {
                // Without an explicit shape, a BorderDrawable around the target bounds is used, so
                // setTargetView must have been called before build.
                view.setShape(new BorderDrawable(this.view.target.getBoundsInWindow()));
            }
            return this.view;
        }

    }

}
