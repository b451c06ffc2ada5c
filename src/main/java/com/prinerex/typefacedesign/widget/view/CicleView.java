/*
 * A custom View that paints a single anti-aliased filled circle. Its Paint is set up once in the
 * three-argument constructor, which the shorter constructors chain to. setColor changes that Paint
 * and asks for a redraw.
 */
package com.prinerex.typefacedesign.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filled circle centred in the view, radius half the shorter side, in the colour set by setColor.
 */
public class CicleView extends View {
    private Paint paint;

    public CicleView(Context context) {
        this(context, null);
    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using the shorter side keeps the circle inside the view; e.g. a 100 by 60 px view gives
        // radius 30 centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
