/*
 * Draws a circular progress ring: a track circle and, over it, a round-capped sweep-gradient arc
 * that starts at twelve o'clock and runs clockwise for previousAngle + sweepAngle degrees.
 * animateTo moves the arc from the last target to a new one through SweepAnimation, which grows
 * sweepAngle from 0 to the difference and redraws on each frame. animateAngle can first play
 * BounceAnimation, a short scale pulse, and starts the sweep when the pulse ends. The view listens
 * only to the sweep animation, so the animating flag blocks new requests only while a sweep runs.
 */
package com.velviren.driving.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import com.velviren.driving.R;

public class RoundView extends View implements Animation.AnimationListener {

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * initPaints copies the colours and text size read here, so they must be assigned before it
     * runs. Later changes to those fields do not reach the paints.
     */
    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // Unset dimensions read as 0 and get size-based defaults in onDraw.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        ringWidth = ta.getDimension(R.styleable.RoundView_round_ringWidth, 0);
        trackColor = ta.getColor(R.styleable.RoundView_round_trackColor, Color.parseColor("#CBCBCB"));
        progressWidth = ta.getDimension(R.styleable.RoundView_round_progressWidth, 0);
        gradientStartColor = ta.getColor(R.styleable.RoundView_round_gradientStartColor, Color.parseColor("#086ab5"));
        gradientEndColor = ta.getColor(R.styleable.RoundView_round_gradientEndColor, Color.parseColor("#21cbe2"));
        radius = ta.getDimension(R.styleable.RoundView_round_radius, 0);
        textColor = ta.getColor(R.styleable.RoundView_round_textColor, Color.parseColor("#086ab5"));
        textSize = ta.getDimension(R.styleable.RoundView_round_textSize, dpToPx(context, 40));

        ta.recycle();

