/*
 * Binds each Note search result to a row: title and content are parsed as HTML, the note's time is
 * formatted, and WeatherHelper sets the weather icon on an ImageButton from the note's weather
 * value.
 */
package com.allero.timenote.adapter;

import android.text.Html;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.timenote.R;
import com.allero.timenote.entity.Note;
import com.allero.timenote.weather.WeatherHelper;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<Note> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Note item) {
        // Html.fromHtml turns tags in the stored text into styled spans instead of showing them as
        // raw markup.
        helper.setText(R.id.title_tv, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.content_tv, Html.fromHtml(item.getContent()));
        helper.setText(R.id.time_tv, TimeUtils.formatTime (item.getTime()));
        WeatherHelper.setButtonWeatherIcon(item.getWeather(),(ImageButton) helper.getView(R.id.weather_iv));
    }

}
