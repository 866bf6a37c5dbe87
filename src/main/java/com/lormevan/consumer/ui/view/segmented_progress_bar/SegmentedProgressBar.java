/*
 * Draws a row of rounded segments: every segment in the container color, the first
 * completedSegments in the fill color, and one partial segment of width animationOffset right
 * after them. A ProgressAnimator drives the partial fill. Its listener turns each step into a
 * pixel width and redraws, and at the end of a run it moves completedSegments forward (direction
 * 1) or back (direction 2) and reports an index to segmentListener. Direction comes from
 * AnimationHelper at construction and from the layout direction when RTL properties change.
 */
package com.lormevan.consumer.ui.view.segmented_progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AnimationHelper;
import unnamed.IndexCallback;

public class SegmentedProgressBar extends View {
    public int completedSegments;
    /**
     * Width in pixels of the partial segment, from 0 up to one segment width; at 0 the partial
     * segment draws nothing visible.
     */
    public int animationOffset;

    public Paint containerPaint;
    public Paint fillPaint;

    // 1: left to right, 2: right to left
    public int direction;

    public PropertiesModel properties;
    public ProgressAnimator animator;

    public IndexCallback segmentListener;

    public SegmentedProgressBar(Context context, AttributeSet attributes) {
        super(context, attributes);

        initialize(attributes, context);
    }

    private final int getSegmentWidth() { //get width of rect segment to draw
        // Example: width 500, 5 segments and spacing 2 give 100 - 2 = 98 px; the segment count
        // must not be zero here.
        return (getWidth() / properties.getSegmentCount()) - properties.getSpacing();
    }

    public final Paint createContainerPaint(int containerColor) {
        Paint containerPaint = new Paint();
        containerPaint.setColor(containerColor);
        containerPaint.setStyle(Paint.Style.FILL);

        return containerPaint;
    }

    public final Paint createFillPaint(int fillColor) {
        Paint fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        return fillPaint;
    }

    /**
     * Draws the completed segments with the fill color.
     */
    public final void drawFillSegments(Canvas canvas) {

        //draw fill color
        int left = 0;
        int segmentWidth = getSegmentWidth();
        int right = segmentWidth;
        int top = 0;
        int bottom = getHeight();
        for (int i = 0; i < completedSegments; i++) {
            drawRoundedSegment(canvas, left, top, right, bottom, fillPaint);

            left = right + properties.getSpacing();
            right = left + segmentWidth;
        }
    }

    /**
     * Draws every segment with the container color.
     */
    public final void drawContainerSegments(Canvas canvas) {
        int top = 0;
        int bottom = getHeight();
        int left = 0;
        int segmentWidth = getSegmentWidth();
        int right = segmentWidth;

        for (int i = 0; i < properties.getSegmentCount(); i++) {
            drawRoundedSegment(canvas, left, top, right, bottom, containerPaint);

            left = right + properties.getSpacing();
            right = left + segmentWidth;
        }
    }

    public final void drawAnimatingSegment(Canvas canvas) {
        int segmentWidth = getSegmentWidth();
        // The partial segment starts where the next unfilled segment starts: with 98 px segments,
        // spacing 2 and 2 completed, it begins at x 200.
        int startPosition = (completedSegments * (segmentWidth + properties.getSpacing()));

        drawRoundedSegment(canvas, startPosition, 0, startPosition + animationOffset, getHeight(), fillPaint);
    }

    public final void drawRoundedSegment(Canvas canvas, float left, float top, float right, float bottom, Paint fillPaint) {
        // One radius is used for all four corners and clamped to half the width and half the
        // height, so the curves never overlap; a zero-width segment gets radius 0.
        float bottomRightCornerRadius = 6f;

        Path path = new Path();
        float w = right - left;
        float h = bottom - top;

        float horizontalRadius = bottomRightCornerRadius > (w / 2) ? w / 2 : bottomRightCornerRadius;
        float verticalRadius = bottomRightCornerRadius > (h / 2) ? h / 2 : bottomRightCornerRadius;

        w -= 2 * horizontalRadius;
        h -= 2 * verticalRadius;

        // The path starts on the right edge just below the top and runs through the top-right
        // corner, top edge, top-left corner, left edge, bottom-left corner, bottom edge,
        // bottom-right corner and right edge.
        path.moveTo(right, top + verticalRadius);

        path.rQuadTo(0, -verticalRadius, -horizontalRadius, -verticalRadius);
        path.rLineTo(-w, 0);
        path.rQuadTo(-horizontalRadius, 0, -horizontalRadius, verticalRadius);
        path.rLineTo(0, h);
        path.rQuadTo(0, verticalRadius, horizontalRadius, verticalRadius);
        path.rLineTo(w, 0);
        path.rQuadTo(horizontalRadius, 0, horizontalRadius, -verticalRadius);
        path.rLineTo(0, -h);

        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The order matters: the fills paint over the container shapes, and the partial segment is
        // drawn last.
        drawContainerSegments(canvas);
        drawFillSegments(canvas);
        drawAnimatingSegment(canvas);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Only the view's field changes here; the animator keeps the direction it was given in
            // setupAnimator.
            direction = 2;
        } else {
            direction = 1;
        }

