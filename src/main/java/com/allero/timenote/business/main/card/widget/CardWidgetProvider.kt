/*
 * Drives a home-screen widget that shows one chosen card. onUpdate, the MIUI update broadcast and
 * ACTION_UPDATE_CARD all reach updateCardUI on a background coroutine. updateCardUI resolves the
 * card from SelectCardPref, refreshing it from CursorUtil or falling back to a default card. It
 * then either renders the card into RemoteViews, with a blocking Glide bitmap load, or draws the
 * empty state. Tapping the background sends a broadcast back to this class, and onReceive answers
 * it by opening SelectWidgetActivity, so SelectCardPref is the state shared between the picker and
 * the widget.
 */
package com.allero.timenote.business.main.card.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.timenote.R
import com.allero.timenote.business.main.card.adapter.CardAdapter
import com.allero.timenote.business.main.card.adapter.CardRes
import com.allero.timenote.utils.AssetPathUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutionException

/**
 * Implementation of App Widget functionality.
 */
open class CardWidgetProvider : AppWidgetProvider() {

    companion object {
        const val TAG = "MIUICardWidgetProvider"
        const val ACTION_CARD_SELECTED = "action.card.selected";
        const val ACTION_MIUI_UPDATE = "miui.appwidget.action.APPWIDGET_UPDATE"
        const val ACTION_START_SELECT_CARD_ACTIVITY = "action.select.card.activity"
        const val ACTION_UPDATE_CARD = "action.update.card"
    }

    /**
     * Work runs on a background dispatcher, which updateByCard needs because it blocks on Glide's
     * get() call.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Log.d(TAG, "onRestored")
    }

    /**
     * The passed appWidgetIds are ignored; updateCardUI refreshes every widget instance of this
     * provider class.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        coroutineScope.launch {
            updateCardUI(context)
        }
    }

    /**
     * Card resolution: if a card was saved, it is re-queried by id so later edits show up, and the
     * fresh copy replaces the saved one. If the re-query returns null, the old saved copy is still
     * shown. With nothing saved, the default card from CursorUtil is used. If that is null too,
     * the empty state is drawn.
     */
    fun updateCardUI(context: Context) {
        Log.d(TAG, "updateCardUI")
        var card = SelectCardPref.getCard()
        if (card == null) {
            card = CursorUtil().queryDefaultCard(context)
        } else {
            val currentCard = CursorUtil().queryCurrentCard(context, card.id);
            if (currentCard != null) {
                SelectCardPref.saveCard(currentCard)
                card = currentCard
            }
        }
        Log.d(TAG, "updateCardUI = $card")

        if (card == null) {
            //empty state
            changeToEmptyState(context)
            return
        }
        // Passing the runtime class means a subclass of this open provider updates its own widget
        // ids, not this class's.
        updateByCard(context, card, this.javaClass)
    }

    private fun updateByCard(context: Context, card: Card, cls: Class<*>) {
        // Construct the RemoteViews object
        val views =
            RemoteViews(
                context.getPackageName(),
                R.layout.layout_card_widget
            )


        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager ?: return

        val componentName = ComponentName(context, cls)

        // One RemoteViews is built and applied to all of these ids, so every instance shows the
        // same card.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            componentName
        )

