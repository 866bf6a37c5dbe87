/*
 * Custom view that draws a pill-shaped gradient background with centered text. After each size
 * change it prepares two animations played in sequence: a fill that narrows the background from
 * both sides while fading the text, then an endlessly repeating pulse of the view's alpha.
 * onSizeChanged sets width, height and inset, which feed the check path, the animators and onDraw.
 * The alpha animation's listener disables the view when it starts and enables it again on repeat
 * or end, and it forwards start and repeat to the optional AnimationButtonListener.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.hotel.loginmodule.R;

public class AnimationButton extends View {

    private Paint gradientPaint;
    private Paint checkPaint;
    private Paint textPaint;//基础画笔
    private Path checkPath;
    private RectF rectF;
    private int width;
    private int height;
    /**
     * Half the difference between width and height, so narrowing the background by this much on
     * each side leaves a circle of diameter height; for a 300x100 view it is 100.
     */
    private int inset;
    private boolean showCheck;
    private int baseDuration;
    private ValueAnimator fillAnimator;
    private ValueAnimator alphaAnimator;
    private AnimatorSet animatorSet;
    private PathMeasure pathMeasure;
    /**
     * Current horizontal shrink of the background, driven from 0 up to inset by the fill animator.
     */
    private int animatedValue;
    private int gradientStartColor;
    private int gradientEndColor;
    private String text;
    private Rect textBounds;
    int cornerRadius;

    public AnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        // Base timing in milliseconds: the fill takes half of it and each alpha cycle takes twice
        // it.
        baseDuration = 1000;
        rectF = new RectF();
        textBounds = new Rect();
        animatorSet = new AnimatorSet();
        checkPath = new Path();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AnimationButton);
        String startColor = t.getString(R.styleable.AnimationButton_startColor);
        String endColor = t.getString(R.styleable.AnimationButton_endColor);

        // Both color attributes must be strings that Color.parseColor accepts, such as #RRGGBB.
        gradientStartColor = Color.parseColor(startColor);
        gradientEndColor = Color.parseColor(endColor);

        text = t.getString(R.styleable.AnimationButton_buttonText);
        t.recycle();

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextAlign(Paint.Align.CENTER);
        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setColor(Color.WHITE);
        checkPaint.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeJoin(Paint.Join.ROUND);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);


    }

    private void drawGradientBackground(Canvas canvas) {
        // The rect is inset by animatedValue on both sides; for the 300x100 example at full fill
        // it spans 100 to 200, a 100-wide circle.
        rectF.left = animatedValue;
        rectF.top = 0;
        rectF.right = width - animatedValue;
        rectF.bottom = height;
        cornerRadius = height / 2;
        // The gradient spans the whole view diagonally, so the colors stay in place while the
        // shape narrows.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, gradientPaint);
    }

    private void drawText(Canvas canvas, String text) {
        textBounds.left = 0;
        textBounds.top = 0;
        textBounds.right = width;
        textBounds.bottom = height;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Font metric top and bottom are offsets from the baseline, so subtracting their sum from
        // top plus bottom and halving puts the middle of the glyph box at height / 2.
        int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, textBounds.centerX(), baseline, textPaint);
    }

    private void createFillAnimator() {
        fillAnimator = ValueAnimator.ofInt(0, inset);
        fillAnimator.setDuration(baseDuration / 2);
        fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (int) animation.getAnimatedValue();
                // Text alpha falls linearly as the fill grows: with inset 100 it is 255 at 0, 128
                // at 50 and 0 at 100.
                int alpha = 255 - animatedValue * 255 / inset;
                textPaint.setAlpha(alpha);
                invalidate();
            }
        });
    }

    private void createAlphaAnimator() {
        // Animates the view's alpha property from 1.0 down to 0.2 and back within one cycle.
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha",
                1.0f, 0.8f, 0.6f, 0.4f, 0.2f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f);
        alphaAnimator.setDuration(baseDuration * 2);

        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        invalidate();
    }

    private void setUpAnimators() {
        createFillAnimator();
        createAlphaAnimator();
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clicks are blocked while the pulse starts and allowed again on each repeat or
                // when it ends.
                setEnabled(false);
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                setEnabled(true);
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
        // The alpha pulse starts only after the fill animation has finished.
        animatorSet.play(alphaAnimator).after(fillAnimator);
    }

    private void buildCheckPath() {
        // Points are offset by inset so the mark sits inside the circle left after the fill; for
        // height 100 they are (inset+36, 50), (inset+50, 60) and (inset+66, 40).
        checkPath.moveTo(inset + height / 8 * 3, height / 2);
        checkPath.lineTo(inset + height / 2, height / 5 * 3);
        checkPath.lineTo(inset + height / 3 * 2, height / 5 * 2);

        pathMeasure = new PathMeasure(checkPath, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGradientBackground(canvas);
        drawText(canvas, text);

        if (showCheck) {
            canvas.drawPath(checkPath, checkPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
        inset = (w - h) / 2;

        // Both the path and the animators depend on the new size, so they are built here and not
        // in the constructor.
        buildCheckPath();
        setUpAnimators();

    }

    public void setAnimationButtonListener(AnimationButtonListener listener) {
        this.listener = listener;
    }

    AnimationButtonListener listener;

    /**
     * Start and repeat come from the alpha animation's listener; onButtonClick is called from
     * AnimationButton$1.performClick.
     */
    public interface AnimationButtonListener {
        void onAnimationStart();

        void onAnimationRepeat();

        void onButtonClick();
    }
}
