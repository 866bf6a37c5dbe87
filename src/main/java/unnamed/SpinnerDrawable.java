package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate arc spinner. While running, each draw() paints one frame, advances the state and
 * calls invalidateSelf(), so the animation speed follows the redraw rate.
 */
public class SpinnerDrawable extends Drawable implements Animatable {

	public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	public static final Interpolator SWEEP_INTERPOLATOR = new SweepInterpolator();

	private static final float MAX_SWEEP_ANGLE = 360f;
	private static final float DEFAULT_SWEEP_ANGLE = 80f;
	private static final float SWEEP_ANGLE_ROTATION = 100f;

	public float progress; // 0->1
	public float sweepAngle;
	public float sweepScale;
	public float rotation;
	public float sweepStart;
	public float strokeWidth;

	public int frame;

	public Paint paint;
	public final RectF arcBounds = new RectF();
	public boolean forward = true;
	public boolean running;

	public boolean showBackground;
	public Paint backgroundPaint;

	public SpinnerDrawable(int color, float strokeWidth) {
		this(color, strokeWidth, 0);
	}

	public SpinnerDrawable(int color, float strokeWidth, int backgroundColor) {
		/* Keep the stroke width for the bounds calculation.
		 */
		this.strokeWidth = strokeWidth;

		/* Initialize paint instances.
		 */
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);

		//Init background paint.
		if (backgroundColor != 0) {
			// A background color of 0 means no background ring: backgroundPaint stays null and
			// draw() skips the circle.
			showBackground = true;
			backgroundPaint = new Paint();
			backgroundPaint.setAntiAlias(true);
			backgroundPaint.setStyle(Paint.Style.STROKE);
			backgroundPaint.setStrokeWidth(this.strokeWidth);
			backgroundPaint.setColor(backgroundColor);
		}
	}

	public final void toggleDirection() {
		forward = !forward;
		if (forward) {
			// Rotation only moves when switching back to forward, by 100 degrees modulo 360. For
			// example, 300 becomes 40.
			rotation = (rotation + SWEEP_ANGLE_ROTATION) % MAX_SWEEP_ANGLE;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		/* Wrap a bunch of state info in helper variables for readability.
         */
		float currentSweep = forward ? sweepAngle + (sweepScale - 1f) * DEFAULT_SWEEP_ANGLE :
				MAX_SWEEP_ANGLE - sweepAngle - DEFAULT_SWEEP_ANGLE;
		float currentSweepStart = forward ? sweepStart - rotation :
				sweepStart - rotation + sweepAngle;

		/* Draw arc
		 */
		if (showBackground) {
			// The background circle uses half the arc box width as its radius and is drawn under
			// the arc.
			canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() * .5f, backgroundPaint);
		}
		canvas.drawArc(arcBounds, currentSweepStart, currentSweep, false, paint);

		/* Update sweep state.
		 */
		if (running) {
			frame = frame == 3485 ? 0 : frame;
			/* 3485 = lowestCommonMultiple(85, 41);
			 * the start angle cycles every 85 frames and the sweep every 41 frames,
			 * so the frame counter restarts once both cycles line up.
			 */
			frame += 1; //Increment frame count.
			// frame % 85 / 84 runs from 0 to 1 over 85 frames. For example, frame 42 gives 0.5,
			// which is 180 degrees.
			sweepStart = LINEAR_INTERPOLATOR.getInterpolation((frame % 85) * 1f / 84) * MAX_SWEEP_ANGLE;
			progress = SWEEP_INTERPOLATOR.getInterpolation((frame % 41) * 1f / 40);
			// When progress is 0, sweepScale keeps its previous value.
			if (progress != 0f) {
				float sweepProgress = forward ? (1f - progress) : progress;
				// sweepScale stays between 1.25 and 2. For example, sweepProgress 1 gives 2 - 0.75
				// = 1.25.
				sweepScale = 2 - sweepProgress * .75f;
			}
			sweepAngle = (MAX_SWEEP_ANGLE - DEFAULT_SWEEP_ANGLE * sweepScale) * progress;
			// With sweepScale at most 2, the factor 360 - 80 * sweepScale is at least 200, so this
			// is hit only when progress is exactly 0.
			if (sweepAngle == 0f) {
				toggleDirection();
				frame += 1; //Count the direction change as a new frame.
			}
			invalidateSelf();
		}
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Align arcBounds with parent's new bounds.
		// Adjust by strokeWidth to fix bounds clipping
		arcBounds.left = bounds.left + strokeWidth / 2 + 0.5f;
		arcBounds.right = bounds.right - strokeWidth / 2 - 0.5f;
		arcBounds.top = bounds.top + strokeWidth / 2 + 0.5f;
		arcBounds.bottom = bounds.bottom - strokeWidth / 2 - 0.5f;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		// Alpha and the color filter apply only to the arc paint, not to the background paint.
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public void start() {
		if (isRunning()) {
			return;
		}
		running = true;
		invalidateSelf();
	}

	@Override
	public void stop() {
		if (!isRunning()) {
			return;
		}
		// Only the frame counter resets; sweepStart, rotation and direction carry over to the next
		// start().
		frame = 0;
		running = false;
		invalidateSelf();
	}

	/**
	 * Rises from 0 to 1 and falls back to 0 over one sweep cycle, so the arc grows, shrinks and
	 * then turns direction.
	 */
	public static class SweepInterpolator implements Interpolator {
		@Override
		public float getInterpolation(float input) {
			return (float) Math.sin(Math.PI * input);
		}
	}
}
