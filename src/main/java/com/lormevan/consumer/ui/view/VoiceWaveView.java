/*
 * Draws one or more horizontal sine curves as stroked lines and shifts them sideways by advancing
 * a phase each time the path is rebuilt. onDraw draws the current path and then builds the next
 * one, so each frame shows the path built during the frame before. Redraws come from an endlessly
 * repeating ObjectAnimator on the amplitude property, whose setter invalidates the view. The
 * attributes, path, paint and animator are set up only outside edit mode.
 */
package com.lormevan.consumer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

/**
 *  View for voice wave animation
 */
@SuppressWarnings("unused")
public class VoiceWaveView extends View {

	public float amplitudeRatio = 1.5f;
	public float waterLevel = 0f;
	public int wavePhases = 1;
	public float phaseShift = 0.15f;
	public float initialPhase = 0f;
	public float density = 2;
	public float wavePhaseTrim = 1;

	public Path wavePath;
	public Paint wavePaint;
	public float waveHeight;
	public int waveColor;
	public float phase;
	public float amplitude;
	public ObjectAnimator amplitudeAnimator;

	public VoiceWaveView(Context context) {
		super(context);
		if (!isInEditMode()) {
			readAttributes(context, null);
		}
	}

	public VoiceWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()) {
			readAttributes(context, attrs);
		}
	}

	public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			readAttributes(context, attrs);
		}
	}

	public void readAttributes(Context context, AttributeSet set) {
		TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.VoiceWaveView);
		// Each styleable index falls back to the field's current value, so the initial values
		// above act as defaults.
		amplitudeRatio = typedArray.getFloat(2, amplitudeRatio);
		waterLevel = typedArray.getFloat(4, waterLevel);
		phaseShift = typedArray.getFloat(6, phaseShift);
		initialPhase = typedArray.getFloat(5, initialPhase);
		waveHeight = typedArray.getDimension(3, waveHeight);
		waveColor = typedArray.getColor(1, waveColor);
		density = typedArray.getFloat(8, density);
		wavePhases = typedArray.getInteger(0, wavePhases);

		wavePath = new Path();
		wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setStrokeWidth(3f);
		wavePaint.setColor(waveColor);
		typedArray.recycle();
		// wavePath and wavePaint are created only here, and must exist before drawing or before
		// setStrokeWidth or setWaveColor is called.
		startAmplitudeAnimation();
		startAnimation();
	}

	public void startAnimation() {
		if (amplitudeAnimator != null) {
			amplitudeAnimator.start();
		}
	}

	public void stopAnimation() {
		if (amplitudeAnimator != null) {
			amplitudeAnimator.cancel();
		}
	}

	public final void buildPath() {

		wavePath.reset();

		//Move wave x axis
		phase += phaseShift;

		//Update render amplitude
		amplitude = Math.max(wavePhaseTrim, waterLevel);

		// amplitude has just been set to max(wavePhaseTrim, waterLevel), replacing any value from
		// setAmplitude or the animator; with the defaults that is max(1, 0) = 1. Each pass of this
		// loop adds one curve.
		for (int i = 0; i < wavePhases; i++) {

			// The baseline sits at height / density, e.g. 50 px for a 100 px view with density 2;
			// singleWaveHeight reduces to waveHeight.
			float waterLevelFrom = getHeight() / density;
			float waveWidth = getWidth();
			float singleWaveHeight = waterLevelFrom - (waterLevelFrom - waveHeight);
			// Later curves are flatter: with two phases, curve 0 gets factor 1 and curve 1 gets
			// 0.25 of the amplitude.
			float trimmedWaveHeight = ((1.5f * (1f - (float) i / wavePhases)) - 0.5f) * amplitude;


			int x = 0;
			while (x < waveWidth) {
				double height = singleWaveHeight * trimmedWaveHeight;

				// x steps across the width one pixel at a time and spans amplitudeRatio full sine
				// periods, 1.5 by default. With waveHeight 12 and factor 1 on that 50 px baseline,
				// the first curve swings between 38 and 62 px.
				double xOffset = ((float) x / waveWidth) * 2 * Math.PI * amplitudeRatio;
				double sine = Math.sin(xOffset + phase + initialPhase);
				float y = (float) (height * sine + waterLevelFrom);

				if (x == 0) {
					// moveTo starts each curve as its own sub-path, so the curves are not joined.
					wavePath.moveTo(x, y);
				} else {
					wavePath.lineTo(x, y);
				}
				x++;
			}

		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (wavePath == null || wavePaint == null) {
			return;
		}
		canvas.drawPath(wavePath, wavePaint);
		// The first frame draws an empty path, since nothing is built before it.
		buildPath();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (amplitudeAnimator != null && !amplitudeAnimator.isRunning()) {
			amplitudeAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAnimation();
		super.onDetachedFromWindow();
	}

	public void setAmplitude(float amplitude) {

		this.amplitude = amplitude;
		invalidate();

	}

	public void setPhaseShift(float shift) {
		// Takes effect at the next path build; no redraw is requested.
		this.phaseShift = shift;
	}

	public void setStrokeWidth(float widthPx) {
		wavePaint.setStrokeWidth(widthPx);
		invalidate();
	}

	public void setWaveColor(int color) {
		wavePaint.setColor(color);
		invalidate();
	}

	public void setWaveHeight(float waveHeight) {
		// Like the phase shift, the new height is used only when the path is next rebuilt.
		this.waveHeight = waveHeight;
	}

	private float getAmplitude() {
		return amplitude;
	}

	public final void startAmplitudeAnimation() {
		if (amplitudeAnimator == null) {
			// The default 300 ms duration applies. Each animated value goes through setAmplitude,
			// which invalidates the view and so drives the next onDraw.
			amplitudeAnimator = ObjectAnimator.ofFloat(this, "amplitude", 1.0f);
			amplitudeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		}

		if (!amplitudeAnimator.isRunning()) {
			amplitudeAnimator.start();
		}
	}
}
