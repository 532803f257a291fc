/*
 * Binds each Note into a list row, filling the title, content, a year.month.day date built from
 * the note's timestamp, and a weather icon set through WeatherHelper.
 */
package com.allero.timenote.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.weather.WeatherHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    public MainAdapter(int layoutResId, List<Note> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Note item) {
        // Calendar.getInstance() uses the device's default time zone, so the shown day follows
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(item.getTime()));
        // Calendar.MONTH counts from 0, so the +1 is needed; month index 2 prints as "3", and
        // month and day are never zero-padded, so the text reads like year.3.5.
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = (calendar.get(Calendar.DATE)) + "";
        String year = calendar.get(Calendar.YEAR) + "";
        holder.setText(R.id.title_tv, item.getTitle());
        holder.setText(R.id.content_tv, item.getContent());
        holder.setText(R.id.date_tv, year + "." + month + "." + day);
        WeatherHelper.setViewWeatherIcon(item.getWeather(), holder.getView(R.id.weather_iv));
    }
}
