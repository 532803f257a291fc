/*
 * Week-row counterpart of the month renderer, with the same selected circle, joined record markers
 * and text, but measured from the top of the view and using a larger radius. Unlike the month
 * view, its neighbour lookup crosses month and year boundaries. It temporarily rewrites the
 * Calendar's year, month and day to the previous and then the next date, builds each MAP key from
 * toString, and restores all three fields before drawing. It reads and writes
 * CalendarMonthView.MONTH_ADY, so February's length there depends on whichever view drew last.
 */
package com.allero.timenote.wiget;

import app.font.FontManager;

import app.util.theme.ThemeUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.allero.timenote.R;
import com.allero.timenote.fragment.TimeLineFragment;

public class CalendarWeekView extends WeekView {

    private int mRadius;
    private Paint mPointPaint = new Paint();
    private int mPointRadius;

    public CalendarWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context,1.2f));
        mPointRadius = dipToPx(context,3.6f);
        mPointPaint.setColor(Color.RED);
        mPointPaint.setColor(ThemeUtil.getThemeColor(getContext(),R.attr.m_calendar_background_color));


        setLayerType(View.LAYER_TYPE_SOFTWARE, mPointPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    private static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue*scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Larger than the month radius and without the +10: an 80 px short side gives 80 / 5 = 16,
        // times 2 = 32 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The week draw calls pass no y, so the centre is measured from the top of the view.
        int cy = mItemHeight / 2;
        if(hasScheme){
            // The marker comes first so the selected circle covers it.
            onDrawScheme(canvas,calendar,x);
        }
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        if(calendar.isLeapYear()){
            CalendarMonthView.MONTH_ADY[1] = 29;
        }else{
            CalendarMonthView.MONTH_ADY[1] = 28;
        }

        // 前一天/后一天在同一行且也有记录时, 把标记与之连成一条
        boolean pre = true;
        boolean next = true;

        // Columns 0 and 6 end the row, so no bar is joined past them.
        if(calendar.getWeek() == 0){
            pre = false;
        }
        if(calendar.getWeek() == 6){
            next = false;
        }

        // Saved so that all three fields can be put back after the neighbour lookups, which
        // rewrite them.
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // 临时把calendar改为前一天, 可跨月跨年
        if(day - 1 == 0){
            int prevMonth = month - 1;
            if(prevMonth == 0){
                calendar.setYear(year - 1);
                calendar.setMonth(12);
                calendar.setDay(31);
            }else{
                calendar.setMonth(prevMonth);
                calendar.setDay(CalendarMonthView.MONTH_ADY[prevMonth - 1]);
                if (prevMonth == 2){
                    if(calendar.isLeapYear()){
                        calendar.setDay(29);
                    }
                }

            }
        }else {
            calendar.setDay(calendar.getDay() - 1);
        }
        if(!TimeLineFragment.MAP.containsKey(calendar.toString())){
            pre = false;
        }
        // Year and month are restored here because the previous-day branch may have changed them;
        // every branch below sets the day.
        calendar.setYear(year);
        calendar.setMonth(month);

        // 临时把calendar改为后一天, 可跨月跨年
        if(((day + 1) > CalendarMonthView.MONTH_ADY[month-1]) || (month == 2 && day == 29 && calendar.isLeapYear()) ){
            if(month == 12) {
                calendar.setYear(year + 1);
                calendar.setMonth(1);
                calendar.setDay(1);
            }else {
                calendar.setMonth(month + 1);
                calendar.setDay(1);
            }
        }else
            calendar.setDay(day + 1);

        if(!TimeLineFragment.MAP.containsKey(calendar.toString())){
            next = false;
        }
        // Restored so the Calendar leaves this method with the date it came in with.
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // These are the same four shapes as in the month view, centred on the row's middle instead
        // of on y plus half the cell height.
        if(next){
            if(pre){
                {
                    RectF rect = new RectF();
                    rect.top = (mItemHeight / 2.0f - mRadius);
                    rect.right = x + mItemWidth;
                    rect.left = x;
                    rect.bottom = (mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mSchemePaint);
                }
            }else
            {
                canvas.drawCircle(cx, cy, mRadius,mSchemePaint);
                {
                    RectF rect = new RectF();
                    rect.top = (mItemHeight / 2.0f - mRadius);
                    rect.right = x + mItemWidth;

                    rect.left =x + mItemWidth / 2.0f+0.1f;
                    rect.bottom = (mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mPointPaint);
                    canvas.drawRect(rect, mSchemePaint);
                }
            }
        }else{
            if(pre){
                canvas.drawCircle(cx, cy, mRadius,mSchemePaint);
                {
                    RectF rect = new RectF();
                    rect.top = (mItemHeight / 2.0f - mRadius);
                    rect.right = x ;
                    rect.left = rect.right + mItemWidth / 2.0F;
                    rect.bottom = (mItemHeight / 2.0f + mRadius);
                    canvas.drawRect(rect, mPointPaint);
                    canvas.drawRect(rect, mSchemePaint);
                }
            }else {
                canvas.drawCircle(cx, cy, mRadius,mSchemePaint);
            }

        }

    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // There is no y term: a week has one row, so text is placed from the view's top, with the
        // same offsets as the month view.
        final float baseLine = mTextBaseLine;
        final int cx = x + mItemWidth / 2;
        final int top = -mItemHeight / 6;
        FontManager.instance().apply(mSelectedLunarTextPaint);
        FontManager.instance().apply(mOtherMonthLunarTextPaint);
        FontManager.instance().apply(mOtherMonthTextPaint);
        FontManager.instance().apply(mSelectTextPaint);

        // Unselected numbers use mOtherMonthTextPaint, whose mask filter is cleared and whose
        // theme colour is applied again on each draw.
        mOtherMonthTextPaint.setMaskFilter(null);
        mOtherMonthTextPaint.setColor(ThemeUtil.getThemeColor(getContext(),R.attr.m_calendar_text_color));

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top,  mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),cx,  baseLine + mItemHeight / 10.0f, mSelectedLunarTextPaint);
        } else{
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine + top,
                    mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(),cx, baseLine + mItemHeight / 10.0f, mOtherMonthLunarTextPaint);
        }
    }


}
