package com.allero.timenote.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allero.timenote.O000O0O00OO0OO0OOO0.WeatherPresenter;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    WeatherPresenter weatherPresenter = new WeatherPresenter();

    public MainAdapter(int i, List<Note> list) {
        super(i, list);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, Note item) {
        // Uses the device's default time zone, so a note's calendar day can differ between devices
        // in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(item.getTime()));
        // Calendar.MONTH counts from 0, so one is added. Nothing is zero-padded: month 3, day 7
        // prints as ".3.7", not ".03.07".
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = (calendar.get(Calendar.DATE)) + "";
        String year = calendar.get(Calendar.YEAR) + "";
        holder.setText(R.id.title_tv, item.getTitle());
        holder.setText(R.id.content_tv, item.getContent());
        holder.setText(R.id.date_tv, year + "." + month + "." + day);
        weatherPresenter.setWeatherIcon(item.getWeather(), holder.getView(R.id.weather_iv));
    }
}
