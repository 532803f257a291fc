/*
 * Turns AMap live weather into the app's numeric weather codes and shows them.
 * getWeatherByLocation fetches the report; fetchWeather and refreshWeather read the first live
 * entry, map its Chinese text to a code (104 cloud or fog, 150 sun, 250 wind, 350 snow, 450 rain)
 * and store it on a Note. The static icon methods bucket codes by hundreds into drawables, and
 * showWeatherPicker lets the user choose one of the same five codes by hand.
 */
package com.allero.timenote.weather;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allero.basework.util.LogUtil;
import com.allero.timenote.R;
import com.allero.location.model.LocationInfo;
import com.allero.timenote.api2.WeatherService;
import com.allero.timenote.business.editor.network.resp.AmapWeatherResp;
import com.allero.timenote.entity.Note;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.network.HttpManager;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.List;

/**
 * 天气采集与解析
 */
public class WeatherHelper {


    public static final String TAG;
    /**
     * Raw temperature string that refreshWeather last read from the first live entry; a later
     * reply with no entries leaves it unchanged.
     */
    public String temperature;

    static {
        TAG = "O000O0O00OO0O0OOO0O";
    }

    /**
     * 高德接口返回字段解析
     */
    public static int parseWeatherCode(String weather) {

        // 104 is also the fallback, so text that matches no keyword reads as cloudy; weather must
        // be non-null because contains is called on it directly.
        int weatherCode = 104;
        // The first matching keyword wins: "雨夹雪" hits 雪 before the 雨 test and yields 350, while
        // "小雨" falls through to 450.
        if (weather.contains("云") || weather.contains("雾")) {
            weatherCode = 104;
        } else if (weather.contains("晴")) {
            weatherCode = 150;
        } else if (weather.contains("风")) {
            weatherCode = 250;
        } else if (weather.contains("雪")) {
            weatherCode = 350;
        } else if (weather.contains("雨")) {
            weatherCode = 450;
        }

        return weatherCode;
    }

    /**
     * 设置图标
     */
    public static void setButtonWeatherIcon(int weatherCode, ImageButton weatherBtn) {
        // 104 is tested first because it lies inside the 101–199 sunny range. Any code outside the
        // ranges, including 0, 100, 200 or 300, gets the rainy icon.
        if (weatherCode == 104) {
            weatherBtn.setImageResource(R.drawable.ic_weather_cloudy);
        } else if (weatherCode > 100 && weatherCode < 200) {
            weatherBtn.setImageResource(R.drawable.ic_weather_sunny);
        } else if (weatherCode > 200 && weatherCode < 300) {
            weatherBtn.setImageResource(R.drawable.ic_weather_windy);
        } else if (weatherCode > 300 && weatherCode < 400) {
            weatherBtn.setImageResource(R.drawable.ic_weather_snow);
        } else {
            weatherBtn.setImageResource(R.drawable.ic_weather_rainy);
        }

    }

    /**
     * widget 专用
     */
    public static int getWidgetWeatherIcon(int weatherCode) {
        // Same buckets and icons as setButtonWeatherIcon, returned as ids for the widget.
        if (weatherCode == 104) {
            return R.drawable.ic_weather_cloudy;
        } else if (weatherCode > 100 && weatherCode < 200) {
            return R.drawable.ic_weather_sunny;
        } else if (weatherCode > 200 && weatherCode < 300) {
            return R.drawable.ic_weather_windy;
        } else if (weatherCode > 300 && weatherCode < 400) {
            return R.drawable.ic_weather_snow;
        } else {
            return R.drawable.ic_weather_rainy;
        }
    }

    /**
     * 设置view的icon
     */
    public static void setViewWeatherIcon(int weatherCode, ImageView view) {
        // Same buckets as setButtonWeatherIcon, applied to a plain ImageView; for example, 250
        // shows the windy icon.
        if (weatherCode == 104) {
            view.setImageResource(R.drawable.ic_weather_cloudy);
        } else if (weatherCode > 100 && weatherCode < 200) {
            view.setImageResource(R.drawable.ic_weather_sunny);
        } else if (weatherCode > 200 && weatherCode < 300) {
            view.setImageResource(R.drawable.ic_weather_windy);
        } else if (weatherCode > 300 && weatherCode < 400) {
            view.setImageResource(R.drawable.ic_weather_snow);
        } else {
            view.setImageResource(R.drawable.ic_weather_rainy);
        }

    }