        initPaints();

    }


    /**
     * Line height of the text paint: descent minus ascent, where ascent is negative, so the two
     * magnitudes add.
     */
    public float getFontHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public Paint trackPaint;
    public Paint progressPaint;

    public Paint textPaint;

    /**
     * Starting value of 1, so a one-degree arc shows before any animation runs.
     */
    public float sweepAngle = 1; //先来个默认值

    /**
     * The arc drawn spans previousAngle + sweepAngle. animateTo moves the old target into
     * previousAngle when a new animation starts.
     */
    public float previousAngle = 0; //起始角度
    public float targetAngle = 0; //目标角度

    public float ringWidth = 0; //圆环宽度
    public int trackColor = 0; //圆环背景颜色
    public float progressWidth = 0; //进度条宽度
    public Shader sweepShader; //在圆的渐变
    public int gradientStartColor = 0; //渐变开始颜色
    public int gradientEndColor = 0; //渐变结束颜色

    public float radius = 0; //半径

    public int textColor;
    public float textSize;

    /**
     * Set and cleared by this view's listener on the sweep animation. animateAngle returns early
     * while it is true.
     */
    public boolean animating = false;

    public int[] gradientColors = {};

    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final void initPaints() {
        //背景圆环
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);


        //渐变颜色
        gradientColors = new int[]{gradientStartColor, gradientEndColor};

        //在绘制得圆环
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // onDraw sets the stroke width again, using the size-based default, so this value is only
        // a starting point.
        progressPaint.setStrokeWidth(progressWidth);

        //文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        //旋转动画
        sweepAnimation = new SweepAnimation();
        sweepAnimation.setAnimationListener(this);

        //动画游标
        bounceAnimation = new BounceAnimation();
        bounceAnimation.setDuration(100);


    }


    public final void animateTo(float target) {
        // The animation starts from the last target, not from the angle currently on screen. Going
        // from 30 to 120 degrees gives a duration of 90 × 15 = 1350 ms.
        previousAngle = targetAngle;
        targetAngle = target;
        int duration = (int) (Math.abs(target - previousAngle) * 15);

        sweepAnimation.setDuration(duration);
        sweepAnimation.setInterpolator(new DecelerateInterpolator());


        startAnimation(sweepAnimation);
    }


    /**
     * Angle, in degrees, that half the progress stroke covers at the given radius, which is how
     * far a round cap reaches past an arc end. progressWidth 20 at radius 100 gives asin(0.1) ≈
     * 5.74°. It reads the progressWidth field, so with the attribute unset the result is 0, not
     * the ring-width default used in onDraw.
     */
    public final double getChordAngle(float radius) {

        double arcsine = Math.asin(progressWidth / 2 / radius); //求弧度

        return Math.toDegrees(arcsine);

    }

    public void setAngle(float angle) {
        animateAngle(angle, true);
    }

    /**
     * useBounceAnimation 为 false 时不使用弹跳动画
     *
     * @param target             目标角度
     * @param useBounceAnimation 是否先播放弹跳动画
     */
    public void animateAngle(final float target, boolean useBounceAnimation) {
        // Ignored while a sweep runs. The bounce alone never sets the flag.
        if (animating) {
            return;
        }
        if (useBounceAnimation) {
            // Each call replaces the previous listener, so only the latest target starts when the
            // bounce ends.
            bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animateTo(target);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(bounceAnimation);
        } else {
            animateTo(target);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        // A radius of zero means the ring fits the smaller side of the view, and the ring width
        // then falls back to a fifth of that radius.
        float r = radius != 0 ? radius : Math.min(getWidth() / 2, getHeight() / 2); //半径

        float ringWidth = this.ringWidth != 0 ? this.ringWidth : r / 5; //圆环宽度
        // The stroke is centred on the path, so drawing at r minus half the ring width keeps the
        // outer edge at r: r = 200 with a 40 px ring draws at 180.
        float trackRadius = r - ringWidth / 2;

        trackPaint.setStrokeWidth(ringWidth); //设置圆环宽度
        canvas.drawCircle(cx, cy, trackRadius, trackPaint);


        //绘制开始颜色
        if (sweepShader == null) {
            // Created only once, using the centre at first draw, so later size changes keep that
            // centre.
            sweepShader = new SweepGradient(cx, cy, gradientColors, null);
            progressPaint.setShader(sweepShader);
        }

        float progressWidth = this.progressWidth != 0 ? this.progressWidth : ringWidth;
        progressPaint.setStrokeWidth(progressWidth);

        double chordAngle = getChordAngle(trackRadius);

        double startAngle = -Math.PI / 180 * (90 + chordAngle);
        double startAngleDeg = Math.toDegrees(startAngle);

        //绘制扇形
        canvas.save();
        // Rotating by -(90 + chordAngle) and then starting the arc at +chordAngle puts the arc
        // start at twelve o'clock. The gradient rotates with the canvas and begins chordAngle
        // earlier, so the round start cap sits on the start colour instead of across the gradient
        // seam.
        canvas.rotate((float) startAngleDeg, cx, cy); //canvas的默认起点是在三点钟的位置，旋转到十二点钟方向
        RectF oval = new RectF(cx - trackRadius, cy - trackRadius, cx + trackRadius, cy + trackRadius);
        // Draws the last target plus the animated part, so the arc spans exactly targetAngle when
        // the sweep ends. A negative difference shrinks the arc.
        canvas.drawArc(oval, (float) chordAngle, previousAngle + sweepAngle, false, progressPaint);
        canvas.restore();

        super.onDraw(canvas);
    }

    // =============================================== 动画开始 ===============================================

    /**
     * 旋转动画
     */
    public SweepAnimation sweepAnimation;

    /**
     * 旋转动画
     */
    public class SweepAnimation extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear in interpolatedTime, which the DecelerateInterpolator has already eased. From
            // 30 to 120 the sweep goes from 0 to 90, and halfway through in time it reaches 90 ×
            // 0.75 = 67.5.
            if (targetAngle - previousAngle >= 0) {
                sweepAngle = interpolatedTime * (targetAngle - previousAngle);
            } else {
                sweepAngle = interpolatedTime * (targetAngle - previousAngle);
            }
            postInvalidate();
        }
    }

    /**
     * 动画游标
     */
    public BounceAnimation bounceAnimation;

    /**
     * 缩放弹跳动画
     */
    public class BounceAnimation extends Animation {
        public int pivotX;
        public int pivotY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The pivot is the view centre, so the pulse scales in place.
            pivotX = width / 2;
            pivotY = height / 2;
        }

        @Override
        public void applyTransformation(float t, Transformation tr) {
            super.applyTransformation(t, tr);
            // The scale goes from 1 up to 1.1 over the first quarter, back to 1.0, down to 0.9,
            // then up to 1.0 at t = 1 (1 × 0.4 + 0.6).
            if (t < 0.25f) {
                float scaleNum = 1f + (t * 0.4f);
                tr.getMatrix().setScale(scaleNum, scaleNum, this.pivotX, this.pivotY);
            } else if (t >= 0.25f && t < 0.5f) {
                float scaleNum = (0.5f - t) * 0.4f + 1.0f;
                tr.getMatrix().setScale(scaleNum, scaleNum, this.pivotX, this.pivotY);
            } else if (t >= 0.5f && t < 0.75f) {
                float scaleNum = (0.75f - t) * 0.4f + 0.9f;
                tr.getMatrix().setScale(scaleNum, scaleNum, this.pivotX, this.pivotY);
            } else if (t >= 0.75f && t <= 1.0f) {
                float scaleNum = t * 0.4f + 0.6f;
                tr.getMatrix().setScale(scaleNum, scaleNum, this.pivotX, this.pivotY);
            }
        }
    }

    ///////// 动画收听 //////////

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    // =============================================== 动画结束 ===============================================

}
