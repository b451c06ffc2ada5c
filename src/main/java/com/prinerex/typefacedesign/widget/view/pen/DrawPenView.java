/*
 * Records finger strokes on a View and turns them into a picture. Touch events build Stroke
 * objects in strokes, and each stroke is painted onto the offscreen bitmap when it ends. redraw
 * repaints all finished strokes after a clear, an undo or a size change. onDraw shows that bitmap
 * plus the unfinished stroke, and clearBlank crops the finished drawing onto white for saving.
 * Changes to pen width or colour only affect strokes begun later, because each stroke copies the
 * pen Paint at touch down.
 */
package com.prinerex.typefacedesign.widget.view.pen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger writing pad. Each touch from down to up is one stroke (a Path with a copy of the pen
 * Paint). Finished strokes are drawn onto an offscreen bitmap with a transparent background; the
 * stroke in progress is drawn on top of it in onDraw.
 */
public class DrawPenView extends View {
    /**
     * All strokes since the last clear, in drawing order, including the one in progress; revoked
     * removes strokes from the end.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint penPaint;
    /**
     * The stroke being drawn, or null between touches; while it is set, it is also the last entry
     * of strokes.
     */
    private Stroke current;
    /**
     * Null until the view first gets a non-zero size; bitmapCanvas draws into this bitmap.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;

    public DrawPenView(Context context) {
        this(context, null);
    }

    public DrawPenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawPenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setColor(Color.BLACK);
        setPenconfig(1);
    }

    /**
     * 0 clears the canvas and all strokes; 1 is the writing mode, in which touches draw.
     */
    public void setCanvasCode(int code) {
        // Any other code, 1 included, changes nothing here.
        if (code == 0) {
            strokes.clear();
            current = null;
            redraw();
        }
    }

    /**
     * Pen width level for the strokes that follow; 1 is the normal pen (6dp wide).
     */
    public void setPenconfig(int level) {
        // Levels below 1 count as 1; e.g. level 2 on a screen with density 3 gives 6 × 3 × 2 = 36
        // px.
        penPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density * Math.max(level, 1));
    }

    /**
     * Pen color for the strokes that follow.
     */
    public void setColor(int color) {
        penPaint.setColor(color);
    }

    /**
     * True when at least one stroke is on the canvas since the last clear.
     */
    public boolean getHasDraw() {
        return !strokes.isEmpty();
    }

    /**
     * Removes the last stroke.
     */
    public void revoked() {
        if (strokes.isEmpty()) {
            return;
        }
        // If the removed stroke is the one still being drawn, clearing current stops the rest of
        // that touch from extending it, because move and up events return early while current is
        // null.
        Stroke removed = strokes.remove(strokes.size() - 1);
        if (removed == current) {
            current = null;
        }
        redraw();
    }

    /**
     * The drawing on a white background, cropped to the bounding box of its strokes, widened by
     * blank pixels on each side and kept inside the view. White because the image is saved as a
     * JPEG, which has no transparency. With nothing drawn it is the whole (blank) canvas; before
     * the view has a size it is null.
     */
    public Bitmap clearBlank(int blank) {
        if (bitmap == null) {
            return null;
        }
        RectF bounds = new RectF();
        RectF strokeBounds = new RectF();
        boolean first = true;
        for (Stroke stroke : strokes) {
            // computeBounds covers only the path's geometry, so half the stroke width is added on
            // each side to include the painted line.
            stroke.path.computeBounds(strokeBounds, true);
            float half = stroke.paint.getStrokeWidth() / 2;
            strokeBounds.inset(-half, -half);
            if (first) {
                bounds.set(strokeBounds);
                first = false;
            } else {
                bounds.union(strokeBounds);
            }
        }
        Rect crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // If first is still true there were no strokes, and the whole bitmap is kept.
        if (!first) {
            // E.g. horizontal bounds of 10.5 to 90.2 with blank 20 give columns -10 to 111; the
            // intersect below then clips the left edge to 0.
            Rect strokesCrop = new Rect((int) Math.floor(bounds.left) - blank, (int) Math.floor(bounds.top) - blank,
                    (int) Math.ceil(bounds.right) + blank, (int) Math.ceil(bounds.bottom) + blank);
            // intersect shrinks strokesCrop to the view's area; when they do not overlap at all,
            // the whole bitmap is used instead.
            if (strokesCrop.intersect(crop)) {
                crop = strokesCrop;
            }
        }
        Bitmap result = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Shifting by the crop origin puts the crop's top-left corner at (0, 0) of the result, and
        // the white fill shows through the bitmap's transparent areas.
        canvas.drawBitmap(bitmap, -crop.left, -crop.top, null);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Creating a bitmap with a zero side would throw, so the old bitmap is kept until a real
        // size arrives.
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new size discards the old pixels; redraw repaints the strokes at their original
        // coordinates.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The unfinished stroke is not in the bitmap yet, so it is drawn live on top of it.
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The Paint is copied so that later pen changes leave this stroke's look alone.
                current = new Stroke(new Path(), new Paint(penPaint));
                current.path.moveTo(x, y);
                // The stroke is added at once, so getHasDraw and revoked already see it during the
                // touch.
                strokes.add(current);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                // Each move adds a quadratic curve with the last point as control and the midpoint
                // toward the new point as its end, which smooths corners; e.g. a last point of
                // (0,0) and a new point of (10,20) add a curve ending at (5,10).
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) {
                    return true;
                }
                // A tap without moving still leaves a round dot.
                current.path.lineTo(x, y);
                // Before the view has its first size there is no bitmap; the stroke stays in
                // strokes, and redraw paints it from onSizeChanged.
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(current.path, current.paint);
                }
                // With current null, onDraw shows this stroke only through the bitmap.
                current = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Paints the finished strokes onto a cleared offscreen bitmap again.
     */
    private void redraw() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                // A stroke still in progress is skipped, so it is not painted into the bitmap
                // early; it gets there when its touch ends.
                if (stroke != current) {
                    bitmapCanvas.drawPath(stroke.path, stroke.paint);
                }
            }
        }
        // invalidate runs even when there is no bitmap, so the view still refreshes.
        invalidate();
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