    /**
     * AMap live weather of the location's adcode, requested on io, delivered on the main thread.
     */
    public static Observable<AmapWeatherResp> getWeatherByLocation(LocationInfo location) {
        // Each call derives a fresh Retrofit from the shared one with an RxJava2 adapter, so the
        // Observable return type works. The request runs only when subscribed, on the io
        // scheduler, and results arrive on the main thread.
        return HttpManager.INSTANCE.getRetrofit().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(WeatherService.class).getWeatherInfo("YOUR_AMAP_KEY", location.adCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the first live entry's code into note without touching views. If infocode is not
     * "10000" or lives is empty, the note keeps its old weather; errors go to ErrorConsumer.
     */
    public void fetchWeather(LocationInfo location, Note note) {
        getWeatherByLocation(location).subscribe(new Consumer<AmapWeatherResp>() {
            @Override
            public void accept(AmapWeatherResp weatherResp) {
                LogUtil.d(TAG, weatherResp.toString());
                if ("10000".equals(weatherResp.getInfocode())) {
                    List<AmapWeatherResp.LivesBean> lives = weatherResp.getLives();
                    if (lives.size() > 0) {
                        AmapWeatherResp.LivesBean livesBean = lives.get(0);
                        String weather = livesBean.getWeather();
                        // Same keyword order and codes as parseWeatherCode, with 104 when nothing
                        // matches.
                        if (weather.contains("云") || weather.contains("雾")) {
                            note.setWeather(104);
                        } else if (weather.contains("晴")) {
                            note.setWeather(150);
                        } else if (weather.contains("风")) {
                            note.setWeather(250);
                        } else if (weather.contains("雪")) {
                            note.setWeather(350);
                        } else if (weather.contains("雨")) {
                            note.setWeather(450);
                        } else {
                            note.setWeather(104);
                        }
                        Log.d(TAG, "weather = >" + weather);
                    }
                }
            }
        }, new ErrorConsumer());
    }

    /**
     * Like fetchWeather, but it also records temperature, shows weatherBtn with the matching icon
     * and then runs runnable, all on the main thread. A reply whose infocode is not "10000"
     * changes nothing.
     */
    public void refreshWeather(LocationInfo location, Note note, ImageButton weatherBtn, Runnable runnable) {
        getWeatherByLocation(location).subscribe(new Consumer<AmapWeatherResp>() {
            @Override
            public void accept(AmapWeatherResp weatherResp) {
                LogUtil.d(TAG, weatherResp.toString());
                if ("10000".equals(weatherResp.getInfocode())) {
                    // Stays 0 when lives is empty, so the note is set to 0 and the button falls to
                    // the rainy icon.
                    int weatherCode = 0;
                    List<AmapWeatherResp.LivesBean> lives = weatherResp.getLives();
                    if (lives.size() > 0) {
                        AmapWeatherResp.LivesBean livesBean = lives.get(0);
                        String weather = livesBean.getWeather();
                        temperature = livesBean.getTemperature();
                        weatherCode = parseWeatherCode(weather);
                        Log.d(TAG, "weather = >" + weather);
                    }

                    if (note != null) {
                        note.setWeather(weatherCode);
                    }

                    if (note != null) {
                        note.setWeather(weatherCode);
                    }
                    weatherBtn.setVisibility(View.VISIBLE);

                    //设置icon
                    setButtonWeatherIcon(weatherCode, weatherBtn);

                    // Runs after the note, temperature and icon are updated, so the callback can
                    // read them.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }
        }, new ErrorConsumer());
    }

    /**
     * 天气item
     */
    public static class WeatherItem {
        /**
         * name is the picker label, iconRes a drawable id, and code the value handed to the
         * listener.
         */
        public WeatherItem(String name, int iconRes, int code) {
            this.name = name;
            this.iconRes = iconRes;
            this.code = code;
        }

        public String name;
        public int iconRes;
        public int code;
    }

    /**
     * Picker entries in display order. Their codes equal parseWeatherCode's outputs, so a
     * hand-picked weather maps to the same icons as a fetched one.
     */
    final WeatherItem[] weatherItems = {
            new WeatherItem("阴天", R.drawable.ic_weather_cloudy, 104),
            new WeatherItem("晴天", R.drawable.ic_weather_sunny, 150),
            new WeatherItem("大风", R.drawable.ic_weather_windy, 250),
            new WeatherItem("雪", R.drawable.ic_weather_snow, 350),
            new WeatherItem("雨天", R.drawable.ic_weather_rainy, 450)
    };


    public interface OnWeatherSelectedListener {
        void onWeatherSelected(int weatherCode);
    }

    /**
     * Lists weatherItems with icons in the theme's secondary text colour and reports the tapped
     * code. AlertDialog closes itself when an adapter item is chosen.
     */
    public void showWeatherPicker(Context context, OnWeatherSelectedListener listener) {
        // 主题色处理
        int textColor;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.textColorSecondary
        });
        // Falls back to 0, which is fully transparent, if the theme lacks the attribute. The array
        // is recycled at once because only this value is needed.
        textColor = attributes.getColor(0, 0);
        attributes.recycle();

        ArrayAdapter<WeatherItem> adapter = new ArrayAdapter<WeatherItem>(context, android.R.layout.select_dialog_item, android.R.id.text1, weatherItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);

                // 设置文字颜色与文字
                textView.setTextColor(textColor);
                // The label is set explicitly because ArrayAdapter would otherwise show
                // WeatherItem's toString, which this class does not override.
                textView.setText(weatherItems[position].name);

                // 添加图标
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        weatherItems[position].iconRes, 0, 0, 0
                );
                // Converts 10dp to pixels with rounding: at density 3.0, 10 * 3 + 0.5 = 30.5,
                // which truncates to 30.
                textView.setCompoundDrawablePadding(
                        (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f)
                );
                return view;
            }
        };

        new AlertDialog.Builder(context)
                .setTitle(R.string.select_weather)
                .setAdapter(adapter, (dialog, which) -> {
                    if (listener != null) {
                        // which is the tapped row index and lines up with weatherItems because the
                        // adapter is built on that array. With a null listener the dialog just
                        // closes.
                        listener.onWeatherSelected(weatherItems[which].code);
                    }
                })
                .show();
    }

}
