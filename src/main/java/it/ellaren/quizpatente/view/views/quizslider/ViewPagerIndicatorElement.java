/*
 * Transparent view that draws a filled blob: a circle at a head point, another at a foot point,
 * and a shape joining them whose sides bow inward. The owning indicator moves the points through
 * getHeadPoint and getFootPoint. onDraw rebuilds the path from their current values each time it
 * draws.
 */
package it.ellaren.quizpatente.view.views.quizslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicatorElement extends View {

    private IndicatorPoint headPoint;
    private IndicatorPoint footPoint;
    private Path path;
    private Paint paint;

    public ViewPagerIndicatorElement(Context context) {
        this(context, null);
    }

    public ViewPagerIndicatorElement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicatorElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.TRANSPARENT);
        headPoint = new IndicatorPoint();
        footPoint = new IndicatorPoint();
        path = new Path();
        // Fill and stroke with width 1 paints the outline's edge as well as its inside.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
    }

    /**
     * The atan of the head-to-foot slope gives the line's angle, and each radius splits into sin
     * and cos parts to place two points at right angles to that line. Example: head (0,0), foot
     * (10,0), both with radius 4: the slope is 0, so the offsets are 0 and 4, giving A (0,4), B
     * (0,-4), C (10,4) and D (10,-4).
     */
    private void rebuildPath() {

        float movHeadX = (float) (headPoint.getRadius() * Math.sin(Math.atan((footPoint.getY() - headPoint
                .getY()) / (footPoint.getX() - headPoint.getX()))));
        float movHeadY = (float) (headPoint.getRadius() * Math.cos(Math.atan((footPoint.getY() - headPoint
                .getY()) / (footPoint.getX() - headPoint.getX()))));

        float movFootX = (float) (footPoint.getRadius() * Math.sin(Math.atan((footPoint.getY() - headPoint.getY())
                / (footPoint.getX() - headPoint.getX()))));
        float movFootY = (float) (footPoint.getRadius() * Math.cos(Math.atan((footPoint.getY() - headPoint.getY())
                / (footPoint.getX() - headPoint.getX()))));

        float headPointA_x = headPoint.getX() - movHeadX;
        float headPointA_y = headPoint.getY() + movHeadY;
        float headPointB_x = headPoint.getX() + movHeadX;
        float headPointB_y = headPoint.getY() - movHeadY;

        float footPointC_x = footPoint.getX() - movFootX;
        float footPointC_y = footPoint.getY() + movFootY;
        float footPointD_x = footPoint.getX() + movFootX;
        float footPointD_y = footPoint.getY() - movFootY;

        // Both side curves use the midpoint as their control point, so each side bends toward the
        // center line and the shape narrows in the middle.
        float direction_x = (footPoint.getX() + headPoint.getX()) / 2;
        float direction_y = (footPoint.getY() + headPoint.getY()) / 2;

        // Clears the previous frame's shape before the new outline is traced.
        path.reset();
        path.moveTo(headPointA_x, headPointA_y);
        path.quadTo(direction_x, direction_y, footPointC_x, footPointC_y);
        path.lineTo(footPointD_x, footPointD_y);
        path.quadTo(direction_x, direction_y, headPointB_x, headPointB_y);
        path.lineTo(headPointA_x, headPointA_y);
    }

    public IndicatorPoint getFootPoint() {
        return footPoint;
    }

    public IndicatorPoint getHeadPoint() {
        return headPoint;
    }

    public int getIndicatorColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rebuildPath();
        canvas.drawPath(path, paint);
        canvas.drawCircle(headPoint.getX(), headPoint.getY(), headPoint.getRadius(), paint);
        canvas.drawCircle(footPoint.getX(), footPoint.getY(), footPoint.getRadius(), paint);
        super.onDraw(canvas);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
    }

}
