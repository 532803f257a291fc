/*
 * Month-cell renderer for the haibin CalendarView: a filled circle for the selected day, a filled
 * marker for days with records, and day and lunar text in the app font. A day counts as recorded
 * when TimeLineFragment.MAP holds its Calendar toString key. When a neighbour in the same row is
 * also recorded, the marker widens into a bar reaching that cell's edge, so consecutive days read
 * as one strip.
 */
package com.allero.timenote.wiget;

import app.font.FontManager;

import app.util.theme.ThemeUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.allero.timenote.R;
import com.allero.timenote.fragment.TimeLineFragment;

public class CalendarMonthView extends MonthView {
    /**
     * Radius for the selected circle and the record markers, recomputed in onPreviewHook before
     * cells are drawn.
     */
    private int mRadius;
    private Paint mPointPaint = new Paint();
    private int mPointRadius;

    public CalendarMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(ThemeUtil.getThemeColor(getContext(),R.attr.m_calendar_background_color));

        // 这几支画笔使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPointPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        mSelectedPaint.setStyle(Paint.Style.FILL);

    }

    private static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 1.2 dp at density 2.0 gives 2.4 + 0.5 = 2.9, cast to 2.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division comes first: a 100 x 80 cell gives 80 / 6 = 13, times 2 = 26, plus 10 =
        // 36 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2 + 10;// 计算圆的半径
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The marker is drawn before the circle so the selection covers it.
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        // February's length is set from this day's year, as the month-end checks below and the
        // week view read it.
        if (calendar.isLeapYear()) {
            MONTH_ADY[1] = 29;
        } else {
            MONTH_ADY[1] = 28;
        }

        // 前一天/后一天在同一行且也有记录时, 把标记与之连成一条
        boolean pre = true;
        boolean next = true;

        // Columns 0 and 6 are the ends of the row, so a bar never reaches past them into another
        // row.
        if (calendar.getWeek() == 0) {
            pre = false;
        }
        if (calendar.getWeek() == 6) {
            next = false;
        }
        if (calendar.getDay() == 1) {
            pre = false;
        }

        // On a month's last day the next date falls in another month: in a leap year, February 29
        // matches MONTH_ADY[1] = 29 and clears next.
        if (calendar.getDay() == MONTH_ADY[calendar.getMonth() - 1]) {
            if (calendar.getMonth() == 2 && calendar.isLeapYear()) {
                if (calendar.getDay() != 28) {
                    next = false;
                }
            } else
                next = false;
        }

        if (calendar.getMonth() == 2 && calendar.isLeapYear()) {
            if (calendar.getDay() == 29) {
                next = false;
            }

        }

        // The calendar is moved back one day and forward two only to build MAP keys for both
        // neighbours, then put back by the -1 below; the first and last day were settled above.
        calendar.setDay(calendar.getDay() - 1);
        if (!TimeLineFragment.MAP.containsKey(calendar.toString())) {
            pre = false;
        }
        calendar.setDay(calendar.getDay() + 2);
        if (!TimeLineFragment.MAP.containsKey(calendar.toString())) {
            next = false;
        }
        calendar.setDay(calendar.getDay() - 1);
        // Both neighbours marked gives a full-width bar; only the next one gives a circle plus a
        // bar from the centre to the right edge; only the previous one gives a circle plus the
        // rectangle between the left edge and the centre; neither gives a plain circle.
        if (next) {
            if (pre) {
                {
                    RectF rect = new RectF();
                    rect.top = (y+mItemHeight / 2.0f - mRadius);
                    rect.right = x + mItemWidth;
                    rect.left = x;
                    rect.bottom = (y +mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mSchemePaint);
                }
            } else {
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                {
                    RectF rect = new RectF();
                    rect.top = (y+mItemHeight / 2.0f - mRadius);
                    rect.right = x + mItemWidth;

                    rect.left =x + mItemWidth / 2.0f+0.1f;
                    rect.bottom =(y+ mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mPointPaint);
                    canvas.drawRect(rect, mSchemePaint);
                }
            }
        } else {
            if (pre) {
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

                {
                    RectF rect = new RectF();
                    rect.top = (y+mItemHeight / 2.0f - mRadius);
                    rect.right = x ;
                    rect.left = rect.right + mItemWidth / 2.0F;
                    rect.bottom = (y+mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mPointPaint);
                    canvas.drawRect(rect, mSchemePaint);
                }

            } else {
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
            }

        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme,
                              boolean isSelected) {
        // The day number sits a sixth of the cell height above the base line and the lunar text a
        // tenth below it: a 120 px cell gives -20 and +12.
        final float baseLine = y + mTextBaseLine;
        final int cx = x + mItemWidth / 2;
        final int top = -mItemHeight / 6;
        FontManager.instance().apply(mSelectedLunarTextPaint);
        FontManager.instance().apply(mOtherMonthLunarTextPaint);
        FontManager.instance().apply(mOtherMonthTextPaint);
        FontManager.instance().apply(mSelectTextPaint);

        // Every unselected day number uses mOtherMonthTextPaint, so its mask filter is cleared and
        // its colour is taken from the theme on each draw.
        mOtherMonthTextPaint.setMaskFilter(null);
        mOtherMonthTextPaint.setColor(ThemeUtil.getThemeColor(getContext(),R.attr.m_calendar_text_color));


        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    baseLine + mItemHeight / 10.0f,
                    mSelectedLunarTextPaint);
        } else{
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine + top,
                    mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),cx, baseLine + mItemHeight / 10.0f, mOtherMonthLunarTextPaint);
        }
    }



    /**
     * Days per month, indexed by month - 1; both views overwrite the February entry on each marker
     * draw.
     */
    public static int[] MONTH_ADY = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
}