        super.onRtlPropertiesChanged(layoutDirection);
    }

    public final void initialize(AttributeSet attributes, Context context) {
        // direction must be set before setupAnimator hands it to the animator, and properties must
        // exist before the paints read their colors.
        direction = new AnimationHelper().getDirection();

        setupAnimator();

        createProperties(context, attributes, direction);

        containerPaint = createContainerPaint(properties.getContainerColor());
        fillPaint = createFillPaint(properties.getFillColor());
    }

    public final void setupAnimator(){
        animator = new ProgressAnimator(direction);
        animator.setListener(new ProgressAnimator.ProgressListener() {
            @Override
            public void onProgress(int currentStep, int totalSteps) {
                int segmentWidth = getSegmentWidth();

                // Example: a 98 px segment at step 50 of 100 gives 49 px; this needs totalSteps
                // above 0, that is, a start duration of at least 30 ms.
                animationOffset = (segmentWidth * currentStep) / totalSteps;

                // True on a forward run's final step, where currentStep equals totalSteps, and on
                // a backward run's step 0, once per run.
                if (isSegmentReached(totalSteps, currentStep)) {
                    updateProgress();
                }

                if (direction == 1 || (direction == 2 && animationOffset != 0))
                    invalidate();
            }
        });
    }

    public final void createProperties(Context context, AttributeSet attributes, int direction){
        properties = new PropertiesModel(context, attributes, direction);
    }

    public final boolean isSegmentReached(int totalSteps, int currentStep){
        return (totalSteps <= currentStep && direction == 1) || (currentStep <= 0 && direction == 2);
    }

    public final void advance() {
        completedSegments++;     //current segment fill
        animationOffset = 0;

        if (segmentListener != null) {
            // Reports the new count, for example 3 after the third segment fills.
            segmentListener.onResult(completedSegments);
        }
    }

    public final void retreat(){
        completedSegments--;    //previous segment starts fill
        animationOffset = 0;

        if (segmentListener != null) {
            // Reports a mirrored index: with 5 segments, completedSegments going from 4 to 3
            // reports 1.
            segmentListener.onResult(properties.getSegmentCount() - 1 - completedSegments);
        }
    }

    public final void updateProgress() {
        switch (direction) {
            case 1:
                advance();
                break;

            case 2:
                retreat();
                break;

            default:
                advance();
                break;
        }
    }

    public final void setCompletedSegments(int completedSegments) {
        // Counts above the segment count are ignored; animator.reset returns it to IDLE, so the
        // next start computes its steps again.
        if (completedSegments <= properties.getSegmentCount()) {
            this.animationOffset = 0;    //  0 is for just reset to starting segment and full width
            animator.reset();
            if (direction == 2) {
                // Mirrors the index for direction 2: setCompletedSegments(0) with 5 segments
                // stores 4.
                this.completedSegments = properties.getSegmentCount() - 1 - completedSegments;
            } else {
                this.completedSegments = completedSegments;
            }
            // Because animationOffset was just set to 0, this redraws only in direction 1.
            if (direction == 1 || (direction == 2 && animationOffset != 0))
                invalidate();
        }
    }

    public final void setContainerColor(int containerColor) {
        // Only the paint changes; the model keeps its old color and nothing is invalidated, so the
        // new color shows at the next draw.
        containerPaint = createContainerPaint(containerColor);
    }

    public final void setFillColor(int fillColor) {
        fillPaint = createFillPaint(fillColor);
    }

    public final void setSegmentCount(int segmentCount) {
        properties.setSegmentCount(segmentCount);

        // LTR starts progress from the 0th index; in RTL setCompletedSegments mirrors 0 to
        // segmentCount - 1, so progress starts from the last segment.
        setCompletedSegments(0);
    }

    public void setSegmentListener(IndexCallback listener){
        this.segmentListener = listener;
    }

    public final void pauseAnimation(){
        animator.pause();
    }

    public final void startAnimation(long totalDuration){
        // Skips start while a run is active, so a second call cannot reset the step count mid-run.
        if(!animator.isRunning())
            animator.start(totalDuration);
    }

    public final void resumeAnimation(){
        animator.resume();
    }
}
