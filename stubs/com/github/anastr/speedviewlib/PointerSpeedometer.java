// Stand-in for a speed-gauge library's view: an arc filled in proportion to speed / max speed,
// with the speed and its unit written below.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class PointerSpeedometer extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private ValueAnimator animator;
    private float speed;
    private float maxSpeed = 100;
    private String unit = "";

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(24);
        track.setColor(Color.LTGRAY);
        fill.set(track);
        fill.setColor(Color.rgb(0, 150, 136));
        text.setColor(Color.DKGRAY);
        text.setTextSize(28);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /** Moves the needle to the speed over the given time. */
    public void speedTo(float target, long durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        // The target is not clamped to the zero to max speed range in this stub, unlike the
        // library, which clamps it; only the drawn arc stops at full.
        animator = ValueAnimator.ofFloat(speed, target).setDuration(durationMs);
        animator.addUpdateListener(a -> {
            speed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getSpeed() {
        return speed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - 24;
        arc.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawArc(arc, 135, 270, false, track);
        canvas.drawArc(arc, 135, 270 * Math.min(speed / maxSpeed, 1f), false, fill);
        canvas.drawText(String.format(Locale.US, "%.1f %s", speed, unit), getWidth() / 2f, getHeight() / 2f, text);
    }
}