        // Stays null when the load throws either caught exception, and that null is then passed to
        // setImageViewBitmap.
        var bgBitmap: Bitmap? = null
        // INTERNAL means the background is a bundled resource; anything else is loaded from an
        // asset path.
        try {
            if (card.isInternal == CardConst.INTERNAL) {
                // submit().get() blocks the calling thread until the bitmap is decoded, so this
                // path must not run on the main thread.
                bgBitmap = Glide.with(context).asBitmap()
                    .load(CardRes.getCardBg(card.internalRes))
                    .submit().get()
            } else {
                bgBitmap = Glide.with(context).asBitmap()
                    .load(AssetPathUtil.getRealPath(card.assetRes))
                    .submit().get()
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        val appWidgetPendingIntent = createSelectActivityIntent(context)

        // These visibility settings are the inverse of changeToEmptyState, so a widget that was
        // showing the empty state switches back to text.
        views.setViewVisibility(R.id.title_tv, View.VISIBLE)
        views.setViewVisibility(R.id.title_iv, View.GONE)
        views.setViewVisibility(R.id.start_tv, View.VISIBLE)
        views.setViewVisibility(R.id.start_iv, View.GONE)
        views.setOnClickPendingIntent(R.id.bg_iv, appWidgetPendingIntent);
        views.setImageViewBitmap(R.id.bg_iv, bgBitmap)

        views.setTextViewText(R.id.title_tv, card.name)
        views.setTextViewText(R.id.day_tv, CardAdapter.getDay(card).toString())
        // Countdown cards get the end-date string and other types get the start-date string. Both
        // format card.time with a four-digit year, month and day separated by slashes.
        var tip = if (card.type == CardConst.COUNTDOWN_TYPE)
            context.getString(R.string.card_end_wrap, DateUtil.time2DateString(card.time, "yyyy/MM/dd"))
        else
            context.getString(R.string.card_start_wrap, DateUtil.time2DateString(card.time, "yyyy/MM/dd"))

        views.setTextViewText(R.id.start_tv, tip)
        val textColor = CardAdapter.getTextColor(context, card.theme)
        tip?.run {
            views.setTextColor(R.id.start_tv, textColor)
        }
        views.setTextColor(R.id.title_tv, textColor)
        views.setTextColor(R.id.day_tv, textColor)
        views.setTextColor(R.id.day_unit_tv, textColor)

        Log.d(TAG, "updateAppWidget success")
        // This replaces the whole layout of each id with these views.
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, each call yields the same PendingIntent rather
     * than a new one. The explicit target class makes the tap arrive back in onReceive with
     * ACTION_START_SELECT_CARD_ACTIVITY.
     */
    private fun createSelectActivityIntent(context: Context): PendingIntent {
        val pendingIntent: PendingIntent = Intent(context, this.javaClass).let { intent ->
            intent.action = ACTION_START_SELECT_CARD_ACTIVITY
            PendingIntent.getBroadcast(
                context,
                0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        return pendingIntent
    }

    /**
     * The empty layout hides the title and date texts, shows their icon variants and sets the day
     * count to "--". The background stays clickable so the user can pick a card.
     */
    private fun changeToEmptyState(context: Context) {
        Log.d(TAG, "changeToEmptyState success")
        val componentName = ComponentName(context, javaClass)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager ?: return
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val views =
            RemoteViews(
                context.packageName,
                R.layout.layout_card_widget
            )
        val pendingIntent = createSelectActivityIntent(context)
        views.setOnClickPendingIntent(R.id.bg_iv, pendingIntent);
        views.setViewVisibility(R.id.title_tv, View.GONE)
        views.setViewVisibility(R.id.title_iv, View.VISIBLE)
        views.setViewVisibility(R.id.start_tv, View.GONE)
        views.setViewVisibility(R.id.start_iv, View.VISIBLE)
        views.setTextViewText(R.id.day_tv, "--")
        appWidgetManager.updateAppWidget(appWidgetIds, views)

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class first turns the standard widget broadcasts into onUpdate, onDeleted,
        // onEnabled and similar calls; the cases below handle only the custom actions.
        super.onReceive(context, intent)
        context ?: return
        // This extra carries a whole serialized Card, which is cast at the save below.
        val card = intent?.getSerializableExtra(SelectCardPref.CARD_INFO)
        Log.d(TAG, "action = ${intent?.action} cardId = ${card}")
        when (intent?.action) {
            ACTION_UPDATE_CARD -> {
                coroutineScope.launch {
                    // A missing extra ends the coroutine with no save and no redraw.
                    if (card == null) {
                        Log.e(TAG, "card is null")
                        return@launch
                    }
                    // The save comes first because updateCardUI reads the card back from
                    // SelectCardPref.
                    SelectCardPref.saveCard(card as Card)
                    updateCardUI(context)
                }
            }

            // This broadcast triggers the same full refresh as onUpdate.
            ACTION_MIUI_UPDATE -> {
                coroutineScope.launch {
                    updateCardUI(context)
                }
            }

            ACTION_START_SELECT_CARD_ACTIVITY -> {
                Intent(context, SelectWidgetActivity::class.java).run {
                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TASK
                    // clears any task that activity is already in.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(this)
                }
            }
        }

    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log.d(TAG, "onDeleted")
    }


    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Log.d(TAG, "onDisabled")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Log.d(TAG, "onEnabled")
    }
}
