/*
 * Adds tick marks to a SeekBar. It reads the thumb, the tick-mark drawable and that drawable's
 * optional tint list and tint mode from AppCompatSeekBar attributes, tints the drawable, and draws
 * it at every step of the bar. The owning seek bar must call drawTickMarks, refreshDrawableState
 * and jumpTickMarkState from its own drawing and state-change paths, so the marks follow its
 * state. The two has-flags record whether a tint was given at all, so a null tint list read from
 * XML still counts.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;

public class TintableSeekBarHelper extends BaseSeekBarHelper {
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public final SeekBar seekBar;
    public Drawable tickMarkDrawable;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;

    public TintableSeekBarHelper(SeekBar seekBar2) {
        super(seekBar2);
        this.seekBar = seekBar2;
    }

    @Override
    public void loadAttributes(AttributeSet attributeSet, int i) {
        super.loadAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] iArr = R.styleable.AppCompatSeekBar;
        TypedArrayWrapper obtainStyledAttributes = TypedArrayWrapper.obtainStyledAttributes(context, attributeSet, iArr, i, 0);
        SeekBar seekBar2 = this.seekBar;
        // Stores the attribute source data on the seek bar for view inspection tools.
        ViewCompat.saveAttributeDataForStyleable(seekBar2, seekBar2.getContext(), iArr, attributeSet, obtainStyledAttributes.getStyledAttributes(), i, 0);
        Drawable drawableIfKnown = obtainStyledAttributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawableIfKnown != null) {
            this.seekBar.setThumb(drawableIfKnown);
        }
        // This is set before the tint attributes are read, so the tinting inside
        // setTickMarkDrawable sees no tint yet. The applyTickMarkTint call at the end applies the
        // tint once both tint values are loaded.
        setTickMarkDrawable(obtainStyledAttributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        int i2 = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        if (obtainStyledAttributes.hasValue(i2)) {
            // The currently stored mode is passed as the fallback for an unrecognized value.
            this.tickMarkTintMode = TintModeHelper.parseTintMode(obtainStyledAttributes.getInt(i2, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int i3 = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (obtainStyledAttributes.hasValue(i3)) {
            this.tickMarkTintList = obtainStyledAttributes.getColorStateList(i3);
            this.hasTickMarkTint = true;
        }
        // Recycled before tinting, since the tint values are already held in fields.
        obtainStyledAttributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (this.tickMarkDrawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate() keeps the tint from spreading to other drawables that share the same
            // constant state. The wrapped result replaces the field, so drawing and later tint
            // calls use it.
            Drawable wrapped = DrawableHelper.wrap(this.tickMarkDrawable.mutate());
            this.tickMarkDrawable = wrapped;
            if (this.hasTickMarkTint) {
                DrawableHelper.setTintList(wrapped, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableHelper.setTintMode(this.tickMarkDrawable, this.tickMarkTintMode);
            }
            // A stateful tint list needs the bar's current state to pick its color.
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        int i;
        if (this.tickMarkDrawable != null) {
            int max = this.seekBar.getMax();
            // Marks are drawn only when the bar has at least two steps.
            if (max > 1) {
                int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                int i2 = 1;
                // A negative intrinsic size means the drawable has none, so the half-size falls
                // back to 1 and the mark is 2 pixels across.
                if (intrinsicWidth >= 0) {
                    i = intrinsicWidth / 2;
                } else {
                    i = 1;
                }
                if (intrinsicHeight >= 0) {
                    i2 = intrinsicHeight / 2;
                }
                // The bounds are centred on the origin, so each mark is centred on its step
                // position.
                this.tickMarkDrawable.setBounds(-i, -i2, i, i2);
                // Example: a width of 300 with 10 padding on each side leaves 280. With max 4 the
                // loop draws 5 marks, 70 apart, at x 10, 80, 150, 220 and 290, all at half the
                // height.
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight());
                int save = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(width / ((float) max), 0.0f);
                }
                // Restoring the saved count undoes every translation, including the extra step
                // after the last mark.
                canvas.restoreToCount(save);
            }
        }
    }

    public void refreshDrawableState() {
        Drawable drawable = this.tickMarkDrawable;
        // setState returns true only when the drawable's look changed, so the bar is invalidated
        // only in that case.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpTickMarkState() {
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null) {
            // Skips any state animation so the mark shows its current state at once.
            drawable.jumpToCurrentState();
        }
    }

    public void setTickMarkDrawable(Drawable drawable) {
        Drawable drawable2 = this.tickMarkDrawable;
        if (drawable2 != null) {
            // Detaching the old drawable stops it from invalidating the seek bar.
            drawable2.setCallback(null);
        }
        this.tickMarkDrawable = drawable;
        if (drawable != null) {
            // With the bar as its callback, the drawable's own invalidations redraw the bar.
            drawable.setCallback(this.seekBar);
            DrawableHelper.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        // Runs even when the drawable is null, so removed marks disappear from the screen.
        this.seekBar.invalidate();
    }
}
