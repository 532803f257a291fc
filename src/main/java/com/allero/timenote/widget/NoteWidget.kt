/*
 * Drives a home-screen widget that shows the weekday, the note count, today's character count, a
 * banner image and the current weather. onUpdate builds one RemoteViews, stores it with the widget
 * ids and manager, and starts several loaders: note statistics, click bindings, cached weather and
 * then a location-based weather fetch. Each loader finishes asynchronously, writes into the shared
 * RemoteViews and calls updateAllWidget, so the widget fills in step by step. Clicks either open
 * LaunchActivity directly or come back to onReceive as an "open" broadcast.
 */
package com.allero.timenote.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.RemoteViews
import app.location.client.AmapLocatorHolder
import app.location.client.DefaultLocationListener
import app.location.client.LocationApi
import app.location.client.LocationCallback
import com.allero.location.model.LocationInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.allero.basework.util.AppUtil
import com.allero.basework.util.PreferenceHelper
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.allero.timenote.activity.LaunchActivity
import com.allero.timenote.api.ApiClient
import com.allero.timenote.data.NoteManager
import com.allero.timenote.entity.AmapWeatherResp
import com.allero.timenote.weather.WeatherPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.concurrent.ExecutionException

/**
 * Implementation of App Widget functionality.
 */
class NoteWidget : AppWidgetProvider() {

    /**
     * Shared view state built in onUpdate. Every loader writes into it with !!, so onUpdate must
     * run before any of them.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Ids and manager from the latest onUpdate. updateAllWidget does nothing until these are set.
     */
    private var appWidgetIds: IntArray? = null

