/*
 * Draws one outlined shape (rectangle, rounded rectangle, right triangle or circle) in a View
 * whose measured size is exactly its width and height fields, and lets the user drag it by finger.
 * The touch listener records the finger-to-view offset on down and moves the view on each move.
 * onDraw rebuilds the paint from this view's colour or the class-wide penColor; setScale and
 * setPenColor change the size or colour and trigger a new layout or redraw.
 */
package com.belraria.artboard.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.DpUtil;

/**
 * Draggable outline of one ShapeType shape, drawn from the view's own top-left corner and sized
 * width×height pixels.
 */
public class ShapeView extends View {

    public static final String TAG = ShapeView.class.getSimpleName();

    public enum ShapeType {
        RECT,//矩形
        ROUND,//圆角矩形
        TRIANGLE,//三角形
        CIRCLE//圆形
    }

    private ShapeType shape = ShapeType.RECT;

    /**
     * The constructor replaces this with 5 dp converted to pixels; the value is both the stroke
     * width and the inset of the circle's radius.
     */
    private int strokeWidth = 15;

    // 画笔颜色
    public static int penColor = Color.BLACK;

    /**
     * 图形宽度
     */
    private int width = 200;
    /**
     * 图形高度
     */
    private int height = 200;

    private Paint paint = new Paint();

    // Colour set through setPenColor for this shape; null falls back to the shared penColor.
    private Integer shapeColor;

    public ShapeView(Context context, ShapeType shapeType) {
        super(context);
        shape = shapeType;

        strokeWidth = DpUtil.INSTANCE.dipToPx(context, 5);
        paint.setColor(penColor);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    // 按下时记录触摸点与视图边缘的距离
                    case MotionEvent.ACTION_DOWN: {
                        // Offset from the finger to the view's left edge in screen coordinates: a
                        // view at x 100 touched at raw x 130 stores -30.
                        touchOffsetX = getX() - event.getRawX();
                        touchOffsetY = getY() - event.getRawY();
                        break;
                    }
                    // 根据上面的数值来设置视图最终的位置
                    case MotionEvent.ACTION_MOVE: {
                        // Places the view so the finger keeps the same offset: raw x 180 plus -30
                        // puts the view at 150. A duration of 0 makes the move immediate.
                        animate().x( event.getRawX() + touchOffsetX)
                                 .y( event.getRawY() + touchOffsetY)
                                 .setDuration(0)
                                 .start();
                        break;
                    }
                    default:
                        break;
                }

                return false;
            }
        });
     }

    float touchOffsetX;
    float touchOffsetY;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // reset clears everything, including the colour that setPenColor put on the paint, so
        // style, colour and stroke width are set again on each draw; shapeColor is what keeps a
        // colour set for this view.
        paint.reset();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(shapeColor != null ? shapeColor : penColor);
        paint.setStrokeWidth(strokeWidth);

        switch (shape) {
            case RECT:
                //方形
                Rect r = new Rect(0, 0, width, height);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(r, paint);
                break;
            case ROUND:
                //圆角矩形
                RectF rectF = new RectF(0, 0, width, height);//设置了矩形的大小
                canvas.drawRoundRect(rectF, 30, 30, paint);// 第二个参数是x半径，第三个参数是y半径
                break;
            case TRIANGLE:
                //三角形
                Path path = new Path();
                path.lineTo(width, height);
                path.lineTo(0, 0);
                path.lineTo(0, 200);
                //左上到右下
                canvas.drawLine(0, 0, width, height, paint);//1
                //左上到左下
                canvas.drawLine(0, 0, 0, height, paint);//2
                //左下到右下
                canvas.drawLine(0, height, width, height, paint);//3
                break;
            case CIRCLE:
                // With width 200 and a 15 px stroke, the circle is centred at 100,100 with radius
                // 85, so the stroke stays inside the view.
                canvas.drawCircle(width / 2, height / 2, width / 2 - strokeWidth, paint);
                break;
        }
    }

    /**
     * Ignores the parent's measure specs and always reports width × height, so a size change only
     * takes effect through requestLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调用setMeasuredDimension,将图形的宽度和高度传进去
        setMeasuredDimension(width, height);
        Log.d(TAG, "mCurWidth = " + width + "   mCurHeight = " + height);

    }

    public void setPenColor(int penColor) {
        this.paint.setColor(penColor);
        this.shapeColor = penColor;
        invalidate();
    }

    public void setScale(float v) {
        // Scales from the 200-pixel base, not from the current size, and keeps the shape square: v
        // 1.5 gives 300 × 300.
        this.width =  this.height = (int) (200f * v);

        requestLayout();
        invalidate();

        Log.d(TAG, "setScale invalidate");
    }


}