    private var appWidgetManager: AppWidgetManager? = null

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Log.d(TAG, "onDeleted")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.d(TAG, "onEnabled")
    }

    /**
     * Handles the "open" broadcast sent by the banner and widget_next clicks.
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == "open") {
            val intent1 = Intent(context, LaunchActivity::class.java)

            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent1)

        }
    }

    fun getAppWidgetManager(): AppWidgetManager? {
        return appWidgetManager
    }

    /**
     * Order matters here: ids, manager and views are stored first, because the loaders started
     * below read them later from their callbacks.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        Log.d(TAG, "onUpdate")
        this.appWidgetIds = appWidgetIds
        this.appWidgetManager = appWidgetManager
        val views = RemoteViews(context.packageName, R.layout.widget)
        setWeekDate(views)
        remoteViews = views


        loadNoteInfo(context)
        bindClickIntents(context)
        loadLocation(context)

    }


    /**
     * Shows the cached weather first, then refreshes it. It uses the last known location if there
     * is one, or otherwise asks for a new fix. onFailed does nothing, so the cached values stay on
     * screen.
     */
    private fun loadLocation(context: Context) {
        loadWeatherInfo(context)

        // make sure the location client is started before asking for a location
        if (LocationApi.getInstance().locationApi() == null)
            LocationApi.getInstance().startLocation(
                context,
                AmapLocatorHolder(),
                DefaultLocationListener()
            )
        val location = LocationApi.getInstance().lastLocation()

        if (location != null)
            fetchWeather(location, context)
        else
            LocationApi.getInstance().requestLocation(object : LocationCallback() {
                override fun onLocation(location: LocationInfo?) {
                    fetchWeather(location, context)
                }

                override fun onFailed(i: Int, s: String?) {
                }


            })
    }

    private fun loadNoteInfo(context: Context) {
        // Work runs on Main so the coroutine can touch remoteViews, while the database reads and
        // the blocking Glide call move to IO. GlobalScope lets the work outlive this receiver
        // call.
        GlobalScope.launch(Dispatchers.Main) {
            val num = withContext(Dispatchers.IO) {
                NoteManager.getInstance().getNoteCount()
            }

            // start of today
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val time = calendar.time.time

            val widgetMain = "共" + num + "篇日记！"

            val allAfter = withContext(Dispatchers.IO) {
                NoteApplication.db.noteDao().getAllAfter(time)
            }

            // number of characters written today
            var wordCount = 0
            if (allAfter != null) {
                for (i in 0 until allAfter.size) {
                    wordCount += allAfter[i].content.length
                }
            }

            val widgetSec = if (wordCount == 0) {
                context.getString(R.string.recorder_today)
            } else {
                String.format(context.getString(R.string.widget_word_wrap), "" + wordCount)
            }

            // submit().get() blocks until the rounded banner is decoded, hence IO. If loading
            // fails, the bitmap is null.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    Glide.with(context)
                        .asBitmap()
                        .transform(RoundedCorners(AppUtil.DimenUtils.dp2px(context, 50)))
                        .load(R.mipmap.cat_bg).submit().get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                }
            }

            try {
                remoteViews!!.setImageViewBitmap(R.id.banner, bitmap)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            Log.d(TAG, "widget_main = $widgetMain  widget_sec = $widgetSec")
            remoteViews!!.setTextViewText(R.id.widget_main, widgetMain)
            remoteViews!!.setTextViewText(R.id.widget_sec, widgetSec)

            updateAllWidget()
        }
    }

    /**
     * The content view opens LaunchActivity through an activity PendingIntent. banner and
     * widget_next instead send an explicit "open" broadcast to this class, which onReceive turns
     * into the same launch. Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast
     * PendingIntent.
     */
    private fun bindClickIntents(context: Context) {
        remoteViews!!.setOnClickPendingIntent(R.id.content, getPendingIntent(context))
        loadNoteInfo(context)
        val intent = Intent(
            context,
            NoteWidget::class.java
        )

        intent.action = "open"
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews!!.setOnClickPendingIntent(R.id.banner, pendingIntent)
        remoteViews!!.setOnClickPendingIntent(R.id.widget_next, pendingIntent)
        remoteViews!!.setOnClickPendingIntent(R.id.content, getPendingIntent(context))
    }

    /**
     * Renders weather from preferences, so it works before any fetch. Without a cached temperature
     * the text is "--℃"; a cached "23" shows "23℃". The icon is resolved from the weather code and
     * loaded off the main thread, then pushed. A failed load leaves the previous icon.
     */
    private fun loadWeatherInfo(context: Context) {
        Log.d(TAG, "updateAppWidget")

        val temperature =
            PreferenceHelper.getString(context, "temperature", "--") as String

        remoteViews!!.setTextViewText(
            R.id.temperature_tv, temperature + "℃"
        )


        val weather =
            PreferenceHelper.getString(context, "weather", "晴") as String

        val code = WeatherPresenter.parseWeatherCode(weather)


        GlobalScope.launch(Dispatchers.Main) {


            var bm: Bitmap?

            bm = withContext(Dispatchers.IO) {
                try {
                    Glide.with(context)
                        .asBitmap()
                        .load(WeatherPresenter.getResByCodeForWidget(code)).submit().get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                }
            }

            if (bm != null) remoteViews!!.setImageViewBitmap(R.id.weather_iv, bm)

            updateAllWidget()

        }
    }


    /**
     * The success result goes to handleWeatherData and any error is only logged, so a failed fetch
     * keeps the cached weather.
     */
    private fun fetchWeather(location: LocationInfo?, context: Context) {
        ApiClient.getInstance().searchWeather(location)
            .subscribe(
                { handleWeatherData(it, context) },
                { logWeatherError(it) }
            )


    }

    /**
     * Acts only when infocode equals "10000". It stores the first lives entry in preferences,
     * which serve as the cache for later updates, and then re-renders through loadWeatherInfo.
     */
    private fun handleWeatherData(resp: AmapWeatherResp, context: Context) {
        Log.d(TAG, "amapWeatherResp = " + resp)
        if (resp.infocode == "10000") {
            val livesBean = resp.lives[0]
            PreferenceHelper.putString(context, "temperature", livesBean.temperature)
            PreferenceHelper.putString(context, "weather", livesBean.weather)
            loadWeatherInfo(context)
            updateAllWidget()
        }
    }

    private fun logWeatherError(e: Throwable?) {
        Log.d(TAG, "get weather failed = " + e?.message)
    }


    /**
     * "EEEE" gives the full weekday name in the default locale, such as "Monday".
     */
    private fun setWeekDate(remoteViews: RemoteViews) {
        val date = Date()
        val format = SimpleDateFormat("EEEE")
        remoteViews.setTextViewText(
            R.id.week_tv,
            format.format(date)
        )


    }

    /**
     * Pushes the whole shared RemoteViews to every stored id. It is called after each async step,
     * so the widget shows partial results as they arrive.
     */
    private fun updateAllWidget() {
        Log.d(TAG, "updateAllWidget1")
        appWidgetIds?.forEach {
            val appWidgetManager = getAppWidgetManager() ?: return@forEach
            appWidgetManager.updateAppWidget(it, getRemoteViews())
        }
    }


    companion object {

        private val TAG = NoteWidget::class.java.simpleName
        private val hashSet = HashSet<Any>()


        /**
         * Explicit intent to LaunchActivity with request code 0 and no flags.
         */
        private fun getPendingIntent(context: Context): PendingIntent {
            val intent = Intent()
            intent.setClass(context, LaunchActivity::class.java)
            return PendingIntent.getActivity(context, 0, intent, 0)

        }
    }

    fun getRemoteViews(): RemoteViews? {
        return remoteViews
    }



}
